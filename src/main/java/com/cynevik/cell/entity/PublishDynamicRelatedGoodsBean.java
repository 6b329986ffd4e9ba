/*
 * Describes one goods item linked to a post: an id, a name, a price and an image address, all kept
 * as Strings.
 */
package com.cynevik.cell.entity;

/**
 * 动态关联商品
 */
public class PublishDynamicRelatedGoodsBean {

    private String goodsId;
    private String name;//商品名
    private String price;//商品价格
    private String url;//商品图片

    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public String getName() {
        return name==null?"":name;
    }

    /**
     * Price is text, not a number, and every getter here returns an empty String rather than null.
     */
    public String getPrice() {
        return price==null?"":price;
    }

    public String getUrl() {
        return url==null?"":url;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
