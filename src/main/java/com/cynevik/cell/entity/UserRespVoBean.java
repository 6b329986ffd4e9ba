/*
 * Carries a user's public profile as a Serializable bean of getter and setter pairs, and is the
 * type VideoResponseBean holds in its userRespVo field. Only getHotshot and getIcellId turn null
 * into an empty string; the rest return what was stored. Several fields share names with
 * UserInfoBean1 but differ in type: dynamicNum and icellId are Strings here, and
 * realNameVerification is an int.
 */
package com.cynevik.cell.entity;

import java.io.Serializable;

public class UserRespVoBean implements Serializable {

    private String dynamicNum;
    private int expert;
    private int followStatus;
    private int gender;
    /**
     * grade, onSaleGoodsNum and tradeNum are typed Object; Java serialization of this bean
     * succeeds only if whatever is stored in them is itself Serializable, otherwise writeObject
     * throws NotSerializableException.
     */
    private Object grade;
    private String headPortrait;
    private String hotshot;
    private String icellId;
    private String id;
    private String introduction;
    private String nickname;
    private int official;
    private Object onSaleGoodsNum;
    private int realNameVerification;
    private String telephone;
    private Object tradeNum;

    public String getDynamicNum() {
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

    public String getHotshot() {
        return hotshot == null ? "" : hotshot;
    }

    /**
     * A null icellId reads as an empty string, so parsing the result, for example with
     * Integer.parseInt, throws NumberFormatException when no id was set.
     */
    public String getIcellId() {
        return icellId == null ? "" : icellId;
    }

    /**
     * Unlike getHotshot and getIcellId, this returns null when no id was set.
     */
    public String getId() {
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

    public Object getOnSaleGoodsNum() {
        return onSaleGoodsNum;
    }

    /**
     * Stays 0 until set, since it is a primitive int rather than the Object used in UserInfoBean1.
     */
    public int getRealNameVerification() {
        return realNameVerification;
    }

    public String getTelephone() {
        return telephone;
    }

    public Object getTradeNum() {
        return tradeNum;
    }

    public void setDynamicNum(String dynamicNum) {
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

    public void setHotshot(String hotshot) {
        this.hotshot = hotshot;
    }

    public void setIcellId(String icellId) {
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

    public void setRealNameVerification(int realNameVerification) {
        this.realNameVerification = realNameVerification;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTradeNum(Object tradeNum) {
        this.tradeNum = tradeNum;
    }
}
