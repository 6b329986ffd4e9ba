/*
 * Collects one address request through setters only; names and codes come in pairs for province,
 * city and region, and no getter exists, so the values cannot be read back in code.
 */
package com.cynevik.cell.entity;

/**
 * Adds or edits a shipping address (empty id adds one).
 */
public class RequestAddAddressBean {
    private String id;
    private String name;
    private String phone;
    private String province;
    /**
     * Each code is set apart from its name, so a caller must keep the two in step; nothing here
     * checks that they match.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String region;
    private String regionCode;
    private String addressName;
    private String detailAddress;
    /**
     * A String, so its value is passed as text rather than as a number or boolean.
     */
    private String receiveStatus;

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
