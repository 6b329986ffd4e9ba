/*
 * Request for the real price of a goods item for a member, with an item count, an int order type
 * and a flag to check inventory. No getter here replaces null.
 */
package com.cynevik.cell.entity;

public class RealPriceRequestBean {

    private String goodsId;
    private int itemAmount;
    private String memberId;
    private int orderType;
    /**
     * A boolean, so it stays false until setCheckInventory(true) is called; its getter uses the is
     * prefix.
     */
    private boolean checkInventory;

    public String getGoodsId() {
        return goodsId;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getOrderType() {
        return orderType;
    }

    public boolean isCheckInventory() {
        return checkInventory;
    }

    public void setCheckInventory(boolean checkInventory) {
        this.checkInventory = checkInventory;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
