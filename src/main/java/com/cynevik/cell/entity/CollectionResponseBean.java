/*
 * Holds one collected item for display: its channel id, title, price, media addresses and size.
 * The getters for channelId, orderAmount and title return an empty string in place of null, while
 * the others return null as stored. Width and height are Strings in pixels, so layout code has to
 * parse them before using them as numbers.
 */
package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;

public class CollectionResponseBean {

    private String channelId;
    private int deleted;//删除状态
    private String gif;
    private String height;//高度px
    private String images;//图片
    private int introduceType;
    /**
     * Gson reads and writes this field under the JSON key salePrice, so renaming the Java field
     * leaves the JSON unchanged, while editing the annotation changes which key is matched.
     */
    @SerializedName("salePrice")
    private String orderAmount;//价格
    /**
     * showType and introduceType are plain ints with no constants or checks in this class, so any
     * value set is kept.
     */
    private int showType;//类型
    private String title;//标题
    private String videoImageUrl;//视频封面
    private String videoUrl;//视频播放地址
    private String width;//宽度px

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getGif() {
        return gif;
    }

    public String getHeight() {
        return height;
    }

    public String getImages() {
        return images;
    }

    public int getIntroduceType() {
        return introduceType;
    }

    public String getOrderAmount() {
        return orderAmount == null ? "" : orderAmount;
    }

    public int getShowType() {
        return showType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWidth() {
        return width;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIntroduceType(int introduceType) {
        this.introduceType = introduceType;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
