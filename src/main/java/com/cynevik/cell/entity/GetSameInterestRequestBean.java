/*
 * Holds the request values for fetching similar items: a category id String and an int size.
 * Neither getter substitutes a default, so categoryId can be null and size reads 0 until set.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: GetSameInterestRequestBean
 * @Package: com.cynevik.cell.entity
 * @Description: 获取同类、同话题请求实体类
 */
public class GetSameInterestRequestBean {

    /**
     * categoryId : 分类id
     * size : 数量
     */

    private String categoryId;
    private int size;

    public String getCategoryId() {
        return categoryId;
    }

    public int getSize() {
        return size;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
