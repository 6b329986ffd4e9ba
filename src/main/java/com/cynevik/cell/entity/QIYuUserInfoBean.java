package com.cynevik.cell.entity;

/**
 * One entry of the user info handed to the customer-service chat (as a JSON list).
 */
public class QIYuUserInfoBean {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
