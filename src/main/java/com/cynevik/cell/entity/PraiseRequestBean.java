/*
 * Carries a channel id and a type as strings; both getters return an empty string instead of null,
 * so an unset bean yields "" for each.
 */
package com.cynevik.cell.entity;

public class PraiseRequestBean {
    private String channelId;
    private String type;

    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
