/*
 * Pairs a payment option's name with an int image value; implementing Serializable lets instances
 * pass through Java object serialization.
 */
package com.cynevik.cell.entity;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    private int payImage;
    private String payName;

    public int getPayImage() {
        return payImage;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayImage(int payImage) {
        this.payImage = payImage;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
