/*
 * Holds one message summary: an unread count, an int type and a nested content record, each
 * reached through plain getters and setters. Nothing is checked or defaulted, so unset ints read
 * as 0 and unset references as null. The nested record's many Object-typed fields return whatever
 * value was stored, so any casting is left to the caller.
 */
package com.cynevik.cell.entity;

public class MessageIndexResponseBean {
    /**
     * Null until setLimitMessageContentDTO is called. The getter returns this same instance, so
     * changes made through it show up here.
     */
    private LimitMessageContentDTOBean limitMessageContentDTO;
    /**
     * Kept apart from the nested record's own type field; nothing in this class compares or syncs
     * the two.
     */
    private int type;
    /**
     * Stored exactly as given; zero and negative values are accepted alike.
     */
    private int unReadMessageNum;

    public LimitMessageContentDTOBean getLimitMessageContentDTO() {
        return limitMessageContentDTO;
    }

    public int getType() {
        return type;
    }

    public int getUnReadMessageNum() {
        return unReadMessageNum;
    }

    public void setLimitMessageContentDTO(LimitMessageContentDTOBean limitMessageContentDTOBean) {
        this.limitMessageContentDTO = limitMessageContentDTOBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnReadMessageNum(int unReadMessageNum) {
        this.unReadMessageNum = unReadMessageNum;
    }

    /**
     * Static, so it can be built and filled on its own before being attached with
     * setLimitMessageContentDTO.
     */
    public static class LimitMessageContentDTOBean {
        /**
         * Declared as Object, like most fields here, so a value of any runtime type can be stored;
         * a caller must check the type before casting.
         */
        private Object contentType;
        private Object channelRelationId;
        /**
         * A primitive long, so an unset creation time reads as 0 rather than null. No unit or
         * range is enforced.
         */
        private long createTime;
        private Object title;
        private Object channelId;
        private Object jump;
        private Object id;
        private Object link;
        private Object recId;
        private Object sendTime;
        private Object status;
        private Object sendId;
        private Object sendStatus;
        private Object displayApp;
        private Object imageUrl;
        /**
         * Primitive, so it reads as 0 when never set, unlike the Object fields around it, which
         * read as null.
         */
        private int type;
        /**
         * The only String-typed field; it may still be null until setContent is called.
         */
        private String content;
        private Object pushType;
        private Object recordId;

        public Object getContentType() {
            return contentType;
        }

        public Object getChannelRelationId() {
            return channelRelationId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Object getTitle() {
            return title;
        }

        public Object getChannelId() {
            return channelId;
        }

        public Object getJump() {
            return jump;
        }

        public Object getId() {
            return id;
        }

        public Object getLink() {
            return link;
        }

        public Object getRecId() {
            return recId;
        }

        public Object getSendTime() {
            return sendTime;
        }

        public Object getStatus() {
            return status;
        }

        public Object getSendId() {
            return sendId;
        }

        public Object getSendStatus() {
            return sendStatus;
        }

        public Object getDisplayApp() {
            return displayApp;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public Object getPushType() {
            return pushType;
        }

        public Object getRecordId() {
            return recordId;
        }

        public void setContentType(Object contentType) {
            this.contentType = contentType;
        }

        public void setChannelRelationId(Object channelRelationId) {
            this.channelRelationId = channelRelationId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public void setJump(Object jump) {
            this.jump = jump;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setLink(Object link) {
            this.link = link;
        }

        public void setRecId(Object recId) {
            this.recId = recId;
        }

        public void setSendTime(Object sendTime) {
            this.sendTime = sendTime;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setSendId(Object sendId) {
            this.sendId = sendId;
        }

        public void setSendStatus(Object sendStatus) {
            this.sendStatus = sendStatus;
        }

        public void setDisplayApp(Object displayApp) {
            this.displayApp = displayApp;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPushType(Object pushType) {
            this.pushType = pushType;
        }

        public void setRecordId(Object recordId) {
            this.recordId = recordId;
        }
    }
}
