/*
 * Filters channels down to the ones that can be shown live, meaning online or wireless ones, and
 * skips null entries. The device overload delegates to the list overload, which can also keep
 * every non-null channel. The group overload first unwraps each group entry to its channel.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;

import java.util.ArrayList;
import java.util.List;

public class LiveHelper {


    /**
     * 获取LIveModlue所对应的在线通道的信息
     *
     * @param device
     * @return
     */
    public static List<RSChannel> getLiveChannelList(RSDevice device) {
        if (device == null) {
            return null;
        }
        List<RSChannel> channelList = device.getChannelList();
        return getLiveChannelList(channelList, false);
    }


    public static List<RSChannel> getLiveChannelList(List<RSChannel> channelList, boolean addOffLineWireLessChannel) {
        // A null or empty list gives null, not an empty list. A list holding only offline wired
        // channels gives an empty list.
        if (channelList == null || channelList.size() == 0) {
            return null;
        }

        List<RSChannel> liveChannelList = new ArrayList<>();

        for (RSChannel channel : channelList) {
            if(channel == null)continue;

                // With addOffLineWireLessChannel true, this test always passes, so every non-null
                // channel is kept.
                if (channel.isOnline.get() || channel.isWireless() || addOffLineWireLessChannel) {
                    liveChannelList.add(channel);
                }

        }
        return liveChannelList;
    }

    public static List<RSChannel> getLiveChannelList(RSGroup group) {
        if (group == null) {
            return null;
        }

        // Once group is non-null, the result is a list and never null, even when no channel
        // qualifies.
        List<RSChannel> liveChannelList = new ArrayList<>();
        List<RSGroupChannel> channels = group.getChannelList();
        for (RSGroupChannel groupChannel : channels) {
            RSChannel channel = groupChannel.getRsChannel();
            if (channel == null) continue;
            if (channel.isOnline.get() || channel.isWireless()) {
                liveChannelList.add(channel);
            }

        }
        return liveChannelList;
    }
}
