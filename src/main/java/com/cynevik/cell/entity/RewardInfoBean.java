/*
 * Carries reward details as Strings: image URL, price, title, type and the id of the target item.
 * Every getter returns "" for null.
 */
package com.cynevik.cell.entity;

/**
 * 打赏信息
 *
 **/
public class RewardInfoBean {

    /**
     * imgUrl
     */
    private String imgUrl;
    /**
     * price
     */
    private String price;
    /**
     * title
     */
    private String title;
    /**
     * type
     */
    private String type;
    /**
     * 动态或评论id
     */
    private String wid;

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    /**
     * The price stays a String and nothing here parses it. A caller needing a number must parse it
     * and handle the "" from an unset price, which Double.parseDouble rejects.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getWid() {
        return wid == null ? "" : wid;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
