/*
 * Holds one user's profile, account-binding flags and account fields as getter and setter pairs
 * named after the keys in the sample comment. Two pairs of accessors share a field. getPhone and
 * setPhone read and write telephone, and isCompletionInformation and setCompletionInformation read
 * and write completeGuide, so a value set through one name is seen through the other. Time values
 * such as createTime and brithday are kept as the Strings they were set with, with no parsing.
 * Only getIcellId, getIdNumber, getRealName and getRealNameVerification turn null into an empty
 * string; the other String getters can return null.
 */
package com.cynevik.cell.entity;

public class UserInfoBean {

    /**
     * alipayAccount : string
     * alipayRealName : string
     * backImg : string
     * bindAliPay : true
     * bindQQ : true
     * bindWechat : true
     * brithday : 2020-10-02 00:00:00
     * circleNum : 2
     * completeGuide : true
     * createTime : 2020-08-13 19:20:00
     * device : 0
     * deviceModel : string
     * expert : 1
     * freeze : 0
     * gender : 0
     * headPortrait : string
     * hxPwd : string
     * hxUser : string
     * icellId : 55
     * id : string
     * idNumber : string
     * introduction : 个人简介
     * inviteCode : string
     * isAgree : 0
     * lastLoginAppTime : 2020-08-13 19:20:00
     * newMember : true
     * nickname : string
     * official : 0
     * openId : string
     * parentUserId : 1
     * password : string
     * qqOpenId : string
     * rank : 1
     * realName : string
     * realNameVerification : 0
     * recomSwitch : 1
     * registerChannel : string
     * registerIp : string
     * signature : string
     * telephone : string
     * top : 0
     * unionId : string
     * updateTime : 2020-08-13 19:20:00
     */

    private String alipayAccount;
    private String alipayRealName;
    private String backImg;
    /**
     * The three binding flags are primitive booleans, so each reads false until set and is read
     * through its is-prefixed getter.
     */
    private boolean bindAliPay;
    private boolean bindQQ;
    private boolean bindWechat;
    /**
     * Date text is stored exactly as set; nothing here parses or checks its format, so any String,
     * including one that is not a date, is accepted.
     */
    private String brithday;
    private int circleNum;
    /**
     * Backs both isCompleteGuide and isCompletionInformation, and is written by both
     * setCompleteGuide and setCompletionInformation, so the last of those setters called wins.
     */
    private boolean completeGuide;
    /**
     * createTime, lastLoginAppTime and updateTime are Strings, unlike the long timestamps in
     * TopicResponseBean, so a caller must parse them before any date arithmetic.
     */
    private String createTime;
    private int device;
    private String deviceModel;
    private int expert;
    /**
     * freeze, device, expert and the other int fields take any int; no setter limits the range.
     */
    private int freeze;
    private int gender;
    private String headPortrait;
    private String hxPwd;
    private String hxUser;
    /**
     * Kept as a String even though parentUserId and rank are ints; its getter returns an empty
     * string for null.
     */
    private String icellId;
    private String id;
    private String idNumber;
    private String introduction;
    private String inviteCode;
    /**
     * Primitive int, so an unset value reads 0, the same as a value explicitly set to 0.
     */
    private int isAgree;
    private String lastLoginAppTime;
    /**
     * Primitive boolean read through isNewMember; it is false both when unset and when set false.
     */
    private boolean newMember;
    private String nickname;
    private int official;
    private String openId;
    private int parentUserId;
    private String password;
    private String qqOpenId;
    private int rank;
    private String realName;
    /**
     * A String here, while UseResponseBean's item type holds the same-named field as an int;
     * getRealNameVerification gives an empty string for null.
     */
    private String realNameVerification;
    /**
     * Stored as the int given; no method here maps it to a boolean.
     */
    private int recomSwitch;
    private String registerChannel;
    private String registerIp;
    private String signature;
    /**
     * Shared by getTelephone/getPhone and setTelephone/setPhone; whichever setter runs last
     * decides the value.
     */
    private String telephone;
    private int top;
    private String unionId;
    private String updateTime;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public String getBackImg() {
        return backImg;
    }

    public String getBrithday() {
        return brithday;
    }

    public int getCircleNum() {
        return circleNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDevice() {
        return device;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getExpert() {
        return expert;
    }

    public int getFreeze() {
        return freeze;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public String getHxUser() {
        return hxUser;
    }

    public String getIcellId() {
        // Null-safe like getIdNumber, so callers may call String methods on the result without a
        // null check.
        return icellId==null?"":icellId;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber==null?"":idNumber;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public String getLastLoginAppTime() {
        return lastLoginAppTime;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOfficial() {
        return official;
    }

    public String getOpenId() {
        return openId;
    }

    public int getParentUserId() {
        return parentUserId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        // Alias of getTelephone: both return the same field, including null when unset.
        return telephone;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public int getRank() {
        return rank;
    }

    public String getRealName() {
        // Null becomes an empty string; other values, blank ones included, pass through unchanged.
        return realName==null?"":realName;
    }

    public String getRealNameVerification() {
        // Returns the stored text or an empty string; it does not interpret the value.
        return realNameVerification==null?"":realNameVerification;
    }

    public int getRecomSwitch() {
        return recomSwitch;
    }

    public String getRegisterChannel() {
        return registerChannel;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public String getSignature() {
        return signature;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getTop() {
        return top;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isBindAliPay() {
        return bindAliPay;
    }

    public boolean isBindQQ() {
        return bindQQ;
    }

    public boolean isBindWechat() {
        return bindWechat;
    }

    public boolean isCompleteGuide() {
        return completeGuide;
    }

    public boolean isCompletionInformation() {
        // Reads the same field as isCompleteGuide, so the two always agree.
        return completeGuide;
    }

    public boolean isNewMember() {
        return newMember;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayRealName(String alipayRealName) {
        this.alipayRealName = alipayRealName;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setBindAliPay(boolean bindAliPay) {
        this.bindAliPay = bindAliPay;
    }

    public void setBindQQ(boolean bindQQ) {
        this.bindQQ = bindQQ;
    }

    public void setBindWechat(boolean bindWechat) {
        this.bindWechat = bindWechat;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public void setCircleNum(int circleNum) {
        this.circleNum = circleNum;
    }

    public void setCompleteGuide(boolean completeGuide) {
        this.completeGuide = completeGuide;
    }

    /**
     * Writes completeGuide, the field behind isCompleteGuide; there is no separate completion
     * field.
     */
    public void setCompletionInformation(boolean completeGuide) {
        this.completeGuide =completeGuide;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setExpert(int expert) {
        this.expert = expert;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public void setHxUser(String hxUser) {
        this.hxUser = hxUser;
    }

    public void setIcellId(String icellId) {
        this.icellId = icellId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }

    public void setLastLoginAppTime(String lastLoginAppTime) {
        this.lastLoginAppTime = lastLoginAppTime;
    }

    public void setNewMember(boolean newMember) {
        this.newMember = newMember;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setParentUserId(int parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        // Writes telephone, so getTelephone sees the value too; the parameter name differs but the
        // field is the same.
        this.telephone = phone;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealNameVerification(String realNameVerification) {
        this.realNameVerification = realNameVerification;
    }

    public void setRecomSwitch(int recomSwitch) {
        this.recomSwitch = recomSwitch;
    }

    public void setRegisterChannel(String registerChannel) {
        this.registerChannel = registerChannel;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUpdateTime(String updateTime) {
        // Like every other setter here, it overwrites the field without looking at the previous
        // value.
        this.updateTime = updateTime;
    }
}
