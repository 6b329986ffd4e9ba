/*
 * Holds a comment-list response as mapped from JSON: a page of comment records plus one extra
 * record of the same type, where each record carries its nested replies and optional media
 * attachments. Data goes one way, from JSON through Gson (the SerializedName annotation shows Gson
 * is the mapper) into these fields, and out again through the getters. No method computes or
 * checks anything. Some String and List getters turn a missing value into an empty string or a
 * fresh empty list, while the rest return null or 0 unchanged, so callers need to know which kind
 * of getter they are using.
 */
package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The two fields are independent of each other: page can be present while sourceCommentVO is null,
 * or the other way round, and neither getter substitutes a default.
 */
public class CommentResponseBean {

    private PageBean page;
    /**
     * Reuses the page-record type, so this single comment has exactly the fields, null defaults
     * and nested replies of any entry in page.records.
     */
    private PageBean.RecordsBean sourceCommentVO;

    public PageBean getPage() {
        return page;
    }

    public PageBean.RecordsBean getSourceCommentVO() {
        return sourceCommentVO;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setSourceCommentVO(PageBean.RecordsBean sourceCommentVO) {
        this.sourceCommentVO = sourceCommentVO;
    }

    /**
     * Four int counters sit beside the record list, and nothing here links them: there is no check
     * that records.size() equals size or that current does not exceed pages. A key missing from
     * the JSON leaves its int at 0.
     */
    public static class PageBean {

        private int current;
        private int pages;
        private List<RecordsBean> records;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Unlike getReplyList, this returns null when the records key was absent, so a caller
         * looping over it needs its own null check.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Gson fills these fields by name through reflection. Renaming a field that has no
         * SerializedName annotation therefore stops it from receiving its JSON value, with no
         * error raised.
         */
        public static class RecordsBean {


            /**
             * Flags such as author, deleted, expert and isAnonymous are ints rather than booleans,
             * so callers compare them as numbers, and a JSON true or false in one of these keys
             * would fail to parse into an int.
             */
            private int author;
            private String commentUserId;
            private String context;
            private String contextExt;
            private ContextExtDtoBean contextExtDto;
            private String createTime;
            /**
             * current and size repeat PageBean's field names but are separate per-record values.
             * Each is read from the record's own keys, not from the paging envelope.
             */
            private int current;
            private int deleted;
            private int expert;
            private int grade;
            private String headPortrait;
            private String hotshot;
            private int id;
            private int isAnonymous;
            /**
             * The JSON key is isPraise, the same as the field name, while the getter is
             * isIsPraise. Renaming the field to drop the "is" would change the key Gson expects.
             */
            private boolean isPraise;
            private String keyword;
            private String nickname;
            private int praiseNum;
            /**
             * replyList holds only the replies present in this response, and replyTotal is a
             * separate number. Nothing here makes replyList.size() agree with replyTotal.
             */
            private List<ReplyListBean> replyList;
            private int replyTotal;
            private int score;
            private int size;

            /**
             * The JSON key memberId lands in the field userId. A payload key literally named
             * userId would not be read into it, while getUserId and setUserId keep the Java-side
             * name.
             */
            @SerializedName("memberId")
            private String userId;

            public int getAuthor() {
                return author;
            }

            public String getCommentUserId() {
                // Returns "" instead of null, so callers can compare or concatenate without a null
                // check. The cost is that an explicitly empty value and a missing one look the
                // same.
                return commentUserId == null ? "" : commentUserId;
            }

            public String getContext() {
                return context;
            }

            public String getContextExt() {
                return contextExt;
            }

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

            public String getHotshot() {
                // Same null-to-empty rule as getCommentUserId.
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

            public String getNickname() {
                return nickname;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public List<ReplyListBean> getReplyList() {
                // A missing list gives a new empty ArrayList on every call, and that list is not
                // stored in the field. Items added to it are lost on the next call unless the list
                // is first passed to setReplyList.
                return replyList == null ? new ArrayList<>() : replyList;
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

            public String getUserId() {
                // Null becomes "", so getUserId cannot tell an absent memberId key from an empty
                // one.
                return userId == null ? "" : userId;
            }

            public boolean isIsPraise() {
                return isPraise;
            }


            public void setAuthor(int author) {
                this.author = author;
            }

            public void setCommentUserId(String commentUserId) {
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

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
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

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * One reply under a comment. It carries its own author fields (userName, userAvatar,
             * memberId) and target fields (replyUserId, replyUserName, replyUserAvatar), plus an
             * int commentId that nothing here links to the enclosing record's id.
             */
            public static class ReplyListBean {

                private int author;
                private int commentId;
                private String context;
                /**
                 * Typed as ContextExtDtoBeanX, not ContextExtDtoBean, so reply media is not
                 * parsed: the object under this key is read into a class with no fields, and its
                 * contents are dropped.
                 */
                private ContextExtDtoBeanX contextExtDto;
                private String createTime;
                private int deleted;
                private int expert;
                private int grade;
                private String hotshot;
                private int id;
                private int isAnonymous;
                private boolean isPraise;
                /**
                 * Unlike RecordsBean, the reply stores the JSON key memberId under a field of the
                 * same name, so it needs no SerializedName annotation.
                 */
                private String memberId;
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

                public ContextExtDtoBeanX getContextExtDto() {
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

                public String getHotshot() {
                    // Returns "" for a missing value, the same as the record-level getHotshot.
                    return hotshot == null ? "" : hotshot;
                }

                public int getId() {
                    return id;
                }

                public int getIsAnonymous() {
                    return isAnonymous;
                }


                public String getMemberId() {
                    // Null becomes "" here too, so getMemberId and RecordsBean.getUserId both
                    // yield "" for an absent member key.
                    return memberId == null ? "" : memberId;
                }

                public int getPraiseNum() {
                    return praiseNum;
                }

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

                public void setContextExtDto(ContextExtDtoBeanX contextExtDto) {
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
                 * With no fields, any JSON object at this position, empty or not, becomes an
                 * instance carrying no data, because Gson skips keys it has no field for.
                 */
                public static class ContextExtDtoBeanX {

                }
            }

            /**
             * Media wrapper for top-level comments only. getMediaContentDtos returns null when the
             * key is absent; there is no empty-list default here, unlike getReplyList.
             */
            public static class ContextExtDtoBean {
                private List<MediaContentDtosBean> mediaContentDtos;


                public List<MediaContentDtosBean> getMediaContentDtos() {
                    return mediaContentDtos;
                }

                public void setMediaContentDtos(List<MediaContentDtosBean> mediaContentDtos) {
                    this.mediaContentDtos = mediaContentDtos;
                }

                /**
                 * One media item. img and video are both Strings, and type is an int with nothing
                 * here saying which of img or video it selects. width and height stay 0 when
                 * absent, so an int ratio such as 640 / height throws ArithmeticException when
                 * height is 0.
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
    }
}
