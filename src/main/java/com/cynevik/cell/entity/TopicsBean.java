package com.cynevik.cell.entity;

/**
 * Topic linked to a goods item.
 */
public class TopicsBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
