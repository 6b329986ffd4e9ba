/*
 * Paging request that adds a keyword filter and a sort type to ListRequestBean; the keyword getter
 * maps null to an empty string.
 */
package com.cynevik.cell.entity;

public class InfoRequestBean extends ListRequestBean{
    private String keyword;//关键字
    private int orderType;//排序类型 1 最新 2最热


    public String getKeyword() {
        return null == keyword ? "" : keyword;
    }

    /**
     * Reads 0 until set, which is neither of the sort values named on the field.
     */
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
