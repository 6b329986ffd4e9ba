/*
 * Holds three strings and an int flag with plain accessors; unlike its neighbours, the string
 * getters return null for unset fields rather than an empty string.
 */
package com.cynevik.cell.entity;

public class AddCommentRequestBean {

    private String channelId;
    private String context;
    /**
     * An int that defaults to 0; any value is accepted, not only 0 or 1.
     */
    private int isAnonymous;
    private String type;

    public String getChannelId() {
        return channelId;
    }

    public String getContext() {
        return context;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public String getType() {
        return type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setType(String type) {
        this.type = type;
    }
}
