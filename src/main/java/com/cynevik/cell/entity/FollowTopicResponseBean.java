/*
 * Holds one topic from a followed-topics response: text, image references, counters, flags and two
 * timestamps, each with a plain getter and setter. No getter substitutes a default. String and
 * Object fields can come back null, and int or long fields read 0 when they were never set.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: FollowTopicResponseBean
 * @Package: com.cynevik.cell.entity
 * @Description: 关注话题响应实体类
 */
public class FollowTopicResponseBean {

    /**
     * backImg : https://img8.bdstatic.com/upload-bdtu-pic/5c3744111a788.jpg
     * categoryId : null
     * collectSum : 0
     * createTime : 1567509219000
     * followStatus : 0
     * hot : 0
     * id : 8
     * image : https://img8.bdstatic.com/upload-bdtu-pic/5c3744111a788.jpg
     * images : null
     * introduce : 首页话题模块
     * memberId : null
     * rank : null
     * readNum : 0
     * title : 话题
     * top : 0
     * updateTime : 1567509219000
     * userSimpleVO : null
     */

    private String backImg;
    /**
     * categoryId, images, memberId, rank and userSimpleVO are typed Object, and every sample value
     * for them is null. A reader must check for null and cast to the type it expects before using
     * them.
     */
    private Object categoryId;
    private int collectSum;
    /**
     * createTime and updateTime are long because values like the thirteen-digit sample
     * 1567509219000 exceed the int maximum of 2147483647.
     */
    private long createTime;
    private int followStatus;
    private int hot;
    /**
     * id is an int here, so a topic with no id set reads 0. This differs from the String ids used
     * by the request beans.
     */
    private int id;
    private String image;
    private Object images;
    private String introduce;
    private Object memberId;
    private Object rank;
    private int readNum;
    private String title;
    private int top;
    private long updateTime;
    private Object userSimpleVO;

    public String getBackImg() {
        // Returns the raw field, which is null if backImg was never set. Every String getter in
        // this class behaves the same way, unlike the request beans, which map null to "".
        return backImg;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public int getCollectSum() {
        return collectSum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Object getImages() {
        return images;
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

    public Object getUserSimpleVO() {
        return userSimpleVO;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public void setCollectSum(int collectSum) {
        this.collectSum = collectSum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(Object images) {
        this.images = images;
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

    public void setUserSimpleVO(Object userSimpleVO) {
        this.userSimpleVO = userSimpleVO;
    }
}
