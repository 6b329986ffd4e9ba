/*
 * Holds a channel id and an integer type for a collect request; getChannelId turns a null id into
 * an empty string.
 */
package com.cynevik.cell.entity;

public class CollectRequestBean {

    private String channelId;
    private int type;

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public int getType() {
        return type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
