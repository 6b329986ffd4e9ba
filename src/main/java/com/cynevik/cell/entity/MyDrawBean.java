/*
 * Data holder for one MyDrawBean record: display text, a String price, stock, int status and time
 * values, three boolean flags and two nested beans for introduction media and timing. Values go in
 * through setters and come out through getters unchanged. The one exception is getSalePrice, which
 * turns a null price into an empty string. IntroduceBeanBean and TimeBeanBean are reached through
 * getIntroduceBean and getTimeBean and are null until set.
 */
package com.cynevik.cell.entity;

/**
 * Fresh instances hold 0, false or null in every field; no constructor or validation sets other
 * defaults.
 */
public class MyDrawBean {

    private int classification;
    private String code;
    private int commonStatus;
    private String conditionStr;
    private String describes;
    /**
     * fontColor is an int stored with no range or format check.
     */
    private int fontColor;
    private int goodsId;
    private IntroduceBeanBean introduceBean;
    /**
     * Each of these three booleans has an isIsX getter and setIsX setter, which by JavaBeans
     * naming form properties named isCollection, isExclusive and isQualified.
     */
    private boolean isCollection;
    private boolean isExclusive;
    private boolean isQualified;
    /**
     * The fields ending in TimeL are ints, limited to -2147483648 through 2147483647. Nothing in
     * this class converts them to dates or compares them.
     */
    private int joinBeginTimeL;
    private int joinEndTimeL;
    private int limitStatus;
    private int publishResultsTimeL;
    private String remarks;
    private int saleEndTimeL;
    /**
     * The price is kept as a String, so no arithmetic or rounding happens in this class.
     */
    private String salePrice;
    /**
     * stock is stored without a lower-bound check, so negative values are kept as given.
     */
    private int stock;
    private String subtitle;
    private TimeBeanBean timeBean;
    private String title;

    public int getClassification() {
        return classification;
    }

    public String getCode() {
        return code;
    }

    public int getCommonStatus() {
        return commonStatus;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    public String getDescribes() {
        return describes;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Returns the nested bean or null; callers must check it before reading its media fields.
     */
    public IntroduceBeanBean getIntroduceBean() {
        return introduceBean;
    }

    public int getJoinBeginTimeL() {
        return joinBeginTimeL;
    }

    public int getJoinEndTimeL() {
        return joinEndTimeL;
    }

    public int getLimitStatus() {
        return limitStatus;
    }

    public int getPublishResultsTimeL() {
        return publishResultsTimeL;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getSaleEndTimeL() {
        return saleEndTimeL;
    }

    /**
     * A null salePrice comes back as an empty string, so callers can concatenate or compare it
     * without a null test. The other String getters here can still return null.
     */
    public String getSalePrice() {
        return salePrice == null ? "" : salePrice;
    }

    public int getStock() {
        return stock;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Null until setTimeBean is called.
     */
    public TimeBeanBean getTimeBean() {
        return timeBean;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    public boolean isIsExclusive() {
        return isExclusive;
    }

    public boolean isIsQualified() {
        return isQualified;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommonStatus(int commonStatus) {
        this.commonStatus = commonStatus;
    }

    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setIntroduceBean(IntroduceBeanBean introduceBean) {
        this.introduceBean = introduceBean;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsExclusive(boolean isExclusive) {
        this.isExclusive = isExclusive;
    }

    public void setIsQualified(boolean isQualified) {
        this.isQualified = isQualified;
    }

    public void setJoinBeginTimeL(int joinBeginTimeL) {
        this.joinBeginTimeL = joinBeginTimeL;
    }

    public void setJoinEndTimeL(int joinEndTimeL) {
        this.joinEndTimeL = joinEndTimeL;
    }

    public void setLimitStatus(int limitStatus) {
        this.limitStatus = limitStatus;
    }

    public void setPublishResultsTimeL(int publishResultsTimeL) {
        this.publishResultsTimeL = publishResultsTimeL;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSaleEndTimeL(int saleEndTimeL) {
        this.saleEndTimeL = saleEndTimeL;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimeBean(TimeBeanBean timeBean) {
        this.timeBean = timeBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Introduction media whose width and height are Strings, not ints as in MessageResponseBean's
     * MediaContentDtosBean. Parsing is left to the caller, and a non-numeric value is stored as
     * given.
     */
    public static class IntroduceBeanBean {

        private String gif;
        private String height;
        private String images;
        /**
         * introduceType is an int with no check against which URL fields are set.
         */
        private int introduceType;
        private String videoImageUrl;
        private String videoUrl;
        private String width;

        public String getGif() {
            return gif;
        }

        public String getHeight() {
            return height;
        }

        public String getImages() {
            return images;
        }

        public int getIntroduceType() {
            return introduceType;
        }

        public String getVideoImageUrl() {
            return videoImageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getWidth() {
            return width;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setIntroduceType(int introduceType) {
            this.introduceType = introduceType;
        }

        public void setVideoImageUrl(String videoImageUrl) {
            this.videoImageUrl = videoImageUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

    /**
     * Four ints with no relation enforced between them. For example, after setEndTimeL(100) and
     * setNowDateTimeL(40), getSurplusImeL still returns 0 unless setSurplusImeL(60) is called
     * separately.
     */
    public static class TimeBeanBean {

        private int endTimeL;
        private int nowDateTimeL;
        private int surplusImeL;
        private int timeType;

        public int getEndTimeL() {
            return endTimeL;
        }

        public int getNowDateTimeL() {
            return nowDateTimeL;
        }

        /**
         * Returns exactly what setSurplusImeL stored, or 0 when it was never set.
         */
        public int getSurplusImeL() {
            return surplusImeL;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setEndTimeL(int endTimeL) {
            this.endTimeL = endTimeL;
        }

        public void setNowDateTimeL(int nowDateTimeL) {
            this.nowDateTimeL = nowDateTimeL;
        }

        public void setSurplusImeL(int surplusImeL) {
            this.surplusImeL = surplusImeL;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }
    }
}
