/*
 * Describes a person with a certification name, expert and follow status codes, an avatar, a
 * nickname, an id and a telephone value. Only the certificationName and hotshot getters map null
 * to an empty string. headPortrait, id and nickname can come back null.
 */
package com.cynevik.cell.entity;

public class InterestPeopleBean {

    private String certificationName;
    /**
     * expert and followStatus are plain ints with no named constants here; unset values read as 0.
     */
    private int expert;
    private int followStatus;
    private String headPortrait;
    private String hotshot;
    private String id;
    private String nickname;
    /**
     * telephone is typed Object, so its getter returns whatever value was stored, and callers must
     * check its type before treating it as text.
     */
    private Object telephone;

    public String getCertificationName() {
        return null == certificationName ? "" : certificationName;
    }

    public int getExpert() {
        return expert;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHotshot() {
        return null == hotshot ? "" : hotshot;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getTelephone() {
        return telephone;
    }

    public void setCertificationName(String certificationName) {
        this.certificationName = certificationName;
    }

    public void setExpert(int expert) {
        this.expert = expert;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setHotshot(String hotshot) {
        this.hotshot = hotshot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTelephone(Object telephone) {
        this.telephone = telephone;
    }
}
