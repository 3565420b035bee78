/*
 * Declares the callbacks through which the native side reports device state: view and playback
 * times, the thumbnail folder, disk figures, per-channel alarm flags and byte counts, online
 * status, and wizard settings. Text such as device names and firmware versions arrives as raw byte
 * arrays, which the implementer has to decode.
 */
package com.bradalor.cirrus.network;

/**
 * Receives the callbacks that the native library makes through MobileAPI.
 */
public interface DataReceiverInterface {
    void viewUpdate(int viewid, int playReplayTime, long decTime);

    void getThumbnailDir(String path);

    void getHddInfo(int total, int free, int alluse, int rec, long power, long local, long err, long down, int storage);

    void update(int channel, int motion, int alarmIn, int diskFull, int diskErr, long totalBytes);

    void onlineUpdate(int channel, int status, byte[] devName, byte[] r, byte[] g, byte[] b,
                      byte[] onlineStr, byte[] offlineStr, byte[] firmwareVersion, byte[] extra);

    void wizardUpdate(int osdType, int posHour, int posMinute, int posSecond, int posYear, int posMonth,
                      int posDay, int posDayOfWeek, int timeZone, int language, int dataType, int dataMonth,
                      int dataDay, int dateOrder, int rtspPort, long gmtTime, long curTime);
}
