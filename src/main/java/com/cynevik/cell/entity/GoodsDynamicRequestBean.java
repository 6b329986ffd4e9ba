/*
 * Adds a goods id to whatever ListRequestBean holds. getGoodsId returns an empty string when the
 * id was never set.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: GoodsDynamicRequestBean
 * @Package: com.cynevik.cell.entity
 * @Description: 获取商品动态请求实体类
 */
public class GoodsDynamicRequestBean extends ListRequestBean {

    /**
     * goodsId : 商品ID
     */

    private String goodsId;

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
