/*
 * Holds a balance-payment response: a trade number, the freight, balance and order amounts, and a
 * reason text as Strings, plus two booleans. The String getters map null to an empty string. Both
 * booleans read false until set.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: GoodsBalanceResponseBean
 * @Package: com.cynevik.cell.entity
 * @Description: 商品尾款补款响应实体类
 */
public class GoodsBalanceResponseBean {

    /**
     * balanceTradeNo : 交易号
     * freightPrice : 运费
     * goodsBalanceAmount : 尾款金额
     * needPay : false
     * orderAmount : 订单金额
     * payBalance : false
     * reason : 尾款条件: 1、支付意向金72小时内；2、意向金时间截止当天12:00开始支付尾款 满足以上条件才能支付
     */

    private String balanceTradeNo;
    /**
     * The amounts stay as Strings with no parsing. A caller doing arithmetic must convert them
     * itself and handle the "" returned for an unset value.
     */
    private String freightPrice;
    private String goodsBalanceAmount;
    private boolean needPay;
    private String orderAmount;
    /**
     * The field is named isPayBalance, but its accessors are isPayBalance() and setPayBalance().
     * By JavaBean naming the property is therefore payBalance, which matches the key shown in the
     * class comment.
     */
    private boolean isPayBalance;
    private String reason;

    public String getBalanceTradeNo() {
        return balanceTradeNo == null ? "" : balanceTradeNo;
    }

    public String getFreightPrice() {
        return freightPrice == null ? "" : freightPrice;
    }

    public String getGoodsBalanceAmount() {
        return goodsBalanceAmount == null ? "" : goodsBalanceAmount;
    }

    public String getOrderAmount() {
        return orderAmount == null ? "" : orderAmount;
    }

    public String getReason() {
        return reason ==  null ? "" : reason;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public boolean isPayBalance() {
        return isPayBalance;
    }

    public void setBalanceTradeNo(String balanceTradeNo) {
        this.balanceTradeNo = balanceTradeNo;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setGoodsBalanceAmount(String goodsBalanceAmount) {
        this.goodsBalanceAmount = goodsBalanceAmount;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayBalance(boolean payBalance) {
        // No "this." is needed because the parameter name payBalance differs from the field name
        // isPayBalance.
        isPayBalance = payBalance;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
