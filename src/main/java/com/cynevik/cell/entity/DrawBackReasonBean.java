package com.cynevik.cell.entity;

/**
 * A refund reason: its code and the text shown.
 */
public class DrawBackReasonBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
