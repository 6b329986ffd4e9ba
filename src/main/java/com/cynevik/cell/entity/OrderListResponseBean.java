/*
 * Holds one entry of an order list, with its line items in a list of OrderItemDtosBean. For Gson,
 * JSON keys match field names except shipPhone, which the annotation binds to the key "phone".
 * Getters mostly return fields as stored; some String getters, and every String getter of the
 * nested item class, turn null into "". Several fields share names with the detail bean but not
 * types: orderId is a String, payTime a long and paymentCountdownTImeL an int here.
 */
package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListResponseBean {

    private long nowDateTimeL;
    private int shopChannel;
    private String payPlatform;
    /**
     * Null when never set; getOrderItemDtos returns it without a guard, unlike many String
     * getters, so callers check it before iterating.
     */
    private List<OrderItemDtosBean> orderItemDtos;
    /**
     * Declared int, so it holds values only up to Integer.MAX_VALUE (2147483647); the detail bean
     * stores the same-named field as a long.
     */
    private int paymentCountdownTImeL;
    private String shopLogo;
    private String exhibitionId;
    private String tradeNo;
    private int orderType;
    private String shipSn;
    /**
     * A millisecond timestamp, so a long like nowDateTimeL.
     */
    private long paymentEndTimeL;
    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: a String, a Double for any
     * number, a Boolean, a List, a map for an object, or null. Callers must check the runtime type
     * before using it.
     */
    private Object remark;
    private boolean needPay;
    /**
     * Gson binds this field under the key "isPayBalance", taken from the field name, whatever the
     * isIsPayBalance and setIsPayBalance accessors are called.
     */
    private boolean isPayBalance;
    private int shipCount;
    private int payStatus;
    private int orderStatus;
    /**
     * A String here, mapped to "" when null by its getter, while the detail bean stores orderId as
     * an int.
     */
    private String orderId;
    /**
     * A long here, unlike the detail bean, where payTime is a String.
     */
    private long payTime;
    private String shopName;
    private int canAfterSaleStatus;
    private int itemAmount;
    private String shipChannel;
    private String shopId;
    private String orderAmount;
    /**
     * Gson reads and writes this field under the JSON key "phone". Renaming the field keeps that
     * mapping, but changing the annotation value moves it to another key.
     */
    @SerializedName(value = "phone")
    private String shipPhone;

    public int getCanAfterSaleStatus() {
        return canAfterSaleStatus;
    }

    public String getExhibitionId() {
        return exhibitionId == null ? "" : exhibitionId;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public long getNowDateTimeL() {
        return nowDateTimeL;
    }

    public String getOrderAmount() {
        return orderAmount == null ? "" : orderAmount;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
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

    /**
     * Returns the field as stored, so it can be null; getShopLogo, getShopName and getTradeNo
     * behave the same, unlike getShopId and getShipSn, which map null to "".
     */
    public String getPayPlatform() {
        return payPlatform;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getPaymentCountdownTImeL() {
        return paymentCountdownTImeL;
    }

    public long getPaymentEndTimeL() {
        return paymentEndTimeL;
    }

    public Object getRemark() {
        return remark;
    }

    public String getShipChannel() {
        return shipChannel == null ? "" : shipChannel;
    }

    public int getShipCount() {
        return shipCount;
    }

    public String getShipPhone() {
        return shipPhone == null ? "" : shipPhone;
    }

    public String getShipSn() {
        return shipSn == null ? "" : shipSn;
    }

    public int getShopChannel() {
        return shopChannel;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public boolean isIsPayBalance() {
        return isPayBalance;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setCanAfterSaleStatus(int canAfterSaleStatus) {
        this.canAfterSaleStatus = canAfterSaleStatus;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setIsPayBalance(boolean isPayBalance) {
        this.isPayBalance = isPayBalance;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setNowDateTimeL(long nowDateTimeL) {
        this.nowDateTimeL = nowDateTimeL;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemDtos(List<OrderItemDtosBean> orderItemDtos) {
        this.orderItemDtos = orderItemDtos;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPaymentCountdownTImeL(int paymentCountdownTImeL) {
        this.paymentCountdownTImeL = paymentCountdownTImeL;
    }

    public void setPaymentEndTimeL(long paymentEndTimeL) {
        this.paymentEndTimeL = paymentEndTimeL;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setShipChannel(String shipChannel) {
        this.shipChannel = shipChannel;
    }

    public void setShipCount(int shipCount) {
        this.shipCount = shipCount;
    }

    public void setShipPhone(String shipPhone) {
        this.shipPhone = shipPhone;
    }

    public void setShipSn(String shipSn) {
        this.shipSn = shipSn;
    }

    public void setShopChannel(int shopChannel) {
        this.shopChannel = shopChannel;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * One line item of an order-list entry. Every String getter here maps null to "", and the long
     * fields read 0 when unset.
     */
    public static class OrderItemDtosBean {

        private long accountDueBeginTime;
        private long accountDueEndTime;
        private String goodsName;
        private String gradeName;
        private int itemAmount;
        private String memberId;
        private String pic;
        /**
         * The price is kept as text; getPrice gives "" rather than null, so code that parses it
         * into a number must handle that case.
         */
        private String price;
        private String goodsId;
        /**
         * The delivery time is held twice, as text here and as a long in deliveryTimeL; each
         * setter writes only its own field, so the two can disagree.
         */
        private String deliveryTime;
        private String skuName;
        private long deliveryTimeL;

        public long getAccountDueBeginTime() {
            return accountDueBeginTime;
        }

        public long getAccountDueEndTime() {
            return accountDueEndTime;
        }

        public String getDeliveryTime() {
            return deliveryTime == null ? "" : deliveryTime;
        }

        public long getDeliveryTimeL() {
            return deliveryTimeL;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getGradeName() {
            return gradeName == null ? "" : gradeName;
        }

        public int getItemAmount() {
            return itemAmount;
        }

        public String getMemberId() {
            return memberId == null ? "" : memberId;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getSkuName() {
            return skuName == null ? "" : skuName;
        }

        public void setAccountDueBeginTime(long accountDueBeginTime) {
            this.accountDueBeginTime = accountDueBeginTime;
        }

        public void setAccountDueEndTime(long accountDueEndTime) {
            this.accountDueEndTime = accountDueEndTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setDeliveryTimeL(long deliveryTimeL) {
            this.deliveryTimeL = deliveryTimeL;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setItemAmount(int itemAmount) {
            this.itemAmount = itemAmount;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }
    }
}
