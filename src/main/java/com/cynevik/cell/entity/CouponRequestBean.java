/*
 * Adds a useStatus string to the ListRequestBean fields; its getter returns an empty string while
 * the field is null.
 */
package com.cynevik.cell.entity;

public class CouponRequestBean extends ListRequestBean {
    private String useStatus;

    public String getUseStatus() {
        return useStatus==null?"":useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }
}
