/*
 * Holds two TaskResponseBean lists, one daily and one limited. Each is returned as a fresh empty
 * list when null.
 */
package com.cynevik.cell.entity;

import java.util.ArrayList;
import java.util.List;

//        "dailyTaskList": [...],
//        "limitTaskList": [...]

public class TaskResponseBean1 {


    private List<TaskResponseBean> dailyTaskList;
    private List<TaskResponseBean> limitTaskList;

    public List<TaskResponseBean> getDailyTaskList() {
        // The empty list is new on every call and never stored, so adding to it does not change
        // this bean. Use the setter instead.
        return dailyTaskList == null ? new ArrayList<>() : dailyTaskList;
    }

    public List<TaskResponseBean> getLimitTaskList() {
        return limitTaskList == null ? new ArrayList<>() : limitTaskList;
    }

    public void setDailyTaskList(List<TaskResponseBean> dailyTaskList) {
        this.dailyTaskList = dailyTaskList;
    }

    public void setLimitTaskList(List<TaskResponseBean> limitTaskList) {
        this.limitTaskList = limitTaskList;
    }
}
