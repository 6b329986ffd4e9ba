/*
 * Holds a goods group header and its coupons as read-only data, with each field null until it is
 * filled from outside the class.
 */
package com.cynevik.cell.entity;

import java.util.List;

/**
 * Goods group (weekly sale) header with its coupons.
 */
public class GroupDetailBean {
    private String code;
    private String title;
    private String describes;
    private String imageUrl;
    /**
     * The getter returns this same list, so a caller that changes it changes this bean, and it may
     * be null.
     */
    private List<CouponBean> marketCoupons;

    public String getCode() {
        return code;
    }

    public String getDescribes() {
        return describes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<CouponBean> getMarketCoupons() {
        return marketCoupons;
    }

    public String getTitle() {
        return title;
    }
}
