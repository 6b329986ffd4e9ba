/*
 * Holds the parts of a launch link as strings, each with a getter and a setter, so one step can
 * fill them one by one and another can read them back; any part left unset stays null.
 */
package com.cynevik.cell.entity;

/**
 * Deep-link target read from the launch URI.
 */
public class SchemeBean {
    private String path;
    private String type;
    private String id;
    private String userId;
    private String exhId;
    private String to;

    public String getExhId() {
        return exhId;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getTo() {
        return to;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setExhId(String exhId) {
        this.exhId = exhId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
