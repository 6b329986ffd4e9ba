/*
 * Pairs a coupon id with a shop id. Both getters turn a null field into an empty string, so reads
 * made before any setter call yield empty strings.
 */
package com.cynevik.cell.entity;

public class CouponParamListBean {
    private String couponId;
    private String shopId;

    public String getCouponId() {
        return couponId==null?"":couponId;
    }

    public String getShopId() {
        return shopId==null?"":shopId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
