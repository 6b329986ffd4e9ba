/*
 * Holds one shop's cart data: shop identity and display fields, counts and flags kept as strings,
 * and a list of nested GoodsCartItemDtoBean items. The class has no logic beyond accessors. Only
 * some getters replace null with an empty string, and getGoodsCartItemDto returns the stored list,
 * or null, unchanged. The nested item type repeats shopId, shopName, shopLogo and exhibitionId,
 * and nothing here keeps those values in step with the outer fields.
 */
package com.cynevik.cell.entity;

import java.util.List;

public class CartResponseBean {
    private String exhibitionId;
    private List<GoodsCartItemDtoBean> goodsCartItemDto;
    /**
     * goodsProdCount, isProdShop and shopOptional are Strings, so any numeric or flag meaning has
     * to be parsed by the caller, and their getters return null when unset.
     */
    private String goodsProdCount;
    private String isProdShop;
    private String lastBasketTimeL;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int shopChannel;
    private String shopId;
    private String shopLogo;
    private String shopName;
    private String shopOptional;

    public String getExhibitionId() {
        return exhibitionId == null ? "" : exhibitionId;
    }

    public List<GoodsCartItemDtoBean> getGoodsCartItemDto() {
        // This getter has no null fallback, unlike CartCouponBean.getGoodsCartItemDto, so
        // iterating the result without a null check throws NullPointerException if the list was
        // never set.
        return goodsCartItemDto;
    }

    public String getGoodsProdCount() {
        return goodsProdCount;
    }

    public String getIsProdShop() {
        return isProdShop;
    }

    public String getLastBasketTimeL() {
        // Returns an empty string when unset. The field has the same name and String type as in
        // CartInfoRequestBean, so a value read here fits that class's setter without conversion.
        return lastBasketTimeL == null ? "" : lastBasketTimeL;
    }

    public int getShopChannel() {
        return shopChannel;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public String getShopLogo() {
        // getShopLogo and getShopName return null when unset, while getShopId and getExhibitionId
        // return an empty string.
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopOptional() {
        return shopOptional;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setGoodsCartItemDto(List<GoodsCartItemDtoBean> goodsCartItemDto) {
        this.goodsCartItemDto = goodsCartItemDto;
    }

    public void setGoodsProdCount(String goodsProdCount) {
        this.goodsProdCount = goodsProdCount;
    }

    public void setIsProdShop(String isProdShop) {
        this.isProdShop = isProdShop;
    }

    public void setLastBasketTimeL(String lastBasketTimeL) {
        this.lastBasketTimeL = lastBasketTimeL;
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

    public void setShopOptional(String shopOptional) {
        this.shopOptional = shopOptional;
    }

    /**
     * In this nested type, goodsActivityCode is an int, matching CartCouponRequestBean, while
     * goodsOptional, price and goodsTotalAmount stay Strings. It has no haveAvailable flag, unlike
     * the item type in CartCouponBean, and its boolean condition flag again uses
     * isCondition()/setCondition.
     */
    public static class GoodsCartItemDtoBean {
        private String basketId;
        private boolean isCondition;
        private String exhibitionId;
        private int goodsActivityCode;
        private String goodsId;
        private String goodsName;
        private String goodsOptional;
        /**
         * goodsStock, maxCondition and skuStock are ints, so a value that was never set reads 0,
         * the same as an explicit 0.
         */
        private int goodsStock;
        private String goodsTotalAmount;
        private int itemAmount;
        private int maxCondition;
        private String pic;
        private String price;
        /**
         * The only Object field in this type, so callers must check its runtime type before using
         * it as anything specific.
         */
        private Object remark;
        private String shopId;
        private String shopLogo;
        private String shopName;
        private String skuId;
        private String skuName;
        private int skuStock;

        public String getBasketId() {
            return basketId == null ? "" : basketId;
        }

        public String getExhibitionId() {
            return exhibitionId == null ? "" : exhibitionId;
        }

        public int getGoodsActivityCode() {
            return goodsActivityCode;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getGoodsOptional() {
            // getGoodsOptional, getGoodsTotalAmount and getPrice return null when unset, while
            // most other String getters in this type return an empty string.
            return goodsOptional;
        }

        public int getGoodsStock() {
            return goodsStock;
        }

        public String getGoodsTotalAmount() {
            return goodsTotalAmount;
        }

        public int getItemAmount() {
            return itemAmount;
        }

        public int getMaxCondition() {
            return maxCondition;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public String getPrice() {
            // price is a String, so any arithmetic needs parsing first, and a null price passes
            // straight through to the caller.
            return price;
        }

        public Object getRemark() {
            return remark;
        }

        public String getShopId() {
            return shopId == null ? "" : shopId;
        }

        public String getShopLogo() {
            // Falls back to an empty string on null, unlike
            // CartCouponBean.GoodsCartItemDtoBean.getShopLogo.
            return shopLogo == null ? "" : shopLogo;
        }

        public String getShopName() {
            return shopName == null ? "" : shopName;
        }

        public String getSkuId() {
            return skuId == null ? "" : skuId;
        }

        public String getSkuName() {
            return skuName == null ? "" : skuName;
        }

        public int getSkuStock() {
            return skuStock;
        }

        public boolean isCondition() {
            return isCondition;
        }

        public void setBasketId(String basketId) {
            this.basketId = basketId;
        }

        public void setCondition(boolean condition) {
            isCondition = condition;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public void setGoodsActivityCode(int goodsActivityCode) {
            this.goodsActivityCode = goodsActivityCode;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsOptional(String goodsOptional) {
            this.goodsOptional = goodsOptional;
        }

        public void setGoodsStock(int goodsStock) {
            this.goodsStock = goodsStock;
        }

        public void setGoodsTotalAmount(String goodsTotalAmount) {
            this.goodsTotalAmount = goodsTotalAmount;
        }

        public void setItemAmount(int itemAmount) {
            this.itemAmount = itemAmount;
        }

        public void setMaxCondition(int maxCondition) {
            this.maxCondition = maxCondition;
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

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuStock(int skuStock) {
            this.skuStock = skuStock;
        }
    }
}
