/*
 * Models one reply-listing response: a page of reply rows, the comment those replies belong to,
 * and a single source reply. Each part is a nested holder of private fields with plain getters and
 * setters. Nothing here computes, validates or links values; whatever fills the object decides
 * every field. Reply rows come in three shapes, RecordsBean, ReplyListBean and SourceReplyVOBean,
 * with near-identical fields but different types: memberId and replyUserId are String in
 * RecordsBean and int in the other two, so copying between them needs a conversion. Only three
 * getters, all in RecordsBean, turn null into ""; every other reference getter can return null.
 */
package com.cynevik.cell.entity;

import java.util.List;

/**
 * Top-level holder whose three parts are independent; each stays null until its setter is called.
 */
public class ReplyResponseBean {

    /**
     * page : {}
     * sourceCommentVO : {}
     * sourceReplyVO : {}
     */

    private PageBean page;
    /**
     * The comment that the listed replies answer; it is null when it was never set.
     */
    private SourceCommentVOBean sourceCommentVO;
    /**
     * A single reply kept apart from the rows in page.records; it is null when unset.
     */
    private SourceReplyVOBean sourceReplyVO;

    public PageBean getPage() {
        return page;
    }

    public SourceCommentVOBean getSourceCommentVO() {
        return sourceCommentVO;
    }

    public SourceReplyVOBean getSourceReplyVO() {
        return sourceReplyVO;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setSourceCommentVO(SourceCommentVOBean sourceCommentVO) {
        this.sourceCommentVO = sourceCommentVO;
    }

    public void setSourceReplyVO(SourceReplyVOBean sourceReplyVO) {
        this.sourceReplyVO = sourceReplyVO;
    }

    /**
     * Paging envelope. The sample above shows page 1 of size 15 with total 0 and pages 0, the
     * shape of an empty result. Nothing here checks that records holds at most size rows or that
     * pages matches total divided by size.
     */
    public static class PageBean {
        /**
         * current : 1
         * pages : 0
         * records : []
         * size : 15
         * total : 0
         */

        private int current;
        private int pages;
        private int size;
        private int total;
        /**
         * getRecords returns this as stored, so it is null when never set. Callers must null-check
         * before iterating, unlike SearchDynamicResponseBean.getRecords, which substitutes an
         * empty list.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One reply row in the page. User-identifying ids are Strings here, while commentId and id
         * are ints.
         */
        public static class RecordsBean {

            private int author;
            private int commentId;
            private String context;
            private ContextExtDtoBean contextExtDto;
            private String createTime;
            /**
             * Like expert and isAnonymous, this is held as an int exactly as received; nothing
             * here limits these to 0 and 1 or turns them into booleans.
             */
            private int deleted;
            private int expert;
            private int grade;
            private String hotshot;
            private int id;
            private int isAnonymous;
            /**
             * The accessor pair is isIsPraise and setIsPraise, so under JavaBeans naming the
             * property is isPraise, the same as the field name.
             */
            private boolean isPraise;
            /**
             * This is a String here but an int in ReplyListBean and SourceReplyVOBean. To move a
             * value like "12" across, parse it with Integer.parseInt; the "" that getMemberId
             * returns for an unset id would make that call throw NumberFormatException.
             */
            private String memberId;
            private String parentId;
            private int praiseNum;
            private String replyUserAvatar;
            private String replyUserId;
            private String replyUserName;
            private String userAvatar;
            private String userName;

            public int getAuthor() {
                return author;
            }


            public int getCommentId() {
                return commentId;
            }

            public String getContext() {
                return context;
            }

            public ContextExtDtoBean getContextExtDto() {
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
             * Returns "" instead of null when unset, so callers can call String methods on the
             * result directly. Only this getter, getMemberId and getParentId in this class do so.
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

            public String getMemberId() {
                return memberId == null ? "" : memberId;
            }

            public String getParentId() {
                return parentId == null ? "" : parentId;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            /**
             * Unlike the three getters above, the avatar, user-id and name getters return null
             * when unset.
             */
            public String getReplyUserAvatar() {
                return replyUserAvatar;
            }

            public String getReplyUserId() {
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
             * Returns false when never set, the default for a boolean field.
             */
            public boolean isIsPraise() {
                return isPraise;
            }


            public void setAuthor(int author) {
                this.author = author;
            }


            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setContextExtDto(ContextExtDtoBean contextExtDto) {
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

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public void setReplyUserAvatar(String replyUserAvatar) {
                this.replyUserAvatar = replyUserAvatar;
            }

            public void setReplyUserId(String replyUserId) {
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
             * Declares no fields, so an instance carries no data; the only thing contextExtDto can
             * tell a caller is whether it is null.
             */
            public static class ContextExtDtoBean {
            }
        }
    }

    /**
     * The comment the replies belong to. It carries its own author fields, an embedded replyList
     * and a separate replyTotal count.
     */
    public static class SourceCommentVOBean {
        private int commentUserId;
        private String context;
        /**
         * Both this string form and the object form contextExtDto are held; nothing here keeps the
         * two in step.
         */
        private String contextExt;
        private ContextExtDtoBeanX contextExtDto;
        private String createTime;
        /**
         * current and size are stored alongside the comment; nothing here relates them to
         * replyList or to PageBean.
         */
        private int current;
        private int deleted;
        private int grade;
        private String headPortrait;
        private int id;
        private int isAnonymous;
        private boolean isPraise;
        private String keyword;
        private String nickname;
        private int praiseNum;
        /**
         * This count is kept apart from replyList and nothing ties it to replyList.size();
         * replyTotal can read 10 while the list holds 3 rows.
         */
        private int replyTotal;
        private int score;
        private int size;
        private int userId;
        /**
         * getReplyList returns this as stored, so it is null when unset.
         */
        private List<ReplyListBean> replyList;

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        public int getReplyTotal() {
            return replyTotal;
        }

        public void setReplyTotal(int replyTotal) {
            this.replyTotal = replyTotal;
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

        public ContextExtDtoBeanX getContextExtDto() {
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

        public int getGrade() {
            return grade;
        }

        public String getHeadPortrait() {
            return headPortrait;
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

        public String getNickname() {
            return nickname;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public int getScore() {
            return score;
        }

        public int getSize() {
            return size;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isIsPraise() {
            return isPraise;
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

        public void setContextExtDto(ContextExtDtoBeanX contextExtDto) {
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

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * The only context class here with content: a list of media entries, which
         * getMediaContentDtos returns as null when it was never set.
         */
        public static class ContextExtDtoBeanX {

            private List<MediaContentDtosBean> mediaContentDtos;

            public List<MediaContentDtosBean> getMediaContentDtos() {
                return mediaContentDtos;
            }

            public void setMediaContentDtos(List<MediaContentDtosBean> mediaContentDtos) {
                this.mediaContentDtos = mediaContentDtos;
            }

            /**
             * One media entry. It has both img and video fields, and nothing here ties type to
             * which of them is filled.
             */
            public static class MediaContentDtosBean {

                private String img;
                private String video;
                /**
                 * width and height read 0 when never set. A caller computing an aspect ratio as
                 * width over height must check that height is non-zero before dividing.
                 */
                private int width;
                private int height;
                private int type;

                public String getImg() {
                    return img;
                }

                public String getVideo() {
                    return video;
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }

                public int getType() {
                    return type;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * A reply row embedded in the source comment. It has the same fields as SourceReplyVOBean
         * and lacks the author, expert, hotshot and parentId fields that RecordsBean has.
         */
        public static class ReplyListBean {

            private int commentId;
            private String context;
            private ContextExtDtoBeanXX contextExtDto;
            private String createTime;
            private int deleted;
            private int grade;
            private int id;
            private int isAnonymous;
            private boolean isPraise;
            /**
             * An int here, so a missing value reads as 0 rather than null or "".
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

            public ContextExtDtoBeanXX getContextExtDto() {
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
             * Declares no fields; the only thing a caller can tell is whether contextExtDto is
             * null.
             */
            public static class ContextExtDtoBeanXX {
            }
        }
    }

    /**
     * A single reply with the same fields and types as ReplyListBean. It is a separate class,
     * though, so an instance of one cannot be passed where the other is expected.
     */
    public static class SourceReplyVOBean {

        private int commentId;
        private String context;
        private ContextExtDtoBeanXXX contextExtDto;
        private String createTime;
        private int deleted;
        private int grade;
        private int id;
        private int isAnonymous;
        private boolean isPraise;
        private int memberId;
        private int praiseNum;
        private String replyUserAvatar;
        /**
         * An int id here, against the String replyUserId in RecordsBean.
         */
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

        public ContextExtDtoBeanXXX getContextExtDto() {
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

        public boolean isIsPraise() {
            return isPraise;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setContextExtDto(ContextExtDtoBeanXXX contextExtDto) {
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
         * Declares no fields, like the other empty context classes.
         */
        public static class ContextExtDtoBeanXXX {
        }
    }
}
