/*
 * Holds a product filter's price bounds, spot and spec as Strings. The getters map null to "",
 * while toString prints the raw fields.
 */
package com.cynevik.cell.entity;

/**
 * 商品属性
 *
 **/
public class ScreenAttributeBean {

    /**
     * The price bounds are text; nothing here checks that minPrice is not above maxPrice.
     */
    private String minPrice;
    private String maxPrice;
    private String spot;
    private String spec;

    public String getMaxPrice() {
        return maxPrice == null ? "" : maxPrice;
    }

    public String getMinPrice() {
        return minPrice == null ? "" : minPrice;
    }

    public String getSpec() {
        return spec == null ? "" : spec;
    }

    public String getSpot() {
        return spot == null ? "" : spot;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so unset values appear as null. With only minPrice "10" set,
        // the result contains minPrice='10' and maxPrice='null', while getMaxPrice() returns "".
        return "ScreenAttributeBean{" +
                "minPrice='" + minPrice + '\'' +
                ", maxPrice='" + maxPrice + '\'' +
                ", spot='" + spot + '\'' +
                ", spec='" + spec + '\'' +
                '}';
    }
}
