/*
 * Holds one info article category as a read-only id and title pair.
 */
package com.cynevik.cell.entity;

/**
 * Info article category.
 */
public class InfoTypeResponseBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
