/*
 * Carries the three text values of a complaint or report request: the content, an image reference
 * and a reason type, all as Strings.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: FeedbackRequestBean
 * @Package: com.cynevik.cell.entity
 * @Description: 投诉与举报请求实体类
 */
public class FeedbackRequestBean {

    /**
     * context : 反馈内容
     * image : 反馈图片
     * reasonType : 理由类型
     */

    private String context;
    private String image;
    private String reasonType;

    public String getContext() {
        // Every getter in this class returns an empty string for null, so a bean with nothing set
        // yields three empty values rather than nulls.
        return context == null ? "" : context;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getReasonType() {
        return reasonType == null ? "" : reasonType;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }
}
