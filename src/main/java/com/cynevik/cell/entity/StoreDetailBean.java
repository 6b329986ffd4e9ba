/*
 * Holds a store's profile: owner and merchant ids, audit and operation status codes, counts, time
 * values and display text. Every getter returns the stored value unchanged, so unset String and
 * Object fields come back null and unset numbers come back 0. No field is validated or derived
 * from another.
 */
package com.cynevik.cell.entity;

//    appMemberId : 2484
//    authStatus : 0
//    bargainPer : 10
//    brief : null
//    businessLicense : null
//    categoryId : null
//    createTime : 1637039025000
//    deposit : 0
//    depositImg : null
//    failureReason : null
//    followCount : 2
//    followStatus : 2
//    id : 1458551072105635841
//    licensePicture : null
//    merchantId : 0
//    merchantName : 个人
//    officialOperated : 0
//    operationStatus : 10
//    passTime : 1637039025000
//    shopLogo : null
//    shopName : null
//    shopType : null
//    updateTime : 1637039025000
//    views : 3
//    withdrawBargain : 0

public class StoreDetailBean {


    private int appMemberId;
    private int authStatus;
    private int bargainPer;
    private String brief;
    /**
     * Typed as Object so that a value of any shape (null, text or a nested object) can be held.
     * Callers must check the runtime type before casting.
     */
    private Object businessLicense;
    private String categoryId;
    /**
     * The time fields are long because values like the sample 1637039025000 exceed the int maximum
     * of 2147483647 and would not fit.
     */
    private long createTime;
    private int deposit;
    private String depositImg;
    private String failureReason;
    private int followCount;
    private int followStatus;
    /**
     * The name is spelled gooodsCount, and its accessors getGooodsCount and setGooodsCount use the
     * same spelling, so code that refers to it must match that spelling exactly.
     */
    private int gooodsCount;
    /**
     * Kept as a String because the sample id has 19 digits, far past the int range used by
     * appMemberId, so an int field could not hold it.
     */
    private String id;
    private String licensePicture;
    private String linkmanMobile;
    private String linkmanName;
    /**
     * merchantId is long while appMemberId is int, so the two ids are not interchangeable without
     * a widening or narrowing conversion.
     */
    private long merchantId;
    private String merchantName;
    private int officialOperated;
    private int operationStatus;
    private long passTime;
    private String shopLogo;
    private String shopName;
    /**
     * A primitive int cannot be null, so where the sample shows shopType as null this field reads
     * 0. shopTypeName is a separate String and is not filled from shopType here.
     */
    private int shopType;
    private String shopTypeName;
    private long updateTime;
    private int views;
    private int withdrawBargain;

    public int getAppMemberId() {
        return appMemberId;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getBargainPer() {
        return bargainPer;
    }

    public String getBrief() {
        return brief;
    }

    /**
     * Returns the raw Object, and nothing here converts it, so a caller expecting text must test
     * it with instanceof first.
     */
    public Object getBusinessLicense() {
        return businessLicense;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeposit() {
        return deposit;
    }

    public String getDepositImg() {
        return depositImg;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getGooodsCount() {
        return gooodsCount;
    }

    /**
     * May return null, unlike the id getters in some sibling beans that substitute an empty
     * string.
     */
    public String getId() {
        return id;
    }

    public String getLicensePicture() {
        return licensePicture;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    /**
     * Returns the long merchant id. The sample value 0 is stored as is, and this class gives it no
     * special meaning.
     */
    public long getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getOfficialOperated() {
        return officialOperated;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public long getPassTime() {
        return passTime;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getViews() {
        return views;
    }

    public int getWithdrawBargain() {
        return withdrawBargain;
    }

    public void setAppMemberId(int appMemberId) {
        this.appMemberId = appMemberId;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setBargainPer(int bargainPer) {
        this.bargainPer = bargainPer;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setBusinessLicense(Object businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setDepositImg(String depositImg) {
        this.depositImg = depositImg;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setGooodsCount(int gooodsCount) {
        this.gooodsCount = gooodsCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicensePicture(String licensePicture) {
        this.licensePicture = licensePicture;
    }

    public void setLinkmanMobile(String linkmanMobile) {
        this.linkmanMobile = linkmanMobile;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOfficialOperated(int officialOperated) {
        this.officialOperated = officialOperated;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public void setPassTime(long passTime) {
        this.passTime = passTime;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Nothing ties shopType to shopTypeName, so setting one leaves the other unchanged.
     */
    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * views and followCount are plain ints with no lower bound enforced, so a negative value
     * passed in is kept.
     */
    public void setViews(int views) {
        this.views = views;
    }

    /**
     * withdrawBargain is stored independently of bargainPer, and this class does not compute one
     * from the other.
     */
    public void setWithdrawBargain(int withdrawBargain) {
        this.withdrawBargain = withdrawBargain;
    }

}
