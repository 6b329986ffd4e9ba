package com.cynevik.cell.entity;

/**
 * IP (brand character) header; status 1 means subscribed, num is the subscriber count.
 */
public class IpInfoResponseBean {
    private String name;
    private String imageUrl;
    private String backImageUrl;
    private int num;
    private int status;

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }
}
