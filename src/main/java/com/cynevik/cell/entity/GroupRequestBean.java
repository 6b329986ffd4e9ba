package com.cynevik.cell.entity;

/**
 * Adds only a tag filter to the list request fields.
 */
public class GroupRequestBean extends ListRequestBean {

    private String tagCode;

    public String getTagCode() {
        return tagCode == null ? "" : tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}
