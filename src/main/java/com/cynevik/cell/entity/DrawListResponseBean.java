/*
 * Holds a code, a head portrait string and a nickname with plain accessors. Unlike
 * DrawResponseBean's getter, these getters return null rather than an empty string for unset
 * fields.
 */
package com.cynevik.cell.entity;

public class DrawListResponseBean {

    private String code;
    private String headPortrait;
    private String nickname;

    public String getCode() {
        return code;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
