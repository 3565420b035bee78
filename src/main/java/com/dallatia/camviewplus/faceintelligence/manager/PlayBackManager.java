/*
 * Drives playback of recorded video for one channel described by a FacePlaybackInfo. A day search
 * over the record range runs first, and an RSPlayback session is started only when that search
 * returns hour segments. Player status messages arrive through playbackCallback and are parsed on
 * the main thread. They are forwarded to PlayResultCallback, or they stop playback. A Timer polls
 * the player's current time every 500 ms, stores it in the shared info, and ends the side tasks
 * once it passes the last segment's end. Capture, record, sound, play-mode and seek calls return
 * rs_fail when no player exists.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;

import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.facecallback.SimplePlaybackCallback;
import com.dallatia.camviewplus.functions.RSPlayback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.RecordUtil;
import com.dallatia.camviewplus.utils.StringUtil;
import com.dallatia.camviewplus.utils.TimeUtil;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayBackManager {

    /**
     * Wraps the FacePlaybackInfo given to the constructor; the accessors below check it for null.
     */
    private PlaybackStatus mPlaybackStatus;
    private PlayResultCallback playResultCallback;
    /**
     * Null until the first startPlay. stopPlay leaves the instance in place, so later calls still
     * reach the last session.
     */
    private RSPlayback rsPlayback;
    /**
     * Holds the most recent day search; searchRecordByDay stops it before replacing it.
     */
    private SearchRecordManager searchRecordManager;
    private Timer playTimeTimer;
    private TimerTask playTimeTask;
    private GetCurrentTimeCallback getCurrentTimeCallback;
    /**
     * One-shot switch: when a day search on a non-main stream finds nothing, startPlayback clears
     * it and retries once on the main stream.
     */
    private boolean autoMainStream;

    /**
     * Each status message is wrapped in an Observable subscribed on the Android main thread.
     * processPlaybackStreamStatus and the PlayResultCallback it triggers therefore run on the main
     * thread, whatever thread the player calls from.
     */
    PlaybackCallback playbackCallback = new SimplePlaybackCallback() {
        @Override
        public void playback_callback(final String param) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    processPlaybackStreamStatus(param);
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }
    };

    /**
     * Parses times of the form yyyy-MM-dd HH:mm:ss, both from the player and from dragSeekByTime.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PlayBackManager(FacePlaybackInfo facePlaybackInfo, boolean autoMainStream) {
        mPlaybackStatus = new PlaybackStatus(facePlaybackInfo);
        this.autoMainStream = autoMainStream;
    }

    /**
     * Dispatches one player status JSON by its status field, and does nothing while no player has
     * been created. Frame arrival and open success are forwarded, while open failure is only
     * logged. The start-open case matches anywhere in the raw message, not only in the status
     * field. Any unlisted status stops playback and is passed to openStreamError as its raw text.
     * A missing status or malformed JSON is caught and only printed.
     */
    public void processPlaybackStreamStatus(String param) {
        if (null == rsPlayback) {
            return;
        }
        RSLog.e("PlayBackManager", StringUtil.replaceAllBlank(param));
        try {
            JSONObject objecta = new JSONObject(param);
            String status = objecta.getString("status");
            if (status.equals("network frame arrieved")) {
                if (null != playResultCallback) {
                    playResultCallback.frameArrieved();
                }
            } else if (param.contains("start open stream")) {
            } else if (status.equals("open stream success")) {
                BuglyLog.i("PlayBackManager", "===>>  Open stream successfully!");
                if (null != playResultCallback) {
                    playResultCallback.startOpenStream();
                }
            } else if (status.equals("open stream failed")) {
                BuglyLog.i("PlayBackManager", "===>>  Open stream failed!");
            } else if (status.equals("preivew closed")) {

            } else if (status.equals("record no data")) {
            } else {
                // Stopping comes before the listener is told, so timers, recording and sound are
                // already stopped when openStreamError runs.
                stopPlayBack();
                if (null != playResultCallback) {
                    playResultCallback.openStreamError(status);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        if (null != rsPlayback) {
            rsPlayback.stopPlay();
        }

        if (null != mPlaybackStatus) {
            // Writes through to the channel's isPlaybackPlaying flag, so isPlaySuccessed and
            // dragSeekByTime then treat the session as not playing.
            mPlaybackStatus.setPlaySuccessed(false);
        }
    }

    /**
     * 停止回放
     */
    public void stopPlayBack() {
        // Side tasks are stopped before the stream, so stopRecord and closeSound still reach the
        // open player session.
        stopTask();
        stopPlay();
    }

    /**
     * 停止回放任务：停止录像、关闭声音、停止天搜索、停止更新播放时间
     */
    private void stopTask() {
        stopDaySearch();
        stopRecord();
        closeSound();
        stopPlayTimeTimer();
    }

    /**
     * 拖动时间停止回放
     */
    private void stopPlayBackByDragTime() {
        // Leaves the stream open and rsPlayback in place; only the search, recording, sound and
        // the time timer are stopped.
        stopTask();
    }

    /**
     * 开始视频回放
     */
    private RSDefine.RSErrorCode startPlay() {
        if (null == mPlaybackStatus) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        // A new player object is made on every start. It plays from the stored current time, not
        // the begin time, up to the end time.
        rsPlayback = new RSPlayback();
        RSDefine.RSErrorCode rsErrorCode =
                rsPlayback.startPlay(mPlaybackStatus.getRSChannel(), mPlaybackStatus.getCurrTime(), mPlaybackStatus.getmEndTime(),
                        mPlaybackStatus.getStreamType(), mPlaybackStatus.getRecordType(), false, playbackCallback, null);

        // The success flag goes to the channel; callers read it through isPlaySuccessed.
        mPlaybackStatus.setPlaySuccessed(RSDefine.RSErrorCode.rs_success == rsErrorCode);
        return rsErrorCode;
    }

    /**
     * 停止天搜索
     */
    private void stopDaySearch() {
        if (null != searchRecordManager) {
            searchRecordManager.stopDaySearch();
        }

        // Marked over even when no search object exists, so the day result does not look pending
        // after a stop.
        if (null != mPlaybackStatus) {
            mPlaybackStatus.setDaySearchOver(true);
        }
    }

    /**
     * 搜索时分段播放视频
     */
    public void startPlayback() {
        // Everything from a previous run is stopped first. Playback then starts only inside the
        // day search callback, once segments are known.
        stopPlayBack();
        searchRecordByDay(new SearchRecordManager.DaySrearchCallback() {
            @Override
            public void daySearchOver(List<VideoHourOfDayInfo> mVideoHourOfDayInfoList) {
                RSDefine.RSErrorCode rsErrorCode = RSDefine.RSErrorCode.rs_fail;
                if (null != mVideoHourOfDayInfoList && mVideoHourOfDayInfoList.size() != 0) {
                    rsErrorCode = startPlay();
                } else {
                    // On an empty result with autoMainStream set and a non-main stream, the same
                    // callback is reused for one more search on the main stream. The flag is
                    // cleared first, so a second empty result does not loop.
                    if (autoMainStream) {
                        autoMainStream = false;
                        if (RSDefine.StreamType.MainStream != mPlaybackStatus.getStreamType()) {
                            Log.e("TAG", "@@@@@@@@@@@@@@@@@@@@@@@  切换主码流搜索!");
                            mPlaybackStatus.setStreamType(RSDefine.StreamType.MainStream);
                            searchRecordByDay(this);
                        }
                    }
                }

                // This still runs after a retry has started. The listener therefore gets an
                // rs_fail result with the empty list now, and a second result when the retry
                // finishes.
                setVideoHourOfDayInfoList(mVideoHourOfDayInfoList);

                if (null != playResultCallback) {
                    // Passes the status's own list, just refilled by setVideoHourOfDayInfoList,
                    // rather than the callback argument.
                    playResultCallback.result(rsErrorCode, mPlaybackStatus.getVideoHourOfDayInfoList());
                }
            }
        });
    }

    private void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> mVideoHourOfDayInfoList) {
        if (null == mPlaybackStatus) {
            return;
        }

        mPlaybackStatus.setVideoHourOfDayInfoList(mVideoHourOfDayInfoList);
    }

    /**
     * Searches with the status's begin and end time, record type and current stream type, so the
     * stream type must be set before this call. Callers here ignore the returned code.
     */
    private RSDefine.RSErrorCode searchRecordByDay(SearchRecordManager.DaySrearchCallback callback) {
        if (null == mPlaybackStatus) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        // The earlier search is stopped before its reference is dropped.
        if (null != searchRecordManager) {
            searchRecordManager.stopDaySearch();
        }

        searchRecordManager = new SearchRecordManager(callback, mPlaybackStatus.getRSChannel());
        searchRecordManager.setBeginTime(mPlaybackStatus.getmBeginTime());
        searchRecordManager.setEndTime(mPlaybackStatus.getmEndTime());
        searchRecordManager.setRecordType(mPlaybackStatus.getRecordType());
        searchRecordManager.setStreamType(mPlaybackStatus.getStreamType());
        return searchRecordManager.searchRecordByDay();
    }

    /**
     * Null when no status exists; changeStreamType treats null like a sub stream and switches to
     * main.
     */
    public RSDefine.StreamType getStreamType() {
        return null == mPlaybackStatus ? null : mPlaybackStatus.getStreamType();
    }

    private void setStreamType(RSDefine.StreamType streamType) {
        if (null == mPlaybackStatus) {
            return;
        }

        mPlaybackStatus.setStreamType(streamType);
    }

    /**
     * 设置当前的播放模式
     *
     * @param playMode 播放模式
     */
    public RSDefine.RSErrorCode setPlayModel(String playMode) {

        // The mode is stored in the observable field only after the player accepts it, so a
        // rejected mode keeps the previous value.
        if (null == rsPlayback) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        RSDefine.RSErrorCode rsErrorCode = rsPlayback.setPlayMode(playMode);

        if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
            if (null != mPlaybackStatus) {
                mPlaybackStatus.setPlayModel(playMode);
            }
        }
        return rsErrorCode;
    }

    /**
     * 停止更新播放时间
     */
    public void stopPlayTimeTimer() {
        RSLog.e("TAG", "Stop get current time!");

        // Both timer and task are cancelled and dropped, so calling this repeatedly or before any
        // start does nothing more.
        if (null != playTimeTimer) {
            playTimeTimer.cancel();
            playTimeTimer = null;
        }

        if (null != playTimeTask) {
            playTimeTask.cancel();
            playTimeTask = null;
        }
    }

    /**
     * 开始更新播放时间
     */
    public void startPlayTimeTimer(final GetCurrentTimeCallback getCurrentTimeCallback) {
        // The callback is stored before the old timer is cancelled. The task reads this field, so
        // it uses the latest callback passed in.
        this.getCurrentTimeCallback = getCurrentTimeCallback;

        stopPlayTimeTimer();
        playTimeTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the main thread. getCurrentTime
                // may also end playback tasks from here.
                String s = getCurrentTime();

                if (null != PlayBackManager.this.getCurrentTimeCallback) {
                    PlayBackManager.this.getCurrentTimeCallback.currentTime(s);
                }
            }
        };

        playTimeTimer = new Timer();
        // First poll immediately, then every 500 ms.
        playTimeTimer.schedule(playTimeTask, 0, 500);
        RSLog.e("TAG", "Start get current time!");
    }

    /**
     * Returns an empty string when no player exists, otherwise the player's time string. As a side
     * effect, setCurrentTime stores that time or ends playback.
     */
    public String getCurrentTime() {
        String currentTime = null == rsPlayback ? "" : rsPlayback.getCurrentTime();
        setCurrentTime(currentTime);
        return currentTime;
    }

    private void setCurrentTime(String currentTime) {
        if (null == mPlaybackStatus) {
            return;
        }

        // Without segments there is no end time to compare against, so the time is not stored.
        if (null == getVideoHourOfDayInfoList() || getVideoHourOfDayInfoList().size() <= 0) {
            return;
        }

        List<VideoHourOfDayInfo> videoHourOfDayInfoList = getVideoHourOfDayInfoList();
        if (null != videoHourOfDayInfoList && videoHourOfDayInfoList.size() > 0) {
            // The last segment's end is used as the end of the recorded video.
            VideoHourOfDayInfo mDayInfo = videoHourOfDayInfoList.get(videoHourOfDayInfoList.size() - 1);
            if (null != mDayInfo) {
                long endTimeInMillisecond = mDayInfo.getEndTimeInMillisecond();
                // An empty time string leaves the stored time unchanged.
                if (!TextUtils.isEmpty(currentTime)) {
                    long current = TimeUtil.string2Millis(currentTime, simpleDateFormat);
                    // 当前播放时间超过结束时间则判定播放完成
                    if (current > endTimeInMillisecond) {
                        // Example: the last segment ends at 18:30:00 and the player reports
                        // 18:30:01 on the same day. Side tasks stop, the stored time is set from
                        // the end time via getAlarmDate, and playbackEnd fires. At 18:30:00
                        // exactly, the time is stored as is. stopTask cancels this timer from
                        // inside its own task, and the stream stays open.
                        stopTask();
                        String alarmDate = TimeUtil.getAlarmDate(endTimeInMillisecond);
                        mPlaybackStatus.setCurrentTime(alarmDate);

                        if (null != playResultCallback) {
                            playResultCallback.playbackEnd();
                        }
                    } else {
                        mPlaybackStatus.setCurrentTime(currentTime);
                    }
                }
            }
        }
    }

    /**
     * Reads the channel's isPlaybackPlaying flag, which startPlay and stopPlay set.
     */
    public boolean isPlaySuccessed() {
        return null == mPlaybackStatus ? false : mPlaybackStatus.isPlaySuccessed();
    }

    /**
     * Gives an empty list only when no status exists. It returns null when the playback info or
     * its day search result is null, so callers check for null.
     */
    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return null == mPlaybackStatus ? new ArrayList<VideoHourOfDayInfo>() : mPlaybackStatus.getVideoHourOfDayInfoList();
    }

    /**
     * -1 stands for no player.
     */
    public long getSessionid() {
        return null == rsPlayback ? -1 : rsPlayback.getSessionid();
    }

    public FacePlaybackInfo getFacePlaybackInfo() {
        return null == mPlaybackStatus ? null : mPlaybackStatus.getPlaybackInfo();
    }

    /**
     * A JSONException from the player is turned into rs_fail.
     */
    public RSDefine.RSErrorCode capture(String bitmapSavePath) {
        if (null == rsPlayback) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        RSDefine.RSErrorCode rsErrorCode;
        try {
            rsErrorCode = rsPlayback.capture(bitmapSavePath);
        } catch (JSONException e) {
            e.printStackTrace();
            rsErrorCode = RSDefine.RSErrorCode.rs_fail;
        }
        return rsErrorCode;
    }

    public RSDefine.RSErrorCode startRecord(String bitmapSavePath, String key) {
        if (null == rsPlayback) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        // A second start while recording is refused; the flag is set only when RecordUtil reports
        // success.
        if (isRecording()) {
            Log.e("PlayBackManager", "In recording!");
            return RSDefine.RSErrorCode.rs_fail;
        }

        RSDefine.RSErrorCode rsErrorCode;
        rsErrorCode = RecordUtil.INSTANCE.startRecord(rsPlayback, bitmapSavePath, key);
        setRecording(RSDefine.RSErrorCode.rs_success == rsErrorCode);
        return rsErrorCode;
    }

    public RSDefine.RSErrorCode stopRecord() {
        // Without an active recording, the flag is reset and rs_fail is returned. This is the
        // normal result when stopTask runs while nothing is recording.
        if (!isRecording()) {
            Log.e("PlayBackManager", "Failed,no record!");
            setRecording(false);
            return RSDefine.RSErrorCode.rs_fail;
        }

        // The flag is cleared before the player check, so the state resets even when no player
        // exists.
        setRecording(false);
        if (null == rsPlayback) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        return RecordUtil.INSTANCE.stopRecord(rsPlayback);
    }

    /**
     * Stored on the channel's isRecording flag rather than in this manager.
     */
    public void setRecording(boolean isRecording) {
        if (null == mPlaybackStatus) {
            return;
        }

        mPlaybackStatus.setRecording(isRecording);
    }

    public boolean isRecording() {
        if (null == mPlaybackStatus) {
            return false;
        }

        return mPlaybackStatus.isRecording();
    }

    /**
     * Unlike the recording and play state, the sound flag lives only in PlaybackStatus.
     */
    public void setOpenSound(boolean isOpenSound) {
        if (null == mPlaybackStatus) {
            return;
        }

        mPlaybackStatus.setOpenSound(isOpenSound);
    }

    public boolean isOpenSound() {
        if (null == mPlaybackStatus) {
            return false;
        }

        return mPlaybackStatus.isOpenSound();
    }

    public RSDefine.RSErrorCode openSound() {

        if (null == rsPlayback) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        // Opening twice is refused, and the flag follows the player's result.
        if (isOpenSound()) {
            Log.e("PlaybackManager", "The sound was opened!");
            return RSDefine.RSErrorCode.rs_fail;
        }
        RSDefine.RSErrorCode rsErrorCode;

        rsErrorCode = rsPlayback.openSound();

        setOpenSound(RSDefine.RSErrorCode.rs_success == rsErrorCode);
        return rsErrorCode;
    }

    public RSDefine.RSErrorCode closeSound() {
        // Mirrors stopRecord: the flag is reset on every path, and rs_fail comes back when sound
        // was not open or no player exists.
        if (!isOpenSound()) {
            Log.e("PlaybackManager", "Sound no open!");
            setOpenSound(false);
            return RSDefine.RSErrorCode.rs_fail;
        }

        RSDefine.RSErrorCode rsErrorCode;

        setOpenSound(false);
        if (null == rsPlayback) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        rsErrorCode = rsPlayback.closeSound();
        return rsErrorCode;
    }

    /**
     * Toggles main to sub, and anything else, including null, to main; it stores the new type,
     * then runs a fresh day search. The player switches stream only if that search finds segments.
     * The new type stays in the status even when the search finds nothing, and the listener
     * receives the callback's list directly.
     */
    public void changeStreamType() {
        RSDefine.StreamType streamType = RSDefine.StreamType.MainStream;
        streamType = RSDefine.StreamType.MainStream == getStreamType() ? RSDefine.StreamType.SubStream : RSDefine.StreamType.MainStream;
        setStreamType(streamType);
        searchRecordByDay(new SearchRecordManager.DaySrearchCallback() {
            @Override
            public void daySearchOver(List<VideoHourOfDayInfo> mVideoHourOfDayInfoList) {
                RSDefine.RSErrorCode rsErrorCode = RSDefine.RSErrorCode.rs_fail;
                if (null != mVideoHourOfDayInfoList && mVideoHourOfDayInfoList.size() > 0) {
                    try {
                        // This call needs a player created by an earlier startPlay.
                        rsErrorCode = rsPlayback.changeStreamType(getStreamType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                setVideoHourOfDayInfoList(mVideoHourOfDayInfoList);
                if (null != playResultCallback) {
                    playResultCallback.result(rsErrorCode, mVideoHourOfDayInfoList);
                }
            }
        });
    }

    /**
     * 拖动时间轴
     *
     * @param time
     */
    public RSDefine.RSErrorCode dragSeekByTime(String time) {
        // Example: with the last segment ending at 18:30:00, a drag to 18:35:00 on the same day
        // stops the side tasks and returns rs_fail, while the stream stays open.
        if (TextUtils.isEmpty(time)) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        List<VideoHourOfDayInfo> videoHourOfDayInfoList = getVideoHourOfDayInfoList();
        VideoHourOfDayInfo videoHourOfDayInfo = null;
        if (null != videoHourOfDayInfoList && videoHourOfDayInfoList.size() > 0) {
            videoHourOfDayInfo = videoHourOfDayInfoList.get(videoHourOfDayInfoList.size() - 1);
        }

        if (null == videoHourOfDayInfo) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        long endTimeInMillisecond = videoHourOfDayInfo.getEndTimeInMillisecond();

        long lDragTime = TimeUtil.string2Millis(time, simpleDateFormat);
        if (lDragTime > endTimeInMillisecond) {
            stopPlayBackByDragTime();
            return RSDefine.RSErrorCode.rs_fail;
        }

        // Seeking needs a started session.
        if (isPlaySuccessed() && null != rsPlayback) {
            // 拖动前停止更新播放时间
            stopPlayTimeTimer();
            // The time timer is not restarted here; time updates resume only when the caller calls
            // startPlayTimeTimer again.
            return rsPlayback.dragSeekByTime(time);
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public void setPlayResultCallback(PlayResultCallback playResultCallback) {
        this.playResultCallback = playResultCallback;
    }

    /**
     * A null-tolerant view over a FacePlaybackInfo. Play and record flags live on its RSChannel,
     * and current time, stream type and segment list on the info and its day search result. Only
     * the play mode and sound flag are held in this object.
     */
    static
    class PlaybackStatus {
        /**
         * Starts as an empty string and then holds the last mode the player accepted.
         */
        ObservableField<String> obserCurrPlayModel = new ObservableField<>();
        private FacePlaybackInfo playbackInfo;
        private boolean isOpenSound;

        public PlaybackStatus(FacePlaybackInfo playbackInfo) {
            this.obserCurrPlayModel.set("");
            this.playbackInfo = playbackInfo;
        }

        public FacePlaybackInfo getPlaybackInfo() {
            return playbackInfo;
        }

        public boolean isPlaySuccessed() {
            if (null == playbackInfo) {
                return false;
            }

            if (null == playbackInfo.getmChannel()) {
                return false;
            }

            return playbackInfo.getmChannel().isPlaybackPlaying.get();
        }

        public void setPlaySuccessed(boolean isPlaySuccessed) {
            if (null == playbackInfo) {
                return;
            }

            if (null == playbackInfo.getmChannel()) {
                return;
            }

            playbackInfo.getmChannel().isPlaybackPlaying.set(isPlaySuccessed);
        }

        public RSChannel getRSChannel() {
            return null == playbackInfo ? null : playbackInfo.getmChannel();
        }

        public void setPlayModel(String playModel) {
            this.obserCurrPlayModel.set(playModel);
        }

        public void setPlaybackInfo(FacePlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }

        public String getmBeginTime() {
            return null == playbackInfo ? "" : playbackInfo.getmBeginTime();
        }

        /**
         * The time startPlay plays from, kept current by the time polling.
         */
        public String getCurrTime() {
            return null == playbackInfo ? "" : playbackInfo.getmCurrentTime();
        }

        public String getmEndTime() {
            return null == playbackInfo ? "" : playbackInfo.getmEndTime();
        }

        public RSDefine.StreamType getStreamType() {
            return null == playbackInfo ? null : playbackInfo.getmStreamType();
        }

        /**
         * 0 when no info exists.
         */
        public int getRecordType() {
            return null == playbackInfo ? 0 : playbackInfo.getRecordType();
        }

        public void setStreamType(RSDefine.StreamType streamType) {
            if (null == playbackInfo) {
                return;
            }

            playbackInfo.setmStreamType(streamType);
        }

        public void addVideoHourOfDayInfo(VideoHourOfDayInfo videoHourOfDayInfo) {
            if (null == playbackInfo) {
                return;
            }

            if (null == playbackInfo.getmDaySearchResult()) {
                return;
            }

            if (null == playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList()) {
                return;
            }

            playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().add(videoHourOfDayInfo);
        }

        public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
            if (null == playbackInfo) {
                return null;
            }

            if (null == playbackInfo.getmDaySearchResult()) {
                return null;
            }

            return playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList();
        }

        public void setDaySearchOver(boolean isSearchOvered) {
            if (null == playbackInfo) {
                return;
            }

            if (null == playbackInfo.getmDaySearchResult()) {
                return;
            }

            playbackInfo.getmDaySearchResult().setmSearchOvered(isSearchOvered);
        }

        /**
         * Reports the search as over when there is no info or day result to track it.
         */
        public boolean isDaySearchOver() {
            if (null == playbackInfo) {
                return true;
            }

            if (null == playbackInfo.getmDaySearchResult()) {
                return true;
            }

            return playbackInfo.getmDaySearchResult().ismSearchOvered();
        }

        public void setCurrentTime(String currentTime) {
            if (null == playbackInfo) {
                return;
            }

            playbackInfo.setmCurrentTime(currentTime);
        }

        public void setRecording(boolean isRecording) {
            if (null == playbackInfo) {
                return;
            }

            if (null == playbackInfo.getmChannel()) {
                return;
            }

            playbackInfo.getmChannel().isRecording.set(isRecording);
        }

        public boolean isRecording() {
            if (null == playbackInfo) {
                return false;
            }

            if (null == playbackInfo.getmChannel()) {
                return false;
            }

            return playbackInfo.getmChannel().isRecording.get();
        }

        public void setOpenSound(boolean isOpenSound) {
            this.isOpenSound = isOpenSound;
        }

        public boolean isOpenSound() {
            return isOpenSound;
        }

        /**
         * Refills the existing list in place instead of replacing it, so any holder of that list
         * sees the new segments. With no list present, the update is dropped.
         */
        public void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
            if (null == getVideoHourOfDayInfoList()) {
                return;
            }
            getVideoHourOfDayInfoList().clear();
            getVideoHourOfDayInfoList().addAll(videoHourOfDayInfoList);
        }
    }

    /**
     * Receives the player's time string on the Timer's background thread every 500 ms.
     */
    public interface GetCurrentTimeCallback {
        void currentTime(String time);
    }

    /**
     * frameArrieved fires on each network frame status, and startOpenStream on open stream
     * success. openStreamError gets the raw text of unlisted statuses, result follows each day
     * search, and playbackEnd fires when the polled time passes the last segment.
     */
    public interface PlayResultCallback {
        void frameArrieved();

        void openStreamError(String errorCode);

        void result(RSDefine.RSErrorCode rsErrorCode, List<VideoHourOfDayInfo> moVideoHourOfDayInfoList);

        void startOpenStream();

        void playbackEnd();
    }
}
