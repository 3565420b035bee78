/*
 * Handles taps on device rows: a connected device opens RemoteSettingOptionActivity with its key,
 * type and capability flags as Intent extras, while an offline device only shows a toast.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Intent;
import android.databinding.BaseObservable;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

public class RemoteSettingDeviceViewModel extends BaseObservable implements DeviceItemInterface {
    private static final String TAG = "RemoteSettingDeviceViewModel";

    private MainActivity mainActivity;
    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;

    public RemoteSettingDeviceViewModel(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void deviceItemClick(RSDevice rsDevice) {
        // isConnected is read at tap time, so a device that went offline after the list was shown
        // gets the toast instead.
        if (rsDevice.isConnected.get()) {
            boolean isWireless = rsDevice.isWirelessDevice();
            int mDeviceType = rsDevice.getmDeviceType().getValue();
            // Flood-light and cloud-activation support are never queried for wireless devices;
            // both flags are sent as false for them.
            boolean isSupportFloodLight = isWireless ? false : rsDevice.checkChannelSupportFloodLight();
            boolean isSupportCloudActive = isWireless ? false : rsDevice.checkIsSupportCouldActive();
            boolean hasPermission = rsDevice.hasPermission(0);
            boolean isSupportAlarmSchedule = rsDevice.checkIsSupportAlarmSchedule();

            Intent intent = new Intent(mainActivity, RemoteSettingOptionActivity.class);
            // Keys such as DevicePrimaryKey and IsWireless are the same strings
            // RemoteSettingAreaSetViewViewModel.initData reads from its Bundle.
            intent.putExtra("DevicePrimaryKey", rsDevice.getModel().getPrimaryKey());
            intent.putExtra("DeviceType", mDeviceType);
            intent.putExtra("IsWireless", isWireless);
            intent.putExtra("IsSupportFloodLight", isSupportFloodLight);
            intent.putExtra("IsSupportCloudActive", isSupportCloudActive);
            intent.putExtra("HasPermission", hasPermission);
            intent.putExtra("IsSupportAlarmSchedule", isSupportAlarmSchedule);
            mainActivity.startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.PLAYBACK_SEARCH_RECORD_MSG_NOTONLINE);
        }
    }
}
