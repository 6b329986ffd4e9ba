/*
 * Carries four amount fields, count and three money values, all as Strings. Each getter turns an
 * unset field into an empty string, so callers can show or compare the text without a null check.
 */
package com.cynevik.cell.entity;

public class TotalPayResponseBean {

    /**
     * count : string
     * finalMoney : string
     * subtractMoney : string
     * totalMoney : string
     */

    private String count;
    private String finalMoney;
    private String subtractMoney;
    private String totalMoney;

    public String getCount() {
        // Setters store null as given; the swap to empty text happens only on read.
        return count==null?"":count;
    }

    public String getFinalMoney() {
        return finalMoney==null?"":finalMoney;
    }

    public String getSubtractMoney() {
        return subtractMoney==null?"":subtractMoney;
    }

    public String getTotalMoney() {
        return totalMoney==null?"":totalMoney;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFinalMoney(String finalMoney) {
        this.finalMoney = finalMoney;
    }

    public void setSubtractMoney(String subtractMoney) {
        this.subtractMoney = subtractMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
