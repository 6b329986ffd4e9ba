/*
 * Carries one goods id, read back as an empty string while it is null.
 */
package com.cynevik.cell.entity;

public class DrawListRequestBean {
    private String goodsId;

    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
