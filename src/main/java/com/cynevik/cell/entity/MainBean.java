package com.cynevik.cell.entity;

/**
 * Body of the main page call; no field of it is read by the app.
 */
public class MainBean {
}
