/*
 * Holds one version record, with a version string, a versionUrl, a remark and int channel, status
 * and versionId, as a Serializable bean of plain getters and setters. No getter supplies a
 * default, so unset Strings read as null and unset ints as 0.
 */
package com.cynevik.cell.entity;

import java.io.Serializable;

public class VersionUpdateResponseBean implements Serializable {

    private int channel;
    /**
     * createTime and updateTime are Strings here, not the longs of UserInfoBean1, so they keep
     * whatever text form was set and this class never parses them.
     */
    private String createTime;
    private String remark;
    private int status;
    private String updateTime;
    private String version;
    private int versionId;
    private String versionUrl;

    public int getChannel() {
        return channel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionId() {
        return versionId;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }
}
