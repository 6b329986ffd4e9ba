/*
 * Holds four string ids, each getter returning an empty string in place of null.
 */
package com.cynevik.cell.entity;

public class BindRequestBean {

    /**
     * Nothing requires any of the four ids to be set, so all of them can read back as empty
     * strings at once.
     */
    private String openId;
    private String qqOpenId;
    private String socialType;
    private String unionId;

    public String getOpenId() {
        return null == openId ? "" : openId;
    }

    public String getQqOpenId() {
        return null == qqOpenId ? "" : qqOpenId;
    }

    public String getSocialType() {
        return null == socialType ? "" : socialType;
    }

    public String getUnionId() {
        return null == unionId ? "" : unionId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
