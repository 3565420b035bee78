package com.dallatia.camviewplus.model.data;

/**
 * A notice from an HTTP exchange of a source (for example a device that found an upgrade).
 */
public class HttpNotifyEvent<T> {

    private final int eventType;
    private final T source;

    public HttpNotifyEvent(int eventType, T source) {
        this.eventType = eventType;
        this.source = source;
    }
}
