/*
 * Holds an orderId and status String pair, with null-to-empty getters and a toString that prints
 * both.
 */
package com.cynevik.cell.entity;

public class NotifyH5Bean {

    private String orderId;
    private String status;

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Reads the raw fields, not the getters, so an unset value prints as null: orderId "A1"
        // with no status gives NotifyH5Bean{orderId='A1', status='null'}.
        return "NotifyH5Bean{" +
                "orderId='" + orderId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
