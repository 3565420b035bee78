package com.dallatia.camviewplus.serverlist;

/**
 * An EventBus event about a device: its type names what happened and data carries the value,
 * e.g. "device_primarykey" with the primary key of a device to open in live view.
 */
public class DeviceEvent<T, E> {

    private final String eventType;
    private final T data;

    public DeviceEvent(String eventType, T data) {
        this.eventType = eventType;
        this.data = data;
    }

    public String getEventType() {
        return eventType;
    }

    public T getData() {
        return data;
    }
}
