/*
 * Carries one address id, read back as an empty string while it is null.
 */
package com.cynevik.cell.entity;

public class DeleteAddressRequestBean {
    private String addressId;

    public String getAddressId() {
        return addressId==null?"":addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
