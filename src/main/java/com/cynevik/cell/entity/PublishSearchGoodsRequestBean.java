/*
 * Search request built on ListRequestBean, adding goodsIdS and keyword; both getters turn null
 * into an empty String.
 */
package com.cynevik.cell.entity;

public class PublishSearchGoodsRequestBean extends ListRequestBean {

    /**
     * The ids are held as a single String.
     */
    private String goodsIdS;
    private String keyword;

    public String getGoodsIdS() {
        return goodsIdS==null?"":goodsIdS;
    }

    public String getKeyword() {
        return keyword==null?"":keyword;
    }

    public void setGoodsIdS(String goodsIdS) {
        this.goodsIdS = goodsIdS;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
