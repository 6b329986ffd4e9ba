/*
 * Declares no fields or methods, so an instance carries no request values.
 */
package com.cynevik.cell.entity;

public class NewCountRequestBean {
}
