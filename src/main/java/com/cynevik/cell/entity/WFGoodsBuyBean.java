/*
 * Holds the data for a goods purchase as plain mutable objects. WFGoodsBuyBean carries a goods
 * object, an item count, a stock figure, a SKU id and a SKU image. The static nested GoodsVoBean
 * and its own nested classes model one goods record with attributes, introduction media, merchant,
 * pre-sale settings, SKU display, paging data, SKUs, specs, topics and coupons. No method computes
 * anything: each getter returns its field and each setter overwrites it, so values arrive only
 * through the setters or through reflection by whatever fills the objects. Nothing checks ranges,
 * nulls or agreement between related fields, and nothing is synchronized.
 */
package com.cynevik.cell.entity;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with goodsVo and skuImg
 * null and the three int fields at 0 until the setters run.
 */
public class WFGoodsBuyBean {

    /**
     * Typed as GoodsInfoBean, a separate type from the nested GoodsVoBean below, so a GoodsVoBean
     * instance can't be assigned here directly.
     */
    private GoodsInfoBean goodsVo;
    /**
     * Stored as given, with no lower or upper bound: 0 until set, and a negative value is kept as
     * is.
     */
    private int itemNum;
    /**
     * Kept apart from itemNum and never compared with it here, so any rule that itemNum must not
     * exceed it is left to the caller.
     */
    private int scokInt;
    /**
     * An int like SkuListBean.skuId, so an entry of GoodsVoBean.skuList can be matched against it
     * with == rather than equals.
     */
    private int skuId;
    /**
     * Null until set; the string is stored and returned unchanged, with no format check.
     */
    private String skuImg;

    /**
     * Returns the stored reference itself, so changes made through the returned object show in
     * this bean, and null comes back when nothing was set.
     */
    public GoodsInfoBean getGoodsVo() {
        return goodsVo;
    }

    public int getItemNum() {
        return itemNum;
    }

    public int getScokInt() {
        return scokInt;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setGoodsVo(GoodsInfoBean goodsVo) {
        this.goodsVo = goodsVo;
    }

    /**
     * Overwrites the count outright; there is no increment method, so changing the quantity by one
     * means a read and a write, e.g. 2 becomes 3 through setItemNum(getItemNum() + 1).
     */
    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * Takes any int, including one below the current itemNum, since nothing here ties the two
     * fields together.
     */
    public void setScokInt(int scokInt) {
        this.scokInt = scokInt;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    /**
     * Static nested, so it needs no enclosing WFGoodsBuyBean instance and can be created as new
     * WFGoodsBuyBean.GoodsVoBean(). Its scalar fields describe one goods record, and its list and
     * bean fields point to the nested classes declared further down. Object fields start null,
     * numbers at 0 and booleans at false.
     */
    public static class GoodsVoBean {

        /**
         * Its getter isAddBasket appears after the list accessors instead of with the other
         * boolean getters; the value is false until setAddBasket runs.
         */
        private boolean addBasket;
        /**
         * Held separately from soldNum; neither count is derived from the other here.
         */
        private int appSoldNum;
        /**
         * Null until set, which differs from an empty list: code that iterates it must check for
         * null first.
         */
        private List<AttributeListBean> attributeList;
        /**
         * A plain string stored next to attributeList; nothing here builds it from that list or
         * keeps the two in step.
         */
        private String attributeStr;
        private int brandId;
        private String brandName;
        /**
         * Declared as Object, like classId, maxCondition and saleDescribes, so the stored value
         * has no fixed type and a reader must test it with instanceof before casting, or get a
         * ClassCastException.
         */
        private Object buyAtEaseStr;
        private Object classId;
        private String classStr;
        private String customLabel;
        private String deliveryStr;
        private String deliveryTimeStr;
        private String describes;
        private String exhibitionId;
        /**
         * A String, while id below is an int; the two are separate fields and neither is filled
         * from the other.
         */
        private String goodsId;
        private String guaranteeStr;
        private int id;
        /**
         * A single IntroduceBeanBean, not a list, so only one introduction entry can be attached
         * to a goods record.
         */
        private IntroduceBeanBean introduceBean;
        private int ipId;
        private String ipName;
        /**
         * Boolean fields named with an is prefix get accessors such as isIsCollection and
         * setIsCollection; JavaBeans introspection turns that pair into a property named
         * isCollection, matching the field name.
         */
        private boolean isCollection;
        private boolean isCondition;
        private boolean isDiscountGoods;
        private boolean isFlagship;
        private boolean isLimitGoods;
        private boolean isNewGoods;
        private boolean isPreSale;
        private Object maxCondition;
        /**
         * maxSalePrice and salePrice are doubles while oriPrice is an int, so in a comparison
         * oriPrice is widened to double, e.g. 99 against 89.5 is evaluated as 99.0 > 89.5.
         */
        private double maxSalePrice;
        /**
         * A String here, whereas TopicsBean.memberId is an Object; String.equals returns false
         * unless the other value is also a String, even if both print the same.
         */
        private String memberId;
        private MerchantInfoBean merchantInfo;
        /**
         * Holds whole numbers only; a fractional original price can't be stored without rounding
         * or truncating first.
         */
        private int oriPrice;
        private PreSaleModeBean preSaleMode;
        private Object saleDescribes;
        private double salePrice;
        private SkuDisplayBean skuDisplay;
        private int soldNum;
        /**
         * A goods-level figure with no link to the per-SKU stocks and actualStocks in skuList, so
         * their sum need not match it.
         */
        private int stock;
        private String title;
        /**
         * An int code with no constants declared here; any int is accepted and stored.
         */
        private int type;
        /**
         * Holds paging data in a UserDynamicPageBean; the record list inside it is untyped, so its
         * elements come back as Object.
         */
        private UserDynamicPageBean userDynamicPage;
        /**
         * List of strings, null until set; the list reference passed to the setter is the one
         * kept.
         */
        private List<String> headSwiperList;
        private List<SkuListBean> skuList;
        private List<SpecListBean> specList;
        private List<TopicsBean> topics;
        /**
         * Each element is a Coupon4GoodsVOListBean; the list may be null or empty, and readers
         * must handle both.
         */
        private List<Coupon4GoodsVOListBean> coupon4GoodsVOList;

        public int getAppSoldNum() {
            return appSoldNum;
        }

        public List<AttributeListBean> getAttributeList() {
            return attributeList;
        }

        public String getAttributeStr() {
            return attributeStr;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public Object getBuyAtEaseStr() {
            return buyAtEaseStr;
        }

        public Object getClassId() {
            return classId;
        }

        public String getClassStr() {
            return classStr;
        }

        public String getCustomLabel() {
            return customLabel;
        }

        public String getDeliveryStr() {
            return deliveryStr;
        }

        public String getDeliveryTimeStr() {
            return deliveryTimeStr;
        }

        public String getDescribes() {
            return describes;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGuaranteeStr() {
            return guaranteeStr;
        }

        public int getId() {
            return id;
        }

        public IntroduceBeanBean getIntroduceBean() {
            return introduceBean;
        }

        public int getIpId() {
            return ipId;
        }

        public String getIpName() {
            return ipName;
        }

        public Object getMaxCondition() {
            return maxCondition;
        }

        public double getMaxSalePrice() {
            return maxSalePrice;
        }

        public String getMemberId() {
            return memberId;
        }

        public MerchantInfoBean getMerchantInfo() {
            return merchantInfo;
        }

        public int getOriPrice() {
            return oriPrice;
        }

        public PreSaleModeBean getPreSaleMode() {
            return preSaleMode;
        }

        public Object getSaleDescribes() {
            return saleDescribes;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public SkuDisplayBean getSkuDisplay() {
            return skuDisplay;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public int getStock() {
            return stock;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public UserDynamicPageBean getUserDynamicPage() {
            return userDynamicPage;
        }

        /**
         * Named with a doubled is because the field already starts with is; the same pattern holds
         * for the other isIs getters in this class and in PreSaleModeBean.
         */
        public boolean isIsCollection() {
            return isCollection;
        }

        public boolean isIsCondition() {
            return isCondition;
        }

        public boolean isIsDiscountGoods() {
            return isDiscountGoods;
        }

        public boolean isIsFlagship() {
            return isFlagship;
        }

        public boolean isIsLimitGoods() {
            return isLimitGoods;
        }

        public boolean isIsNewGoods() {
            return isNewGoods;
        }

        public boolean isIsPreSale() {
            return isPreSale;
        }

        /**
         * The only writer of addBasket; it replaces the flag with no check of the current value.
         */
        public void setAddBasket(boolean addBasket) {
            this.addBasket = addBasket;
        }

        public void setAppSoldNum(int appSoldNum) {
            this.appSoldNum = appSoldNum;
        }

        public void setAttributeList(List<AttributeListBean> attributeList) {
            this.attributeList = attributeList;
        }

        public void setAttributeStr(String attributeStr) {
            this.attributeStr = attributeStr;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setBuyAtEaseStr(Object buyAtEaseStr) {
            this.buyAtEaseStr = buyAtEaseStr;
        }

        public void setClassId(Object classId) {
            this.classId = classId;
        }

        public void setClassStr(String classStr) {
            this.classStr = classStr;
        }

        public void setCustomLabel(String customLabel) {
            this.customLabel = customLabel;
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

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGuaranteeStr(String guaranteeStr) {
            this.guaranteeStr = guaranteeStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduceBean(IntroduceBeanBean introduceBean) {
            this.introduceBean = introduceBean;
        }

        public void setIpId(int ipId) {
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

        public void setIsDiscountGoods(boolean isDiscountGoods) {
            this.isDiscountGoods = isDiscountGoods;
        }

        public void setIsFlagship(boolean isFlagship) {
            this.isFlagship = isFlagship;
        }

        public void setIsLimitGoods(boolean isLimitGoods) {
            this.isLimitGoods = isLimitGoods;
        }

        public void setIsNewGoods(boolean isNewGoods) {
            this.isNewGoods = isNewGoods;
        }

        public void setIsPreSale(boolean isPreSale) {
            this.isPreSale = isPreSale;
        }

        public void setMaxCondition(Object maxCondition) {
            this.maxCondition = maxCondition;
        }

        public void setMaxSalePrice(double maxSalePrice) {
            this.maxSalePrice = maxSalePrice;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMerchantInfo(MerchantInfoBean merchantInfo) {
            this.merchantInfo = merchantInfo;
        }

        /**
         * Accepts only an int, so a fractional price such as 89.5 must be cast first, and (int)
         * 89.5 truncates to 89.
         */
        public void setOriPrice(int oriPrice) {
            this.oriPrice = oriPrice;
        }

        public void setPreSaleMode(PreSaleModeBean preSaleMode) {
            this.preSaleMode = preSaleMode;
        }

        public void setSaleDescribes(Object saleDescribes) {
            this.saleDescribes = saleDescribes;
        }

        /**
         * Takes a double, so fractions are kept, subject to the usual binary rounding of doubles,
         * e.g. 0.1 + 0.2 is not exactly 0.3.
         */
        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public void setSkuDisplay(SkuDisplayBean skuDisplay) {
            this.skuDisplay = skuDisplay;
        }

        public void setSoldNum(int soldNum) {
            this.soldNum = soldNum;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserDynamicPage(UserDynamicPageBean userDynamicPage) {
            this.userDynamicPage = userDynamicPage;
        }

        public List<String> getHeadSwiperList() {
            return headSwiperList;
        }

        /**
         * Stores the caller's list reference, not a copy, so later changes the caller makes to
         * that list are visible through getHeadSwiperList, and the reverse.
         */
        public void setHeadSwiperList(List<String> headSwiperList) {
            this.headSwiperList = headSwiperList;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        /**
         * Like the other list setters, keeps the same list object; passing null clears it and
         * passing an empty list leaves a non-null empty list.
         */
        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public void setSpecList(List<SpecListBean> specList) {
            this.specList = specList;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public void setTopics(List<TopicsBean> topics) {
            this.topics = topics;
        }

        /**
         * Getter for addBasket; the usual is prefix applies because the field name has none of its
         * own.
         */
        public boolean isAddBasket() {
            return addBasket;
        }

        public List<Coupon4GoodsVOListBean> getCoupon4GoodsVOList() {
            return coupon4GoodsVOList;
        }

        public void setCoupon4GoodsVOList(List<Coupon4GoodsVOListBean> coupon4GoodsVOList) {
            this.coupon4GoodsVOList = coupon4GoodsVOList;
        }

        /**
         * A name and value pair of strings; nothing here stops attributeList from holding
         * duplicate names or null values.
         */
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

        /**
         * Describes introduction media. height and width are strings rather than numbers, so a
         * layout using them must parse them, e.g. Integer.parseInt("750") gives 750, and must
         * handle null or non-numeric text, which parseInt rejects with NumberFormatException.
         */
        public static class IntroduceBeanBean {

            private String gif;
            private String height;
            /**
             * A single String rather than a list, so several images, if present, would arrive
             * inside one string.
             */
            private String images;
            /**
             * An int code with no constants declared here and no check on its value.
             */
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

        /**
         * A shop summary; goodsCount and upNewCount are independent ints, and neither is derived
         * from the other.
         */
        public static class MerchantInfoBean {

            private int goodsCount;
            /**
             * A String, so an identifier with leading zeros keeps them, which an int field would
             * not.
             */
            private String shopId;
            private String shopLogo;
            private String shopName;
            private int upNewCount;

            public int getGoodsCount() {
                return goodsCount;
            }

            public String getShopId() {
                return shopId;
            }

            public String getShopLogo() {
                return shopLogo;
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
         * Pre-sale settings. Five time fields are Object, endTimeL and surplusImeL are int and
         * nowDateTimeL is long, so time values in one class come in three different Java types and
         * need different handling.
         */
        public static class PreSaleModeBean {

            /**
             * Declared as Object like the next four fields; a caller wanting a number must check
             * the runtime type before casting, e.g. to Number and then longValue().
             */
            private Object accountDueBeginTimeL;
            private Object accountDueEndTimeL;
            private Object deliveryTimeL;
            private Object depositBeginTimeL;
            private Object depositEndTimeL;
            /**
             * A double, while maxDepositPrice below is an int, the same split as salePrice and
             * oriPrice in the enclosing class.
             */
            private double depositPrice;
            /**
             * An int code with no constants declared here.
             */
            private int depositStatus;
            /**
             * An int, so it holds at most 2,147,483,647, whereas nowDateTimeL below is a long with
             * a far larger range.
             */
            private int endTimeL;
            /**
             * Read through isIsBeginDepositStatus, following the same doubled is naming as the
             * enclosing class.
             */
            private boolean isBeginDepositStatus;
            private boolean isNoticePreSale;
            private int maxDepositPrice;
            /**
             * The only long among the time fields here, so mixing it with endTimeL in arithmetic
             * promotes the int to long.
             */
            private long nowDateTimeL;
            /**
             * An int like endTimeL; nothing here derives it from the other time fields.
             */
            private int surplusImeL;

            public Object getAccountDueBeginTimeL() {
                return accountDueBeginTimeL;
            }

            public Object getAccountDueEndTimeL() {
                return accountDueEndTimeL;
            }

            public Object getDeliveryTimeL() {
                return deliveryTimeL;
            }

            public Object getDepositBeginTimeL() {
                return depositBeginTimeL;
            }

            public Object getDepositEndTimeL() {
                return depositEndTimeL;
            }

            public double getDepositPrice() {
                return depositPrice;
            }

            public int getDepositStatus() {
                return depositStatus;
            }

            public int getEndTimeL() {
                return endTimeL;
            }

            public int getMaxDepositPrice() {
                return maxDepositPrice;
            }

            public long getNowDateTimeL() {
                return nowDateTimeL;
            }

            public int getSurplusImeL() {
                return surplusImeL;
            }

            public boolean isIsBeginDepositStatus() {
                return isBeginDepositStatus;
            }

            public boolean isIsNoticePreSale() {
                return isNoticePreSale;
            }

            public void setAccountDueBeginTimeL(Object accountDueBeginTimeL) {
                this.accountDueBeginTimeL = accountDueBeginTimeL;
            }

            public void setAccountDueEndTimeL(Object accountDueEndTimeL) {
                this.accountDueEndTimeL = accountDueEndTimeL;
            }

            public void setDeliveryTimeL(Object deliveryTimeL) {
                this.deliveryTimeL = deliveryTimeL;
            }

            public void setDepositBeginTimeL(Object depositBeginTimeL) {
                this.depositBeginTimeL = depositBeginTimeL;
            }

            public void setDepositEndTimeL(Object depositEndTimeL) {
                this.depositEndTimeL = depositEndTimeL;
            }

            public void setDepositPrice(double depositPrice) {
                this.depositPrice = depositPrice;
            }

            public void setDepositStatus(int depositStatus) {
                this.depositStatus = depositStatus;
            }

            /**
             * Takes an int, so a long must be cast first, and casting a value above 2,147,483,647
             * wraps to a different, possibly negative, number.
             */
            public void setEndTimeL(int endTimeL) {
                this.endTimeL = endTimeL;
            }

            public void setIsBeginDepositStatus(boolean isBeginDepositStatus) {
                this.isBeginDepositStatus = isBeginDepositStatus;
            }

            public void setIsNoticePreSale(boolean isNoticePreSale) {
                this.isNoticePreSale = isNoticePreSale;
            }

            public void setMaxDepositPrice(int maxDepositPrice) {
                this.maxDepositPrice = maxDepositPrice;
            }

            /**
             * Accepts the full long range, unlike setEndTimeL.
             */
            public void setNowDateTimeL(long nowDateTimeL) {
                this.nowDateTimeL = nowDateTimeL;
            }

            public void setSurplusImeL(int surplusImeL) {
                this.surplusImeL = surplusImeL;
            }
        }

        /**
         * skuCount is stored separately from skuImgList and from the outer skuList, so it need not
         * equal either list's size, e.g. skuCount 3 with a two-element skuImgList is accepted.
         */
        public static class SkuDisplayBean {

            /**
             * False until set; read through isHasLiked.
             */
            private boolean hasLiked;
            private int skuCount;
            private List<String> skuImgList;
            private String skuNameStr;

            public int getSkuCount() {
                return skuCount;
            }

            public List<String> getSkuImgList() {
                return skuImgList;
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
         * Paging data. current, pages, size and total are plain ints set independently; nothing
         * here computes pages from total and size, so the stored pages value is whatever was set,
         * even if it disagrees with them.
         */
        public static class UserDynamicPageBean {

            /**
             * Declared as Object, like maxLimit, so its runtime type must be checked before use.
             */
            private Object countId;
            private int current;
            private Object maxLimit;
            /**
             * Two flags stored as given; no method here reads them to change behaviour.
             */
            private boolean optimizeCountSql;
            private int pages;
            private boolean searchCount;
            private int size;
            private int total;
            /**
             * Wildcard lists: elements come back as Object, and nothing but null can be added
             * through a List<?> reference, so the list has to be built with a concrete element
             * type before it is passed to the setter.
             */
            private List<?> orders;
            private List<?> records;

            public Object getCountId() {
                return countId;
            }

            public int getCurrent() {
                return current;
            }

            public Object getMaxLimit() {
                return maxLimit;
            }

            public List<?> getOrders() {
                return orders;
            }

            public int getPages() {
                return pages;
            }

            public List<?> getRecords() {
                return records;
            }

            public int getSize() {
                return size;
            }

            public int getTotal() {
                return total;
            }

            public boolean isOptimizeCountSql() {
                return optimizeCountSql;
            }

            public boolean isSearchCount() {
                return searchCount;
            }

            public void setCountId(Object countId) {
                this.countId = countId;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public void setMaxLimit(Object maxLimit) {
                this.maxLimit = maxLimit;
            }

            public void setOptimizeCountSql(boolean optimizeCountSql) {
                this.optimizeCountSql = optimizeCountSql;
            }

            /**
             * Keeps the caller's list reference; changes to that list afterwards show through
             * getOrders.
             */
            public void setOrders(List<?> orders) {
                this.orders = orders;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public void setRecords(List<?> records) {
                this.records = records;
            }

            public void setSearchCount(boolean searchCount) {
                this.searchCount = searchCount;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * One SKU row: price is a double while oriPrice and costPrice are ints, and depositPrice
         * is an Object here although PreSaleModeBean.depositPrice is a double.
         */
        public static class SkuListBean {

            /**
             * Two stock counts kept side by side; nothing orders them, so actualStocks may be
             * above, below or equal to stocks.
             */
            private int actualStocks;
            private int costPrice;
            /**
             * An int rather than a boolean, so any int value is accepted; the same holds for the
             * deleted fields in TopicsBean and Coupon4GoodsVOListBean.
             */
            private int deleted;
            /**
             * Declared as Object, so a reader must check its runtime type before treating it as a
             * number.
             */
            private Object depositPrice;
            private String goodsId;
            private String goodsName;
            private Object modelId;
            private int oriPrice;
            private String partyCode;
            private String pic;
            private double price;
            private String properties;
            /**
             * recTime and updateTime are longs; nothing checks that one comes before the other.
             */
            private long recTime;
            private int skuId;
            private String skuName;
            private int status;
            private int stocks;
            private long updateTime;
            /**
             * An int stored as given; nothing here changes it when other fields are set.
             */
            private int version;

            public int getActualStocks() {
                return actualStocks;
            }

            public int getCostPrice() {
                return costPrice;
            }

            public int getDeleted() {
                return deleted;
            }

            public Object getDepositPrice() {
                return depositPrice;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public Object getModelId() {
                return modelId;
            }

            public int getOriPrice() {
                return oriPrice;
            }

            public String getPartyCode() {
                return partyCode;
            }

            public String getPic() {
                return pic;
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

            public int getSkuId() {
                return skuId;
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

            public void setActualStocks(int actualStocks) {
                this.actualStocks = actualStocks;
            }

            public void setCostPrice(int costPrice) {
                this.costPrice = costPrice;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public void setDepositPrice(Object depositPrice) {
                this.depositPrice = depositPrice;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setModelId(Object modelId) {
                this.modelId = modelId;
            }

            public void setOriPrice(int oriPrice) {
                this.oriPrice = oriPrice;
            }

            public void setPartyCode(String partyCode) {
                this.partyCode = partyCode;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            /**
             * Takes a double, unlike setOriPrice and setCostPrice, which take ints.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            public void setProperties(String properties) {
                this.properties = properties;
            }

            public void setRecTime(long recTime) {
                this.recTime = recTime;
            }

            public void setSkuId(int skuId) {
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

        /**
         * A spec name with its value list; valueList may be null, and duplicate values in it are
         * kept.
         */
        public static class SpecListBean {

            private String name;
            /**
             * The setter stores the given list itself, so the caller and this bean share it.
             */
            private List<String> valueList;

            public String getName() {
                return name;
            }

            public List<String> getValueList() {
                return valueList;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValueList(List<String> valueList) {
                this.valueList = valueList;
            }
        }

        /**
         * id is a String here while GoodsVoBean.id is an int; categoryId and memberId are Objects
         * with no fixed type.
         */
        public static class TopicsBean {

            private String backImg;
            private Object categoryId;
            private long createTime;
            /**
             * deleted, hot, top and status are ints with no constants declared here, so any int is
             * accepted.
             */
            private int deleted;
            private int hot;
            private String id;
            private String image;
            private String introduce;
            private String labelIds;
            private Object memberId;
            /**
             * An int stored as given; nothing here sorts topics by it.
             */
            private int rank;
            private int readNum;
            private int status;
            private String title;
            private int top;
            private long updateTime;

            public String getBackImg() {
                return backImg;
            }

            public Object getCategoryId() {
                return categoryId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getDeleted() {
                return deleted;
            }

            public int getHot() {
                return hot;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getLabelIds() {
                return labelIds;
            }

            public Object getMemberId() {
                return memberId;
            }

            public int getRank() {
                return rank;
            }

            public int getReadNum() {
                return readNum;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getTop() {
                return top;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setBackImg(String backImg) {
                this.backImg = backImg;
            }

            public void setCategoryId(Object categoryId) {
                this.categoryId = categoryId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public void setHot(int hot) {
                this.hot = hot;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setLabelIds(String labelIds) {
                this.labelIds = labelIds;
            }

            public void setMemberId(Object memberId) {
                this.memberId = memberId;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setReadNum(int readNum) {
                this.readNum = readNum;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * Coupon record. Its amounts are ints, so unlike salePrice they can't carry fractions, and
         * its time fields are longs. No method here decides whether a coupon applies: received,
         * status, the use and release times and useRange are only stored for callers to read.
         */
        public static class Coupon4GoodsVOListBean {
            private long createTime;
            private String descr;
            /**
             * An int, like discountAmount and couponAmount; the three are separate and none is
             * derived from another here.
             */
            private int discount;
            private int useTimeType;
            /**
             * useStartTime and useEndTime are separate longs, with no check that the start comes
             * before the end.
             */
            private long useEndTime;
            private String createUser;
            /**
             * maxDiscAmount and minOrderAmount are stored ints; nothing here applies them to an
             * order total.
             */
            private int maxDiscAmount;
            private int minOrderAmount;
            /**
             * publishCount and receiveCount are separate counts; nothing keeps receiveCount at or
             * below publishCount.
             */
            private int publishCount;
            private int receiveCount;
            private int deleted;
            /**
             * False until set; read through isReceived, the standard boolean getter form.
             */
            private boolean received;
            private long useStartTime;
            private int expirePushDays;
            private int sourceType;
            private int discountAmount;
            /**
             * releaseStartTime and releaseEndTime form a second time range alongside the use
             * range, with no ordering check.
             */
            private long releaseStartTime;
            private String couponName;
            /**
             * An int stored as given; nothing here combines it with the use times.
             */
            private int days;
            private int couponAmount;
            /**
             * useRange is an int code and useRangeValue a String; nothing here checks that they
             * agree.
             */
            private int useRange;
            private int receiveType;
            private String code;
            private long releaseEndTime;
            private int status;
            private String useInstructions;
            private String useRangeValue;
            private int couponType;
            private long updateTime;
            /**
             * A String, like TopicsBean.id, and unlike the int GoodsVoBean.id.
             */
            private String id;

            public long getCreateTime() {
                return createTime;
            }

            public String getDescr() {
                return descr;
            }

            public int getDiscount() {
                return discount;
            }

            public int getUseTimeType() {
                return useTimeType;
            }

            public long getUseEndTime() {
                return useEndTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public int getMaxDiscAmount() {
                return maxDiscAmount;
            }

            public int getMinOrderAmount() {
                return minOrderAmount;
            }

            public int getPublishCount() {
                return publishCount;
            }

            public int getReceiveCount() {
                return receiveCount;
            }

            public int getDeleted() {
                return deleted;
            }

            /**
             * Returns the received flag; it changes only through setReceived.
             */
            public boolean isReceived() {
                return received;
            }

            public long getUseStartTime() {
                return useStartTime;
            }

            public int getExpirePushDays() {
                return expirePushDays;
            }

            public int getSourceType() {
                return sourceType;
            }

            public int getDiscountAmount() {
                return discountAmount;
            }

            public long getReleaseStartTime() {
                return releaseStartTime;
            }

            public String getCouponName() {
                return couponName;
            }

            public int getDays() {
                return days;
            }

            public int getCouponAmount() {
                return couponAmount;
            }

            public int getUseRange() {
                return useRange;
            }

            public int getReceiveType() {
                return receiveType;
            }

            public String getCode() {
                return code;
            }

            public long getReleaseEndTime() {
                return releaseEndTime;
            }

            public int getStatus() {
                return status;
            }

            public String getUseInstructions() {
                return useInstructions;
            }

            public String getUseRangeValue() {
                return useRangeValue;
            }

            public int getCouponType() {
                return couponType;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getId() {
                return id;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setUseTimeType(int useTimeType) {
                this.useTimeType = useTimeType;
            }

            public void setUseEndTime(long useEndTime) {
                this.useEndTime = useEndTime;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setMaxDiscAmount(int maxDiscAmount) {
                this.maxDiscAmount = maxDiscAmount;
            }

            public void setMinOrderAmount(int minOrderAmount) {
                this.minOrderAmount = minOrderAmount;
            }

            public void setPublishCount(int publishCount) {
                this.publishCount = publishCount;
            }

            public void setReceiveCount(int receiveCount) {
                this.receiveCount = receiveCount;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public void setReceived(boolean received) {
                this.received = received;
            }

            public void setUseStartTime(long useStartTime) {
                this.useStartTime = useStartTime;
            }

            public void setExpirePushDays(int expirePushDays) {
                this.expirePushDays = expirePushDays;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public void setDiscountAmount(int discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setReleaseStartTime(long releaseStartTime) {
                this.releaseStartTime = releaseStartTime;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setCouponAmount(int couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setUseRange(int useRange) {
                this.useRange = useRange;
            }

            public void setReceiveType(int receiveType) {
                this.receiveType = receiveType;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setReleaseEndTime(long releaseEndTime) {
                this.releaseEndTime = releaseEndTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUseInstructions(String useInstructions) {
                this.useInstructions = useInstructions;
            }

            public void setUseRangeValue(String useRangeValue) {
                this.useRangeValue = useRangeValue;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
