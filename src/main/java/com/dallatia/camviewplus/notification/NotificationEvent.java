/*
 * Notification-specific Event subtype that adds nothing of its own: each constructor passes the
 * event type and the optional data and sub-data straight to Event.
 */
package com.dallatia.camviewplus.notification;

import com.dallatia.camviewplus.utils.event.Event;

public class NotificationEvent<Data,SubData> extends Event<Data,SubData> {
    public NotificationEvent(String eventType) {
        super(eventType);
    }

    public NotificationEvent(String eventType, Data data) {
        super(eventType, data);
    }

    public NotificationEvent(String eventType, Data data, SubData subData) {
        super(eventType, data, subData);
    }
}
