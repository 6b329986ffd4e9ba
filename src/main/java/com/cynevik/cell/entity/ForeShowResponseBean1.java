/*
 * Pairs a list of MallDetailBean items with a long value, timeL. Both have a plain getter and
 * setter.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ProjectName: ForeShowResponseBean1
 * @Package: com.cynevik.cell.entity
 */
public class ForeShowResponseBean1 {

    /**
     * goodsInfoList : null
     * timeL : 0
     */

    private List<MallDetailBean> goodsInfoList;
    private long timeL;

    public List<MallDetailBean> getGoodsInfoList() {
        // A null list yields a new empty ArrayList, so callers can iterate without a check. Items
        // added to that returned list are not kept, because the field is still null.
        return goodsInfoList == null ? new ArrayList<>() : goodsInfoList;
    }

    public long getTimeL() {
        return timeL;
    }

    public void setGoodsInfoList(List<MallDetailBean> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }

    public void setTimeL(long timeL) {
        this.timeL = timeL;
    }
}
