/*
 * Carries the details of one importable device, fixed at construction, along with a checked flag
 * that changes at runtime. Only the checked flag is observable: the @Bindable getter makes data
 * binding generate BR.checked, and setChecked notifies that id so that bound views refresh.
 */
package com.dallatia.camviewplus.serverlist;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dallatia.camviewplus.BR;
import com.google.gson.annotations.Expose;

/**
 * One device offered for import. The @Expose fields are what is sent to the import server; the
 * checked state is the row's selection only.
 */
public class DeviceImportBean extends BaseObservable {

    @Expose
    private String version;
    @Expose
    private String deviceName;
    @Expose
    private String deviceType;
    @Expose
    private String deviceP2PID;
    @Expose
    private String deviceAddress;
    @Expose
    private int devicePort;
    @Expose
    private String userName;
    @Expose
    private String password;

    /**
     * Starts false, so every device is offered unselected.
     */
    private boolean checked;

    public DeviceImportBean(String version, String deviceName, String deviceType, String deviceP2PID,
                            String deviceAddress, int devicePort, String userName, String password) {
        this.version = version;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.deviceP2PID = deviceP2PID;
        this.deviceAddress = deviceAddress;
        this.devicePort = devicePort;
        this.userName = userName;
        this.password = password;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceP2PID() {
        return deviceP2PID;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public int getDevicePort() {
        return devicePort;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Notifies even when the value is unchanged, so bound views rebind on every call.
        notifyPropertyChanged(BR.checked);
    }
}
