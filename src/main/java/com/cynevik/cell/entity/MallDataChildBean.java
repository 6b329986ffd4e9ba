/*
 * Holds one entry of mall content data: ids, ordering, type and status codes, display text, media
 * URLs, time strings and a nested list of MallDataChild1Bean entries. Each String getter turns a
 * null field into "", and the list getter turns a null list into a new empty ArrayList, so callers
 * can use results without null checks. Setters store values exactly as given, including null, and
 * the substitution happens again on every read.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class MallDataChildBean {
    /**
     * All int fields start at 0 when never set, so an unset rank, status or deleted value cannot
     * be told apart from a real 0.
     */
    private int id;
    private int pid;
    private int rank;
    private int type;
    private int status;
    private int deleted;
    private int moduleType;
    private int glanceNum;
    private String imageUrl;
    private String title;
    private String describes;
    private String jumpParam;
    private String skipPage;
    private String fontColor;
    /**
     * Time values are kept as raw Strings with no parsing here, so any format passes through
     * unchanged and a missing value reads as "".
     */
    private String createTime;
    private String updateTime;

    private String videoUrl;
    private String endTime;
    private String beginTime;

    /**
     * Nested child entries; null until setAppIndexVos is called with a list.
     */
    private List<MallDataChild1Bean> appIndexVos;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getRank() {
        return rank;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getModuleType() {
        return moduleType;
    }

    public int getGlanceNum() {
        return glanceNum;
    }

    public String getImageUrl() {
        // Returning "" for null means a caller cannot tell an absent image URL from an explicitly
        // empty one.
        return imageUrl == null ? "" : imageUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDescribes() {
        return describes == null ? "" : describes;
    }

    public String getJumpParam() {
        return jumpParam == null ? "" : jumpParam;
    }

    public String getSkipPage() {
        return skipPage == null ? "" : skipPage;
    }

    public String getFontColor() {
        return fontColor == null ? "" : fontColor;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public List<MallDataChild1Bean> getAppIndexVos() {
        // The empty list made for a null field is not stored back, so items added to it are lost
        // and two calls return different objects; once a list is set, that same list is returned
        // and changes to it show through the bean.
        return appIndexVos == null ? new ArrayList<>() : appIndexVos;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setGlanceNum(int glanceNum) {
        this.glanceNum = glanceNum;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setSkipPage(String skipPage) {
        this.skipPage = skipPage;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setAppIndexVos(List<MallDataChild1Bean> appIndexVos) {
        // Stores the caller's list reference without copying, so later changes the caller makes to
        // that list are visible through getAppIndexVos.
        this.appIndexVos = appIndexVos;
    }
}
