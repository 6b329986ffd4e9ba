/*
 * Holds a mall category built through its constructor; id is stored but has no getter, so only
 * title and url can be read back.
 */
package com.cynevik.cell.entity;

/**
 * Local mall category entry (image url, id, name).
 */
public class MallClassify1Bean {
    private String url;
    private String id;
    private String title;

    public MallClassify1Bean(String url, String id, String title) {
        this.url = url;
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
