package com.cynevik.cell.entity;

/**
 * One month of the calendar month strip; checked marks the selected month.
 */
public class DateBean {
    private int year;
    private int month;
    private boolean checked;

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
