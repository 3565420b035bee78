/*
 * Backs one live-video tile: it binds to one channel, starts and stops its preview stream, and
 * exposes observable flags and text that the tile's layout binds to. setRsChannel moves one shared
 * property callback onto the new channel's and device's observables, and that callback turns
 * sleep, online, connection, power and light changes into start, stop and icon updates. A non-null
 * rsPreview marks a running stream, and almost every action checks it first. The SDK's
 * preview_callback and the relay countdown post messages to mHandler, and most user actions are
 * forwarded to other screens as events on the default EventBus.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.functions.IFishEyeInterface;
import com.dallatia.camviewplus.functions.IStreamTypeInterface;
import com.dallatia.camviewplus.functions.RSPreview;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.live.pair.PairActivity;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.CheckOpenStreamErrorUtil;
import com.dallatia.camviewplus.utils.ImageLoaderUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.RecordUtil;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the stream-status listener passed to RSPreview.startPlay, and as the fish-eye and
 * stream-type controller for the channel on screen.
 */
public class LiveVideoViewViewModel implements PreviewCallback, IFishEyeInterface, IStreamTypeInterface {

    private static final String TAG = LiveVideoViewViewModel.class.getSimpleName();

    private Context mContext;
    private LiveVideoView mVideoView;
    private RSChannel rsChannel;
    private RSPreview rsPreview;
    /**
     * Only a selected tile shows the face button, and only a selected tile goes back to the
     * default stream when it leaves maximized mode.
     */
    private boolean isSelected = false; // 表示该视图是否被选中
    private boolean isMaxSize = false; // 表示画面是否被开启了最大化
    /**
     * Holds the sound state the caller wants, while isOpenSound holds what was actually applied to
     * the preview. The two can differ while no preview is running; preview() applies the wanted
     * state once a stream starts.
     */
    private boolean isNeedOpenSound = false; // 表示是否需要开启声音
    private boolean isOpenSound = false; // 是否真正打了声音
    private ImageView sleepIv;
    /**
     * Counts down the seconds left in a relay-limited session. Zero means no countdown is running,
     * and the channel name then has no time suffix.
     */
    private int mRelayCount = 0;

    /**
     * Length of a relay-limited session in seconds: 10 * 60 = 600, shown as "[10:00]" when the
     * countdown starts.
     */
    public static final int PLAY_LIMIT_TIME = 10 * 60;
    private Timer mToolsTimer, mRelayTimer;
    private TimerTask mToolsTimerTask, mRelayTimerTask;
    /**
     * A tile index kept only for callers; nothing in this class reads it.
     */
    private int mPostion;

    /**
     * The layout binds to the observable fields below. The show* flags switch overlays on and off,
     * and the src* fields hold drawable ids for the light, alert and battery buttons.
     */
    public final ObservableField<String> mSelectedChannelDevChName = new ObservableField<>("No channel.");
    public final ObservableField<RSChannel> obserChannel = new ObservableField<>();
    public final ObservableBoolean showProgress = new ObservableBoolean(false);
    public final ObservableBoolean showRecordImageView = new ObservableBoolean(false);
    public final ObservableBoolean showPtzImageView = new ObservableBoolean(false);
    public final ObservableBoolean showResolutionImageView = new ObservableBoolean(false);

    public final ObservableBoolean showFishEyeView = new ObservableBoolean(false);
    public final ObservableBoolean showCastView = new ObservableBoolean(false);
    public final ObservableBoolean showFlingView = new ObservableBoolean(false);
    public final ObservableBoolean isFishEyeMode = new ObservableBoolean(false);

    public final ObservableBoolean showPlayStatus = new ObservableBoolean(false);
    public final ObservableField<String> playStatus = new ObservableField<>("");
    public ObservableBoolean isCastConnected = new ObservableBoolean(false);
    public ObservableBoolean isFlingConnected = new ObservableBoolean(false);
    public final ObservableBoolean showAlertView = new ObservableBoolean(false);
    public final ObservableBoolean showLightView = new ObservableBoolean(false);
    public final ObservableBoolean showStartView = new ObservableBoolean(false);
    public final ObservableBoolean showTalkView = new ObservableBoolean(false);
    public ObservableBoolean obserPair = new ObservableBoolean(false);
    public ObservableBoolean isShowTools = new ObservableBoolean(false);
    public final ObservableField<Integer> srcAlert = new ObservableField<>(R.drawable.ic_alertoff);
    public final ObservableField<Integer> srcLight = new ObservableField<>(R.drawable.ic_flashlightoff);
    public final ObservableField<Integer> srcPower = new ObservableField<>(R.drawable.ic_batterylevel1);
    public final ObservableBoolean isDevTalking = new ObservableBoolean(false);
    public final ObservableField<Boolean> showFaceView = new ObservableField<>(false);
    public final ObservableField<Boolean> showRecordStatus = new ObservableField<>(false);
    public final ObservableField<Boolean> showPowerStatus = new ObservableField<>(false);

    public int getPostion() {
        return mPostion;
    }

    public void setPostion(int mPostion) {
        this.mPostion = mPostion;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        updateShowFaceView();
    }

    /**
     * Clears the face flag first, so an unselected tile or a missing channel always ends with it
     * off. The face event is posted only after both guards pass, even when the channel supports
     * neither face feature.
     */
    private void updateShowFaceView() {
        showFaceView.set(false);
        if (!isSelected) {
            return;
        }
        if (rsChannel == null) {
            return;
        }

        boolean support_sface = rsChannel.isSupportFaceParameter();
        boolean support_face = rsChannel.isSupportFaceObjectsSerach();

        showFaceView.set(support_sface || support_face);
        sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_FACE, null);
    }

    /**
     * What values mHandler accepts: a raw status string from preview_callback, or the relay
     * countdown reaching zero.
     */
    public static final int HANDLE_MSG_LIVE_STREAM_STATUS = 0x0;
    public static final int HANDLE_MSG_RELAY_TIMER_STOP = 0x1;

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates this view model. Status parsing and the relay timeout therefore run on that thread,
     * not on the SDK or Timer thread that posted them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_MSG_LIVE_STREAM_STATUS: {
                    String buffer = (String) msg.obj;
                    try {
                        // A malformed status string only prints a stack trace, and the tile keeps
                        // its current state.
                        processPreviewStreamStatus(buffer);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case HANDLE_MSG_RELAY_TIMER_STOP:
                    relayTimerOvered();
                    break;
                default:
                    break;
            }
        }
    };

    public LiveVideoViewViewModel(Context context, LiveVideoView videoView) {
        this.mContext = context;
        this.mVideoView = videoView;
    }

    /**
     * Repeating the current value does nothing, so tools and stream type are not reapplied.
     * Maximizing shows the tools and the preferred full-window stream. Restoring hides the tools,
     * plus the light and alert buttons that hideTools does not touch, and a selected tile drops
     * back to the stream switchStreamType picks.
     */
    public void setMaxSize(boolean maxSize) {
        if (this.isMaxSize == maxSize) {
            return;
        }

        this.isMaxSize = maxSize;

        if (maxSize) {
            showTools();
            setStreamType();
        } else {
            hideTools();
            showAlertView.set(false);
            showLightView.set(false);

            if (isSelected) {
                RSDefine.StreamType defaultStreamType = switchStreamType();
                try {
                    setStreamType(defaultStreamType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the saved full-window preference (app-config default when unset) to a stream. MainSize
     * gives MainStream. LastScenes reuses the channel's stored type, but only when it is main or
     * mobile. Anything else stays SubStream. A stream the channel does not support is replaced by
     * switchStreamType's choice before it is applied.
     */
    private void setStreamType() {
        if (rsChannel == null) {
            return;
        }
        if (rsChannel.getModel() == null) {
            return;
        }

        int streamSelectedIndex = SharePreferenceUtil.getInt(mContext, "configMaxSizeStreamType", ProductUtil.appConfig.getDefaultStreamTypeInFullWindow());

        try {
            RSDefine.StreamType fullStreamType = RSDefine.StreamType.SubStream;
            if (streamSelectedIndex == RSDefine.MaxSizeStreamType.MainSize.ordinal()) {
                fullStreamType = RSDefine.StreamType.MainStream;
            } else if (streamSelectedIndex == RSDefine.MaxSizeStreamType.LastScenes.ordinal()) {
                if (rsChannel.getModel().getStreamType() == RSDefine.StreamType.MainStream.ordinal()) {
                    fullStreamType = RSDefine.StreamType.MainStream;
                } else if (rsChannel.getModel().getStreamType() == RSDefine.StreamType.MobileStream.ordinal()) {
                    fullStreamType = RSDefine.StreamType.MobileStream;
                }
            }
            if (!rsChannel.getSupportStreams().contains(fullStreamType)) {
                fullStreamType = switchStreamType();
            }
            // changeStreamType returns rs_fail without a running preview, so maximizing before
            // playback applies nothing here. preview() then calls streamTypeChange when isMaxSize
            // is set.
            changeStreamType(fullStreamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the stream ordinal in the channel model, which the LastScenes preference reads back
     * later. It assumes rsChannel and its model are non-null.
     */
    private void updateChannelStreamType(RSDefine.StreamType streamType) {
        int streamTypeInt = streamType.ordinal();
        rsChannel.getModel().setStreamType(streamTypeInt);
    }

    /**
     * Only a real change is acted on. Without a preview the wish is stored and applied by
     * preview() when playback starts.
     */
    public void setNeedOpenSound(boolean needOpenSound) {
        if (isNeedOpenSound == needOpenSound) return;
        isNeedOpenSound = needOpenSound;
        if (rsPreview == null)
            return;
        if (isNeedOpenSound)
            previewOpenSound();
        else
            previewCloseSound();
    }

    public void setSleepIv(ImageView sleepIv) {
        this.sleepIv = sleepIv;
    }

    /**
     * Status strings are matched exactly as the SDK sends them, spelling included, so changing any
     * literal here stops that branch from matching. Only "start open stream" is searched in the
     * raw text rather than compared with the parsed status field.
     */
    public void processPreviewStreamStatus(String streamStatus) throws JSONException {
        if (rsPreview == null)
            return;
        RSLog.d("preview_callback", StringUtil.replaceAllBlank(streamStatus) + "===channelNo: " + rsChannel.getModel().getChannelNO());

        JSONObject statusObject = new JSONObject(streamStatus);
        String statusValue = statusObject.getString("status");
        // The first frame ends loading. It also shows the record and power badges, and starts the
        // relay countdown when relay mode is enabled; startRelayTimer itself ignores devices that
        // are not relay-limited.
        if (statusValue.equals("network frame arrieved")) { // 开始播放画面成功
            hideProgress();
            showRecordStatus();
            showPowerStatus();
            if (ProductUtil.appConfig.isEnableRelayMode())
                startRelayTimer();
        } else if (streamStatus.contains("start open stream")) {
            showProgress();
        } else if (statusValue.equals("open stream success")) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                BuglyLog.i(TAG, "===>>  Open stream success ");
            } else {
                BuglyLog.i(TAG, "===>>  Open stream success channelNo:"
                        + rsChannel.getModel().getChannelNO()
                        + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
            }
        } else if (statusValue.equals("open stream failed")) { // 开始播放画面失败
            BuglyLog.i(TAG, "===>>  Open stream failed!");
            hideRecordStatus();
            hidePowerStatus();
            // For new wireless devices sleepChannal marks the channel asleep, and the callback
            // then stops the stream and shows the sleep image.
            sleepChannal();
        } else if (statusValue.equals("preivew closed")) {
            hideRecordStatus();
            hidePowerStatus();
            sleepChannal();
            if (rsChannel == null || rsChannel.getModel() == null) {
                BuglyLog.i(TAG, "===>>  preivew closed");
            } else {
                BuglyLog.i(TAG, "===>>  preivew closed channelNo:"
                        + rsChannel.getModel().getChannelNO()
                        + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
            }
        } else {
            // Any other status is passed to the error checker. A non-empty tip stops playback and
            // shows the tip as the tile's status text. An empty tip leaves playback running.
            String showTips = CheckOpenStreamErrorUtil.checkStreamError(statusValue, mContext);
            if (!showTips.isEmpty()) {
                stopPlay();
                showCurrentStatus(showTips);
            }
        }
    }

    /**
     * Gets a GL surface from the pool only when the tile has none. It is inserted at child index 0
     * so it sits under the overlay views. An id above 0 shows it, and 0 or less hides it.
     * stopPreview passes 0 before closing the stream.
     */
    public void startVideoViewRender(long previewid) {
        OpenGLSurfaceView widget = mVideoView.getOpenGLSurfaceView();
        if (widget == null) {
            widget = GLSurfaceViewPool.obtain(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            mVideoView.addView(widget, 0, layoutParams);
            mVideoView.setOpenGLSurfaceView(widget);
        }
        if (previewid > 0)
            widget.setVisibility(View.VISIBLE);
        else
            widget.setVisibility(View.GONE);
        widget.SetPreviewID(previewid);
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    /**
     * Passing the channel already bound does nothing, so the callback is never added twice. The
     * callback must come off the old channel's observables before the field is replaced, because
     * afterwards the old reference is gone and it would keep firing for a channel this tile no
     * longer shows.
     */
    public void setRsChannel(RSChannel rsChannel) {
        if (this.rsChannel == rsChannel)
            return;

        if (this.rsChannel != null) {
            this.rsChannel.devchnNameObservable.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.isFloodLightOn.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.isFloodAlertOn.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.isSleep.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.isOnline.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.isDevTalking.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.getmDevice().mConnectionType.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.getmDevice().mMsgDevAllStatusReq.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.getmDevice().mRSSDKAlarmStatusAlarm.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.power.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }

        // obserChannel lets the layout bind to the channel. Binding a channel does not start
        // playback; that is left to startPlay.
        this.rsChannel = rsChannel;
        obserChannel.set(rsChannel);

        if (this.rsChannel == null) {
            updateDeviceChannelName();
            hideCurrentStatus();
            hideSleepStatus();
            hideRecordStatus();
        } else {
            updateDeviceChannelName();
            rsChannel.devchnNameObservable.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            rsChannel.isFloodLightOn.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            rsChannel.isFloodAlertOn.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            rsChannel.isSleep.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            rsChannel.isOnline.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            rsChannel.isDevTalking.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.getmDevice().isConnected.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.getmDevice().mConnectionType.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.getmDevice().mMsgDevAllStatusReq.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.getmDevice().mRSSDKAlarmStatusAlarm.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.power.addOnPropertyChangedCallback(mChannelStatusChangeCallback);

            // Syncs the talk flag and face button once at bind time, because the callbacks fire
            // only on later changes.
            changeDevTalkStatus();
            updateShowFaceView();
        }
    }

    /**
     * Battery levels 0 to 4 map to icons level1 to level5, with the charge variant while charging.
     * For example level 2 while charging gives ic_chargebatterylevel3. Any other value leaves the
     * current icon unchanged.
     */
    private void updatePowerStatus() {
        boolean isCharging = rsChannel.chargePower.get();
        int power_level = rsChannel.power.get();
        switch (power_level) {
            case 0:
                srcPower.set(isCharging ? R.drawable.ic_chargebatterylevel1 : R.drawable.ic_batterylevel1);
                break;
            case 1:
                srcPower.set(isCharging ? R.drawable.ic_chargebatterylevel2 : R.drawable.ic_batterylevel2);
                break;
            case 2:
                srcPower.set(isCharging ? R.drawable.ic_chargebatterylevel3 : R.drawable.ic_batterylevel3);
                break;
            case 3:
                srcPower.set(isCharging ? R.drawable.ic_chargebatterylevel4 : R.drawable.ic_batterylevel4);
                break;
            case 4:
                srcPower.set(isCharging ? R.drawable.ic_chargebatterylevel5 : R.drawable.ic_batterylevel5);
                break;
            default:
                break;
        }
    }

    private void updateRecordStatus() {
        if (rsChannel == null)
            return;
        rsChannel.recordStatus.get();
    }

    /**
     * The talking indicator shows only when the channel reports talking and is also online.
     */
    private void changeDevTalkStatus() {
        if (rsChannel.isDevTalking.get() && rsChannel.isOnline.get())
            isDevTalking.set(true);
        else
            isDevTalking.set(false);
    }

    /**
     * Adds a mm:ss countdown only while a preview runs on a relay-limited device in relay mode and
     * the count is non-zero. For example 125 seconds left gives "[02:05]" after the name.
     */
    private void updateDeviceChannelName() {
        if (rsChannel == null)
            mSelectedChannelDevChName.set("No channel.");
        else {
            if (rsPreview != null && rsChannel.getmDevice().isNeedRelayLimited() && mRelayCount != 0 && ProductUtil.appConfig.isEnableRelayMode())
                mSelectedChannelDevChName.set(rsChannel.devchnNameObservable.get() +
                        String.format("[%02d:%02d]", mRelayCount / 60, mRelayCount % 60));
            else
                mSelectedChannelDevChName.set(rsChannel.devchnNameObservable.get());
        }
    }

    /**
     * On sleep, posts the sleep event with the channel number rather than this view model, then
     * stops. stopPlay takes a sleep capture here because the channel is asleep. On wake it
     * restarts with the sleep check on, so preview() checks the sleep flag again.
     */
    private void channelSleepStatusChange() {
        if (rsChannel.isSleep.get()) {
            EventBus.getDefault().post(new LiveVideoViewViewModelEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_CHANNEL_SLEEP,
                    rsChannel.getModel().getChannelNO()));
            stopPlay();
            showSleepStatus();
        } else {
            hideSleepStatus();
            startPlay(true);
        }
    }

    /**
     * Online starts a preview only if none is running. Offline stops the stream and then shows
     * either the pair prompt for an unpaired channel or the connecting text. The device's
     * isConnected changes also route here, but this method reads only the channel's isOnline.
     */
    private void channelOnlineStatusChange() {
        if (rsChannel.isOnline.get()) {
            if (rsPreview == null)
                startPlay(true);
            obserPair.set(false);
        } else {
            if (rsPreview != null)
                stopPlay();
            if (rsChannel.isUnPair())
                obserPair.set(true);
            else {
                obserPair.set(false);
                showCurrentStatus(mContext.getResources().getString(R.string.SERVERLIST_CONNECTING));
            }
            hideSleepStatus();
        }
    }


    /**
     * One callback serves every observed field. It tells them apart by comparing sender with each
     * field's object, so a field added in setRsChannel needs a branch here too.
     */
    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (rsChannel == null) {
                return;
            }
            if (sender == rsChannel.devchnNameObservable)
                updateDeviceChannelName();
            if (sender == rsChannel.isFloodLightOn) {
                if (rsChannel.isFloodLightOn.get()) {
                    srcLight.set(R.drawable.ic_flashlighton);
                } else {
                    srcLight.set(R.drawable.ic_flashlightoff);
                }
            }
            if (sender == rsChannel.isFloodAlertOn) {
                if (rsChannel.isFloodAlertOn.get()) {
                    srcAlert.set(R.drawable.ic_alerton);
                } else {
                    srcAlert.set(R.drawable.ic_alertoff);
                }
            }
            if (sender == rsChannel.isSleep) {
                channelSleepStatusChange();
            }
            if (sender == rsChannel.isOnline) {
                channelOnlineStatusChange();
                updateShowFaceView();
            }
            if (sender == rsChannel.getmDevice().isConnected) {
                channelOnlineStatusChange();
            }
            if (sender == rsChannel.isDevTalking) {
                changeDevTalkStatus();
            }
            // A connection-type change can turn the relay limit on or off during playback. The
            // countdown starts or stops to match, but only with a running preview and relay mode
            // enabled.
            if (sender == rsChannel.getmDevice().mConnectionType) {
                updateDeviceChannelName();
                if (rsPreview == null)
                    return;
                if (!ProductUtil.appConfig.isEnableRelayMode())
                    return;
                if (rsChannel.getmDevice().isNeedRelayLimited())
                    startRelayTimer();
                else
                    stopRelayTimer();
            }
            if (sender == rsChannel.getmDevice().mMsgDevAllStatusReq) {
                updateShowFaceView();
                updatePowerStatus();
            }
            if (sender == rsChannel.getmDevice().mRSSDKAlarmStatusAlarm) {
                updateRecordStatus();
            }
            if (sender == rsChannel.power) {
                updatePowerStatus();
            }
        }
    };


    /**
     * Every event carries this view model as its source, and the payload is added only when one is
     * given.
     */
    private void sendPreviewEvent(int msg, Object object) {
        LiveVideoViewViewModelEvent event;
        if (object != null) {
            event = new LiveVideoViewViewModelEvent(msg, this, object);
        } else {
            event = new LiveVideoViewViewModelEvent(msg, this);
        }
        EventBus.getDefault().post(event);
    }

    public void startPlay(boolean needCheckSleep) {
        preview(needCheckSleep);
    }

    /**
     * Does nothing without a channel or while a stream already runs, so repeated calls never open
     * a second session. Wireless devices skip the online check and are blocked only by being
     * unpaired or, when needCheckSleep is set, asleep. Other devices must be online. Each failed
     * guard leaves a visible prompt or message behind.
     */
    private void preview(boolean needCheckSleep) {
        if (rsChannel == null)
            return;
        if (rsPreview != null)
            return;
        hideCurrentStatus();
        hideSleepStatus();
        obserPair.set(false);
        if (rsChannel.getmDevice().isWirelessDevice()) {
            if (rsChannel.isUnPair()) {
                obserPair.set(true);
                return;
            } else if (needCheckSleep
                    && rsChannel.isSleep.get()) {
                showSleepStatus();
                return;
            }
        } else {
            if (!rsChannel.isOnline.get()) { // 节点离线不播放
                showCurrentStatus(mContext.getResources().getString(R.string.SERVERLIST_CONNECTING));
                return;
            }
        }
        if (!rsChannel.isHavePreviewPermission()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }
        showProgress();

        rsPreview = new RSPreview();

        // A normal tile takes the lightest supported stream. A maximized tile takes the
        // full-window preference instead.
        RSDefine.StreamType streamType = switchStreamType();
        if (isMaxSize) {
            streamType = streamTypeChange();
        }
        rsPreview.startPlay(rsChannel, streamType, this);
        // The session id from startPlay selects what the GL surface draws. isPreviewPlaying and
        // the start event tell the rest of the app that this channel is now live.
        startVideoViewRender(rsPreview.getSessionid());
        if (isNeedOpenSound)
            previewOpenSound();
        rsChannel.isPreviewPlaying.set(true);
        rsChannel.setChangePageStopVideo(false);
        sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_START_PLAY, null);
    }

    /**
     * Picks SubStream first, then MobileStream, then MainStream, from the channel's supported
     * list. A null or offline channel gets SubStream without checking the list. An empty list
     * shows "Stream type error." and also returns SubStream.
     */
    private RSDefine.StreamType switchStreamType() {
        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;
        if (this.rsChannel == null || !this.rsChannel.isOnline.get())
            return streamType;

        List<RSDefine.StreamType> streamTypes = this.rsChannel.getSupportStreams();
        if (streamTypes.size() > 0) {
            if (streamTypes.contains(RSDefine.StreamType.SubStream)) {
                streamType = RSDefine.StreamType.SubStream;
            }  else if (streamTypes.contains(RSDefine.StreamType.MobileStream)) {
                streamType = RSDefine.StreamType.MobileStream;
            } else {
                streamType = RSDefine.StreamType.MainStream;
            }
        } else {
            showCurrentStatus("Stream type error.");
        }
        return streamType;
    }

    /**
     * Like setStreamType() but returns the stream instead of applying it. MainSize and SubSize
     * also write their stream into the channel model. LastScenes reads the stored value, where 0
     * gives MainStream, 1 SubStream and 2 MobileStream. An unsupported result falls back to
     * switchStreamType and is written back.
     */
    public RSDefine.StreamType streamTypeChange() {
        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;
        if (rsChannel == null)
            return streamType;

        int defaultStreamType = SharePreferenceUtil.getInt(mContext, "configMaxSizeStreamType", ProductUtil.appConfig.getDefaultStreamTypeInFullWindow());
        if (defaultStreamType == RSDefine.MaxSizeStreamType.MainSize.ordinal()) {
            streamType = RSDefine.StreamType.MainStream;
            if (rsChannel.getModel().getStreamType() != RSDefine.StreamType.MainStream.ordinal()) {
                updateChannelStreamType(streamType);
            }
        } else if (defaultStreamType == RSDefine.MaxSizeStreamType.SubSize.ordinal()) {
            streamType = RSDefine.StreamType.SubStream;
            if (rsChannel.getModel().getStreamType() != RSDefine.StreamType.SubStream.ordinal()) {
                updateChannelStreamType(streamType);
            }
        } else if (defaultStreamType == RSDefine.MaxSizeStreamType.LastScenes.ordinal()) {
            if (rsChannel.getModel().getStreamType() == 0) {
                streamType = RSDefine.StreamType.MainStream;
            } else if (rsChannel.getModel().getStreamType() == 1) {
                streamType = RSDefine.StreamType.SubStream;
            } else if (rsChannel.getModel().getStreamType() == 2) {
                streamType = RSDefine.StreamType.MobileStream;
            }
        }
        if (!rsChannel.getSupportStreams().contains(streamType)) {
            streamType = switchStreamType();
            updateChannelStreamType(streamType);
        }
        return streamType;
    }

    /**
     * Stops before unbinding, because stopPlay does nothing once rsChannel is null.
     */
    public void clear() {
        stopPlay();
        setRsChannel(null);
        sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_STOP_PLAY, null);
    }

    public void stopPlay() {
        if (rsChannel == null)
            return;
        // A capture is taken only for a channel that is online and asleep. showSleepStatus later
        // loads that picture from the same wireless media path.
        boolean needSleepCapture = rsChannel.isOnline.get() && rsChannel.isSleep.get();
        stopPreview(needSleepCapture);
    }

    /**
     * The sleep capture, recording stop and sound close all need the live session, so they run
     * before rsPreview.stopPlay and before the reference is cleared. The UI resets that follow run
     * even when no preview existed, so stopping always leaves a blank tile.
     */
    private void stopPreview(boolean needSleepCapture) {
        if (rsPreview != null) {
            if (needSleepCapture) {
                previewSleepCapture();
            }
            previewStopRecord();
            previewCloseSound();
            startVideoViewRender(0);
            rsPreview.stopPlay();

            rsPreview = null;
        }
        if (rsChannel != null)
            rsChannel.isPreviewPlaying.set(false);
        hideToolViews();
        hideProgress();
        hideCurrentStatus();
        hideSleepStatus();
        stopRelayTimer();
        hideRecordStatus();
        hidePowerStatus();
        hidePairStatus();
        recycleGLSurfaceView();
    }

    private void hidePairStatus() {
        obserPair.set(false);
    }

    /**
     * The surface is removed from the layout before it goes back to the pool. The tile's reference
     * is then cleared, so the next startVideoViewRender obtains a surface again.
     */
    private void recycleGLSurfaceView() {
        if (mVideoView.getOpenGLSurfaceView() != null) {
            mVideoView.removeView(mVideoView.getOpenGLSurfaceView());
            GLSurfaceViewPool.recycle(mVideoView.getOpenGLSurfaceView());
            mVideoView.setOpenGLSurfaceView(null);
        }
    }

    private void hideToolViews() {
        showFishEyeView.set(false);
        showCastView.set(false);
        showFlingView.set(false);
        showPtzImageView.set(false);
        showResolutionImageView.set(false);
        showTalkView.set(false);
    }

    /**
     * Guarded by isOpenSound, so the SDK is never asked to open sound twice. It does nothing
     * without a preview.
     */
    private void previewOpenSound() {
        if (isOpenSound)
            return;
        if (rsPreview == null)
            return;
        rsPreview.openSound();
        isOpenSound = true;
    }

    private void previewCloseSound() {
        if (!isOpenSound)
            return;
        if (rsPreview == null)
            return;
        rsPreview.closeSound();
        isOpenSound = false;
    }

    /**
     * Saves to the wireless media path, which showSleepStatus reads for the sleep picture. Returns
     * null on failure or JSON error.
     */
    private String previewSleepCapture() {
        if (rsPreview == null)
            return null;
        String capturePath = AppUtil.getMediaWirelessFilePath(rsChannel, "IMAGE");
        RSDefine.RSErrorCode result = RSDefine.RSErrorCode.rs_fail;
        try {
            result = rsPreview.capture(capturePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (result == RSDefine.RSErrorCode.rs_success) {
            return capturePath;
        } else {
            return null;
        }
    }

    /**
     * Uses the first entry of the image path pair. It returns the path only when capture reports
     * rs_success, and null otherwise, including when no preview runs.
     */
    public String previewCapture() {
        if (rsPreview == null)
            return null;
        String capturePath = AppUtil.getMediaFilePath(rsChannel, "IMAGE")[0];
        RSDefine.RSErrorCode result = RSDefine.RSErrorCode.rs_fail;
        try {
            result = rsPreview.capture(capturePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (result == RSDefine.RSErrorCode.rs_success) {
            return capturePath;
        } else {
            return null;
        }
    }

    /**
     * New wireless channels first get a manual-record request with value 1. The local recording
     * goes to the two video paths. On success isRecording and the record badge are set; on failure
     * isRecording is forced false. Each case shows a toast.
     */
    public boolean previewStartRecord() {
        if (rsPreview == null)
            return false;
        RSDefine.RSErrorCode result = RSDefine.RSErrorCode.rs_success;

        if (isBradalorNewWireless()) {
            RecordUtil.INSTANCE.manualRecordSet(rsChannel, 1);
        }

        String[] files = AppUtil.getMediaFilePath(rsChannel, "VIDEO");
        result = RecordUtil.INSTANCE.startRecord(rsPreview, files[0], files[1]);
        if (result == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.LIVE_RECORD_START);
            rsChannel.isRecording.set(true);
            showRecordImageView();
            return true;
        } else {
            rsChannel.isRecording.set(false);
            ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
            return false;
        }
    }

    /**
     * isRecording is cleared, and the badge hidden, before the stop call, so a failed stop still
     * leaves the tile out of recording state and shows the save-failed toast.
     */
    public void previewStopRecord() {
        if (rsPreview == null)
            return;
        if (!rsChannel.isRecording.get())
            return;
        rsChannel.isRecording.set(false);
        hideRecordImageView();
        if (isBradalorNewWireless()) {
            RecordUtil.INSTANCE.manualRecordSet(rsChannel, 0);
        }
        RSDefine.RSErrorCode result = RecordUtil.INSTANCE.stopRecord(rsPreview);
        if (result == RSDefine.RSErrorCode.rs_success)
            ToastUtils.showShort(R.string.LIVE_RECORD_END);
        else
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
    }

    /**
     * Needs both a running preview and a channel. Each button follows one channel or device
     * capability, and the cast and fling buttons both follow the same device check. The light and
     * alert buttons are set both ways. The tools hide themselves after five seconds through the
     * tools timer.
     */
    public void showTools() {
        if (rsPreview == null)
            return;
        if (rsChannel == null)
            return;
        isShowTools.set(true);
        if (rsChannel.isPtz())
            showPtzImageView.set(true);
        if (rsChannel.isFishEye())
            showFishEyeView.set(true);
        if (rsChannel.isChannelTalk()) {
            showTalkView.set(true);
        }
        if (rsChannel.getmDevice().isSupportGoogleHome()) {
            showCastView.set(true);
        }
        if (rsChannel.getmDevice().isSupportGoogleHome()) {
            showFlingView.set(true);
        }

        showResolutionImageView.set(true);

        if (rsChannel.isSupportFloodLight()) {
            showLightView.set(true);

        } else {
            showLightView.set(false);
        }
        if (rsChannel.isSupportAlert()) {
            showAlertView.set(true);

        } else {
            showAlertView.set(false);
        }
        startToolsTimer();
    }

    /**
     * The light and alert buttons stay as they are here; only setMaxSize(false) and stream stop
     * affect them.
     */
    public void hideTools() {
        isShowTools.set(false);
        showFishEyeView.set(false);
        showFlingView.set(false);
        showCastView.set(false);
        showPtzImageView.set(false);
        showResolutionImageView.set(false);
        showTalkView.set(false);
        stopToolsTimer();
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so the old pair is cancelled and
     * discarded and fresh ones are created. The task first runs after 5 s and then every 5 s, and
     * each run calls hideTools from the Timer thread.
     */
    private void startToolsTimer() {
        stopToolsTimer();
        if (mToolsTimer == null)
            mToolsTimer = new Timer();
        if (mToolsTimerTask == null) {
            mToolsTimerTask = new TimerTask() {
                @Override
                public void run() {
                    hideTools();
                }
            };
        }
        mToolsTimer.schedule(mToolsTimerTask, 5 * 1000, 5 * 1000);
    }

    private void stopToolsTimer() {
        if (mToolsTimer != null) {
            mToolsTimer.cancel();
            mToolsTimer = null;
        }
        if (mToolsTimerTask != null) {
            mToolsTimerTask.cancel();
            mToolsTimerTask = null;
        }
    }

    /**
     * Starts only for a running preview on a relay-limited device, and restarts the count at 600
     * seconds. It ticks every second with no initial delay, and each tick refreshes the name
     * suffix. When the count reaches 0 a message is posted to mHandler, so the stop happens on the
     * handler's thread.
     */
    private void startRelayTimer() {
        if (rsPreview == null)
            return;
        if (rsChannel == null)
            return;
        if (!rsChannel.getmDevice().isNeedRelayLimited())
            return;
        stopRelayTimer();
        mRelayCount = PLAY_LIMIT_TIME;
        if (mRelayTimer == null)
            mRelayTimer = new Timer();
        if (mRelayTimerTask == null) {
            mRelayTimerTask = new TimerTask() {
                @Override
                public void run() {
                    updateDeviceChannelName();
                    if (mRelayCount <= 0)
                        return;
                    mRelayCount--;
                    if (mRelayCount == 0) {
                        Message m_mgs = new Message();
                        m_mgs.what = HANDLE_MSG_RELAY_TIMER_STOP;
                        m_mgs.obj = null;
                        mHandler.sendMessage(m_mgs);
                    }
                }
            };
        }
        mRelayTimer.schedule(mRelayTimerTask, 0, 1 * 1000);
    }

    /**
     * Ends the session without a sleep capture, then shows the sleep picture and start button so
     * the user can open a new session with onClickStart.
     */
    private void relayTimerOvered() {
        if (rsPreview == null)
            return;
        stopPreview(false);
        showSleepStatus();
    }

    /**
     * The count is zeroed before the name refresh, so the countdown suffix disappears straight
     * away.
     */
    private void stopRelayTimer() {
        mRelayCount = 0;

        if (mRelayTimer != null) {
            mRelayTimer.cancel();
            mRelayTimer = null;
        }
        if (mRelayTimerTask != null) {
            mRelayTimerTask.cancel();
            mRelayTimerTask = null;
        }
        updateDeviceChannelName();
    }

    /**
     * Returns early if the spinner already shows. Showing the spinner hides the start button so
     * the two never overlap.
     */
    private void showProgress() {
        if (showProgress.get())
            return;
        showProgress.set(true);
        showStartView.set(false);
    }

    private void hideProgress() {
        showProgress.set(false);
    }

    private void showRecordStatus() {
        showRecordStatus.set(true);
    }

    private void hideRecordStatus() {
        showRecordStatus.set(false);
    }

    private void showPowerStatus() {
        showPowerStatus.set(true);
    }

    private void hidePowerStatus() {
        showPowerStatus.set(false);
    }

    private void showCurrentStatus(String status) {
        showPlayStatus.set(true);
        playStatus.set(status);
    }

    /**
     * Only new wireless devices are marked asleep. notifyChange fires the callbacks even when
     * isSleep was already true, because ObservableBoolean.set alone notifies only on a real
     * change; so stop and sleep display happen every time.
     */
    private void sleepChannal() {
        if (rsChannel.getmDevice().isBradalorNewWireless()) {
            rsChannel.isSleep.set(true);
            rsChannel.isSleep.notifyChange();
        }
    }

    private void hideCurrentStatus() {
        showPlayStatus.set(false);
        playStatus.set("");
    }

    public final ObservableBoolean showSleepCapture = new ObservableBoolean(false);

    /**
     * Loads the last sleep capture into the image view given by setSleepIv, which has to be set
     * before this runs.
     */
    private void showSleepStatus() {
        showSleepCapture.set(true);
        showStartView.set(true);

        String capturePath = AppUtil.getMediaWirelessFilePath(rsChannel, "IMAGE");
        ImageLoaderUtil.load(mContext, capturePath, sleepIv);
    }

    private void hideSleepStatus() {
        showSleepCapture.set(false);
        showStartView.set(false);
    }

    private void showRecordImageView() {
        showRecordImageView.set(true);
    }

    private void hideRecordImageView() {
        showRecordImageView.set(false);
    }

    /**
     * Ignored when no preview runs. The power icon is refreshed straight away, and the status
     * string goes through mHandler so parsing and the UI flag changes happen on the handler's
     * thread.
     */
    @Override
    public void preview_callback(String status) {
        if (rsPreview == null) {
            return;
        }
        updatePowerStatus();
        Message m_mgs = new Message();
        m_mgs.what = HANDLE_MSG_LIVE_STREAM_STATUS;
        m_mgs.obj = status;
        mHandler.sendMessage(m_mgs);
    }

    public LiveVideoView getVideoView() {
        return mVideoView;
    }

    /**
     * Channels without talk support do nothing. For third-party devices the start request is sent
     * first, and a failed request stops the talk screen from opening. The event carries the
     * fish-eye mode so the talk view can match it.
     */
    public void channelTalk() {
        if (rsPreview == null)
            return;
        if (rsChannel.isChannelTalk()) {
            if (rsChannel.getmDevice().isBradalorThirdDevice()) {
                if (isBradalorTalkStarting(rsChannel.getmDevice(), rsChannel))
                    return;
                hideTools();
                sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_CHANNEL_TALK,
                        isFishEyeMode.get());
            } else {
                hideTools();
                sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_CHANNEL_TALK,
                        isFishEyeMode.get());
            }
        }
    }


    /**
     * Sends {"msgType":"BradalorPassthroughTalk","data":{"channel":n,"CtrlMisc":"Start"}}
     * asynchronously. Returns true when it fails, meaning a non-zero result or a JSON error, even
     * though the name suggests the reverse.
     */
    private boolean isBradalorTalkStarting(RSDevice dev, RSChannel chn) {
        boolean isError = false;
        JSONObject requstJsonObj = new JSONObject();
        JSONObject data = new JSONObject();
        int iResult = 0;
        try {
            data.put("channel", chn.getModel().getChannelNO());
            data.put("CtrlMisc", "Start");

            requstJsonObj.put("msgType", "BradalorPassthroughTalk");
            requstJsonObj.put("data", data);
            iResult = RSRemoteSetting.asyncSetJson(dev, requstJsonObj.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = 1;
        }
        if (iResult != 0) {
            isError = true;
        }
        return isError;
    }


    /**
     * Same request as the start message but with "End". Returns true on a non-zero result or JSON
     * error.
     */
    public boolean stopBradalorTalk(RSDevice dev, RSChannel chn) {
        boolean isError = false;
        JSONObject requstJsonObj = new JSONObject();
        JSONObject data = new JSONObject();
        int iResult = 0;
        try {
            data.put("channel", chn.getModel().getChannelNO());
            data.put("CtrlMisc", "End");

            requstJsonObj.put("msgType", "BradalorPassthroughTalk");
            requstJsonObj.put("data", data);
            iResult = RSRemoteSetting.asyncSetJson(dev, requstJsonObj.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
            iResult = 1;
        }
        if (iResult != 0) {
            isError = true;
        }
        return isError;
    }


    public void onClickPtz() {
        if (rsPreview == null)
            return;
        if (!rsChannel.isHavePTZPermission()) {
            ToastUtils.showShort(R.string.LIVE_PTZ_NO_PERMISSION);
            return;
        }
        hideTools();
        sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_PTZ, null);
    }


    public void onClickStreamStatus() {
        if (rsPreview == null)
            return;
        hideTools();
        sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_STREAM, null);
    }


    /**
     * The mode flips even without a preview, but the event goes out only while playing, so the
     * stored mode can differ from what the fish-eye view last received.
     */
    public void onClickFishEye() {
        isFishEyeMode.set(!isFishEyeMode.get());
        if (rsPreview == null)
            return;
        hideTools();
        sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_FISH_EYE,
                isFishEyeMode.get());
    }


    public void onClickTalk() {
        channelTalk();
    }


    /**
     * The wanted alert state comes from the current icon: the off icon requests true, and any
     * other icon requests false.
     */
    public void onClickAlert() {
        if (rsPreview == null) {
            return;
        }
        if (srcAlert.get() == R.drawable.ic_alertoff) {
            sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_ALERT, true);
        } else {
            sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_ALERT, false);
        }
    }


    public void onClickLight() {
        if (rsPreview == null) {
            return;
        }
        sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_LIGHT, null);
    }


    /**
     * Skips the sleep check, so the start button can reopen a sleeping or relay-expired channel
     * that startPlay(true) would block.
     */
    public void onClickStart() {
        showStartView.set(false);
        preview(false);
    }

    public void onClickCast() {
        if (rsChannel != null) {
            sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_CAST, rsChannel);
        }
    }

    public void onClickFling() {
        if (rsChannel != null) {
            sendPreviewEvent(LiveVideoViewViewModelEvent.EVENT_TYPE_AMAZON_FLING, rsChannel);
        }
    }

    /**
     * Passes the device and channel keys to the pairing screen. NEW_TASK is set because the
     * context may not be an Activity, and starting an Activity from a non-Activity context needs
     * that flag.
     */
    public void onPiar() {
        if (rsChannel == null) {
            return;
        }
        Intent intent = new Intent(mContext, PairActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("devprimaryKey",
                rsChannel.getModel().getDeviceKey());
        bundle.putLong("chnprimaryKey",
                rsChannel.getModel().getPrimaryKey());
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    public RSPreview getRsPreview() {
        return rsPreview;
    }


    @Override
    public RSDefine.RSErrorCode setFishEyeMode(int mode) {
        if (rsPreview == null)
            return RSDefine.RSErrorCode.rs_fail;
        return rsPreview.setFishEyeMode(mode);
    }


    @Override
    public RSDefine.RSErrorCode fisheyePtzControl(String action) {
        if (rsPreview == null)
            return RSDefine.RSErrorCode.rs_fail;
        return rsPreview.fisheyePtzControl(action);
    }


    /**
     * Clears any status text before switching and returns rs_fail when no preview runs. Unlike
     * changeStreamType, it does not store the stream in the channel model.
     */
    public RSDefine.RSErrorCode setStreamType(RSDefine.StreamType stream) throws JSONException {
        if (rsPreview == null)
            return RSDefine.RSErrorCode.rs_fail;
        hideCurrentStatus();
        return rsPreview.changeStreamType(rsChannel, stream);
    }

    /**
     * The stream is written to the channel model only on success, and not when the preference is
     * defaultScenes, so LastScenes remembers only switches made under the other settings.
     */
    @Override
    public RSDefine.RSErrorCode changeStreamType(RSDefine.StreamType stream) throws JSONException {
        RSDefine.RSErrorCode ret = setStreamType(stream);
        if (ret == RSDefine.RSErrorCode.rs_success) {
            int value = SharePreferenceUtil.getInt(mContext, "configMaxSizeStreamType", ProductUtil.appConfig.getDefaultStreamTypeInFullWindow());
            if (value != RSDefine.MaxSizeStreamType.defaultScenes.ordinal()) {
                updateChannelStreamType(stream);
            }
        }
        return ret;
    }


    public String getStreamType() {
        return "";
    }

    public boolean isBradalorWireless() {
        return rsChannel != null && rsChannel.isBradalorWireless();
    }

    /**
     * False when no channel is bound; otherwise it asks the channel. previewStartRecord and
     * previewStopRecord use it to send manual-record requests.
     */
    public boolean isBradalorNewWireless() {
        return rsChannel != null && rsChannel.isBradalorNewWireless();
    }
}
