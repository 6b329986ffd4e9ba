/*
 * Holds the fields of one order's detail as plain get/set properties, with a nested
 * receiving-address holder reached through addressResultVo. Nothing is computed: each setter
 * stores its argument and each getter returns it, except that most String getters turn a null
 * field into an empty string so callers can use the result without a null check. Amounts arrive
 * mostly as Strings, while goodsPrice, couponDiscount and freightPrice are doubles, so money
 * handling depends on the field. Two property pairs share storage: Id and OrderId both read and
 * write orderId, and the DeliverTimeL accessors use the deliveryTimeL field.
 */
package com.cynevik.cell.entity;

public class OrderDetailResponseBean {

    /**
     * Numeric fields are primitives, so any one never set reads back as 0 (or 0.0), and a caller
     * cannot tell an absent value from a real zero.
     */
    private long countDown2ProcessRefund;
    /**
     * Amounts such as this one are kept as text and their getters return "" for null, so code that
     * parses them into numbers must handle the empty string as well as the usual number formats.
     */
    private String originAmount;
    private int shipCount;
    private String payPlatform;
    private String goodsDepositAmount;
    private String title;
    private String shopName;
    private String tradeNo;
    private int orderType;
    /**
     * The single store behind both the Id and the OrderId accessors, so writing through either one
     * replaces what the other wrote.
     */
    private int orderId;
    private String goodsId;
    private String remark;
    private String reason;
    private int reasonCode;
    private String skuName;
    private long applyTime;
    /**
     * Unlike the String amounts around it, this and couponDiscount and freightPrice are doubles,
     * so sums of them follow binary floating-point rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004 before any formatting.
     */
    private double goodsPrice;
    private int freightTemplateId;
    //是否能申请售后
    private int canAfterSaleStatus;
    /**
     * A long here, while the list bean declares a field of the same name as an int.
     */
    private long paymentCountdownTImeL;
    private String shopLogo;
    /**
     * Null until setAddressResultVo is called with an object, and getAddressResultVo returns it
     * without a guard, so callers check it before reading address fields.
     */
    private AddressResultVoBean addressResultVo;
    private String orderAmount;
    private String shopId;
    private String subtitle;
    private String textTip;
    /**
     * An int count, separate from the String orderAmount; the class does not relate the two.
     */
    private int itemAmount;
    private int userId;
    private String payBalanceType;
    private int payStatus;
    private int orderStatus;
    private double couponDiscount;
    private String refundAmount;
    private double freightPrice;
    private String goodsOriginBalanceAmount;
    private String shipChannel;
    private String rejectionComment;
    private String refundRefuseReason;
    /**
     * Reached only through getDeliverTimeL and setDeliverTimeL, whose names drop the "y" that the
     * field has, so a search for the field name alone will not find the accessors.
     */
    private long deliveryTimeL;
    private String depDate;
    private String goodsBalanceAmount;
    private long accountDueBeginTimeL;
    private String comment;
    private String exhibitionId;
    /**
     * createTime, payTime and shipTime are text, unlike the L-suffixed long time fields; the first
     * two getters map null to "" but getShipTime does not.
     */
    private String createTime;
    private String payTime;
    private String headImg;
    private int shopChannel;


    private String shipSn;
    private String shipTime;

    public long getAccountDueBeginTimeL() {
        return accountDueBeginTimeL;
    }

    public AddressResultVoBean getAddressResultVo() {
        return addressResultVo;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public int getCanAfterSaleStatus() {
        return canAfterSaleStatus;
    }

    /**
     * Returns "" instead of null, as most String getters here do; getDepDate, getGoodsId,
     * getOrderAmount, getReason, getRefundRefuseReason, getRemark, getShipChannel, getShipTime,
     * getTitle and getTradeNo have no such guard and may return null.
     */
    public String getComment() {
        return comment == null ? "" : comment;
    }

    public long getCountDown2ProcessRefund() {
        return countDown2ProcessRefund;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * Reads deliveryTimeL even though the accessor name is shorter than the field name.
     */
    public long getDeliverTimeL() {
        return deliveryTimeL;
    }

    public String getDepDate() {
        return depDate;
    }

    public String getExhibitionId() {
        return exhibitionId == null ? "" : exhibitionId;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public int getFreightTemplateId() {
        return freightTemplateId;
    }

    public String getGoodsBalanceAmount() {
        return goodsBalanceAmount == null ? "" : goodsBalanceAmount;
    }

    public String getGoodsDepositAmount() {
        return goodsDepositAmount == null ? "" : goodsDepositAmount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsOriginBalanceAmount() {
        return goodsOriginBalanceAmount == null ? "" : goodsOriginBalanceAmount;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    /**
     * Alias of getOrderId: both return orderId, so after setOrderId(42), getId() also gives 42.
     */
    public int getId() {
        return orderId;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    /**
     * Returns the stored reference as is, so it can be null here, while the list bean's
     * getOrderAmount maps null to "".
     */
    public String getOrderAmount() {
        return orderAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOriginAmount() {
        return originAmount == null ? "" : originAmount;
    }

    public String getPayBalanceType() {
        return payBalanceType == null ? "" : payBalanceType;
    }

    public String getPayPlatform() {
        return payPlatform == null ? "" : payPlatform;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public long getPaymentCountdownTImeL() {
        return paymentCountdownTImeL;
    }

    /**
     * The text reason and reasonCode are stored independently; setting one does not change the
     * other.
     */
    public String getReason() {
        return reason;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public String getRefundAmount() {
        return refundAmount == null ? "" : refundAmount;
    }

    public String getRefundRefuseReason() {
        return refundRefuseReason;
    }

    public String getRejectionComment() {
        return rejectionComment == null ? "" : rejectionComment;
    }

    public String getRemark() {
        return remark;
    }

    public String getShipChannel() {
        return shipChannel;
    }

    public int getShipCount() {
        return shipCount;
    }

    public String getShipSn() {
        return shipSn == null ? "" : shipSn;
    }

    public String getShipTime() {
        return shipTime;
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

    public String getSkuName() {
        return skuName == null ? "" : skuName;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public String getTextTip() {
        return textTip == null ? "" : textTip;
    }

    public String getTitle() {
        return title;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccountDueBeginTimeL(long accountDueBeginTimeL) {
        this.accountDueBeginTimeL = accountDueBeginTimeL;
    }

    /**
     * Stores the reference, not a copy, so later changes made through the passed object are seen
     * through this bean.
     */
    public void setAddressResultVo(AddressResultVoBean addressResultVo) {
        this.addressResultVo = addressResultVo;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setCanAfterSaleStatus(int canAfterSaleStatus) {
        this.canAfterSaleStatus = canAfterSaleStatus;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCountDown2ProcessRefund(long countDown2ProcessRefund) {
        this.countDown2ProcessRefund = countDown2ProcessRefund;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Writes deliveryTimeL; the parameter name is deliverTimeL but no field of that name exists.
     */
    public void setDeliverTimeL(long deliverTimeL) {
        this.deliveryTimeL = deliverTimeL;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setFreightTemplateId(int freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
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

    public void setGoodsOriginBalanceAmount(String goodsOriginBalanceAmount) {
        this.goodsOriginBalanceAmount = goodsOriginBalanceAmount;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Writes orderId, the same field setOrderId writes, so whichever of the two is called last
     * decides the value both getters return.
     */
    public void setId(int id) {
        this.orderId = id;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
    }

    public void setPayBalanceType(String payBalanceType) {
        this.payBalanceType = payBalanceType;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPaymentCountdownTImeL(long paymentCountdownTImeL) {
        this.paymentCountdownTImeL = paymentCountdownTImeL;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundRefuseReason(String refundRefuseReason) {
        this.refundRefuseReason = refundRefuseReason;
    }

    public void setRejectionComment(String rejectionComment) {
        this.rejectionComment = rejectionComment;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShipChannel(String shipChannel) {
        this.shipChannel = shipChannel;
    }

    public void setShipCount(int shipCount) {
        this.shipCount = shipCount;
    }

    public void setShipSn(String shipSn) {
        this.shipSn = shipSn;
    }

    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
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

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTextTip(String textTip) {
        this.textTip = textTip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Receiving address attached to an order detail. Its getters return the stored values as they
     * are, apart from getId, so name, phone, the region names and their codes can all come back
     * null. Names and codes are stored as separate Strings, and nothing keeps a province name
     * consistent with its provinceCode.
     */
    public static class AddressResultVoBean {

        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int receiveStatus;
        private String id;
        private String name;
        private String phone;
        private String addressName;
        private String province;
        private String city;
        private String region;
        private String detailAddress;
        private String provinceCode;
        private String cityCode;
        private String regionCode;

        public String getAddressName() {
            return addressName;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        /**
         * The only getter in the address class that maps null to "".
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public int getReceiveStatus() {
            return receiveStatus;
        }

        public String getRegion() {
            return region;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }
    }
}
