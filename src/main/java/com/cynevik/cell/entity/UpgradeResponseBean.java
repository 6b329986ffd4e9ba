/*
 * Holds coinSurplus as a String and currentLevel as an int; the String getter maps null to an
 * empty string, and currentLevel reads 0 when never set.
 */
package com.cynevik.cell.entity;

public class UpgradeResponseBean {

    /**
     * coinSurplus : string
     * currentLevel : 0
     */

    private String coinSurplus;
    private int currentLevel;

    public String getCoinSurplus() {
        return coinSurplus==null?"":coinSurplus;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCoinSurplus(String coinSurplus) {
        this.coinSurplus = coinSurplus;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }
}
