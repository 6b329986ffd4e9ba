/*
 * Holds the inputs for a price calculation: delivery address, basket entries, coupons, goods, SKU,
 * shop, order type, item amount and luck-draw ids. Setters store each value as given, with no copy
 * or check. Every getter replaces a null field with a fallback: an empty string for String fields,
 * or a new empty ArrayList for list fields.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class CalculatePriceRequestBean {

    private String addressId;
    /**
     * A list set on this bean is kept by reference, so later changes to the caller's list show
     * through the matching getter.
     */
    private List<String> basketIds;
    private String couponId;
    private List<CouponParamListBean> couponParamList;
    private String goodsId;
    private String itemAmount;
    private List<String> luckDrawInfoIds;
    private String orderType;
    private String shopId;
    private String skuId;

    public String getAddressId() {
        if (addressId == null) {
            return "";
        }
        return addressId;
    }

    public List<String> getBasketIds() {
        // The empty list built here is not stored in the field, so adding entries to it leaves the
        // bean unchanged; use setBasketIds instead.
        if (basketIds == null) {
            return new ArrayList<>();
        }
        return basketIds;
    }

    public String getCouponId() {
        if (couponId == null) {
            return "";
        }
        return couponId;
    }

    public List<CouponParamListBean> getCouponParamList() {
        if (couponParamList == null) {
            return new ArrayList<>();
        }
        return couponParamList;
    }

    public String getGoodsId() {
        if (goodsId == null) {
            return "";
        }
        return goodsId;
    }

    /**
     * itemAmount is held as a String here, while the response bean holds it as an int.
     */
    public String getItemAmount() {
        if (itemAmount == null) {
            return "";
        }
        return itemAmount;
    }

    public List<String> getLuckDrawInfoIds() {
        if (luckDrawInfoIds == null) {
            return new ArrayList<>();
        }
        return luckDrawInfoIds;
    }

    public String getOrderType() {
        if (orderType == null) {
            return "";
        }
        return orderType;
    }

    public String getShopId() {
        if (shopId == null) {
            return "";
        }
        return shopId;
    }

    public String getSkuId() {
        if (skuId == null) {
            return "";
        }
        return skuId;
    }

    /**
     * Passing null is allowed; the getter then returns the empty fallback instead of null.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBasketIds(List<String> basketIds) {
        this.basketIds = basketIds;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponParamList(List<CouponParamListBean> couponParamList) {
        this.couponParamList = couponParamList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setItemAmount(String itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setLuckDrawInfoIds(List<String> luckDrawInfoIds) {
        this.luckDrawInfoIds = luckDrawInfoIds;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }



}
