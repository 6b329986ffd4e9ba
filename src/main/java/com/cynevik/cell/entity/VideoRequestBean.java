/*
 * Extends ListRequestBean with an int contentType and a notContainDynaId string.
 */
package com.cynevik.cell.entity;

public class VideoRequestBean extends ListRequestBean {
    private int contentType;
    private String notContainDynaId;

    public int getContentType() {
        return contentType;
    }

    /**
     * A null notContainDynaId reads as an empty string, so callers get a non-null value even when
     * nothing was set.
     */
    public String getNotContainDynaId() {
        return notContainDynaId == null ? "" : notContainDynaId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setNotContainDynaId(String notContainDynaId) {
        this.notContainDynaId = notContainDynaId;
    }
}
