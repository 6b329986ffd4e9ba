/*
 * Pairs a MallDetailBean with an int showType code. The fields default to null and 0, and showType
 * is never checked against the class constants 1, 2 and 4.
 */
package com.cynevik.cell.entity;

// 直售
public class SellResponseBean {


//    列表一对２商品
static public final int COMMODITY = 1;
    //    列表单个商品
    static public final int VIDEO = 2;
//    详情一对二
    static public final int GOODS = 4;



    private MallDetailBean goodsIndexVo;
    private int showType;

    public MallDetailBean getGoodsIndexVo() {
        return goodsIndexVo;
    }

    public int getShowType() {
        return showType;
    }

    public void setGoodsIndexVo(MallDetailBean goodsIndexVo) {
        this.goodsIndexVo = goodsIndexVo;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
