/*
 * Drives the local playback screen. startPlay opens the file through the pane's view model, works
 * out the bar's zero point and length from the file's time span, and starts a main-thread task
 * that moves the bar once a second. Speed, pause, single frame, sound and capture go through the
 * pane's view model, while mPlayMode and mSpeedLevel remember the mode last asked for. Dragging
 * the bar stops progress updates, may show thumbnails for the dragged time, and seeks on release.
 * All timers share one Handler, so stopPlay clears both the progress loop and the hide timer.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSThumbnails;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.sdkwrapper.callback.ThumbnailsCallback;
import com.facebook.device.yearclass.YearClass;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state of RecordPlayActivity: plays the file given by "filePath" through the pane's
 * RecordPlayVideoViewViewModel, moves the seek bar once a second (progress in seconds from the
 * file's begin time), seeks where the bar is dropped, and changes speed, sound and captures.
 */
public class RecordPlayViewModel extends BaseObservable implements ThumbnailsCallback {

    /**
     * Progress refresh period, in milliseconds.
     */
    private static final long PROGRESS_PERIOD = 1000;
    /**
     * Delay before the play controls hide, in milliseconds.
     */
    private static final long LAYOUT_HIDE_DELAY = 5000;

    @Inject
    Context mContext;
    @Inject
    SnapShotUtil mSnapShotUtil;

    public final RecordPlayVideoViewViewModel videoViewModel;
    private final String filePath;

    public final ObservableBoolean isPort = new ObservableBoolean(true);
    public final ObservableBoolean isPause = new ObservableBoolean(false);
    public final ObservableBoolean isOpenSound = new ObservableBoolean(false);
    public final ObservableBoolean isShowPlayLayout = new ObservableBoolean(true);
    public final ObservableInt progress = new ObservableInt(0);
    public final ObservableInt progressMax = new ObservableInt(0);
    public final ObservableField<String> currentDate = new ObservableField<>("");
    public final ObservableField<Bitmap> thumbnail = new ObservableField<>();

    /**
     * The handler is bound to the main looper, so the progress task, the hide task and the posted
     * thumbnail update all run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RSThumbnails rsThumbnails = new RSThumbnails();
    /**
     * Milliseconds of the file's first moment; the bar's seconds are counted from it.
     */
    private long mBeginTime = 0;
    /** 0 is normal speed; n > 0 is 2^n times faster, n < 0 is 2^-n times slower. */
    private int mSpeedLevel = 0;
    /**
     * The last mode asked for: "stop", "normal", "pause", "single frame" or a speed string.
     * playOrPause and isSpeedMode read it.
     */
    private String mPlayMode = "stop";
    /**
     * While this is true, refreshProgress leaves the bar alone, so it does not move under the
     * user's finger.
     */
    private boolean isDragging = false;
    /**
     * True only while an SDK thumbnail session is open; stopThumbnails closes it only then.
     */
    private boolean isThumbnailing = false;
    /**
     * Passed to SnapShotUtil as the final position of a capture.
     */
    private int mBottomBarTop;
    private int mPhoneYear;

    /**
     * The task reschedules itself after each run, so it repeats until it is removed. startPlay
     * removes it before posting, so only one copy runs.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            refreshProgress();
            mHandler.postDelayed(this, PROGRESS_PERIOD);
        }
    };

    private final Runnable mHideLayoutTask = new Runnable() {
        @Override
        public void run() {
            isShowPlayLayout.set(false);
        }
    };

    /**
     * Context and SnapShotUtil are field-injected, and field injection happens after construction,
     * so they cannot be used in the constructor.
     */
    @Inject
    public RecordPlayViewModel(RecordPlayVideoViewViewModel videoViewModel, String filePath) {
        this.videoViewModel = videoViewModel;
        this.filePath = filePath;
    }

    public void setBottomBarTop(int top) {
        mBottomBarTop = top;
    }

    /**
     * Phones older than the 2012 class get no thumbnail while the seek bar is dragged.
     */
    public void setPhoneYear(int year) {
        mPhoneYear = year;
    }

    /**
     * The span of the file comes from the SDK as "begin - end"; with only a begin the bar has no
     * length and playback runs to the end of the file.
     */
    public void startPlay() {
        // A failed start shows a toast and leaves the bar, the mode and the timers as they were.
        if (videoViewModel.startPlay(filePath) != RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
            return;
        }
        // The session's current time is the fallback zero point when the SDK gives no usable span.
        mBeginTime = videoViewModel.getCurrentTimeMillisecond();
        String fileTime = videoViewModel.getFileTime(filePath);
        if (!TextUtils.isEmpty(fileTime)) {
            // A span "B - E" sets mBeginTime to B and progressMax to the whole seconds between
            // them; for example, ends 90 500 ms apart give 90.
            String[] span = fileTime.split(" - ");
            long begin = TimeUtils.string2Millis(span[0].trim());
            // Only a positive parsed begin replaces the fallback.
            if (begin > 0) {
                mBeginTime = begin;
            }
            if (span.length > 1) {
                long end = TimeUtils.string2Millis(span[1].trim());
                // An end that is not after the begin leaves progressMax unchanged; while
                // progressMax is 0, refreshProgress has no end to stop at.
                if (end > mBeginTime) {
                    progressMax.set((int) ((end - mBeginTime) / 1000));
                }
            }
        }
        // Every new start is at normal speed and not paused. Sound is reopened if the user had it
        // on, because the pane's stopPlay closed it.
        mSpeedLevel = 0;
        mPlayMode = "normal";
        isPause.set(false);
        // The sound is reopened here because startPlay has just created a new session in the pane.
        if (isOpenSound.get()) {
            videoViewModel.openSound();
        }
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    /**
     * Called when the screen is hidden: a playing file is paused.
     */
    public void pausePlay() {
        if (videoViewModel.isPlaying.get() && !isPause.get()) {
            setPlayMode("pause");
        }
    }

    public void stopPlay() {
        // A null token clears every pending task on the handler, both the progress loop and the
        // hide timer.
        mHandler.removeCallbacksAndMessages(null);
        stopThumbnails();
        videoViewModel.stopPlay();
        // isPlaying is cleared by the pane's stopPlay, so later setPlayMode calls return without
        // effect until the next start.
        mPlayMode = "stop";
        isPause.set(false);
    }

    /**
     * At the end of the file the session is stopped, which shows the pane's start button.
     */
    private void refreshProgress() {
        // The refresh is skipped while stopped and while the bar is being dragged.
        if (!videoViewModel.isPlaying.get() || isDragging) {
            return;
        }
        long now = videoViewModel.getCurrentTimeMillisecond();
        // A time of 0 or less means there is no current time; the pane returns 0 when idle.
        if (now <= 0) {
            return;
        }
        // Whole seconds since the begin, clamped at 0; for example, 12 750 ms after the begin
        // gives 12.
        int seconds = (int) Math.max(0, (now - mBeginTime) / 1000);
        // With a known length, reaching it pins the bar at the end and stops the session. With
        // progressMax at 0 there is no end check.
        if (progressMax.get() > 0 && seconds >= progressMax.get()) {
            progress.set(progressMax.get());
            stopPlay();
            return;
        }
        progress.set(seconds);
        currentDate.set(TimeUtils.millis2String(now));
    }

    public String getCurrentTime() {
        return videoViewModel.getCurrentTime();
    }

    public void dragSeekByTime(String time) {
        // Null or empty times are not sent to the SDK.
        if (TextUtils.isEmpty(time)) {
            return;
        }
        videoViewModel.dragSeekByTime(time);
    }

    public void pauseRender() {
        videoViewModel.pauseRender();
    }

    public void resumeRender() {
        videoViewModel.resumeRender();
    }

    public void showPlayLayout() {
        isShowPlayLayout.set(true);
        startLayoutTimer();
    }

    /**
     * The play controls hide 5 s after the last touch on them.
     */
    public void startLayoutTimer() {
        // Clearing first means each call restarts the full delay instead of queuing a second hide.
        stopLayoutTimer();
        mHandler.postDelayed(mHideLayoutTask, LAYOUT_HIDE_DELAY);
    }

    public void stopLayoutTimer() {
        mHandler.removeCallbacks(mHideLayoutTask);
    }

    private void setPlayMode(String mode) {
        // Ignored when nothing plays, so the mode and isPause stay as they were.
        if (!videoViewModel.isPlaying.get()) {
            return;
        }
        mPlayMode = mode;
        // mPlayMode and isPause follow the requested mode; the returned code is not read.
        videoViewModel.setPlayMode(mode);
        // Single frame counts as paused, so the play button offers to resume.
        isPause.set(mode.equals("pause") || mode.equals("single frame"));
    }

    /**
     * Level 2 gives "4 times faster", and level -3 gives "8 times slower".
     */
    private void setSpeedLevel(int level) {
        mSpeedLevel = level;
        if (level == 0) {
            setPlayMode("normal");
        } else if (level > 0) {
            setPlayMode((1 << level) + " times faster");
        } else {
            setPlayMode((1 << -level) + " times slower");
        }
    }

    public void singleFramePlay() {
        // Single frame resets the speed level, so the next fast or slow press starts again from
        // ±1.
        mSpeedLevel = 0;
        setPlayMode("single frame");
    }

    /**
     * From normal, pause or a slow speed it goes to 2x, then doubles up to 16x.
     */
    public void fastPlay() {
        // pausePlay can leave mSpeedLevel above 0 with the mode set to "pause", and isSpeedMode
        // restarts that case at 1. Otherwise, at level 2 (4x) a press gives 3 (8x), and at level 4
        // it stays at 4.
        setSpeedLevel(mSpeedLevel <= 0 || !isSpeedMode() ? 1 : Math.min(mSpeedLevel + 1, 4));
    }

    /**
     * From normal, pause or a fast speed it goes to 1/2, then halves down to 1/16.
     */
    public void slowPlay() {
        // This mirrors fastPlay: at level -1 a press gives -2 (1/4), at -4 it stays at -4, and a
        // non-speed mode restarts at -1.
        setSpeedLevel(mSpeedLevel >= 0 || !isSpeedMode() ? -1 : Math.max(mSpeedLevel - 1, -4));
    }

    private boolean isSpeedMode() {
        return mPlayMode.endsWith("faster") || mPlayMode.endsWith("slower");
    }

    /**
     * Any mode other than normal returns to normal; normal pauses. A stopped file starts again.
     */
    public void playOrPause() {
        // When nothing is playing, for example after refreshProgress stopped at the end of the
        // file, the button opens the file again.
        if (!videoViewModel.isPlaying.get()) {
            startPlay();
            return;
        }
        // Reset so that later fast or slow presses start from ±1.
        mSpeedLevel = 0;
        setPlayMode(mPlayMode.equals("normal") ? "pause" : "normal");
    }

    /**
     * The picture goes where Files lists snapshots, named with the recording's prefix.
     */
    public void capture() {
        String name = new File(filePath).getName();
        // Everything in the file name up to and including the last AppUtil.fileSeparator becomes
        // the prefix; a name without one gives an empty prefix.
        int end = name.lastIndexOf(AppUtil.fileSeparator);
        String prefix = end < 0 ? "" : name.substring(0, end + AppUtil.fileSeparator.length());
        String path = videoViewModel.capture(AppUtil.getMediaFilePath(prefix, "IMAGE"));
        // Null means no session is open or the capture failed.
        if (path == null) {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
            return;
        }
        View view = videoViewModel.getVideoView();
        // The pane's position in the window and its size are given to SnapShotUtil as the source
        // of the snapshot.
        int[] sourcePosition = new int[2];
        view.getLocationInWindow(sourcePosition);
        mSnapShotUtil.setFilePath(path)
                .setSourceWidth(view.getWidth())
                .setSourceHeight(view.getHeight())
                .setFinalPostion(mBottomBarTop)
                .setSourcePosition(sourcePosition)
                .saveSnapShot();
    }

    public void soundOpenOrClose() {
        // Closing ignores the SDK result and clears the flag; opening sets the flag only on
        // success.
        if (isOpenSound.get()) {
            videoViewModel.closeSound();
            isOpenSound.set(false);
        } else if (videoViewModel.openSound()) {
            isOpenSound.set(true);
        }
    }

    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Changes made by code, such as the refresh's progress.set, are ignored; only user drags
        // update the date text and the thumbnail time.
        if (!fromUser) {
            return;
        }
        // value is in seconds from the begin, so 45 gives mBeginTime plus 45 000 ms; 1000L keeps
        // the product in long.
        long time = mBeginTime + value * 1000L;
        currentDate.set(TimeUtils.millis2String(time));
        if (isThumbnailing) {
            rsThumbnails.inputLocalPlaybackTime(time);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        isDragging = true;
        // Thumbnails start only on phones of the 2012 class or newer, and only while a session is
        // open. isThumbnailing records whether the SDK session actually opened.
        if (mPhoneYear >= YearClass.CLASS_2012 && videoViewModel.isPlaying.get()) {
            isThumbnailing = rsThumbnails.startLocalPlayBackThumbnails(filePath, this) == RSDefine.RSErrorCode.rs_success;
        }
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        isDragging = false;
        stopThumbnails();
        progress.set(seekBar.getProgress());
        // The seek time is the begin plus the dropped second, formatted as text by
        // TimeUtils.millis2String.
        dragSeekByTime(TimeUtils.millis2String(mBeginTime + seekBar.getProgress() * 1000L));
    }

    private void stopThumbnails() {
        if (isThumbnailing) {
            rsThumbnails.stopLocalPlaybackThumbnails();
            isThumbnailing = false;
        }
        // Clearing the bitmap hides the preview through the "thumbnail" binding adapter below.
        thumbnail.set(null);
    }

    /**
     * SDK callback with the picture made for the dragged time.
     */
    @Override
    public void thumbnailsCallback(String result) {
        // The result is JSON whose "file name" entry is the image path. The bitmap is decoded
        // here, and only the field update is posted to the main handler.
        if (result == null) {
            return;
        }
        try {
            final Bitmap bitmap = BitmapFactory.decodeFile(new JSONObject(result).getString("file name"));
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A picture that arrives after the drag ended is dropped, so it cannot
                    // reappear after stopThumbnails cleared it.
                    if (isDragging) {
                        thumbnail.set(bitmap);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("thumbnail")
    public static void setImageViewThumbnail(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
    }
}
