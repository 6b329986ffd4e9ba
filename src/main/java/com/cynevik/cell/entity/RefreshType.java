package com.cynevik.cell.entity;

/**
 * Partial-refresh payload of a list row: which part changed (type) and its new value (object).
 */
public class RefreshType {
    private int type;
    private Object object;

    public Object getObject() {
        return object;
    }

    public int getType() {
        return type;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "RefreshType{type=" + type + ", object=" + object + '}';
    }
}
