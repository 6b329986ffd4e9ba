/*
 * Carries one string id whose getter returns an empty string instead of null.
 */
package com.cynevik.cell.entity;

public class BlackRequestBean {

    private String blackerId;

    public String getBlackerId() {
        return null == blackerId ? "" : blackerId;
    }

    public void setBlackerId(String blackerId) {
        this.blackerId = blackerId;
    }
}
