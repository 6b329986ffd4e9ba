/*
 * Holds one page of DynamicListBean records with its paging counters. All fields are filled
 * through setters and read back unchanged, except records. The sample above shows current 2 with
 * pages 0 and total 0; nothing here checks that current stays within pages. countId and maxLimit
 * are typed as Object, so whatever value they hold is kept without conversion.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class SearchDynamicResponseBean {

    /**
     * countId : null
     * current : 2
     * maxLimit : null
     * optimizeCountSql : true
     * pages : 0
     * records : []
     * searchCount : true
     * size : 15
     * total : 0
     */

    private Object countId;
    private int current;
    private Object maxLimit;
    private boolean optimizeCountSql;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    private List<DynamicListBean> records;

    public Object getCountId() {
        return countId;
    }

    public int getCurrent() {
        return current;
    }

    public Object getMaxLimit() {
        return maxLimit;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns a fresh empty ArrayList when records is null, without storing it. With records
     * unset, each call gives a new list and items added to it are lost, so call setRecords to keep
     * them.
     */
    public List<DynamicListBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCountId(Object countId) {
        this.countId = countId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMaxLimit(Object maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<DynamicListBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
