/*
 * Adds a memberId String to ListRequestBean's content; getMemberId returns an empty string when
 * the field is null.
 */
package com.cynevik.cell.entity;

public class MySubscribeRequestBean extends ListRequestBean{
    private String memberId;

    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
