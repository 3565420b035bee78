package com.dallatia.camviewplus.deviceedit.fragment;

/**
 * An EventBus event of the setup wizard: 100 time changed, 101 wizard info loaded, 102 language
 * selected, 103 date changed; data carries the value where the type has one.
 */
public class DeviceSetupAction<T> {

    private final int eventType;
    private final T data;

    public DeviceSetupAction(int eventType) {
        this(eventType, null);
    }

    public DeviceSetupAction(int eventType, T data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public T getData() {
        return data;
    }
}
