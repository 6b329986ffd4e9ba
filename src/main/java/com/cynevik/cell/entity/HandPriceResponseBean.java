/*
 * Holds a coupon offer tied to a product price: the coupon id, discount text and sale price as
 * strings, plus three flags for whether the claim button appears, whether coupons remain and
 * whether one was received. The string getters turn null into an empty string, so callers can
 * display or compare them without null checks. The boolean getters return false until a setter or
 * the deserializer sets them.
 */
package com.cynevik.cell.entity;

public class HandPriceResponseBean {

    /**
     * couponId : 11111
     * discountDesc : 您的爱心已死
     * discountSalePrice : 1111
     * haveAvailable : true
     * received : true
     */

    private String couponId;
    private String discountDesc;
    private String discountSalePrice;
    private boolean isDiscountGoods;//否出现领取优惠券按钮
    private boolean isHaveAvailable;//是否还有优惠券可以领取
    private boolean received;//是否领取到优惠券

    /**
     * Returns an empty string instead of null; the description and sale price getters below follow
     * the same rule.
     */
    public String getCouponId() {
        return null == couponId ? "" : couponId;
    }

    public String getDiscountDesc() {
        return null == discountDesc ? "" : discountDesc;
    }

    public String getDiscountSalePrice() {
        return null == discountSalePrice ? "" : discountSalePrice;
    }

    public boolean isDiscountGoods() {
        return isDiscountGoods;
    }

    public boolean isHaveAvailable() {
        return isHaveAvailable;
    }

    public boolean isReceived() {
        return received;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setDiscountGoods(boolean discountGoods) {
        isDiscountGoods = discountGoods;
    }

    public void setDiscountSalePrice(String discountSalePrice) {
        this.discountSalePrice = discountSalePrice;
    }

    public void setHaveAvailable(boolean haveAvailable) {
        isHaveAvailable = haveAvailable;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }
}
