package com.cynevik.cell.entity;

/**
 * Goods category of the mall tab.
 */
public class MallClassify2Bean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
