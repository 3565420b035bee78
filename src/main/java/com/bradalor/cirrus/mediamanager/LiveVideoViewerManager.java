/*
 * Turns live-view callbacks from the VideoViewerManager base into Handler messages for the UI.
 * Frame updates become refresh messages. Info updates of type 1 map preview events to NET_MSG
 * intents, type 15 becomes a preview-change message and type 3001 becomes a talk-busy message. The
 * overridden view callbacks still reach the base class, and nothing is posted while the Handler is
 * null. Disk, thumbnail, config and wizard callbacks are dropped.
 */
package com.bradalor.cirrus.mediamanager;

import android.os.Handler;
import android.os.Message;

import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.PreviewChangeInfo;

public class LiveVideoViewerManager extends VideoViewerManager {
    private static final String TAG = "LiveVideoViewerManager";
    private Handler mHandler;

    public LiveVideoViewerManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Empty override: disk info is dropped.
     */
    @Override
    public void getHddInfo(int devid, int chnid, int hdno, int hdok, long hdSize, long hdUsed, long hdFree, long velocity, int time) {
    }

    @Override
    public void getThumbnailDir(String path) {
    }

    @Override
    public void viewUpdate(int param1, int param2, long param3) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_REFRESH_VIDEO_VIEW;
            msg.obj = new PlayVideoData(param1, param2, param3);
            mHandler.sendMessage(msg);
        }
        // The message is posted before the base class handles the update; PlayVideoData carries
        // the three values in order.
        super.viewUpdate(param1, param2, param3);
    }

    @Override
    public void viewInfoUpdate(int type, int event, int value1, int value2, int value3, long param) {
        // The base class sees every update first; types other than 1, 15 and 3001 go no further.
        super.viewInfoUpdate(type, event, value1, value2, value3, param);
        if (type == 1) {
            processPreviewAction(type, event, value1, value2, value3, param);
        } else if (type == 15) {
            processFloodLight(type, event, value1, value2, value3, param);
        } else if (type == 3001) {
            processDuntalkBusy();
        }
    }

    /***
     * 双向对讲返回忙的时候
     */
    private void processDuntalkBusy() {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_DUANTALK_BUSY;
            mHandler.sendMessage(msg);
        }
    }

    private void processFloodLight(int type, int event, int value1, int value2, int value3, long param) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = Intents.ACTION_PREVIEW_CHANGE_INFO;
            // arg1 and arg2 get value3 and value2; the obj repeats value2 with event and value1,
            // and narrows param to int, which drops its high 32 bits.
            msg.arg1 = value3;
            msg.arg2 = value2;
            msg.obj = new PreviewChangeInfo(event, value1, value2, (int) param);
            mHandler.sendMessage(msg);
        }
    }

    private void processPreviewAction(int type, int event, int value1, int value2, int value3, long param) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            // An event outside this list leaves what as obtainMessage set it, and the message is
            // still sent.
            if (event == PlayInfo.NetMsgPreviewWaitLogin.getValue()) {
                msg.what = Intents.NET_MSG_PREVIEW_WAIT_LOGIN;
            } else if (event == PlayInfo.NetMsgPreviewOpenStream.getValue()) {
                msg.what = Intents.NET_MSG_PREVIEW_OPEN_STREAM;
            } else if (event == PlayInfo.NetMsgPreviewOpenStreamSuccess.getValue()) {
                msg.what = Intents.NET_MSG_PREVIEW_OPEN_STREAM_SUCCESS;
            } else if (event == PlayInfo.NetMsgPreviewOpenStreamFail.getValue()) {
                msg.what = Intents.NET_MSG_PREVIEW_OPEN_STREAM_FAIL;
            } else if (event == PlayInfo.NetMsgPreviewStreamClosed.getValue()) {
                msg.what = Intents.NET_MSG_PREVIEW_STREAM_CLOSED;
            } else if (event == PlayInfo.NetMsgPreviewDevOffLine.getValue()) {
                msg.what = Intents.NET_MSG_PREVIEW_DEV_OFF_LIVE;
            } else if (event == PlayInfo.NetMsgPreviewDevOnLine.getValue()) {
                msg.what = Intents.NET_MSG_PREVIEW_DEV_ON_LIVE;
            } else if (event == PlayInfo.NetMsgPreviewCloseVideo.getValue()) {
                msg.what = Intents.NET_MSG_PREVIEW_CLOSE_VIDEO;
            } else if (event == PlayInfo.NetMsgPreviewMaxPrevNumErr.getValue()) {
                msg.what = Intents.NET_MSG_PREVIEW_MAX_PREV_NUM_ERR;
            }
            // value1 is not passed on; the obj holds value2, value3 and param.
            msg.obj = new PlayVideoData(value2, value3, param);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Config info and wizard callbacks have no handling here.
     */
    @Override
    public void viewInfoUpdate(int handle, int channel, byte[] systemInfo, byte[] ddnsInfo,
                               byte[] netInfo, byte[] videoParmInfo, byte[] eModSensInfo,
                               byte[] emailInfo, byte[] UPnPInfo, byte[] dPtzInfo) {
    }

    @Override
    public void wizardUpdate(int handle, int channel, int msgId, int netstate, int set, int netType, int setWan, int port, int hardAuth, int err, int step,
                             int setSuccess, int wifiServerId, int wifiNum, int over, long sn, long recePack) {
    }

}
