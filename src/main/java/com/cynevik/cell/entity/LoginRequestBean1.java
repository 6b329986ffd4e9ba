/*
 * Login request built from a code, grant_type, loginType and mobile number. Every getter returns
 * an empty string for a null field, so callers reading them never get null.
 */
package com.cynevik.cell.entity;

public class LoginRequestBean1 {
    private String code;
    private String grant_type;
    private String loginType;
    private String mobile;

    public String getCode() {
        return null == code ? "" : code;
    }

    public String getGrant_type() {
        return null == grant_type ? "" : grant_type;
    }

    public String getLoginType() {
        return null == loginType ? "" : loginType;
    }

    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
