/*
 * Write-only request body for a profile change. It has setters and no getters, so callers fill
 * just the values they change and hand the object on whole. Every field starts null.
 */
package com.cynevik.cell.entity;

/**
 * Updates the profile fields that are set.
 */
public class UpdateUserInfoRequestBean {
    private String nickname;
    private String headPortrait;
    private String gender;
    private String brithday;
    private String introduction;
    /**
     * Boxed so it stays null until set. Its setter takes a primitive int, so once set it cannot go
     * back to null.
     */
    private Integer recomSwitch;
    private String backImg;

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRecomSwitch(int recomSwitch) {
        this.recomSwitch = recomSwitch;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }
}
