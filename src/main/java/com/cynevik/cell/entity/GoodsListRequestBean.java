/*
 * Extends ListRequestBean with a shop id, read back as an empty string while null.
 */
package com.cynevik.cell.entity;

public class GoodsListRequestBean extends ListRequestBean {
    private String shopId;

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
