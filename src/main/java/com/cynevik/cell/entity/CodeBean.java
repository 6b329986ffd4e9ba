/*
 * Holds one private integer code, with no getter or setter for it.
 */
package com.cynevik.cell.entity;

public class CodeBean {
    private int code;
}
