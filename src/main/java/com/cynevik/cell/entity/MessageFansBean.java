/*
 * Holds one fan or followed-user entry: member id, nickname, avatar, gender, grade, hotshot title,
 * expert flag, follow status and update time. It implements Serializable, and every field is a
 * String or an int. Only getHotshot replaces null with ""; the other getters return fields
 * unchanged.
 */
package com.cynevik.cell.entity;

import java.io.Serializable;

public class MessageFansBean implements Serializable {

    /**
     * gender : 1
     * grade : 0
     * hotshot : 数字藏品专家
     * expert : 1
     * followStatus : 1
     */

    private String memberId;
    private String nickName;
    private String headPortrait;
    private int gender;
    private int grade;
    private String hotshot;
    private int expert;
    /**
     * Any int is stored unchanged; this class does not restrict the value to 0 or 1.
     */
    private int followStatus;    //是否已关注，1是，0否
    /**
     * 更新时间
     */
    private String updateTime;

    public String getUserId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public String getHotshot() {
        return hotshot == null ? "" : hotshot;
    }

    public int getExpert() {
        return expert;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setUserId(String userId) {
        this.memberId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHotshot(String hotshot) {
        this.hotshot = hotshot;
    }

    public void setExpert(int expert) {
        this.expert = expert;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
