/*
 * Immutable message holding an event type, the object it concerns and optional extra data, all set
 * once in the constructor.
 */
package com.dallatia.camviewplus.live.pair;

/**
 * Posted by PairViewModel: 1 pair complete, 2 countdown tick (data is the text), 3 pair stopped.
 */
public class PairViewEvent {

    private final int eventType;
    private final Object object;
    private final Object data;

    /**
     * Leaves data null; the countdown text of a type 2 event needs the three-argument form.
     */
    public PairViewEvent(int eventType, Object object) {
        this(eventType, object, null);
    }

    public PairViewEvent(int eventType, Object object, Object data) {
        this.eventType = eventType;
        this.object = object;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }

    public Object getData() {
        return data;
    }
}
