/*
 * Runs one wireless pairing attempt for a channel. onPairClick sends a pair command through
 * JniHandler, with this object as the callback, and starts a countdown. The reply reaches
 * remoteTestCallback and is posted to the handler, which parses its ErrorCode. stopPair then
 * cancels the countdown, shows a toast and posts a PairViewEvent. Countdown ticks and the
 * countdown ending also become events, so the activity only listens on EventBus.
 */
package com.dallatia.camviewplus.live.pair;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.RxTimerUtil;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PairViewModel implements RemoteTestCallback, RxTimerUtil.IRxCallback {


    private RSDevice rsDevice;
    private RSChannel rsChannel;

    private final int COUNT_DOWN_TIME = 30; //second

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            String value = (String) msg.obj;
            // 422: result of the wireless pair remote test command
            if (what == SDKDefine.MessageType.MSgChannelPair) {
                // A reply that is not valid JSON or lacks ErrorCode ends in stopPair(-2), the
                // failed branch.
                int errorCode = -2;
                try {
                    JSONObject jStateObject = new JSONObject(value);
                    errorCode = jStateObject.getInt("ErrorCode");
                    stopPair(errorCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                    stopPair(-2);
                }
            }
        }
    };

    @Override
    public void remoteTestCallback(int dwCommand, String lpBuffer) {
        // The command id goes in what and the reply text in obj, and sending through the handler
        // moves the work onto the handler's thread.
        Message message = handler.obtainMessage();
        message.what = dwCommand;
        message.obj = lpBuffer;
        handler.sendMessage(message);
    }

    public void onPairClick() {
        try {
            pair();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void pair() throws JSONException {
        // Without a channel model there is no channel number to send, so nothing is sent and no
        // countdown starts.
        if (rsChannel == null || rsChannel.getModel() == null) {
            return;
        }
        JSONObject requestObject = new JSONObject();
        // The request body has a single key, for example {"channel":3} for channel number 3.
        requestObject.put("channel", rsChannel.getModel().getChannelNO());
        JniHandler.rs_remote_test(rsDevice.getmConnection().getDevice_id(), SDKDefine.MessageType.MSgChannelPair, requestObject.toString(), this);
        startCountDown();
    }

    // Events: 1 = pair complete, 3 = pair stopped
    private void stopPair(int errorCode) {
        RxTimerUtil.cancel();
        // Codes other than 0, 2, -2 and -1 only cancel the countdown, with no toast or event.
        if (errorCode == 0) {
            ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_SUCCESS);
            sendEvent(1, null);
        } else if (errorCode == 2 || errorCode == -2) {
            ToastUtils.showShort(R.string.LIVE_WIRELESS_PAIR_FAILED);
            sendEvent(3, null);
        } else if (errorCode == -1) {
            ToastUtils.showShort("time out");
            sendEvent(3, null);
        }

    }


    public PairViewModel() {
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
    }



    private void startCountDown() {
        RxTimerUtil.countdownTimer(COUNT_DOWN_TIME, this);
    }



    // Event 2: countdown tick
    @Override
    public void doNext(long number) {
        // Each tick becomes display text for the activity's dialog: 12 becomes "12s".
        sendEvent(2, number + "s");
    }


    private void sendEvent(int eventType, Object data) {
        PairViewEvent event;
        if (data != null) {
            event = new PairViewEvent(eventType, this, data);
        } else {
            event = new PairViewEvent(eventType, this);
        }
        EventBus.getDefault().post(event);
    }


    @Override
    public void onComplete() {
        // The countdown running out is treated as a failed pair, so the failed toast shows and
        // event 3 hides the dialog.
        stopPair(-2);
    }
}
