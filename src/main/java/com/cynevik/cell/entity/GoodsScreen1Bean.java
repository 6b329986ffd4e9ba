/*
 * Models a keyed group of checkable entries: the outer key and value describe the group, and each
 * nested ListBean holds one entry's value and checked flag. Every getter here returns its field as
 * stored, so unset fields come back as null.
 */
package com.cynevik.cell.entity;

import java.util.List;

public class GoodsScreen1Bean {

    private String key;
    private List<ListBean> list;
    private String value;

    public String getKey() {
        return key;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static class ListBean {

        private Boolean isChecked;
        private String value;

        /**
         * Returns the boxed flag unchanged, so an unset entry yields null rather than false, and
         * unboxing it directly would throw NullPointerException.
         */
        public Boolean getChecked() {
            return isChecked;
        }

        public String getValue() {
            return value;
        }

        public void setChecked(Boolean checked) {
            isChecked = checked;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
