/*
 * Holds the details of one collectible goods item: identity and text, nested media data
 * (IntroduceBeanBean), prompt-bar flags (PromptBarBean), draw codes (DrawCodeBean list), activity
 * and stock status codes, sale and join timestamps, participant avatars and countdown data
 * (TimeBeanBean). Getters handle null differently. exhibitionId, salePrice and saleDescribes give
 * "", and drawCodeList and headPortrait give a new empty list. The other reference getters,
 * including those for the nested beans, return null when unset. Primitive fields read 0 or false
 * until set.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class MallDetailBean {
    /**
     * goodsId, title, subtitle, code, remarks and describes have getters that return null when
     * unset, unlike exhibitionId, so check them before calling String methods on the result.
     */
    private String goodsId;
    private String title;
    private String subtitle;
    private String code;//藏品编号
    private String remarks;//备注
    private String describes;//描述
    private String exhibitionId;
    private String conditionStr;//揭晓描述
    /**
     * introduceBean, promptBar and timeBean may be null; their getters do no substitution, so
     * guard before reading nested fields.
     */
    private IntroduceBeanBean introduceBean;
    private PromptBarBean promptBar;
    private List<DrawCodeBean> drawCodeList;//未揭晓的藏品时，填充该返回对象
    /**
     * The status codes are plain ints. This class checks no range, so any int, including one
     * outside the listed meanings, is stored and returned unchanged, and an unset code reads as 0.
     */
    private int goodsActivityCode; //活动结果{0：未满足条件，1：满足条件，2:：抽签中，3：等待揭晓，4：开启拍卖，5：拍卖已结束（当人抽中）,6:已购买,7:未抽中}
    private int activeStatus;//活动状态(0:可加入，1：暂无活动,2:已加入 ,3:已经抽中藏品)
    private int commonStatus;//商品状态(0:可购买，1：无库存）
    private int stock;//商品库存
    private String salePrice;//售价
    private String saleDescribes;//售价说明
    /**
     * These long time fields are stored and returned with no unit conversion here, and read as 0
     * when absent.
     */
    private long saleEndTimeL;//购买结束时间戳
    /**
     * The boolean getters are named isIsX and the setters setIsX, so under JavaBeans naming the
     * properties are isCollection, isExclusive and so on. isShowDate instead uses
     * isShowDate/setShowDate, which gives a property named showDate. Renaming any of these
     * accessors changes the property names that callers and tools see.
     */
    private boolean isCollection;
    private boolean isExclusive;//是否是独家发售
    private boolean isHaveHelp;//是否填写过申请资料
    private boolean isShowDate;//是否为攒退活动（true:是攒退活动，拍卖滚动展示；false:开售活动，全服滚动展示）
    private long publishResultsTimeL;//拍卖活动竞拍结束时间
    private boolean isQualified;
    private int joinCountPerson;
    private long timeL;//开售（竞拍）时间戳
    /**
     * A list of avatar strings; getHeadPortrait gives a fresh, unstored empty list when this is
     * null.
     */
    private List<String> headPortrait;
    private int classification;
    private long joinBeginTimeL;
    private long joinEndTimeL;//活动结束时间戳
    private int limitStatus;
    /**
     * Held as an int with no parsing or validation; reads 0 when unset.
     */
    private int fontColor;
    private TimeBeanBean timeBean;

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCode() {
        return code;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDescribes() {
        return describes;
    }

    public String getExhibitionId() {
        return exhibitionId == null ? "" : exhibitionId;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    public IntroduceBeanBean getIntroduceBean() {
        return introduceBean;
    }

    public PromptBarBean getPromptBar() {
        return promptBar;
    }

    public List<DrawCodeBean> getDrawCodeList() {
        // The empty list returned for a null field is not kept, so adding DrawCodeBean items to it
        // does not change this bean; use setDrawCodeList instead.
        return drawCodeList == null ? new ArrayList<>() : drawCodeList;
    }

    public int getGoodsActivityCode() {
        return goodsActivityCode;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public int getCommonStatus() {
        return commonStatus;
    }

    public int getStock() {
        return stock;
    }

    public String getSalePrice() {
        return salePrice == null ? "" : salePrice;
    }

    public String getSaleDescribes() {
        return saleDescribes == null ? "" : saleDescribes;
    }

    public long getSaleEndTimeL() {
        return saleEndTimeL;
    }

    public boolean isIsCollection() {
        return isCollection;
    }

    public boolean isIsExclusive() {
        return isExclusive;
    }

    public boolean isIsHaveHelp() {
        return isHaveHelp;
    }

    public boolean isShowDate() {
        return isShowDate;
    }

    public long getPublishResultsTimeL() {
        return publishResultsTimeL;
    }

    public boolean isIsQualified() {
        return isQualified;
    }

    public int getJoinCountPerson() {
        return joinCountPerson;
    }

    public long getTimeL() {
        return timeL;
    }

    public List<String> getHeadPortrait() {
        // Same rule as getDrawCodeList: a new empty list on each call while the field is null.
        return headPortrait == null ? new ArrayList<>() : headPortrait;
    }

    public int getClassification() {
        return classification;
    }

    public long getJoinBeginTimeL() {
        return joinBeginTimeL;
    }

    public long getJoinEndTimeL() {
        return joinEndTimeL;
    }

    public int getLimitStatus() {
        return limitStatus;
    }

    public int getFontColor() {
        return fontColor;
    }

    public TimeBeanBean getTimeBean() {
        return timeBean;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    public void setIntroduceBean(IntroduceBeanBean introduceBean) {
        this.introduceBean = introduceBean;
    }

    public void setPromptBar(PromptBarBean promptBar) {
        this.promptBar = promptBar;
    }

    public void setDrawCodeList(List<DrawCodeBean> drawCodeList) {
        this.drawCodeList = drawCodeList;
    }

    public void setGoodsActivityCode(int goodsActivityCode) {
        this.goodsActivityCode = goodsActivityCode;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setCommonStatus(int commonStatus) {
        this.commonStatus = commonStatus;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleDescribes(String saleDescribes) {
        this.saleDescribes = saleDescribes;
    }

    public void setSaleEndTimeL(long saleEndTimeL) {
        this.saleEndTimeL = saleEndTimeL;
    }

    public void setIsCollection(boolean collection) {
        isCollection = collection;
    }

    public void setIsExclusive(boolean exclusive) {
        isExclusive = exclusive;
    }

    public void setIsHaveHelp(boolean haveHelp) {
        isHaveHelp = haveHelp;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public void setPublishResultsTimeL(long publishResultsTimeL) {
        this.publishResultsTimeL = publishResultsTimeL;
    }

    public void setIsQualified(boolean qualified) {
        isQualified = qualified;
    }

    public void setJoinCountPerson(int joinCountPerson) {
        this.joinCountPerson = joinCountPerson;
    }

    public void setTimeL(long timeL) {
        this.timeL = timeL;
    }

    public void setHeadPortrait(List<String> headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public void setJoinBeginTimeL(long joinBeginTimeL) {
        this.joinBeginTimeL = joinBeginTimeL;
    }

    public void setJoinEndTimeL(long joinEndTimeL) {
        this.joinEndTimeL = joinEndTimeL;
    }

    public void setLimitStatus(int limitStatus) {
        this.limitStatus = limitStatus;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public void setTimeBean(TimeBeanBean timeBean) {
        this.timeBean = timeBean;
    }

    /**
     * Media description for the item. width and height are Strings even though the sample shows 0,
     * so callers needing numbers must parse them and handle null, because these getters return
     * fields unchanged.
     */
    public static class IntroduceBeanBean {
        /**
         * introduceType : 1
         * width : 0
         * height : 0
         */

        private int introduceType;
        /**
         * A single String for images; this class does no splitting or URL handling.
         */
        private String images;
        private String videoUrl;
        private String videoImageUrl;
        private String gif;
        private String width;
        private String height;

        public int getIntroduceType() {
            return introduceType;
        }

        public String getImages() {
            return images;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoImageUrl() {
            return videoImageUrl;
        }

        public String getGif() {
            return gif;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public void setIntroduceType(int introduceType) {
            this.introduceType = introduceType;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoImageUrl(String videoImageUrl) {
            this.videoImageUrl = videoImageUrl;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }

    /**
     * Three display flags that default to false when not set, matching the sample values.
     */
    public static class PromptBarBean {
        /**
         * isShowPromptBar : false
         * isShowTime : false
         * isLucky : false
         */

        private boolean isShowPromptBar;
        private boolean isShowTime;
        private boolean isLucky;

        public boolean isIsShowPromptBar() {
            return isShowPromptBar;
        }

        public boolean isIsShowTime() {
            return isShowTime;
        }

        public boolean isIsLucky() {
            return isLucky;
        }

        public void setIsShowPromptBar(boolean isShowPromptBar) {
            this.isShowPromptBar = isShowPromptBar;
        }

        public void setIsShowTime(boolean isShowTime) {
            this.isShowTime = isShowTime;
        }

        public void setIsLucky(boolean isLucky) {
            this.isLucky = isLucky;
        }
    }

    /**
     * One draw code with its status. The sample code 1203445211114 has 13 digits, which exceeds
     * the int maximum 2147483647, so it is held as a String; that also keeps any leading zeros.
     */
    public static class DrawCodeBean {
        /**
         * status : 0
         * code : 1203445211114
         */

        private int status;
        private String code;

        public int getStatus() {
            return status;
        }

        public String getCode() {
            // Returns "" for a missing code, so display code can concatenate it without a null
            // check.
            return code == null ? "" : code;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Countdown data. Units differ between fields per the doc above: endTimeL and nowDateTimeL are
     * in seconds, while surplusImeL is in milliseconds. For example, 90 seconds remaining would be
     * 90000 in surplusImeL, so convert before comparing it with the other two.
     */
    public static class TimeBeanBean {
        /**
         * timeType : 0(-1：选择剩余时间   0:返回剩余时间  1:显示指定时间)
         * endTimeL : 0 (倒计时结束时间,单位:s)
         * nowDateTimeL : 0 (当前时间,单位:s)
         * surplusImeL : 0 (剩余时间,单位:ms)
         */

        private int timeType;
        /**
         * Held as an int, unlike the long fields beside it, so values must fit within 2147483647
         * seconds.
         */
        private int endTimeL;
        private long nowDateTimeL;
        private long surplusImeL;

        public int getTimeType() {
            return timeType;
        }

        public int getEndTimeL() {
            return endTimeL;
        }

        public long getNowDateTimeL() {
            return nowDateTimeL;
        }

        public long getSurplusImeL() {
            return surplusImeL;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        /**
         * Takes an int to match the field; a long seconds value must be narrowed by the caller.
         */
        public void setEndTimeL(int endTimeL) {
            this.endTimeL = endTimeL;
        }

        public void setNowDateTimeL(long nowDateTimeL) {
            this.nowDateTimeL = nowDateTimeL;
        }

        public void setSurplusImeL(long surplusImeL) {
            this.surplusImeL = surplusImeL;
        }
    }
}
