package com.cynevik.cell.entity;

/**
 * Names one goods item.
 */
public class GoodsRequestBean {
    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
