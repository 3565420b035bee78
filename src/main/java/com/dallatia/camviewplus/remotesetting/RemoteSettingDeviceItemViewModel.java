/*
 * Item view model for one device row: it holds the device and, when the row is clicked, hands that
 * device to the DeviceItemInterface set on it, doing nothing if none has been set.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.databinding.BaseObservable;

import com.dallatia.camviewplus.model.data.RSDevice;

public class RemoteSettingDeviceItemViewModel extends BaseObservable {

    private static final String TAG = "RemoteSettingDeviceItemViewModel";
    private Context mContext;
    private RSDevice rsDevice;
    private DeviceItemInterface deviceItemInterface;

    public RemoteSettingDeviceItemViewModel(Context context) {
        this.mContext = context;
    }

    public void setDeviceItemInterface(DeviceItemInterface deviceItemInterface) {
        this.deviceItemInterface = deviceItemInterface;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }

    /**
     * Passes the device currently held, which is still null if setRsDevice has not been called.
     */
    public void onDeviceItemClicked() {
        if (deviceItemInterface != null)
            deviceItemInterface.deviceItemClick(rsDevice);
    }

}
