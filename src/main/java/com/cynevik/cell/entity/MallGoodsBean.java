/*
 * Holds one goods item for mall listings. Several fields carry Gson @SerializedName, so JSON keys
 * such as "images", "salePrice" and "soldNum" fill fields named url, price and num, while the
 * remaining fields match by their own names. String getters replace null with "", so list displays
 * can bind them directly; booleans and numbers read false or 0 when a key is missing.
 */
package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;

// 商城货品
public class MallGoodsBean {
    /**
     * Has a getter but no setter in this class, so it can only be filled by writing the field
     * directly; it reads null when not supplied.
     */
    private SecKillBean seckillActivity;
    private String goodsId;    //商品id
    /**
     * The annotation fixes the JSON key, so renaming the Java field keeps the mapping, but
     * changing the annotation value changes which key fills it.
     */
    @SerializedName("images")
    private String url;    //商品图片
    private String pictureLabel;
    private String title;    //商品标题
    private String discountDesc;
    /**
     * The sale price is kept as a String, while discountSalePrice is a double. An absent price
     * reads as "" but an absent discount reads as 0.0, so callers need to handle the two
     * differently.
     */
    @SerializedName("salePrice")
    private String price;    //售价
    private double discountSalePrice;
    /**
     * Reads 0 when soldNum is missing from the data.
     */
    @SerializedName("soldNum")
    private int num;    // 售出數量
    /**
     * This field has no annotation, so its JSON key is the field name isLimitGoods itself; the
     * setter name setLimitGoods plays no part in that mapping. The same holds for isDiscountGoods
     * and isHaveAvailable.
     */
    private boolean isLimitGoods;
    private boolean isDiscountGoods;
    @SerializedName("isNewGoods")
    private boolean newProduct;    //新品
    private boolean isHaveAvailable;
    @SerializedName("isPreSale")
    private boolean preSell;
    @SerializedName("shopName")
    private String storeName;    //旗舰店名
    private String shopId;    //店铺Id
    /**
     * Filled from the "isFlagship" key, not from a key named selfSupport.
     */
    @SerializedName("isFlagship")
    private boolean selfSupport;    //是否自营

    public String getDiscountDesc() {
        return discountDesc == null ? "" : discountDesc;
    }

    public double getDiscountSalePrice() {
        return discountSalePrice;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public int getNum() {
        return num;
    }

    public String getPictureLabel() {
        return pictureLabel == null ? "" : pictureLabel;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public boolean isDiscountGoods() {
        return isDiscountGoods;
    }

    public boolean isHaveAvailable() {
        return isHaveAvailable;
    }

    public boolean isLimitGoods() {
        return isLimitGoods;
    }

    public boolean isNewProduct() {
        return newProduct;
    }

    public boolean isPreSell() {
        return preSell;
    }

    public boolean isSelfSupport() {
        return selfSupport;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setDiscountGoods(boolean discountGoods) {
        isDiscountGoods = discountGoods;
    }

    public void setDiscountSalePrice(double discountSalePrice) {
        this.discountSalePrice = discountSalePrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setHaveAvailable(boolean haveAvailable) {
        isHaveAvailable = haveAvailable;
    }

    public void setLimitGoods(boolean limitGoods) {
        isLimitGoods = limitGoods;
    }

    public void setNewProduct(boolean newProduct) {
        this.newProduct = newProduct;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPictureLabel(String pictureLabel) {
        this.pictureLabel = pictureLabel;
    }

    public void setPreSell(boolean preSell) {
        this.preSell = preSell;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelfSupport(boolean selfSupport) {
        this.selfSupport = selfSupport;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SecKillBean getSeckillActivity() {
        return seckillActivity;
    }
}
