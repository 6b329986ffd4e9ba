/*
 * Groups information entries under a category and a child category, with their names, a count and
 * two flags. member4Group holds the InfoResponseBean entries of the group. Its getter returns an
 * empty list when the field is null, so callers can iterate without a null check.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class InfoResponseBean1 {

    private int categoryId;
    private String categoryName;
    private int childCategoryId;
    private String childCategoryName;
    /**
     * countNum is its own field and is not derived from the size of member4Group.
     */
    private int countNum;
    private boolean groupFirst;
    private boolean showMore;
    private List<InfoResponseBean> member4Group;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getChildCategoryId() {
        return childCategoryId;
    }

    public String getChildCategoryName() {
        return childCategoryName;
    }

    public int getCountNum() {
        return countNum;
    }

    /**
     * The empty list is created anew on each call and never stored, so adding to it while
     * member4Group is null leaves the bean unchanged; call setMember4Group first to keep items.
     */
    public List<InfoResponseBean> getMember4Group() {
        return null == member4Group?new ArrayList<>():member4Group;
    }

    public boolean isGroupFirst() {
        return groupFirst;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChildCategoryId(int childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    public void setChildCategoryName(String childCategoryName) {
        this.childCategoryName = childCategoryName;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public void setGroupFirst(boolean groupFirst) {
        this.groupFirst = groupFirst;
    }

    public void setMember4Group(List<InfoResponseBean> member4Group) {
        this.member4Group = member4Group;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

}
