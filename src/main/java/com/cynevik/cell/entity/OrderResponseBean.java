/*
 * Carries the fields of one order record (shop, goods, amounts, payment and timing data) as
 * mutable properties set one at a time through setters. No method depends on another or on call
 * order, and each getter reads only its own field. Getters differ in null handling: those for shop
 * id, logo and name, order id, head image, SKU name and order amount turn null into an empty
 * string, while the other String getters return null when unset. Numeric and boolean fields read 0
 * and false until set.
 */
package com.cynevik.cell.entity;

public class OrderResponseBean {
    private String shopId;
    private String shopLogo;
    private String shopName;
    private int memberId;
    private String remark;
    private String payPlatform;
    private int orderType;
    private String orderId;
    private String title;
    private String subtitle;
    private String headImg;
    private String skuName;
    private int goodsId;
    private int itemAmount;
    /**
     * orderAmount is a String while goodsPrice is an int, so the two amounts have different types
     * and nothing in this class converts between them.
     */
    private String orderAmount;
    private int goodsPrice;
    private int payStatus;
    private String payTime;
    private String tradeNo;
    private boolean needPay;
    private int orderStatus;
    /**
     * Read through isPayBalance and written through setPayBalance, so the setter name drops the
     * field's is prefix.
     */
    private boolean isPayBalance;
    private int canAfterSaleStatus;
    /**
     * The four long time fields are stored as given, with no unit conversion or range check; an
     * unset value reads back as 0.
     */
    private long paymentCountdownTImeL;
    private long accountDueBeginTime;
    private long   accountDueEndTime ;
    private long deliveryTimeL;


    /**
     * Null is mapped to an empty string here, so a bean whose shopId was never set gives "" and
     * callers can use string methods on the result without a null check.
     */
    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public String getShopLogo() {
        return shopLogo == null ? "" : shopLogo;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public String getSkuName() {
        return skuName == null ? "" : skuName;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public String getOrderAmount() {
        return orderAmount == null ? "" : orderAmount;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public boolean isPayBalance() {
        return isPayBalance;
    }

    /**
     * id is declared at the end of the class; like the other int fields it reads 0 until setId is
     * called.
     */
    public int getId() {
        return id;
    }

    /**
     * Unlike the shop and order id getters, this returns the raw field, so an unset title yields
     * null rather than an empty string.
     */
    public String getTitle() {
        return title;
    }

    public int getCanAfterSaleStatus() {
        return canAfterSaleStatus;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRemark() {
        return remark;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getPaymentCountdownTImeL() {
        return paymentCountdownTImeL;
    }

    /**
     * The accessors for deliveryTimeL are named getDeliverTimeL and setDeliverTimeL, without the
     * y, so code that looks the property up by name must use that spelling.
     */
    public long getDeliverTimeL() {
        return deliveryTimeL;
    }

    public long getAccountDueBeginTime() {
        return accountDueBeginTime;
    }

    public long getAccountDueEndTime() {
        return accountDueEndTime;
    }

    public void setAccountDueEndTime(long accountDueEndTime) {
        this.accountDueEndTime = accountDueEndTime;
    }

    public void setAccountDueBeginTime(long accountDueBeginTime) {
        this.accountDueBeginTime = accountDueBeginTime;
    }

    public void setPaymentCountdownTImeL(long paymentCountdownTImeL) {
        this.paymentCountdownTImeL = paymentCountdownTImeL;
    }

    public void setCanAfterSaleStatus(int canAfterSaleStatus) {
        this.canAfterSaleStatus = canAfterSaleStatus;
    }

    public void setPayBalance(boolean payBalance) {
        isPayBalance = payBalance;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    /**
     * Returns null when unset, as do getPayTime, getRemark, getPayPlatform and getSubtitle.
     */
    public String getTradeNo() {
        return tradeNo;
    }

    public void setDeliverTimeL(long deliverTimeL) {
        this.deliveryTimeL = deliverTimeL;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getGoodsPrice() {
        return goodsPrice ;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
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

    private int id;
}
