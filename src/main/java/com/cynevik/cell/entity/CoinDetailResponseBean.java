/*
 * Holds one coin record as plain fields: an id, the member it belongs to, a score and a symbol,
 * its source, a remark and three time values. Every getter returns its field unchanged, so String
 * fields stay null when unset rather than becoming empty strings. Instances of this class fill the
 * records list of CoinDetailResponseBean1.
 */
package com.cynevik.cell.entity;

public class CoinDetailResponseBean {
    /**
     * The three time fields are Strings, not numbers, so ordering or comparing them depends
     * entirely on the text format they were set in.
     */
    private String createTime;
    private String expireTime;
    private int exprieStatus;
    private int id;
    private int memberId;
    private String remark;
    private int score;
    private int sourceId;
    private int sourceType;
    /**
     * symbol and score are stored as separate ints and this class never combines them.
     */
    private int symbol;
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getExprieStatus() {
        return exprieStatus;
    }

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getRemark() {
        return remark;
    }

    public int getScore() {
        return score;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getSymbol() {
        return symbol;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExprieStatus(int exprieStatus) {
        this.exprieStatus = exprieStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
