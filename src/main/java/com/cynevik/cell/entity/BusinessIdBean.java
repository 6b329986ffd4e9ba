/*
 * Holds a single string id; reading it through the getter yields "" rather than null when unset.
 */
package com.cynevik.cell.entity;

public class BusinessIdBean {

    private String businessId;

    public String getBusinessId() {
        return null == businessId ? "" : businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
