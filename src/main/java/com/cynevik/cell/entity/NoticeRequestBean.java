/*
 * Holds channelId, status and type, all as Strings, and each getter returns an empty string
 * instead of null.
 */
package com.cynevik.cell.entity;

/**
 * Describe: 公告传参
 */
public class NoticeRequestBean {

    /**
     * channelId is a String here, whereas MessageResponseBean stores its channelId as an int.
     */
    private String channelId;
    private String status;
    private String type;

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
