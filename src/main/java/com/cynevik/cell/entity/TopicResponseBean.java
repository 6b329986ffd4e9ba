/*
 * Holds one topic record as plain fields with getter and setter pairs, whose names follow the keys
 * in the sample comment above them. No method checks or converts a value: each setter stores its
 * argument as given and each getter returns it. The one exception is getCollectSum, which turns
 * null into an empty string.
 */
package com.cynevik.cell.entity;

public class TopicResponseBean {

    /**
     * backImg : string
     * categoryId : 0
     * collectSum : string
     * createTime : 0
     * deleted : 0
     * hot : 0
     * id : string
     * image : string
     * introduce : string
     * memberId : 0
     * rank : 0
     * readNum : 0
     * title : string
     * top : 0
     * updateTime : 0
     */

    private String backImg;
    /**
     * Typed as Object, as are memberId and rank, so whatever value is set is kept with its own
     * runtime type; a caller reading it must check or cast before use.
     */
    private Object categoryId;
    /**
     * Held as a String, not a number, and read through getCollectSum, which gives an empty string
     * when nothing was set.
     */
    private String collectSum;
    /**
     * A long like updateTime, so values beyond the int range fit; it reads 0 when never set.
     */
    private long createTime;
    private int deleted;
    private int hot;
    private String id;
    private String image;
    private String introduce;
    private Object memberId;
    private Object rank;
    private int readNum;
    private String title;
    private int top;
    private long updateTime;


    public String getBackImg() {
        return backImg;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public String getCollectSum() {
        // Only null is replaced; an empty or blank string is returned as it stands.
        return collectSum==null?"":collectSum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getHot() {
        return hot;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public Object getMemberId() {
        return memberId;
    }

    public Object getRank() {
        return rank;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public void setCollectSum(String collectSum) {
        this.collectSum = collectSum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setMemberId(Object memberId) {
        this.memberId = memberId;
    }

    public void setRank(Object rank) {
        this.rank = rank;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
