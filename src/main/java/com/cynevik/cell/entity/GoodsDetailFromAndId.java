/*
 * Pairs a source tag with a product id; both getters return "" instead of null, so callers can
 * read them without null checks.
 */
package com.cynevik.cell.entity;

public class GoodsDetailFromAndId {
    /**
     * 来源
     */
    private String fromType;
    /**
     * 商品ID
     */
    private String ProductID;

    public String getFromType() {
        return fromType == null ? "" : fromType;
    }

    public String getProductID() {
        return ProductID == null ? "" : ProductID;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setProductID(String productID) {
        this.ProductID = productID;
    }
}
