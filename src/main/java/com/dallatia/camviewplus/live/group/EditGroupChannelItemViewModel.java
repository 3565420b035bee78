package com.dallatia.camviewplus.live.group;

import android.databinding.BaseObservable;

import com.dallatia.camviewplus.model.data.RSGroupChannel;

/**
 * View model of one channel row of a group: a tap on its select icon flips whether the channel is
 * picked.
 */
public class EditGroupChannelItemViewModel extends BaseObservable {

    private RSGroupChannel rsGroupChannel;

    public EditGroupChannelItemViewModel(RSGroupChannel rsGroupChannel) {
        this.rsGroupChannel = rsGroupChannel;
    }

    public RSGroupChannel getRsGroupChannel() {
        return rsGroupChannel;
    }

    public void channelSelectClick() {
        if (rsGroupChannel == null) {
            return;
        }
        Boolean selected = rsGroupChannel.channelSelect.get();
        rsGroupChannel.channelSelect.set(selected == null || !selected);
    }
}
