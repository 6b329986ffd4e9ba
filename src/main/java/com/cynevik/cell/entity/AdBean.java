/*
 * Holds one advertisement record as sixteen mutable fields, each reached through a plain getter
 * and setter with no validation, defaults or derived values. Every number is a boxed Integer or
 * Long, so an unset field reads back as null rather than 0. Unlike most other beans in this
 * package, no getter here replaces null with an empty string or list.
 */
package com.cynevik.cell.entity;

import java.io.Serializable;

/**
 * Implementing Serializable works because every field is a String, Integer or Long; adding a field
 * of a type that is not serializable would make writing an instance with Java serialization fail.
 */
public class AdBean implements Serializable {

    /**
     * Unboxing any Integer field into an int, for example int n = bean.getDisplayTimes(), throws
     * NullPointerException while that field is still unset.
     */
    private Integer displayTimes;
    private String link;
    private String id;
    private String title;
    private Integer jumpType;
    /**
     * The four time fields are Long values whose unit is not fixed here, and nothing checks that
     * startTime comes before endTime or that updateTime follows createTime.
     */
    private Long createTime;
    private Integer resourcesType;
    private Integer status;
    private Long startTime;
    private Integer displaySecond;
    private Integer onclickTimes;
    private String businessId;
    private String resourcesUrl;
    private Integer platformType;
    private Long endTime;
    private Long updateTime;

    public String getBusinessId() {
        return businessId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getDisplaySecond() {
        return displaySecond;
    }

    public Integer getDisplayTimes() {
        return displayTimes;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public String getLink() {
        return link;
    }

    public Integer getOnclickTimes() {
        return onclickTimes;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public Integer getResourcesType() {
        return resourcesType;
    }

    public String getResourcesUrl() {
        return resourcesUrl;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDisplaySecond(Integer displaySecond) {
        this.displaySecond = displaySecond;
    }

    public void setDisplayTimes(Integer displayTimes) {
        this.displayTimes = displayTimes;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOnclickTimes(Integer onclickTimes) {
        this.onclickTimes = onclickTimes;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public void setResourcesType(Integer resourcesType) {
        this.resourcesType = resourcesType;
    }

    public void setResourcesUrl(String resourcesUrl) {
        this.resourcesUrl = resourcesUrl;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

}
