/*
 * Holds a contact's profile fields and the follow state between that contact and the user. Only
 * followStatus has a setter, so it is the one value callers can change after the object is filled.
 */
package com.cynevik.cell.entity;

/**
 * A phone contact who is a user, with the follow state between them and the user.
 */
public class AddressListResponseBean {
    private String id;
    private String name;
    private String nickname;
    private String headPortrait;
    private int gender;
    private int expert;
    private String hotshot;
    /**
     * An int whose values are not interpreted here; setFollowStatus replaces it.
     */
    private int followStatus;

    public int getExpert() {
        return expert;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHotshot() {
        return hotshot;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Lets a caller update the follow state in place without building a new object.
     */
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }
}
