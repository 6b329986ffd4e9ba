/*
 * Carries the address, goods and order ids of a balance-payment request, all kept as Strings.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: GoodsBalanceRequestBean
 * @Package: com.cynevik.cell.entity
 * @Description: 商品尾款补款请求实体类
 */
public class GoodsBalanceRequestBean {

    /**
     * addressId : 地址ID
     * goodsId : 商品ID
     * orderId : 订单ID
     */

    private String addressId;
    private String goodsId;
    private String orderId;

    public String getAddressId() {
        // Each of the three getters maps null to an empty string. An id that was never set
        // therefore comes back as "" rather than null, and callers need no null check before using
        // it.
        return addressId ==  null ? "" : addressId;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getOrderId() {
        return orderId ==  null ? "" : orderId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
