/*
 * Holds one order as a node in a tree for the BaseRecyclerViewAdapterHelper node adapter, with its
 * order item nodes as children and a RootFooterNode2 as its footer. The footer is copied from this
 * node's order, payment and shipping fields each time it is asked for. The shop fields and
 * exhibitionId stay only on this node. String getters return an empty string in place of null, and
 * numeric and boolean fields stay zero or false until set.
 */
package com.cynevik.cell.entity.section;

import com.chad.library.adapter.base.entity.node.NodeFooterImp;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import androidx.annotation.Nullable;

public class RootNode2 extends BaseExpandNode implements NodeFooterImp {
    /**
     * These are all copied into the footer except shopChannel, which is read only through its own
     * getter here.
     */
    private int canAfterSaleStatus, itemAmount, orderStatus, orderType, shipCount, shopChannel;
    /**
     * This node stores it only and passes it to the footer unchanged through
     * setPaymentCountdownTImeL; nothing here counts it down.
     */
    private long paymentCountdownTImeL;
    private String exhibitionId, orderAmount, shipChannel, shipPhone, shipSn, shopId, tradeNo;

    private List<BaseNode> orderItemDtos;
    /**
     * pic and goodsName are not shown by this node's own getters alone; they are also copied into
     * the footer.
     */
    private String orderId, pic, goodsName, shopName, shopLogo;
    private boolean isPayBalance;

    public int getCanAfterSaleStatus() {
        return canAfterSaleStatus;
    }

    @Override
    @Nullable
    public List<BaseNode> getChildNode() {
        // Returned as stored and may be null; the same reference is also passed to the footer's
        // setOrderItemDtos.
        return orderItemDtos;
    }

    public String getExhibitionId() {
        return exhibitionId == null ? "" : exhibitionId;
    }

    @Override
    @Nullable
    public BaseNode getFooterNode() {
        // orderStatus goes through the constructor and every other value through a setter. Raw
        // fields are passed, so null Strings reach the footer as null, not as the empty strings
        // the getters here return.
        RootFooterNode2 node = new RootFooterNode2(orderStatus);
        node.setGoodsName(goodsName);
        node.setPic(pic);
        node.setOrderType(orderType);
        node.setOrderId(orderId);
        node.setOrderAmount(orderAmount);
        node.setCanAfterSaleStatus(canAfterSaleStatus);
        node.setPayBalance(isPayBalance);
        node.setItemAmount(itemAmount);
        node.setTradeNo(tradeNo);
        node.setPaymentCountdownTImeL(paymentCountdownTImeL);
        node.setShipCount(shipCount);
        node.setShipChannel(shipChannel);
        node.setShipSn(shipSn);
        node.setShipPhone(shipPhone);
        node.setOrderItemDtos(orderItemDtos);
        // A fresh footer is returned on each call, so set calls made on this node later are seen
        // only by footers built after them.
        return node;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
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

    public int getShopChannel() {
        return shopChannel;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public String getShopLogo() {
        return shopLogo == null ? "" : shopLogo;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public String getTradeNo() {
        return tradeNo == null ? "" : tradeNo;
    }

    /**
     * The getter is named after the field, but the setter is setPayBalance; the footer receives
     * the value through its own setPayBalance.
     */
    public boolean isPayBalance() {
        return isPayBalance;
    }

    public void setCanAfterSaleStatus(int canAfterSaleStatus) {
        this.canAfterSaleStatus = canAfterSaleStatus;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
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
}
