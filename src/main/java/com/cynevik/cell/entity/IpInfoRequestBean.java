/*
 * Request holding an ipId; the getter returns an empty string when it is null.
 */
package com.cynevik.cell.entity;

public class IpInfoRequestBean {
    private String ipId;

    public String getIpId() {
        return null == ipId?"":ipId;
    }

    public void setIpId(String ipId) {
        this.ipId = ipId;
    }
}
