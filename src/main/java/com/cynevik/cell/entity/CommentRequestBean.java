/*
 * Extends ListRequestBean with the fields of a comment list request: a type, a channel id, the
 * source comment and reply ids, and a start id. getChannelId and getType return null as stored,
 * while the other three getters turn null into an empty string.
 */
package com.cynevik.cell.entity;

public class CommentRequestBean extends ListRequestBean {

    /**
     * type is a String here, unlike the int type in CommentBean, so the two values cannot be
     * exchanged without a conversion.
     */
    private String type;
    private String channelId;
    private String sourceCommentId;
    private String sourceReplyId;
    private String startId;

    public String getChannelId() {
        return channelId;
    }

    public String getSourceCommentId() {
        return sourceCommentId == null ? "" : sourceCommentId;
    }

    public String getSourceReplyId() {
        return sourceReplyId == null ? "" : sourceReplyId;
    }

    public String getStartId() {
        return startId == null ? "" : startId;
    }

    public String getType() {
        return type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSourceCommentId(String sourceCommentId) {
        this.sourceCommentId = sourceCommentId;
    }

    public void setSourceReplyId(String sourceReplyId) {
        this.sourceReplyId = sourceReplyId;
    }

    public void setStartId(String startId) {
        this.startId = startId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
