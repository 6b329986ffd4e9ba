/*
 * Read-only holder for the WeChat pay parameters, filled by deserialization since it has getters
 * and no setters; each value is read back one by one.
 */
package com.cynevik.cell.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters for PayReq.
 */
public class WeChatResponseBean {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    /**
     * The JSON key is the Java keyword package, so the field takes another name and this
     * annotation maps the key onto it; without it the value stays null.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
