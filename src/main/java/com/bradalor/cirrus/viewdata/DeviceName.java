/*
 * Wraps a device name as a raw byte array, stored and returned by reference.
 */
package com.bradalor.cirrus.viewdata;

public class DeviceName {
    private byte[] deviceName;

    public byte[] getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(byte[] deviceName) {
        this.deviceName = deviceName;
    }
}
