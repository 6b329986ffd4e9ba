package com.cynevik.cell.entity;

/**
 * Adds a tag filter and a sort to the list request fields.
 */
public class GroupRequestBean extends ListRequestBean {

    private String tagCode;
    private String sort;

    public String getTagCode() {
        return tagCode == null ? "" : tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
