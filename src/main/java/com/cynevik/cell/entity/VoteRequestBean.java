/*
 * Pairs a dynamicId with a voteId; neither getter supplies a default, so an unset id reads as
 * null.
 */
package com.cynevik.cell.entity;

public class VoteRequestBean {

    private String dynamicId;
    private String voteId;

    public String getDynamicId() {
        return dynamicId;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }
}
