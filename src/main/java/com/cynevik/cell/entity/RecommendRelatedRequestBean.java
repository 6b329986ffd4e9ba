/*
 * Request on ListRequestBean adding a goodsId, which reads back as an empty String when unset.
 */
package com.cynevik.cell.entity;

public class RecommendRelatedRequestBean extends ListRequestBean {

    private String goodsId;

    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
