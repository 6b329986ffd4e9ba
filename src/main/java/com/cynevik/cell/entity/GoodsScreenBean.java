/*
 * Pairs a display text with a checked flag, both set at construction and changeable through
 * setters.
 */
package com.cynevik.cell.entity;

public class GoodsScreenBean {

    private String text;
    private Boolean isChecked;

    public GoodsScreenBean(String text, Boolean isChecked) {
        this.text = text;
        this.isChecked = isChecked;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null text shows as null here even though getText returns an
        // empty string.
        return "GoodsScreenBean{" +
                "text='" + text + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
