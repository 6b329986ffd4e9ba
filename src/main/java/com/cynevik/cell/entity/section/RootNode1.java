/*
 * Holds one shop's group as a node in a tree for the BaseRecyclerViewAdapterHelper node adapter.
 * The goods items become its children, and a RootFooterNode1 is built as its footer from the
 * shop's fee, coupon and total fields. Most String getters and the coupon list getter give empty
 * values in place of null. The child list, the order coupon and the footer inputs are handed on
 * exactly as stored.
 */
package com.cynevik.cell.entity.section;

import com.cynevik.cell.entity.CouponBean;

import com.chad.library.adapter.base.entity.node.NodeFooterImp;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public class RootNode1 extends BaseExpandNode implements NodeFooterImp {

    private String couponId, actualTotal, shopName, shopId, shopLogo;
    private int shopPosition, totalCount;
    private double transFee;

    private List<CouponBean> coupon4GoodsVOList;
    private List<BaseNode> goodsCartItemDto;
    private CouponBean orderCoupon4GoodsVO;

    public String getActualTotal() {
        return actualTotal == null ? "" : actualTotal;
    }

    @Override
    @Nullable
    public List<BaseNode> getChildNode() {
        // Returned as stored, so this is null until setGoodsCartItemDto is called.
        return goodsCartItemDto;
    }

    public List<CouponBean> getCoupon4GoodsVOList() {
        // The empty list made for null is not kept in the field, so items added to it are lost and
        // the next call returns another new list.
        return coupon4GoodsVOList == null ? new ArrayList<>() : coupon4GoodsVOList;
    }

    public String getCouponId() {
        return couponId == null ? "" : couponId;
    }

    @Override
    @Nullable
    public BaseNode getFooterNode() {
        // A new footer is built on each call from the raw fields, not the getters, so a null
        // couponId, coupon list or actualTotal reaches RootFooterNode1 as null. Set calls made
        // afterwards on this node do not reach a footer that was already returned.
        return new RootFooterNode1(transFee, couponId, orderCoupon4GoodsVO, coupon4GoodsVOList, shopPosition, actualTotal, totalCount);
    }

    public CouponBean getOrderCoupon4GoodsVO() {
        return orderCoupon4GoodsVO;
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

    public int getShopPosition() {
        return shopPosition;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTransFee() {
        return transFee;
    }

    public void setActualTotal(String actualTotal) {
        this.actualTotal = actualTotal;
    }

    public void setCoupon4GoodsVOList(List<CouponBean> coupon4GoodsVOList) {
        this.coupon4GoodsVOList = coupon4GoodsVOList;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setGoodsCartItemDto(List<BaseNode> goodsCartItemDto) {
        this.goodsCartItemDto = goodsCartItemDto;
    }

    public void setOrderCoupon4GoodsVO(CouponBean orderCoupon4GoodsVO) {
        this.orderCoupon4GoodsVO = orderCoupon4GoodsVO;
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

    public void setShopPosition(int shopPosition) {
        this.shopPosition = shopPosition;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTransFee(double transFee) {
        this.transFee = transFee;
    }
}
