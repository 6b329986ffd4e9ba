/*
 * Holds two int counters and a boolean flag with plain accessors. Nothing here ties alreadyNum to
 * allNum, and the flag's getter is named isIsReceive.
 */
package com.cynevik.cell.entity;

public class CrazyValueBean {

    private int allNum;
    private int alreadyNum;
    private boolean isReceive;

    public int getAllNum() {
        return allNum;
    }

    public int getAlreadyNum() {
        return alreadyNum;
    }

    public boolean isIsReceive() {
        return isReceive;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setAlreadyNum(int alreadyNum) {
        this.alreadyNum = alreadyNum;
    }

    public void setIsReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

}
