/*
 * Mutable holder for a goods id and a type, read back through getters that substitute an empty
 * string for null.
 */
package com.cynevik.cell.entity;

public class GoodsInfoRequestBean {

    private String goodsId;
    private String type;

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
