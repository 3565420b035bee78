/*
 * Backs one device row in the remote playback list. It holds an RSDevice and its list position,
 * and listens to the device's isConnected flag while that device is set. Click, long-click and
 * check clicks go to a DeviceChannelItemInterface with the device, plus the position for click and
 * check. Callers set the device through setRsDevice so the listener moves with it, and call
 * unRegisterPropertyCallback when the row is discarded.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.dallatia.camviewplus.live.DeviceChannelItemInterface;
import com.dallatia.camviewplus.model.data.RSDevice;

public class RemotePlayBackDeviceItemViewModel extends BaseObservable {

    private static final String TAG = "RemotePlayBackDeviceItemViewModel";
    private Context mContext;

    private DeviceChannelItemInterface deviceItemInterface;

    /**
     * Exposed for binding; nothing in this class changes it.
     */
    public final ObservableBoolean mExpanded = new ObservableBoolean(false);

    private RSDevice rsDevice;

    private int pos;

    public RemotePlayBackDeviceItemViewModel(Context context) {
        this.mContext = context;
    }

    /**
     * Fires on every change of the current device's isConnected flag and calls setDeviceStatus.
     */
    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            RemotePlayBackDeviceItemViewModel.this.setDeviceStatus();
        }
    };

    public void setDeviceItemInterface(DeviceChannelItemInterface deviceItemInterface) {
        this.deviceItemInterface = deviceItemInterface;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    /**
     * Setting the same instance again returns early, so the callback is never registered twice.
     * The callback is removed from the old device before the field changes; otherwise the old
     * device would keep calling back into this row. Passing null detaches and leaves no device.
     */
    public void setRsDevice(RSDevice rsDeviceTemp) {
        if (rsDeviceTemp == this.rsDevice) {
            return;
        }
        unRegisterPropertyCallback();
        this.rsDevice = rsDeviceTemp;
        registerPropertyCallback();
        setDeviceStatus();
    }

    /**
     * Must be called before dropping this view model, or the device keeps a reference to the
     * callback and through it to this object.
     */
    public void unRegisterPropertyCallback() {
        if (null != rsDevice) {
            rsDevice.isConnected.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }

    private void registerPropertyCallback() {
        if (null != rsDevice) {
            rsDevice.isConnected.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }

    private void setDeviceStatus() {
        if (null != this.deviceItemInterface) {
        }
    }

    public void onDeviceClicked() {
        if (null != this.deviceItemInterface) {
            deviceItemInterface.deviceItemClick(rsDevice, pos);
        }
    }

    /**
     * Returning false reports the long click as not consumed.
     */
    public boolean onDeviceLongClicked(View view) {
        if (null != this.deviceItemInterface) {
            deviceItemInterface.deviceItemLongClick(view, rsDevice);
        }
        return false;
    }

    public void onDevCheckClicked() {
        if (deviceItemInterface != null) {
            deviceItemInterface.devCheckClick(rsDevice, pos);
        }
    }
    public int getPos() {
        return pos;
    }

    /**
     * Position passed to the listener on click and check; it stays 0 until set.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }
}
