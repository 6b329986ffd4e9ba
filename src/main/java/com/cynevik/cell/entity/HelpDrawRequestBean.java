/*
 * Request body carrying a goods id and the helping member's id; both getters return an empty
 * string when a field is null.
 */
package com.cynevik.cell.entity;

public class HelpDrawRequestBean {
    private String goodsId;
    private String helpMemberID;

    public String getGoodsId() {
        return goodsId==null?"":goodsId;
    }

    public String getHelpMemberID() {
        return helpMemberID==null?"":helpMemberID;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setHelpMemberID(String helpMemberID) {
        this.helpMemberID = helpMemberID;
    }
}
