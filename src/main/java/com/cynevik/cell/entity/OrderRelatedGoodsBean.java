/*
 * Holds one goods entry as plain mutable fields with getters and setters and no checks; every
 * getter returns the stored value as is, so unset strings come back null and an unset salePrice
 * comes back 0.0.
 */
package com.cynevik.cell.entity;

public class OrderRelatedGoodsBean {
    private String goodsId;
    /**
     * Height and width are strings rather than numbers, so any arithmetic on them needs a parse
     * first.
     */
    private String height;
    private String images;
    private double salePrice;
    private String title;
    private String width;

    public String getGoodsId() {
        return goodsId;
    }

    public String getHeight() {
        return height;
    }

    public String getImages() {
        return images;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public String getTitle() {
        return title;
    }

    public String getWidth() {
        return width;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
