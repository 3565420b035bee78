package com.bradalor.cirrus.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bradalor.cirrus.customwidget.Intents;

import java.util.TimerTask;

/**
 * Ends the video of a device that is seen through the relay server once its time is up: when it
 * runs, it asks the live view's handler (ACTION_STOP_RELAY_VIDEO, with the device's ddnsid) to stop
 * that device's windows. TimerTaskManager keeps these tasks by ddnsid.
 */
public class RalayStopTimerTask extends TimerTask {
    private final Handler handler;
    private final String ddnsid;

    public RalayStopTimerTask(Handler handler, String ddnsid) {
        this.handler = handler;
        this.ddnsid = ddnsid;
    }

    public String getDdnsid() {
        return ddnsid;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage(Intents.ACTION_STOP_RELAY_VIDEO);
        Bundle bundle = new Bundle();
        bundle.putString("ddnsid", ddnsid);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
