/*
 * Carries one order id, which reads back as an empty string when unset.
 */
package com.cynevik.cell.entity;

public class ToOrderDetailBean {

    private String orderId;

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
