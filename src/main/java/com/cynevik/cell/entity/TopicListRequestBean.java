/*
 * Extends ListRequestBean with an int topicId and an int type. Both read 0 until set, and neither
 * is checked.
 */
package com.cynevik.cell.entity;

//  "currentPage": 1,
//        "isOpposite": true,
//        "pageSize": 20,
//        "topicId": 0,
//        "type": 1

public class TopicListRequestBean extends ListRequestBean {


    private int topicId;
    private int type;

    public int getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted, including 0.
     */
    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
