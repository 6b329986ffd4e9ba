package com.cynevik.cell.entity;

/**
 * Paging fields of the list requests: the page (current, from 1) and the page size.
 */
public class ListRequestBean {
    private int current;
    private int size;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
