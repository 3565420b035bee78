/*
 * Typed event that reports a push-registration outcome for one Data item, tagged with one of the
 * three action strings below; every constructor simply forwards to Event.
 */
package com.dallatia.camviewplus.notification.service;

import com.dallatia.camviewplus.utils.event.Event;

public class PushRegisterEvent<Data> extends Event<Data, Object> {

    public final static String ONSUCCESS = "on success";
    public final static String ONSTART = "on start";
    public final static String ONFAILED = "on failed";

    public PushRegisterEvent(String action) {
        super(action);
    }

    public PushRegisterEvent(String action, Data data) {
        super(action, data);
    }

    public PushRegisterEvent(String action, Data data, Object object) {
        super(action, data, object);
    }
}
