/*
 * Groups a sign-in summary: total and streak counts, two flags, the per-day SignResponseBean
 * entries and a nested UserSimpleVOBean with grade progress. Only getList shields callers from
 * null. getUserSimpleVO can return null, so callers should check it before reading grade fields.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

//    coinCountNum : 1400
//    continuitySignNum : 1
//    isNoticeSign : true/false
//    list : [...]
//    userSimpleVO : {...}

public class SignTaskResponseBean {


    private int coinCountNum;
    private int continuitySignNum;
    private boolean isNoticeSign;
    /**
     * isSign is not in the key list above, so if the source never fills it, it reads false.
     */
    private boolean isSign;
    private List<SignResponseBean> list;
    private UserSimpleVOBean userSimpleVO;

    public int getCoinCountNum() {
        return coinCountNum;
    }

    public int getContinuitySignNum() {
        return continuitySignNum;
    }

    public List<SignResponseBean> getList() {
        // When list is null, this builds a new empty ArrayList on each call and does not store it,
        // so items added to the returned list are lost. Call setList to attach a real list.
        return list == null ? new ArrayList<>() : list;
    }

    public UserSimpleVOBean getUserSimpleVO() {
        return userSimpleVO;
    }

    public boolean isNoticeSign() {
        return isNoticeSign;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setCoinCountNum(int coinCountNum) {
        this.coinCountNum = coinCountNum;
    }

    public void setContinuitySignNum(int continuitySignNum) {
        this.continuitySignNum = continuitySignNum;
    }

    public void setList(List<SignResponseBean> list) {
        this.list = list;
    }

    public void setNoticeSign(boolean noticeSign) {
        isNoticeSign = noticeSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setUserSimpleVO(UserSimpleVOBean userSimpleVO) {
        this.userSimpleVO = userSimpleVO;
    }

    /**
     * Because this class is static, it can be created without an outer SignTaskResponseBean. It
     * only stores the four grade values and does no arithmetic between grade and nextGrade.
     */
    public static class UserSimpleVOBean {

//        grade : 13
//        highestLevel : false
//        nextCoinNum : 2500
//        nextGrade : 14


        private int grade;
        private boolean highestLevel;
        private int nextCoinNum;
        private int nextGrade;

        public int getGrade() {
            return grade;
        }

        public int getNextCoinNum() {
            return nextCoinNum;
        }

        public int getNextGrade() {
            return nextGrade;
        }

        public boolean isHighestLevel() {
            return highestLevel;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setHighestLevel(boolean highestLevel) {
            this.highestLevel = highestLevel;
        }

        public void setNextCoinNum(int nextCoinNum) {
            this.nextCoinNum = nextCoinNum;
        }

        public void setNextGrade(int nextGrade) {
            this.nextGrade = nextGrade;
        }
    }
}
