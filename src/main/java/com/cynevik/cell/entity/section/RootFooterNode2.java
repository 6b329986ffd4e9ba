/*
 * Carries order-level data (status, type, amount, payment countdown, shipping details, trade
 * number, after-sale status, counts and a list of the order's item nodes) as a leaf node of the
 * adapter library's tree. The only constructor takes orderStatus, so every instance starts with a
 * status and gets the rest through setters. Although it holds item nodes in orderItemDtos,
 * getChildNode returns null, so the tree does not expand those items under this node; they are
 * reached only through getOrderItemDtos.
 */
package com.cynevik.cell.entity.section;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RootFooterNode2 extends BaseNode {
    private String goodsName;
    private String orderId;
    private long paymentCountdownTImeL;
    private int orderStatus;
    private int orderType;
    private String orderAmount;
    private String pic;
    private boolean isPayBalance;
    private String shipChannel;
    private String shipPhone;
    private String shipSn;
    private String tradeNo;
    /**
     * canAfterSaleStatus, shipCount and itemAmount are ints stored as given; no method here
     * derives them from orderItemDtos.
     */
    private int canAfterSaleStatus;
    private int itemAmount;
    private int shipCount;
    /**
     * Kept by reference as set; its size is not tied to itemAmount.
     */
    private List<BaseNode> orderItemDtos;

    public int getCanAfterSaleStatus() {
        return canAfterSaleStatus;
    }

    public String getGoodsName() {
        return goodsName == null ?"" : goodsName;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public String getOrderAmount() {
        return orderAmount == null ? "" : orderAmount;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public List<BaseNode> getOrderItemDtos() {
        // A null list yields a fresh empty ArrayList that is not stored, so items added to the
        // returned list are not kept; setOrderItemDtos must be used to attach a list.
        return orderItemDtos == null ?  new ArrayList<>() : orderItemDtos;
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

    public String getTradeNo() {
        return tradeNo == null ? "" : tradeNo;
    }

    public boolean isPayBalance() {
        return isPayBalance;
    }

    public void setCanAfterSaleStatus(int canAfterSaleStatus) {
        this.canAfterSaleStatus = canAfterSaleStatus;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemDtos(List<BaseNode> orderItemDtos) {
        this.orderItemDtos = orderItemDtos;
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

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Example: new RootFooterNode2(3) reads back getOrderStatus() as 3, an empty order id and an
     * empty item list until setters run.
     */
    public RootFooterNode2(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Leaf node even when orderItemDtos holds items, so those items stay out of the tree
     * structure.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
