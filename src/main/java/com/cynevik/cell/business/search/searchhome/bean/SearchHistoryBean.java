/*
 * Holds one search text, set once in the constructor and only read back, with no setter.
 */
package com.cynevik.cell.business.search.searchhome.bean;

/**
 * One saved search text.
 */
public class SearchHistoryBean {
    private String searchContent;

    public SearchHistoryBean(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
