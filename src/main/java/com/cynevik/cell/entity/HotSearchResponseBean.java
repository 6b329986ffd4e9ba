/*
 * Holds one hot search keyword; the getter returns an empty string in place of null.
 */
package com.cynevik.cell.entity;

public class HotSearchResponseBean {

    /**
     * searchKeyword : 雪糕
     */

    private String searchKeyword;

    public String getSearchKeyword() {
        return null == searchKeyword ? "" : searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
