/*
 * Request on ListRequestBean adding a categoryId, which reads back as an empty String when unset.
 */
package com.cynevik.cell.entity;

public class RecommendRequestBean extends ListRequestBean {

    private String categoryId;

    public String getCategoryId() {
        return categoryId==null?"":categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
