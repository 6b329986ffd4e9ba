/*
 * Describes one information list entry, holding article text and metadata, counters, an image
 * string, image dimensions and header fields. It implements MultiItemEntity, and getItemType
 * returns contentType, so the list adapter picks a row layout from that number. MULTI_IMAGE and
 * SINGLE_IMAGE name two of those values. Only the descr, headerText and headerChildCategoryId
 * getters replace null with an empty string; every other String getter can return null.
 */
package com.cynevik.cell.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 列表条目，按 contentType 区分布局类型
 */
public class InfoResponseBean implements MultiItemEntity{

    /**
     * Item type value for an entry shown with several images; it is matched against getItemType,
     * which returns contentType.
     */
    public static final int MULTI_IMAGE = 2;
    //只有一张图的布局
    public static final int SINGLE_IMAGE = 3;

    private String authorName;
    private int categoryId;
    private int childCategoryId;
    private String content;
    /**
     * Doubles as the adapter item type, so setting it changes which layout the row uses; for
     * example 3 matches SINGLE_IMAGE.
     */
    private int contentType;
    private String createTime;
    private int deleted;
    private String descr;
    private String editor;
    private String headerChildCategoryId;
    private String headerText;
    /**
     * Height and width are kept as strings, so callers that size images must parse them and handle
     * null, because these getters supply no default.
     */
    private String height;
    private int id;
    /**
     * Images come as a single string, not a list; any splitting into several values is left to
     * callers.
     */
    private String images;
    private String keyword;
    private int marrow;//0:不是精华 1:精华
    private String publishTime;
    private int rank;
    private int shareNum;
    /**
     * showMore is an int while showHeaderMore is a boolean; they are independent fields with
     * separate setters.
     */
    private int showMore;
    private String source;
    private int status;
    private String title;
    private String updateTime;
    private int viewNum;
    private String width;
    /**
     * Both header flags default to false until a setter or the deserializer sets them.
     */
    private boolean showHeader;
    private boolean showHeaderMore;


    public String getAuthorName() {
        return authorName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getChildCategoryId() {
        return childCategoryId;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    /**
     * Returns an empty string for a missing description, so callers need no null check here.
     */
    public String getDescr() {
        return null == descr ? "" : descr;
    }

    public String getEditor() {
        return editor;
    }

    public String getHeaderChildCategoryId() {
        return null == headerChildCategoryId ? "" : headerChildCategoryId;
    }

    public String getHeaderText() {
        return null == headerText ? "" : headerText;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    /**
     * Returns contentType unchanged, so the layout is chosen by the same number that
     * getContentType reports; for example a contentType of 2 equals MULTI_IMAGE.
     */
    @Override
    public int getItemType() {
        return contentType;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getMarrow() {
        return marrow;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getRank() {
        return rank;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getShowMore() {
        return showMore;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getViewNum() {
        return viewNum;
    }

    public String getWidth() {
        return width;
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public boolean isShowHeaderMore() {
        return showHeaderMore;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChildCategoryId(int childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setHeaderChildCategoryId(String headerChildCategoryId) {
        this.headerChildCategoryId = headerChildCategoryId;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMarrow(int marrow) {
        this.marrow = marrow;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setShowHeaderMore(boolean showHeaderMore) {
        this.showHeaderMore = showHeaderMore;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
