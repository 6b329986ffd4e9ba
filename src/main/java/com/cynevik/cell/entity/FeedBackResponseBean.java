package com.cynevik.cell.entity;

/**
 * A feedback or report type: key is sent back, value is shown.
 */
public class FeedBackResponseBean {
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
