/*
 * Pairs a channel with the text and checked state shown for it in a push schedule row; the
 * observable fields are final, so bindings keep the same instances.
 */
package com.dallatia.camviewplus.notification.itemmodel;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.model.data.RSChannel;

public class PushScheduleItemModel {

    private RSChannel channel;

    public final ObservableField<String> obserContent = new ObservableField<>("");
    public final ObservableField<Boolean> obserSelected = new ObservableField<>(false);

    public RSChannel getChannel() {
        return channel;
    }

    public void setChannel(RSChannel channel) {
        this.channel = channel;
    }
}
