package com.dallatia.camviewplus.playback;

/**
 * Posted on the EventBus by a playback pane: a type code, the pane's view model and an optional
 * payload. Codes: 0 day search over, 1 month search over (Integer day mask), 2 play started,
 * 3 play stopped, 4 play mode changed, 5 record changed, 6 fish eye (Boolean), 7 thumbnails of
 * a RemotePlaybackInfo, 8 channel set.
 */
public class RemotePlaybackVideoViewViewModelEvent {

    private int eventType;
    private Object object;
    private Object data;

    public RemotePlaybackVideoViewViewModelEvent(int eventType, Object object) {
        this.eventType = eventType;
        this.object = object;
    }

    public RemotePlaybackVideoViewViewModelEvent(int eventType, Object object, Object data) {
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
