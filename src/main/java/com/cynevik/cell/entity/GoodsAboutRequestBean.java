/*
 * Holds the request values for fetching goods related to one item: an int goodsId and an int type,
 * whose meanings the class comment lists. Both read 0 until set, and nothing here checks the range
 * of type.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: GoodsAboutRequestBean
 * @Package: com.cynevik.cell.entity
 * @Description: 获取商品分类请求实体类
 */
public class GoodsAboutRequestBean {

    /**
     * goodsId : 商品ID
     * type : 1：同款；2：同品牌；3：同类；
     */

    private int goodsId;
    private int type;

    public int getGoodsId() {
        return goodsId;
    }

    public int getType() {
        return type;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
