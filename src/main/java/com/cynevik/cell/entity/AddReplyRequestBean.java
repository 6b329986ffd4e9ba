/*
 * Holds four strings and an int flag, with each string getter mapping null to an empty string, so
 * an unset field and one set to "" read back the same.
 */
package com.cynevik.cell.entity;

public class AddReplyRequestBean {

    private String commentId;
    private String context;
    /**
     * An int defaulting to 0, with no range check.
     */
    private int isAnonymous;
    private String parentId;
    private String type;

    public String getCommentId() {
        return null == commentId ? "" : commentId;
    }

    public String getContext() {
        return null == context ? "" : context;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public String getParentId() {
        // For example, a reply built without calling setParentId gets "" here, not null.
        return null == parentId ? "" : parentId;
    }

    public String getType() {
        return null == type ? "" : type;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
