/*
 * Describes one coupon: amounts, discount limits, release and use windows, counts and status
 * codes, filled by JSON deserialization or by the setters. No method computes anything. Getters
 * return the stored value, except that getDescr, getDiscount, getId and getTagStr turn null into
 * "". Amounts are doubles or ints. The create, update and release times are Strings, while the use
 * window is two longs, so callers handle the two kinds of time differently.
 */
package com.cynevik.cell.entity;

public class CouponBean {
    private String code;
    /**
     * couponAmount, discountAmount and minOrderAmount are doubles, while maxDiscAmount is an int.
     * Double sums such as 0.1 + 0.2 give 0.30000000000000004, so totals built from these need
     * rounding before display or comparison.
     */
    private double couponAmount;
    private String couponName;
    private int couponType;
    private String createTime;
    private String createUser;
    private int days;
    private int deleted;
    private String descr;
    /**
     * discount is kept as a String and never parsed here. discountAmount is a separate double, and
     * nothing here keeps the two consistent.
     */
    private String discount;
    private double discountAmount;
    private int expirePushDays;
    private String id;
    /**
     * The field isChecked is exposed through isChecked() and setChecked(). Gson, reading fields
     * rather than accessors, still expects the JSON key isChecked.
     */
    private boolean isChecked;
    private int maxDiscAmount;
    private double minOrderAmount;
    private int publishCount;
    private int receiveCount;
    private int receiveType;
    /**
     * received is exposed as isReceived and setReceived. Like isChecked, it is false unless the
     * JSON or a setter sets it.
     */
    private boolean received;
    private String releaseEndTime;
    private String releaseStartTime;
    private int sourceType;
    private int status;
    private String tagStr;
    private String updateTime;
    /**
     * useEndTime and useStartTime are 0 when absent. With both at 0, a window test such as start
     * <= now && now <= end is false for any positive now, so a coupon with no window data never
     * counts as in range.
     */
    private long useEndTime;
    private String useInstructions;
    private int useRange;
    private String useRangeValue;
    private long useStartTime;
    private int useStatus;
    private int useTimeType;

    public String getCode() {
        return code;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDays() {
        return days;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getDescr() {
        // Null becomes "", so callers can show or concatenate the description directly.
        return descr == null ? "" : descr;
    }

    public String getDiscount() {
        return discount == null ? "" : discount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getExpirePushDays() {
        return expirePushDays;
    }

    public String getId() {
        // Null becomes "", so two coupons that both lack an id compare equal by
        // getId().equals(...). An id check alone cannot tell such coupons apart.
        return id == null ? "" : id;
    }

    public int getMaxDiscAmount() {
        return maxDiscAmount;
    }

    public double getMinOrderAmount() {
        return minOrderAmount;
    }

    public int getPublishCount() {
        return publishCount;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public String getReleaseEndTime() {
        return releaseEndTime;
    }

    public String getReleaseStartTime() {
        return releaseStartTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }

    public String getTagStr() {
        // Null becomes "", matching getDescr and getDiscount.
        return tagStr == null ? "" : tagStr;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public String getUseInstructions() {
        return useInstructions;
    }

    public int getUseRange() {
        return useRange;
    }

    public String getUseRangeValue() {
        return useRangeValue;
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public int getUseTimeType() {
        return useTimeType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isReceived() {
        return received;
    }

    public void setChecked(boolean checked) {
        // The parameter is named checked and the field isChecked, so the assignment needs no
        // "this." prefix to reach the field.
        isChecked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setExpirePushDays(int expirePushDays) {
        this.expirePushDays = expirePushDays;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxDiscAmount(int maxDiscAmount) {
        this.maxDiscAmount = maxDiscAmount;
    }

    public void setMinOrderAmount(double minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setReleaseEndTime(String releaseEndTime) {
        this.releaseEndTime = releaseEndTime;
    }

    public void setReleaseStartTime(String releaseStartTime) {
        this.releaseStartTime = releaseStartTime;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Sets the end of the use window directly. No check here that it is not before useStartTime.
     */
    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseInstructions(String useInstructions) {
        this.useInstructions = useInstructions;
    }

    public void setUseRange(int useRange) {
        this.useRange = useRange;
    }

    public void setUseRangeValue(String useRangeValue) {
        this.useRangeValue = useRangeValue;
    }

    public void setUseStartTime(long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public void setUseTimeType(int useTimeType) {
        this.useTimeType = useTimeType;
    }
}
