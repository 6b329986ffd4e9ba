/*
 * Carries a friend's invite code and whether an invite is already bound; the code getter returns
 * an empty string in place of null, and the flag starts false.
 */
package com.cynevik.cell.entity;

public class InviteCodeBean {

    private String friendsInviteCode;
    private boolean isBindInvite;

    public String getFriendsInviteCode() {
        return null == friendsInviteCode ? "" : friendsInviteCode;
    }

    public boolean isBindInvite() {
        return isBindInvite;
    }

    public void setBindInvite(boolean bindInvite) {
        isBindInvite = bindInvite;
    }

    public void setFriendsInviteCode(String friendsInviteCode) {
        this.friendsInviteCode = friendsInviteCode;
    }

}
