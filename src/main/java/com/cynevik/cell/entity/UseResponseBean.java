/*
 * Holds a list of user summaries and a recommendUser flag; the nested UserCommonVOListBean gives
 * one user's profile and counter fields as getter and setter pairs named after the keys in the
 * sample comments. The outer getter returns the list reference it was given, so changes made
 * through it reach the stored list, and it is null until setUserCommonVOList is called. Of the
 * nested getters only getHotshot and getId replace null with an empty string; the other String
 * getters may return null.
 */
package com.cynevik.cell.entity;

import java.util.List;

public class UseResponseBean {


    /**
     * userCommonVOList : [{"certificationName":"string","commonCount":0,"dynamicNum":0,"expert":0,"fansNum":0,"followStatus":0,"gender":0,"grade":0,"headPortrait":"string","hotshot":"string","icellId":0,"id":"string","introduction":"string","name":"string","nickname":"string","official":0,"onSaleGoodsNum":0,"praiseNum":0,"realNameVerification":0,"recommendType":0,"telephone":"string","tradeNum":0}]
     * recommendUser : true
     */

    private boolean recommendUser;
    /**
     * No default list is created, so an empty result and an unset one differ: the first is an
     * empty list and the second is null.
     */
    private List<UserCommonVOListBean> userCommonVOList;

    public List<UserCommonVOListBean> getUserCommonVOList() {
        // Returns the stored reference itself, not a copy.
        return userCommonVOList;
    }

    /**
     * The flag is a primitive boolean, so it reads false when never set; this is-prefixed method
     * is its only getter.
     */
    public boolean isRecommendUser() {
        return recommendUser;
    }

    public void setRecommendUser(boolean recommendUser) {
        this.recommendUser = recommendUser;
    }

    /**
     * Stores the given list as is; null is accepted and later returned unchanged by the getter.
     */
    public void setUserCommonVOList(List<UserCommonVOListBean> userCommonVOList) {
        this.userCommonVOList = userCommonVOList;
    }

    /**
     * Static nested class, so an item can be created without an enclosing UseResponseBean
     * instance; each list element is one of these.
     */
    public static class UserCommonVOListBean {
        /**
         * certificationName : string
         * commonCount : 0
         * dynamicNum : 0
         * expert : 0
         * fansNum : 0
         * followStatus : 0
         * gender : 0
         * grade : 0
         * headPortrait : string
         * hotshot : string
         * icellId : 0
         * id : string
         * introduction : string
         * name : string
         * nickname : string
         * official : 0
         * onSaleGoodsNum : 0
         * praiseNum : 0
         * realNameVerification : 0
         * recommendType : 0
         * telephone : string
         * tradeNum : 0
         */

        private String certificationName;
        /**
         * The int counters here read 0 when unset, so a missing count and a real zero look alike.
         */
        private int commonCount;
        private int dynamicNum;
        private int expert;
        private int fansNum;
        private int followStatus;
        private int gender;
        private int grade;
        /**
         * String fields other than hotshot and id have plain getters and can come back null.
         */
        private String headPortrait;
        private String hotshot;
        /**
         * Stored as an int here, while the id beside it is a String.
         */
        private int icellId;
        private String id;
        private String introduction;
        private String name;
        private String nickname;
        private int official;
        private int onSaleGoodsNum;
        private int praiseNum;
        private int realNameVerification;
        private int recommendType;
        /**
         * A String kept as set, with no format check.
         */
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

        public int getFansNum() {
            return fansNum;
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

        public String getHotshot() {
            // Maps null to an empty string; a blank value is returned unchanged.
            return hotshot==null?"":hotshot;
        }

        public int getIcellId() {
            return icellId;
        }

        public String getId() {
            // Same null-to-empty rule as getHotshot, so an item's id can have String methods such
            // as equals called on it without a null check.
            return id==null?"":id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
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
            // Returns null when unset, unlike getId and getHotshot.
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

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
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

        public void setHotshot(String hotshot) {
            this.hotshot = hotshot;
        }

        public void setIcellId(int icellId) {
            this.icellId = icellId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setName(String name) {
            this.name = name;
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
            // No trimming or validation happens here; the value is stored exactly as passed.
            this.telephone = telephone;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }
    }


}
