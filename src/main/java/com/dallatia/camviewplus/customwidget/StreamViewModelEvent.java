package com.dallatia.camviewplus.customwidget;

/**
 * Posted so the stream type view rebuilds its rows: type 17 when the settings list opens, with
 * the channels' stream settings as object; type 18 after a stream type change; type 19 after a
 * resolution change with the stream settings as object and the picked resolution index as data.
 */
public class StreamViewModelEvent {

    private final int eventType;
    private final Object object;
    private final Object data;

    public StreamViewModelEvent(int eventType) {
        this(eventType, null, null);
    }

    public StreamViewModelEvent(int eventType, Object object, Object data) {
        this.eventType = eventType;
        this.object = object;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public Object getData() {
        return data;
    }
}
