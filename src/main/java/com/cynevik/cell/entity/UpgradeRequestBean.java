/*
 * Wraps a single memberId String whose getter returns an empty string instead of null.
 */
package com.cynevik.cell.entity;

public class UpgradeRequestBean {

    /**
     * memberId : string
     */

    private String memberId;

    public String getMemberId() {
        return memberId==null?"":memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
