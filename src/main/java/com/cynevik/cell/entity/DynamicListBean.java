package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so that a post can be passed whole. Every field type must stay serializable,
 * including whatever is put in the Object-typed fields.
 */
public class DynamicListBean implements Serializable {

    private int advType;
    private String address;
    private int circleId;
    /**
     * Left as Object, so this holds whatever the deserializer builds. Callers must cast it
     * themselves.
     */
    private Object commentList;
    private int commentNum;
    private int contentType;
    private String context;
    /**
     * Both timestamps are longs and default to 0 when absent.
     */
    private long createTime;
    private int deleted;
    private String dynamicLab;
    private int dynamicType;
    private String gif;
    private String goodsId;
    private String goodsImage;
    private String goodsPrice;
    private int goodsType;
    private List<GoodsVOListBean> goodsVOList;
    /**
     * The triple "o" is part of the field name. Renaming it changes the JSON key and the accessor
     * names.
     */
    private String gooodsTitle;
    private int handpick;
    /**
     * Width and height are kept as strings and can be null. Parse them with care.
     */
    private String height;
    private String icellId;
    private String id;
    private String images;
    private String latitude;
    private String longitude;
    private String memberId;
    private int platformStatus;
    private int praiseNum;
    private Object praiseTime;
    private Object praiseUserRespVo;
    private Object praiseUserRespVos;
    private Object rank;
    private int readNum;
    private int selfTop;
    private int shareNum;
    private int status;
    private String title;
    private int top;
    private int topicId;
    private String topicName;
    private long updateTime;
    private UserRespVoBean userRespVo;
    private String videoUrl;
    private String videoimageUrl;
    private String width;
    /**
     * Read through isIsPraise and written through setIsPraise, which keeps the property name
     * "isPraise".
     */
    private boolean isPraise;
    private List<VoteBean> voteList;
    private int followStatus;
    

    public String getAddress() {
        return address;
    }

    public int getAdvType() {
        return advType;
    }

    public int getCircleId() {
        return circleId;
    }

    public Object getCommentList() {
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

    public long getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getDynamicLab() {
        return dynamicLab;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public String getGif() {
        return gif;
    }

    /**
     * The goods fields, icellId, memberId and images fall back to an empty string. Other text
     * fields such as title, id and context can return null.
     */
    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public String getGoodsImage() {
        return goodsImage==null?"":goodsImage;
    }

    public String getGoodsPrice() {
        return goodsPrice==null?"":goodsPrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    /**
     * Never null. An unset list yields a fresh empty list on each call, so changes to it are lost.
     */
    public List<GoodsVOListBean> getGoodsVOList() {
        return goodsVOList==null? new ArrayList<>():goodsVOList;
    }

    public String getGooodsTitle() {
        return gooodsTitle==null?"":gooodsTitle;
    }

    public int getHandpick() {
        return handpick;
    }

    public String getHeight() {
        return height;
    }

    public String getIcellId() {
        return icellId==null?"":icellId;
    }

    public String getId() {
        return id;
    }

    /**
     * An empty string means no images. Splitting it is left to callers.
     */
    public String getImages() {
        return images == null ? "" : images;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMemberId() {
        return memberId==null?"":memberId;
    }

    public int getPlatformStatus() {
        return platformStatus;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public Object getPraiseTime() {
        return praiseTime;
    }

    public Object getPraiseUserRespVo() {
        return praiseUserRespVo;
    }

    public Object getPraiseUserRespVos() {
        return praiseUserRespVos;
    }

    public Object getRank() {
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

    public long getUpdateTime() {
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

    /**
     * May return null, unlike getGoodsVOList.
     */
    public List<VoteBean> getVoteList() {
        return voteList;
    }

    public String getWidth() {
        return width;
    }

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

    public void setCommentList(Object commentList) {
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDynamicLab(String dynamicLab) {
        this.dynamicLab = dynamicLab;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsVOList(List<GoodsVOListBean> goodsVOList) {
        this.goodsVOList = goodsVOList;
    }

    public void setGooodsTitle(String gooodsTitle) {
        this.gooodsTitle = gooodsTitle;
    }

    public void setHandpick(int handpick) {
        this.handpick = handpick;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIcellId(String icellId) {
        this.icellId = icellId;
    }

    public void setId(String id) {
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

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPlatformStatus(int platformStatus) {
        this.platformStatus = platformStatus;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraiseTime(Object praiseTime) {
        this.praiseTime = praiseTime;
    }

    public void setPraiseUserRespVo(Object praiseUserRespVo) {
        this.praiseUserRespVo = praiseUserRespVo;
    }

    public void setPraiseUserRespVos(Object praiseUserRespVos) {
        this.praiseUserRespVos = praiseUserRespVos;
    }

    public void setRank(Object rank) {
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

    public void setUpdateTime(long updateTime) {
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

    public void setVoteList(List<VoteBean> voteList) {
        this.voteList = voteList;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    /**
     * One vote option on a post.
     */
    public static class VoteBean {

        private String id;
        private String dynamicId;
        private String options;
        private boolean acceded;
        /**
         * The JSON key "accededCount" maps to num, so renaming the field keeps the wire name.
         */
        @SerializedName("accededCount")
        private int num;

        public void setAcceded(boolean acceded) {
            this.acceded = acceded;
        }

        public boolean isAcceded() {
            return acceded;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public String getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getOptions() {
            return options;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOptions(String options) {
            this.options = options;
        }
    }

    /**
     * Prints only videoimageUrl, so the log output does not identify which post it came from.
     */
    @Override
    public String toString() {
        return "DynamicListBean{" +
                "videoimageUrl='" + videoimageUrl + '\'' +
                '}';
    }
}
