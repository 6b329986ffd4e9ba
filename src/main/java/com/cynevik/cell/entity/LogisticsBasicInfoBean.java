package com.cynevik.cell.entity;

/**
 * Shipping data of an order, used to query its tracking.
 */
public class LogisticsBasicInfoBean {
    private String shipChannel;
    private String shipSn;
    private String shipPhone;

    public String getShipChannel() {
        return shipChannel;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public String getShipSn() {
        return shipSn;
    }
}
