/*
 * Holds a coupon dialog record as a mutable data object. Its fields are set and read only through
 * plain getters and setters, with no validation and no derived values. Only getCouponList replaces
 * null, and it does so with a fresh empty list. Every String getter here passes null through,
 * unlike the empty-string getters of many other beans in this package.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class CouponDialogBean {

    private int bagType;
    /**
     * Set on its own; nothing in this class keeps this count equal to the size of couponList.
     */
    private int couponCount;
    /**
     * A single String kept apart from couponList; the class neither parses it nor checks it
     * against the list.
     */
    private String couponIds;
    private String createTime;
    private String createUser;
    private int deleted;
    private String descr;
    private String expiryTitle;
    private int id;
    private int pushCount;
    private int receiveNum;
    private String receiveTime;
    private int status;
    private String title;
    private String updateTime;
    /**
     * Stays null until setCouponList runs; readers should go through getCouponList, which hides
     * that null.
     */
    private List<CouponBean> couponList;

    public int getBagType() {
        return bagType;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getCouponIds() {
        return couponIds;
    }

    /**
     * While the field is null, each call returns a new empty ArrayList, so items added to that
     * result are not stored. Call setCouponList first to attach a list that later reads return.
     */
    public List<CouponBean> getCouponList() {
        return couponList==null?new ArrayList<>():couponList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getDescr() {
        return descr;
    }

    public String getExpiryTitle() {
        return expiryTitle;
    }

    public int getId() {
        return id;
    }

    public int getPushCount() {
        return pushCount;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBagType(int bagType) {
        this.bagType = bagType;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show
     * through getCouponList. Passing null brings back the empty-list fallback.
     */
    public void setCouponList(List<CouponBean> couponList) {
        this.couponList = couponList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setExpiryTitle(String expiryTitle) {
        this.expiryTitle = expiryTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPushCount(int pushCount) {
        this.pushCount = pushCount;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
