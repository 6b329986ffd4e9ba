/*
 * Carries one goods id, which reads back as an empty string when unset.
 */
package com.cynevik.cell.entity;

public class ToGoodsDetailBean {

    private String goodsId;

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

}
