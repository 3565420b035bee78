package com.dallatia.camviewplus.serverlist;

/**
 * An EventBus event for the device list screen: 1 delete the device, 2 show the progress dialog,
 * 3 hide it, 4 rename the device; object is the RSDevice where the type needs one.
 */
public class ServerListViewEvent {

    private final int eventType;
    private final Object object;

    public ServerListViewEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }
}
