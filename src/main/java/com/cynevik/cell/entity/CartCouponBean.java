/*
 * Holds a cart coupon result: four scalar totals (count, countDiscountAmount, totalMoney,
 * finalMoney) and two nested lists, one of Coupon4GoodsVOListBean entries and one of
 * GoodsCartItemDtoBean entries. The types have no logic beyond getters and setters. Nothing here
 * derives finalMoney from totalMoney or countDiscountAmount, or checks that they agree, so
 * whatever fills the bean decides how they relate. Some getters turn a null field into an empty
 * list or empty string so readers can iterate or print without null checks, while the rest return
 * the field exactly as stored. Both nested classes are static, so their instances exist without a
 * parent CartCouponBean.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one is used: every number starts
 * at 0 and both lists start null until their setters run.
 */
public class CartCouponBean {
    /**
     * A primitive int, so an unset count reads 0 and cannot be told apart from a count that was
     * really set to 0.
     */
    private int count;
    /**
     * The double totals are stored independently; setting one never updates another, so a caller
     * that changes countDiscountAmount must also set finalMoney itself if the two are to stay
     * consistent.
     */
    private double countDiscountAmount;
    /**
     * May stay null; read it through getCoupon4GoodsVOList, which hides the null from callers.
     */
    private List<Coupon4GoodsVOListBean> coupon4GoodsVOList;
    private double finalMoney;
    private List<GoodsCartItemDtoBean> goodsCartItemDto;
    private double totalMoney;

    public int getCount() {
        return count;
    }

    public double getCountDiscountAmount() {
        return countDiscountAmount;
    }

    public List<Coupon4GoodsVOListBean> getCoupon4GoodsVOList() {
        // When the field is null, this returns a new empty ArrayList on every call, and that list
        // is never stored back, so anything a caller adds to it is lost. Once the setter has run,
        // the stored list itself is returned without copying, so a caller's edits change this
        // bean's contents.
        return coupon4GoodsVOList == null ? new ArrayList<>() : coupon4GoodsVOList;
    }

    public double getFinalMoney() {
        return finalMoney;
    }

    public List<GoodsCartItemDtoBean> getGoodsCartItemDto() {
        // Follows the same rule as getCoupon4GoodsVOList: an unset field yields a fresh throwaway
        // empty list, and a set field yields the stored list itself.
        return goodsCartItemDto == null ? new ArrayList<>() : goodsCartItemDto;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountDiscountAmount(double countDiscountAmount) {
        this.countDiscountAmount = countDiscountAmount;
    }

    public void setCoupon4GoodsVOList(List<Coupon4GoodsVOListBean> coupon4GoodsVOList) {
        // Stores the reference as given, null included; after a null, the getter falls back to
        // returning empty lists again.
        this.coupon4GoodsVOList = coupon4GoodsVOList;
    }

    public void setFinalMoney(double finalMoney) {
        this.finalMoney = finalMoney;
    }

    public void setGoodsCartItemDto(List<GoodsCartItemDtoBean> goodsCartItemDto) {
        // The list is kept by reference, so later changes the caller makes to it show up through
        // getGoodsCartItemDto.
        this.goodsCartItemDto = goodsCartItemDto;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Most fields are typed Object, so each getter hands back exactly the object that was set, and
     * code that treats a value such as couponAmount as a number must check its runtime type before
     * casting. couponName and id are the only String fields, and their getters are the only ones
     * here that replace null.
     */
    public static class Coupon4GoodsVOListBean {
        private Object code;
        private Object couponAmount;
        private String couponName;
        private Object couponType;
        private Object createTime;
        private Object createUser;
        private Object days;
        private Object deleted;
        private Object descr;
        private Object discount;
        private Object discountAmount;
        private Object expirePushDays;
        private String id;
        private Object maxDiscAmount;
        private Object minOrderAmount;
        private Object publishCount;
        private Object receiveCount;
        private Object receiveType;
        /**
         * The only primitive field in this type, so it reads false until set. Its getter is
         * isReceived, following the JavaBeans form for boolean properties.
         */
        private boolean received;
        private Object releaseEndTime;
        private Object releaseStartTime;
        private Object sourceType;
        private Object status;
        private Object updateTime;
        private Object useEndTime;
        private Object useInstructions;
        private Object useRange;
        private Object useRangeValue;
        private Object useStartTime;
        private Object useTimeType;

        public Object getCode() {
            return code;
        }

        public Object getCouponAmount() {
            return couponAmount;
        }

        public String getCouponName() {
            // Returns an empty string for a null name, so callers can display or compare it
            // without a null check; a name that was never set and one set to empty look the same
            // here.
            return couponName == null ? "" : couponName;
        }

        public Object getCouponType() {
            return couponType;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public Object getDays() {
            return days;
        }

        public Object getDeleted() {
            return deleted;
        }

        public Object getDescr() {
            return descr;
        }

        public Object getDiscount() {
            return discount;
        }

        public Object getDiscountAmount() {
            return discountAmount;
        }

        public Object getExpirePushDays() {
            return expirePushDays;
        }

        public String getId() {
            // Uses the same null-to-empty rule as getCouponName, so a coupon whose id was never
            // set cannot be told apart from one whose id was set to empty.
            return id == null ? "" : id;
        }

        public Object getMaxDiscAmount() {
            return maxDiscAmount;
        }

        public Object getMinOrderAmount() {
            return minOrderAmount;
        }

        public Object getPublishCount() {
            return publishCount;
        }

        public Object getReceiveCount() {
            return receiveCount;
        }

        public Object getReceiveType() {
            return receiveType;
        }

        public Object getReleaseEndTime() {
            return releaseEndTime;
        }

        public Object getReleaseStartTime() {
            return releaseStartTime;
        }

        public Object getSourceType() {
            return sourceType;
        }

        public Object getStatus() {
            return status;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getUseEndTime() {
            return useEndTime;
        }

        public Object getUseInstructions() {
            return useInstructions;
        }

        public Object getUseRange() {
            return useRange;
        }

        public Object getUseRangeValue() {
            return useRangeValue;
        }

        public Object getUseStartTime() {
            return useStartTime;
        }

        public Object getUseTimeType() {
            return useTimeType;
        }

        public boolean isReceived() {
            return received;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setCouponAmount(Object couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(Object couponType) {
            this.couponType = couponType;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public void setDays(Object days) {
            this.days = days;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        public void setDescr(Object descr) {
            this.descr = descr;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public void setDiscountAmount(Object discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setExpirePushDays(Object expirePushDays) {
            this.expirePushDays = expirePushDays;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaxDiscAmount(Object maxDiscAmount) {
            this.maxDiscAmount = maxDiscAmount;
        }

        public void setMinOrderAmount(Object minOrderAmount) {
            this.minOrderAmount = minOrderAmount;
        }

        public void setPublishCount(Object publishCount) {
            this.publishCount = publishCount;
        }

        public void setReceiveCount(Object receiveCount) {
            this.receiveCount = receiveCount;
        }

        public void setReceiveType(Object receiveType) {
            this.receiveType = receiveType;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }

        public void setReleaseEndTime(Object releaseEndTime) {
            this.releaseEndTime = releaseEndTime;
        }

        public void setReleaseStartTime(Object releaseStartTime) {
            this.releaseStartTime = releaseStartTime;
        }

        public void setSourceType(Object sourceType) {
            this.sourceType = sourceType;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUseEndTime(Object useEndTime) {
            this.useEndTime = useEndTime;
        }

        public void setUseInstructions(Object useInstructions) {
            this.useInstructions = useInstructions;
        }

        public void setUseRange(Object useRange) {
            this.useRange = useRange;
        }

        public void setUseRangeValue(Object useRangeValue) {
            this.useRangeValue = useRangeValue;
        }

        public void setUseStartTime(Object useStartTime) {
            this.useStartTime = useStartTime;
        }

        public void setUseTimeType(Object useTimeType) {
            this.useTimeType = useTimeType;
        }
    }

    /**
     * This type differs from CartResponseBean.GoodsCartItemDtoBean despite the shared simple name.
     * Here goodsId, goodsName, price, skuId and the stock fields are Object rather than String or
     * int, so an instance of one cannot be assigned to the other, and code using both must qualify
     * the name.
     */
    public static class GoodsCartItemDtoBean {
        private Object activityCode;
        private String basketId;
        private Object basketTime;
        /**
         * The fields isCondition and isHaveAvailable are reached through
         * isCondition()/setCondition and isHaveAvailable()/setHaveAvailable. Under the JavaBeans
         * convention, their property names are therefore condition and haveAvailable, not the
         * field names.
         */
        private boolean isCondition;
        private String discountDesc;
        /**
         * discountSalePrice and itemAmount are primitives that read 0 until set, whereas price and
         * goodsTotalAmount are Object and read null until set.
         */
        private double discountSalePrice;
        private Object exhibitionId;
        private Object goodsActivityCode;
        private Object goodsId;
        private Object goodsIdStr;
        private Object goodsName;
        /**
         * An int here, but a String in the CartResponseBean item type, so values copied between
         * the two need converting.
         */
        private int goodsOptional;
        private Object goodsStock;
        private Object goodsTotalAmount;
        private boolean isHaveAvailable;
        private int itemAmount;
        private Object maxCondition;
        private String pic;
        private Object price;
        private Object remark;
        private Object shopChannel;
        private Object shopId;
        private Object shopIdStr;
        private String shopLogo;
        private Object shopName;
        private Object skuId;
        private Object skuName;
        private Object skuStock;

        public Object getActivityCode() {
            return activityCode;
        }

        public String getBasketId() {
            // Returns an empty string for a null basket id; getDiscountDesc and getPic apply the
            // same rule, and every other getter in this type returns the field unchanged.
            return basketId == null ? "" : basketId;
        }

        public Object getBasketTime() {
            return basketTime;
        }

        public String getDiscountDesc() {
            return discountDesc == null ? "" : discountDesc;
        }

        public double getDiscountSalePrice() {
            return discountSalePrice;
        }

        public Object getExhibitionId() {
            return exhibitionId;
        }

        public Object getGoodsActivityCode() {
            return goodsActivityCode;
        }

        public Object getGoodsId() {
            return goodsId;
        }

        public Object getGoodsIdStr() {
            return goodsIdStr;
        }

        public Object getGoodsName() {
            return goodsName;
        }

        public int getGoodsOptional() {
            return goodsOptional;
        }

        public Object getGoodsStock() {
            return goodsStock;
        }

        public Object getGoodsTotalAmount() {
            return goodsTotalAmount;
        }

        public int getItemAmount() {
            return itemAmount;
        }

        public Object getMaxCondition() {
            return maxCondition;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public Object getPrice() {
            return price;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getShopChannel() {
            return shopChannel;
        }

        public Object getShopId() {
            return shopId;
        }

        public Object getShopIdStr() {
            return shopIdStr;
        }

        public String getShopLogo() {
            // Unlike getPic and getBasketId, this getter has no fallback, so it can return null.
            // The CartResponseBean item type's getShopLogo returns an empty string instead.
            return shopLogo;
        }

        public Object getShopName() {
            return shopName;
        }

        public Object getSkuId() {
            return skuId;
        }

        public Object getSkuName() {
            return skuName;
        }

        public Object getSkuStock() {
            return skuStock;
        }

        public boolean isCondition() {
            return isCondition;
        }

        public boolean isHaveAvailable() {
            return isHaveAvailable;
        }

        public void setActivityCode(Object activityCode) {
            this.activityCode = activityCode;
        }

        public void setBasketId(String basketId) {
            this.basketId = basketId;
        }

        public void setBasketTime(Object basketTime) {
            this.basketTime = basketTime;
        }

        public void setCondition(boolean condition) {
            // The parameter name differs from the field name, so the field is assigned directly
            // without a this qualifier; setHaveAvailable works the same way.
            isCondition = condition;
        }

        public void setDiscountDesc(String discountDesc) {
            this.discountDesc = discountDesc;
        }

        public void setDiscountSalePrice(double discountSalePrice) {
            this.discountSalePrice = discountSalePrice;
        }

        public void setExhibitionId(Object exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public void setGoodsActivityCode(Object goodsActivityCode) {
            this.goodsActivityCode = goodsActivityCode;
        }

        public void setGoodsId(Object goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsIdStr(Object goodsIdStr) {
            this.goodsIdStr = goodsIdStr;
        }

        public void setGoodsName(Object goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsOptional(int goodsOptional) {
            this.goodsOptional = goodsOptional;
        }

        public void setGoodsStock(Object goodsStock) {
            this.goodsStock = goodsStock;
        }

        public void setGoodsTotalAmount(Object goodsTotalAmount) {
            this.goodsTotalAmount = goodsTotalAmount;
        }

        public void setHaveAvailable(boolean haveAvailable) {
            isHaveAvailable = haveAvailable;
        }

        public void setItemAmount(int itemAmount) {
            this.itemAmount = itemAmount;
        }

        public void setMaxCondition(Object maxCondition) {
            this.maxCondition = maxCondition;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setShopChannel(Object shopChannel) {
            this.shopChannel = shopChannel;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public void setShopIdStr(Object shopIdStr) {
            this.shopIdStr = shopIdStr;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public void setSkuId(Object skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(Object skuName) {
            this.skuName = skuName;
        }

        public void setSkuStock(Object skuStock) {
            this.skuStock = skuStock;
        }
    }
}
