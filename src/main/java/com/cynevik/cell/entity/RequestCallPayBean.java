/*
 * Holds the three string values a payment callback needs. Being Serializable with only String
 * fields, it serializes as a whole, and its getters return null for any field left unset.
 */
package com.cynevik.cell.entity;

import java.io.Serializable;

/**
 * 回调需要的参数
 */
public class RequestCallPayBean implements Serializable {
    private String orderId;
    private String payTypeEnum;
    private String tradeNo;

    public String getOrderId() {
        return orderId;
    }

    public String getPayTypeEnum() {
        return payTypeEnum;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayTypeEnum(String payTypeEnum) {
        this.payTypeEnum = payTypeEnum;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
