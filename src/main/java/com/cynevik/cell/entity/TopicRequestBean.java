/*
 * Extends ListRequestBean with a keyword, and its getter returns an empty string instead of null.
 */
package com.cynevik.cell.entity;

//  "currentPage" :  1,
//          "keyword" : "10",
//          "pageSize" :  20

public class TopicRequestBean extends ListRequestBean {

    private String keyword;

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
