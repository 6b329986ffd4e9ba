/*
 * Login request that carries an accessToken in place of a code and mobile number, with the same
 * grant_type and loginType fields as LoginRequestBean1. Each getter returns an empty string when
 * its field is null.
 */
package com.cynevik.cell.entity;

public class LoginRequestBean2 {
    private String accessToken;
    private String grant_type;
    private String loginType;

    public String getAccessToken() {
        return null == accessToken ? "" : accessToken;
    }

    public String getGrant_type() {
        return null == grant_type ? "" : grant_type;
    }

    public String getLoginType() {
        return null == loginType ? "" : loginType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
