package com.bradalor.cirrus.customwidget;

import com.bradalor.cirrus.network.DataReceiverInterface;
import com.bradalor.cirrus.util.DataObservable;

/**
 * The one receiver that SCDevice and SCMediaPlayer hand to the native bridge. Each callback is
 * passed on, with its arguments in the same order, to every observer registered at that moment
 * (getThumbnailDir, getHddInfo and wizardUpdate through DataObservable's methods of those names).
 */
public class DataUpdater extends DataObservable implements DataReceiverInterface {

    private static DataUpdater mInstance;

    private DataUpdater() {
    }

    public static synchronized DataUpdater getInstance() {
        if (mInstance == null) {
            mInstance = new DataUpdater();
        }
        return mInstance;
    }

    @Override
    public void viewUpdate(int viewid, int playReplayTime, long decTime) {
        notifyViewData(viewid, playReplayTime, decTime);
    }

    @Override
    public void update(int channel, int motion, int alarmIn, int diskFull, int diskErr, long totalBytes) {
        notifyViewInfo(channel, motion, alarmIn, diskFull, diskErr, totalBytes);
    }

    @Override
    public void onlineUpdate(int channel, int status, byte[] devName, byte[] r, byte[] g, byte[] b,
                             byte[] onlineStr, byte[] offlineStr, byte[] firmwareVersion, byte[] extra) {
        notifyViewInfo(channel, status, devName, r, g, b, onlineStr, offlineStr, firmwareVersion, extra);
    }
}
