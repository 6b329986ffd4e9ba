/*
 * Result for one day: a date string, an int tentative value and the list of release entries for
 * that day. Each entry of the nested type carries ids, brand, price, images, int status fields,
 * and three long time values next to a String form of the release time. The outer getters return
 * fields as they are, so getReleaseVOList can return null.
 */
package com.cynevik.cell.entity;

import java.util.List;

public class QueryByDayResponseBean {

    private String dateStr;
    /**
     * Null when the response carried no list; check it before iterating.
     */
    private List<ReleaseVOListBean> releaseVOList;
    /**
     * The nested entries have their own tentative field, so the day and each release hold separate
     * values.
     */
    private int tentative;

    public String getDateStr() {
        return dateStr;
    }

    public List<ReleaseVOListBean> getReleaseVOList() {
        return releaseVOList;
    }

    public int getTentative() {
        return tentative;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setReleaseVOList(List<ReleaseVOListBean> releaseVOList) {
        this.releaseVOList = releaseVOList;
    }

    public void setTentative(int tentative) {
        this.tentative = tentative;
    }

    /**
     * One release in the day's list. getBrandIcon, getBrandId, getGoodsId, getImages, getRelatedId
     * and getSalePrice give an empty String for null; getCode, getId, getReleaseTimeStr and
     * getTitle can return null.
     */
    public static class ReleaseVOListBean {

        private String brandIcon;
        private String brandId;
        private String code;
        /**
         * Times are longs and default to 0 when unset; their unit is not fixed by this code.
         */
        private long createTime;
        /**
         * deleted, rank, relatedType, status and tentative are ints and read 0 when absent, so 0
         * cannot be told apart from a missing value.
         */
        private int deleted;
        private String goodsId;
        private String id;
        /**
         * Images is one String, not a list.
         */
        private String images;
        private int rank;
        /**
         * relatedId goes with relatedType; neither is checked against the other here.
         */
        private String relatedId;
        private int relatedType;
        private long releaseTime;
        /**
         * releaseTimeId is a long while id is a String, so the two ids cannot be compared
         * directly.
         */
        private long releaseTimeId;
        /**
         * A text form kept next to releaseTime; nothing here keeps the two in step, and setting
         * one does not change the other.
         */
        private String releaseTimeStr;
        private String salePrice;
        private int status;
        private int tentative;
        private String title;
        private long updateTime;

        public String getBrandIcon() {
            return brandIcon==null?"":brandIcon;
        }

        public String getBrandId() {
            return brandId==null?"":brandId;
        }

        public String getCode() {
            return code;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getGoodsId() {
            return goodsId==null?"":goodsId;
        }

        public String getId() {
            return id;
        }

        public String getImages() {
            return images==null?"":images;
        }

        public int getRank() {
            return rank;
        }

        public String getRelatedId() {
            return relatedId==null?"":relatedId;
        }

        public int getRelatedType() {
            return relatedType;
        }

        public long getReleaseTime() {
            return releaseTime;
        }

        public long getReleaseTimeId() {
            return releaseTimeId;
        }

        public String getReleaseTimeStr() {
            return releaseTimeStr;
        }

        public String getSalePrice() {
            return salePrice==null?"":salePrice;
        }

        public int getStatus() {
            return status;
        }

        public int getTentative() {
            return tentative;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setBrandIcon(String brandIcon) {
            this.brandIcon = brandIcon;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setRelatedId(String relatedId) {
            this.relatedId = relatedId;
        }

        public void setRelatedType(int relatedType) {
            this.relatedType = relatedType;
        }

        public void setReleaseTime(long releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setReleaseTimeId(long releaseTimeId) {
            this.releaseTimeId = releaseTimeId;
        }

        public void setReleaseTimeStr(String releaseTimeStr) {
            this.releaseTimeStr = releaseTimeStr;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTentative(int tentative) {
            this.tentative = tentative;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
