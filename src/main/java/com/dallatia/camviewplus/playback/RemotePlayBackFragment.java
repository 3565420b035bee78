/*
 * Drives a four-pane remote playback screen and keeps its widgets in step with the pane selected
 * in RemotePlayBackViewModel. onCreateView builds the panes, device list, record type list and
 * calendar, registers with EventBus and then plays the channels from the arguments. Every change
 * of pane, day or record type ends in resetTimebar, so the bar shows the selected pane's records.
 * While the page is resumed, a one-second handler task moves the bar's cursor to the play time,
 * except during a drag. Pane events arrive through onPlaybackEvent, and the thumbnail page returns
 * a time that restarts the selected pane.
 */
package com.dallatia.camviewplus.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecordTypeAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.backhandle.IfragmentCallBack;
import com.dallatia.camviewplus.customwidget.calview.CalendarLayout;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragBinding;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.live.DeviceChannelItemInterface;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity;
import com.dallatia.camviewplus.utils.DeviceSetupHelper;
import com.dallatia.camviewplus.utils.LocalConfigUtil;
import com.dallatia.camviewplus.utils.RSKeys;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The remote playback page: four panes, the device list to pick channels, the calendar (days with
 * records marked by the month search), the record type list, the time bar of the selected pane
 * (its day search) and the play tools. Opened with a bundle (alarm or live), it plays the bundle's
 * channels, for an alarm from the alarm's time.
 */
public class RemotePlayBackFragment extends BaseFragment implements DeviceChannelItemInterface,
        ScalableTimebarView.OnBarMoveListener, CalendarLayout.OnDayClickListener {

    private static final String TAG = "RemotePlayBackFragment";
    /**
     * Sets the grid as PANE_COUNT / 2 rows of 2 columns (4 gives 2 x 2). It also caps how many
     * channels the arguments or a device check box can start.
     */
    private static final int PANE_COUNT = 4;
    /**
     * Matched in onActivityResult, so results for other requests are ignored.
     */
    private static final int REQUEST_THUMBNAIL = 1;
    /**
     * Milliseconds between cursor refreshes.
     */
    private static final long TIME_REFRESH_PERIOD = 1000;

    LinearLayout playbackBottomToolBar;
    FrameLayout titleSubFrame;
    ImageView titleSubNextImg;
    ImageView titleMenuImg;
    ImageView titleNextImg;
    TextView titleBarTv;
    FrameLayout switchViewLayout;
    TextView tv_show_time;
    FrameLayout mThumbnail;
    FrameLayout mRemotePlayVideoViewLayout;
    LinearLayout mProgressBar;
    ScalableTimebarView mScalableTimebarView;
    RelativeLayout mLayoutContainer;

    private RemoteplaybackFragBinding mBindingView;
    private RemotePlayBackViewModel mViewModel;
    private Unbinder mUnbinder;
    private IfragmentCallBack ifragmentCallBack;
    private RemotePlaybackDeviceExpandAdapter mDeviceAdapter;
    private ExpandableListView mDeviceListView;
    private RecordTypeAdapter mRecordTypeAdapter;
    /**
     * Index i is pane i, in the same order as the view models added to mViewModel; onDestroyView
     * clears it.
     */
    private final List<RemotePlaybackVideoView> mVideoViews = new ArrayList<>();
    private final Handler mHandler = new Handler();
    /**
     * Set true by onBarMove and false by OnBarMoveFinish; while it is true, refreshCurrentTime
     * leaves the cursor where the user drags it.
     */
    private boolean isBarMoving = false;
    /**
     * X of the last touch down; it stays -1 until setTouchDown is called, and setTouchUp uses it
     * to tell a tap from a swipe.
     */
    private float mRawX = -1;

    /**
     * Reposts itself every period; onResume starts it and onPause stops it, so it runs only while
     * the page is resumed.
     */
    private final Runnable mTimeRefreshTask = new Runnable() {
        @Override
        public void run() {
            refreshCurrentTime();
            mHandler.postDelayed(this, TIME_REFRESH_PERIOD);
        }
    };

    public static RemotePlayBackFragment newInstance() {
        return new RemotePlayBackFragment();
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing IfragmentCallBack gets the menu callback; otherwise a tap on
        // the menu does nothing.
        if (context instanceof IfragmentCallBack) {
            ifragmentCallBack = (IfragmentCallBack) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ifragmentCallBack = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.remoteplayback_frag, container, false);
        View root = mBindingView.getRoot();
        mUnbinder = ButterKnife.bind(this, root);
        // The view model must exist before the init calls, because initVideoViews hands each
        // pane's view model to it.
        mViewModel = new RemotePlayBackViewModel(getActivity());
        mBindingView.setPlaybackmodel(mViewModel);

        initToolbar();
        initVideoViews();
        initDeviceList();
        initRecordTypeList();
        mBindingView.mycalendar.setDayClickListener(this);
        // A month change starts a month search; its result comes back as event type 1, which marks
        // that month's days on the calendar.
        mBindingView.mycalendar.setMonthChangeListener(new CalendarLayout.OnMonthChangeListener() {
            @Override
            public void onMonthChanged(int year, int month) {
                mViewModel.searchMonth(year, month);
            }
        });
        Calendar day = mViewModel.getDay();
        // Calendar.MONTH counts from 0, so adding 1 gives the calendar a month from 1 to 12; for
        // example March is 2 and is passed as 3.
        mBindingView.mycalendar.setSelectedDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        mScalableTimebarView.setOnBarMoveListener(this);
        resetTimebar();
        // Posting waits until layout, so getY returns the laid-out position; the null check covers
        // a view already unbound when the post runs.
        playbackBottomToolBar.post(new Runnable() {
            @Override
            public void run() {
                if (playbackBottomToolBar != null) {
                    mViewModel.setBottomToolTop((int) playbackBottomToolBar.getY());
                }
            }
        });

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs last, so the panes, calendar and time bar already exist when the bundle's channels
        // start.
        playArguments();
        return root;
    }

    private void initToolbar() {
        titleBarTv.setText(R.string.playback_search_title);
        titleMenuImg.setImageResource(R.drawable.ic_menu);
        titleNextImg.setImageResource(R.drawable.ic_thumbnails);
        titleSubNextImg.setImageResource(R.drawable.ic_navsetting);
    }

    /**
     * Two rows of two panes; a tap on a pane selects it.
     */
    private void initVideoViews() {
        LinearLayout grid = new LinearLayout(getActivity());
        grid.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < PANE_COUNT / 2; row++) {
            LinearLayout line = new LinearLayout(getActivity());
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < 2; column++) {
                final RemotePlaybackVideoView videoView = new RemotePlaybackVideoView(getActivity());
                // Taken before the add, so the top row gets positions 0 and 1 and the bottom row 2
                // and 3.
                final int position = mVideoViews.size();
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPane(position);
                    }
                });
                mVideoViews.add(videoView);
                mViewModel.addVideoViewModel(videoView.getVideoViewModel());
                // Zero width with weight 1 splits each row equally between its two panes.
                line.addView(videoView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            grid.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        // Full width; the height follows the stored aspect-ratio setting, as in local playback.
        int height = LocalConfigUtil.getAspectRatio(SharePreferenceUtil.getInt(getActivity(), "configVideoAspectRatio",
                ProductUtil.appConfig.getDefaultVideoSize()), ScreenUtils.getScreenWidth());
        mRemotePlayVideoViewLayout.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Pane 0 starts selected, which also draws the time bar for it.
        selectPane(0);
    }

    /**
     * Marks the pane in the view model, highlights only that pane, then redraws the time bar from
     * that pane's day search.
     */
    private void selectPane(int position) {
        mViewModel.setSelected(position);
        for (int i = 0; i < mVideoViews.size(); i++) {
            mVideoViews.get(i).setSelected(i == position);
        }
        resetTimebar();
    }

    /**
     * The device panel holds one list of devices, each expanding to its channels.
     */
    private void initDeviceList() {
        // The adapter starts with the repository's current list; onResume replaces it, so devices
        // changed while the page was away appear.
        mDeviceAdapter = new RemotePlaybackDeviceExpandAdapter(getActivity(), DeviceRepostiory.INSTANCE.getList(), this);
        mDeviceListView = new ExpandableListView(getActivity());
        // A null indicator hides the default expand arrow.
        mDeviceListView.setGroupIndicator(null);
        ((ViewGroup) mBindingView.rlRemoteDevChannelLayout.getRoot()).addView(mDeviceListView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDeviceListView.setAdapter(mDeviceAdapter);
    }

    private void initRecordTypeList() {
        List<RecordTypeAdapter.RecordTypeItemInfo> types = new ArrayList<>();
        types.add(new RecordTypeAdapter.RecordTypeItemInfo(SDKDefine.RecordType.AllRecord, getString(R.string.PLAYBACK_TOOLBAR_RECORD_ALL)));
        types.add(new RecordTypeAdapter.RecordTypeItemInfo(SDKDefine.RecordType.NormalRecord, getString(R.string.PLAYBACK_TOOLBAR_RECORD_NORMAL)));
        types.add(new RecordTypeAdapter.RecordTypeItemInfo(SDKDefine.RecordType.AlarmRecord, getString(R.string.PLAYBACK_TOOLBAR_RECORD_ALARM)));
        types.add(new RecordTypeAdapter.RecordTypeItemInfo(SDKDefine.RecordType.MotionRecord, getString(R.string.PLAYBACK_TOOLBAR_RECORD_MOTION)));
        types.add(new RecordTypeAdapter.RecordTypeItemInfo(SDKDefine.RecordType.PersonAlarmRecord, getString(R.string.PLAYBACK_TOOLBAR_RECORD_PERSON)));
        mRecordTypeAdapter = new RecordTypeAdapter(R.layout.record_type_item, types, getActivity(), new RecordTypeItemInterface() {
            @Override
            public void recordTypeItemClick(int recordType) {
                // The adapter's highlight, the view model and the time bar are updated together,
                // so the bar shows records of the new type.
                mRecordTypeAdapter.setSelectedRecordType(recordType);
                mViewModel.recordTypeItemClick(recordType);
                resetTimebar();
            }
        });
        // The starting highlight follows the view model's record type, not always the first row.
        mRecordTypeAdapter.setSelectedRecordType(mViewModel.getRecordType());
        mBindingView.rlRecordTypeLayout.recordtypeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBindingView.rlRecordTypeLayout.recordtypeList.setAdapter(mRecordTypeAdapter);
        mBindingView.rlRecordTypeLayout.btnGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same call that setTouchUp makes to close the open record type panel.
                mViewModel.showRecordTypePanel();
            }
        });
    }

    /**
     * The bundle's channels fill the panes. An alarm plays from its time, on its day, in the
     * device's time zone (AlarmDiffTime, seconds from GMT).
     */
    private void playArguments() {
        Bundle bundle = getArguments();
        // Without a bundle or a channel list, the page opens with empty panes.
        if (bundle == null) {
            return;
        }
        List<RSChannel> channels = (List<RSChannel>) bundle.getSerializable(RSKeys.PLAY_CHANNELS);
        if (channels == null) {
            return;
        }
        String beginTime = null;
        if (bundle.getBoolean(RSKeys.FROM_ALARM)) {
            // Locale.US keeps the digits ASCII, so the split and parseInt below always see plain
            // numbers.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // AlarmDiffTime is in seconds and is multiplied by 1000 for the offset string; for
            // example 28800 becomes 28800000 ms, eight hours ahead of GMT, so the alarm time is
            // shown in the device's own time.
            format.setTimeZone(TimeZone.getTimeZone(DeviceSetupHelper.createGmtOffsetString(true, true,
                    bundle.getLong("AlarmDiffTime") * 1000)));
            beginTime = format.format(bundle.getLong("AlarmTime"));
            // The date part "yyyy-MM-dd" splits on "-" into year, month and day; this month is
            // already 1 to 12, so no +1 is needed.
            String[] date = beginTime.split(" ")[0].split("-");
            int year = Integer.parseInt(date[0]);
            int month = Integer.parseInt(date[1]);
            int day = Integer.parseInt(date[2]);
            mViewModel.setDay(year, month, day);
            mBindingView.mycalendar.setSelectedDay(year, month, day);
        }
        // Null channels are skipped without counting; after PANE_COUNT channels the loop keeps
        // running but starts nothing more.
        int count = 0;
        for (RSChannel channel : channels) {
            if (channel == null || count >= PANE_COUNT) {
                continue;
            }
            // beginTime stays null for a live bundle, so the view model picks its own start time.
            mViewModel.playChannel(channel, beginTime);
            count++;
        }
        // Selects again the pane the view model settled on, so the time bar matches it.
        selectPane(mViewModel.getSelected());
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.refreshSyncPlay();
        mDeviceAdapter.replaceData(DeviceRepostiory.INSTANCE.getList());
        // Removing first keeps a single copy of the task when onResume runs twice without onPause.
        mHandler.removeCallbacks(mTimeRefreshTask);
        mHandler.post(mTimeRefreshTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mTimeRefreshTask);
    }

    @Override
    public void onDestroyView() {
        // Clears every handler callback first, so no refresh runs against views that are being
        // torn down.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        mViewModel.onClear();
        mDeviceAdapter.clearCallback();
        mVideoViews.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Keeps the time bar's cursor on the selected pane's play time while the bar is not dragged.
     */
    private void refreshCurrentTime() {
        if (isBarMoving) {
            return;
        }
        RemotePlaybackVideoViewViewModel viewModel = mViewModel.getSelectedViewModel();
        if (viewModel == null) {
            return;
        }
        String time = viewModel.getCurrentTime();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        // Only a positive result moves the cursor, so a time that cannot be parsed leaves it where
        // it is.
        long millis = TimeUtils.string2Millis(time);
        if (millis > 0) {
            mScalableTimebarView.setCurrentTimeInMillisecond(millis);
        }
    }

    /**
     * Shows the chosen day, with the records that the selected pane's day search found.
     */
    private void resetTimebar() {
        if (mScalableTimebarView == null) {
            return;
        }
        long begin = TimeUtils.string2Millis(mViewModel.getDayBegin());
        // One second is added past getDayEnd so the last second of the day falls inside the bar;
        // if the end is 23:59:59, the bar reaches the next 00:00:00.
        long end = TimeUtils.string2Millis(mViewModel.getDayEnd()) + 1000;
        // The cursor defaults to the day's start, and moves to the pane's play time only when that
        // lies in the shown day.
        long current = begin;
        RemotePlaybackVideoViewViewModel viewModel = mViewModel.getSelectedViewModel();
        RemotePlaybackInfo info = viewModel == null ? null : viewModel.getmRemotePlaybackInfo();
        if (info != null) {
            mScalableTimebarView.setVideoHourOfDayInfoList(info.getmDaySearchResult().getVideoHourOfDayInfoList());
            long playing = TimeUtils.string2Millis(info.getmCurrentTime());
            if (playing >= begin && playing <= end) {
                current = playing;
            }
        } else {
            // An empty list clears the records of the previously selected pane.
            mScalableTimebarView.setVideoHourOfDayInfoList(new ArrayList<com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo>());
        }
        mScalableTimebarView.initTimebarLengthAndPosition(begin, end, current);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaybackEvent(RemotePlaybackVideoViewViewModelEvent event) {
        // Events from other panes, or before the view exists, only refresh the tools, and only for
        // types 2, 3 and 8.
        if (mBindingView == null || event.getObject() != mViewModel.getSelectedViewModel()) {
            if (event.getEventType() == 2 || event.getEventType() == 3 || event.getEventType() == 8) {
                mViewModel.refreshToolStatus();
            }
            return;
        }
        // For the selected pane, type 0 redraws the bar and type 1 puts month data on the
        // calendar. Type 7 is the sticky event this page posts itself for thumbnails, so it is
        // ignored; every other type refreshes the tools.
        switch (event.getEventType()) {
            case 0:
                resetTimebar();
                break;
            case 1:
                mBindingView.mycalendar.setMonthData((Integer) event.getData());
                break;
            case 7:
                break;
            default:
                mViewModel.refreshToolStatus();
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_title_menu:
                if (ifragmentCallBack != null) {
                    ifragmentCallBack.openDrawer(true);
                }
                break;
            case R.id.fl_title_next:
                openThumbnails();
                break;
            case R.id.fl_title_sub_next:
                startActivity(new Intent(getActivity(), PlaybackSettingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * ThumbnailActivity takes the selected pane's playback info from a sticky event and answers
     * with the time of the chosen thumbnail.
     */
    private void openThumbnails() {
        RemotePlaybackVideoViewViewModel viewModel = mViewModel.getSelectedViewModel();
        if (viewModel == null || viewModel.getmRemotePlaybackInfo() == null) {
            return;
        }
        RemotePlaybackInfo info = viewModel.getmRemotePlaybackInfo();
        // Posted sticky so ThumbnailActivity can still receive it after it starts.
        EventBus.getDefault().postSticky(new RemotePlaybackVideoViewViewModelEvent(7, viewModel, info));
        Intent intent = new Intent(getActivity(), ThumbnailActivity.class);
        intent.putExtra("currentTime", TimeUtils.string2Millis(info.getmCurrentTime()));
        startActivityForResult(intent, REQUEST_THUMBNAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled result and a result without data.
        if (requestCode != REQUEST_THUMBNAIL || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // -1 is the default when the extra is missing; only a positive time restarts the pane.
        long time = data.getLongExtra("time", -1);
        RemotePlaybackVideoViewViewModel viewModel = mViewModel.getSelectedViewModel();
        if (time > 0 && viewModel != null) {
            viewModel.playbackChangePlayTime(TimeUtils.millis2String(time));
        }
    }

    public void setTouchDown(float x) {
        mRawX = x;
    }

    /**
     * A tap (little horizontal movement) outside the open panels closes them.
     */
    public void setTouchUp(float x, float y) {
        // Movement of 20 px or more counts as a swipe: down at 100 and up at 115 moves 15, a tap;
        // up at 130 moves 30 and is ignored.
        if (Math.abs(x - mRawX) >= 20 || mViewModel == null) {
            return;
        }
        if (mViewModel.showRecordTypeObservable.get() && !isInside(mBindingView.rlRecordTypeLayout.getRoot(), x, y)) {
            mViewModel.showRecordTypePanel();
        }
    }

    private static boolean isInside(View view, float x, float y) {
        // Compares in screen coordinates with edges included, so x and y must be raw screen
        // positions.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    @Override
    public void onDayClick(int year, int month, int day) {
        // The view model changes the day before the bar redraws, so the bar reads the new day's
        // bounds.
        mViewModel.changeDay(year, month, day);
        resetTimebar();
    }

    @Override
    public void onBarMove(long mostLeftTimeInMillisecond, long mostRightTimeInMillisecond, long currentTimeInMillisecond) {
        // Marks the drag only; seeking waits for OnBarMoveFinish.
        isBarMoving = true;
    }

    /**
     * Sync play seeks all panes together; otherwise the selected pane restarts at the time.
     */
    @Override
    public void OnBarMoveFinish(long mostLeftTimeInMillisecond, long mostRightTimeInMillisecond, long currentTimeInMillisecond) {
        // Cleared first so the cursor refresh resumes even when nothing is played below.
        isBarMoving = false;
        RemotePlaybackVideoViewViewModel viewModel = mViewModel.getSelectedViewModel();
        if (viewModel == null || viewModel.getRsChannel() == null) {
            return;
        }
        String time = TimeUtils.millis2String(currentTimeInMillisecond);
        // Seeking all panes needs a running playback; without one, the selected pane restarts at
        // the time instead.
        if (mViewModel.isSyncPlayObservable.get() && viewModel.getRsPlayback() != null) {
            viewModel.dragSeekByTime(time);
        } else {
            viewModel.playbackChangePlayTime(time);
        }
    }

    @Override
    public void deviceItemClick(RSDevice device, int pos) {
        // A tap on a device row toggles its channel list.
        if (mDeviceListView.isGroupExpanded(pos)) {
            mDeviceListView.collapseGroup(pos);
        } else {
            mDeviceListView.expandGroup(pos);
        }
    }

    @Override
    public void deviceItemLongClick(View view, RSDevice device) {
    }

    @Override
    public void channelItemClick(RSDevice device, RSChannel channel) {
        // The view model picks the pane that plays the channel; then the device list is toggled
        // with showDevList and that pane is selected again.
        mViewModel.playChannel(channel, null);
        mViewModel.showDevList();
        selectPane(mViewModel.getSelected());
    }

    @Override
    public void channelPairClick(RSDevice device, RSChannel channel) {
    }

    @Override
    public void channelItemLongClick(View view, RSChannel channel) {
    }

    /**
     * The device's check box plays its online channels in the panes.
     */
    @Override
    public void devCheckClick(RSDevice device, int pos) {
        // Offline channels are skipped and not counted: with six channels where the second is
        // offline, channels 1, 3, 4 and 5 play.
        int count = 0;
        for (RSChannel channel : device.getChannelList()) {
            if (count >= PANE_COUNT) {
                break;
            }
            if (channel.isOnline.get()) {
                mViewModel.playChannel(channel, null);
                count++;
            }
        }
        mViewModel.showDevList();
        selectPane(mViewModel.getSelected());
    }

    @Override
    public void deviceStatusChanged(RSDevice device, int pos) {
    }

    @Override
    public void deviceAlarmSwitch(RSDevice device, CompoundButton buttonView, boolean isChecked) {
    }
}
