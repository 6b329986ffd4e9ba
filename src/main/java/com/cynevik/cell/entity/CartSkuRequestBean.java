/*
 * Wraps a single goodsId, and its getter returns an empty string when the field is unset.
 */
package com.cynevik.cell.entity;

public class CartSkuRequestBean {
    private String goodsId;

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
