/*
 * Pairs a contact name with its number, both fixed at construction since no setters exist; the
 * number is a raw string with no format check.
 */
package com.cynevik.cell.entity;

/**
 * A contact read from the phone book.
 */
public class PhoneContactInfoBean {
    private String name;
    private String number;

    public PhoneContactInfoBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
