/*
 * Builds an order request from an address id, an int order type, a list of cart lines, a list of
 * string ids and a list of coupon/shop pairs. Two of the list getters, couponParamList and
 * luckDrawInfoIds, return a new empty list while their field is null. The cart-line getter returns
 * its field as is. Setters store the given lists by reference, so later changes by the caller show
 * up in this request.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderV2RequestBean {

    private String addressId;
    private int orderType;
    /**
     * May be null; this is the only list field whose getter does not fall back to an empty list.
     */
    private List<ShopCartItemDtoListBean> shopCartItemDtoList;
    private List<String> luckDrawInfoIds;
    private List<CouponParamListBean> couponParamList;

    public String getAddressId() {
        return addressId==null?"":addressId;
    }

    public List<CouponParamListBean> getCouponParamList() {
        // Returns a new empty ArrayList on each call while the field is null, so adding to it does
        // not attach coupons; call setCouponParamList first.
        return couponParamList==null?new ArrayList<>():couponParamList;
    }

    public List<String> getLuckDrawInfoIds() {
        // Same null fallback as getCouponParamList: a fresh empty list that is not stored back
        // into the field.
        return luckDrawInfoIds==null?new ArrayList<>():luckDrawInfoIds;
    }

    public int getOrderType() {
        return orderType;
    }

    public List<ShopCartItemDtoListBean> getShopCartItemDtoList() {
        // Returns the field itself, so this yields null until setShopCartItemDtoList is called.
        return shopCartItemDtoList;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCouponParamList(List<CouponParamListBean> couponParamList) {
        this.couponParamList = couponParamList;
    }

    public void setLuckDrawInfoIds(List<String> luckDrawInfoIds) {
        this.luckDrawInfoIds = luckDrawInfoIds;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setShopCartItemDtoList(List<ShopCartItemDtoListBean> shopCartItemDtoList) {
        this.shopCartItemDtoList = shopCartItemDtoList;
    }

    /**
     * One cart line of the request. Every String getter returns an empty string for null.
     * itemAmount is a String here, unlike the int in CreateOrderRequestBean.
     */
    public static class ShopCartItemDtoListBean {

        private String basketId;
        private String goodsId;
        private String itemAmount;
        /**
         * This line's own orderType, set apart from the outer orderType; nothing in this class
         * copies or compares the two.
         */
        private int orderType;
        private String shopId;
        private String skuId;

        public String getBasketId() {
            return basketId==null?"":basketId;
        }

        public String getGoodsId() {
            return goodsId==null?"":goodsId;
        }

        public String getItemAmount() {
            return itemAmount==null?"":itemAmount;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getShopId() {
            return shopId==null?"":shopId;
        }

        public String getSkuId() {
            return skuId==null?"":skuId;
        }

        public void setBasketId(String basketId) {
            this.basketId = basketId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setItemAmount(String itemAmount) {
            this.itemAmount = itemAmount;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
