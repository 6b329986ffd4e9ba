package com.cynevik.cell.entity;

/**
 * Number of goods in the cart.
 */
public class ProdCountResponseBean {
    private int cartCount;

    public int getCartCount() {
        return cartCount;
    }
}
