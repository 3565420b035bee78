package com.dallatia.camviewplus.model.data;

/**
 * Event posted on RxBus: a type and, depending on the type, a result type and a payload.
 */
public class ActionEvent {

    private final RSDefine.ActionEventType eventType;
    private final RSDefine.ActionEventType subEventType;
    private final Object object;

    public ActionEvent(RSDefine.ActionEventType eventType) {
        this(eventType, null, null);
    }

    public ActionEvent(RSDefine.ActionEventType eventType, Object object) {
        this(eventType, null, object);
    }

    public ActionEvent(RSDefine.ActionEventType eventType, RSDefine.ActionEventType subEventType, Object object) {
        this.eventType = eventType;
        this.subEventType = subEventType;
        this.object = object;
    }

    public RSDefine.ActionEventType getEventType() {
        return eventType;
    }

    public Object getObject() {
        return object;
    }
}
