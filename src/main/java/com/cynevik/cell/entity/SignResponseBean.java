/*
 * Holds one sign-in entry: two flags, a coin count and a day label. Only the label getter guards
 * against null.
 */
package com.cynevik.cell.entity;

//        "isClick": true,
//                "isSign": false
//        "coinNum": 100,
//                "dayNum": "day1"

public class SignResponseBean {

    private boolean isClick;
    private boolean isSign;
    private int coinNum;
    private String dayNum;

    public int getCoinNum() {
        return coinNum;
    }

    public String getDayNum() {
        // Returns an empty string instead of null, so callers can use the label without a null
        // check.
        return dayNum==null?"":dayNum;
    }

    public boolean isClick() {
        return isClick;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }
}
