/*
 * Adds a member id to whatever ListRequestBean holds. getMemberId turns an id that was never set
 * into an empty string rather than null.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: FollowTopicRequestBean
 * @Package: com.cynevik.cell.entity
 * @Description: 关注话题请求实体类
 */
public class FollowTopicRequestBean extends ListRequestBean {

    /**
     * memberId : 1
     */

    private String memberId;

    public String getMemberId() {
        return memberId ==  null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
