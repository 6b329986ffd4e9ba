/*
 * Holds one order line with its status, type, balance-payment window, delivery and countdown
 * times, and goods display data, as a leaf node of the adapter library's tree. The long time
 * fields and int status codes come back exactly as set, defaulting to 0, while the String getters
 * map null to "". No method compares the times, so whether a moment falls between
 * accountDueBeginTime and accountDueEndTime, or whether a countdown has run out, is worked out by
 * the code that reads them.
 */
package com.cynevik.cell.entity.section;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ItemNode2 extends BaseNode {
    /**
     * Begin and end are stored separately; nothing keeps begin at or before end.
     */
    private long accountDueBeginTime;//尾款支付开始时间
    private long accountDueEndTime;//尾款支付结束时间
    /**
     * A plain flag, not derived from the due times; an unset node reads false.
     */
    private boolean isPayBalance;
    private long deliveryTimeL;
    private int itemAmount;
    private int orderStatus;
    private int orderType;
    /**
     * Stored as given and never changes inside this object; any ticking countdown is driven by the
     * code that reads it.
     */
    private long paymentCountdownTImeL;
    private String goodsId;
    private String goodsName;
    private String gradeName;
    private String memberId;//会员id
    private String orderId;
    private String pic;
    private String price;
    private String skuName;


    /**
     * Returns 0 until set, which callers cannot tell apart from a real zero time.
     */
    public long getAccountDueBeginTime() {
        return accountDueBeginTime;
    }

    public long getAccountDueEndTime() {
        return accountDueEndTime;
    }

    public long getDeliveryTimeL() {
        return deliveryTimeL;
    }

    public String getGoodsId() {
        return goodsId == null ? "" :goodsId;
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

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getPaymentCountdownTImeL() {
        return paymentCountdownTImeL;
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

    public boolean isPayBalance() {
        return isPayBalance;
    }

    public void setAccountDueBeginTime(long accountDueBeginTime) {
        this.accountDueBeginTime = accountDueBeginTime;
    }

    public void setAccountDueEndTime(long accountDueEndTime) {
        this.accountDueEndTime = accountDueEndTime;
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayBalance(boolean payBalance) {
        isPayBalance = payBalance;
    }

    public void setPaymentCountdownTImeL(long paymentCountdownTImeL) {
        this.paymentCountdownTImeL = paymentCountdownTImeL;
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

    /**
     * Leaf node: the order line has no children in the tree.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
