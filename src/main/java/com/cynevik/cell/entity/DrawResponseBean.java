/*
 * Wraps one code string whose getter maps null to an empty string.
 */
package com.cynevik.cell.entity;

public class DrawResponseBean {
    private String code;

    public String getCode() {
        return code==null?"":code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
