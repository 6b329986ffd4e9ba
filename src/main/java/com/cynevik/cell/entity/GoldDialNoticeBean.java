package com.cynevik.cell.entity;

/**
 * @ProjectName: GoldDialNoticeBean
 * @Package: com.cynevik.cell.entity
 * @Description: 已领取黄金转盘响应实体类
 */
public class GoldDialNoticeBean {

    /**
     * status : 0/1/2/3/4
     * 状态=0,未领取,前往下一页；
     * 状态=1,已领取，返回成功；
     * 状态=2,未登录;
     * 状态=3,用户信息错误;
     * 状态=4,失败;
     */

    private String status;

    /**
     * Status is a String from "0" to "4"; a missing status reads as "", which matches none of
     * them.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
