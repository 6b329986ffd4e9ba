/*
 * Plain data holders for one message record and the comment, comment-reply and DynamicListBean
 * objects it can carry, built from nested static classes that only store and return values. Each
 * type is filled through its setters and read through its getters, and nothing is computed,
 * checked or converted. The only exception is that the hotshot and memberId getters of the comment
 * and reply beans return an empty string instead of null. The comment bean holds a list of
 * ReplyListBean and a ContextExtDtoBean, which in turn holds a list of MediaContentDtosBean. No
 * call order is required.
 */
package com.cynevik.cell.entity;

import java.util.List;

/**
 * There is no constructor of its own, so a new instance starts with every int at 0 and every
 * String or nested bean at null until a setter runs; a stored 0 can't be told apart from a field
 * that was never set.
 */
public class MessageResponseBean {

    private int channelId;
    private int channelRelationId;
    private String content;
    private int contentType;
    /**
     * Times are kept as raw Strings, both createTime here and sendTime below, and no getter parses
     * or validates their format.
     */
    private String createTime;
    private int displayApp;
    /**
     * This and the next two nested references stay null unless set. Their getters return them
     * without a null check, so callers must test them before dereferencing.
     */
    private IcellidCommentBean icellidComment;
    private IcellidCommentReplyBean icellidCommentReply;
    private DynamicListBean icellidDynamic;
    private int id;
    private String imageUrl;
    private int jump;
    private String link;
    private int pushType;
    private int recId;
    private int recordId;
    private int sendId;
    private int sendStatus;
    private String sendTime;
    private int status;
    private String title;
    private int type;

    public int getChannelId() {
        return channelId;
    }

    public int getChannelRelationId() {
        return channelRelationId;
    }

    /**
     * Unlike the guarded getters in the nested beans, this returns null when content was never
     * set.
     */
    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDisplayApp() {
        return displayApp;
    }

    /**
     * Returns the same object that was passed to setIcellidComment, so changes made through either
     * reference are seen by both.
     */
    public IcellidCommentBean getIcellidComment() {
        return icellidComment;
    }

    public IcellidCommentReplyBean getIcellidCommentReply() {
        return icellidCommentReply;
    }

    public DynamicListBean getIcellidDynamic() {
        return icellidDynamic;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getJump() {
        return jump;
    }

    public String getLink() {
        return link;
    }

    public int getPushType() {
        return pushType;
    }

    public int getRecId() {
        return recId;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getSendId() {
        return sendId;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelRelationId(int channelRelationId) {
        this.channelRelationId = channelRelationId;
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

    public void setDisplayApp(int displayApp) {
        this.displayApp = displayApp;
    }

    /**
     * Stores the caller's instance as is; passing null clears the link.
     */
    public void setIcellidComment(IcellidCommentBean icellidComment) {
        this.icellidComment = icellidComment;
    }

    public void setIcellidCommentReply(IcellidCommentReplyBean icellidCommentReply) {
        this.icellidCommentReply = icellidCommentReply;
    }

    public void setIcellidDynamic(DynamicListBean icellidDynamic) {
        this.icellidDynamic = icellidDynamic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Comment payload made of flat fields plus a list of replies (replyList) and a media wrapper
     * (contextExtDto), each reachable only through its getter.
     */
    public static class IcellidCommentBean {

        private int author;
        private int commentUserId;
        private String context;
        private String contextExt;
        private ContextExtDtoBean contextExtDto;
        private String createTime;
        /**
         * current and size are plain ints with no range check, so negative or zero values are
         * stored as given.
         */
        private int current;
        private int deleted;
        private int expert;
        private int grade;
        private String headPortrait;
        private String hotshot;
        private int id;
        /**
         * isAnonymous is an int flag while isPraise below is a boolean, so the two take different
         * kinds of values.
         */
        private int isAnonymous;
        /**
         * Exposed as isIsPraise/setIsPraise, which by JavaBeans naming forms a property called
         * isPraise; renaming either method alone breaks that pairing for any introspection-based
         * reader.
         */
        private boolean isPraise;
        private String keyword;
        /**
         * Held as a String here and in IcellidCommentReplyBean but as an int in ReplyListBean, so
         * the same value needs conversion when it is copied between them.
         */
        private String memberId;
        private String nickname;
        /**
         * praiseNum is not tied to isPraise; changing one leaves the other unchanged.
         */
        private int praiseNum;
        private List<ReplyListBean> replyList;
        /**
         * replyPages and replyTotal are stored counts; setReplyList does not update them, so
         * keeping them consistent with the list is left to whoever fills the bean.
         */
        private int replyPages;
        private int replyTotal;
        private int score;
        private int size;

        public int getAuthor() {
            return author;
        }

        public int getCommentUserId() {
            return commentUserId;
        }

        public String getContext() {
            return context;
        }

        public String getContextExt() {
            return contextExt;
        }

        /**
         * Returns the ContextExtDtoBean or null; reaching the media needs
         * getContextExtDto().getMediaContentDtos(), and each step may yield null.
         */
        public ContextExtDtoBean getContextExtDto() {
            return contextExtDto;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCurrent() {
            return current;
        }

        public int getDeleted() {
            return deleted;
        }

        public int getExpert() {
            return expert;
        }

        public int getGrade() {
            return grade;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        /**
         * Returns an empty string instead of null, so for example getHotshot().length() gives 0
         * rather than throwing when the field is unset; the field itself stays null.
         */
        public String getHotshot() {
            return hotshot == null ? "" : hotshot;
        }

        public int getId() {
            return id;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        public String getKeyword() {
            return keyword;
        }

        /**
         * Same null-to-empty rule as getHotshot; only the returned value changes, not the stored
         * field.
         */
        public String getMemberId() {
            return memberId == null ? "" : memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        /**
         * Returns the stored list itself, not a copy, and null if setReplyList was never called;
         * modifying the result changes this bean's replies.
         */
        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public int getReplyPages() {
            return replyPages;
        }

        public int getReplyTotal() {
            return replyTotal;
        }

        public int getScore() {
            return score;
        }

        public int getSize() {
            return size;
        }

        /**
         * Reads false when never set, because a boolean field defaults to false.
         */
        public boolean isIsPraise() {
            return isPraise;
        }

        public void setAuthor(int author) {
            this.author = author;
        }

        public void setCommentUserId(int commentUserId) {
            this.commentUserId = commentUserId;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setContextExt(String contextExt) {
            this.contextExt = contextExt;
        }

        public void setContextExtDto(ContextExtDtoBean contextExtDto) {
            this.contextExtDto = contextExtDto;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setHotshot(String hotshot) {
            this.hotshot = hotshot;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAnonymous(int isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        /**
         * Keeps a reference to the caller's list, so later changes to that list show through
         * getReplyList.
         */
        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        public void setReplyPages(int replyPages) {
            this.replyPages = replyPages;
        }

        public void setReplyTotal(int replyTotal) {
            this.replyTotal = replyTotal;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * One reply entry inside replyList. Like its parent it only stores values, and its user
         * names and avatars come back without any null guard.
         */
        public static class ReplyListBean {

            private int commentId;
            private String context;
            /**
             * Typed as ContextExtDtoBeanX, a class with no members, so this field can hold an
             * instance but no readable content.
             */
            private ContextExtDtoBeanX contextExtDto;
            private String createTime;
            private int deleted;
            private int grade;
            private int id;
            private int isAnonymous;
            private boolean isPraise;
            /**
             * This is an int, unlike the String memberId of the comment and reply beans, so its
             * getter returns 0, not an empty string, when unset.
             */
            private int memberId;
            private int praiseNum;
            private String replyUserAvatar;
            private int replyUserId;
            private String replyUserName;
            private String userAvatar;
            private String userName;

            public int getCommentId() {
                return commentId;
            }

            public String getContext() {
                return context;
            }

            public ContextExtDtoBeanX getContextExtDto() {
                return contextExtDto;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDeleted() {
                return deleted;
            }

            public int getGrade() {
                return grade;
            }

            public int getId() {
                return id;
            }

            public int getIsAnonymous() {
                return isAnonymous;
            }

            public int getMemberId() {
                return memberId;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public String getReplyUserAvatar() {
                return replyUserAvatar;
            }

            public int getReplyUserId() {
                return replyUserId;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * Same isIsPraise/setIsPraise pairing as in IcellidCommentBean; reads false until set.
             */
            public boolean isIsPraise() {
                return isPraise;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setContextExtDto(ContextExtDtoBeanX contextExtDto) {
                this.contextExtDto = contextExtDto;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsAnonymous(int isAnonymous) {
                this.isAnonymous = isAnonymous;
            }

            public void setIsPraise(boolean isPraise) {
                this.isPraise = isPraise;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public void setReplyUserAvatar(String replyUserAvatar) {
                this.replyUserAvatar = replyUserAvatar;
            }

            public void setReplyUserId(int replyUserId) {
                this.replyUserId = replyUserId;
            }

            public void setReplyUserName(String replyUserName) {
                this.replyUserName = replyUserName;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Declares no fields or methods, so an instance holds no data.
             */
            public static class ContextExtDtoBeanX {
            }
        }

        /**
         * Wrapper whose only content is the media list; getMediaContentDtos returns null until
         * setMediaContentDtos is called.
         */
        public static class ContextExtDtoBean {

            private List<MediaContentDtosBean> mediaContentDtos;

            /**
             * Returns the stored list reference directly, so edits to it alter this bean.
             */
            public List<MediaContentDtosBean> getMediaContentDtos() {
                return mediaContentDtos;
            }

            public void setMediaContentDtos(List<MediaContentDtosBean> mediaContentDtos) {
                this.mediaContentDtos = mediaContentDtos;
            }

            /**
             * One media item. width and height are ints here, whereas MyDrawBean.IntroduceBeanBean
             * keeps them as Strings. img and video are both plain nullable Strings, with no check
             * on which one is set.
             */
            public static class MediaContentDtosBean {

                private int height;
                private String img;
                private int type;
                private String video;
                private int width;

                public int getHeight() {
                    return height;
                }

                public String getImg() {
                    return img;
                }

                public int getType() {
                    return type;
                }

                public String getVideo() {
                    return video;
                }

                public int getWidth() {
                    return width;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }
    }

    /**
     * Reply payload shaped like ReplyListBean, apart from the added hotshot and expert fields, a
     * String memberId and null-guarded getHotshot and getMemberId. The two types are separate
     * classes, so a value of one can't be passed where the other is expected.
     */
    public static class IcellidCommentReplyBean {

        private int commentId;
        private String context;
        /**
         * Typed as the empty ContextExtDtoBeanXX, a class distinct from ContextExtDtoBeanX in
         * ReplyListBean even though both declare nothing.
         */
        private ContextExtDtoBeanXX contextExtDto;
        private String createTime;
        private int deleted;
        private int expert;
        private int grade;
        private String hotshot;
        private int id;
        private int isAnonymous;
        private boolean isPraise;
        private String memberId;
        private int praiseNum;
        private String replyUserAvatar;
        private int replyUserId;
        private String replyUserName;
        private String userAvatar;
        private String userName;

        public int getCommentId() {
            return commentId;
        }

        public String getContext() {
            return context;
        }

        public ContextExtDtoBeanXX getContextExtDto() {
            return contextExtDto;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public int getExpert() {
            return expert;
        }

        public int getGrade() {
            return grade;
        }

        /**
         * Returns an empty string for a null hotshot, matching IcellidCommentBean.getHotshot.
         */
        public String getHotshot() {
            return hotshot == null ? "" : hotshot;
        }

        public int getId() {
            return id;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        /**
         * A null memberId is returned as an empty string; the field itself is left null.
         */
        public String getMemberId() {
            return memberId == null ? "" : memberId;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public String getReplyUserAvatar() {
            return replyUserAvatar;
        }

        public int getReplyUserId() {
            return replyUserId;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isIsPraise() {
            return isPraise;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setContextExtDto(ContextExtDtoBeanXX contextExtDto) {
            this.contextExtDto = contextExtDto;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setHotshot(String hotshot) {
            this.hotshot = hotshot;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAnonymous(int isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setReplyUserAvatar(String replyUserAvatar) {
            this.replyUserAvatar = replyUserAvatar;
        }

        public void setReplyUserId(int replyUserId) {
            this.replyUserId = replyUserId;
        }

        public void setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Has no members, so contextExtDto can only be null or an instance carrying no data.
         */
        public static class ContextExtDtoBeanXX {
        }
    }
}
