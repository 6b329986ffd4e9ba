/*
 * Holds the reply fields of an order creation: money amounts as strings, two boolean flags, ids, a
 * trade number and a long countdown value. Every String getter maps null to an empty string, so
 * callers can compare or display the values without null checks. No amount is parsed or checked,
 * and no value is derived from another here.
 */
package com.cynevik.cell.entity;

public class CreateOrderResponseBean {

    private String depositAmount;
    /**
     * Kept as a String here, unlike the int itemAmount in CreateOrderRequestBean, so callers must
     * convert it before doing arithmetic.
     */
    private String itemAmount;
    private boolean needPay;
    private boolean olderOrder;
    private String orderAmount;
    private String orderId;
    private String productId;
    /**
     * A long that this class neither converts nor checks. Its odd name, with the capital I, is
     * kept as it stands, and both accessors follow it.
     */
    private long paymentCountdownTImeL;
    private String tradeNo;

    public String getDepositAmount() {
        return depositAmount==null?"":depositAmount;
    }

    public String getItemAmount() {
        return itemAmount==null?"":itemAmount;
    }

    public String getOrderAmount() {
        return orderAmount==null?"":orderAmount;
    }

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public long getPaymentCountdownTImeL() {
        return paymentCountdownTImeL;
    }

    public String getProductId() {
        return productId==null?"":productId;
    }

    public String getTradeNo() {
        return tradeNo==null?"":tradeNo;
    }

    /**
     * needPay and olderOrder are primitives, so they read as false when never set.
     */
    public boolean isNeedPay() {
        return needPay;
    }

    public boolean isOlderOrder() {
        return olderOrder;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setItemAmount(String itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setOlderOrder(boolean olderOrder) {
        this.olderOrder = olderOrder;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentCountdownTImeL(long paymentCountdownTImeL) {
        this.paymentCountdownTImeL = paymentCountdownTImeL;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
