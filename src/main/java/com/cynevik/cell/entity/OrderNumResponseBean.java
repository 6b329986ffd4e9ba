/*
 * Holds nine int order counters with plain getters and setters; nothing here computes, sums or
 * checks them.
 */
package com.cynevik.cell.entity;

public class OrderNumResponseBean {

    /**
     * Each counter is a primitive int, so one never set reads back as 0. The class checks no
     * relation between counters; for example, allCount is not compared with the counts under other
     * names.
     */
    private int allCount;
    private int allLuckDrawInfo;
    private int notPayCount;
    private int notTakeDelivery;
    private int preSaleCount;
    private int waitShipCount;
    private int preSaleNotPayCount;
    private int preSaleWaitShipCount;
    private int shippedCount;

    public int getAllCount() {
        return allCount;
    }

    public int getAllLuckDrawInfo() {
        return allLuckDrawInfo;
    }

    public int getNotPayCount() {
        return notPayCount;
    }

    public int getNotTakeDelivery() {
        return notTakeDelivery;
    }

    public int getPreSaleCount() {
        return preSaleCount;
    }

    public int getPreSaleNotPayCount() {
        return preSaleNotPayCount;
    }

    public int getPreSaleWaitShipCount() {
        return preSaleWaitShipCount;
    }

    public int getShippedCount() {
        return shippedCount;
    }

    public int getWaitShipCount() {
        return waitShipCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setAllLuckDrawInfo(int allLuckDrawInfo) {
        this.allLuckDrawInfo = allLuckDrawInfo;
    }

    public void setNotPayCount(int notPayCount) {
        this.notPayCount = notPayCount;
    }

    public void setNotTakeDelivery(int notTakeDelivery) {
        this.notTakeDelivery = notTakeDelivery;
    }

    public void setPreSaleCount(int preSaleCount) {
        this.preSaleCount = preSaleCount;
    }

    public void setPreSaleNotPayCount(int preSaleNotPayCount) {
        this.preSaleNotPayCount = preSaleNotPayCount;
    }

    public void setPreSaleWaitShipCount(int preSaleWaitShipCount) {
        this.preSaleWaitShipCount = preSaleWaitShipCount;
    }

    public void setShippedCount(int shippedCount) {
        this.shippedCount = shippedCount;
    }

    public void setWaitShipCount(int waitShipCount) {
        this.waitShipCount = waitShipCount;
    }
}
