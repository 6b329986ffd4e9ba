/*
 * Holds the profile fields of a social login as strings, each with a getter and a setter.
 */
package com.cynevik.cell.entity;

/**
 * Profile returned by a social login.
 */
public class ThirdLoginBean {
    private String openid;
    private String unionid;
    private String name;
    /**
     * A String here while LoginRequestBean takes an int gender, so a caller must convert it when
     * building that request.
     */
    private String gender;
    private String iconurl;

    public String getGender() {
        return gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
