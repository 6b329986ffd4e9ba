/*
 * Collects one login request through setters: phone-code logins use mobile and code, social logins
 * use the open ids, nickname, picture and gender, and any String left unset stays null.
 */
package com.cynevik.cell.entity;

/**
 * Login request (phone code or social login); kept as JSON to finish a social login after binding a phone.
 */
public class LoginRequestBean {
    private String grant_type;
    private String loginType;
    private String mobile;
    private String code;
    private String openId;
    private String unionId;
    private String qqOpenId;
    private String nickname;
    private String headPortrait;
    /**
     * An int, so an unset gender reads as 0.
     */
    private int gender;

    /**
     * headPortrait is the only field that can be read back; every other field can only be written
     * from code.
     */
    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
