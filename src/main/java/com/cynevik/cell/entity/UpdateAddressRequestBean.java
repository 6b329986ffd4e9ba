/*
 * Pairs an int addressId with an orderId String; getOrderId returns an empty string in place of
 * null, while addressId reads 0 until set.
 */
package com.cynevik.cell.entity;

public class UpdateAddressRequestBean {

    /**
     * addressId : 0
     * orderId : string
     */

    private int addressId;
    private String orderId;

    public int getAddressId() {
        return addressId;
    }

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
