/*
 * Holds app-wide configuration read from a JSON response: share texts and images, download links,
 * popup settings, a keyword list and a few numeric counters. Values arrive through Gson field
 * mapping and leave through getters, and no method derives anything. Most image, URL and title
 * getters return "" for a missing value. The others, including both download links, the goods-draw
 * texts, the invitation share image and texts, and the slogan, return null as stored.
 */
package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigInfoBean {
    private String activityShareImage;
    private String activityShareTitle;
    private String activityShareWebUrl;
    private String activityTitleShareSubTitle;
    private String androidDownUrl;
    private String everyWatchTitle;
    private String goodsDrawContent;
    private String goodsDrawTitle;
    private String invitationFriendsImg;
    private String invitationShareImage;
    private String invitationShareSubTitle;
    private String invitationShareTitle;
    private String iosDownUrl;
    /**
     * isPopup and jumpType are plain ints. A missing key reads as 0, so a real 0 cannot be told
     * apart from absence.
     */
    private int isPopup;
    private int jumpType;
    private String limitSaleCoverImg;
    /**
     * The JSON key keywordList fills the field list, while the accessors are getList and setList.
     * Searching the Java code for keywordList finds only this annotation.
     */
    @SerializedName("keywordList")
    private List<String> list;
    private String popupBigImage;
    private String popupWebUrl;
    private String scanCodeIntoGroupImg;
    private String scanCodeIntoGroupUrl;
    private String slogan;
    /**
     * userExtensionPoints, dayTimes and remindTimes have getters but no setters. Outside Gson's
     * reflection-based filling, they keep the starting value 0.
     */
    private int userExtensionPoints;
    private int dayTimes;
    private int remindTimes;

    public String getActivityShareImage() {
        return activityShareImage == null ? "" : activityShareImage;
    }

    public String getActivityShareTitle() {
        return activityShareTitle == null ? "" : activityShareTitle;
    }

    public String getActivityShareWebUrl() {
        return activityShareWebUrl == null ? "" : activityShareWebUrl;
    }

    public String getActivityTitleShareSubTitle() {
        return activityTitleShareSubTitle == null ? "" : activityTitleShareSubTitle;
    }

    public String getAndroidDownUrl() {
        // No null default here, unlike the share getters above it. A caller building a download
        // link from this or getIosDownUrl needs its own null check.
        return androidDownUrl;
    }

    public String getEveryWatchTitle() {
        return everyWatchTitle == null ? "" : everyWatchTitle;
    }

    public String getGoodsDrawContent() {
        return goodsDrawContent;
    }

    public String getGoodsDrawTitle() {
        return goodsDrawTitle;
    }

    public String getInvitationFriendsImg() {
        // Null becomes "", while the neighbouring getInvitationShareImage returns null. The two
        // invitation images therefore need different handling when missing.
        return invitationFriendsImg == null ? "" : invitationFriendsImg;
    }

    public String getInvitationShareImage() {
        return invitationShareImage;
    }

    public String getInvitationShareSubTitle() {
        return invitationShareSubTitle;
    }

    public String getInvitationShareTitle() {
        return invitationShareTitle;
    }

    public String getIosDownUrl() {
        return iosDownUrl;
    }

    public int getIsPopup() {
        return isPopup;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getLimitSaleCoverImg() {
        return limitSaleCoverImg == null ? "" : limitSaleCoverImg;
    }

    public List<String> getList() {
        // A missing keyword list gives a new empty ArrayList on each call, and that list is not
        // stored. Entries added to it are lost unless the list is passed to setList.
        return list == null ? new ArrayList<>() : list;
    }

    public String getPopupBigImage() {
        return popupBigImage == null ? "" : popupBigImage;
    }

    public String getPopupWebUrl() {
        return popupWebUrl == null ? "" : popupWebUrl;
    }

    public String getScanCodeIntoGroupImg() {
        return scanCodeIntoGroupImg == null ? "" : scanCodeIntoGroupImg;
    }

    public String getScanCodeIntoGroupUrl() {
        return scanCodeIntoGroupUrl == null ? "" : scanCodeIntoGroupUrl;
    }

    public String getSlogan() {
        // Returns the stored value, which may be null, with no "" fallback.
        return slogan;
    }

    public void setActivityShareImage(String activityShareImage) {
        this.activityShareImage = activityShareImage;
    }

    public void setActivityShareTitle(String activityShareTitle) {
        this.activityShareTitle = activityShareTitle;
    }

    public void setActivityShareWebUrl(String activityShareWebUrl) {
        this.activityShareWebUrl = activityShareWebUrl;
    }

    public void setActivityTitleShareSubTitle(String activityTitleShareSubTitle) {
        this.activityTitleShareSubTitle = activityTitleShareSubTitle;
    }

    public void setAndroidDownUrl(String androidDownUrl) {
        this.androidDownUrl = androidDownUrl;
    }

    public void setEveryWatchTitle(String everyWatchTitle) {
        this.everyWatchTitle = everyWatchTitle;
    }

    public void setGoodsDrawContent(String goodsDrawContent) {
        this.goodsDrawContent = goodsDrawContent;
    }

    public void setGoodsDrawTitle(String goodsDrawTitle) {
        this.goodsDrawTitle = goodsDrawTitle;
    }

    public void setInvitationFriendsImg(String invitationFriendsImg) {
        this.invitationFriendsImg = invitationFriendsImg;
    }

    public void setInvitationShareImage(String invitationShareImage) {
        this.invitationShareImage = invitationShareImage;
    }

    public void setInvitationShareSubTitle(String invitationShareSubTitle) {
        this.invitationShareSubTitle = invitationShareSubTitle;
    }

    public void setInvitationShareTitle(String invitationShareTitle) {
        this.invitationShareTitle = invitationShareTitle;
    }

    public void setIosDownUrl(String iosDownUrl) {
        this.iosDownUrl = iosDownUrl;
    }

    public void setIsPopup(int isPopup) {
        this.isPopup = isPopup;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setLimitSaleCoverImg(String limitSaleCoverImg) {
        this.limitSaleCoverImg = limitSaleCoverImg;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setPopupBigImage(String popupBigImage) {
        this.popupBigImage = popupBigImage;
    }

    public void setPopupWebUrl(String popupWebUrl) {
        this.popupWebUrl = popupWebUrl;
    }

    public void setScanCodeIntoGroupImg(String scanCodeIntoGroupImg) {
        this.scanCodeIntoGroupImg = scanCodeIntoGroupImg;
    }

    public void setScanCodeIntoGroupUrl(String scanCodeIntoGroupUrl) {
        this.scanCodeIntoGroupUrl = scanCodeIntoGroupUrl;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Each of these three getters returns 0 both when the key was absent and when the server sent
     * 0.
     */
    public int getUserExtensionPoints() {
        return userExtensionPoints;
    }

    public int getDayTimes() {
        return dayTimes;
    }

    public int getRemindTimes() {
        return remindTimes;
    }
}
