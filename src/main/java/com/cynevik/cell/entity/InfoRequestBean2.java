/*
 * Adds a category id and a child category id to the ListRequestBean paging fields.
 */
package com.cynevik.cell.entity;

/**
 * 每日推文入参实体类
 */
public class InfoRequestBean2 extends ListRequestBean{

    /* 信息分类id */
    private String categoryId;
    /* 信息分类下的子分类id */
    private String childCategoryId;

    /**
     * Unlike the child id getter below, this returns null when the category was never set.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public String getChildCategoryId() {
        return null == childCategoryId ? "" : childCategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChildCategoryId(String childCategoryId) {
        this.childCategoryId = childCategoryId;
    }
}
