/*
 * Holds three strings whose getters each return an empty string in place of null.
 */
package com.cynevik.cell.entity;

public class AuthRequestBean {

    private String certificatesUrl;
    /**
     * Stored and returned unchanged, with no format or length check.
     */
    private String idNumber;
    private String userName;

    public String getCertificatesUrl() {
        return null == certificatesUrl ? "" : certificatesUrl;
    }

    public String getIdNumber() {
        return null == idNumber ? "" : idNumber;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    /**
     * Setters store null as given; the empty-string substitution happens only when the value is
     * read.
     */
    public void setCertificatesUrl(String certificatesUrl) {
        this.certificatesUrl = certificatesUrl;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
