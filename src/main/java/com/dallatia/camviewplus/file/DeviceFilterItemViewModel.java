/*
 * Observable wrapper holding one RSDevice per row of the device filter list; the setter returns
 * early when given the same instance and otherwise replaces the reference.
 */
package com.dallatia.camviewplus.file;

import android.databinding.BaseObservable;

import com.dallatia.camviewplus.model.data.RSDevice;

public class DeviceFilterItemViewModel extends BaseObservable {

    private static final String TAG = "DeviceFilterItemViewModel";
    private RSDevice rsDevice;

    public DeviceFilterItemViewModel() {
    }

    public DeviceFilterItemViewModel(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        if (rsDevice == this.rsDevice) {
            return;
        }

        this.rsDevice = rsDevice;
    }
}
