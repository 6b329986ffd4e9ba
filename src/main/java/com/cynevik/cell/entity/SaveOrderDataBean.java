/*
 * Holds the result of submitting an order: amount, order id and trade number as Strings, with each
 * getter giving "" when unset.
 */
package com.cynevik.cell.entity;

/**
 * 提交订单返回的结果
 *
 **/
public class SaveOrderDataBean {

    /**
     * The amount is text, not a number, so arithmetic needs parsing first.
     */
    private String orderAmount;
    private String orderId;
    private String tradeNo;

    public String getOrderAmount() {
        return orderAmount == null ? "" : orderAmount;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getTradeNo() {
        return tradeNo == null ? "" : tradeNo;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }


}
