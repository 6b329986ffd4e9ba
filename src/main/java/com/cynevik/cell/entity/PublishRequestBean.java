/*
 * Carries the fields of a post submission as plain values, with vote options held as a list of the
 * nested option type. Only four getters, for categoryId, goodsIds, title and videoimageUrl, turn
 * null into an empty String. The rest return the field as it is, so callers must check those for
 * null. Sizes and coordinates are all Strings.
 */
package com.cynevik.cell.entity;

import java.util.List;

public class PublishRequestBean {

    private String address;
    private String categoryId;
    private String contentType;
    private String context;
    private String dynamicType;
    private String gif;
    /**
     * Goods ids are held in one String, not a list.
     */
    private String goodsIds;//用户带货的商品
    private String height;
    /**
     * Images are likewise one String, not a list.
     */
    private String images;//图片集合
    /**
     * Latitude and longitude are text; parse them before doing any arithmetic.
     */
    private String latitude;
    private String longitude;
    private String title;
    private String topicId;
    private List<UserDynamicVoteListBean> userDynamicVoteList;//投票选项
    private String videoUrl;
    private String videoimageUrl;
    private String width;

    public String getAddress() {
        return address;
    }

    public String getCategoryId() {
        return categoryId == null ? "" : categoryId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContext() {
        return context;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public String getGif() {
        return gif;
    }

    public String getGoodsIds() {
        return goodsIds == null ? "" : goodsIds;
    }

    public String getHeight() {
        return height;
    }

    public String getImages() {
        return images;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTopicId() {
        return topicId;
    }

    /**
     * Returns null when no vote list was set, unlike PublishDataBean.getVoteOption, which gives an
     * empty list.
     */
    public List<UserDynamicVoteListBean> getUserDynamicVoteList() {
        return userDynamicVoteList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoimageUrl() {
        // Returns an empty String for null, while getVideoUrl returns null as it is.
        return videoimageUrl == null ? "" : videoimageUrl;
    }

    public String getWidth() {
        return width;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUserDynamicVoteList(List<UserDynamicVoteListBean> userDynamicVoteList) {
        this.userDynamicVoteList = userDynamicVoteList;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoimageUrl(String videoimageUrl) {
        this.videoimageUrl = videoimageUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * One vote choice holding its text. Its only constructor takes that text, so no no-argument
     * constructor exists.
     */
    public static class UserDynamicVoteListBean {

        private String options;

        public UserDynamicVoteListBean(String options) {
            this.options = options;
        }

        /**
         * The accessors are named option while the field is options, so code that maps by accessor
         * name and code that maps by field name will see different keys.
         */
        public String getOption() {
            return options;
        }

        public void setOption(String options) {
            this.options = options;
        }
    }
}
