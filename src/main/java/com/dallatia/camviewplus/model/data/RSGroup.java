package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.dallatia.camviewplus.model.GroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A favourite group of live channels: its stored GroupModel and its group channels. The label
 * "name(count)" is kept in groupChannelCountObservable.
 */
public class RSGroup extends BaseObservable {

    public final ObservableField<String> groupChannelCountObservable = new ObservableField<>("");

    private GroupModel model;
    private List<RSGroupChannel> channelList = new ArrayList<>();

    public RSGroup(GroupModel model) {
        this.model = model;
        changeGroupName();
    }

    public GroupModel getModel() {
        return model;
    }

    public List<RSGroupChannel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<RSGroupChannel> channelList) {
        this.channelList = channelList;
        changeGroupName();
    }

    public void inserChannel(RSGroupChannel channel) {
        channelList.add(channel);
        changeGroupName();
    }

    public void deleteChannel(RSGroupChannel channel) {
        channelList.remove(channel);
        changeGroupName();
    }

    /** Refreshes the label after the name or the channels changed. */
    public void changeGroupName() {
        groupChannelCountObservable.set(model.getGroupName() + "(" + channelList.size() + ")");
    }

    public boolean isChannelInGroup(RSChannel channel) {
        return findGroupChannel(channel) != null;
    }

    /** The group channel of this channel, matched by the channel's primary key, or null. */
    public RSGroupChannel findGroupChannel(RSChannel channel) {
        Long channelKey = channel.getModel().getPrimaryKey();
        for (RSGroupChannel groupChannel : channelList) {
            if (channelKey != null && channelKey.equals(groupChannel.getModel().getChannelKey())) {
                return groupChannel;
            }
        }
        return null;
    }
}
