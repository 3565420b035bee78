/*
 * Carries an event type string plus an optional main payload and sub-payload, each typed by its
 * own generic parameter. The constructors set one, two or all three fields, and those not passed
 * stay null until a setter fills them.
 */
package com.dallatia.camviewplus.utils.event;

/**
 * 事件类
 */

public class Event<Data,SubData> {

    private String eventType;
    private Data data;

    private SubData subData;

    public Event(String eventType) {
        this.eventType = eventType;
    }

    public Event(String eventType, Data data) {
        this.eventType = eventType;
        this.data = data;
    }

    public Event(String eventType, Data data,SubData subData) {
        this.eventType = eventType;
        this.data = data;
        this.subData = subData;
    }
    public String getEventType() {
        return eventType;
    }

    public void setEventType(String type) {
        this.eventType = type;
    }

    public Data getData() {
        return data;
    }

    public SubData getSubData() {
        return subData;
    }

    public void setSubData(SubData subData) {
        this.subData = subData;
    }

    public void setData(Data data) {
        this.data = data;
    }


}
