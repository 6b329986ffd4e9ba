/*
 * Carries two ints named current and size, a member id and an int queryType, with plain accessors
 * and no checks. getMemberId returns null when unset rather than an empty string, and each int
 * defaults to 0 until its setter runs.
 */
package com.cynevik.cell.entity;

public class FanRequestBean {
    private int current;
    private String memberId;
    private int queryType;
    private int size;

    public int getCurrent() {
        return current;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getQueryType() {
        return queryType;
    }

    public int getSize() {
        return size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
