/*
 * Extends ListRequestBean with a keyword string and an int orderType, which reads as 0 until set.
 */
package com.cynevik.cell.entity;

public class UserRequestBean extends ListRequestBean {
    private String keyword;

    private int orderType;

    /**
     * A null keyword reads as an empty string, so the value returned is never null.
     */
    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
