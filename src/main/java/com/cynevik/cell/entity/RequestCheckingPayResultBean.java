package com.cynevik.cell.entity;

/**
 * Asks the backend for the pay result of an order; verifyType "1" Alipay, "2" WeChat pay.
 */
public class RequestCheckingPayResultBean {
    private String orderId;
    private String verifyType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }
}
