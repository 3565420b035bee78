package com.dallatia.camviewplus.local;

/**
 * EventBus event for LocalFragment: type 256 with a Boolean data switches keep-screen-on.
 */
public class LocalViewEvent {

    private final int eventType;
    private final Object data;

    public LocalViewEvent(int eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getData() {
        return data;
    }
}
