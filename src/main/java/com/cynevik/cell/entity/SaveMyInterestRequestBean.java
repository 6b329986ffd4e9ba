package com.cynevik.cell.entity;

/**
 * Updates the interests of the user: joined category ids and their parent ids.
 */
public class SaveMyInterestRequestBean {
    private String categoryId;
    private String parentCategoryId;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }
}
