/*
 * Holds one goods entry linked to a dynamic as read-only data; the price stays a String, so no
 * parsing or rounding happens here.
 */
package com.cynevik.cell.entity;

/**
 * A goods item linked to a dynamic.
 */
public class GoodsVOListBean {
    private String goodsId;
    private String goodsImage;
    private String goodsTitle;
    private String goodsPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }
}
