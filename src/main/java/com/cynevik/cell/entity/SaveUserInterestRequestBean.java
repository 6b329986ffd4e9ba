/*
 * Carries the profile and interest choices sent when completing registration, all as Strings. The
 * getters return fields as stored, so unset ones come back null, unlike the neighbouring beans
 * that map null to "".
 */
package com.cynevik.cell.entity;

/**
 * 注册完善信息的请求参数
 *
 **/
public class SaveUserInterestRequestBean {

    private String categoryId;
    private String gender;
    private String headPortrait;
    private String nickname;
    /**
     * Stored beside categoryId with no check that the two agree; each is set and read on its own.
     */
    private String parentCategoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

}
