/*
 * Keeps a list of DataObserver listeners and forwards device updates, device info, wizard
 * settings, thumbnail directories and disk information to each of them in registration order.
 * Registering and unregistering lock the list. The notify methods read it without the lock,
 * walking indices up to the size taken at the start and rechecking the current size on each step.
 */
package com.bradalor.cirrus.util;

import java.util.ArrayList;
import java.util.List;

public class DataObservable {
    /**
     * Guarded by its own monitor in register and unregister only.
     */
    List<DataObserver> observerList = new ArrayList<DataObserver>();

    /**
     * Null is ignored, and contains uses equals, so registering the same observer twice keeps one
     * entry.
     */
    public void registerObserver(DataObserver obs) {
        if (obs == null) {
            return;
        }
        synchronized (observerList) {
            if (!observerList.contains(obs))
                observerList.add(obs);
        }
    }

    public void unRegisterObserver(DataObserver obs) {
        if (obs == null) {
            return;
        }
        synchronized (observerList) {
            // An observer not in the list is a no-op; removing by index drops exactly one entry.
            int i = observerList.indexOf(obs);
            if (i == -1) {
                return;
            }
            observerList.remove(i);
        }
    }

    /**
     * 通知观察者更新数据函数
     * observer update data function
     */
    public void notifyViewData(int devId, int what, long msg) {
        // Observers added during this pass are not called, since count is taken first. If the list
        // shrinks mid-loop, the size check stops reads past the new end. Example: there are three
        // observers and the first unregisters in its callback. Size becomes 2, so i = 2 fails the
        // check and the loop ends without an exception.
        int count = observerList.size();
        for (int i = 0; i < count; i++) {
            if (i < observerList.size())
                observerList.get(i).viewUpdate(devId, what, msg);
        }
    }

    public void notifyViewInfo(int devId, int type, int what, int arg2, int arg3, long msg) {
        // Same bounded loop as notifyViewData, forwarding to viewInfoUpdate.
        int count = observerList.size();
        for (int i = 0; i < count; i++) {
            if (i < observerList.size())
                observerList.get(i).viewInfoUpdate(devId, type, what, arg2, arg3, msg);
        }
    }

    public void notifyViewInfo(int devId, int what, byte[] arg,
                               byte[] time, byte[] devName, byte[] factoryName,
                               byte[] softVersion, byte[] deviceModel, byte[] hardwareVersion,
                               byte[] ddnsServer) {
        // The same array references go to every observer, so a change one observer makes to an
        // array is seen by the next.
        int count = observerList.size();
        for (int i = 0; i < count; i++) {
            if (i < observerList.size())
                observerList.get(i).viewInfoUpdate(devId, what, arg, time, devName, factoryName, softVersion, deviceModel, hardwareVersion, ddnsServer);
        }
    }

    /**
     * 通知向导有一些特定的更新返回
     * wizard update data function
     */
    public void wizardUpdate(int devId,
                             int nType,
                             int on_off,
                             int wifi_on_off,
                             int lanGate,
                             int deviceNum,
                             int deviceIP,
                             int deviceMask,
                             int serverIP,
                             int deviceName,
                             int volume,
                             int volume_on_off,
                             int volumeMin,
                             int maxgate,
                             int device_localIP,
                             long network_type,
                             long maxsize) {
        // Passes every argument unchanged, in the same order, to each observer's wizardUpdate.
        int count = observerList.size();
        for (int i = 0; i < count; i++) {
            if (i < observerList.size())
                observerList.get(i).wizardUpdate(devId
                        , nType
                        , on_off
                        , wifi_on_off
                        , lanGate
                        , deviceNum
                        , deviceIP
                        , deviceMask
                        , serverIP
                        , deviceName
                        , volume
                        , volume_on_off
                        , volumeMin
                        , maxgate
                        , device_localIP
                        , network_type
                        , maxsize);
        }
    }

    /**
     * Returns nothing; it hands dir to each observer's getThumbnailDir.
     */
    public void getThumbnailDir(String dir) {
        int count = observerList.size();
        for (int i = 0; i < count; i++) {
            if (i < observerList.size())
                observerList.get(i).getThumbnailDir(dir);
        }
    }

    public void getHddInfo(int devId,
                           int nType,
                           int part_channel,
                           int good_bad_unformat,
                           long maxSize,
                           long nType2,
                           long freeSize,
                           long reservetotal,
                           int hddcount) {
        // Forwards the disk figures unchanged to each observer's getHddInfo.
        int count = observerList.size();
        for (int i = 0; i < count; i++) {
            if (i < observerList.size())
                observerList.get(i).getHddInfo(devId,
                                               nType,
                                               part_channel,
                                               good_bad_unformat,
                                               maxSize,
                                               nType2,
                                               freeSize,
                                               reservetotal,
                                               hddcount);
        }
    }
}
