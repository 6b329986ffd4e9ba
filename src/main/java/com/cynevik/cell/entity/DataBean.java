package com.cynevik.cell.entity;

/**
 * Item of the goods banner: an image (viewType 1) or a video (viewType 2).
 */
public class DataBean {
    public String imageUrl;
    public String title;
    public int viewType;

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
