package com.cynevik.cell.entity;

/**
 * Deletes one reply by id.
 */
public class DelReplyRequestBean {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
