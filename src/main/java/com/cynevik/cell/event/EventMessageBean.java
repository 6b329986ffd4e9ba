package com.cynevik.cell.event;

/**
 * EventBus message: an event code and the object that goes with it (often an empty string).
 */
public class EventMessageBean<T> {
    private int code;
    private T object;

    public EventMessageBean(int code, T object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public T getObject() {
        return object;
    }
}
