/*
 * Holds one key/value pair of a goods spec, given in the constructor and changeable via setters;
 * both getters return "" for null, so null arguments read as empty strings.
 */
package com.cynevik.cell.entity;

// 商品详情 --> 规格
public class MallSpecBean {
    private String key;
    private String value;

    public MallSpecBean(String key, String value){
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
