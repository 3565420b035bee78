/*
 * Carries a device name, alarm index and channel label in public fields that the constructor sets
 * and any caller can reassign.
 */
package com.bradalor.cirrus.viewdata;

public class NotificationInfo {
    public String deviceName;
    public int alarmIndex;
    public String channel;
    public NotificationInfo(String deviceName, int alarmIndex, String channel) {
        this.deviceName = deviceName;
        this.alarmIndex = alarmIndex;
        this.channel = channel;
    }
}
