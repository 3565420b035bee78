package com.dallatia.camviewplus.model.data;

/**
 * EventBus event of a device: its type, the RSDevice as object and an optional payload.
 */
public class RSDeviceEvent {

    private final int eventType;
    private final Object object;
    private final Object data;

    public RSDeviceEvent(int eventType, Object object) {
        this(eventType, object, null);
    }

    public RSDeviceEvent(int eventType, Object object, Object data) {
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
