package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Posted on the event bus by the face intelligence panel; type 1 asks the live screen to toggle
 * the panel, which closes it when it is shown.
 */
public class FaceIntelligenceViewModelEvent {

    private final int eventType;

    public FaceIntelligenceViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
