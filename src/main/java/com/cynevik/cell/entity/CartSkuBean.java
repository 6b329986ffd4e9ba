/*
 * Pairs a goodsId with SKU and spec lists, a maxCondition number and a condition flag. The list
 * getters give a fresh, unstored empty list when unset, and the setters keep the given list
 * reference without copying.
 */
package com.cynevik.cell.entity;

import com.wuhenzhizao.sku.bean.SpecListBean;

import java.util.ArrayList;
import java.util.List;

public class CartSkuBean {
    private String goodsId;
    private int maxCondition;
    private List<GoodsInfoBean.SkuListBean> skuList;
    private List<SpecListBean> specList;
    /**
     * Accessed through isCondition()/setCondition, so its JavaBeans property name is condition,
     * and it reads false until set.
     */
    private boolean isCondition;

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public int getMaxCondition() {
        return maxCondition;
    }

    public List<GoodsInfoBean.SkuListBean> getSkuList() {
        return skuList == null ? new ArrayList<>() : skuList;
    }

    public List<SpecListBean> getSpecList() {
        return specList == null ? new ArrayList<>() : specList;
    }

    public boolean isCondition() {
        return isCondition;
    }

    public void setCondition(boolean condition) {
        isCondition = condition;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setMaxCondition(int maxCondition) {
        this.maxCondition = maxCondition;
    }

    public void setSkuList(List<GoodsInfoBean.SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }
}
