/*
 * Holds a nested record of values that are set field by field through setters and read back
 * through getters, with no other logic. The outer class carries scalar fields plus references to
 * several nested static classes: a single UserRespVoBean, a single PraiseUserRespVoBean, and lists
 * of VoteListBean, PraiseUserRespVosBean and CommentListBean. Each comment in turn holds a
 * ContextExtDtoBean with a list of MediaContentDtosBean, plus a list of ReplyListBean. No state is
 * shared between instances and no call order is required, though unset fields read back as null, 0
 * or false. Only three getters in this file, all in nested classes, replace a null String with an
 * empty string.
 */
package com.cynevik.cell.entity;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts at
 * its default: null for String, List and nested-bean fields, 0 for int fields and false for
 * isPraise.
 */
public class MessageLikeResponseBean {

    private String address;
    private int advType;
    private int circleId;
    /**
     * Holds whatever list reference setCommentList was given, including null; nothing here
     * substitutes an empty list or copies the elements, so callers that iterate over it must check
     * for null first.
     */
    private List<CommentListBean> commentList;
    /**
     * Stored independently of commentList: no code here keeps commentNum equal to the list's size,
     * so the two can disagree, for example commentNum 12 alongside a list of 3 entries.
     */
    private int commentNum;
    private int contentType;
    private String context;
    private String createTime;
    /**
     * An int rather than a boolean, so any int value is accepted; this class attaches no meaning
     * to 0 or to any other value.
     */
    private int deleted;
    private String dynamicLab;
    private int dynamicNum;
    private int dynamicType;
    private int followStatus;
    private String gif;
    private int goodsId;
    private int goodsType;
    private int handpick;
    /**
     * Height and width are held as strings here, unlike the int height and width of
     * MediaContentDtosBean, so a caller must parse them before doing arithmetic, and parsing null
     * or a non-numeric value with Integer.parseInt would throw.
     */
    private String height;
    private int id;
    private String images;
    /**
     * Named with an is prefix, so its accessors are isIsPraise and setIsPraise; under JavaBeans
     * naming that pair defines a property called isPraise, the same as the field name.
     */
    private boolean isPraise;
    /**
     * Latitude and longitude are kept as strings, not numbers, so this class does no range or
     * format check on them; any string, null included, is stored as given.
     */
    private String latitude;
    private String longitude;
    private int memberId;
    private int platformStatus;
    private int praiseNum;
    private String praiseTime;
    /**
     * Holds a single PraiseUserRespVoBean, while praiseUserRespVos below holds a list of the
     * separate PraiseUserRespVosBean type; the two classes differ, for instance one stores id as a
     * String and the other as an int, so values cannot move between them without conversion.
     */
    private PraiseUserRespVoBean praiseUserRespVo;
    private List<PraiseUserRespVosBean> praiseUserRespVos;
    private int rank;
    private int readNum;
    private int selfTop;
    private int shareNum;
    private int status;
    private String title;
    private int top;
    private int topicId;
    private String topicName;
    private int totalVoteNum;
    private String updateTime;
    /**
     * A single nested UserRespVoBean; its getIcellId is one of the getters that returns an empty
     * string in place of null.
     */
    private UserRespVoBean userRespVo;
    private String videoUrl;
    private String videoimageUrl;
    private String violationReason;
    /**
     * List of VoteListBean entries, returned by getVoteList as the same reference that was set, or
     * null if none was; totalVoteNum is a separate int that no code here derives from the entries'
     * accededCount values.
     */
    private List<VoteListBean> voteList;
    private String width;

    public String getAddress() {
        return address;
    }

    public int getAdvType() {
        return advType;
    }

    public int getCircleId() {
        return circleId;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the returned list changes this bean's contents too.
     */
    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContext() {
        return context;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getDynamicLab() {
        return dynamicLab;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getGif() {
        return gif;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getHandpick() {
        return handpick;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getPlatformStatus() {
        return platformStatus;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getPraiseTime() {
        return praiseTime;
    }

    public PraiseUserRespVoBean getPraiseUserRespVo() {
        return praiseUserRespVo;
    }

    public List<PraiseUserRespVosBean> getPraiseUserRespVos() {
        return praiseUserRespVos;
    }

    public int getRank() {
        return rank;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getSelfTop() {
        return selfTop;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getTotalVoteNum() {
        return totalVoteNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public UserRespVoBean getUserRespVo() {
        return userRespVo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoimageUrl() {
        return videoimageUrl;
    }

    public String getViolationReason() {
        return violationReason;
    }

    public List<VoteListBean> getVoteList() {
        return voteList;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Reads the isPraise field; it is false when setIsPraise was never called, because that is the
     * default for a boolean field.
     */
    public boolean isIsPraise() {
        return isPraise;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvType(int advType) {
        this.advType = advType;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getCommentList.
     */
    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDynamicLab(String dynamicLab) {
        this.dynamicLab = dynamicLab;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setHandpick(int handpick) {
        this.handpick = handpick;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setPlatformStatus(int platformStatus) {
        this.platformStatus = platformStatus;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseTime(String praiseTime) {
        this.praiseTime = praiseTime;
    }

    public void setPraiseUserRespVo(PraiseUserRespVoBean praiseUserRespVo) {
        this.praiseUserRespVo = praiseUserRespVo;
    }

    public void setPraiseUserRespVos(List<PraiseUserRespVosBean> praiseUserRespVos) {
        this.praiseUserRespVos = praiseUserRespVos;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setSelfTop(int selfTop) {
        this.selfTop = selfTop;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTotalVoteNum(int totalVoteNum) {
        this.totalVoteNum = totalVoteNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserRespVo(UserRespVoBean userRespVo) {
        this.userRespVo = userRespVo;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoimageUrl(String videoimageUrl) {
        this.videoimageUrl = videoimageUrl;
    }

    public void setViolationReason(String violationReason) {
        this.violationReason = violationReason;
    }

    public void setVoteList(List<VoteListBean> voteList) {
        this.voteList = voteList;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * One entry of voteList. Its count, flag and timestamps are plain values; nothing here checks
     * that dynamicId matches the enclosing bean's id.
     */
    public static class VoteListBean {
        /**
         * An int count stored exactly as set; the class neither increments it nor ties it to the
         * acceded flag, so toggling acceded leaves this value unchanged.
         */
        private int accededCount;
        private String createTime;
        private int deleted;
        private int dynamicId;
        private int id;
        private String options;
        private String updateTime;
        /**
         * Unlike isPraise, this boolean has no is prefix in its name, so its accessors are
         * isAcceded and setAcceded and the JavaBeans property is acceded.
         */
        private boolean acceded;

        public int getAccededCount() {
            return accededCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public int getId() {
            return id;
        }

        public String getOptions() {
            return options;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isAcceded() {
            return acceded;
        }

        public void setAcceded(boolean acceded) {
            this.acceded = acceded;
        }

        public void setAccededCount(int accededCount) {
            this.accededCount = accededCount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Nested user record referenced by userRespVo. Every field but icellId is returned exactly as
     * set; getIcellId alone maps null to an empty string.
     */
    public static class UserRespVoBean {

        private String certificationName;
        private int commonCount;
        private int dynamicNum;
        private int expert;
        private int followStatus;
        private int gender;
        private int grade;
        private String headPortrait;
        private String icellId;
        private int id;
        private String introduction;
        private String nickname;
        private int official;
        private int onSaleGoodsNum;
        private int praiseNum;
        private int realNameVerification;
        private int recommendType;
        private String telephone;
        private int tradeNum;

        public String getCertificationName() {
            return certificationName;
        }

        public int getCommonCount() {
            return commonCount;
        }

        public int getDynamicNum() {
            return dynamicNum;
        }

        public int getExpert() {
            return expert;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public int getGender() {
            return gender;
        }

        public int getGrade() {
            return grade;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        /**
         * Returns "" when icellId is null, so callers can call string methods on the result
         * without a null check: an unset field gives length 0 rather than a NullPointerException.
         * A stored "" is returned unchanged, so null and "" read back the same.
         */
        public String getIcellId() {
            return icellId == null ? "" : icellId;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOfficial() {
            return official;
        }

        public int getOnSaleGoodsNum() {
            return onSaleGoodsNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public int getRealNameVerification() {
            return realNameVerification;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public void setCertificationName(String certificationName) {
            this.certificationName = certificationName;
        }

        public void setCommonCount(int commonCount) {
            this.commonCount = commonCount;
        }

        public void setDynamicNum(int dynamicNum) {
            this.dynamicNum = dynamicNum;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        /**
         * Stores null as given; the null-to-empty mapping happens only on read, in getIcellId.
         */
        public void setIcellId(String icellId) {
            this.icellId = icellId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public void setOnSaleGoodsNum(int onSaleGoodsNum) {
            this.onSaleGoodsNum = onSaleGoodsNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setRealNameVerification(int realNameVerification) {
            this.realNameVerification = realNameVerification;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }
    }

    /**
     * Record held in the single praiseUserRespVo field. Its id is a String, and both getId and
     * getHotshot substitute an empty string for null, while the other String getters return null
     * when unset.
     */
    public static class PraiseUserRespVoBean {

        private int expert;
        private int followStatus;
        private int grade;
        private String headPortrait;
        private String hotshot;
        /**
         * Kept as a String, unlike the int id of PraiseUserRespVosBean and the other nested
         * classes, so comparing it with those ids needs a conversion.
         */
        private String id;
        private String nickname;
        private String telephone;

        public int getExpert() {
            return expert;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public int getGrade() {
            return grade;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        /**
         * Null becomes "", so an unset hotshot and one set to "" read back identically.
         */
        public String getHotshot() {
            return hotshot == null ? "" : hotshot;
        }

        /**
         * Same null-to-empty rule as getHotshot: an unset id reads as "", never null.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }

    /**
     * Element type of the praiseUserRespVos list. Every getter returns its field unchanged, so
     * unset Strings read back as null and the int fields as 0.
     */
    public static class PraiseUserRespVosBean {

        private int followStatus;
        private int grade;
        private String headPortrait;
        /**
         * An int id, in contrast to the String id of PraiseUserRespVoBean.
         */
        private int id;
        private String nickname;
        private String telephone;

        public int getFollowStatus() {
            return followStatus;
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

        public String getNickname() {
            return nickname;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }

    /**
     * Element type of commentList. Besides its own scalar fields it owns a ContextExtDtoBean
     * holding a media list and a list of ReplyListBean entries, each of which has its own scalar
     * fields.
     */
    public static class CommentListBean {

        private int author;
        private int commentUserId;
        private String context;
        /**
         * contextExt is a raw String while contextExtDto is a typed object; they are set through
         * separate setters and nothing here derives one from the other, so they can hold unrelated
         * content.
         */
        private String contextExt;
        private ContextExtDtoBean contextExtDto;
        private String createTime;
        /**
         * current and size are plain ints with no checks, and each holds only what its setter last
         * stored; nothing here computes them from replyList.
         */
        private int current;
        private int deleted;
        private int grade;
        private String headPortrait;
        private int id;
        /**
         * isAnonymous is an int while isPraise beside it is a boolean, so their accessors differ:
         * getIsAnonymous returns the int and isIsPraise returns the boolean.
         */
        private int isAnonymous;
        private boolean isPraise;
        private String keyword;
        private int memberId;
        private String nickname;
        private int praiseNum;
        private List<ReplyListBean> replyList;
        private int replyPages;
        /**
         * No code here keeps replyTotal or replyPages consistent with replyList's length; for
         * example replyTotal 25 may accompany a replyList of 5 entries.
         */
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

        public int getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        /**
         * Returns the stored reference, which is null until setReplyList runs; no empty-list
         * default applies here.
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

        public void setMemberId(int memberId) {
            this.memberId = memberId;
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
         * Element type of a comment's replyList. It carries two sets of user fields, memberId with
         * userName and userAvatar, and replyUserId with replyUserName and replyUserAvatar; no code
         * here checks that commentId matches the enclosing comment's id.
         */
        public static class ReplyListBean {

            private int commentId;
            private String context;
            /**
             * Typed as ContextExtDtoBeanX, not the ContextExtDtoBean that CommentListBean uses, so
             * a reply's contextExtDto exposes no media list and a ContextExtDtoBean cannot be
             * assigned here.
             */
            private ContextExtDtoBeanX contextExtDto;

            private String createTime;
            private int deleted;
            private int grade;
            private int id;
            private int isAnonymous;
            /**
             * As in CommentListBean, isAnonymous is an int, while isPraise is a boolean read
             * through isIsPraise.
             */
            private boolean isPraise;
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
             * Declares no fields or methods, so an instance holds no data; the only thing a caller
             * can learn from a reply's contextExtDto is whether it is null.
             */
            public static class ContextExtDtoBeanX {
            }
        }

        /**
         * Typed companion to the contextExt String in CommentListBean, wrapping one list of media
         * entries.
         */
        public static class ContextExtDtoBean {
            private List<MediaContentDtosBean> mediaContentDtos;

            /**
             * Returns the stored list or null; like the other list getters in this file it
             * supplies no empty default.
             */
            public List<MediaContentDtosBean> getMediaContentDtos() {
                return mediaContentDtos;
            }

            public void setMediaContentDtos(List<MediaContentDtosBean> mediaContentDtos) {
                this.mediaContentDtos = mediaContentDtos;
            }

            /**
             * One media entry in mediaContentDtos. Its height and width are ints that default to 0
             * when unset, whereas the outer bean keeps its height and width as Strings.
             */
            public static class MediaContentDtosBean {

                private int height;
                private String img;
                /**
                 * type is a plain int, and nothing here ties it to which of img or video is
                 * filled, so any entry may have both, one or neither of them non-null.
                 */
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
