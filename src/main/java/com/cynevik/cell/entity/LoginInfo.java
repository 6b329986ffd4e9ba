package com.cynevik.cell.entity;

/**
 * Login result; the token is stored and sent with later requests.
 */
public class LoginInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
