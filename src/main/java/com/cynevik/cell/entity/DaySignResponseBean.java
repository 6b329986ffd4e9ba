/*
 * Holds two coin values as strings, prizeCoin and balanceCoin. Both getters return an empty string
 * for null, and nothing here parses them or relates one to the other.
 */
package com.cynevik.cell.entity;

public class DaySignResponseBean {
    private String prizeCoin;
    private String balanceCoin;

    public String getBalanceCoin() {
        return balanceCoin==null?"":balanceCoin;
    }

    public String getPrizeCoin() {
        return prizeCoin==null?"":prizeCoin;
    }

    public void setBalanceCoin(String balanceCoin) {
        this.balanceCoin = balanceCoin;
    }

    public void setPrizeCoin(String prizeCoin) {
        this.prizeCoin = prizeCoin;
    }
}
