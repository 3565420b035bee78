/*
 * Keeps the state of a multi-pane playback screen and routes user actions to the panes. Panes are
 * registered in order by addVideoViewModel. playChannel chooses a pane, and startChannel builds
 * its RemotePlaybackInfo from the chosen day's bounds and the current record type. Changing the
 * day or the record type restarts every pane that holds a channel. Tool bar actions go to the
 * selected pane, or to RSSyncPlayback when sync play is on, and refreshToolStatus then copies the
 * selected pane's state back into the tool flags. The constructor calls setDay before any pane can
 * start, so the day strings are always set.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSSyncPlayback;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSKeys;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * State of the remote playback page: the panes (one RemotePlaybackVideoViewViewModel each), the
 * selected pane, the chosen day and record type, and the tool bar. The tool bar acts on the
 * selected pane, or on every pane through RSSyncPlayback when sync play is on.
 */
public class RemotePlayBackViewModel extends BaseObservable implements RecordTypeItemInterface {

    /**
     * Holds the chosen day as yyyy-MM-dd. calendarDateOfMonth holds it as yyyy-MM. setDay writes
     * both from the same millisecond value, so they always agree.
     */
    public final ObservableField<String> calendarDate = new ObservableField<>("");
    public final ObservableField<String> calendarDateOfMonth = new ObservableField<>("");
    public final ObservableBoolean showDevListObservable = new ObservableBoolean(false);
    public final ObservableBoolean showCalendarObservable = new ObservableBoolean(false);
    public final ObservableBoolean showRecordTypeObservable = new ObservableBoolean(false);
    /**
     * Is true only while none of the three panels is open; updateTimeLine recomputes it.
     */
    public final ObservableBoolean showTimeLineObservable = new ObservableBoolean(true);
    public final ObservableBoolean showBottomToolLayoutObservable = new ObservableBoolean(true);
    /**
     * isCheckRecod, isCheckPause and isShowFishEye mirror the selected pane and are written only
     * by refreshToolStatus. isCheckSound is the user's own toggle.
     */
    public final ObservableBoolean isCheckRecod = new ObservableBoolean(false);
    public final ObservableBoolean isCheckSound = new ObservableBoolean(false);
    public final ObservableBoolean isCheckPause = new ObservableBoolean(false);
    public final ObservableBoolean isSyncPlayObservable = new ObservableBoolean(false);
    public final ObservableBoolean isShowFishEye = new ObservableBoolean(false);
    /**
     * Holds a drawable resource id. refreshToolStatus switches it to the _on variant while any
     * pane holds a channel.
     */
    public final ObservableField<Integer> playSrcObservable = new ObservableField<>(R.drawable.ic_clearall);
    public final AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;

    private final Context mContext;
    private final SnapShotUtil mSnapShotUtil;
    /**
     * A pane's index in this list equals the position addVideoViewModel gave it. playChannel
     * relies on this when it passes getPostion() to setSelected.
     */
    private final List<RemotePlaybackVideoViewViewModel> mVideoViewModels = new ArrayList<>();
    /**
     * Is a valid index whenever the list is non-empty, because setSelected rejects out-of-range
     * values. getSelectedViewModel depends on that.
     */
    private int mSelected = 0;
    /**
     * Is copied into every RemotePlaybackInfo and every month search. Only recordTypeItemClick
     * changes it.
     */
    private int mRecordType = SDKDefine.RecordType.AllRecord;
    /** The chosen day, at midnight. */
    private final Calendar mDay = Calendar.getInstance();
    /**
     * Is handed to SnapShotUtil as the final position. It stays 0 until the layout calls
     * setBottomToolTop.
     */
    private int mBottomToolTop;

    public RemotePlayBackViewModel(Context context) {
        mContext = context;
        mSnapShotUtil = new SnapShotUtil(context);
        // The sync flag is read before any pane can start, so startChannel always passes a loaded
        // value to each pane.
        isSyncPlayObservable.set(SharePreferenceUtil.getBoolean(context, RSKeys.KEY_CONFIG_SYNC_PLAY,
                ProductUtil.appConfig.isDefaultSync()));
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is 0-based, hence the +1, because setDay takes a 1-based month.
        setDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void addVideoViewModel(RemotePlaybackVideoViewViewModel viewModel) {
        // The position is the list size before the add, so the third pane registered gets position
        // 2.
        viewModel.setPostion(mVideoViewModels.size());
        mVideoViewModels.add(viewModel);
        // A new pane is marked selected only if its index equals mSelected. With the initial value
        // 0, the first pane added is selected.
        viewModel.setSelected(mVideoViewModels.size() - 1 == mSelected);
    }

    public List<RemotePlaybackVideoViewViewModel> getVideoViewModels() {
        return mVideoViewModels;
    }

    public RemotePlaybackVideoViewViewModel getSelectedViewModel() {
        // Returns null only when no pane is registered, and callers check for that.
        return mVideoViewModels.isEmpty() ? null : mVideoViewModels.get(mSelected);
    }

    /**
     * The sound follows the selected pane.
     */
    public void setSelected(int position) {
        if (position < 0 || position >= mVideoViewModels.size()) {
            return;
        }
        // The old pane loses its sound and selection before mSelected changes. Doing it after
        // would act on the new pane instead, since getSelectedViewModel reads mSelected.
        getSelectedViewModel().setNeedOpenSound(false);
        getSelectedViewModel().setSelected(false);
        mSelected = position;
        getSelectedViewModel().setSelected(true);
        // The newly selected pane gets sound only if the sound toggle is on, so sound follows the
        // selection.
        getSelectedViewModel().setNeedOpenSound(isCheckSound.get());
        refreshToolStatus();
    }

    public int getSelected() {
        return mSelected;
    }

    public void setBottomToolTop(int top) {
        mBottomToolTop = top;
    }

    /**
     * Sync play is read again from the playback settings; it applies to channels started after.
     */
    public void refreshSyncPlay() {
        isSyncPlayObservable.set(SharePreferenceUtil.getBoolean(mContext, RSKeys.KEY_CONFIG_SYNC_PLAY,
                ProductUtil.appConfig.isDefaultSync()));
    }

    /**
     * month is 1-based.
     */
    public void setDay(int year, int month, int day) {
        // clear() zeroes the time fields, so the day stays at midnight. Without it, the time of
        // day from Calendar.getInstance would remain.
        mDay.clear();
        mDay.set(year, month - 1, day);
        calendarDate.set(format("yyyy-MM-dd", mDay.getTimeInMillis()));
        calendarDateOfMonth.set(format("yyyy-MM", mDay.getTimeInMillis()));
    }

    public Calendar getDay() {
        return mDay;
    }

    public int getRecordType() {
        return mRecordType;
    }

    /**
     * A new formatter is built on each call. Locale.US keeps the digits ASCII whatever the device
     * locale is.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(time);
    }

    /**
     * getDayBegin and getDayEnd bound the whole chosen day and become the search range in
     * startChannel.
     */
    public String getDayBegin() {
        return format("yyyy-MM-dd", mDay.getTimeInMillis()) + " 00:00:00";
    }

    public String getDayEnd() {
        return format("yyyy-MM-dd", mDay.getTimeInMillis()) + " 23:59:59";
    }

    /**
     * Plays the channel on the chosen day, from beginTime (null: the start of the day), in the
     * selected pane when it is empty, else in the first empty pane, else in place of the selected
     * pane's channel; that pane becomes the selected one. A channel already shown in a pane only
     * selects that pane (and moves it to beginTime).
     */
    public void playChannel(RSChannel channel, String beginTime) {
        // Channels are matched by identity (==), so a different RSChannel object for the same
        // channel is not treated as already shown.
        for (RemotePlaybackVideoViewViewModel viewModel : mVideoViewModels) {
            if (viewModel.getRsChannel() == channel) {
                setSelected(viewModel.getPostion());
                if (beginTime != null) {
                    viewModel.playbackChangePlayTime(beginTime);
                }
                return;
            }
        }
        RemotePlaybackVideoViewViewModel target = getSelectedViewModel();
        // target is null only when no pane is registered.
        if (target == null) {
            return;
        }
        // For example, with four panes where the selected pane 1 holds a channel and pane 2 is
        // empty, target becomes pane 2. If every pane is full, target stays the selected pane.
        if (target.getRsChannel() != null) {
            for (RemotePlaybackVideoViewViewModel viewModel : mVideoViewModels) {
                if (viewModel.getRsChannel() == null) {
                    target = viewModel;
                    break;
                }
            }
        }
        // An occupied pane is reached here only when all panes are full; it is emptied before it
        // is reused.
        if (target.getRsChannel() != null) {
            target.clearPlayback();
        }
        // Selecting first matters: startChannel gives sound only to the selected pane, so the
        // target must already be selected.
        setSelected(target.getPostion());
        startChannel(target, channel, beginTime);
    }

    private void startChannel(RemotePlaybackVideoViewViewModel viewModel, RSChannel channel, String beginTime) {
        // Always uses the sub stream and the whole chosen day with the current record type.
        // beginTime, when given, only moves the start time inside that range.
        RemotePlaybackInfo info = new RemotePlaybackInfo(channel, getDayBegin(), getDayEnd(), RSDefine.StreamType.SubStream, mRecordType);
        if (beginTime != null) {
            info.setmCurrentTime(beginTime);
        }
        viewModel.setRsChannel(channel);
        viewModel.setSyncPlay(isSyncPlayObservable.get());
        viewModel.setNeedOpenSound(viewModel == getSelectedViewModel() && isCheckSound.get());
        viewModel.startPlayBack(info, false);
        // Reads calendarDateOfMonth, so the month searched is always the chosen day's month.
        viewModel.searchRecordByMonth(calendarDateOfMonth.get(), info.getmStreamType(), mRecordType);
    }

    /**
     * A new day restarts every pane's channel on that day.
     */
    public void changeDay(int year, int month, int day) {
        // The day is set before restartAll so that startChannel reads the new day bounds.
        setDay(year, month, day);
        showCalendarObservable.set(false);
        updateTimeLine();
        restartAll();
    }

    /**
     * Skips empty panes. Each restarted pane starts from the beginning of the day, because
     * beginTime is null.
     */
    private void restartAll() {
        for (RemotePlaybackVideoViewViewModel viewModel : mVideoViewModels) {
            RSChannel channel = viewModel.getRsChannel();
            if (channel != null) {
                viewModel.clearPlayback();
                startChannel(viewModel, channel, null);
            }
        }
        refreshToolStatus();
    }

    /**
     * Asks the month search of the selected pane again, for the month the calendar shows.
     */
    public void searchMonth(int year, int month) {
        RemotePlaybackVideoViewViewModel viewModel = getSelectedViewModel();
        // A null playback info means the pane was never started, so there is no stream type to
        // search with.
        if (viewModel == null || viewModel.getmRemotePlaybackInfo() == null) {
            return;
        }
        // Produces the same shape as calendarDateOfMonth; for example, month 3 is padded to 03.
        viewModel.searchRecordByMonth(String.format(Locale.US, "%04d-%02d", year, month),
                viewModel.getmRemotePlaybackInfo().getmStreamType(), mRecordType);
    }

    @Override
    public void recordTypeItemClick(int recordType) {
        // The type is stored before restartAll so that the rebuilt playback info carries it.
        mRecordType = recordType;
        showRecordTypeObservable.set(false);
        updateTimeLine();
        restartAll();
    }

    public void refreshToolStatus() {
        RemotePlaybackVideoViewViewModel viewModel = getSelectedViewModel();
        // A pane counts as playing only while it has a playback object. Otherwise all three tool
        // flags fall to false.
        boolean playing = viewModel != null && viewModel.getRsPlayback() != null;
        isCheckPause.set(playing && viewModel.isPause.get());
        isCheckRecod.set(playing && viewModel.getRsChannel() != null && viewModel.getRsChannel().isRecording.get());
        isShowFishEye.set(playing && viewModel.isFishEyeMode.get());
        boolean anyChannel = false;
        // Checks every pane, not only the selected one, so the clear icon stays on while any
        // channel remains.
        for (RemotePlaybackVideoViewViewModel pane : mVideoViewModels) {
            anyChannel |= pane.getRsChannel() != null;
        }
        playSrcObservable.set(anyChannel ? R.drawable.ic_clearall_on : R.drawable.ic_clearall);
    }

    private void updateTimeLine() {
        showTimeLineObservable.set(!showDevListObservable.get() && !showCalendarObservable.get()
                && !showRecordTypeObservable.get());
    }

    /** Only one of the device list, calendar and record type panels is open at a time. */
    public void showDevList() {
        // The toggle is computed before the other panels are closed, so it reflects this panel's
        // own previous state.
        boolean show = !showDevListObservable.get();
        showCalendarObservable.set(false);
        showRecordTypeObservable.set(false);
        showDevListObservable.set(show);
        updateTimeLine();
    }

    public void showCalendarPanel() {
        boolean show = !showCalendarObservable.get();
        showDevListObservable.set(false);
        showRecordTypeObservable.set(false);
        showCalendarObservable.set(show);
        updateTimeLine();
    }

    public void showRecordTypePanel() {
        boolean show = !showRecordTypeObservable.get();
        showDevListObservable.set(false);
        showCalendarObservable.set(false);
        showRecordTypeObservable.set(show);
        updateTimeLine();
    }

    /**
     * Single-frame stepping has no sync counterpart, so in sync mode the button does nothing.
     */
    public void onFrame() {
        if (isSyncPlayObservable.get()) {
            return;
        }
        RemotePlaybackVideoViewViewModel viewModel = getSelectedViewModel();
        if (viewModel != null) {
            viewModel.singleFrame();
        }
    }

    /**
     * In sync mode, the speed change goes to RSSyncPlayback so that all panes change together.
     */
    public void onSlow() {
        if (isSyncPlayObservable.get()) {
            RSSyncPlayback.getInstance().onSyncSlow();
            return;
        }
        RemotePlaybackVideoViewViewModel viewModel = getSelectedViewModel();
        if (viewModel != null) {
            viewModel.slow();
        }
    }

    public void onFast() {
        if (isSyncPlayObservable.get()) {
            RSSyncPlayback.getInstance().onSyncFast();
            return;
        }
        RemotePlaybackVideoViewViewModel viewModel = getSelectedViewModel();
        if (viewModel != null) {
            viewModel.fast();
        }
    }

    /**
     * A pane whose playback was stopped starts again.
     */
    public void onPlayOrPause() {
        RemotePlaybackVideoViewViewModel viewModel = getSelectedViewModel();
        if (viewModel == null || viewModel.getRsChannel() == null) {
            return;
        }
        // A pane that has a channel but no playback object was stopped, so it is started again
        // rather than toggled.
        if (viewModel.getRsPlayback() == null) {
            viewModel.onClickStart();
        } else if (isSyncPlayObservable.get()) {
            RSSyncPlayback.getInstance().onSyncPlayOrPause();
        } else {
            viewModel.playOrPause();
        }
        refreshToolStatus();
    }

    /**
     * Stops every pane and empties it.
     */
    public void onClear() {
        for (RemotePlaybackVideoViewViewModel viewModel : mVideoViewModels) {
            if (viewModel.getRsChannel() != null) {
                viewModel.clearPlayback();
            }
        }
        // The sync controller is stopped only after every pane has been cleared.
        if (isSyncPlayObservable.get()) {
            RSSyncPlayback.getInstance().stopSyncPlay();
        }
        // Moves selection and sound back to the first pane. If there are no panes, setSelected
        // returns at once.
        setSelected(0);
        refreshToolStatus();
    }

    /**
     * Stops the panes but keeps their channels, as when the page is left.
     */
    public void pauseAll() {
        for (RemotePlaybackVideoViewViewModel viewModel : mVideoViewModels) {
            if (viewModel.getRsPlayback() != null) {
                viewModel.pausePlayback();
                viewModel.showSleepStatus();
            }
        }
    }

    public void onSnapshot() {
        RemotePlaybackVideoViewViewModel viewModel = getSelectedViewModel();
        if (viewModel == null || viewModel.getRsPlayback() == null) {
            return;
        }
        // A null path means the capture failed; a toast reports it and nothing is saved.
        String path = viewModel.playBackCapture();
        if (path == null) {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
            return;
        }
        View view = viewModel.getVideoView();
        int[] sourcePosition = new int[2];
        // The pane's window position and size, together with mBottomToolTop, are passed to
        // SnapShotUtil along with the captured file.
        view.getLocationInWindow(sourcePosition);
        mSnapShotUtil.setFilePath(path)
                .setSourceWidth(view.getWidth())
                .setSourceHeight(view.getHeight())
                .setFinalPostion(mBottomToolTop)
                .setSourcePosition(sourcePosition)
                .saveSnapShot();
    }

    public void onRecord() {
        RemotePlaybackVideoViewViewModel viewModel = getSelectedViewModel();
        if (viewModel == null || viewModel.getRsPlayback() == null) {
            return;
        }
        // Assumes a pane that has a playback object also has a channel. The record state is read
        // from the channel's own flag.
        if (viewModel.getRsChannel().isRecording.get()) {
            viewModel.playbackStopRecord();
        } else {
            viewModel.playbackStartRecord();
        }
        refreshToolStatus();
    }

    public void onSound() {
        // Only the selected pane's sound changes now. Other panes pick up the toggle when
        // setSelected or startChannel run for them.
        isCheckSound.set(!isCheckSound.get());
        RemotePlaybackVideoViewViewModel viewModel = getSelectedViewModel();
        if (viewModel != null) {
            viewModel.setNeedOpenSound(isCheckSound.get());
        }
    }
}
