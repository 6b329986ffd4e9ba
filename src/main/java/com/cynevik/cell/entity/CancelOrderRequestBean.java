/*
 * Carries the id of the order to cancel; getId returns "" when none was set.
 */
package com.cynevik.cell.entity;

//取消订单请求json
public class CancelOrderRequestBean {

    private String orderId;

    public String getId() {
        if(orderId==null){
            return "";
        }
        return orderId;

    }

    public void setId(String id) {
        orderId = id;
    }

}
