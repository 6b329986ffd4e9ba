/*
 * Holds one followed store: its logo, name, goods count, follower count, id and follow status.
 * Gson's SerializedName annotations fill url, title, goodsNum and followNum from the keys
 * shopLogo, shopName, gooodsCount and followCount. id and followStatus are read under their own
 * names.
 */
package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @ProjectName: FollowStoreBean
 * @Package: com.cynevik.cell.entity
 * @Description: 关注门店响应实体类
 */
public class FollowStoreBean {

    /**
     * followNum : 0
     * followStatus : 0
     * goodsNum : 0
     * id : 1
     * title : rois名称
     * url :
     */

    @SerializedName("shopLogo")
    private String url;
    @SerializedName("shopName")
    private String title;
    /**
     * The key string gooodsCount must match the incoming key exactly, character for character, or
     * goodsNum stays unset.
     */
    @SerializedName("gooodsCount")
    private String goodsNum;
    @SerializedName("followCount")
    private String followNum;
    private String id;
    private int followStatus;

    /**
     * Sets five of the six fields. followStatus is not a parameter, so it stays 0 until
     * setFollowStatus is called.
     */
    public FollowStoreBean(String url, String title, String goodsNum, String followNum, String id) {
        this.url = url;
        this.title = title;
        this.goodsNum = goodsNum;
        this.followNum = followNum;
        this.id = id;
    }

    public String getFollowNum() {
        // The counts are Strings, and like every String getter here this returns "" for null, so a
        // missing count comes back empty rather than as "0".
        return followNum == null ? "" : followNum;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getGoodsNum() {
        return goodsNum == null ? "" : goodsNum;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
