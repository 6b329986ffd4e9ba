package com.cynevik.cell.entity;

/**
 * Deletes one comment by id.
 */
public class DelCommentRequestBean {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
