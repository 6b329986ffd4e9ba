/*
 * Adds a praise flag and a member id to the fields inherited from ListRequestBean; getMemberId
 * returns an empty string when unset, and praise defaults to false.
 */
package com.cynevik.cell.entity;

public class PersonalDynamicRequestBean extends ListRequestBean {
    private boolean praise;
    private String memberId;

    public boolean isPraise() {
        return praise;
    }

    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }
}
