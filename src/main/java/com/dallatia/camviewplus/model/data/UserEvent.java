package com.dallatia.camviewplus.model.data;

/**
 * EventBus event of a user action, typed by RSDefine.EventType.
 */
public class UserEvent {

    private final RSDefine.EventType eventType;

    public UserEvent(RSDefine.EventType eventType) {
        this.eventType = eventType;
    }

    public RSDefine.EventType getEventType() {
        return eventType;
    }
}
