/*
 * Wraps a list of MallGoodsBean with a recommended-goods flag; getList returns a new empty list
 * when none is set, and that list is not stored back.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class MallGoods1Bean {
    private boolean isRecommendGoods;
    private List<MallGoodsBean> list;

    public List<MallGoodsBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public boolean isRecommendGoods() {
        return isRecommendGoods;
    }

    public void setList(List<MallGoodsBean> list) {
        this.list = list;
    }

    public void setRecommendGoods(boolean recommendGoods) {
        isRecommendGoods = recommendGoods;
    }
}
