package com.dallatia.camviewplus.customwidget.ptz;

/**
 * Posted by the PTZ tool; type 1 asks the live screen to toggle the PTZ panel (the close button).
 */
public class LivePtzViewEvent {

    private final int eventType;

    public LivePtzViewEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
