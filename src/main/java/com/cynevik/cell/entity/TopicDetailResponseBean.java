/*
 * Holds a topic's details: images, intro text, a title, counters, a follow flag and four loosely
 * typed Object fields. Only getId substitutes an empty string for null.
 */
package com.cynevik.cell.entity;

//    backImg : ""
//    categoryId: {}
//    categoryName: {}
//    countUser: 2
//    followStatus: false
//    hot: 0
//    id: "1392146019963961346"
//    image: ""
//    introduce: ""
//    rank: {}
//    status: 0
//    title: "话题标签21"
//    top: 0
//    userInfos: {}


public class TopicDetailResponseBean {

    private String backImg;
    /**
     * categoryId, categoryName, rank and userInfos are Object so they accept whatever value shape
     * arrives, including an empty object as in the sample. Callers must check the type before
     * casting.
     */
    private Object categoryId;
    private Object categoryName;
    private int countUser;
    /**
     * followStatus is a boolean read through isFollowStatus, and it is false when unset.
     */
    private boolean followStatus;
    /**
     * hot and top are plain int codes stored as given, with no range check.
     */
    private int hot;
    private String id;
    private String image;
    private String introduce;
    private Object rank;
    private int status;
    private String title;
    private int top;
    private Object userInfos;

    public String getBackImg() {
        return backImg;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public Object getCategoryName() {
        return categoryName;
    }

    public int getCountUser() {
        return countUser;
    }

    public int getHot() {
        return hot;
    }

    public String getId() {
        // Returns an empty string instead of null, so the id can be used as text or a key without
        // a null check.
        return id == null ? "" : id;
    }

    public String getImage() {
        // image, backImg and introduce have no fallback and may return null.
        return image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public Object getRank() {
        return rank;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public Object getUserInfos() {
        // Returns the raw Object unchanged, with no conversion to a list of users.
        return userInfos;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setCategoryId(Object categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(Object categoryName) {
        this.categoryName = categoryName;
    }

    public void setCountUser(int countUser) {
        this.countUser = countUser;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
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

    public void setRank(Object rank) {
        this.rank = rank;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUserInfos(Object userInfos) {
        this.userInfos = userInfos;
    }
}
