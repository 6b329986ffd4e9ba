/*
 * Holds a list of order-id and trade-number pairs, modeled by the nested OrderBalanceBean, plus
 * deposit and balance payment flags and a reason string; the flags default to false.
 */
package com.cynevik.cell.entity;

import java.util.List;

public class PreSaleResponseBean {
    private List<OrderBalanceBean> orderBalance;
    private boolean isPayBalance;
    private boolean isPayDeposit;
    private String reason;

    /**
     * Returns the list as stored, so it is null when never set; among the outer getters only
     * getReason maps null to an empty string.
     */
    public List<OrderBalanceBean> getOrderBalance() {
        return orderBalance;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public boolean isIsPayBalance() {
        return isPayBalance;
    }

    public boolean isIsPayDeposit() {
        return isPayDeposit;
    }

    public void setIsPayBalance(boolean isPayBalance) {
        this.isPayBalance = isPayBalance;
    }

    public void setIsPayDeposit(boolean isPayDeposit) {
        this.isPayDeposit = isPayDeposit;
    }

    public void setOrderBalance(List<OrderBalanceBean> orderBalance) {
        this.orderBalance = orderBalance;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public static class OrderBalanceBean {
        private String orderId;
        private String tradeNo;

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        /**
         * Unlike getOrderId above, this returns null when the trade number was never set.
         */
        public String getTradeNo() {
            return tradeNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}
