/*
 * Request on ListRequestBean for replies, holding a comment id, ids to ignore, source comment and
 * reply ids, a start id and a type, all as Strings.
 */
package com.cynevik.cell.entity;

public class ReplyRequestBean extends ListRequestBean {

    private String commentId;
    /**
     * The ignored ids are kept as one String, not a list.
     */
    private String ignoreIds;
    private String sourceCommentId;
    private String sourceReplyId;
    private String startId;
    private String type;

    /**
     * Every getter here returns an empty String for null, so an unset field cannot be told apart
     * from one set to the empty String.
     */
    public String getCommentId() {
        return commentId==null?"":commentId;
    }

    public String getIgnoreIds() {
        return ignoreIds==null?"":ignoreIds;
    }

    public String getSourceCommentId() {
        return sourceCommentId==null?"":sourceCommentId;
    }

    public String getSourceReplyId() {
        return sourceReplyId==null?"":sourceReplyId;
    }

    public String getStartId() {
        return startId==null?"":startId;
    }

    public String getType() {
        return type==null?"":type;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setIgnoreIds(String ignoreIds) {
        this.ignoreIds = ignoreIds;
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
