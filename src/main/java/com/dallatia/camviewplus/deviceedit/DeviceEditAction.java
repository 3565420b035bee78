/*
 * Event named by a string, with an optional payload; VIEW_FINISH holds the same key
 * DeviceAddViewModel puts as an intent extra.
 */
package com.dallatia.camviewplus.deviceedit;

import com.dallatia.camviewplus.utils.event.Event;

public class DeviceEditAction<Data> extends Event<Data, Object> {

    public static final String VIEW_FINISH = "finish view";

    public DeviceEditAction(String e) {
        super(e);
    }

    public DeviceEditAction(String e, Data data) {
        super(e, data);
    }
}
