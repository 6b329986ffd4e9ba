package com.cynevik.cell.entity;

/**
 * Dynamic category; checked is the selection state of the category list, not sent by the server.
 */
public class ClassifyBean {
    private String id;
    private String title;
    private String icon;
    private boolean checked;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
