/*
 * Holds five string fields, each getter turning null into an empty string so callers never get
 * null back from it.
 */
package com.cynevik.cell.entity;

public class ApplyRefundRequestBean {
    private String comment;
    private String orderType;
    /**
     * pictures is one String, not a list, so several values would have to be packed into it by the
     * caller; the bean neither splits nor checks it.
     */
    private String pictures;
    private String reasonCode;
    private String tradeNo;

    public String getComment() {
        return null == comment ? "" : comment;
    }

    public String getOrderType() {
        return null == orderType ? "" : orderType;
    }

    public String getPictures() {
        return null == pictures ? "" : pictures;
    }

    public String getReasonCode() {
        return null == reasonCode ? "" : reasonCode;
    }

    public String getTradeNo() {
        return null == tradeNo ? "" : tradeNo;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

}
