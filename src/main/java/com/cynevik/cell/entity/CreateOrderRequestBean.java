/*
 * Carries an address id, a goods id, an int item amount and a remark. The three String getters
 * return an empty string for null, so a bean built without them yields empty strings. itemAmount
 * reads as 0 when it is never set.
 */
package com.cynevik.cell.entity;

public class CreateOrderRequestBean {
    private String addressId;
    private String goodsId;
    private int itemAmount;
    private String remark;

    public String getAddressId() {
        return addressId==null?"":addressId;
    }

    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
