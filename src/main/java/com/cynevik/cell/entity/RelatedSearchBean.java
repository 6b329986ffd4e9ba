/*
 * Holds one text value; getText returns an empty String when it is unset.
 */
package com.cynevik.cell.entity;

public class RelatedSearchBean {

    private String text;

    public String getText() {
        return text==null?"":text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
