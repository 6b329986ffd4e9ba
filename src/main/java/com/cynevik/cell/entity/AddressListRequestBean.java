package com.cynevik.cell.entity;

/**
 * One phone contact sent to the backend to find which contacts are users.
 */
public class AddressListRequestBean {
    private String name;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
