/*
 * Holds one row of a comment list, which can be a comment, a reply or a load-more entry, with the
 * author, text, counts, flags and the ids that tie replies to comments. It implements
 * MultiItemEntity, whose getItemType returns the type field, so a multi-type list adapter can pick
 * a row layout from it. Every String getter returns an empty string in place of null, so callers
 * can compare the values without null checks. Boolean fields named isX are exposed as isX() and
 * setX(), which gives bean properties named comment, like, member and writer.
 */
package com.cynevik.cell.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentBean implements MultiItemEntity {
    /**
     * 评论名字
     */
    private String name;
    /**
     * Returned by getItemType and compared against COMMENT, REPLY and LOAD_MORE; setType accepts
     * any int without checking, and the field starts at 0, which matches none of the three.
     */
    private int type;
    /**
     * The values 1, 2 and 3 must stay distinct, since getItemType reports the row kind only
     * through this one number.
     */
    public static final int COMMENT = 1;
    public static final int REPLY = 2;
    public static final int LOAD_MORE = 3;
    private String replyUserId;
    /**
     * 评论用户id
     */
    private String userId;
    /**
     * 评论id
     */
    private String commentId;
    private String replyName;
    private String content;
    private String time;
    /**
     * 点赞数
     */
    private int likeNum;
    /**
     * 二次评论数
     */
    private int commentNum;
    private int replyNum;
    /**
     * 评论头像url
     */
    private String headPortrait;
    private boolean isComment;
    private boolean isLike;
    private String hotshot;
    private boolean isWriter;
    private boolean isMember;
    /**
     * loadMoreId and loadMoreReplyId are stored separately from commentId and replyId; this class
     * never links them, so setting one does not update the other.
     */
    private String loadMoreId;
    /**
     * 回复的id
     */
    private String replyId;
    private String loadMoreReplyId;
    private int expert;
    /**
     * 原视频评论id
     */
    private String parentId;
    //自定义显示的
    private boolean showLoadMore;

    /**
     * 评论id
     */
    public String getCommentId() {
        return commentId == null ? "" : commentId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getExpert() {
        return expert;
    }

    public String getHeadPortrait() {
        return headPortrait == null ? "" : headPortrait;
    }

    public String getHotshot() {
        return hotshot == null ? "" : hotshot;
    }

    @Override
    public int getItemType() {
        // Same value as getType; the two methods always agree because both read the one type
        // field.
        return type;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getLoadMoreId() {
        return loadMoreId == null ? "" : loadMoreId;
    }

    public String getLoadMoreReplyId() {
        return loadMoreReplyId == null ? "" : loadMoreReplyId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * 原视频的评论id
     */
    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    /**
     * 回复的id
     */
    public String getReplyId() {
        return replyId == null ? "" : replyId;
    }

    public String getReplyName() {
        return replyName == null ? "" : replyName;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public String getReplyUserId() {
        return replyUserId == null ? "" : replyUserId;
    }

    /**
     * 创建时间戳
     */
    public String getTime() {
        return time == null ? "" : time;
    }

    public int getType() {
        return type;
    }

    /**
     * 用户id
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public boolean isComment() {
        return isComment;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isMember() {
        return isMember;
    }

    public boolean isShowLoadMore() {
        return showLoadMore;
    }

    public boolean isWriter() {
        return isWriter;
    }

    /**
     * setComment writes isComment, so the setter name drops the is prefix of the field; setLike,
     * setMember and setWriter follow the same pattern.
     */
    public void setComment(boolean comment) {
        isComment = comment;
    }

    /**
     * 评论id
     */
    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpert(int expert) {
        this.expert = expert;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setHotshot(String hotshot) {
        this.hotshot = hotshot;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLoadMoreId(String loadMoreId) {
        this.loadMoreId = loadMoreId;
    }

    public void setLoadMoreReplyId(String loadMoreReplyId) {
        this.loadMoreReplyId = loadMoreReplyId;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 原视频的评论id
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * 回复的id
     */
    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    /**
     * 创建时间戳
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 用户id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWriter(boolean writer) {
        isWriter = writer;
    }

    @Override
    public String toString() {
        // Only commentNum appears in the text, so two different comments with equal counts print
        // the same string.
        return "CommentBean{"+
                "commentNum="+ commentNum +
                '}';
    }
}
