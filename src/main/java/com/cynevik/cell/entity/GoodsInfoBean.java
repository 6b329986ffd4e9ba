package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;
import com.wuhenzhizao.sku.bean.SpecListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped product detail model. Some getters turn a null field into "" or an empty list, while
 * others return the raw field, so callers must null-check those others themselves.
 */
public class GoodsInfoBean {

    private List<AttributeListBean> attributeList;
    private String attributeStr;
    private String brandId;
    private String brandName;
    private String buyAtEaseStr;
    private String classStr;
    private List<CouponBean> coupon4GoodsVOList;
    private String deliveryStr;
    private String deliveryTimeStr;
    private String describes;
    private String discountSalePrice;
    private String exhibitionId;
    private int goodsActivityCode;
    private String guaranteeStr;
    /**
     * The JSON key is "goodsId" while the Java field is id. Renaming the field is safe, but
     * changing this annotation breaks parsing of the product id.
     */
    @SerializedName("goodsId")
    private String id;
    private IntroduceBeanBean introduceBean;
    private String ipId;
    private String ipName;
    /**
     * Gson binds by field name, so these "is" prefixes must match the JSON keys exactly. Renaming
     * a field to drop "is" would leave it false after parsing.
     */
    private boolean isCollection;
    private boolean isCondition;
    private boolean isFlagship;
    private boolean isNewGoods;
    private boolean isPreSale;
    private boolean isDiscountGoods;
    private boolean isLimitGoods;
    private boolean isHaveAvailable;
    private int maxCondition;
    private String maxSalePrice;
    private MerchantInfoBean merchantInfo;
    private String oriPrice;
    private PreSaleModeBean preSaleMode;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a map, a
     * list, a string or a Double. Callers must check the type before casting.
     */
    private Object saleDescribes;
    private String salePrice;
    private SkuDisplayBean skuDisplay;
    private List<SkuListBean> skuList;
    private int soldNum;
    /**
     * SpecListBean comes from the sku library, so its field names must match both the JSON and
     * what that library expects.
     */
    private List<SpecListBean> specList;
    private int stock;
    private String title;
    private List<TopicsBean> topics;
    private UserDynamicPageBean userDynamicPage;

    public boolean isLimitGoods() {
        return isLimitGoods;
    }

    public void setLimitGoods(boolean limitGoods) {
        isLimitGoods = limitGoods;
    }

    public boolean isHaveAvailable() {
        return isHaveAvailable;
    }

    public void setHaveAvailable(boolean haveAvailable) {
        isHaveAvailable = haveAvailable;
    }

    public List<AttributeListBean> getAttributeList() {
        return attributeList;
    }

    public String getAttributeStr() {
        return attributeStr;
    }

    public String getBrandId() {
        return brandId == null ? "" : brandId;
    }

    public String getBrandName() {
        return brandName == null ? "" : brandName;
    }

    public String getBuyAtEaseStr() {
        return buyAtEaseStr == null ? "" : buyAtEaseStr;
    }

    public String getClassStr() {
        return classStr == null ? "" : classStr;
    }

    /**
     * A missing list yields a new empty ArrayList on each call. Adding to the returned list is
     * lost when the field was null, and kept in the model when it was not.
     */
    public List<CouponBean> getCoupon4GoodsVOList() {
        return coupon4GoodsVOList == null ? new ArrayList<>() : coupon4GoodsVOList;
    }

    public String getDeliveryStr() {
        return deliveryStr;
    }

    public String getDeliveryTimeStr() {
        return deliveryTimeStr == null ? "" : deliveryTimeStr;
    }

    public String getDescribes() {
        return describes;
    }

    public String getDiscountSalePrice() {
        return discountSalePrice == null ? "" : discountSalePrice;
    }

    public String getExhibitionId() {
        return exhibitionId == null ? "" : exhibitionId;
    }

    public int getGoodsActivityCode() {
        return goodsActivityCode;
    }

    public String getGuaranteeStr() {
        return guaranteeStr;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public IntroduceBeanBean getIntroduceBean() {
        return introduceBean;
    }

    public String getIpId() {
        return ipId == null ? "" : ipId;
    }

    public String getIpName() {
        return ipName == null ? "" : ipName;
    }

    public int getMaxCondition() {
        return maxCondition;
    }

    public String getMaxSalePrice() {
        return maxSalePrice == null ? "" : maxSalePrice;
    }

    public MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    public String getOriPrice() {
        return oriPrice == null ? "" : oriPrice;
    }

    public PreSaleModeBean getPreSaleMode() {
        return preSaleMode;
    }

    public Object getSaleDescribes() {
        return saleDescribes;
    }

    public String getSalePrice() {
        return salePrice == null ? "" : salePrice;
    }

    public SkuDisplayBean getSkuDisplay() {
        return skuDisplay;
    }

    public List<SkuListBean> getSkuList() {
        // May return null when the key is absent, unlike getTopics and getCoupon4GoodsVOList.
        return skuList;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public List<SpecListBean> getSpecList() {
        // May return null. It is not defaulted to an empty list the way topics and coupons are.
        return specList;
    }

    public int getStock() {
        return stock;
    }

    public String getTitle() {
        return title;
    }

    public List<TopicsBean> getTopics() {
        // Same rule as getCoupon4GoodsVOList: null becomes a fresh empty list that is not stored.
        return topics == null ? new ArrayList<>() : topics;
    }

    public UserDynamicPageBean getUserDynamicPage() {
        return userDynamicPage;
    }

    /**
     * The doubled "isIs" name comes from the field already starting with "is". Accessor names do
     * not affect Gson, which reads the fields directly.
     */
    public boolean isIsCollection() {
        return isCollection;
    }

    public boolean isIsCondition() {
        return isCondition;
    }

    public boolean isIsFlagship() {
        return isFlagship;
    }

    public boolean isIsNewGoods() {
        return isNewGoods;
    }

    public boolean isIsPreSale() {
        return isPreSale;
    }

    public boolean isDiscountGoods() {
        return isDiscountGoods;
    }

    public void setDiscountGoods(boolean discountGoods) {
        isDiscountGoods = discountGoods;
    }

    public void setAttributeList(List<AttributeListBean> attributeList) {
        this.attributeList = attributeList;
    }

    public void setAttributeStr(String attributeStr) {
        this.attributeStr = attributeStr;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBuyAtEaseStr(String buyAtEaseStr) {
        this.buyAtEaseStr = buyAtEaseStr;
    }

    public void setClassStr(String classStr) {
        this.classStr = classStr;
    }

    public void setCoupon4GoodsVOList(List<CouponBean> coupon4GoodsVOList) {
        this.coupon4GoodsVOList = coupon4GoodsVOList;
    }

    public void setDeliveryStr(String deliveryStr) {
        this.deliveryStr = deliveryStr;
    }

    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setDiscountSalePrice(String discountSalePrice) {
        this.discountSalePrice = discountSalePrice;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setGoodsActivityCode(int goodsActivityCode) {
        this.goodsActivityCode = goodsActivityCode;
    }

    public void setGuaranteeStr(String guaranteeStr) {
        this.guaranteeStr = guaranteeStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduceBean(IntroduceBeanBean introduceBean) {
        this.introduceBean = introduceBean;
    }

    public void setIpId(String ipId) {
        this.ipId = ipId;
    }

    public void setIpName(String ipName) {
        this.ipName = ipName;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsCondition(boolean isCondition) {
        this.isCondition = isCondition;
    }

    public void setIsFlagship(boolean isFlagship) {
        this.isFlagship = isFlagship;
    }

    public void setIsNewGoods(boolean isNewGoods) {
        this.isNewGoods = isNewGoods;
    }

    public void setIsPreSale(boolean isPreSale) {
        this.isPreSale = isPreSale;
    }

    public void setMaxCondition(int maxCondition) {
        this.maxCondition = maxCondition;
    }

    public void setMaxSalePrice(String maxSalePrice) {
        this.maxSalePrice = maxSalePrice;
    }

    public void setMerchantInfo(MerchantInfoBean merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public void setPreSaleMode(PreSaleModeBean preSaleMode) {
        this.preSaleMode = preSaleMode;
    }

    public void setSaleDescribes(Object saleDescribes) {
        this.saleDescribes = saleDescribes;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSkuDisplay(SkuDisplayBean skuDisplay) {
        this.skuDisplay = skuDisplay;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopics(List<TopicsBean> topics) {
        this.topics = topics;
    }

    public void setUserDynamicPage(UserDynamicPageBean userDynamicPage) {
        this.userDynamicPage = userDynamicPage;
    }

    public static class AttributeListBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class IntroduceBeanBean {
        private String gif;
        private String height;
        private String images;
        private int introduceType;
        private String videoImageUrl;
        private String videoUrl;
        private String width;

        public String getGif() {
            return gif;
        }

        public String getHeight() {
            return height;
        }

        public String getImages() {
            return images;
        }

        public int getIntroduceType() {
            return introduceType;
        }

        public String getVideoImageUrl() {
            return videoImageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWidth() {
            return width;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setIntroduceType(int introduceType) {
            this.introduceType = introduceType;
        }

        public void setVideoImageUrl(String videoImageUrl) {
            this.videoImageUrl = videoImageUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    public static class MerchantInfoBean {
        private int goodsCount;
        private String shopId;
        private String shopLogo;
        private String shopName;
        private int upNewCount;

        public int getGoodsCount() {
            return goodsCount;
        }

        public String getShopId() {
            return shopId == null ? "" : shopId;
        }

        public String getShopLogo() {
            return shopLogo == null ? "" : shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public int getUpNewCount() {
            return upNewCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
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

        public void setUpNewCount(int upNewCount) {
            this.upNewCount = upNewCount;
        }
    }

    /**
     * Pre-sale timing and deposit data. Fields ending in L hold long timestamps or durations as
     * sent by the server.
     */
    public static class PreSaleModeBean {
        private long accountDueBeginTimeL;
        private long accountDueEndTimeL;
        private String balancePrice;
        private long deliveryTimeL;
        private long depositBeginTimeL;
        private long depositEndTimeL;
        private String depositPrice;
        private int depositStatus;
        /**
         * Unlike the other *TimeL fields this is an int. A millisecond timestamp would not fit in
         * it, and Gson fails to parse a value beyond the int range.
         */
        private int endTimeL;
        private boolean isBeginDepositStatus;
        private boolean isNoticePreSale;
        private String maxDepositPrice;
        private long nowDateTimeL;
        /**
         * The JSON key must be spelled exactly "surplusImeL" for this to be filled.
         */
        private long surplusImeL;

        public long getAccountDueBeginTimeL() {
            return accountDueBeginTimeL;
        }

        public long getAccountDueEndTimeL() {
            return accountDueEndTimeL;
        }

        public String getBalancePrice() {
            return balancePrice == null ? "" : balancePrice;
        }

        /**
         * The accessor is spelled "Deliver" while the field is "deliveryTimeL". Gson uses the
         * field name, so the JSON key must be deliveryTimeL.
         */
        public long getDeliverTimeL() {
            return deliveryTimeL;
        }

        public long getDepositBeginTimeL() {
            return depositBeginTimeL;
        }

        public long getDepositEndTimeL() {
            return depositEndTimeL;
        }

        public String getDepositPrice() {
            return depositPrice == null ? "" : depositPrice;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public int getEndTimeL() {
            return endTimeL;
        }

        public String getMaxDepositPrice() {
            return maxDepositPrice == null ? "" : maxDepositPrice;
        }

        public long getNowDateTimeL() {
            return nowDateTimeL;
        }

        public long getSurplusImeL() {
            return surplusImeL;
        }

        public boolean isBeginDepositStatus() {
            return isBeginDepositStatus;
        }

        public boolean isNoticePreSale() {
            return isNoticePreSale;
        }

        public void setAccountDueBeginTimeL(long accountDueBeginTimeL) {
            this.accountDueBeginTimeL = accountDueBeginTimeL;
        }

        public void setAccountDueEndTimeL(long accountDueEndTimeL) {
            this.accountDueEndTimeL = accountDueEndTimeL;
        }

        public void setBalancePrice(String balancePrice) {
            this.balancePrice = balancePrice;
        }

        public void setBeginDepositStatus(boolean beginDepositStatus) {
            isBeginDepositStatus = beginDepositStatus;
        }

        public void setDeliverTimeL(long deliverTimeL) {
            this.deliveryTimeL = deliverTimeL;
        }

        public void setDepositBeginTimeL(long depositBeginTimeL) {
            this.depositBeginTimeL = depositBeginTimeL;
        }

        public void setDepositEndTimeL(long depositEndTimeL) {
            this.depositEndTimeL = depositEndTimeL;
        }

        public void setDepositPrice(String depositPrice) {
            this.depositPrice = depositPrice;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public void setEndTimeL(int endTimeL) {
            this.endTimeL = endTimeL;
        }

        public void setMaxDepositPrice(String maxDepositPrice) {
            this.maxDepositPrice = maxDepositPrice;
        }

        public void setNoticePreSale(boolean noticePreSale) {
            isNoticePreSale = noticePreSale;
        }

        public void setNowDateTimeL(long nowDateTimeL) {
            this.nowDateTimeL = nowDateTimeL;
        }

        public void setSurplusImeL(long surplusImeL) {
            this.surplusImeL = surplusImeL;
        }
    }

    public static class SkuDisplayBean {
        private boolean hasLiked;
        private int skuCount;
        private List<String> skuImgList;
        private String skuNameStr;

        public int getSkuCount() {
            return skuCount;
        }

        public List<String> getSkuImgList() {
            // Null becomes a fresh empty list that is not stored, so additions to it are not kept.
            return skuImgList == null ? new ArrayList<>() : skuImgList;
        }

        public String getSkuNameStr() {
            return skuNameStr;
        }

        public boolean isHasLiked() {
            return hasLiked;
        }

        public void setHasLiked(boolean hasLiked) {
            this.hasLiked = hasLiked;
        }

        public void setSkuCount(int skuCount) {
            this.skuCount = skuCount;
        }

        public void setSkuImgList(List<String> skuImgList) {
            this.skuImgList = skuImgList;
        }

        public void setSkuNameStr(String skuNameStr) {
            this.skuNameStr = skuNameStr;
        }
    }

    /**
     * One purchasable variant. Prices are doubles here, whereas the parent model carries prices as
     * strings.
     */
    public static class SkuListBean {
        /**
         * Object-typed fields take whatever JSON shape arrives, so their runtime type depends on
         * the payload.
         */
        private Object actualStocks;
        /**
         * An int here, while the other prices are double. A fractional value in the JSON fails to
         * parse.
         */
        private int costPrice;
        private int deleted;
        private double depositPrice;
        private int goodsId;
        private Object goodsName;
        private Object modelId;
        private double oriPrice;
        private String partyCode;
        private String pic;
        private double price;
        private String properties;
        private long recTime;
        private String skuId;
        private String skuName;
        private int status;
        private int stocks;
        private long updateTime;
        private int version;

        public Object getActualStocks() {
            return actualStocks;
        }

        public int getCostPrice() {
            return costPrice;
        }

        public int getDeleted() {
            return deleted;
        }

        public double getDepositPrice() {
            return depositPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public Object getGoodsName() {
            return goodsName;
        }

        public Object getModelId() {
            return modelId;
        }

        public double getOriPrice() {
            return oriPrice;
        }

        public String getPartyCode() {
            return partyCode;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public double getPrice() {
            return price;
        }

        public String getProperties() {
            return properties;
        }

        public long getRecTime() {
            return recTime;
        }

        public String getSkuId() {
            return skuId == null ? "" : skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public int getStatus() {
            return status;
        }

        public int getStocks() {
            return stocks;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getVersion() {
            return version;
        }

        public void setActualStocks(Object actualStocks) {
            this.actualStocks = actualStocks;
        }

        public void setCostPrice(int costPrice) {
            this.costPrice = costPrice;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setDepositPrice(double depositPrice) {
            this.depositPrice = depositPrice;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(Object goodsName) {
            this.goodsName = goodsName;
        }

        public void setModelId(Object modelId) {
            this.modelId = modelId;
        }

        public void setOriPrice(double oriPrice) {
            this.oriPrice = oriPrice;
        }

        public void setPartyCode(String partyCode) {
            this.partyCode = partyCode;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProperties(String properties) {
            this.properties = properties;
        }

        public void setRecTime(long recTime) {
            this.recTime = recTime;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStocks(int stocks) {
            this.stocks = stocks;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
