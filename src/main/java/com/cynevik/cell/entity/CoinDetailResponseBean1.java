package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one page of CoinDetailResponseBean records together with paging figures: the current page,
 * the page count, the page size and the total. None of these figures is computed here; pages, size
 * and total are stored as set and never checked against each other or against the number of
 * records. countId and maxLimit are typed Object, so callers must cast them before use.
 */
public class CoinDetailResponseBean1 {

    private Object countId;
    private int current;
    private Object maxLimit;
    private boolean optimizeCountSql;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    private List<CoinDetailResponseBean> records;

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
     * A null records field yields a fresh empty ArrayList that is not stored, so adding to it has
     * no effect on this bean; a list given through setRecords is returned itself.
     */
    public List<CoinDetailResponseBean> getRecords() {
        return records == null ? new ArrayList<CoinDetailResponseBean>() : records;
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

    public void setRecords(List<CoinDetailResponseBean> records) {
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
