/*
 * Carries one order detail as read-only data on three levels: the order fields, a list of its
 * goods items and, when present, the refund block. Money values come in mixed forms: orderAmount,
 * originAmount and the order transFee are strings, while couponDiscount and each item's transFee
 * are doubles, so a caller must parse or format before comparing them. Counts and status codes are
 * ints and most times are strings, except the long countdown and apply-time fields.
 */
package com.cynevik.cell.entity;

import java.util.List;

/**
 * Detail of an order with its goods items and, after a refund request, the refund data.
 */
public class OrderDetailNewResponseBean {
    private String orderId;
    private String tradeNo;
    private int orderType;
    private int orderStatus;
    private String textTip;
    private String payPlatform;
    private String createTime;
    private String payTime;
    /**
     * A long, so large values do not overflow an int; it reads as 0 when unset.
     */
    private long paymentCountdownTImeL;
    private String shopId;
    private String shopName;
    private String shopLogo;
    private int shopChannel;
    private String exhibitionId;
    /**
     * Order-level count as an int, while the amounts below are strings.
     */
    private int itemAmount;
    private String orderAmount;
    private String originAmount;
    /**
     * A double, so a decimal discount may not be exact; format it before showing it beside the
     * string amounts.
     */
    private double couponDiscount;
    private String transFee;
    private String shipChannel;
    private String shipSn;
    /**
     * An int that reads as 0 when unset.
     */
    private int shipCount;
    private AddressListBean addressResultVo;
    /**
     * May be null; the getter returns this same list, so a change made by a caller shows up in
     * this bean.
     */
    private List<OrderItemDtosBean> orderItemDtos;
    /**
     * Null unless a value was set, so callers check it before reading any refund field.
     */
    private AfterSaleVoBean afterSaleVo;

    public AddressListBean getAddressResultVo() {
        return addressResultVo;
    }

    public AfterSaleVoBean getAfterSaleVo() {
        return afterSaleVo;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<OrderItemDtosBean> getOrderItemDtos() {
        return orderItemDtos;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public long getPaymentCountdownTImeL() {
        return paymentCountdownTImeL;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShipChannel() {
        return shipChannel;
    }

    public int getShipCount() {
        return shipCount;
    }

    public String getShipSn() {
        return shipSn;
    }

    public int getShopChannel() {
        return shopChannel;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTextTip() {
        return textTip;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getTransFee() {
        return transFee;
    }

    /**
     * One goods item of the order; freightTemplateId -1 means no valid freight.
     */
    public static class OrderItemDtosBean {
        private String goodsId;
        private String goodsName;
        private String gradeName;
        private String pic;
        private String price;
        private String skuName;
        /**
         * Per-item count, separate from the order-level itemAmount.
         */
        private int itemAmount;
        private int freightTemplateId;
        /**
         * Item freight as a double, whereas the order-level transFee is a String.
         */
        private double transFee;
        private int goodsActivityCode;
        /**
         * Item-level orderType and exhibitionId share names with order fields but are separate
         * values, so the two levels can hold different data.
         */
        private int orderType;
        private String exhibitionId;
        private String businessId;

        public String getBusinessId() {
            return businessId;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public int getFreightTemplateId() {
            return freightTemplateId;
        }

        public int getGoodsActivityCode() {
            return goodsActivityCode;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public int getItemAmount() {
            return itemAmount;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getSkuName() {
            return skuName;
        }

        public double getTransFee() {
            return transFee;
        }
    }

    /**
     * Refund request of the order.
     */
    public static class AfterSaleVoBean {
        private String refundAmount;
        private String reason;
        private String comment;
        /**
         * The two refusal texts are separate strings and either may be null.
         */
        private String refundRefuseReason;
        private String rejectionComment;
        /**
         * A long, unlike the string times of the order, and 0 when unset.
         */
        private long applyTime;
        /**
         * Refund processing countdown as a long, 0 when unset.
         */
        private long countDown2ProcessRefund;

        public long getApplyTime() {
            return applyTime;
        }

        public String getComment() {
            return comment;
        }

        public long getCountDown2ProcessRefund() {
            return countDown2ProcessRefund;
        }

        public String getReason() {
            return reason;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getRefundRefuseReason() {
            return refundRefuseReason;
        }

        public String getRejectionComment() {
            return rejectionComment;
        }
    }
}
