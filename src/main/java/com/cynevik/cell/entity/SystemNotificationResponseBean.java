/*
 * Holds one notification record: text, ids, channel and send details, timing strings, and integer
 * type and status codes. Every getter except getExhibitionId returns its field unchanged, so unset
 * Strings read null and unset ints read 0.
 */
package com.cynevik.cell.entity;

// 系统通知
public class SystemNotificationResponseBean {

    //  "channelId":"1462581279699517441",
    //    "channelOrderType":4,
    //    "channelRelationId":6,
    //    "content":"云舞流光迷彩护脚",
    //    "contentType":2,
    //    "createTime":"2021-12-04 22:33:34",
    //    "displayApp":2,
    //    "exhibitionId":"",
    //    "goodsActivityCode":175,
    //    "id":"1465816023668297730",
    //    "jump":1,
    //    "link":"",
    //    "pushType":1,
    //    "recId":0,
    //    "recordId":11,
    //    "sendId":911,
    //    "sendStatus":2,
    //    "sendTime":"2022-01-17 14:07:44",
    //    "status":2,
    //    "type":1


    private String channelId;
    private int channelOrderType;
    private int channelRelationId;
    private String content;
    private int contentType;
    /**
     * createTime and sendTime are kept as formatted text. Nothing here parses them, so ordering by
     * them requires the caller to parse them first.
     */
    private String createTime;
    private int displayApp;
    private String exhibitionId;
    private int goodsActivityCode;
    /**
     * Like channelId, id is a String because the sample value has 19 digits, beyond the int range
     * that recordId, sendId and recId use.
     */
    private String id;
    /**
     * imageUrl and title are not among the sample keys above, so if the source never supplies them
     * they stay null.
     */
    private String imageUrl;
    /**
     * jump and link are stored separately, and this class does not decide from jump whether link
     * is used.
     */
    private int jump;
    private String link;
    private int pushType;
    private int recId;
    private int recordId;
    private int sendId;
    private int sendStatus;
    private String sendTime;
    private int status;
    private String title;
    private int type;

    public String getChannelId() {
        return channelId;
    }

    public int getChannelOrderType() {
        return channelOrderType;
    }

    public int getChannelRelationId() {
        return channelRelationId;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDisplayApp() {
        return displayApp;
    }

    public String getExhibitionId() {
        // Turns a null exhibitionId into an empty string, so callers can test for emptiness
        // without a null check. The sample also shows this field as an empty string.
        return exhibitionId == null ? "" : exhibitionId;
    }

    public int getGoodsActivityCode() {
        return goodsActivityCode;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getJump() {
        return jump;
    }

    public String getLink() {
        // Returns null when link was never set, with no empty-string fallback.
        return link;
    }

    public int getPushType() {
        return pushType;
    }

    public int getRecId() {
        return recId;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getSendId() {
        return sendId;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        // status and sendStatus are separate int codes, and neither setter checks the value
        // against any fixed set.
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        // type, pushType, contentType and displayApp are raw codes returned as stored.
        return type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelOrderType(int channelOrderType) {
        this.channelOrderType = channelOrderType;
    }

    public void setChannelRelationId(int channelRelationId) {
        this.channelRelationId = channelRelationId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDisplayApp(int displayApp) {
        this.displayApp = displayApp;
    }

    public void setExhibitionId(String exhibitionId) {
        // Storing null is allowed, and getExhibitionId hides it as an empty string.
        this.exhibitionId = exhibitionId;
    }

    public void setGoodsActivityCode(int goodsActivityCode) {
        this.goodsActivityCode = goodsActivityCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setSendTime(String sendTime) {
        // Any text is accepted, and no format is enforced on sendTime.
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
