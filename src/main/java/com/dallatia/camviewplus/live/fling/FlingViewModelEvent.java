package com.dallatia.camviewplus.live.fling;

/**
 * Posted by the fling device list; type 1 closes the list.
 */
public class FlingViewModelEvent {

    private final int eventType;

    public FlingViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
