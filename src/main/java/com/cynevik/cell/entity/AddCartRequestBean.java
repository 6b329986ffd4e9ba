/*
 * Holds four string ids and an int count, with each string getter returning an empty string in
 * place of null so readers of the getters never see null.
 */
package com.cynevik.cell.entity;

public class AddCartRequestBean {

    private String basketId;
    /**
     * A primitive int, so it reads 0 when never set; no range is enforced, and zero or negative
     * counts pass through unchanged.
     */
    private int count;
    private String goodsId;
    private String shopId;
    private String skuId;

    public String getBasketId() {
        return null == basketId ? "" : basketId;
    }

    public int getCount() {
        return count;
    }

    public String getGoodsId() {
        return null == goodsId ? "" : goodsId;
    }

    public String getShopId() {
        return null == shopId ? "" : shopId;
    }

    public String getSkuId() {
        return null == skuId ? "" : skuId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
