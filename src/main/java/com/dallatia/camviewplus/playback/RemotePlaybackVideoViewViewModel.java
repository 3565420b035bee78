/*
 * View model behind one remote-playback tile. It holds the selected channel and its
 * RemotePlaybackInfo, opens and closes an RSPlayback session with its OpenGL surface, runs month
 * and day record searches, and drives the observable flags the layout binds to. SDK callbacks are
 * wrapped into Messages and handled by the process methods on the handler's thread. Outward
 * notices go to the default EventBus as RemotePlaybackVideoViewViewModelEvent with integer codes.
 * setRsChannel must come before startPlayBack, which does nothing without a channel; stopPlayBack
 * is the single teardown path that pause, relay expiry, errors and restarts all use.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.functions.IFishEyeInterface;
import com.dallatia.camviewplus.functions.RSDaySearch;
import com.dallatia.camviewplus.functions.RSMonthSearch;
import com.dallatia.camviewplus.functions.RSPlayback;
import com.dallatia.camviewplus.functions.RSSyncPlayback;
import com.dallatia.camviewplus.functions.RSThumbnails;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.CheckOpenStreamErrorUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.RecordUtil;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the SDK playback callback, fish-eye control and the sync-play status callback, so one
 * instance both receives stream events and carries out UI commands for its tile.
 */
public class RemotePlaybackVideoViewViewModel implements PlaybackCallback, IFishEyeInterface, SyncPlayStatusCallback {
    private static final String TAG = RemotePlaybackVideoViewViewModel.class.getSimpleName();

    public static final int HANDLE_MSG_PLAYBACK_STREAM_STATUS = 0;
    public static final int HANDLE_MSG_PLAYBACK_MONTH_SEARCH = 1;
    public static final int HANDLE_MSG_PLAYBACK_DAY_SEARCH = 2;
    public static final int HANDLE_MSG_RELAY_TIMER_STOP = 3;
    /**
     * Loaded into mRelayCount and counted down once per second by the relay timer, so 600 gives
     * ten minutes, first shown as [10:00].
     */
    public static final int PLAY_LIMIT_TIME = 600; //单位：秒

    /**
     * Label bound to the tile; updateDeviceChannelName resets it to this text whenever no channel
     * is set.
     */
    public final ObservableField<String> mSelectedChannelDevChName = new ObservableField<>("No channel.");
    /**
     * Raw status of the most recent stream callback, overwritten on every message, including
     * errors.
     */
    public String remotePlayBackStatus = "";
    private Context mContext;
    private int mPostion;
    private RSChannel rsChannel;

    private RemotePlaybackInfo mRemotePlaybackInfo = null;
    private RSPlayback rsPlayback;
    private RSThumbnails rsThumbnails;

    private RSMonthSearch mMonthSearch = null;
    private RSDaySearch mDaySearch = null;

    /**
     * Bitmask of days that have recordings: bit (day - 1) is set per month-search hit, so days 1
     * and 3 give 0b101 = 5.
     */
    private int mRecordDaysOfMonth = 0;

    /**
     * Current SDK play-mode string; stopPlayBack sets "stop", which neither fast() nor slow()
     * reacts to.
     */
    private String mCurrentPlayMode = "stop";
    /**
     * Desired sound state, kept even without a session so startPlayBack can apply it; isOpenSound
     * tracks whether the SDK sound is actually open.
     */
    private boolean isNeedOpenSound = false;
    private boolean isOpenSound = false;
    private boolean isSelected = false;
    /**
     * Seconds left of the relay countdown; 0 means no countdown, which also hides the timer suffix
     * in the channel label.
     */
    private int mRelayCount = 0;
    private boolean isMaxSize = false;
    private Timer mRelayTimer;
    private TimerTask mRelayTimerTask;
    private Timer mToolsTimer;
    private TimerTask mToolsTimerTask;
    private RemotePlaybackVideoView mVideoView;
    /**
     * When true, play modes come from RSSyncPlayback and setPlayBackPlayMode does not forward them
     * to this tile's SDK session.
     */
    private boolean isSyncPlay = false;

    /**
     * 视频的状态
     **/
    public final ObservableBoolean showProgress = new ObservableBoolean(false);
    public final ObservableBoolean showRecordImageView = new ObservableBoolean(false);
    public final ObservableBoolean showResolutionImageView = new ObservableBoolean(false);
    public final ObservableBoolean showFishEyeView = new ObservableBoolean(false);
    public final ObservableBoolean isFishEyeMode = new ObservableBoolean(false);

    public final ObservableBoolean showPlayStatus = new ObservableBoolean(false);
    public final ObservableField<String> playStatus = new ObservableField<>("");
    /**
     * Set by checkPauseStatus to true exactly when the mode is "normal".
     */
    public final ObservableBoolean isPause = new ObservableBoolean(false);
    public final ObservableBoolean isPlaybackHDPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isShowPlaybackStream = new ObservableBoolean(false);
    public final ObservableBoolean showPlayMode = new ObservableBoolean(false);
    public final ObservableField<String> playModeString = new ObservableField<>("normal");
    public ObservableBoolean isShowTools = new ObservableBoolean(false);
    public final ObservableBoolean showStartView = new ObservableBoolean(false);
    /**
     * 视频渲染的判断标志
     */
    public final ObservableBoolean isFrameArrieved = new ObservableBoolean(false);


    public int getPostion() {
        return mPostion;
    }

    public void setPostion(int mPostion) {
        this.mPostion = mPostion;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    /**
     * Listeners are removed from the previous channel's name and connection-type observables
     * before the new ones are added, so a reused view model never reacts to an old channel.
     * Passing null resets the label and hides the status and start views. Event 8 is posted in
     * both cases.
     */
    public void setRsChannel(RSChannel rsChannel) {
        if (this.rsChannel != null) {
            this.rsChannel.devchnNameObservable.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            this.rsChannel.getmDevice().mConnectionType.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
        this.rsChannel = rsChannel;
        if (rsChannel == null) {
            updateDeviceChannelName();
            hideCurrentStatus();
            hideSleepStatus();
        } else {
            updateDeviceChannelName();
            rsChannel.devchnNameObservable.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            rsChannel.getmDevice().mConnectionType.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            hideCurrentStatus();
        }
        this.sendPlayackEvent(8, this);
    }

    /**
     * A name change only relabels. A connection-type change also re-evaluates the relay countdown,
     * but only while a session exists and relay mode is enabled in the app config.
     */
    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The callback can fire after setRsChannel(null) has run, so a missing channel is
            // ignored.
            if (rsChannel == null) return;

            if (sender == rsChannel.devchnNameObservable) {
                updateDeviceChannelName();
            }
            if (sender == rsChannel.getmDevice().mConnectionType) {
                updateDeviceChannelName();

                if (rsPlayback == null)
                    return;

                if (!ProductUtil.appConfig.isEnableRelayMode())
                    return;

                if (rsChannel.getmDevice().isNeedRelayLimited()) {
                    startRelayTimer();
                } else {
                    stopRelayTimer();
                }
            }
        }
    };

    public RemotePlaybackInfo getmRemotePlaybackInfo() {
        return mRemotePlaybackInfo;
    }

    private void setmRemotePlaybackInfo(RemotePlaybackInfo info) {
        this.mRemotePlaybackInfo = info;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * Repeated values are ignored. Tools appear on maximize only when a channel is set, while
     * hiding still depends on the same channel check.
     */
    public void setMaxSize(boolean isMax) {
        if (isMaxSize == isMax)
            return;
        isMaxSize = isMax;

        if (rsChannel == null)
            return;

        if (isMax)
            showTools();
        else
            hideTools();
    }

    /**
     * The new value is stored before the session check, so a later startPlayBack still opens sound
     * when asked.
     */
    public void setNeedOpenSound(boolean needOpenSound) {
        if (this.isNeedOpenSound == needOpenSound)
            return;
        this.isNeedOpenSound = needOpenSound;

        if (rsPlayback == null)
            return;

        if (needOpenSound)
            playbackOpenSound();
        else
            playbackCloseSound();
    }

    public RemotePlaybackVideoViewViewModel(Context context, RemotePlaybackVideoView videoView) {
        mContext = context;
        mVideoView = videoView;
    }

    /**
     * Runs on the handler's thread. It is ignored once rsPlayback is null, so callbacks that
     * arrive after a stop do not change the UI. Each "network frame arrieved" status restarts the
     * relay countdown from PLAY_LIMIT_TIME, because startRelayTimer resets mRelayCount every time.
     */
    public void processPlaybackStreamStatus(String param) throws JSONException {
        if (rsPlayback == null)
            return;

        RSLog.i(TAG, "playback_callback, param: " + StringUtil.replaceAllBlank(param));
        JSONObject jsonObject = new JSONObject(param);
        String status = jsonObject.getString("status");
        remotePlayBackStatus = status;

        if (status.equals("network frame arrieved")) {
            isFrameArrieved.set(true);
        } else {
            isFrameArrieved.set(false);
        }

        if (status.equals("network frame arrieved")) {
            hideProgress();
            hideCurrentStatus();
            if (ProductUtil.appConfig.isEnableRelayMode()) {
                startRelayTimer();
            }
        } else if (param.contains("start open stream")) {
            showProgress();
        } else if (status.equals("open stream success")) {
            if (rsChannel != null && rsChannel.getModel() != null) {
                BuglyLog.i(TAG, "===>> playback  open stream success channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
            }
        } else if (status.equals("open stream failed")) {
            if (rsChannel.isRecording.get()) {
                playbackStopRecord();
            }
            BuglyLog.i(TAG, "===>>  Open stream failed!");
        } else if (status.equals("preivew closed")) {
            if (rsChannel != null && rsChannel.getModel() != null) {
                BuglyLog.i(TAG, "===>> playback preivew closed channelNo:" + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().deviceNameObservable.get());
            }
            if (rsChannel.isRecording.get()) {
                playbackStopRecord();
            }
        } else if (status.equals("record no data")) {
            // no record data: nothing is shown here
        } else {
            // Any status not matched above is passed to CheckOpenStreamErrorUtil. A non-empty
            // message tears the session down and shows that text; an empty one leaves the status
            // ignored.
            String text = CheckOpenStreamErrorUtil.checkStreamError(status, mContext);
            if (!text.isEmpty()) {
                stopPlayBack();
                showCurrentStatus(text);
            }
        }
    }

    /**
     * A null param ends the search and posts the bitmask. Each entry's "day" sets a bit:
     * subtraction binds tighter than the shift, so day "5" gives 1 << 4 = 16, which is OR'd in.
     */
    public void processMonthSearch(String param) throws JSONException {
        if (param == null) {
            searchMontchOver();
            return;
        }

        if (mRemotePlaybackInfo == null)
            return;

        JSONObject jsonObject = new JSONObject(param);
        String day = jsonObject.getString("day");

        if (day == null)
            return;
        mRecordDaysOfMonth = mRecordDaysOfMonth | 1 << Integer.parseInt(day) - 1;
    }

    /**
     * A null param ends the search. Each entry's "time" is split on " - " into start and end, both
     * parsed by TimeUtils.string2Millis. The VideoHourOfDayInfo built from them is appended to the
     * day search result that the time bar reads.
     */
    public void processDaySearch(String param) throws JSONException {
        if (rsPlayback == null)
            return;
        if (param == null) {
            searchDayOver();
            return;
        }

        JSONObject jsonObject = new JSONObject(param);
        long index = Long.parseLong(jsonObject.getString("index"));
        int type = Integer.parseInt(jsonObject.getString("type"));
        String[] time = jsonObject.getString("time").split(" - ");
        long startTime = TimeUtils.string2Millis(time[0]);
        long endTime = TimeUtils.string2Millis(time[1]);
        VideoHourOfDayInfo info = new VideoHourOfDayInfo(index, type, startTime, endTime);
        if (mRemotePlaybackInfo != null) {
            mRemotePlaybackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().add(info);
        }
    }

    /**
     * Borrows a surface from GLSurfaceViewPool on first use and inserts it at child index 0, so it
     * is drawn beneath the tile's other views. A session id above 0 shows it; 0, as passed by
     * stopPlayBack, hides it and clears its preview id.
     */
    public void startVideoViewRender(long sessionID) {
        OpenGLSurfaceView openGLSurfaceView = mVideoView.getOpenGLSurfaceView();

        if (openGLSurfaceView == null) {
            openGLSurfaceView = GLSurfaceViewPool.obtain(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mVideoView.addView(openGLSurfaceView, 0, params);
            mVideoView.setOpenGLSurfaceView(openGLSurfaceView);
        }
        if (sessionID > 0) {
            openGLSurfaceView.setVisibility(View.VISIBLE);
        } else {
            openGLSurfaceView.setVisibility(View.GONE);
        }
        openGLSurfaceView.SetPreviewID(sessionID);
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }


    /**
     * A Handler built without a Looper binds to the thread that constructs this object, so SDK
     * callbacks and the relay timer's expiry are all processed there. A JSONException is only
     * printed, which drops that single message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String param = null;
            switch (msg.what) {
                case HANDLE_MSG_PLAYBACK_STREAM_STATUS: {
                    param = (String) msg.obj;
                    try {
                        processPlaybackStreamStatus(param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

                case HANDLE_MSG_PLAYBACK_MONTH_SEARCH: {
                    param = (String) msg.obj;
                    try {
                        processMonthSearch(param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

                case HANDLE_MSG_PLAYBACK_DAY_SEARCH: {
                    param = (String) msg.obj;
                    try {
                        processDaySearch(param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case HANDLE_MSG_RELAY_TIMER_STOP: {
                    relayTimerOvered();
                }
                break;
            }
        }
    };

    /**
     * Posts the code together with this view model, plus target when non-null. Codes used here: 0
     * day search done with results, 1 month search done, 2 playback started, 3 paused, 4 after a
     * pause-status check, 5 recording changed, 6 fish-eye toggled, 8 channel set.
     */
    private void sendPlayackEvent(int what, Object target) {
        RemotePlaybackVideoViewViewModelEvent event;
        if (target != null) {
            event = new RemotePlaybackVideoViewViewModelEvent(what, this, target);
        } else {
            event = new RemotePlaybackVideoViewViewModelEvent(what, this);
        }
        EventBus.getDefault().post(event);
    }


    /**
     * Without a connected device it shows the connecting text, subscribes connectChangedCallback
     * to retry and returns with no session. Devices without double-stream playback are forced to
     * the main stream. The session runs from the current time to the end time, and its session id
     * drives the render surface. A day search is started unless the result is already complete.
     * Sync or normal mode, sound and the HD flag are then applied, and event 2 is posted.
     */
    public void startPlayBack(RemotePlaybackInfo remotePlaybackInfo, boolean isDraged) {
        if (rsChannel == null || remotePlaybackInfo == null)
            return;

        hideCurrentStatus();
        hideSleepStatus();

        // Stored before the connection check so connectChangedCallback and onClickStart can
        // restart with the same info.
        this.mRemotePlaybackInfo = remotePlaybackInfo;
        if (!rsChannel.getmDevice().isConnected.get()) {
            showCurrentStatus(getContext().getResources().getString(R.string.SERVERLIST_CONNECTING));
            rsChannel.getmDevice().isConnected.addOnPropertyChangedCallback(connectChangedCallback);
            return;
        }

        if (!rsChannel.isHaveRemotePlaybackPermission()) {
            showCurrentStatus(getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION));
            return;
        }
        showProgress();
        rsPlayback = new RSPlayback();

        if (!rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
            remotePlaybackInfo.setmStreamType(RSDefine.StreamType.MainStream);
        }

        rsPlayback.startPlay(rsChannel, remotePlaybackInfo.getmCurrentTime(), remotePlaybackInfo.getmEndTime(), remotePlaybackInfo.getmStreamType(), remotePlaybackInfo.getRecordType(),isSyncPlay,this,this);
        startVideoViewRender(rsPlayback.getSessionid());
        rsChannel.isPlaybackPlaying.set(true);
        rsChannel.setChangePageStopVideo(false);

        // The day search spans from the begin time, not the current time, so the time bar covers
        // the whole requested range.
        if (!remotePlaybackInfo.getmDaySearchResult().ismSearchOvered())
            searchRecordByDay(remotePlaybackInfo.getmBeginTime(), remotePlaybackInfo.getmEndTime(), remotePlaybackInfo.getmStreamType(), remotePlaybackInfo.getRecordType(), isDraged);
        // Must follow the session creation: setPlayBackPlayMode returns early while rsPlayback is
        // null.
        if (isSyncPlay) {
            setPlayBackPlayMode(RSSyncPlayback.getInstance().getSyncPlayMode());
        } else
            setPlayBackPlayMode("normal");

        if (isNeedOpenSound)
            playbackOpenSound();

        if (mRemotePlaybackInfo.getmStreamType() == RSDefine.StreamType.MainStream)
            isPlaybackHDPlaying.set(true);
        else
            isPlaybackHDPlaying.set(false);

        sendPlayackEvent(2, null);
    }

    /**
     * Removes itself if the channel was cleared or the sender belongs to another device. Once the
     * device connects it restarts playback with isDraged true and then unsubscribes, so it fires
     * only once.
     */
    private Observable.OnPropertyChangedCallback connectChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (rsChannel == null || sender != rsChannel.getmDevice().isConnected) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            if (rsChannel.getmDevice().isConnected.get()) {
                startPlayBack(mRemotePlaybackInfo, true);
                sender.removeOnPropertyChangedCallback(connectChangedCallback);
            }
        }
    };

    /**
     * Tears the session down through stopPlayBack rather than switching the play mode, then posts
     * event 3.
     */
    public void pausePlayback() {
        stopPlayBack();
        this.sendPlayackEvent(3, this);
    }

    /**
     * Stops while the channel is still set, because stopPlayBack reads rsChannel, and only then
     * detaches the channel and the info.
     */
    public void clearPlayback() {
        pausePlayback();
        setRsChannel(null);
        setmRemotePlaybackInfo(null);
    }

    /**
     * Searches are stopped first, so their callbacks are dropped once the search fields are null.
     * Sound and recording are closed before stopPlay because both return early once rsPlayback is
     * null. Afterwards the stream type falls back to SubStream except on isBradalorThirdDevice
     * devices. The UI reset, relay stop and surface recycle run even when no session exists.
     */
    private void stopPlayBack() {
        stopDaySearch();
        stopMonthSearch();

        if (rsChannel != null) rsChannel.isPlaybackPlaying.set(false);

        if (rsPlayback != null) {
            if (isOpenSound)
                playbackCloseSound();
            if (rsChannel.isRecording.get())
                playbackStopRecord();
            startVideoViewRender(0);
            rsPlayback.stopPlay();
            rsPlayback = null;
            if (!rsChannel.getmDevice().isBradalorThirdDevice())
                mRemotePlaybackInfo.setmStreamType(RSDefine.StreamType.SubStream);
        }
        mCurrentPlayMode = "stop";
        checkPauseStatus();
        hidePlaybackPlayMode();
        hideCurrentStatus();
        hideProgress();
        hideSleepStatus();
        stopRelayTimer();
        recycleGLSurfaceView();
    }

    /**
     * The surface is removed from the tile before it goes back to the pool. The reference is then
     * cleared so the next startVideoViewRender borrows a fresh one.
     */
    private void recycleGLSurfaceView() {
        mVideoView.removeView(mVideoView.getOpenGLSurfaceView());
        GLSurfaceViewPool.recycle(mVideoView.getOpenGLSurfaceView());
        mVideoView.setOpenGLSurfaceView(null);
    }

    /**
     * Returns the saved image path, or null without a session or when capture fails. A
     * JSONException counts as failure because ret starts as rs_fail.
     */
    public String playBackCapture() {
        if (rsPlayback == null)
            return null;
        String fileName = AppUtil.getMediaFilePath(rsChannel, "IMAGE")[0];
        RSDefine.RSErrorCode ret = RSDefine.RSErrorCode.rs_fail;
        try {
            ret = rsPlayback.capture(fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ret == RSDefine.RSErrorCode.rs_success) {
            return fileName;
        }
        return null;
    }

    /**
     * path[0] and path[1] from AppUtil are handed to RecordUtil. Only on rs_success are the
     * channel's recording flag, the icon and event 5 set.
     */
    public boolean playbackStartRecord() {
        if (rsPlayback == null)
            return false;

        String[] path = AppUtil.getMediaFilePath(rsChannel, "VIDEO");

        if (RecordUtil.INSTANCE.startRecord(rsPlayback, path[0], path[1]) == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_START);
            rsChannel.isRecording.set(true);
            showRecordImageView();
            sendPlayackEvent(5, null);
            return true;
        } else {
            ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
            return false;
        }
    }

    public void playbackStopRecord() {
        if (rsPlayback == null)
            return;
        if (!rsChannel.isRecording.get())
            return;

        // The flag and icon are cleared before the SDK call, so the UI shows recording stopped
        // even when saving fails; only the toast differs.
        rsChannel.isRecording.set(false);
        hideRecordImageView();
        if (RecordUtil.INSTANCE.stopRecord(rsPlayback) == RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.LIVE_RECORD_END);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
        sendPlayackEvent(5, null);
    }

    /**
     * A record-type change needs a new session, so any running one is stopped and playback
     * restarts with the new type.
     */
    public void playbackChangeRecordType(int recordType) {
        if (mRemotePlaybackInfo == null)
            return;

        if (rsPlayback != null)
            stopPlayBack();
        mRemotePlaybackInfo.setRecordType(recordType);
        startPlayBack(mRemotePlaybackInfo, true);
    }

    public void playbackChangePlayTime(String time) {
        if (mRemotePlaybackInfo == null)
            return;

        if (rsPlayback != null)
            stopPlayBack();
        // Stored as the begin time, from which startPlayBack's day search starts.
        mRemotePlaybackInfo.setmBeginTime(time);
        if (rsChannel!=null&&rsChannel.getmDevice() != null  && !rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
            mRemotePlaybackInfo.setmStreamType(RSDefine.StreamType.MainStream);
        }
        startPlayBack(mRemotePlaybackInfo, true);
    }

    /**
     * The isOpenSound guard keeps openSound and closeSound calls balanced. Without a session the
     * flag stays unchanged.
     */
    public void playbackOpenSound() {
        if (isOpenSound)
            return;

        if (rsPlayback == null)
            return;
        rsPlayback.openSound();
        isOpenSound = true;
    }

    public void playbackCloseSound() {
        if (!isOpenSound)
            return;

        if (rsPlayback == null)
            return;
        rsPlayback.closeSound();
        isOpenSound = false;
    }

    /**
     * Maps SDK mode strings to short labels, for example "8 times slower" to "1/8". An unknown
     * mode still shows the label area, with empty text.
     */
    private void showPlaybackPlayMode(String playmode) {
        String mode;

        if (playmode.equals("normal")) {
            mode = "x1";
        } else if (playmode.equals("pause")) {
            mode = "pause";
        } else if (playmode.equals("single frame")) {
            mode = "SingleFrame";
        } else if (playmode.equals("16 times faster")) {
            mode = "x16";
        } else if (playmode.equals("8 times faster")) {
            mode = "x8";
        } else if (playmode.equals("4 times faster")) {
            mode = "x4";
        } else if (playmode.equals("2 times faster")) {
            mode = "x2";
        } else if (playmode.equals("2 times slower")) {
            mode = "1/2";
        } else if (playmode.equals("4 times slower")) {
            mode = "1/4";
        } else if (playmode.equals("8 times slower")) {
            mode = "1/8";
        } else if (playmode.equals("16 times slower")) {
            mode = "1/16";
        } else {
            mode = "";
        }

        showPlayMode.set(true);
        playModeString.set(mode);
    }

    private void hidePlaybackPlayMode() {
        showPlayMode.set(false);
        playModeString.set("");
    }

    /**
     * Caches each non-empty SDK time into the info's current time, which startPlayBack uses as its
     * start point, so a restart resumes near this position. The raw SDK value is returned.
     */
    public String getCurrentTime() {
        if (rsPlayback == null) {
            return null;
        }

        if (mRemotePlaybackInfo != null && !TextUtils.isEmpty(rsPlayback.getCurrentTime()) && rsPlayback.getCurrentTime() != null) {

            mRemotePlaybackInfo.setmCurrentTime(rsPlayback.getCurrentTime());
        }

        return rsPlayback.getCurrentTime();
    }

    /**
     * Any normal, paused, single-frame or slow mode jumps to 2x; the faster modes then double, so
     * 4x becomes 8x. At 16x or in "stop" nothing changes.
     */
    public void fast() {
        if (mCurrentPlayMode.equals("normal") ||
                mCurrentPlayMode.equals("pause") ||
                mCurrentPlayMode.equals("single frame") ||
                mCurrentPlayMode.equals("16 times slower") ||
                mCurrentPlayMode.equals("8 times slower") ||
                mCurrentPlayMode.equals("4 times slower") ||
                mCurrentPlayMode.equals("2 times slower") == true) {
            setPlayBackPlayMode("2 times faster");
        } else if (mCurrentPlayMode.equals("2 times faster") == true) {
            setPlayBackPlayMode("4 times faster");
        } else if (mCurrentPlayMode.equals("4 times faster") == true) {
            setPlayBackPlayMode("8 times faster");
        } else if (mCurrentPlayMode.equals("8 times faster") == true) {
            setPlayBackPlayMode("16 times faster");
        }
    }

    /**
     * Mirrors fast(): any non-slow mode goes to 1/2, then each call halves the speed down to 1/16,
     * where it stops.
     */
    public void slow() {
        if (mCurrentPlayMode.equals("normal") ||
                mCurrentPlayMode.equals("pause") ||
                mCurrentPlayMode.equals("single frame") ||
                mCurrentPlayMode.equals("16 times faster") ||
                mCurrentPlayMode.equals("8 times faster") ||
                mCurrentPlayMode.equals("4 times faster") ||
                mCurrentPlayMode.equals("2 times faster") == true) {
            setPlayBackPlayMode("2 times slower");
        } else if (mCurrentPlayMode.equals("2 times slower") == true) {
            setPlayBackPlayMode("4 times slower");
        } else if (mCurrentPlayMode.equals("4 times slower") == true) {
            setPlayBackPlayMode("8 times slower");
        } else if (mCurrentPlayMode.equals("8 times slower") == true) {
            setPlayBackPlayMode("16 times slower");
        }
    }

    public void singleFrame() {
        setPlayBackPlayMode("single frame");
    }

    /**
     * Every mode other than "normal", including fast, slow and single frame, returns to normal;
     * only normal goes to pause.
     */
    public void playOrPause() {
        if (!mCurrentPlayMode.equals("normal")) {
            setPlayBackPlayMode("normal");
        } else {
            setPlayBackPlayMode("pause");
        }
    }

    /**
     * Without a session the call is dropped and mCurrentPlayMode keeps its old value. In sync play
     * only the local mode, label and pause flag change.
     */
    public void setPlayBackPlayMode(String playmode) {
        if (rsPlayback == null)
            return;

        mCurrentPlayMode = playmode;
        if(!isSyncPlay){
            rsPlayback.setPlayMode(playmode);
        }
        showPlaybackPlayMode(playmode);
        checkPauseStatus();
    }

    /**
     * Posts event 4 on every call, even when isPause did not change.
     */
    public void checkPauseStatus() {
        boolean currentStatus = mCurrentPlayMode.equals("normal");
        if (currentStatus != isPause.get()) {
            isPause.set(currentStatus);
        }
        sendPlayackEvent(4, null);
    }

    /**
     * The stream switch appears only for double-stream devices with playback info, and fish-eye
     * only with a running session on a fish-eye channel. Each call restarts the auto-hide timer.
     */
    public void showTools() {
        isShowTools.set(true);

        if (rsChannel != null && mRemotePlaybackInfo != null && rsChannel.getmDevice().isSupportDoubleStreamPlayback()) {
            isShowPlaybackStream.set(true);
        }
        if (rsPlayback != null && rsChannel.isFishEye()) {
            showFishEyeView.set(true);
        }

        startToolsTimer();
    }

    public void hideTools() {
        isShowTools.set(false);
        isShowPlaybackStream.set(false);
        showFishEyeView.set(false);
        stopToolsTimer();
    }

    /**
     * A new Timer is made each time because a cancelled java.util.Timer cannot schedule again.
     * hideTools runs after 5 s on the timer's thread, and its stopToolsTimer ends the repeat after
     * the first run.
     */
    private void startToolsTimer() {
        stopToolsTimer();

        if (mToolsTimer == null) {
            mToolsTimer = new Timer();
        }

        if (mToolsTimerTask == null) {
            mToolsTimerTask = new TimerTask() {
                @Override
                public void run() {
                    hideTools();
                }
            };
        }

        mToolsTimer.schedule(mToolsTimerTask, 5000, 5000);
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

    public void showSleepStatus() {
        showStartView.set(true);
    }

    public void hideSleepStatus() {
        showStartView.set(false);
    }

    /**
     * Resumes after the relay limit from the stored info; startPlayBack ignores a null info.
     */
    public void onClickStart() {
        hideSleepStatus();
        startPlayBack(mRemotePlaybackInfo, true);
    }

    /**
     * Runs only with a session on a device that needs relay limiting. Each call resets the count
     * to PLAY_LIMIT_TIME. Ticks start at once and repeat every second on the timer thread: the
     * label is refreshed, then the count drops. When it reaches 0, a message hands the stop to the
     * handler's thread.
     */
    private void startRelayTimer() {
        if (rsPlayback == null)
            return;

        if (!rsChannel.getmDevice().isNeedRelayLimited())
            return;

        stopRelayTimer();

        mRelayCount = PLAY_LIMIT_TIME;
        if (mRelayTimer == null) {
            mRelayTimer = new Timer();
        }

        if (mRelayTimerTask == null) {
            mRelayTimerTask = new TimerTask() {
                @Override
                public void run() {
                    updateDeviceChannelName();

                    if (mRelayCount <= 0)
                        return;
                    --mRelayCount;

                    if (mRelayCount == 0) {
                        Message message = new Message();
                        message.what = HANDLE_MSG_RELAY_TIMER_STOP;
                        message.obj = null;
                        mHandler.sendMessage(message);
                    }
                }
            };
        }

        mRelayTimer.schedule(mRelayTimerTask, 0, 1000);
    }

    /**
     * Ignored if the session already ended; otherwise playback stops and the start view replaces
     * the video.
     */
    private void relayTimerOvered() {
        if (rsPlayback == null)
            return;
        stopPlayBack();
        showSleepStatus();
    }

    private void stopRelayTimer() {
        // Zeroed before the label refresh below, so the time suffix disappears.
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
     * Shows the channel name, followed by the remaining relay time while a relay limit applies.
     */
    private void updateDeviceChannelName() {
        if (rsChannel == null) {
            mSelectedChannelDevChName.set("No channel.");
            return;
        }
        if (rsPlayback != null && rsChannel.getmDevice().isNeedRelayLimited() && mRelayCount != 0 && ProductUtil.appConfig.isEnableRelayMode()) {
            // For example mRelayCount 125 gives "[02:05]" after the name.
            mSelectedChannelDevChName.set(rsChannel.devchnNameObservable.get() + String.format("[%02d:%02d]", mRelayCount / 60, mRelayCount % 60));
        } else {
            mSelectedChannelDevChName.set(rsChannel.devchnNameObservable.get());
        }
    }

    /**
     * The bitmask is cleared before the new search; results arrive through month_callback.
     */
    public void searchRecordByMonth(String month, RSDefine.StreamType streamType, int recordType) {
        if (rsChannel == null)
            return;

        if (mRemotePlaybackInfo == null)
            return;

        stopMonthSearch();
        mMonthSearch = new RSMonthSearch();
        mRecordDaysOfMonth = 0;
        mMonthSearch.startSearch(rsChannel, month, streamType, recordType, this);
    }


    public void stopMonthSearch() {
        if (mMonthSearch == null)
            return;
        mMonthSearch.stopSearch();
        mMonthSearch = null;
    }

    /**
     * Marks the day result as incomplete before searching. A dragged, non-main-stream search is
     * flagged so that an empty result switches streams instead of showing the no-video message.
     */
    public void searchRecordByDay(String currentPlayTime, String endTime, RSDefine.StreamType streamType, int recordType, boolean isDraged) {
        if (rsChannel == null) {
            return;
        }
        RSLog.e("startPlayback", "channel:" + rsChannel.devchnNameObservable.get());
        if (mRemotePlaybackInfo == null) {
            return;
        }
        stopDaySearch();
        mRemotePlaybackInfo.getmDaySearchResult().setmSearchOvered(false);

        mDaySearch = new RSDaySearch();
        if (streamType != RSDefine.StreamType.MainStream && isDraged) {
            mDaySearch.setNeedSwitchToMainStream(true);
        }
        mDaySearch.startSearch(rsChannel, currentPlayTime, endTime, streamType, recordType, false, this);
    }


    public void stopDaySearch() {
        if (mDaySearch == null)
            return;
        mDaySearch.stopSearch();
        mDaySearch = null;
    }

    public void dragSeekByTime(String seekTime) {
        if (rsPlayback == null)
            return;
        rsPlayback.dragSeekByTime(seekTime);
    }


    public void showProgress() {
        if (showProgress.get())
            return;
        showProgress.set(true);
    }

    public void hideProgress() {
        showProgress.set(false);
    }

    public void showCurrentStatus(String status) {
        showPlayStatus.set(true);
        playStatus.set(status);
    }

    public void hideCurrentStatus() {
        showPlayStatus.set(false);
        playStatus.set("");
    }

    public void showRecordImageView() {
        showRecordImageView.set(true);
    }

    public void hideRecordImageView() {
        showRecordImageView.set(false);
    }

    /**
     * Called on the SDK's thread. It is dropped without a session; otherwise it is forwarded to
     * the handler as a message.
     */
    @Override
    public void playback_callback(String param) {
        if (rsPlayback == null)
            return;

        Message message = new Message();
        message.what = HANDLE_MSG_PLAYBACK_STREAM_STATUS;
        message.obj = param;
        mHandler.sendMessage(message);
    }

    @Override
    public void month_callback(String param) {
        // Dropped once stopMonthSearch has cleared the search.
        if (mMonthSearch == null)
            return;

        Message message = new Message();
        message.what = HANDLE_MSG_PLAYBACK_MONTH_SEARCH;
        message.obj = param;
        mHandler.sendMessage(message);
    }

    @Override
    public void day_callback(String param) {
        // Dropped once stopDaySearch has cleared the search.
        if (mDaySearch == null)
            return;

        Message message = new Message();
        message.what = HANDLE_MSG_PLAYBACK_DAY_SEARCH;
        message.obj = param;
        mHandler.sendMessage(message);
    }

    /**
     * The switch flag is read before stopDaySearch discards the search object. With results, the
     * day is marked complete and event 0 posted. When empty, it either switches streams, which
     * toggles HD and searches again, or stops and shows the no-video text.
     */
    private void searchDayOver() {
        if (mDaySearch == null)
            return;
        boolean needSwitchToMainStream = mDaySearch.isNeedSwitchToMainStream();
        stopDaySearch();

        if (mRemotePlaybackInfo == null)
            return;
        if (mRemotePlaybackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().size() > 0) {
            mRemotePlaybackInfo.getmDaySearchResult().setmSearchOvered(true);

            sendPlayackEvent(0, null);
        } else {
            if (needSwitchToMainStream == true) {
                playbackChangeStream();
            } else {
                stopPlayBack();
                showCurrentStatus(mContext.getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_NOVIDEO));
            }
        }
    }

    private void searchMontchOver() {
        stopMonthSearch();
        // The bitmask is boxed and sent as the event target.
        sendPlayackEvent(1, new Integer(mRecordDaysOfMonth));
    }

    public RemotePlaybackVideoView getVideoView() {
        return mVideoView;
    }

    /**
     * Toggles between streams: with HD on it selects SubStream and clears the flag. Without a
     * session it starts playback with isDraged false, so an empty result there shows no-video
     * rather than switching again. With a session the day search always re-runs, since its flag
     * was just cleared, before the SDK changes stream.
     */
    public void playbackChangeStream() {
        if (mRemotePlaybackInfo == null)
            return;

        RSDefine.StreamType streamType = isPlaybackHDPlaying.get() ? RSDefine.StreamType.SubStream : RSDefine.StreamType.MainStream;


        isPlaybackHDPlaying.set(!isPlaybackHDPlaying.get());
        mRemotePlaybackInfo.setmStreamType(streamType);

        mRemotePlaybackInfo.getmDaySearchResult().setmSearchOvered(false);
        if (rsPlayback == null) {
            startPlayBack(mRemotePlaybackInfo, false);
        } else {
            try {
                if (!mRemotePlaybackInfo.getmDaySearchResult().ismSearchOvered()) {
                    searchRecordByDay(mRemotePlaybackInfo.getmBeginTime(), mRemotePlaybackInfo.getmEndTime(), mRemotePlaybackInfo.getmStreamType(), mRemotePlaybackInfo.getRecordType(), false);
                }
                rsPlayback.changeStreamType(streamType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        startToolsTimer();
    }

    /**
     * The flag toggles even without a session, but event 6 is posted only while one runs.
     */
    public void onClickFishEye() {
        isFishEyeMode.set(!isFishEyeMode.get());
        if (rsPlayback != null) {
            sendPlayackEvent(6, isFishEyeMode.get());
        }
    }

    public RSPlayback getRsPlayback() {
        return rsPlayback;
    }

    /**
     * Returns rs_fail without a session; otherwise the SDK's result is passed through.
     */
    @Override
    public RSDefine.RSErrorCode setFishEyeMode(int mode) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return rsPlayback.setFishEyeMode(mode);
    }

    @Override
    public RSDefine.RSErrorCode fisheyePtzControl(String param) {
        if (rsPlayback == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return rsPlayback.fisheyePtzControl(param);
    }

    /**
     * Read at the next startPlayBack and each setPlayBackPlayMode; a running session is not
     * changed.
     */
    public void setSyncPlay(boolean syncPlay){
            isSyncPlay =syncPlay;
    }
    @Override
    public void onSyncPlayStatusChanged(String playmode) {
        setPlayBackPlayMode(playmode);
    }
}
