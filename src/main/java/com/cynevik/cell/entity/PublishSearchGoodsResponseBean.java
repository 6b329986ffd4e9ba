/*
 * One goods result of a search, holding an id, a title, a sale price, a brand logo, media
 * addresses and a size as Strings, plus an int introduceType. Only getSalePrice replaces null with
 * an empty String; every other String getter can return null.
 */
package com.cynevik.cell.entity;

public class PublishSearchGoodsResponseBean {

    private String brandLogo;
    private String gif;
    private String goodsId;//id
    /**
     * Height and width are Strings, not numbers.
     */
    private String height;
    private String images;
    /**
     * An int, so it reads 0 when never set; nothing here tells 0 apart from a missing value.
     */
    private int introduceType;
    /**
     * The price stays text, so it must be parsed before formatting or arithmetic.
     * Double.parseDouble on the empty String that getSalePrice gives for null throws
     * NumberFormatException, so check for empty first.
     */
    private String salePrice;//价格
    private String title;//商品标题
    private String videoImageUrl;
    private String videoUrl;
    private String width;

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getGif() {
        return gif;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getHeight() {
        return height;
    }

    public String getImages() {
        return images;
    }

    public int getIntroduceType() {
        return introduceType;
    }

    public String getSalePrice() {
        return salePrice==null?"":salePrice;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWidth() {
        return width;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setGif(String gif) {
        this.gif = gif;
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

    public void setIntroduceType(int introduceType) {
        this.introduceType = introduceType;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
