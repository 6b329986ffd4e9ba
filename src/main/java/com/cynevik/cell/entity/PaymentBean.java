/*
 * Tags an order-data string with a type drawn from six declared constants; both getters turn null
 * into an empty string.
 */
package com.cynevik.cell.entity;

public class PaymentBean {
    public static final String GOODS_COMMON = "goods_common";
    public static final String GOODS_PRE_SELL_DEPOSIT = "goods_pre_sell_deposit";
    public static final String GOODS_PRE_SELL_BALANCE = "goods_pre_sell_balance";
    public static final String PICK_UP_GOODS = "pick_up_goods";
    public static final String MALL_DETAIL = "mall_detail";
    public static final String CELL_REWARD = "cell_reward";

    /**
     * Because null becomes "", a comparison such as getType().equals(GOODS_COMMON) on a fresh bean
     * is false rather than throwing.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    private String type;

    public String getOrderJson() {
        return orderJson == null ? "" : orderJson;
    }

    private String orderJson;

    public void setOrderJson(String orderJson) {
        this.orderJson = orderJson;
    }

    public void setType(String type) {
        this.type = type;
    }
}
