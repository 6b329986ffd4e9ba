/*
 * One recommended user profile with counts, flags, an avatar, a nickname, an introduction and a
 * telephone. No getter here replaces null, so the String and Object getters can return null, and
 * int fields read 0 when unset.
 */
package com.cynevik.cell.entity;

public class RecommendResponseBean {

    /**
     * certificationName, grade, name, onSaleGoodsNum, realNameVerification and tradeNum are typed
     * Object, so their runtime type is not fixed by this code. Test them with instanceof before
     * casting, since a wrong cast throws ClassCastException.
     */
    private Object certificationName;
    /**
     * Counts such as commonCount, dynamicNum and praiseNum are ints; 0 cannot be told apart from a
     * value that was never set.
     */
    private int commonCount;
    private int dynamicNum;
    /**
     * expert, official, gender and recommendType are plain ints; their allowed values are not
     * defined in this code.
     */
    private int expert;
    /**
     * followStatus is an int, as it is in RecommendPeopleBean.
     */
    private int followStatus;
    private int gender;
    private Object grade;
    private String headPortrait;
    /**
     * icellId is an int kept separately from id.
     */
    private int icellId;
    /**
     * id is a long here, while RecommendPeopleBean keeps its user id as a String, so converting
     * between them needs Long.parseLong or String.valueOf.
     */
    private long id;
    private String introduction;
    private Object name;
    private String nickname;
    private int official;
    private Object onSaleGoodsNum;
    private int praiseNum;
    private Object realNameVerification;
    private int recommendType;
    /**
     * The telephone is returned as stored, which is null when unset.
     */
    private String telephone;
    private Object tradeNum;

    public Object getCertificationName() {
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

    public Object getGrade() {
        return grade;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getIcellId() {
        return icellId;
    }

    public long getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Object getName() {
        return name;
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

    public Object getRealNameVerification() {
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

    public void setCertificationName(Object certificationName) {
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

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIcellId(int icellId) {
        this.icellId = icellId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(Object name) {
        this.name = name;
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

    public void setRealNameVerification(Object realNameVerification) {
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
