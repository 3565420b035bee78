/*
 * Drives a hold-to-talk button for a live video channel: a touch listener starts talk on press and
 * stops it on release or cancel, and swaps the button image and hint text through observable
 * fields that a data-bound layout reads. Nothing happens until a live video view model is set
 * through setLiveVideoViewViewModel and its preview is non-null. The isTalking flag pairs each
 * start with one stop, and while talking the stream volume and preview sound are turned off.
 * Status reports from the talk channel arrive in talkCallback, and a "talk close" status posts a
 * close event on the EventBus.
 */
package com.dallatia.camviewplus.customwidget.talk;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.functions.RSChannelTalk;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AudioUtil;
import com.dallatia.sdkwrapper.callback.TalkCallback;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkViewModel implements TalkCallback {

    private LiveVideoViewViewModel mVideoViewModel;
    public final ObservableField<Integer> talkSrc = new ObservableField<>(R.drawable.ic_presstotalk);

    public final ObservableField<String> obserTip = new ObservableField<>("");

    private boolean isTalking = false;
    /**
     * Returning true for every event consumes the gesture, so this view keeps getting the later UP
     * or CANCEL that ends the talk.
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                doTalk();
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopTalk();
            }
            return true;
        }
    };

    /**
     * One channel talk object per view model, reused by every press and release.
     */
    RSChannelTalk mRSChannelTalk = new RSChannelTalk();
    @Inject
    public TalkViewModel() {
        obserTip.set(DallaTiaApplication.getInstance().getResources().getString(R.string.TIP_HOLD_TALK));
    }

    /**
     * Lets a layout bind the onTouch attribute of an ImageView to a listener such as
     * onTouchListener above.
     */
    @BindingAdapter(requireAll = false, value = {"onTouch"})
    public static void setOnTouchListener(ImageView view, View.OnTouchListener onTouchListener) {
        view.setOnTouchListener(onTouchListener);
    }

    public void doTalk() {

        // The isTalking check makes a repeated press a no-op while talk is already running.
        if (mVideoViewModel != null && mVideoViewModel.getRsPreview() != null&& !isTalking) {
            isTalking = true;
            AudioUtil.getManager().closeStreamVolume();
            mVideoViewModel.getRsPreview().closeSound();
            talkSrc.set(R.drawable.ic_presstotalk_on);

            // The hint switches to the release prompt only when the channel reports rs_success; on
            // failure a toast is shown and isTalking stays set, so the next release still runs
            // stopTalk.
            if (mRSChannelTalk.startToChannelTalk(mVideoViewModel.getRsChannel(), this)!= RSDefine.RSErrorCode.rs_success) { //  打开talk
                ToastUtils.showShort("open talk failed");
            } else {
                obserTip.set(DallaTiaApplication.getInstance().getResources().getString(R.string.TIP_RELEASE_TO_LISTENER));
            }
        }
    }

    public void stopTalk() {
        if (mVideoViewModel != null && mVideoViewModel.getRsPreview() != null && isTalking) {
            isTalking = false;
            AudioUtil.getManager().openStreamVolume();
            mVideoViewModel.getRsPreview().openSound();

        talkSrc.set(R.drawable.ic_presstotalk);

        // Devices for which isBradalorThirdDevice is true get an extra stop through the video view
        // model before the channel talk is closed.
        if (mVideoViewModel.getRsChannel().getmDevice().isBradalorThirdDevice()) {
            mVideoViewModel.stopBradalorTalk(mVideoViewModel.getRsChannel().getmDevice(), mVideoViewModel.getRsChannel());
        }

            if (mRSChannelTalk.stopTalk() != RSDefine.RSErrorCode.rs_success) { //  关闭talk
                ToastUtils.showShort("close talk failed");
            }
            obserTip.set(DallaTiaApplication.getInstance().getResources().getString(R.string.TIP_HOLD_TALK));
        }
    }

    public void setLiveVideoViewViewModel(LiveVideoViewViewModel liveVideoViewViewModel) {
        this.mVideoViewModel = liveVideoViewViewModel;
    }

    /**
     * Posts a LiveTalkViewModelEvent carrying 1 and this view model for EventBus subscribers.
     */
    public void onClose() {
        EventBus.getDefault().post(new LiveTalkViewModelEvent(1, this));
        if (mVideoViewModel != null) {
            if (mVideoViewModel.getRsPreview() == null) {
                return;
            }
        }
    }

    @Override
    public void talkCallback(String json) {
        try {
            // A missing status yields an empty string from optString, which falls to the else
            // branch and is shown as a toast; unparsable text is only printed.
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            if ("talk close".equals(status)) {
                ToastUtils.showShort(Utils.getApp().getString(R.string.LIVE_TALKER_OPEN_CHANNEL_FAILED));
                onClose();
            } else {
                ToastUtils.showShort(status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
