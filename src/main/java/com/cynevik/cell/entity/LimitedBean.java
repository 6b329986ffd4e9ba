/*
 * Holds a limited sale's cover images and title, plus three long values: endTimeL, nowDateTimeL
 * and surplusImeL. Only the new cover image getter maps null to an empty string; the other cover
 * getters can return null.
 */
package com.cynevik.cell.entity;

public class LimitedBean {
    private long endTimeL;
    private String limitSaleCoverImg;
    private String limitSaleCoverNewImg;
    private String limitSaleCoverTitle;
    /**
     * This class fixes no units for the three long values, and each reads 0 until set.
     */
    private long nowDateTimeL;
    private long surplusImeL;

    public long getEndTimeL() {
        return endTimeL;
    }

    /**
     * Can return null, unlike getLimitSaleCoverNewImg.
     */
    public String getLimitSaleCoverImg() {
        return limitSaleCoverImg;
    }

    public String getLimitSaleCoverNewImg() {
        return null == limitSaleCoverNewImg ? "" : limitSaleCoverNewImg;
    }

    public String getLimitSaleCoverTitle() {
        return limitSaleCoverTitle;
    }

    public long getNowDateTimeL() {
        return nowDateTimeL;
    }

    public long getSurplusImeL() {
        return surplusImeL;
    }

    public void setEndTimeL(long endTimeL) {
        this.endTimeL = endTimeL;
    }

    public void setLimitSaleCoverImg(String limitSaleCoverImg) {
        this.limitSaleCoverImg = limitSaleCoverImg;
    }

    public void setLimitSaleCoverNewImg(String limitSaleCoverNewImg) {
        this.limitSaleCoverNewImg = limitSaleCoverNewImg;
    }

    public void setLimitSaleCoverTitle(String limitSaleCoverTitle) {
        this.limitSaleCoverTitle = limitSaleCoverTitle;
    }

    public void setNowDateTimeL(long nowDateTimeL) {
        this.nowDateTimeL = nowDateTimeL;
    }

    public void setSurplusImeL(long surplusImeL) {
        this.surplusImeL = surplusImeL;
    }
}
