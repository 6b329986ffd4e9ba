/*
 * Adds a member id to whatever ListRequestBean holds. getMemberId turns an id that was never set
 * into an empty string rather than null.
 */
package com.cynevik.cell.entity;

/**
 * @ProjectName: FollowShopRequestBean
 * @Package: com.cynevik.cell.entity
 * @Description: 关注店铺请求实体类
 */
public class FollowShopRequestBean extends ListRequestBean {

    /**
     * memberId : 会员ID
     */

    private String memberId;

    public String getMemberId() {
        return memberId ==  null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
