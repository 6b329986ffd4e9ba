/*
 * Holds a category with its fields and a list of child categories, each reached through plain
 * getters and setters. The nested ChildrenBean repeats every field of the outer class except the
 * children list, so the tree built from these types has exactly two levels. Apart from
 * getChildren, each getter returns its field as stored, including null strings and zero numbers
 * when nothing was set.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class ClassifyChildrenBean {

    private long createTime;
    private int deleted;
    private String icon;
    private String id;
    private String jumpParam;
    private int jumpType;
    private int level;
    private int parentId;
    private int rank;
    private int showApp;
    private int status;
    private String title;
    /**
     * createTime and updateTime are long values here, unlike the String time fields in
     * CoinDetailResponseBean, so code that formats both kinds has to treat them differently.
     */
    private long updateTime;
    /**
     * Stays null until setChildren is called, because no constructor or initializer fills it.
     */
    private List<ChildrenBean> children;

    /**
     * When children is null this returns a new empty ArrayList on each call and does not store it,
     * so items added to that returned list are lost; call setChildren with a real list first to
     * keep additions. Otherwise the stored list itself is returned, and changes made to it show up
     * in this bean.
     */
    public List<ChildrenBean> getChildren() {
        return children == null ? new ArrayList<ChildrenBean>() : children;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }

    public int getRank() {
        return rank;
    }

    public int getShowApp() {
        return showApp;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list are seen
     * through getChildren; passing null makes getChildren return fresh empty lists again.
     */
    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setShowApp(int showApp) {
        this.showApp = showApp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static nested class, so it can be created without an outer ClassifyChildrenBean instance. It
     * has no children field, so entries at this level cannot hold further sub-entries.
     */
    public static class ChildrenBean {

        private long createTime;
        private int deleted;
        private String icon;
        private String id;
        private String jumpParam;
        private int jumpType;
        private int level;
        /**
         * This parentId is an int while the outer class keeps its id as a String, so matching a
         * child to its parent needs a conversion between the two types.
         */
        private int parentId;
        private int rank;
        private int showApp;
        private int status;
        private String title;
        private long updateTime;

        public long getCreateTime() {
            return createTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getJumpParam() {
            return jumpParam;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getLevel() {
            return level;
        }

        public int getParentId() {
            return parentId;
        }

        public int getRank() {
            return rank;
        }

        public int getShowApp() {
            return showApp;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpParam(String jumpParam) {
            this.jumpParam = jumpParam;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setShowApp(int showApp) {
            this.showApp = showApp;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
