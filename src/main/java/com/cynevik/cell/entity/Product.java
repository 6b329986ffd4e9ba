/*
 * Holds one goods item for the SKU dialogs, filled through setters and read through getters; the
 * SKU and spec lists use types from the sku library, and stock and purchase limit are ints beside
 * string prices.
 */
package com.cynevik.cell.entity;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SpecListBean;

import java.util.List;

/**
 * Goods shown in the SKU dialogs: prices, limits and the SKUs to pick from.
 */
public class Product {
    /**
     * Has a setter but no getter, so the id cannot be read back in code.
     */
    private String id;
    private String mainImage;
    private String sellingPrice;
    private String originPrice;
    /**
     * The only field with a getter but no setter, so code cannot fill it.
     */
    private String measurementUnit;
    /**
     * Stock and purchase limit are ints that read as 0 when unset, so a zero can mean either no
     * value or a real zero.
     */
    private int stockQuantity;
    private int purchaseLimit;
    /**
     * setSkus and setSpecList store the reference they are given, so later changes to that list
     * show here, and a null argument leaves the list null.
     */
    private List<Sku> skus;
    private List<SpecListBean> specList;

    public String getMainImage() {
        return mainImage;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPurchaseLimit(int purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSkus(List<Sku> skus) {
        this.skus = skus;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }
}
