package com.cynevik.cell.entity;

/**
 * Pay request of an H5 page: type "2" is WeChat pay (data is the WeChat pay JSON), otherwise data is the Alipay order string.
 */
public class H5PayBean {
    private String type;
    private String orderId;
    private String data;

    public String getData() {
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }
}
