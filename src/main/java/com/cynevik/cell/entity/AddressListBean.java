/*
 * Holds one address record as strings for the province, city and region names, each with its code,
 * plus the detail line, the receiver and a receive status. It has getters and no setters, so the
 * shown code never changes a record once its fields are filled.
 */
package com.cynevik.cell.entity;

import java.io.Serializable;

/**
 * One shipping address of the user; passed between screens as a Serializable extra.
 */
public class AddressListBean implements Serializable {
    /**
     * An int, unlike the other fields; its values are not interpreted here.
     */
    private int receiveStatus;
    private String id;
    private String name;
    private String phone;
    private String addressName;
    /**
     * The province, city and region names each have a matching code field.
     */
    private String province;
    private String city;
    private String region;
    private String detailAddress;
    private String provinceCode;
    private String cityCode;
    private String regionCode;

    public String getAddressName() {
        return addressName;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }
}
