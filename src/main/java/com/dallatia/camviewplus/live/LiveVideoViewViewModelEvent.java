/*
 * Carries one event about a live video cell: an integer type from the constants below and two
 * untyped payloads, object and data. Receivers branch on getEventType and cast the payloads to
 * whatever that type carries. The constructors fill in zero, one or both payloads, and a payload
 * that is left out stays null.
 */
package com.dallatia.camviewplus.live;

public class LiveVideoViewViewModelEvent{

    /**
     * Type ids run from 0 to 18 with no repeats. Receivers compare against these values, so each
     * must stay unique.
     */
    public final static int EVENT_TYPE_FISH_EYE = 0;
    public final static int EVENT_TYPE_START_PLAY = 1;
    public final static int EVENT_TYPE_STOP_PLAY = 2;
    public final static int EVENT_TYPE_PTZ = 3;
    public final static int EVENT_TYPE_PLAY_MODE_CHANGE = 4;
    public final static int EVENT_TYPE_STREAM = 5;
    public final static int EVENT_TYPE_LIGHT = 6;
    public final static int EVENT_TYPE_ALERT = 7;
    public final static int EVENT_TYPE_SPLITE_MODE_CHANGE = 8;
    public final static int EVENT_TYPE_CHANNEL_TALK = 9;
    public final static int EVENT_TYPE_CHANNEL_SLEEP = 10;
    public final static int EVENT_TYPE_INTENT_REMOTE_PLAY_BACK = 11;
    public final static int EVENT_TYPE_GROUP = 12;
    public final static int EVENT_TYPE_WAITTING = 13;
    public final static int EVENT_HEAD_SET = 14;
    public final static int EVENT_SPEAKER = 15;
    public final static int EVENT_TYPE_CAST = 16;
    public final static int EVENT_TYPE_FACE = 17;          //人脸库
    public final static int EVENT_TYPE_AMAZON_FLING = 18;


    private int eventType;
    private Object object;
    private Object data;

    public LiveVideoViewViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public LiveVideoViewViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    /**
     * The three-argument form sets both payloads. Shorter forms leave data, and object too, as
     * null, so receivers should null-check before casting.
     */
    public LiveVideoViewViewModelEvent(int eventType, Object object, Object data) {
        this.eventType = eventType;
        this.data = data;
        this.object = object;
    }


    public int getEventType() {
        return eventType;
    }

    /**
     * The fields are mutable, so an event instance can be retyped or given new payloads after
     * construction.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
