/*
 * Extends ListRequestBean with the target member id; getMemberId returns "" when it is unset.
 */
package com.cynevik.cell.entity;

public class MessageFansRequestBean extends ListRequestBean{

    /**
     * 目标人用户ID
     */
    private String memberId;

    public String getMemberId() {
        return memberId==null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
