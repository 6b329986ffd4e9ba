/*
 * Holds one seckill activity item, read from JSON by Gson, with plain getters and setters. Gson
 * fills each field by its own name, except activityStatus, which it reads from the key
 * "activityGoodsStatus". String getters turn a null or missing value into "", so callers can use
 * text without null checks. Numeric and boolean fields are 0 or false when their key is absent. No
 * field is checked against or derived from another.
 */
package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;

public class SecKillBean {
    private int activityConfId;
    private int activityId;
    /**
     * Gson reads and writes this field under the key "activityGoodsStatus". The field can be
     * renamed freely, but changing the annotation changes which JSON key is read.
     */
    @SerializedName("activityGoodsStatus")
    private int activityStatus;
    private String code;
    /**
     * Held as a long, like startTime, so it can take numbers past the int range.
     */
    private long countdown;
    private String createTime;
    private int deleted;
    private int discountAmount;
    private String discountDesc;
    private int discountSalePrice;
    /**
     * endTime, createTime and updateTime are kept as text while startTime is a long, so comparing
     * start and end needs a conversion this class does not make.
     */
    private String endTime;
    private int goodsId;
    private int id;
    private String images;
    /**
     * Gson matches JSON keys to field names, so these two are read from "isDiscountGoods" and
     * "isHaveAvailable" with the "is" prefix, whatever the setters are called.
     */
    private boolean isDiscountGoods;
    private boolean isHaveAvailable;
    private int payMemberCount;
    private int payOrderAmount;
    private int payOrderCount;
    private int rank;
    private int salePrice;
    /**
     * The only price held as a double; salePrice, discountSalePrice and discountAmount are ints,
     * so only this one can carry a fractional value.
     */
    private double seckillPrice;
    private int seckillStock;
    private int shopId;
    private long startTime;
    private int stock;
    private String title;
    private int totalStock;
    private String updateTime;

    public int getActivityConfId() {
        return activityConfId;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getCode() {
        // A null code, whether the key was absent or set through setCode(null), comes back as "".
        // The same holds for every String getter below, so "" cannot be told apart from a missing
        // value.
        return code == null ? "" : code;
    }

    public long getCountdown() {
        return countdown;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountDesc() {
        return discountDesc == null ? "" : discountDesc;
    }

    public int getDiscountSalePrice() {
        return discountSalePrice;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public int getPayMemberCount() {
        return payMemberCount;
    }

    public int getPayOrderAmount() {
        return payOrderAmount;
    }

    public int getPayOrderCount() {
        return payOrderCount;
    }

    public int getRank() {
        return rank;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public int getSeckillStock() {
        return seckillStock;
    }

    public int getShopId() {
        return shopId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStock() {
        return stock;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    /**
     * The getter keeps the field's "is" prefix, so bean-style tools see the properties as
     * discountGoods and haveAvailable.
     */
    public boolean isDiscountGoods() {
        return isDiscountGoods;
    }

    public boolean isHaveAvailable() {
        return isHaveAvailable;
    }

    public void setActivityConfId(int activityConfId) {
        this.activityConfId = activityConfId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    /**
     * Drops the "is" prefix of the field name. Gson sets the field directly, so logic added here
     * would not run on parsed objects.
     */
    public void setDiscountGoods(boolean discountGoods) {
        isDiscountGoods = discountGoods;
    }

    public void setDiscountSalePrice(int discountSalePrice) {
        this.discountSalePrice = discountSalePrice;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Like setDiscountGoods, this writes the prefixed field, and JSON parsing does not pass
     * through it.
     */
    public void setHaveAvailable(boolean haveAvailable) {
        isHaveAvailable = haveAvailable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setPayMemberCount(int payMemberCount) {
        this.payMemberCount = payMemberCount;
    }

    public void setPayOrderAmount(int payOrderAmount) {
        this.payOrderAmount = payOrderAmount;
    }

    public void setPayOrderCount(int payOrderCount) {
        this.payOrderCount = payOrderCount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Takes a double, unlike the other price setters, matching the field type kept for the seckill
     * price.
     */
    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public void setSeckillStock(int seckillStock) {
        this.seckillStock = seckillStock;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Stores the long as given; nothing checks it against endTime or countdown.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
    }

    /**
     * Stores the value as given, null included, which getUpdateTime then reports as "".
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
