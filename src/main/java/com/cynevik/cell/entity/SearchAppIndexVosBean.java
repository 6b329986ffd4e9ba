/*
 * Holds one search or recommendation entry as plain fields with getters and setters. Every String
 * getter returns "" in place of null, int fields default to 0, and jumpParam is returned exactly
 * as stored. In the adapters, iconType 0 hides the suggestion icon, subTitle becomes the price
 * text, id is sent as bannerId, and type, skipPage and title are passed to GoodsUtil.jump.
 */
package com.cynevik.cell.entity;

public class SearchAppIndexVosBean {
    private int iconType;
    private String id;
    private String imageUrl;
    /**
     * Typed as Object, so its shape is whatever was stored; no getter converts it.
     */
    private Object jumpParam;
    private int moduleType;
    /**
     * rank is an int here but an Object in both of SearchBean's nested types.
     */
    private int rank;
    private String skipPage;
    private String subTitle;
    private String title;
    private int type;
    private String videoUrl;
    private String describes;
    private String fontColor;

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public String getFontColor() {
        return fontColor == null ? "" : fontColor;
    }

    /**
     * In SearchFindAdapter, 0 hides the row icon and any other value shows it.
     */
    public int getIconType() {
        return iconType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public Object getJumpParam() {
        return jumpParam;
    }

    public int getModuleType() {
        return moduleType;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Passed unchanged to GoodsUtil.jump when a recommendation entry is tapped; an unset value
     * arrives there as "".
     */
    public String getSkipPage() {
        return skipPage == null ? "" : skipPage;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpParam(Object jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSkipPage(String skipPage) {
        this.skipPage = skipPage;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
