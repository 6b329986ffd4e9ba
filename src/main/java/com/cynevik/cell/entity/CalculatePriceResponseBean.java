/*
 * Holds the result of a price calculation in three nested levels: the order totals, a list of
 * per-shop orders, and inside each shop a list of item lines. Values go in through setters and
 * come out through getters with no computation between them, so nothing here derives one total
 * from another. Some getters replace null with an empty string or a new empty list, and others
 * return the field as is, so whether a getter can return null depends on the member. Amounts use
 * mixed types (String, int, double) across and within the levels.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top level of the result; its int and double fields read 0 when never set, because Java gives
 * primitive fields a zero default.
 */
public class CalculatePriceResponseBean {
    /**
     * actualTotal, itemPrice and originAmount are text, while orderAmount, totalDiscountAmount and
     * transFee are doubles, so comparing or summing across them needs the String side parsed
     * first.
     */
    private String actualTotal;
    private int itemAmount;
    private String itemPrice;
    private double orderAmount;
    private String originAmount;
    private double totalDiscountAmount;
    private double transFee;
    private List<ShopCartOrdersBean> shopCartOrders;

    public String getActualTotal() {
        // Null becomes an empty string, so a caller that parses this as a number must handle ""
        // rather than null.
        if(actualTotal==null){
            return "";
        }
        return actualTotal;
    }

    /**
     * itemAmount is an int here but a String in the request bean.
     */
    public int getItemAmount() {
        return itemAmount;
    }

    public String getItemPrice() {
        if(itemPrice==null){
            return "";
        }
        return itemPrice;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getOriginAmount() {
        if(originAmount==null){
            return "";
        }
        return originAmount;
    }

    public List<ShopCartOrdersBean> getShopCartOrders() {
        // The empty list built here is not stored in the field, so adding shops to it leaves the
        // bean unchanged; call setShopCartOrders instead.
        if (shopCartOrders==null){
            return new ArrayList<>();
        }
        return shopCartOrders;
    }

    public double getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public double getTransFee() {
        return transFee;
    }

    public void setActualTotal(String actualTotal) {
        this.actualTotal = actualTotal;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show through
     * getShopCartOrders.
     */
    public void setShopCartOrders(List<ShopCartOrdersBean> shopCartOrders) {
        this.shopCartOrders = shopCartOrders;
    }

    public void setTotalDiscountAmount(double totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setTransFee(double transFee) {
        this.transFee = transFee;
    }


    /**
     * One shop's share of the order, with its own totals, coupons and item lines; being static, it
     * holds no link to an enclosing response instance.
     */
    public static class ShopCartOrdersBean {
        private String actualTotal;
        /**
         * At this level goodsBalanceAmount is an int and goodsDepositAmount is a double, while the
         * item level holds both as Strings.
         */
        private int goodsBalanceAmount;
        private double goodsDepositAmount;
        /**
         * orderNumber, remarks and shopOptionalText are typed Object, so their getters return
         * whatever was set, and a caller must check the runtime type before casting.
         */
        private Object orderNumber;
        private Object remarks;
        private int shopOptional;
        private Object shopOptionalText;
        private double total;
        private int totalCount;
        private double transFee;
        private String couponId;
        private CouponBean orderCoupon4GoodsVO;
        private List<CouponBean> coupon4GoodsVOList;
        private String shopId;
        private String shopLogo;
        private String shopName;
        private List<ShopCartItemDtoBean> shopCartItemDto;

        public String getActualTotal() {
            if(actualTotal==null){
                return "";
            }
            return actualTotal;
        }

        public int getGoodsBalanceAmount() {
            return goodsBalanceAmount;
        }

        public double getGoodsDepositAmount() {
            return goodsDepositAmount;
        }

        public Object getOrderNumber() {
            return orderNumber;
        }

        public Object getRemarks() {
            return remarks;
        }

        public int getShopOptional() {
            return shopOptional;
        }

        public Object getShopOptionalText() {
            return shopOptionalText;
        }

        public double getTotal() {
            return total;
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

        public void setGoodsBalanceAmount(int goodsBalanceAmount) {
            this.goodsBalanceAmount = goodsBalanceAmount;
        }

        public void setGoodsDepositAmount(double goodsDepositAmount) {
            this.goodsDepositAmount = goodsDepositAmount;
        }

        public void setOrderNumber(Object orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setShopOptional(int shopOptional) {
            this.shopOptional = shopOptional;
        }

        public void setShopOptionalText(Object shopOptionalText) {
            this.shopOptionalText = shopOptionalText;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTransFee(double transFee) {
            this.transFee = transFee;
        }

        public String getCouponId() {
            if(couponId==null){
                return "";
            }
            return couponId;
        }

        /**
         * Returns null when no coupon was set; unlike the coupon list, this getter has no
         * fallback.
         */
        public CouponBean getOrderCoupon4GoodsVO() {
            return orderCoupon4GoodsVO;
        }

        public List<CouponBean> getCoupon4GoodsVOList() {
            // A fresh empty list is returned on null and is not stored, so it cannot be used to
            // add coupons to the bean.
            if (coupon4GoodsVOList==null){
                return new ArrayList<>();
            }
            return coupon4GoodsVOList;
        }

        public String getShopId() {
            if(shopId==null){
                return "";
            }
            return shopId;
        }

        public String getShopLogo() {
            if(shopLogo==null){
                return "";
            }
            return shopLogo;
        }

        /**
         * Unlike shopId and shopLogo, shopName has no null fallback and returns null when unset.
         */
        public String getShopName() {
            return shopName;
        }

        /**
         * Returns the stored list or null; unlike getCoupon4GoodsVOList there is no empty-list
         * fallback, so check for null before iterating.
         */
        public List<ShopCartItemDtoBean> getShopCartItemDto() {
            return shopCartItemDto;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setOrderCoupon4GoodsVO(CouponBean orderCoupon4GoodsVO) {
            this.orderCoupon4GoodsVO = orderCoupon4GoodsVO;
        }

        public void setCoupon4GoodsVOList(List<CouponBean> coupon4GoodsVOList) {
            this.coupon4GoodsVOList = coupon4GoodsVOList;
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

        public void setShopCartItemDto(List<ShopCartItemDtoBean> shopCartItemDto) {
            this.shopCartItemDto = shopCartItemDto;
        }


        /**
         * One item line inside a shop; its skuId is an int here while the request holds skuId as a
         * String, so matching the two needs a conversion.
         */
        public static class ShopCartItemDtoBean {
            private String basketId;
            private int freightTemplateId;
            private double goodsActualTotal;
            /**
             * goodsBalanceAmount and goodsDepositAmount are Strings at this level, and of the two
             * only getGoodsDepositAmount maps null to "".
             */
            private String goodsBalanceAmount;
            private String goodsDepositAmount;
            private String goodsId;
            private String goodsName;
            private int goodsOptional;
            private String goodsTotalAmount;
            private String gradeName;
            private int itemAmount;
            private String optionalText;
            private int orderType;
            private String pic;
            private String price;
            /**
             * remark is typed Object, like the shop-level remarks, and is returned exactly as set.
             */
            private Object remark;
            private String shopId;
            private String shopName;
            private int skuId;
            private String skuName;
            /**
             * Each item carries its own transFee alongside the shop's and the order's; nothing in
             * these classes sums them, so any relation between the three comes from whoever fills
             * them.
             */
            private double transFee;

            public String getBasketId() {
                if(basketId==null){
                    return "";
                }
                return basketId;
            }

            public int getFreightTemplateId() {
                return freightTemplateId;
            }

            public double getGoodsActualTotal() {
                return goodsActualTotal;
            }

            public String getGoodsBalanceAmount() {
                return goodsBalanceAmount;
            }

            public String getGoodsDepositAmount() {
                if(goodsDepositAmount==null){
                    return "";
                }
                return goodsDepositAmount;
            }

            /**
             * goodsId, goodsName, optionalText, pic, skuName and shopName have no null fallback,
             * so their getters return null when unset.
             */
            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsOptional() {
                return goodsOptional;
            }

            public String getGoodsTotalAmount() {
                if(goodsTotalAmount==null){
                    return "";
                }
                return goodsTotalAmount;
            }

            public String getGradeName() {
                if(gradeName==null){
                    return "";
                }
                return gradeName;
            }

            public int getItemAmount() {
                return itemAmount;
            }

            public String getOptionalText() {
                return optionalText;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getPic() {
                return pic;
            }

            /**
             * A missing price comes back as "" rather than null.
             */
            public String getPrice() {
                if(price==null){
                    return "";
                }
                return price;
            }

            public Object getRemark() {
                return remark;
            }

            public String getShopId() {
                if(shopId==null){
                    return "";
                }
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public double getTransFee() {
                return transFee;
            }

            /**
             * Setters store values as given; none of them rejects null, negative or empty input.
             */
            public void setBasketId(String basketId) {
                this.basketId = basketId;
            }

            public void setFreightTemplateId(int freightTemplateId) {
                this.freightTemplateId = freightTemplateId;
            }

            public void setGoodsActualTotal(double goodsActualTotal) {
                this.goodsActualTotal = goodsActualTotal;
            }

            public void setGoodsBalanceAmount(String goodsBalanceAmount) {
                this.goodsBalanceAmount = goodsBalanceAmount;
            }

            public void setGoodsDepositAmount(String goodsDepositAmount) {
                this.goodsDepositAmount = goodsDepositAmount;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsOptional(int goodsOptional) {
                this.goodsOptional = goodsOptional;
            }

            public void setGoodsTotalAmount(String goodsTotalAmount) {
                this.goodsTotalAmount = goodsTotalAmount;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public void setItemAmount(int itemAmount) {
                this.itemAmount = itemAmount;
            }

            public void setOptionalText(String optionalText) {
                this.optionalText = optionalText;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public void setTransFee(double transFee) {
                this.transFee = transFee;
            }


        }
    }
}
