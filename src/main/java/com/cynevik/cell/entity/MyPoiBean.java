/*
 * Builds a place record through one setter per field, so it can be filled from either source; only
 * name and address have getters, so the other values are not read back in code.
 */
package com.cynevik.cell.entity;

/**
 * A place picked for a dynamic (from a POI search or an input tip); handed back as JSON.
 */
public class MyPoiBean {
    private String poiId;
    private String name;
    private String address;
    private String district;
    private String adcode;
    private String typeCode;
    /**
     * Coordinates are doubles that default to 0.0, so an unset position reads as 0,0 rather than
     * as missing.
     */
    private double longitude;
    private double latitude;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
