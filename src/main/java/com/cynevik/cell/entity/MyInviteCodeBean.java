package com.cynevik.cell.entity;

/**
 * One invitation code of the user; status 1 usable, 2 disabled, 3 used.
 */
public class MyInviteCodeBean {
    private String invitationCode;
    private int status;

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getStatus() {
        return status;
    }
}
