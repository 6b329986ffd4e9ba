package com.cynevik.cell.entity;

/**
 * Cancels a refund request of an order.
 */
public class GoodsCancelRefund {
    private String tradeNo;
    private String orderType;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
