/*
 * Price breakdown returned for an order: freight, item count, and the original and actual totals.
 */
package com.cynevik.cell.entity;

public class RealPriceResponseBean {

    private double freight;//总运费
    private int itemAmount;//商品总数
    /**
     * itemPrice and originAmount are ints while freight and orderAmount are doubles. Mixing them
     * in Java arithmetic gives a double: for example, itemPrice 100 plus freight 5.5 gives 105.5.
     */
    private int itemPrice;//商品总原价
    private double orderAmount;//商品总实价
    private int originAmount;//原始订单

    public double getFreight() {
        return freight;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public int getOriginAmount() {
        return originAmount;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOriginAmount(int originAmount) {
        this.originAmount = originAmount;
    }
}
