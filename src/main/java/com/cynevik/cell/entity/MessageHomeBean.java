/*
 * Carries message-center counts (new praise, system, message, new follower and total) plus an
 * optional latest limit-message in the nested LimitMessageContentDTOBean. Both classes implement
 * Serializable. The nested one must, because the outer class holds it as a field: serializing an
 * outer bean with a non-null DTO would otherwise throw NotSerializableException. Getters return
 * fields unchanged, so limitMessageContentDTO and its strings can be null.
 */
package com.cynevik.cell.entity;

import java.io.Serializable;

public class MessageHomeBean implements Serializable {

    /**
     * newDynaPraiseNum : 12
     * sysMessageNum : 1
     * messageNum : 0
     * newFollowNum : 0
     * totalNum : 1
     */

    private int newDynaPraiseNum;
    private int sysMessageNum;
    private int messageNum;
    private int newFollowNum;
    /**
     * Stored as supplied; this class does not sum the other counts, so any consistency between
     * them comes from whoever sets them.
     */
    private int totalNum;
    /**
     * Null when no limit message is present; check before reading its fields.
     */
    private LimitMessageContentDTOBean limitMessageContentDTO;

    public int getNewDynaPraiseNum() {
        return newDynaPraiseNum;
    }

    public int getSysMessageNum() {
        return sysMessageNum;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public int getNewFollowNum() {
        return newFollowNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public LimitMessageContentDTOBean getLimitMessageContentDTO() {
        return limitMessageContentDTO;
    }

    public void setNewDynaPraiseNum(int newDynaPraiseNum) {
        this.newDynaPraiseNum = newDynaPraiseNum;
    }

    public void setSysMessageNum(int sysMessageNum) {
        this.sysMessageNum = sysMessageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public void setNewFollowNum(int newFollowNum) {
        this.newFollowNum = newFollowNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setLimitMessageContentDTO(LimitMessageContentDTOBean limitMessageContentDTO) {
        this.limitMessageContentDTO = limitMessageContentDTO;
    }

    public static class LimitMessageContentDTOBean implements Serializable {
        /**
         * id : 3
         * createTime : 1667445828265
         * contentType : 1
         * recId : 0
         * status : 0
         * type : 1
         */

        private String title;
        private String content;
        /**
         * id and sendId are Strings even though the sample id is numeric, so compare them as text.
         */
        private String id;
        private String sendId;
        /**
         * The sample value 1667445828265 has 13 digits, above the int maximum 2147483647, so this
         * must stay a long; narrowing it to int would overflow.
         */
        private long createTime;
        private int contentType;
        /**
         * An int that reads 0 when unset, the same as the sample value, so an absent recId and a
         * real 0 look alike.
         */
        private int recId;
        private int status;
        private int type;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getSendId() {
            return sendId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getContentType() {
            return contentType;
        }

        public int getRecId() {
            return recId;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSendId(String sendId) {
            this.sendId = sendId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setRecId(int recId) {
            this.recId = recId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
