package com.cynevik.cell.entity;

/**
 * Interest category; checked is the selection state of the interest screen, not sent by the server.
 */
public class InterestBean {
    private String id;
    private int parentId;
    private String title;
    private String uncheckedIcon;
    private boolean checked;

    public String getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public String getUncheckedIcon() {
        return uncheckedIcon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
