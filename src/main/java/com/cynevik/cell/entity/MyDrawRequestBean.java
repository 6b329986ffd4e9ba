/*
 * Request holder that adds a drawCodeStatus String to what ListRequestBean provides, and its
 * getter returns an empty string for null.
 */
package com.cynevik.cell.entity;

public class MyDrawRequestBean extends ListRequestBean {

    private String drawCodeStatus;

    public String getDrawCodeStatus() {
        return drawCodeStatus == null ? "" : drawCodeStatus;
    }

    public void setDrawCodeStatus(String drawCodeStatus) {
        this.drawCodeStatus = drawCodeStatus;
    }
}
