package com.cynevik.cell.entity;

import java.util.List;

/**
 * First page of the unboxing dynamics of a goods item: their total count and the dynamics.
 */
public class UserDynamicPageBean {
    private int total;
    private List<DynamicListBean> records;

    public List<DynamicListBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
