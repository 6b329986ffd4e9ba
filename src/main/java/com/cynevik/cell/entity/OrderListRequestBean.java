/*
 * Request parameters for fetching orders: a query type, an order-status filter and a lastId, added
 * to whatever ListRequestBean supplies.
 */
package com.cynevik.cell.entity;

public class OrderListRequestBean extends ListRequestBean {

    private String queryType;

    private String orderStatus;

    private String lastId;

    /**
     * Each getter here returns "" for a field never set, so a request built without calling the
     * setters holds empty strings, not null.
     */
    public String getLastId() {
        return lastId == null ? "" : lastId;
    }

    public String getOrderStatus() {
        return orderStatus == null ? "" : orderStatus;
    }

    public String getQueryType() {
        return queryType == null ? "" : queryType;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
