package com.dallatia.camviewplus.customwidget.fisheye;

/**
 * Fisheye panel events: type 1 asks the live screen to toggle the panel (its close button), type 2
 * tells the panel it has just been shown.
 */
public class LiveFishEyeViewModelEvent {

    private final int eventType;

    public LiveFishEyeViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
