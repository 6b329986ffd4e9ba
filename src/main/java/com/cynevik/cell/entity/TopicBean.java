package com.cynevik.cell.entity;

/**
 * Topic of the topic list read for the publish screen; no field of it is read by the app.
 */
public class TopicBean {
}
