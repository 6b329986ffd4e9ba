/*
 * Holds one user entry for a follower or following list: several counts, profile text and a set of
 * status flags, each with a plain getter and setter. Nothing is computed, and values only change
 * through the setters. Three String getters (certification name, hotshot and id) return an empty
 * string instead of null. The other String getters and the three Object-typed fields return
 * exactly what was stored, including null.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: FansAndFollowResponseBean
 * @Package: com.cynevik.cell.entity
 * @Description: 我的粉丝/我的关注响应实体类
 */
public class FansAndFollowResponseBean {

    /**
     * certificationName :
     * commonCount : 0
     * dynamicNum : 1
     * expert : 0
     * fansNum : 1
     * followStatus : 0
     * gender : 2
     * grade : null
     * headPortrait :
     * hotshot :
     * icellId :
     * id :
     * introduction :
     * nickname :
     * official : 0
     * onSaleGoodsNum : null
     * praiseNum : 1
     * realNameVerification : 0
     * recommendType : 0
     * telephone :
     * tradeNum : null
     */

    private String certificationName;
    /**
     * These counts are primitive ints, so a value that was never set reads as 0, and a reader
     * cannot tell a missing value from a real zero.
     */
    private int commonCount;
    private int dynamicNum;
    private int expert;
    private int fansNum;
    private int followStatus;
    private int gender;
    /**
     * grade, onSaleGoodsNum and tradeNum are typed Object, so the bean keeps whatever value it is
     * given with no conversion. A reader must check for null and cast to the type it expects.
     */
    private Object grade;
    private String headPortrait;
    private String hotshot;
    private int icellId;
    /**
     * id is a String while icellId is an int. The two are stored separately, and neither is
     * derived from the other here.
     */
    private String id;
    private String introduction;
    private String nickname;
    private int official;
    private Object onSaleGoodsNum;
    private int praiseNum;
    private int realNameVerification;
    private int recommendType;
    private String telephone;
    private Object tradeNum;

    public String getCertificationName() {
        // Null becomes an empty string, so callers can compare or concatenate without a null
        // check. For example, when no name was set, this returns "" and isEmpty() is true.
        return certificationName == null ? "" : certificationName;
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

    public Object getGrade() {
        return grade;
    }

    public String getHeadPortrait() {
        // Unlike getCertificationName, getHotshot and getId, this returns the raw field, so it can
        // be null. The same holds for introduction, nickname and telephone.
        return headPortrait;
    }

    public String getHotshot() {
        return hotshot == null ? "" : hotshot;
    }

    public int getIcellId() {
        return icellId;
    }

    public String getId() {
        return id == null ? "" : id;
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

    public Object getOnSaleGoodsNum() {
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

    public Object getTradeNum() {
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

    public void setGrade(Object grade) {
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public void setOnSaleGoodsNum(Object onSaleGoodsNum) {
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

    public void setTradeNum(Object tradeNum) {
        this.tradeNum = tradeNum;
    }
}
