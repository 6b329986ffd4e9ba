/*
 * Holds a praise count num and an isPraise flag, which read 0 and false until set; the flag's
 * accessors are isPraise and setPraise.
 */
package com.cynevik.cell.entity;

public class LikeBean {

    /**
     * num : 2
     * isPraise : true
     */

    private int num;
    private boolean isPraise;

    public int getNum() {
        return num;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }
}
