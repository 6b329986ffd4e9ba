/*
 * Holds a type code and a tag code. getThirdId and setThirdId read and write tagCode, and the
 * getter returns an empty string when it is null.
 */
package com.cynevik.cell.entity;

//    tagCode : jixiang
//    type : 1

public class ToFinishTaskBean {


    private String tagCode;
    private int type;

    public String getThirdId() {
        return tagCode==null?"":tagCode;
    }

    public int getType() {
        return type;
    }

    public void setThirdId(String thirdId) {
        this.tagCode = thirdId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
