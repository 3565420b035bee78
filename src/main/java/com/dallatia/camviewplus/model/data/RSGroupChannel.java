/*
 * Wraps a stored GroupChannelModel together with the group and the live channel it links, plus
 * observable fields for data binding. setRsChannel copies the channel's name into
 * channelNameObservable at that moment.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.dallatia.camviewplus.model.GroupChannelModel;

/**
 * A channel in a favourite group: its stored GroupChannelModel, the group and the live channel.
 */
public class RSGroupChannel extends BaseObservable {

    /**
     * Starts false; a selection flag for binding, kept apart from the stored model.
     */
    public final ObservableField<Boolean> channelSelect = new ObservableField<>(false);
    public final ObservableField<String> channelNameObservable = new ObservableField<>("");

    private GroupChannelModel model;
    private RSGroup rsGroup;
    private RSChannel rsChannel;

    public RSGroupChannel(GroupChannelModel model) {
        this.model = model;
    }

    public GroupChannelModel getModel() {
        return model;
    }

    public void setRsGroup(RSGroup rsGroup) {
        this.rsGroup = rsGroup;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
        // Copies the name once, so a later rename of the channel shows here only after
        // setRsChannel is called again; a null channel shows an empty name.
        channelNameObservable.set(rsChannel == null ? "" : rsChannel.devchnNameObservable.get());
    }
}
