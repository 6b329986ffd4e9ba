/*
 * Gathers six string values (app scheme, avers, channel, status bar height, title bar height and
 * token) into one mutable bean. Every getter turns a null field into an empty string, so a new
 * instance reads as six empty strings.
 */
package com.cynevik.cell.entity;

public class H5RequiredBean {
    private String appScheme;
    private String avers;
    private String channel;
    private String statusBarHeight;
    private String titleBarHeight;
    private String token;

    public String getAppScheme() {
        return appScheme == null ?"":appScheme;
    }

    public String getAvers() {
        return avers == null ?"":avers;
    }

    public String getChannel() {
        return channel == null ?"":channel;
    }

    /**
     * Heights are kept as strings, so a caller needing a number must parse them, and an unset
     * height arrives as an empty string.
     */
    public String getStatusBarHeight() {
        return statusBarHeight == null ?"":statusBarHeight;
    }

    public String getTitleBarHeight() {
        return titleBarHeight == null ?"":titleBarHeight;
    }

    /**
     * Callers cannot tell an unset token from one set to an empty string.
     */
    public String getToken() {
        return token == null ?"":token;
    }

    public void setAppScheme(String appScheme) {
        this.appScheme = appScheme;
    }

    public void setAvers(String avers) {
        this.avers = avers;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setStatusBarHeight(String statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public void setTitleBarHeight(String titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
