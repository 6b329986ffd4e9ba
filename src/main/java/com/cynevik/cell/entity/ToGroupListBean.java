/*
 * Carries one tag code, which reads back as an empty string when unset.
 */
package com.cynevik.cell.entity;

public class ToGroupListBean {

    private String tagCode;

    public String getTagCode() {
        return tagCode == null ? "" : tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

}
