/*
 * Carries one SKU id, and getSkuId returns an empty string when it is unset.
 */
package com.cynevik.cell.entity;

public class SkuRequestBean {



    private String skuId;

    public String getSkuId() {
        return skuId==null?"":skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

}
