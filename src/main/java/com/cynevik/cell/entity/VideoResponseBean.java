/*
 * Carries one video item as a Serializable bean whose String getters all return an empty string in
 * place of null, so display code can use the text directly. The nested userRespVo has no such
 * default and is null until setUserRespVo runs; because its type UserRespVoBean is Serializable,
 * serializing this bean also serializes that nested one.
 */
package com.cynevik.cell.entity;

import java.io.Serializable;

public class VideoResponseBean implements Serializable {

    private String commentNum;
    private String context;
    private int followStatus;
    /**
     * height and width, like commentNum, praiseNum and shareNum, are Strings; an unset value reads
     * as an empty string, and Integer.parseInt("") throws NumberFormatException, so check for
     * empty before parsing.
     */
    private String height;
    private String id;
    /**
     * The field is named isPraise, so the accessors are isPraise() and setPraise(boolean), the
     * bean pattern for a boolean property called praise; it starts false.
     */
    private boolean isPraise;
    private String praiseNum;
    private String shareNum;
    private String title;
    private String topicName;
    private UserRespVoBean userRespVo;
    private String videoUrl;
    private String videoimageUrl;
    private String width;

    public String getCommentNum() {
        return commentNum == null ? "" : commentNum;
    }

    public String getContext() {
        return context == null ? "" : context;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPraiseNum() {
        return praiseNum == null ? "" : praiseNum;
    }

    public String getShareNum() {
        return shareNum == null ? "" : shareNum;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTopicName() {
        return topicName == null ? "" : topicName;
    }

    /**
     * Can return null, so callers should check it before reading the nested user fields.
     */
    public UserRespVoBean getUserRespVo() {
        return userRespVo;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public String getVideoimageUrl() {
        return videoimageUrl == null ? "" : videoimageUrl;
    }

    public String getWidth() {
        return width == null ? "" : width;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setUserRespVo(UserRespVoBean userRespVo) {
        this.userRespVo = userRespVo;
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
}
