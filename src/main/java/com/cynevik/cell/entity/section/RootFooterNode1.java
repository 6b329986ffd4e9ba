/*
 * Carries per-shop summary values (a fee, the chosen coupon, the coupon list, the shop's position,
 * an actual total and a count) as a leaf node of the adapter library's tree. All seven values
 * arrive through the single constructor, and each setter can replace one later.
 */
package com.cynevik.cell.entity.section;

import com.cynevik.cell.entity.CouponBean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class RootFooterNode1 extends BaseNode {
    private double fee;
    private String couponId;//优惠券id
    private CouponBean orderCoupon4GoodsVO;//订单的优惠券
    private List<CouponBean> coupon4GoodsVOList;//优惠券列表
    /**
     * Kept as given; the node does not look up or check this position against any list.
     */
    private int shopPosition;
    private String actualTotal;
    private int totalCount;


    public RootFooterNode1(double fee, String couponId, CouponBean orderCoupon4GoodsVO, List<CouponBean> coupon4GoodsVOList, int shopPosition, String actualTotal, int totalCount) {
        this.fee = fee;
        this.couponId = couponId;
        this.orderCoupon4GoodsVO = orderCoupon4GoodsVO;
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // through getCoupon4GoodsVOList.
        this.coupon4GoodsVOList = coupon4GoodsVOList;
        this.shopPosition = shopPosition;
        this.actualTotal = actualTotal;
        this.totalCount = totalCount;
    }

    public String getActualTotal() {
        return actualTotal == null ? "" : actualTotal;
    }

    public List<CouponBean> getCoupon4GoodsVOList() {
        // A null list yields a fresh empty ArrayList that is not stored, so adding to the result
        // changes nothing in this node until setCoupon4GoodsVOList is called.
        return coupon4GoodsVOList == null ? new ArrayList<>() : coupon4GoodsVOList;
    }

    public String getCouponId() {
        return couponId == null ? "" : couponId;
    }

    public double getFee() {
        return fee;
    }

    /**
     * Unlike the String getters, this one returns null when no coupon was given.
     */
    public CouponBean getOrderCoupon4GoodsVO() {
        return orderCoupon4GoodsVO;
    }

    public int getShopPosition() {
        return shopPosition;
    }

    public int getTotalCount() {
        return totalCount;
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

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setOrderCoupon4GoodsVO(CouponBean orderCoupon4GoodsVO) {
        this.orderCoupon4GoodsVO = orderCoupon4GoodsVO;
    }

    public void setShopPosition(int shopPosition) {
        this.shopPosition = shopPosition;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Leaf node: the coupon list is held as data, not as tree children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
