/*
 * Extends ListRequestBean with a keyword and an int orderType. The keyword reads back as an empty
 * string while null, and orderType defaults to 0 when never set.
 */
package com.cynevik.cell.entity;

public class DynamicRequestBean extends ListRequestBean {
    private String keyword;
    private int orderType;

    public String getKeyword() {
        return keyword==null?"":keyword;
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
