/*
 * One recommended user, with a follow status, a grade, an avatar, an id and a nickname; only getId
 * returns an empty String for null.
 */
package com.cynevik.cell.entity;

public class RecommendPeopleBean {

    /**
     * An int, reading 0 when unset.
     */
    private int followStatus;
    /**
     * Typed as Object, so its runtime type is not fixed here; check it with instanceof before
     * casting.
     */
    private Object grade;
    private String headPortrait;
    private String id;//用户id
    private String nickname;

    public int getFollowStatus() {
        return followStatus;
    }

    public Object getGrade() {
        return grade;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getId() {
        return id==null?"":id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
