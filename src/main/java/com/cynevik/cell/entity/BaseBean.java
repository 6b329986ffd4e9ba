package com.cynevik.cell.entity;

/**
 * Envelope of the calls that return no payload: the business code (a string, "200" on success)
 * and the server message.
 */
public class BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
