/*
 * Holds one task row: reward coins, counters, limits, text, an icon, type codes, and create,
 * update, start and end times as text. Only getTaskIcon guards against null. Every other getter
 * returns its field unchanged, and no field is checked or derived from another.
 */
package com.cynevik.cell.entity;

public class TaskResponseBean {

    //        "maxCount": 1,
    //        "number": 0,
    //        "remarks": "",
    //        "sort": 4,
    //        "startTime": "2022-01-18 00:00:00",
    //        "status": 0,
    //        "taskIcon": "",
    //        "taskListType": 1,
    //        "taskType": 4,
    //        "title": "好友签到",
    //        "type": 2,
    //        "updateTime": "2021-12-09 13:48:48",
    //        "userTaskLogId": 0

    private int actual;
    /**
     * actual, alreadyReceive, finishNum, number and maxCount are independent ints. No code here
     * compares them, so any progress or limit check belongs to callers.
     */
    private int alreadyReceive;
    private int coinNum;

    /**
     * All four time fields are Strings, so the class does no date parsing and accepts any text.
     */
    private String createTime;
    private String createUser;
    /**
     * deleted is an int code rather than a boolean, so any value is stored exactly as given.
     */
    private int deleted;
    private String endTime;
    private int finishNum;
    /**
     * id is an int here, unlike the String ids of some sibling beans, so values past the int range
     * cannot be held.
     */
    private int id;
    //    判断几号以后可以领
    private int limitStatus;
    /**
     * logStatus and userTaskLogId are stored independently of status, and this class keeps no link
     * between them.
     */
    private int logStatus;
    private int maxCount;
    private int number;
    /**
     * remarks, title and the other Strings except taskIcon may be null when read.
     */
    private String remarks;
    /**
     * sort is stored as given, and this class does not reorder anything by it.
     */
    private int sort;
    private String startTime;
    private int status;
    private String taskIcon;
    private int taskListType;
    private int taskType;
    private String title;
    private int type;
    private String updateTime;
    private String updateUser;
    private int userTaskLogId;

    public int getActual() {
        return actual;
    }

    public int getAlreadyReceive() {
        return alreadyReceive;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public int getId() {
        return id;
    }

    public int getLimitStatus() {
        // Returns the stored code as is, and this bean applies no day rule itself.
        return limitStatus;
    }

    public int getLogStatus() {
        return logStatus;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getNumber() {
        return number;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskIcon() {
        // Returns an empty string for a null icon, so callers can test for emptiness with a single
        // check.
        return taskIcon == null ? "" : taskIcon;
    }

    public int getTaskListType() {
        // taskListType, taskType and type are three separate int codes returned unchanged.
        return taskListType;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public int getUserTaskLogId() {
        return userTaskLogId;
    }

    public void setActual(int actual) {
        this.actual = actual;
    }

    public void setAlreadyReceive(int alreadyReceive) {
        this.alreadyReceive = alreadyReceive;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitStatus(int limitStatus) {
        // There is no range check, so any int is stored.
        this.limitStatus = limitStatus;
    }

    public void setLogStatus(int logStatus) {
        this.logStatus = logStatus;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskIcon(String taskIcon) {
        // Null may be stored, and the getter turns it into an empty string.
        this.taskIcon = taskIcon;
    }

    public void setTaskListType(int taskListType) {
        this.taskListType = taskListType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserTaskLogId(int userTaskLogId) {
        // userTaskLogId stays 0 until set, which matches the value the sample shows.
        this.userTaskLogId = userTaskLogId;
    }
}
