/*
 * Carries the fields of a report submission, all as Strings, with accessors only. Every getter
 * returns "" in place of null, so a request built from a fresh instance has no null values.
 */
package com.cynevik.cell.entity;

/**
 * 举报请求参数
 *
 **/
public class ReportRequestBean {

    /**
     * 被举报人互动id(如果是0，说明举报的是动态)
     */
    private String channelId;
    /**
     * 互动类型(如果是0，说明举报的是动态)
     */
    private String channelType;
    /**
     * 文字摘要
     */
    private String context;
    /**
     * 图片链接
     */
    private String image;
    /**
     * 举报原因
     */
    private String reason;
    /**
     * 关联编号
     */
    private String relatedId;
    /**
     * 举报内容类型(1、低俗辱骂 2、淫秽色情 3、政治有害 4、造谣传谣 5、欺诈骗钱 6、违法犯罪 7、平台仿冒
  8、其他侵权)
     */
    private String type;

    /**
     * An unset channelId reads as "", not "0", so the zero case described on the field must be set
     * explicitly with "0".
     */
    public String getChannelId() {
        return channelId == null ? "" : channelId;
    }

    public String getChannelType() {
        return channelType == null ? "" : channelType;
    }

    public String getContext() {
        return context == null ? "" : context;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getRelatedId() {
        return relatedId == null ? "" : relatedId;
    }

    /**
     * The category code is kept as free text; nothing here checks that it is one of the listed
     * numbers, so "9" or "" passes through unchanged.
     */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
