/*
 * Callback contract the live-list item view models use to pass user actions upward: device and
 * channel clicks and long clicks, channel pairing, device check toggles, connection status
 * changes, and alarm switch flips. Device events carry the item position.
 */
package com.dallatia.camviewplus.live;

import android.view.View;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

public interface DeviceChannelItemInterface {
    void deviceItemClick(RSDevice device, int pos);

    void deviceItemLongClick(View view, RSDevice device);

    void channelItemClick(RSDevice device, RSChannel Channel);

    void channelPairClick(RSDevice device, RSChannel Channel);

    void channelItemLongClick(View view, RSChannel channel);

    void devCheckClick(RSDevice device, int pos);

    void deviceStatusChanged(RSDevice device, int pos);

    void deviceAlarmSwitch(RSDevice device, CompoundButton buttonView, boolean isChecked);
}
