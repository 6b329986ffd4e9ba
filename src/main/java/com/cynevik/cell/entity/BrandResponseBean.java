/*
 * Holds one brand record of nineteen fields with plain accessors and no validation. Only getId
 * guards against null, returning an empty string; every other String getter returns null when
 * unset, and the int fields read 0.
 */
package com.cynevik.cell.entity;

public class BrandResponseBean {

    private String brandLogo;
    private String brandName;
    private String businessLicense;
    private String categoryId;
    /**
     * createTime and updateTime are Strings here, so they keep whatever text they were set with
     * and are neither parsed nor compared.
     */
    private String createTime;
    /**
     * deleted, hot, recommended, status and the follow fields are ints, so an unset value and one
     * set to 0 cannot be told apart.
     */
    private int deleted;
    private int followCount;
    private int followStatus;
    /**
     * The field and its accessors are spelled gooodsCount; renaming them changes the property name
     * seen by any mapping that works from getter and setter names.
     */
    private int gooodsCount;
    private int hot;
    private String id;
    private String introduce;
    /**
     * labelIds is a single String, so several ids would be packed into it by whoever sets it; the
     * bean does not split it.
     */
    private String labelIds;
    private String licensePicture;
    private String merchantName;
    private int recommended;
    private String shopTypeName;
    private int status;
    private String updateTime;

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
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

    public int getHot() {
        return hot;
    }

    /**
     * getId is the only getter here that swaps null for "", so getId().equals(other) cannot throw
     * NullPointerException.
     */
    public String getId() {
        return null == id ? "" : id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public String getLicensePicture() {
        return licensePicture;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getRecommended() {
        return recommended;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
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

    public void setHot(int hot) {
        this.hot = hot;
    }

    /**
     * setId still stores null as given; only the read through getId hides it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public void setLicensePicture(String licensePicture) {
        this.licensePicture = licensePicture;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
