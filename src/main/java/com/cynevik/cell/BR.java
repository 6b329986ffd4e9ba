package com.cynevik.cell;

/**
 * Stands for the BR class the data binding compiler generates; the app's layouts declare no
 * variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
