/*
 * Carries a list of basket ids and an int goods activity code. getBasketIds returns a fresh empty
 * list when unset, and adds to that list are not stored.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class CartCouponRequestBean {
    private List<String> basketIds;
    private int goodsActivityCode;

    public List<String> getBasketIds() {
        return basketIds == null ? new ArrayList<>() : basketIds;
    }

    public int getGoodsActivityCode() {
        return goodsActivityCode;
    }

    public void setBasketIds(List<String> basketIds) {
        this.basketIds = basketIds;
    }

    public void setGoodsActivityCode(int goodsActivityCode) {
        this.goodsActivityCode = goodsActivityCode;
    }
}
