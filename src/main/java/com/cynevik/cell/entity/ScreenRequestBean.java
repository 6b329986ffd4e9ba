/*
 * Holds the filter-request ids and type as Strings, with each getter giving "" when unset so none
 * is null.
 */
package com.cynevik.cell.entity;

/**
 * 筛选请求参数
 *
 **/
public class ScreenRequestBean {

    private String ipId;
    /**
     * type is plain text; nothing here restricts its values.
     */
    private String type;
    /**
     * 品牌id
     */
    private String brandId;

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public String getIpId() {
        return ipId == null ? "" : ipId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setIpId(String ipId) {
        this.ipId = ipId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
