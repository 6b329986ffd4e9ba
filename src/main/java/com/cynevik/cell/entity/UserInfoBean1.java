/*
 * Holds one user's profile as a mutable set of fields, each read and written through a plain
 * getter and setter pair with no validation and no link between fields. Only getCertificationName,
 * getHotshot and getId replace null with an empty string; every other String or Object getter
 * returns whatever was last set, null included. Primitive fields start at 0 or false until a
 * setter runs, so an unset count and a real zero read the same. Unlike the response beans beside
 * it, the class does not implement Serializable.
 */
package com.cynevik.cell.entity;

public class UserInfoBean1 {

    private String address;
    private String alipayAccount;
    private String alipayRealName;
    private String backImg;
    private String brithday;
    private String certificationName;
    /**
     * Counts such as circleNum, dynamicNum, fansNum, masterNum and praiseNum are ints here, while
     * UserRespVoBean carries dynamicNum as a String, so copying between the two beans needs a
     * conversion.
     */
    private int circleNum;
    private String city;
    private boolean completeGuide;
    /**
     * createTime, lastLoginAppTime and updateTime are longs, whereas VersionUpdateResponseBean
     * keeps its times as Strings; nothing here converts or checks them, and an unset time reads as
     * 0.
     */
    private long createTime;
    private int device;
    private String deviceModel;
    private int dynamicNum;
    private int expert;
    private int fansNum;
    private int followStatus;
    private int freeze;
    private int gender;
    private int grade;
    private String headPortrait;
    private String hotshot;
    private String hxPwd;
    private String hxUser;
    /**
     * icellId is an int here but a String in UserRespVoBean, so values moving between the beans
     * must be converted, and a 0 here cannot be told apart from an id that was never set.
     */
    private int icellId;
    private String id;
    /**
     * idNumber, realName, realNameVerification and verPhone are typed Object, so they accept any
     * value, such as a String, a number or null; callers must check the runtime type before
     * casting, or a ClassCastException follows.
     */
    private Object idNumber;
    private String introduction;
    private String inviteCode;
    private int isAgree;
    private long lastLoginAppTime;
    private int masterNum;
    private boolean newMember;
    private String nickname;
    private int official;
    private String openId;
    private int parentUserId;
    private String password;
    private int praiseNum;
    private String qqOpenId;
    private int rank;
    private Object realName;
    /**
     * realNameVerification is an int in UserRespVoBean, so a value read from here must be
     * converted before it is copied there, and a null here has no int equivalent.
     */
    private Object realNameVerification;
    private String registerChannel;
    private String registerIp;
    private String signature;
    private String telephone;
    private int top;
    private String unionId;
    private long updateTime;
    private Object verPhone;

    public String getAddress() {
        return address;
    }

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

    /**
     * Returns an empty string instead of null, so callers can call length() or equals() on the
     * result without a null check; setting null and never setting both read back as an empty
     * string.
     */
    public String getCertificationName() {
        return certificationName == null ? "" : certificationName;
    }

    public int getCircleNum() {
        return circleNum;
    }

    public String getCity() {
        return city;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDevice() {
        return device;
    }

    public String getDeviceModel() {
        return deviceModel;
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

    public int getFreeze() {
        return freeze;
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
     * Same null-to-empty rule as getCertificationName: a null hotshot reads back as an empty
     * string.
     */
    public String getHotshot() {
        return hotshot == null ? "" : hotshot;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public String getHxUser() {
        return hxUser;
    }

    public int getIcellId() {
        return icellId;
    }

    /**
     * An absent id reads as an empty string, so a check such as getId().isEmpty() covers both a
     * null and a blank id; UserRespVoBean.getId does not apply this default.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Returns the raw Object with no default, so a missing value comes back as null.
     */
    public Object getIdNumber() {
        return idNumber;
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

    public long getLastLoginAppTime() {
        return lastLoginAppTime;
    }

    public int getMasterNum() {
        return masterNum;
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

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public int getRank() {
        return rank;
    }

    public Object getRealName() {
        return realName;
    }

    public Object getRealNameVerification() {
        return realNameVerification;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public Object getVerPhone() {
        return verPhone;
    }

    /**
     * Boolean properties use the is prefix for getters and the set prefix for setters, the
     * JavaBeans naming; both values start false.
     */
    public boolean isCompleteGuide() {
        return completeGuide;
    }

    public boolean isNewMember() {
        return newMember;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    /**
     * Stores the value as given, null included; the empty-string default is applied only on read
     * in getCertificationName.
     */
    public void setCertificationName(String certificationName) {
        this.certificationName = certificationName;
    }

    public void setCircleNum(int circleNum) {
        this.circleNum = circleNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompleteGuide(boolean completeGuide) {
        this.completeGuide = completeGuide;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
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

    public void setFreeze(int freeze) {
        this.freeze = freeze;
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

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public void setHxUser(String hxUser) {
        this.hxUser = hxUser;
    }

    public void setIcellId(int icellId) {
        this.icellId = icellId;
    }

    /**
     * Stores null as it is; getId turns it into an empty string on read, so the field itself may
     * still hold null.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts any Object, so the stored type is decided by whatever caller fills it, not by this
     * class.
     */
    public void setIdNumber(Object idNumber) {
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

    public void setLastLoginAppTime(long lastLoginAppTime) {
        this.lastLoginAppTime = lastLoginAppTime;
    }

    public void setMasterNum(int masterNum) {
        this.masterNum = masterNum;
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

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public void setRealNameVerification(Object realNameVerification) {
        this.realNameVerification = realNameVerification;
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

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVerPhone(Object verPhone) {
        this.verPhone = verPhone;
    }
}
