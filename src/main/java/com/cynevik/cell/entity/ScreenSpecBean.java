/*
 * A spec row for a sectioned list, extending JSectionEntity from the adapter library. Whether a
 * row is a header comes from a flag set by setHeader, and each row also carries two texts and a
 * checked state.
 */
package com.cynevik.cell.entity;

/**
 * 规格信息
 *
 **/
public class ScreenSpecBean extends com.chad.library.adapter.base.entity.JSectionEntity {

    private String text;
    private String text1;
    private boolean isHeader;
    private boolean isChecked;

    /**
     * Returns the stored flag, which is false until setHeader(true) is called, so every new
     * instance counts as an item row.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public String getText() {
        return text;
    }

    public String getText1() {
        return text1 == null ? "" : text1;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }


    public void setText(String text) {
        this.text = text;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }
}
