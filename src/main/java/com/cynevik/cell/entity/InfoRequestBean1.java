package com.cynevik.cell.entity;

/**
 * Page of the info articles of one category.
 */
public class InfoRequestBean1 extends ListRequestBean {
    private String categoryId;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
