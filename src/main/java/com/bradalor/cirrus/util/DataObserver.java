/*
 * Declares what DataObservable passes on to its observers. Every method except getThumbnailDir
 * names the device by devId, so one observer can tell several devices apart. viewInfoUpdate is
 * overloaded: one form carries only numbers, and the other carries the device's text fields (name,
 * factory name, versions, model, DDNS server) as raw byte arrays.
 */
package com.bradalor.cirrus.util;

/**
 * Receives the device and player updates that DataObservable hands on to each registered observer.
 */
public interface DataObserver {
    void viewUpdate(int devId, int what, long msg);

    void viewInfoUpdate(int devId, int type, int what, int arg2, int arg3, long msg);

    void viewInfoUpdate(int devId, int what, byte[] arg,
                        byte[] time, byte[] devName, byte[] factoryName,
                        byte[] softVersion, byte[] deviceModel, byte[] hardwareVersion,
                        byte[] ddnsServer);

    void wizardUpdate(int devId, int nType, int on_off, int wifi_on_off, int lanGate, int deviceNum,
                      int deviceIP, int deviceMask, int serverIP, int deviceName, int volume,
                      int volume_on_off, int volumeMin, int maxgate, int device_localIP,
                      long network_type, long maxsize);

    void getThumbnailDir(String dir);

    void getHddInfo(int devId, int nType, int part_channel, int good_bad_unformat, long maxSize,
                    long nType2, long freeSize, long reservetotal, int hddcount);
}
