/*
 * Event that carries a tag and optional data. It also defines tag strings for showing a progress
 * dialog, dismissing it, and dismissing it with a message.
 */
package com.dallatia.camviewplus.base;

import com.dallatia.camviewplus.utils.event.Event;

public class ViewEvent<Data, SubData> extends Event<Data, SubData> {
    public ViewEvent(String tag) {
        super(tag);
    }

    public ViewEvent(String tag, Data data) {
        super(tag, data);
    }

    public static final String SHOWVIEW_PROGRESSDIALOG = "show progressDialog";
    public static final String DISMISSVIEW_PROGRESSDIALOG = "dismiss progressDialog";
    public static final String DISMISSVIEW_PROGRESSDIALOG_MSG = "dismiss progressDialog with msg";
}
