/*
 * Extends ListRequestBean with a classId field; getClassId returns "" when it is unset.
 */
package com.cynevik.cell.entity;

public class MallHomeRequestBean extends ListRequestBean {
    private String classId;

    public String getClassId() {
        return classId == null ? "" : classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
