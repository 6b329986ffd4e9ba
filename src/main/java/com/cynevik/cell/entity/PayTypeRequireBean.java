/*
 * Holds price and freight as strings plus a long countdown value, each set through its own setter.
 */
package com.cynevik.cell.entity;

public class PayTypeRequireBean {
    private String price;
    private long paymentCountdownTImeL;
    private String freight;

    /**
     * Price and freight map null to an empty string, so an unset bean gives "" for both and 0 for
     * the countdown.
     */
    public String getPrice() {
        return price == null ? "" : price;
    }

    public long getPaymentCountdownTImeL() {
        return paymentCountdownTImeL;
    }

    public String getFreight() {
        return freight == null ? "" : freight;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPaymentCountdownTImeL(long paymentCountdownTImeL) {
        this.paymentCountdownTImeL = paymentCountdownTImeL;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
