/*
 * Adds request filter fields to ListRequestBean: one content type, a list of content types and a
 * member id. Unset strings read back as empty strings.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

public class MessageRequestBean extends ListRequestBean {

    private String contentType;
    private List<String> contentTypes;

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public List<String> getContentTypes() {
        // When unset, each call builds a new list, so items added to it are not kept.
        return contentTypes == null ? new ArrayList<>() : contentTypes;
    }

    private String memberId;

    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentTypes(List<String> contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
