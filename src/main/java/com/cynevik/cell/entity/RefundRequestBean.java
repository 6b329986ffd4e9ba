/*
 * Refund request with an order type, a reason code and a trade number, all Strings whose getters
 * return an empty String when unset.
 */
package com.cynevik.cell.entity;

public class RefundRequestBean {

    /**
     * orderType is a String here, while RealPriceRequestBean holds its order type as an int.
     */
    private String orderType;
    private String reasonCode;
    private String tradeNo;

    public String getOrderType() {
        return orderType==null?"":orderType;
    }

    public String getReasonCode() {
        return reasonCode==null?"":reasonCode;
    }

    public String getTradeNo() {
        return tradeNo==null?"":tradeNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
