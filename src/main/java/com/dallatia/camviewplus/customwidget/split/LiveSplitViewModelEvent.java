package com.dallatia.camviewplus.customwidget.split;

/**
 * Posted when a split layout is picked; the event type is the number of cells.
 */
public class LiveSplitViewModelEvent {

    private final int eventType;

    public LiveSplitViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
