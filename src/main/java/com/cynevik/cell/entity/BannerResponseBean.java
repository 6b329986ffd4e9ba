/*
 * Holds one banner or advert entry as read-only data: only getters exist, so each field keeps its
 * default (null, or 0 for type) unless filled from outside the class.
 */
package com.cynevik.cell.entity;

/**
 * Banner or advert entry: type and skipPage say where a tap leads.
 */
public class BannerResponseBean {
    private String id;
    private int type;
    private String title;
    private String imageUrl;
    private String describes;
    private String skipPage;

    public String getDescribes() {
        return describes;
    }

    public String getId() {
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
