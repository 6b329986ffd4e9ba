/*
 * Holds a shop id and a lastBasketTimeL string; both getters return an empty string instead of
 * null when the field is unset.
 */
package com.cynevik.cell.entity;

public class CartInfoRequestBean {
    private String lastBasketTimeL;
    private String shopId;

    public String getLastBasketTimeL() {
        return lastBasketTimeL == null ? "" : lastBasketTimeL;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public void setLastBasketTimeL(String lastBasketTimeL) {
        this.lastBasketTimeL = lastBasketTimeL;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
