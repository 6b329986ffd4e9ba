/*
 * Holds one mall advert as read-only data; unlike BannerResponseBean its id is an int, and
 * fontColor is kept as an unparsed string.
 */
package com.cynevik.cell.entity;

/**
 * Advert entry of the mall home page.
 */
public class MallDataChild1Bean {
    /**
     * Both id and type are ints, so unset values read as 0.
     */
    private int id;
    private int type;
    private String imageUrl;
    private String title;
    private String describes;
    private String skipPage;
    private String fontColor;

    public String getDescribes() {
        return describes;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSkipPage() {
        return skipPage;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
