package com.dallatia.camviewplus.customwidget.talk;

/**
 * Posted by the talk view model; type 1 asks the live screen to show the talk view.
 */
public class LiveTalkViewModelEvent {

    private final int eventType;
    private final Object object;

    public LiveTalkViewModelEvent(int eventType, Object object) {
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
