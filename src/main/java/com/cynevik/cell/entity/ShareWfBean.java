/*
 * Holds four share strings (description, image URL, share URL and title), set and read through
 * plain accessors.
 */
package com.cynevik.cell.entity;

public class ShareWfBean {

    private String desc;
    private String imgUrl;
    private String shareUrl;

    private String title;

    /**
     * None of these getters substitutes an empty string, unlike several sibling beans, so each
     * returns null until its setter runs.
     */
    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
