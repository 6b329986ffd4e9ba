/*
 * Adds a member id to the inherited list request; its getter returns an empty string for null.
 */
package com.cynevik.cell.entity;

public class MessageLikeRequestBean extends ListRequestBean {
    private String memberId;

    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
