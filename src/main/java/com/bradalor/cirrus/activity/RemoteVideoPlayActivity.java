/*
 * Plays back recordings from remote devices in up to four windows, with a zoomable timeline,
 * speed, pause, single-frame, snapshot, local recording and sound controls. Thirty-two
 * PlayVideoData slots hold the per-window state, and the grid, the tool bar and the ProcessHandler
 * all read and change them through the selected position mCurrPosition. A start request runs from
 * onActivityResult or a push bundle through onViewStopDrag and playVoide into startPlayVideo. That
 * method waits for the device login and asks for the day's recordings with searchDay. When
 * ACTION_SEARCH_DAY_DONE arrives, the segments are merged and playStart opens the stream from the
 * chosen time. While a stream runs, ACTION_REFRESH_VIDEO_VIEW messages draw frames and keep the
 * timeline in step with the device play time, and dragging the timeline seeks. In sync mode
 * (isSync) the per-channel commands give way to sync commands, and countPlay/countSyncPlay decide
 * when the sync session starts.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonBGTextFlat;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.MultiViewLayout;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.layouteffect.LayoutEffectManager;
import com.bradalor.cirrus.mediamanager.PlaybackVideoViewerManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.timebar.CalendarProgressBar;
import com.bradalor.cirrus.timebar.ScalableTimebarView;
import com.bradalor.cirrus.timebar.ShowTimeProgressBar;
import com.bradalor.cirrus.timebar.TimeBarHorizontalScrollView;
import com.bradalor.cirrus.timebar.TimeBarUtil;
import com.bradalor.cirrus.timebar.VideoOneDayInfo;
import com.bradalor.cirrus.util.TimerTaskManager;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.bradalor.cirrus.customwidget.FixedScroller;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.util.AppUtil;
import java.lang.reflect.Field;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.view.animation.Animation;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.network.UserRightParam;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.SnapshotInfo;
import java.util.TimeZone;
import com.bradalor.cirrus.customwidget.HeadLayout;
import android.content.res.Configuration;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.timebar.DeviceUtil;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.network.SearchChannelObject;
import com.bradalor.cirrus.timebar.VideoHourOfDayInfo;
import android.widget.ImageView;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.viewdata.LoginRsp;
import java.lang.ref.WeakReference;

/**
 * Fragment for remote playback. Device replies and timed work meet in mLiveHandler, a
 * ProcessHandler created in onActivityCreated. Login polling, snapshots, seeks and recording
 * commands run on short-lived threads, which report back through that handler or through the
 * device layer.
 */
public class RemoteVideoPlayActivity extends AppBaseFragment {
    private static final String TAG = "RemoteVideoPlayActivity";
    private int oldPage = 0;
    /**
     * Compared with showViews in selectedModeAndRefreshViews; a difference triggers the pass that
     * reconnects windows that are played but not used.
     */
    private int oldShowViews = 4;// 翻页前显示窗个数
    private int showViews = 4;// 翻页后显示窗个数
    private int mPages = 1;
    /**
     * Count of addressable windows, mPages * showViews. setChannelMsg's range check and the DDNS
     * sharing check in stopLivePlay both use it, so with one page of four views only slots 0-3
     * count.
     */
    private int mTotalViews = 4;
    /**
     * Index into mPlayVideoDataList. Most tool bar actions and the timeline act only on this slot.
     * updatePositionStatus is the usual way to change it, because it also moves the sound and
     * rebuilds the timeline.
     */
    private int mCurrPosition = 0; // 当前回放窗口位置
    int mViewPageWidthPort = 0;
    int mViewPageHeightPort = 0;
    private VideoViewerLayoutGroup mLiveViewPager;
    private FrameLayout mLiveViewPagerLayout;
    private DragGridViewAdapter mDragGridViewAdapter;
    private List<MultiViewLayout> mPageViews;
    private static final int MAX_COUNT = 32;
    private ViewGroup container;
    /**
     * When true, pause, speed, seek and stop are sent as the device's sync commands covering all
     * windows instead of per-channel commands.
     */
    private boolean isSync = false;
    ArrayList<Integer> channelNum;
    AlertDialog alertDialog;
    AlphaAnimation animation;
    private LinearLayout mPlaybackScreenLayout;
    private LinearLayout mPlaybackToolBarLayout;
    private RelativeLayout mPlaybackMenuLandLayout;
    private LinearLayout mPlaybackMenuTopLandLayout;
    private LinearLayout mTimeBarLayout;
    private TimerTaskManager mTimerTaskManager;
    private ShowTimeProgressBar mShowTimeProgressBar;
    private CalendarProgressBar mCalendarProgressBar;
    private ScalableTimebarView mScalableTimebarView;
    private TimeBarUtil mTimeBarUtil;
    private Bundle playVideoBundle;
    private Context mContext;
    int mLand = 0;
    int mViewPageWidthLand = 0;
    int mViewPageHeightLand = 0;
    private PlaybackVideoViewerManager mPlaybackVideoViewerManager;
    private DevicesManager mDevManager;
    private DBhelper mDBhelper;
    private TextView showChannelInfoText;
    private int mCurrPageIndex = 0;
    String dvrName;
    private LayoutEffectManager mLayoutEffectManager;
    private View parentView;
    /**
     * Cleared just before the channel picker or thumbnail screen is opened, so onStop leaves the
     * streams running; onResume sets it back to true on return.
     */
    private boolean isPlaybackToStop = true;
    private String videopath;
    private boolean isFromThumbnail = false;
    private boolean isFromAlarm = false;
    private boolean isConfigurationChanged = false;
    private boolean isOpenAudio = false;
    private int mOldCurrPosition = 0;
    /**
     * Number of channels picked in the last selection. stopPlayByNoData decrements it for each
     * channel without recordings and shows the summary dialog when it reaches 0.
     */
    private int mSelVideosNum = -1;
    /**
     * Upper bound for getRefreshBtnPos's scan over the adapter's window items.
     */
    private int allWindowCount = 48;
    /**
     * Rates sent to the device, indexed by a slot's play speed index. Index 4 (rate 1) is normal
     * speed; lower indexes are the slow rates shown as x1/16 to x1/2 by getSpeedInfo, and higher
     * ones are x2 to x16. Sound is only unmuted at index 4.
     */
    private int[] playSpeeds = { -16, -8, -4, -2, 1, 2, 4, 8, 16 };
    private TimeBarHorizontalScrollView mTimeBarHorizontalScrollView;
    private Timer relayStopTimer = new Timer();
    /**
     * Guards registration of mPlaybackVideoViewerManager with mDataUpdater, so onResume and
     * onActivityResult register it once; onStop unregisters it and clears the flag.
     */
    private boolean isRegister = false;
    private boolean isStopThread = true;
    /**
     * Start time that searchDayDetail uses when playback comes from a thumbnail or an alarm;
     * filled from the activity result, or from play_time in a push bundle.
     */
    private int startHour;
    private int startMin;
    private int startSec;

    /**
     * Receives window taps and count changes from the video grid.
     */
    public VideoViewerLayoutGroup.OnDragMultiViewListener onDragMultiViewListener = new VideoViewerLayoutGroup.OnDragMultiViewListener() {

        @Override
        public void itemPositionClick(int position) {
            // Tapping the window that is already selected does nothing, so its timeline is not
            // rebuilt.
            if (position == mCurrPosition) {
                return;
            }
            updatePositionStatus(position);

        }

        @Override
        public void itemsCountChange(int count) {
            mCurrPosition = count;
        }
    };

    private LinearLayout progressLayout;
    private FrameLayout progressbarInnerFrameLayout;
    private LayoutInflater inflater;
    private LayoutInflater mInflater;

    /**
     * Keeps the inflater and container so that onConfigurationChanged can inflate the layout again
     * into the same container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        parentView = inflater.inflate(R.layout.remotevideoplay, container, false);
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen in a fixed order. The state slots, handler and device singletons come
     * first, then the video group, then the orientation layout, and last the timeline wiring.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Creates the 32 per-window state slots before any view exists, since the video group and
        // every lookup by position index into this list.
        for (int i = 0; i < 32; i++) {
            PlayVideoData playVideoData = new PlayVideoData();
            mPlayVideoDataList.add(playVideoData);
        }
        // The handler must exist before initDevice and initPageView, which pass it to the device
        // manager, the layout effect manager, the adapter and the video group.
        mLiveHandler = new ProcessHandler(this);
        initDevice();
        initPageView();
        if (isOrientationPort()) {
            initPortView();

        }
        if (isOrientationLand()) {
            initLandView();
        }

        // initTimbar configures the timeline widgets that initPageView created, so it has to
        // follow it.
        initTimbar();
        isOnLine = true;
        isPlaybackToStop = true;
        isOnPauseBackground = false;

        // Renderer type 0 is the stretch mode, the same value the stretch button applies in
        // onClickListener.
        for (int i = 0; i < showViews; i++) {
            ((VideoViewerLayout) mDragGridViewAdapter.getItem(i)).getVideoViewer().getGLView().getRenderer()
                    .setType(0);
        }

        // Unless the screen was opened from an alarm, the channel picker opens at once; its result
        // arrives in onActivityResult.
        if (!isFromAlarm) {
            gotoSelAllActivity();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext feeds initPageView and the alert dialogs, and is null again after onDetach.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    private DataUpdater mDataUpdater;

    /**
     * Creates the video group with its adapter, and the timeline stack. The stack is a frame
     * holding the ScalableTimebarView with the ShowTimeProgressBar drawn over it, plus a
     * horizontal scroll view around the CalendarProgressBar that moveTo scrolls. initPortView or
     * initLandView attaches the frame to the page later.
     */
    private void initPageView() {
        mPageViews = new ArrayList<MultiViewLayout>();

        mDragGridViewAdapter = new DragGridViewAdapter(getActivity(), null, null, null, null,
                onLiveRefreshBtnTouchListener, onLiveRefreshBtnClickListener, null, null, null, null, mLiveHandler);

        mLiveViewPager = new VideoViewerLayoutGroup(mContext, mPlayVideoDataList, mLiveHandler);

        mLiveViewPager.setAdapter(mDragGridViewAdapter);
        mLiveViewPager.setRemotePlayType(true);
        mLiveViewPager.setOnDragMultiViewListener(onDragMultiViewListener);
        mLiveViewPager.setOnPageChangeListener(new LivePageChangeListener());
        // Starts as a four-window grid on the first page; onViewStopDrag later switches between
        // the one-window and four-window layouts.
        mLiveViewPager.setmScreenCount(4);
        mLiveViewPager.setCurrentItem(0);
        //添加时间刻度尺
        progressbarInnerFrameLayout = new FrameLayout(getActivity());
        android.widget.LinearLayout.LayoutParams progressbarParams = new android.widget.LinearLayout.LayoutParams(-1,
                -1);
        progressbarInnerFrameLayout.setLayoutParams(progressbarParams);
        int backgroundRes = R.drawable.playback_playbar_bg;
        progressbarInnerFrameLayout.setBackgroundDrawable(getResources().getDrawable(backgroundRes));

        mTimeBarHorizontalScrollView = new TimeBarHorizontalScrollView(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        mTimeBarHorizontalScrollView.setLayoutParams(params);

        LinearLayout fram = new LinearLayout(getActivity());
        fram.setLayoutParams(
                new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        mCalendarProgressBar = new CalendarProgressBar(getActivity());
        LinearLayout.LayoutParams widgetParent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        mCalendarProgressBar.setLayoutParams(widgetParent);

        fram.addView(mCalendarProgressBar);

        mTimeBarHorizontalScrollView.addView(fram);
        mTimeBarHorizontalScrollView.setHorizontalScrollBarEnabled(false);

        mScalableTimebarView = new ScalableTimebarView(getActivity());
        FrameLayout.LayoutParams timebarParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        widgetParent.gravity = Gravity.BOTTOM;
        mScalableTimebarView.setLayoutParams(timebarParams);
        progressbarInnerFrameLayout.addView(mScalableTimebarView);

        mShowTimeProgressBar = new ShowTimeProgressBar(getActivity());
        mShowTimeProgressBar.setLayoutParams(params);
        progressbarInnerFrameLayout.addView(mShowTimeProgressBar);

        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressLayout = (LinearLayout) mInflater.inflate(R.layout.progress, null);

    }

    /**
     * Current tool mode: -1 none, 0 snapshot, 1 record, 3 aspect bar. The window tap message
     * handler and the record indicators read it.
     */
    private int isShowBarType = -1;
    private boolean isOnSnapShotAll = false;
    private ResideMenu resideMenu;

    private SCDevice mScDevice = null;
    private ButtonIcon mSoundBtn;
    private TextView playbackSpeedText;
    private ButtonBGTextFlat mStretchBtn, mOriginBtn, mFourThreeBtn, mSixteenNineBtn;
    private int mNormalScreenWidth;
    private int mNormalScreenHeight;

    private ButtonIcon mRecordBtn;

    private ButtonIcon mSnapshotBtn;
    private ButtonIcon mStopBtn;
    private ButtonIcon mPauseBtn;
    private ButtonIcon mReduceBtn, mFastBtn;
    private ButtonIcon mVideoScaleBtn;
    private ButtonIcon mScaleBtn;

    private ButtonIcon mListBtn;
    private ButtonIcon mSlowBtn;
    private ButtonIcon mStepBtn;
    private ButtonIcon mToolArrowLeftBtn;
    private ButtonIcon mToolArrowRightBtn;

    /**
     * Playback buttons in tool bar order; initPlayTool rebuilds it on every layout.
     */
    private List<ButtonIcon> toolLayoutsList = new ArrayList<ButtonIcon>();
    private ArrayList<View> viewList = new ArrayList<View>();
    /**
     * Per-window playback state, filled with 32 slots in onActivityCreated. Positions everywhere
     * in this class are indexes into it, and slot objects are updated in place.
     */
    private ArrayList<PlayVideoData> mPlayVideoDataList = new ArrayList<PlayVideoData>();
    private Handler mLiveHandler = null;
    /**
     * Reused by refreshSelectVideoTimeBar; initTimbar switches mCurrCalendar to UTC.
     */
    private Date mCurrDate = new Date();
    private Calendar mCurrCalendar = Calendar.getInstance();

    /**
     * Set in onStop when playback really stopped; while it is true, onResume does not replay a
     * pending push bundle.
     */
    private boolean isOnPauseBackground = false;

    /**
     * The view's tag is mapped back to a window index through getRefreshBtnPos, then
     * refreshRelayModeVideo restarts that window if it had been stopped.
     */
    View.OnClickListener onLiveRefreshBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (Integer) view.getTag();
            int newPosition = getRefreshBtnPos(position);
            refreshRelayModeVideo(newPosition);

        }
    };

    View.OnTouchListener onLiveRefreshBtnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN selects the window; returning false lets the click listener still
            // receive the same tap.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int position = (Integer) view.getTag();
                int newPosition = getRefreshBtnPos(position);
                Log.e("buildTimeBar", "onTouch");
                updatePositionStatus(newPosition);

            }
            return false;
        }

    };

    /**
     * Single handler for the tool bar and aspect buttons. It returns early when mCurrPosition has
     * no slot, and every handled click ends by restarting mLayoutEffectManager's auto-hide delay
     * for that view.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (getPlayVideoData(mCurrPosition) == null) {
                return;
            }
            mLiveViewPager.setFromSnapshot(false);

            if (view.getId() == R.id.playback_stop_btn) {
                // Stop and pause are ignored while the current window is both in relay mode and
                // stopped in it.
                if (checkCurrPageVideoViewIsRelayModeStop(mCurrPosition)) {
                    return;
                }
                clickStopPlayVideo(false, mCurrPosition);
            } else if (view.getId() == R.id.playback_pause_btn) {
                if (checkCurrPageVideoViewIsRelayModeStop(mCurrPosition)) {
                    return;
                }
                clickPausePlayVideo(false, mCurrPosition);
            } else if (view.getId() == R.id.playback_snapshot_btn) {
                doSnapShot();
            } else if (view.getId() == R.id.playback_record_btn) {
                doRecordPlaybackVideo();
            } else if (view.getId() == R.id.playback_sound_btn) {
                setSound();
            } else if (view.getId() == R.id.playback_play_slow_btn) {
                // videoPlayFF returns the label for the new speed. setCurrPauseIcon follows
                // because any speed other than x1 marks the slot paused.
                String text = videoPlayFF(false);
                playbackSpeedText.setText(text);
                setCurrPauseIcon();
            } else if (view.getId() == R.id.playback_play_fast_btn) {
                String text = videoPlayFF(true);
                playbackSpeedText.setText(text);
                setCurrPauseIcon();
            } else if (view.getId() == R.id.playstep_btn) {
                // 1 means at least one window stepped a frame; the pause button then shows the
                // play icon so the next press resumes.
                int isStep = playSingleFrame();
                if (isStep == 1) {
                    mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
                    playbackSpeedText.setText(R.string.msg_sing_fram);
                }
            } else if (view.getId() == R.id.device_arrow_left_btn) {
                mToolBarViewPager.setCurrentItem(0);
            } else if (view.getId() == R.id.device_arrow_right_btn) {
                mToolBarViewPager.setCurrentItem(1);
            } else if (view.getId() == R.id.scale_button || view.getId() == R.id.reduce_button) {
                // scale buttons need no handling here
            } else if (view.getId() == R.id.playback_videoscale_btn) {
                showVideoScaleBtn();
            } else if (view.getId() == R.id.playback_video_stretch) {

                // Aspect modes map to renderer types 0 stretch, 1 original, 2 four-to-three and 3
                // sixteen-to-nine, applied to the four grid windows. The chosen button is coloured
                // as selected and the other three as default.
                for (int i = 0; i < 4; i++) {
                    ((VideoViewerLayout) mDragGridViewAdapter.getItem(i)).getVideoViewer().getGLView().getRenderer()
                            .setType(0);
                }
                mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
            } else if (view.getId() == R.id.playback_video_origin) {

                for (int i = 0; i < 4; i++) {
                    ((VideoViewerLayout) mDragGridViewAdapter.getItem(i)).getVideoViewer().getGLView().getRenderer()
                            .setType(1);
                }

                mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
            } else if (view.getId() == R.id.playback_video_four_three) {

                for (int i = 0; i < 4; i++) {
                    ((VideoViewerLayout) mDragGridViewAdapter.getItem(i)).getVideoViewer().getGLView().getRenderer()
                            .setType(2);
                }
                mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
            } else if (view.getId() == R.id.playback_video_sixteen_nine) {

                for (int i = 0; i < 4; i++) {
                    ((VideoViewerLayout) mDragGridViewAdapter.getItem(i)).getVideoViewer().getGLView().getRenderer()
                            .setType(3);
                }
                mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
            }
            mLayoutEffectManager.delayTimeAndHideIcon(view);
        }
    };

    private List<VideoOneDayInfo> mVideoOneDayInfoList = new ArrayList<VideoOneDayInfo>();

    private boolean isSetTimeBarWidth = false;
    private float mRawX;
    private final int FLING_MIN_DISTANCE = 5;
    private boolean isFullScreen = false;
    /**
     * Set by a push bundle or by setPushPlayTime. It marks window 0's start as push playback and
     * is cleared by the next day search.
     */
    private boolean isPush = false;
    /**
     * Epoch milliseconds of the pushed alarm; searchDayDetail starts push playback at its time of
     * day when it is positive.
     */
    private long pushPlayTime = 0;
    /**
     * -1 outside push playback, otherwise the number of flagged channels in the push bundle.
     */
    int pushPlaySize = -1;
    /**
     * Sync starts issued so far; playSync fires the sync session once this equals countSyncPlay.
     */
    private int countPlay = 0;
    private int countSyncPlay = 0;
    /**
     * 0-based channel numbers flagged in the last push bundle.
     */
    List<Integer> channelNo = new ArrayList<Integer>();
    /**
     * Alarm time of the push being played. progressPlaySuccessful renames that alarm record's
     * channels and then empties it.
     */
    private String eventTime = "";
    // milliseconds in one day, minus one second
    private final int totalSeconds = 86399000;

    private ViewPager mToolBarViewPager;

    /**
     * Rebinds the portrait layout after creation or rotation. The time bar frame and video group
     * are detached from the old containers before being added to the new ones, because a view can
     * have only one parent. The aspect buttons, header and tool bar are then wired, and
     * isSetTimeBarWidth is cleared so the timeline is rebuilt at the new width.
     */
    private void initPortView() {

        if (mLiveViewPagerLayout != null) {
            mLiveViewPagerLayout.removeAllViews();
        }
        if (mTimeBarLayout != null) {
            mTimeBarLayout.removeAllViews();
        }
        mTimeBarLayout = (LinearLayout) parentView.findViewById(R.id.playback_progressbar_layout);
        mTimeBarLayout.addView(progressbarInnerFrameLayout);
        if (mPlaybackScreenLayout != null) {
            mPlaybackScreenLayout.removeAllViews();
        }
        mPlaybackScreenLayout = (LinearLayout) parentView.findViewById(R.id.playback_screen_tool_layout);
        mLiveViewPagerLayout = (FrameLayout) parentView.findViewById(R.id.remotevideoplay_view);

        mStretchBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.playback_video_stretch);
        mStretchBtn.setOnClickListener(onClickListener);

        mOriginBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.playback_video_origin);
        mOriginBtn.setOnClickListener(onClickListener);

        mFourThreeBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.playback_video_four_three);
        mFourThreeBtn.setOnClickListener(onClickListener);

        mSixteenNineBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.playback_video_sixteen_nine);
        mSixteenNineBtn.setOnClickListener(onClickListener);
        // The pager size is read on the first global layout after measuring; later calls reuse the
        // stored width.
        if (mViewPageWidthPort == 0) {
            mLiveViewPagerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mViewPageWidthPort == 0) {
                        mViewPageWidthPort = mLiveViewPagerLayout.getMeasuredWidth();
                        mViewPageHeightPort = mLiveViewPagerLayout.getMeasuredHeight();
                        setViewPagePortWidthAndHeight();
                    }
                }
            });
        } else {
            setViewPagePortWidthAndHeight();
        }

        mLiveViewPagerLayout.addView(mLiveViewPager);

        initHeadListener();

        isSetTimeBarWidth = false;
        initPlayTool();
    }

    /**
     * Binds the eight playback buttons in the order slow, pause, fast, step, stop, snapshot,
     * record, sound. Landscape puts them in one row. Portrait splits them over a two-page
     * ViewPager, with arrow buttons to switch between the pages.
     */
    private void initPlayTool() {

        mPlaybackToolBarLayout = (LinearLayout) parentView.findViewById(R.id.playback_tool_bar);
        // Cleared first because the list is rebuilt after every rotation.
        toolLayoutsList.clear();
        mPauseBtn = (ButtonIcon) parentView.findViewById(R.id.playback_pause_btn);
        mPauseBtn.setOnClickListener(onClickListener);
        mStopBtn = (ButtonIcon) parentView.findViewById(R.id.playback_stop_btn);
        mStopBtn.setOnClickListener(onClickListener);
        mSnapshotBtn = (ButtonIcon) parentView.findViewById(R.id.playback_snapshot_btn);
        mSnapshotBtn.setOnClickListener(onClickListener);
        mRecordBtn = (ButtonIcon) parentView.findViewById(R.id.playback_record_btn);
        mRecordBtn.setOnClickListener(onClickListener);
        mSoundBtn = (ButtonIcon) parentView.findViewById(R.id.playback_sound_btn);
        mSoundBtn.setOnClickListener(onClickListener);
        mSlowBtn = (ButtonIcon) parentView.findViewById(R.id.playback_play_slow_btn);
        mSlowBtn.setOnClickListener(onClickListener);
        mFastBtn = (ButtonIcon) parentView.findViewById(R.id.playback_play_fast_btn);
        mFastBtn.setOnClickListener(onClickListener);
        mStepBtn = (ButtonIcon) parentView.findViewById(R.id.playstep_btn);
        mStepBtn.setOnClickListener(onClickListener);


        if (isOrientationPort()) {
            mToolArrowLeftBtn = (ButtonIcon) parentView.findViewById(R.id.device_arrow_left_btn);
            mToolArrowLeftBtn.setOnClickListener(onClickListener);
            mToolArrowRightBtn = (ButtonIcon) parentView.findViewById(R.id.device_arrow_right_btn);
            mToolArrowRightBtn.setOnClickListener(onClickListener);
            showChannelInfoText = (TextView) parentView.findViewById(R.id.playback_channelinfo_text);

            mVideoScaleBtn = (ButtonIcon) parentView.findViewById(R.id.playback_videoscale_btn);
            mVideoScaleBtn.setOnClickListener(onClickListener);
        }
        playbackSpeedText = (TextView) parentView.findViewById(R.id.playback_Playff_text);
        toolLayoutsList.add(mSlowBtn);
        toolLayoutsList.add(mPauseBtn);
        toolLayoutsList.add(mFastBtn);
        toolLayoutsList.add(mStepBtn);
        toolLayoutsList.add(mStopBtn);
        toolLayoutsList.add(mSnapshotBtn);
        toolLayoutsList.add(mRecordBtn);
        toolLayoutsList.add(mSoundBtn);

        // Buttons are detached from the old bar here before being added to their new parents
        // below.
        mPlaybackToolBarLayout.removeAllViews();
        int size = toolLayoutsList.size();
        if (isOrientationPort()) {
            viewList.clear();
            mToolBarViewPager = new ViewPager(getActivity());

            // replace the pager's scroller through reflection to control the paging animation
            try {
                // If the field lookup or set fails, the exception is swallowed and the pager keeps
                // its default scroller.
                Field mField = ViewPager.class
                        .getDeclaredField("mScroller");
                mField.setAccessible(true);
                AccelerateDecelerateInterpolator sInterpolator = new AccelerateDecelerateInterpolator();
                FixedScroller fs = new FixedScroller(mToolBarViewPager.getContext(),
                        sInterpolator);
                mField.set(mToolBarViewPager, fs);
            } catch (NoSuchFieldException e) {
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            }

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setLayoutParams(layoutParams);
            LinearLayout linearLayout1 = new LinearLayout(getActivity());
            linearLayout1.setLayoutParams(layoutParams);

                viewList.add(linearLayout);
                viewList.add(linearLayout1);

                // Page one takes the first five buttons: slow, pause, fast, step and stop.
                for (int i = 0; i < 5; i++) {
                    ButtonIcon mButtonIcon = toolLayoutsList.get(i);
                    mButtonIcon.setVisibility(View.VISIBLE);
                    linearLayout.addView(mButtonIcon);
                }

                // With eight buttons, size is 8, so the right arrow is appended to page one and
                // the left arrow leads page two.
                if (size > 5) {
                    mToolArrowRightBtn.setVisibility(View.VISIBLE);
                    linearLayout.addView(mToolArrowRightBtn);
                }


                if (size > 5) {
                    mToolArrowLeftBtn.setVisibility(View.VISIBLE);
                    linearLayout1.addView(mToolArrowLeftBtn);
                    for (int i = 5; i < size; i++) {
                        ButtonIcon mButtonIcon = toolLayoutsList.get(i);
                        mButtonIcon.setVisibility(View.VISIBLE);
                        linearLayout1.addView(mButtonIcon);
                    }

                    // fill the second page with empty weighted slots so buttons keep their width
                    int lost = size - 5;
                    if (lost > 0) {
                        for (int i = 0; i < 5 - lost; i++) {
                            LinearLayout lin = new LinearLayout(getActivity());
                            lin.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            linearLayout1.addView(lin);
                        }
                    }
                }


            // Serves the two prebuilt pages straight from viewList; instantiateItem adds a page to
            // the pager and destroyItem removes it.
            PagerAdapter pa = new PagerAdapter() {
                @Override
                public int getCount() {
                    return viewList.size();
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView(viewList.get(position));
                }

                @Override
                public int getItemPosition(Object object) {
                    return super.getItemPosition(object);
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    container.addView(viewList.get(position));
                    return viewList.get(position);
                }

                @Override
                public boolean isViewFromObject(View arg0, Object arg1) {
                    return arg0 == arg1;
                }
            };

            mToolBarViewPager.setAdapter(pa);

            mPlaybackToolBarLayout.addView(mToolBarViewPager);
            mScaleBtn = (ButtonIcon) parentView
                    .findViewById(R.id.scale_button);
            mScaleBtn.setOnClickListener(onClickListener);

            mReduceBtn = (ButtonIcon) parentView
                    .findViewById(R.id.reduce_button);
            mReduceBtn.setOnClickListener(onClickListener);

        } else {
            // Landscape shows all buttons in one row.
            mPlaybackToolBarLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                ButtonIcon mButtonIcon = toolLayoutsList.get(i);
                mButtonIcon.setVisibility(View.VISIBLE);
                mPlaybackToolBarLayout.addView(mButtonIcon);
            }
        }

        mPlaybackToolBarLayout.requestLayout();
        mTimeBarHorizontalScrollView
                .setBackgroundResource(R.color.cal_time_bar_color);

    }

    /**
     * Landscape counterpart of initPortView. It records the display size, re-adds the video group
     * and time bar frame to the new layout, and picks up the overlay menu layouts that setTouchUp
     * shows and hides.
     */
    private void initLandView() {


        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics); // Get the screen resolution
        mViewPageWidthLand = mDisplayMetrics.widthPixels;
        mViewPageHeightLand = mDisplayMetrics.heightPixels;

        if (mLiveViewPagerLayout != null) {
            mLiveViewPagerLayout.removeAllViews();
        }
        if (mTimeBarLayout != null) {
            mTimeBarLayout.removeAllViews();
        }
        isSetTimeBarWidth = false;
        mLiveViewPagerLayout = (FrameLayout) parentView.findViewById(R.id.remotevideoplay_view);
        // mLand holds the measured width after the first layout; while it is 0, a layout listener
        // fills it in.
        if (mLand == 0) {
            mLiveViewPagerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mLand == 0) {
                        mLand = mLiveViewPagerLayout.getMeasuredWidth();
                        setViewPageLandWidthAndHeight();
                    }
                }
            });
        } else {
            setViewPageLandWidthAndHeight();
        }
        // add video view
        mLiveViewPagerLayout.addView(mLiveViewPager);
        // landscape menus, shown or hidden by a tap on the video area
        mPlaybackMenuLandLayout = (RelativeLayout) parentView.findViewById(R.id.playback_menu_layout_land);
        mPlaybackMenuTopLandLayout = (LinearLayout) parentView.findViewById(R.id.playback_menu_top_land);
        mTimeBarLayout = (LinearLayout) parentView.findViewById(R.id.playback_progressbar_layout);
        mTimeBarLayout.addView(progressbarInnerFrameLayout);
        initPlayTool();


    }

    private void setViewPageLandWidthAndHeight() {
        mLiveViewPagerLayout.requestLayout();
    }

    /**
     * Remembers where a touch started, so that setTouchUp can tell a tap from a swipe.
     */
    public void setTouchDown(float rawX) {
        mRawX = rawX;
    }

    public void setTouchUp(float rawX, float rawY) {
        // A move under 5 px horizontally counts as a tap, and only taps toggle the landscape menu.
        if (Math.abs(rawX - mRawX) < 5) {
            if (isOrientationLand()) {
                if (mPlaybackMenuLandLayout.isShown()) {
                    Rect mRect = new Rect();
                    Rect mRect1 = new Rect();
                    mPlaybackMenuTopLandLayout.getHitRect(mRect);
                    mPlaybackToolBarLayout.getHitRect(mRect1);
                    // Raw coordinates are screen based, so the status bar height is removed,
                    // clamped at 0, before comparing with the hit rectangles.
                    int tempY = (int) (rawY - AppUtil.getStatusBarHeight(getActivity()));
                    if (tempY < 0) {
                        tempY = 0;
                    }
                    // A tap inside the top menu or the tool bar leaves the menu open; any other
                    // tap hides it.
                    if (!mRect.contains((int) rawX, tempY) && !mRect1.contains((int) rawX, tempY)) {
                        mPlaybackMenuLandLayout.setVisibility(View.GONE);
                    }
                } else {
                    mPlaybackMenuLandLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Toggles isOpenAudio and the icon. The device is told to play sound (0) or mute (1) only when
     * the current window runs at speed index 4, because other speeds stay muted. At another speed,
     * the new setting takes effect when videoPlayFF returns the window to x1.
     */
    public void setSound() {
        PlayVideoData playVideoData = getPlayVideoData(mCurrPosition);
        if (!isOpenAudio) {
            isOpenAudio = true;
            if (playVideoData.getPlaySpeedIndex() == 4) {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
            }
            mSoundBtn.getIcon().setImageResource(R.drawable.sound_on);
        } else {
            isOpenAudio = false;
            if (playVideoData.getPlaySpeedIndex() == 4) {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 1);
            }
            mSoundBtn.getIcon().setImageResource(R.drawable.sound_off);
        }

    }

    /**
     * Toggles mode 3, in which the aspect buttons replace the timeline in portrait; leaving the
     * mode restores the timeline. Entering replaces any other mode, such as snapshot or record,
     * and the window indicators are refreshed afterwards.
     */
    private void showVideoScaleBtn() {
        // 3: the scale bar is shown
        if (isShowBarType == 3) {
            if (isOrientationPort()) {
                mTimeBarLayout.setVisibility(View.VISIBLE);
                mPlaybackScreenLayout.setVisibility(View.GONE);
            }
            mVideoScaleBtn.getIcon().setImageResource(R.drawable.live_video_scale);
            isShowBarType = -1;
        } else {
            if (isOrientationPort()) {
                mTimeBarLayout.setVisibility(View.GONE);
                mPlaybackScreenLayout.setVisibility(View.VISIBLE);
            }
            mStretchBtn.setVisibility(View.VISIBLE);
            mOriginBtn.setVisibility(View.VISIBLE);
            mFourThreeBtn.setVisibility(View.VISIBLE);
            mSixteenNineBtn.setVisibility(View.VISIBLE);
            mVideoScaleBtn.getIcon().setImageResource(R.drawable.live_video_scale_on);
            isShowBarType = 3;
        }
        showOperationBtnInWindow();
    }

    /**
     * Shows the play icon when the current slot is paused or stepping single frames, else the
     * pause icon. Nothing changes when the position has no slot.
     */
    private void setCurrPauseIcon() {
        PlayVideoData playVideoData = getPlayVideoData(mCurrPosition);
        if (playVideoData != null) {
            if (playVideoData.isPause() || playVideoData.isSingleFrame()) {
                mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
            } else {
                mPauseBtn.getIcon().setImageResource(R.drawable.play_pause);
            }
        }
    }

    /**
     * Only when something was actually stopped are the pause icon and speed label reset to x1 and
     * snapshot/record mode left, which hides the window indicators.
     */
    private void clickStopPlayVideo(boolean isAll, int position) {
        if (stopPlayVideo(isAll, position)) {
            mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
            String mStr = getSpeedInfo(4);
            playbackSpeedText.setText(mStr);
            isShowBarType = -1;
            showOperationBtnInWindow();
        }
    }

    /**
     * Result 1 from pausePlayVideo means now paused, 0 means now playing, and -1 means nothing to
     * toggle, which leaves the UI as it is. On resume the current slot is sent normal speed again,
     * using the device's playback capability (0 if the device is unknown), and sound is reapplied
     * if enabled.
     */
    private void clickPausePlayVideo(boolean isAll, int position) {
        int flag = pausePlayVideo(isAll);
        PlayVideoData playVideoData = getPlayVideoData(position);
        EyeHomeDevice devInfo = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
        int tempType = 0;
        if (devInfo != null) {
            tempType = devInfo.getLoginRsp().getDevPlayBackCap();
        }
        if (flag == 1) {
            mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
            String mStr = getString(R.string.msg_pause);
            playbackSpeedText.setText(mStr);
        } else if (flag == 0) {
            mPauseBtn.getIcon().setImageResource(R.drawable.play_pause);
            mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], tempType);
            if (isOpenAudio) {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
            }
            String mStr = getSpeedInfo(4);
            playbackSpeedText.setText(mStr);
        }

    }

    /**
     * Returns 1 when the press paused and 0 when it resumed. In sync mode, one paused slot among
     * the 32 makes the press a resume; the sync pause or resume is sent once, and the per-window
     * overload then updates each of the four windows. With isAll the same rule picks the result
     * for the four windows. Otherwise only the current window toggles, and its result, including
     * -1, is returned.
     */
    public int pausePlayVideo(boolean isAll) {
        int flag = -1;
        if (isSync) {
            flag = checkAllVideoViewIsPause() ? 0 : 1;

            if (checkAllVideoViewIsUsed()) {
                mScDevice.playFFSync(playSpeeds[4]);
                if (flag == 0) {
                    mScDevice.playResumeSync();
                } else {
                    flag = 1;
                    mScDevice.playPauseSync();
                }
            } else {
                // With no used slot, no sync command goes out and the press counts as a resume.
                flag = 0;
            }
            for (int i = 0; i < 4; i++) {
                pausePlayVideo(i);
            }
        } else if (isAll) {
            flag = checkAllVideoViewIsPause() ? 0 : 1;
            for (int i = 0; i < 4; i++) {
                pausePlayVideo(i);
            }
        } else {
            flag = pausePlayVideo(mCurrPosition);
        }
        return flag;
    }

    /**
     * Toggles one window and returns -1 when the slot is missing, never played or still loading. A
     * used, paused slot resumes at x1 (0). A used, running slot pauses at x1 (1), with the device
     * commands skipped in sync mode because the caller sent the sync ones. A played but unused
     * slot, such as one stopped by stopPlayVideo, is restarted through onViewStopDrag and returns
     * 0.
     */
    public int pausePlayVideo(int mPosition) {
        PlayVideoData playVideoData = getPlayVideoData(mPosition);
        EyeHomeDevice devInfo = playVideoData != null
                ? mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()) : null;
        int tempType = 0;
        if (devInfo != null && devInfo.getLoginRsp() != null) {
            tempType = devInfo.getLoginRsp().getDevPlayBackCap();
        }
        if (playVideoData != null && playVideoData.isPlayed() && !playVideoData.isLoading()) {
            playVideoData.setNotOnlyShowTime(true);
            if (playVideoData.isUsed()) {
                if (playVideoData.isPause()) {
                    mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], tempType);
                    playVideoData.setPlaySpeedIndex(4);
                    playVideoData.setPause(false);
                    playVideoData.setSingleFrame(false);
                    mScDevice.playResume(playVideoData.getDvrId(), playVideoData.getChannel());
                    // Only the selected window may carry sound: unmuted when audio is on at x1,
                    // muted otherwise.
                    if (mPosition == mCurrPosition) {
                        if (isOpenAudio && playVideoData.getPlaySpeedIndex() == 4) {
                            mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
                        } else {
                            mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 1);
                        }
                    }
                    return 0;
                } else {
                    if (!isSync) {
                        mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], tempType);
                    }
                    playVideoData.setPlaySpeedIndex(4);
                    playVideoData.setPause(true);
                    playVideoData.setSingleFrame(false);
                    if (!isSync) {
                        mScDevice.playPause(playVideoData.getDvrId(), playVideoData.getChannel());
                    }
                    return 1;
                }
            } else {

                if (!isSync) {
                    mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], tempType);
                }
                playVideoData.setPlaySpeedIndex(4);
                playVideoData.setPause(false);
                onViewStopDrag(playVideoData, mCurrPosition, 1, true);
                return 0;
            }
        } else {
            return -1;
        }
    }

	/**
	 * Binds the singletons this fragment talks to, each only once, and hands mLiveHandler to the
	 * device manager and layout effect manager, so it must run after the handler is created. The
	 * playback viewer manager is recreated on each call; onResume registers it with the data
	 * updater.
	 */
	private void initDevice() {
		if (mScDevice == null) {
			mScDevice = SCDevice.getInstance();
			mScDevice.init();
		}

		if (mDevManager == null) {
			mDevManager = DevicesManager.getInstance(getActivity());
			mDevManager.setPlayHandler(mLiveHandler);
		}

		if (null == mDataUpdater) {
			mDataUpdater = DataUpdater.getInstance();
			mScDevice.setDataUpdater(mDataUpdater);
		}
		if (null == mDBhelper) {
			mDBhelper = DBhelper.getInstance(getActivity());
		}

		mPlaybackVideoViewerManager = new PlaybackVideoViewerManager(
				mLiveHandler);

		if (null == mTimerTaskManager) {
			mTimerTaskManager = TimerTaskManager.getInstance();
		}
		if (mLayoutEffectManager == null) {
			mLayoutEffectManager = new LayoutEffectManager();
			mLayoutEffectManager.init(mLiveHandler, getActivity());
		}
	}

	/**
	 * Returns true as soon as any one of the 32 slots is paused, false when none is.
	 */
	private boolean checkAllVideoViewIsPause() {
		int count = mPlayVideoDataList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				if (mPlayVideoDataList.get(i).isPause())
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns true as soon as any slot is in use.
	 */
	private boolean checkAllVideoViewIsUsed() {
		int count = mPlayVideoDataList.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				if (mPlayVideoDataList.get(i).isUsed())
					return true;
			}
		}
		return false;
	}

	/**
	 * Toggles snapshot mode (0). While it is on, the video group is told taps come from snapshot,
	 * and the handler's ACTION_SNAPSHOT_PICTURE branch saves a picture of the tapped window.
	 * Entering also resets the record icon, since record mode is left.
	 */
	private void doSnapShot() {
		if (isShowBarType == 0) {
			isShowBarType = -1;
			mSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
			mLiveViewPager.setFromSnapshot(false);

		} else {
			isShowBarType = 0;
			mSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot_on);
			mRecordBtn.getIcon().setImageResource(R.drawable.record);
			mLiveViewPager.setFromSnapshot(true);

		}
		showOperationBtnInWindow();
	}

	/**
	 * Saves a picture of one window, or of every used window on the current page when row is
	 * outside 0 to showViews-1. Storage that is removed or unmountable stops it with a toast.
	 */
	private void saveSnapshot(int row) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_UNMOUNTABLE)
				|| Environment.getExternalStorageState().equals(
						Environment.MEDIA_UNMOUNTABLE)
				|| Environment.getExternalStorageState().equals(
						Environment.MEDIA_REMOVED)
				|| Environment.getExternalStorageState().equals(
						Environment.MEDIA_REMOVED)) {
			showToast(R.string.nostorage);
			return;
		}
		// The capture-all path runs on the calling thread; isOnSnapShotAll stops a second request
		// from starting while one is running.
		if (row < 0 || row >= showViews) {
			if (isOnSnapShotAll) {
				return;
			}
			isOnSnapShotAll = true;
			SCDevice.snapshotCapture();
			String imagepath;
			boolean ret = false;
			int count = 0;
			PlayVideoData pvdata;
			int dvrId;
			int ch;
			int index = mCurrPageIndex;
			// The first pass packs the used windows to the front of pictureInfos via usedIndex.
			// With windows 0 and 2 used, entries 0 and 1 are filled and the rest keep gotPic
			// false.
			SnapshotInfo[] pictureInfos = new SnapshotInfo[showViews];
			int i;
			for (i = 0; i < showViews; i++) {
				pictureInfos[i] = new SnapshotInfo();
			}
			// One timestamp is shared by every picture of this capture, and savePicture stores it
			// with each row.
			String flag = String.valueOf(Calendar.getInstance()
					.getTimeInMillis());
			EyeHomeDevice eyeHomeDevice = null;
			int usedIndex = 0;
			for (i = index; i < index + showViews; i++) {
				pvdata = mPlayVideoDataList.get(i);
				eyeHomeDevice = mDevManager
						.getEyeHomeDeviceByDvrID(pvdata.getDvrId());
				String deviceName = AppUtil.getChannelName(eyeHomeDevice,
						pvdata.getChannel());
				if (!pvdata.isUsed()) {
					continue;
				}
				if (mScDevice == null) {
					continue;
				}
				pictureInfos[usedIndex].dvrId = pvdata.getDvrId();
				pictureInfos[usedIndex].channel = pvdata.getChannel();
				pictureInfos[usedIndex].devName = pvdata.getDeviceName();
				pictureInfos[usedIndex].imagepath = AppUtil.getMediaFileName(
						"IMAGE", deviceName + "_" + String.valueOf(pvdata.getChannel()), "" + pvdata.getDvrId());
				pictureInfos[usedIndex].gotPic = true;
				usedIndex++;
			}
			for (i = 0; i < showViews; i++) {
				if (pictureInfos[i].gotPic) {
					dvrId = pictureInfos[i].dvrId;
					ch = pictureInfos[i].channel;
					imagepath = pictureInfos[i].imagepath;
					// snapshot returns a positive value on success; only successful pictures are
					// saved to the database and counted.
					ret = SCDevice.snapshot(dvrId, ch,
							ApplicationAttr.getSnapshotImageDir() + imagepath,
							0) > 0;

					if (ret) {
						mDBhelper.savePicture(pictureInfos[i].dvrId,
								pictureInfos[i].devName,
								pictureInfos[i].channel, imagepath, flag);
						count++;
					}
				}
			}

			// The capture session opened by snapshotCapture is released before the finish message
			// is posted.
			SCDevice.releaseSnapshotCapture();

			isOnSnapShotAll = false;

			if (count > 0) {
				if (mLiveHandler != null) {
					mLiveHandler.sendEmptyMessage(Intents.ACTION_SNAPSHOT_ALL_FINISH);
				}
			}

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return;
		}

		// Single-window path: the file is captured on a background thread. Meanwhile a 50 ms fade
		// of the window's overlay image, from opaque to 0.1 alpha, gives immediate feedback.
		PlayVideoData pvdata = mPlayVideoDataList.get(row);
		if (pvdata.isUsed()) {
			EyeHomeDevice eyeHomeDevice = mDevManager
					.getEyeHomeDeviceByDvrID(pvdata.getDvrId());
			if (mScDevice == null) {
				return;
			}
			final String imagepath = AppUtil.getMediaFileName("IMAGE", AppUtil.getChannelName(eyeHomeDevice,pvdata.getChannel())
					+ "_" 
					+ String.valueOf(pvdata.getChannel()), "" + eyeHomeDevice.getDvrId());
			final int dvrId = pvdata.getDvrId();
			final int ch = pvdata.getChannel();
			final PlayVideoData fPvdata = pvdata;
			final VideoViewerLayout videoViewLayout = (VideoViewerLayout) mDragGridViewAdapter
					.getItem(row);

			new Thread() {

				@Override
				public void run() {
					boolean ret = SCDevice.snapshot(dvrId, ch,
							ApplicationAttr.getSnapshotImageDir() + imagepath,
							0) > 0;

					if (ret) {
						mDBhelper.savePicture(fPvdata.getDvrId(),
								fPvdata.getDeviceName(), fPvdata.getChannel(),
								imagepath, String.valueOf(Calendar
										.getInstance().getTimeInMillis()));
						if (mLiveHandler != null) {
							mLiveHandler.sendEmptyMessage(Intents.ACTION_SNAPSHOT_ALL_FINISH);
							// On success the new file is handed to the media scanner, so gallery
							// apps can list it.
							Intent intent = new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
									Uri.parse("file://"
											+ ApplicationAttr
													.getSnapshotImageDir()
											+ imagepath));
							getActivity().sendBroadcast(intent);
						}
					}

				}
			}.start();


			videoViewLayout.showImage();
			animation = new AlphaAnimation(1.0f, 0.1f);
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					videoViewLayout.hideImage();
				}
			});
			animation.setDuration(50);
			videoViewLayout.getShowImageView().setAnimation(animation);
			animation.start();

		}
	}
	
	
	/**
	 * Toggles record mode (1); while it is on, tapping a window calls changeRecordState through
	 * the handler. Entering resets the snapshot icon because the two modes exclude each other.
	 */
	private void doRecordPlaybackVideo() {
		if (isShowBarType == 1) {
			isShowBarType = -1;
			mRecordBtn.getIcon().setImageResource(R.drawable.record);
			mLiveViewPager.setFromSnapshot(false);
		} else {
			isShowBarType = 1;
			mRecordBtn.getIcon().setImageResource(R.drawable.record_on);
			mSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
			mLiveViewPager.setFromSnapshot(true);
		}
		showOperationBtnInWindow();
	}

	/**
	 * Starts playback from an alarm push bundle. channelID holds dash-separated numbers whose
	 * bytes are merged and scanned for flagged channels. The matching alarm record gets their
	 * names, and up to four flagged channels start from play_time, or now when play_time is
	 * absent. A bundle that is not a push, or whose pushID matches no device, only clears
	 * playVideoBundle; one with no flagged channel returns early and leaves it set.
	 */
	private void initReusltData(Bundle bundle) {
		channelNo.clear();
		pushPlaySize = -1;
		isStopThread = true;
		SharedPreferences preferences = getActivity().getSharedPreferences(
				"RemoteStreamAndRecord", Activity.MODE_PRIVATE);
		// Stream type comes from the saved remote playback preference, defaulting to 1.
		int streamtype = preferences.getInt("streamtype", 1);
		if (bundle != null) {
			isPush = bundle.getBoolean("push");
			int type = bundle.getInt("type");
			EyeHomeDevice dev = mDevManager
					.getEyeHomeDeviceByPushID(bundle.getString("pushID"));

			if (isPush && dev != null) {

				String s_chinfo = bundle.getString("channelID");
				byte[] chinfo;
				String ss[] = AppUtil
						.String2StringsArr(s_chinfo, "-");
				int length = ss.length;
				chinfo = new byte[0];
				eventTime = bundle.getString("alarmTime");

				for (String s : ss) {
					chinfo = AppUtil.byteMerger(
							AppUtil.int2Bytes(Integer.parseInt(s)), chinfo);
				}

				int byteLength = chinfo.length;

				// The starting index length*32-1 is the last byte only when each part adds 32
				// bytes. The scan walks backwards, so the byte i places before that index maps to
				// channel i, labelled CH(i+1). With one part, byte 31 set to '1' marks CH1 and
				// byte 30 marks CH2.
				int alarmAllPictureIndex = length * 32 - 1;

				// Channel flags are read from the end of the merged array; '1' (49) marks an alarmed channel
				int pushSize = 0;
				String channelstr = "";
				for (int i = 0; i < byteLength; i++) {
					if (chinfo[alarmAllPictureIndex - i] == 49) {
						pushSize++;
						channelNo.add(i);
						String str = "CH" + (i + 1);
						channelstr += "," + str;
					}
				}
				String alarmChannel;
				// With no flagged channel there is nothing to play.
				if (channelstr.length() >= 1) {
					alarmChannel = channelstr.substring(1);
				} else {
					return;
				}
				mDBhelper.updataAlarmInfoList(eventTime, alarmChannel);
				for (AlarmInfo alarmInfo : PNotificationService.mAlarmInfoList) {
					if (alarmInfo.getEventTime().equals(eventTime)) {
						alarmInfo.setChannelName(alarmChannel);
					}
				}

				// pushPlaySize becomes the flagged-channel count; progressPlaySuccessful uses it
				// (when not -1) to rename every pushed channel in the alarm record.
				pushPlaySize = pushSize;

				// Alarm type 0x0e overrides the record type passed with the bundle.
				if (bundle.getInt("alarmType") == 0x0e) {
					type = 2097152;
				}
				// Both branches build the same slot data; the first caps the start at four
				// channels, so six flagged channels start windows 0-3 only.
				if (channelNo.size() > 4) {
					for (int i = 0; i < 4; i++) {
						PlayVideoData pvdata = new PlayVideoData();

						pvdata.setDeviceName(bundle.getString("devicename"));
						pvdata.setChannel(channelNo.get(i));
						long playTime = bundle.getLong("play_time");
						Calendar calendar = Calendar.getInstance();
						if (playTime > 0) {
							calendar.setTimeInMillis(playTime);
						}
						startHour = calendar.get(Calendar.HOUR_OF_DAY);
						startMin = calendar.get(Calendar.MINUTE);
						startSec = calendar.get(Calendar.SECOND);
						pvdata.setYear(calendar.get(Calendar.YEAR));
						pvdata.setMonth(calendar.get(Calendar.MONTH) + 1);
						pvdata.setDay(calendar.get(Calendar.DAY_OF_MONTH));
						pvdata.setAlarmType(type);
						pvdata.setDvrId(dev.getDvrId());
						pvdata.setFlag(playTime);
						pvdata.setStreamType(streamtype);
						// selVideosNum 1 starts one window per call, while pushSize picks the
						// one-window or four-window layout.
						onViewStopDrag(pvdata, i, 1, true, pushSize);
					}
				} else {
					for (int j = 0; j < channelNo.size(); j++) {
						PlayVideoData pvdata = new PlayVideoData();

						pvdata.setDeviceName(bundle.getString("devicename"));
						pvdata.setChannel(channelNo.get(j));
						long playTime = bundle.getLong("play_time");
						Calendar calendar = Calendar.getInstance();
						if (playTime > 0) {
							calendar.setTimeInMillis(playTime);
						}
						startHour = calendar.get(Calendar.HOUR_OF_DAY);
						startMin = calendar.get(Calendar.MINUTE);
						startSec = calendar.get(Calendar.SECOND);
						pvdata.setYear(calendar.get(Calendar.YEAR));
						pvdata.setMonth(calendar.get(Calendar.MONTH) + 1);
						pvdata.setDay(calendar.get(Calendar.DAY_OF_MONTH));
						pvdata.setAlarmType(type);
						pvdata.setDvrId(dev.getDvrId());
						pvdata.setStreamType(streamtype);
						pvdata.setFlag(playTime);
						onViewStopDrag(pvdata, j, 1, true, pushSize);
					}
				}
			}
			playVideoBundle = null;
		}
	}

	/**
	 * Wires the timeline. mCurrCalendar is set to UTC, so refreshSelectVideoTimeBar can copy the
	 * device's clock fields without a zone shift. Bar moves update the selected time and redraw.
	 * Finishing a drag or zoom seeks the current window through dragStopToPlay.
	 */
	private void initTimbar() {
		mCurrCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
		mTimeBarUtil = new TimeBarUtil(2);

		mCalendarProgressBar.setmTimeBarUtil(mTimeBarUtil);
		mShowTimeProgressBar.setMTimeBarUtil(mTimeBarUtil);
		mTimeBarHorizontalScrollView.init(mShowTimeProgressBar, mLiveHandler,
				mTimeBarUtil);
		long stopVisubleTime = mTimeBarUtil.getStopCalendar()
				.getTimeInMillis();
		long selectTime = mTimeBarUtil.getSelectTime().getTimeInMillis();

		mScalableTimebarView.initTimebarLengthAndPosition(selectTime,
				stopVisubleTime, selectTime);
		mScalableTimebarView.setmTimeBarUtil(mTimeBarUtil);

		progressbarInnerFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				// Runs on every layout pass but acts only after initPortView or initLandView
				// cleared isSetTimeBarWidth, using the frame's measured size.
				if (!isSetTimeBarWidth){
					mNormalScreenWidth = progressbarInnerFrameLayout
							.getMeasuredWidth();
					mNormalScreenHeight = progressbarInnerFrameLayout
							.getMeasuredHeight();
					isSetTimeBarWidth = true;
					PlayVideoData playVideoData = getPlayVideoData(mCurrPosition);
					buildTimeBar(mCurrPosition,
							mNormalScreenWidth,
							mNormalScreenHeight,
							playVideoData.isUsed());
				}
			}
		});

		mScalableTimebarView
				.setOnBarMoveListener(new ScalableTimebarView.OnBarMoveListener() {

					@Override
					public void onBarMove(long startVisibleTimeInMillisecond,
							long stopVisibleTimeInMillisecond, long selectedTimeInMillisecond) {
						Calendar selectCalendar = Calendar.getInstance();
						selectCalendar
						.setTimeInMillis(selectedTimeInMillisecond);
						mTimeBarUtil.setSelectTime(selectCalendar);
						mShowTimeProgressBar.invalidate();
					}

					@Override
					public void OnBarMoveFinish(long startVisibleTimeInMillisecond,long stopVisibleTimeInMillisecond, long selectedTimeInMillisecond) {
						dragStopToPlay(mCurrPosition);
					}
				});

		mScalableTimebarView
				.setOnBarScaledListener(new ScalableTimebarView.OnBarScaledListener() {

					@Override
					public void onBarScaleFinish(
							long startVisibleTimeInMillisecond,
							long stopVisibleTimeInMillisecond,
							long selectedTimeInMillisecond) {
						dragStopToPlay(mCurrPosition);
					}

					@Override
					public void onBarScaled(
							long startVisibleTimeInMillisecond,
							long stopVisibleTimeInMillisecond,
							long selectedTimeInMillisecond) {

					}
				});
	}

	/**
	 * Returns the rights filled in by the device layer, or null when it reports a negative result
	 * or no device object exists.
	 */
	private UserRightParam getUserRight(int position) {
		if (mScDevice != null) {
			UserRightParam userRightParam = new UserRightParam();
			int result = mScDevice.getUserRight(position, userRightParam);
			if (result < 0) {
				return null;
			}
			return userRightParam;
		}
		return null;

	}

	/**
	 * Lays out the timeline for window index, and only when it is the current window. The bar
	 * width comes from TimeBarUtil for the frame width, and the scroll from the selected time via
	 * moveTo. The recording segments come from the cached day info for that slot's device, channel
	 * and date.
	 */
	private void buildTimeBar(int index, int scrWidth, int scrHeight,
			boolean isUsed) {
		if (index != mCurrPosition) {
			return;
		}
		PlayVideoData pvdata = getPlayVideoData(index);
		if (pvdata == null) {
			return;
		}
		ViewGroup.LayoutParams lp = mScalableTimebarView.getLayoutParams();
		mTimeBarUtil.setTimeBarWidth(scrWidth);
		lp.width = (int) mTimeBarUtil.getmTimeBarWidth();
		lp.height = scrHeight;
		moveTo();
		VideoOneDayInfo videoOneDayInfo = null;
		List<VideoOneDayInfo> videoOneDayInfoList = getmVideoOneDayInfoList();
		if (isUsed && videoOneDayInfoList != null
				&& videoOneDayInfoList.size() > 0) {
			// On the first build after a rotation, the bar's day info is left as it is and the
			// flag is cleared, so the following build loads it again.
			if (isConfigurationChanged) {
				isConfigurationChanged = false;
			} else {
				videoOneDayInfo = getExistVideoOneDayInfosList(
						pvdata.getDvrId(), pvdata.getChannel(),
						pvdata.getYear(), pvdata.getMonth(), pvdata.getDay());
				mScalableTimebarView.setmVideoOneDayInfo(videoOneDayInfo);
				scalableTimeBarinvalidate();
			}
		} else {
			// An unused window or an empty cache just redraws the bar as it stands.
			mScalableTimebarView.invalidate();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Runs the teardown only when really leaving, not for the picker or thumbnail screen. It stops
	 * all windows, leaves snapshot/record mode, hides window buttons and unregisters the viewer
	 * manager. isOnPauseBackground then keeps onResume from replaying a push bundle.
	 */
	@Override
	public void onStop() {
		if (isPlaybackToStop) {
			if (animation != null) {
				animation.cancel();
			}

			isStopThread = true;
			isOnPauseBackground = true;
			stopAllPlayVideoViews();
			isShowBarType = -1;
			showOperationBtnInWindow();
			showPlusBtn();
			isRegister = false;
			playbackSpeedText.setVisibility(View.GONE);
			mDataUpdater.unRegisterObserver(mPlaybackVideoViewerManager);
		}
		
		super.onStop();
	}


	/**
	 * Registers the viewer manager once and replays a pending push bundle on first show. On return
	 * from a child screen it only sets isPlaybackToStop back to true. On a normal return it posts
	 * ACTION_RESTORE_DATA after 100 ms to reset to the four-window grid, and relayouts the current
	 * page.
	 */
	@Override
	public void onResume() {
		super.onResume();
		sendFireBaseMessage(TAG);
		hideLightAndAlarmBtn(0);
		removePlusBtn();

		
		if (!isRegister) {
			mDataUpdater.registerObserver(mPlaybackVideoViewerManager);
			isRegister = true;
		}

		if (!isOnPauseBackground && isPush) {
			initReusltData(playVideoBundle);
		}

		// Push starts are left alone here, because initReusltData has just started them.
		if (!isPlaybackToStop || isPush) {

			if (!isPlaybackToStop) {
				isPlaybackToStop = true;
			}

		} else {

			if (mLiveHandler != null) {
				Message message = mLiveHandler.obtainMessage();
				message.what = Intents.ACTION_RESTORE_DATA;
				mLiveHandler.sendMessageDelayed(message, 100);
			}
			int index = mLiveViewPager.getCurrentItem();
			int size = mPageViews.size();
			if (index >= 0 && size > index) {
				MultiViewLayout multiViewLayout = mPageViews.get(index);
				multiViewLayout.requestLayout();
			}
		}

	}

	/**
	 * Static flag read by startRender. Set true in onActivityCreated and false in onDestroy, so
	 * frames arriving after destruction are not drawn.
	 */
	public static boolean isOnLine = false;

	/**
	 * Header buttons: next opens the channel picker, undo opens the side menu from MainActivity,
	 * and the record type button, shown only in the one-window layout, opens the thumbnail grid.
	 */
	private void initHeadListener() {
		mHead = (HeadLayout) parentView.findViewById(R.id.remoteplay_head);
		mHead.setTitle(R.string.home, R.string.title_menu_remote_play, 0,
				R.drawable.search);
		// 选择通道
		mHead.mNextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoSelAllActivity();
			}
		});
		// MENU按钮
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (resideMenu == null) {
					resideMenu = ((MainActivity) getActivity())
							.getResideMenu();
				}
				resideMenu.setmHandler(mLiveHandler);
				resideMenu.openMenu(R.drawable.menu_live);
			}
		});
		mHead.mRecordTypeBtn.getIcon().setImageResource(
				R.drawable.live_stream_thuim);
		mHead.mRecordTypeBtn.setVisibility(View.GONE);
		mHead.mRecordTypeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Thumbnail browsing starts from the time at the left edge of the visible
				// timeline, with the current window's date, device, channel, record type and
				// stream. isPlaybackToStop false keeps playback running across onStop.
				Calendar calendar = mShowTimeProgressBar.startTime;
				// 获取时间轴起始时间
				final int hour = TimeBarUtil.getTimeOfHourCalendar2Int(calendar);
				final int minute = TimeBarUtil
						.getMinuteCalendar2Int(calendar);
				final int second = TimeBarUtil.getSecondCalendar2Int(calendar);
				isPlaybackToStop = false;
				PlayVideoData currPlayVideoData = mPlayVideoDataList
						.get(mCurrPosition);
				// 进入图片缩略图界面
				Intent thumIntent = new Intent(getActivity(),
						ThumbnailGridActivity.class);
				Bundle extras = new Bundle();
				currPlayVideoData.setFlag(System.currentTimeMillis());
				extras.putInt("requestCode", 5);
				extras.putInt("year", currPlayVideoData.getYear());
				extras.putInt("month", currPlayVideoData.getMonth());
				extras.putInt("day", currPlayVideoData.getDay());
				extras.putInt("dvrid", currPlayVideoData.getDvrId());
				extras.putInt("channel", currPlayVideoData.getChannel());
				extras.putInt("recordtype", currPlayVideoData.getAlarmType());
				extras.putInt("stream", currPlayVideoData.getStreamType());
				extras.putLong("flag", currPlayVideoData.getFlag());
				extras.putString("devname", currPlayVideoData.getDeviceName());
				extras.putInt("hour", hour);
				extras.putInt("minute", minute);
				extras.putInt("second", second);

				thumIntent.putExtras(extras);
				startActivityForResult(thumIntent, 5);
			}
		});
	}

	/**
	 * Lists the windows that are in use, played and not stopped as 'channel:name:isStop:index;'
	 * entries, for example '2:Dev:false:0;'. The picker receives this string as dataList.
	 */
	private String getAllStopInfo() {
		int count = mPlayVideoDataList.size();
		StringBuffer info = new StringBuffer();
		for (int i = 0; i < count; i++) {
			PlayVideoData vdata = mPlayVideoDataList.get(i);
			if (vdata.isUsed() && !vdata.isStop() && vdata.isPlayed()) {
				info.append(vdata.getChannel() + ":");
				info.append(vdata.getDeviceName() + ":");
				info.append(vdata.isStop() + ":");
				info.append(i + ";");
			}
		}
		return info.toString().trim();
	}

	/**
	 * Opens the channel picker with request code 4; isPlaybackToStop false keeps the streams
	 * running while it is on top.
	 */
	private void gotoSelAllActivity() {
		isPlaybackToStop = false;
		Intent intent = new Intent(getActivity(),
				RemotePlaybackSelChannelActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("fetchDevice", 1);
		bundle.putInt("requestCode", 4);
		bundle.putString("dataList", getAllStopInfo());
		intent.putExtras(bundle);
		this.startActivityForResult(intent, 4);
	}

	/**
	 * Ends the quiet period after a seek, set by dragStopToPlayVideoView, so startRender posts
	 * timeline refreshes again.
	 */
	public void resetProgreeDrag(int position) {
		PlayVideoData data = getPlayVideoData(position);
		data.setProgressDrag(false);
		data.setProgressDragRun(false);
	}

	/**
	 * 开始查看视频
	 *
	 * @param data
	 */

	private void progressPlaySuccessful(PlayVideoData data) {
		// Handles the device's open-stream success. The slot is found by device, channel and the
		// request flag, so a reply to an older request is ignored. Only the first success per
		// start is handled: it refreshes the selection UI, starts the viewer, fills pending alarm
		// channel names and clears the loading and stop flags.
		int position = getPlayVideoDataPos(data.getDvrId(), data.getChannel(),
				data.getFlag());
		if (position == -1) {
			return;
		}
		PlayVideoData currPlayVideoData = getPlayVideoData(position);
		if (currPlayVideoData.isUsed() && !currPlayVideoData.isPlaySuccessful()) {
			currPlayVideoData.setPlaySuccessful(true);
			if (currPlayVideoData != null) {
				if (position == mCurrPosition) {
					updatePositionStatus(position);
				}
				VideoViewerLayout liveViewer = getVideoViewerLayout(position);
				liveViewer.getVideoViewer().playRefresh(data.getDvrId(), data.getChannel(),"");
			}
			EyeHomeDevice dev = mDevManager
					.getEyeHomeDeviceByDvrID(currPlayVideoData.getDvrId());
			// 更新报警记录中的通道名称
			if(!eventTime.equals("")){
				// Push playback renames the alarm with every pushed channel's name joined by
				// commas; otherwise the window position is used as the channel. A missing name
				// returns before eventTime and the flags below are cleared, so a later success can
				// try again.
				if(pushPlaySize != -1){
					String tmp = "";
					for(int i=0;i<channelNo.size();i++){
						String name = AppUtil.getChannelName(dev, channelNo.get(i));
						if(name == null || name.equals(""))
							return;
						tmp += ","+ name;
					}
					Log.e(TAG, "progressPlaySuccessful:  ===========tmp="+tmp );
					if(tmp.length()>0){
						String channelName = tmp.substring(1);
						mDBhelper.updataAlarmInfoList(eventTime, channelName);
						for(AlarmInfo ainfo : PNotificationService.mAlarmInfoList){
							if(ainfo.getEventTime().equals(eventTime))
								ainfo.setChannelName(channelName);
						}
					}
				} else {
					String chName = AppUtil.getChannelName(dev, position);
					if(chName == null || chName.equals(""))
						return;
					mDBhelper.updataAlarmInfoList(eventTime, chName);
					for(AlarmInfo ainfo : PNotificationService.mAlarmInfoList){
						if(ainfo.getEventTime().equals(eventTime))
							ainfo.setChannelName(chName);
					}
				}
				// Cleared so that the alarm record is updated once per alarm.
				eventTime = "";
			}

			String temp = dev.getDeviceName();
			if (temp != null && !temp.equals("")) {
				if (currPlayVideoData.isUsed()) {
					StringBuffer sb = new StringBuffer();
					if (dev.getLoginRsp() != null
							&& AppUtil.getDeviceType(dev) == 6) {
						int rokuSelect = dev.getLoginRsp().getAnalogChNum();
					}
				} else {
					if (showChannelInfoText != null) {
						showChannelInfoText.setText("");
					}
				}
			}
			// Loading and stop flags are cleared last; the stop and restart paths read them.
			if (currPlayVideoData.isLoading()) {
				currPlayVideoData.setLoading(false);
			}
			if (currPlayVideoData.isStop()) {
				currPlayVideoData.setStop(false);
			}
		}
	}

	/**
	 * 失败
	 */
	private void progressPlayFail(PlayVideoData data) {
		PlayVideoData currPlayVideoData = getPlayVideoData(data.getDvrId(),
				data.getChannel(), data.getFlag());
	}

	/**
	 * Scrolls the calendar strip to the selected time. Pixels equal the whole seconds since the
	 * bar's first time times the width of one second. Worked: 90 000 ms after the first time at
	 * 0.5 px per second gives 90 * 0.5 = 45 px.
	 */
	private void moveTo() {
		long value = mTimeBarUtil.getSelectTime().getTimeInMillis()
				- mTimeBarUtil.getFirstTime().getTimeInMillis();
		mTimeBarHorizontalScrollView.setRefresh(true);
		int pos = (int) (value / 1000L * mTimeBarUtil.getOneSecWidth());
		mTimeBarHorizontalScrollView.scrollTo(pos, 0);
		mShowTimeProgressBar.invalidate();
	}

	/**
	 * Scales the current scroll offset by speed, so offset 200 with speed 1.5 gives 300; the
	 * selected time is not used.
	 */
	private void moveTo(float speed) {
		long value1 = mTimeBarUtil.getSelectTime().getTimeInMillis();
		long value2 = mTimeBarUtil.getFirstTime().getTimeInMillis();
		mTimeBarHorizontalScrollView.setRefresh(true);
		int pos = (int) (mTimeBarHorizontalScrollView.getScrollX() * speed);
		mTimeBarHorizontalScrollView.scrollTo(pos, 0);
		mShowTimeProgressBar.invalidate();
	}

	/**
	 * 刷新时间轴
	 */
	private void refreshSelectVideoTimeBar(long timeStamp, int position) {
		// Moves the timeline to a device play time. Only the current window may move it, and only
		// while the user is not dragging.
		if (position != mCurrPosition) {
			return;
		}// 用户拖拽时间轴时，不刷TimeBar
		PlayVideoData thePlayVideoData = getPlayVideoData(position);
		if (thePlayVideoData == null || thePlayVideoData.isDragingTimeBar()) {
			return;
		}
		// The value divided by 1000 is taken as epoch milliseconds and read through the UTC
		// calendar. Its fields are then set into a default-zone calendar, so the bar shows the
		// same clock digits: 10:15:30 UTC becomes 10:15:30 local.
		mCurrDate.setTime(timeStamp / 1000L);
		mCurrCalendar.setTime(mCurrDate);
		Calendar timestampTheCalendar = Calendar.getInstance();
		timestampTheCalendar.set(mCurrCalendar.get(Calendar.YEAR),
				mCurrCalendar.get(Calendar.MONTH),
				mCurrCalendar.get(Calendar.DAY_OF_MONTH),
				mCurrCalendar.get(Calendar.HOUR_OF_DAY),
				mCurrCalendar.get(Calendar.MINUTE),
				mCurrCalendar.get(Calendar.SECOND));
		long timestamp = timestampTheCalendar.getTimeInMillis();
		long realSelectTime = mTimeBarUtil.getSelectTime().getTimeInMillis();
		long deverStamp = Math.abs(realSelectTime - timestamp);
		// 偏差过小或超出一天就不刷新（单位毫秒）
		if (deverStamp > 86399000L
				|| deverStamp <= 500L) {
			return;
		}
		// 刷新数据不在时间轴表格范围就不刷新
		if (mTimeBarUtil.getSelectTime().getTimeInMillis() >= mTimeBarUtil
				.getStopCalendar().getTimeInMillis()) {
			return;
		}
		// 模式不为0时不刷新时间条
		if (mScalableTimebarView.getMode() != 0) {
			return;
		}
		// The selection is updated before the redraw, because the scalable bar and the strip
		// position below both read it.
		mTimeBarUtil.getSelectTime().setTimeInMillis(timestamp);
		/*** 重画时间轴 ***/
		mScalableTimebarView.setCurrentTimeInMillisecond(timestamp);
		/*** 时间轴指标移动 ***/
		long value = mTimeBarUtil.getSelectTime().getTimeInMillis()
				- mTimeBarUtil.getFirstTime().getTimeInMillis();
		mTimeBarHorizontalScrollView.setRefresh(true);
		int pos = (int) (value / 1000L * mTimeBarUtil.getOneSecWidth());
		mTimeBarHorizontalScrollView.scrollTo(pos, 0);
		mShowTimeProgressBar.invalidate();
	}

	/**
	 * 时间轴刷新并播放
	 */
	public synchronized void dragStopToPlay(final int position) {
		// 同步播放
		if (isSync) {
			// 发送停止播放录像指令
			for (int i = 0; i < 4; i++) {
				// Sync: each used and played window gets a seek, sent from its own thread. Then
				// the sync session is stopped and started again, and each window is told to
				// replay.
				PlayVideoData vdata = getPlayVideoData(i);
				if (vdata.isUsed() && vdata.isPlayed()) {
					dragStopToPlayVideoView(i);
				}
			}
			mScDevice.stopPlaySync(false);
			mScDevice.startPlaySync();
			// 发送开始播放录像指令
			for (int i = 0; i < 4; i++) {
				PlayVideoData vdata = getPlayVideoData(i);
				if (vdata.isUsed() && vdata.isPlayed()) {
					mScDevice.playReplayRecord(vdata.getDvrId(),
							vdata.getChannel());
				}
			}
		} else { // 非同步播放
			dragStopToPlayVideoView(position);
		}
	}

	/**
	 * 时间轴拖动发送拖动指令
	 *
	 * @param position
	 */
	public synchronized void dragStopToPlayVideoView(final int position) {
		// Marks the slot as seeking. progressDrag makes startRender hold timeline refreshes until
		// ACTION_RESET_PROGRESSDRAG. playCount 90 sets where startTimeBarRefresh's large-jump
		// counter wraps.
		final PlayVideoData playVideoData = getPlayVideoData(position);
		playVideoData.setProgressDrag(true);
		playVideoData.setDragingTimeBar(false);
		playVideoData.setLargeTimeCount(0);
		playVideoData.setPlayCount(90);
		if (playVideoData.isUsed()) {
			/** 拖动滚动条，发送播放指令 **/
			Calendar calendar = mTimeBarUtil.getSelectTime();
			final int hour = calendar.get(Calendar.HOUR_OF_DAY);
			final int min = calendar.get(Calendar.MINUTE);
			final int sec = calendar.get(Calendar.SECOND);
			// The seek runs off the handler thread and plays from the selected time to 23:59:59 of
			// the slot's date.
			Thread thread = new Thread() {
				@Override
				public void run() {
					mScDevice.playSeek(playVideoData.getDvrId(),
							playVideoData.getChannel(),
							playVideoData.getYear(),
							playVideoData.getMonth(),
							playVideoData.getDay(), hour, min, sec, 23, 59,
							59, isSync);
					super.run();
				}
			};
			thread.start();
		}
	}

	/**
	 * Shows the play icon and scrolls the strip back to its start.
	 */
	private void resetMediaStatus() {
		mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
		mTimeBarHorizontalScrollView.scrollTo(0, 0);
	}

	/**
	 * 单帧操作
	 */
	public int playSingleFrame() {
		// Returns 1 when any window stepped. In sync mode the sync step command goes out once,
		// before the first eligible window. Each played and used window among the four is then
		// stepped and marked paused and single-frame, and the current one is muted.
		boolean result = false;
		if (isSync) {
			boolean isNotSendCMD = true;
			for (int i = 0; i < 4; i++) {
				PlayVideoData vdata = mPlayVideoDataList.get(i);
				if (vdata == null || !vdata.isPlayed() || !vdata.isUsed()) {
					continue;
				}
				result = true;
				if (isNotSendCMD) {
					mScDevice.playSingleFrameSync();
					isNotSendCMD = false;
				}
				int dvrId = vdata.getDvrId();
				int channel = vdata.getChannel();
				vdata.setPause(true);
				vdata.setSingleFrame(true);
				mScDevice.playSingleFrame(dvrId, channel);
				if (mCurrPosition == i && isOpenAudio) {
					mScDevice.playMute(dvrId, channel, 1);
				}
			}
		} else {
			result = playSingleFrame(mCurrPosition) == 0 ? false : true;
		}
		return result == true ? 1 : 0;
	}

	/**
	 * 单帧定制
	 */
	private int playSingleFrame(int position) {
		// Steps one played and used window, muting it first if it is selected with sound on;
		// returns 1, else 0.
		PlayVideoData vdata = mPlayVideoDataList.get(position);
		if (vdata != null && vdata.isPlayed() && vdata.isUsed()) {
			int dvrId = vdata.getDvrId();
			int channel = vdata.getChannel();
			if (position == mCurrPosition && isOpenAudio) {
				mScDevice.playMute(dvrId, channel, 1);
			}
			mScDevice.playSingleFrame(dvrId, channel);
			vdata.setSingleFrame(true);
			vdata.setPause(true);
			return 1;
		}
		return 0;
	}

	/**
	 * 回放互斥：停止播放、恢复默认速度并重建时间轴
	 */
	private void progressManyOpteration(PlayVideoData playVideoData) {
		// Handles a playback mutex reply from the device. The matching stream is stopped, the
		// speed label and pause icon are reset, the timeline is rebuilt without recordings and a
		// toast is shown.
		PlayVideoData cplayVideoData = getPlayVideoData(
				playVideoData.getDvrId(), playVideoData.getChannel(),
				playVideoData.getFlag());
		if (cplayVideoData != null) {
			String spe = getSpeedInfo(4);
			playbackSpeedText.setText(spe);
			if (mScDevice != null) {
				mScDevice.playStop(cplayVideoData.getDvrId(),
						cplayVideoData.getChannel(), false);
			}
			resetMediaStatus();
			// 重建时间轴
			buildTimeBar(
					getPlayVideoDataPos(playVideoData.getDvrId(),
							playVideoData.getChannel(),
							playVideoData.getFlag()), mNormalScreenWidth,
					mNormalScreenHeight, false);
			showToast(R.string.msg_mutex_playback);
		}
	}

	/**
	 * Called for each ACTION_REFRESH_VIDEO_VIEW message. For the selected window, unless the user
	 * is dragging the bar: after a seek, one ACTION_RESET_PROGRESSDRAG is posted 500 ms later,
	 * with progressDragRun keeping it to one; otherwise a timeline refresh is posted at once.
	 * Frames are drawn only once the stream has opened.
	 */
	public void startRender(PlayVideoData playVideoData) {
		if (isOnLine && playVideoData != null) {
			int position = getRenderView(playVideoData.getDvrId(),
					playVideoData.getChannel(), playVideoData.getFlag());
			// Only the four grid windows render.
			if (position >= 0 && position < 4) {
				PlayVideoData cPlayVideoData = mPlayVideoDataList.get(position);
				if (cPlayVideoData == null) {
					return;
				}
				if (position == mCurrPosition
						&& !cPlayVideoData.isDragingTimeBar()) {
					if (cPlayVideoData.isProgressDrag()) {// 拖拽
						if (!cPlayVideoData.isProgressDragRun()) {
							Message msg = mLiveHandler.obtainMessage();
							msg.what = Intents.ACTION_RESET_PROGRESSDRAG;
							msg.arg1 = position;
							mLiveHandler.sendMessageDelayed(msg, 500L);
							cPlayVideoData.setProgressDragRun(true);
						}
					} else {// 正常播放
						Message msg = mLiveHandler.obtainMessage();
						msg.what = Intents.ACTION_REFRESH_PLAYBACKTIME_BARS;
						msg.arg1 = position;
						mLiveHandler.sendMessage(msg);
					}
				}
				if (cPlayVideoData.isUsed() && cPlayVideoData.isPlaySuccessful()) {
					VideoViewerLayout liveViewer = (VideoViewerLayout) mDragGridViewAdapter
							.getItem(position);
					liveViewer.videoViewerDraw();
				}
			}
		}
	}

	/**
	 * Same match as getPlayVideoDataPos: device, channel and request flag must all agree; -1 when
	 * none does.
	 */
	public int getRenderView(int dvrId, int channel, long flag) {
		int size = mPlayVideoDataList.size();
		PlayVideoData playVideoData;
		for (int i = 0; i < size; i++) {
			playVideoData = mPlayVideoDataList.get(i);
			if (playVideoData.getChannel() == channel
					&& playVideoData.getDvrId() == dvrId
					&& playVideoData.getFlag() == flag) {
				return i;
			}
		}
		return -1;
	}

	public Handler getHandler() {
		return mLiveHandler;
	}

	/**
	 * 下发播放速度指令
	 */
	public String videoPlayFF(boolean isFastPlay) {
		// Sync mode steps every used window, then sends one sync rate taken from the speed index
		// of the last window, in order 0-3, that is played and used. Otherwise only the current
		// window changes. Returns the label for the new speed.
		String speText = "";
		int minSpeed = 0;
		if (isSync) {
			for (int i = 0; i < 4; i++) {
				PlayVideoData vdata = getPlayVideoData(i);
				if (vdata.isUsed()) {
					speText = videoPlayFF(isFastPlay, i);
				}
				if (vdata != null && vdata.isPlayed() && vdata.isUsed()) {
					minSpeed = vdata.getPlaySpeedIndex();
				}
			}
			mScDevice.playFFSync(playSpeeds[minSpeed]);
		} else {
			speText = videoPlayFF(isFastPlay, mCurrPosition);
		}
		return speText;
	}

	/**
	 * 下发快慢播指令
	 *
	 * @param isFastPlay
	 *            true=快播，false=慢播
	 */
	public String videoPlayFF(boolean isFastPlay, int position) {
		// Steps one window's speed index by one. Worked: x1 (index 4) fast gives index 5, rate 2,
		// label x2. Slow from index 0 gives -1, which keeps x1/16 and only leaves single-frame
		// mode by resending the slowest rate. Any index other than 4 marks the slot paused, which
		// the pause icon reads. The default label x1 is returned when the window cannot change
		// speed.
		String speText = getSpeedInfo(4);
		PlayVideoData playVideoData = getPlayVideoData(position);
		int loginCap = 0;
		EyeHomeDevice dev = mDevManager
				.getEyeHomeDeviceByDvrID(playVideoData
						.getDvrId());
		if (dev != null) {
			loginCap = dev.getLoginRsp()
					.getDevPlayBackCap();
		}
		if(playVideoData != null && playVideoData.isPlayed() && playVideoData.isUsed()){
		int dvrId = playVideoData.getDvrId();
		int channel = playVideoData.getChannel();
		int playSpeedIndex = playVideoData.getPlaySpeedIndex();
		int index = 0;
		if (isFastPlay) { // 快播
			index = playSpeedIndex + 1;
		} else { // 慢播
			index = playSpeedIndex - 1;
		}

		if (-1 < index && index < playSpeeds.length) { // 范围内
			playVideoData.setPlaySpeedIndex(index);
			// In sync mode the device rate is left to the caller's playFFSync.
			if (!isSync) {
				mScDevice.playFF(dvrId, channel, playSpeeds[index],
						loginCap);
			}
			if (position == mCurrPosition) { // 当前播放
				if (isOpenAudio && index == 4) { // 开启声音了，且为原始播放速度
					// 开启声音。
					mScDevice.playMute(playVideoData.getDvrId(),
							playVideoData.getChannel(), 0);
				} else { // 其他播放速度都静音
					mScDevice.playMute(playVideoData.getDvrId(),
							playVideoData.getChannel(), 1);
				}
			}
			speText = getSpeedInfo(index);
		} else if (index >= playSpeeds.length) { // 当前已经是最大速度
			// 当前速度文本显示
			speText = getSpeedInfo(playSpeeds.length - 1);
			if (playVideoData.isSingleFrame()) {
				mScDevice.playFF(dvrId, channel,
						playSpeeds[playSpeeds.length - 1], loginCap);
				playVideoData.setSingleFrame(false);
			}
		} else if (index < 0) { // 当前已经是最小速度
			speText = getSpeedInfo(0);
			if (playVideoData.isSingleFrame()) {
				mScDevice.playFF(dvrId, channel, playSpeeds[0],
						loginCap);
				playVideoData.setSingleFrame(false);
			}
		}
		playVideoData.setSingleFrame(false);
		if (index != 4) { // 速度改变，即暂停
			playVideoData.setPause(true);
		} else {
			playVideoData.setPause(false);
		}

	}
		return speText;
	}

	/**
	 * 销毁
	 */
	@Override
	public void onDestroy() {
		// isOnLine false stops startRender; mLiveHandler null stops the background threads that
		// check it from posting further messages.
		isOnLine = false;
		relayStopTimer.cancel();
		isOnPauseBackground = false;
		mLiveHandler = null;
		resideMenu = null;
		clearmVideoOneDayInfoList();
		mLiveViewPager.removeAllViews();
		super.onDestroy();
	}

	/**
	 * Looks up cached recording segments for one device, channel and date. Entries without
	 * segments are skipped, so an empty search result never matches.
	 */
	public VideoOneDayInfo getExistVideoOneDayInfosList(int dvrId,
			int channel, int year, int month, int day) {
		int len = mVideoOneDayInfoList.size();
		VideoOneDayInfo videoOneDayInfo = null;
		for (int i = 0; i < len; i++) {
			videoOneDayInfo = mVideoOneDayInfoList.get(i);
			if (videoOneDayInfo != null
					&& videoOneDayInfo.getVideoHourOfDayInfoList().size() > 0) {
				if (videoOneDayInfo.getDvrId() == dvrId
						&& videoOneDayInfo.getChannel() == channel
						&& videoOneDayInfo.getYear() == year
						&& videoOneDayInfo.getMonth() == month
						&& videoOneDayInfo.getDay() == day) {
					return videoOneDayInfo;
				}
				videoOneDayInfo = null;
			}
		}
		return null;
	}

	public List<VideoOneDayInfo> getmVideoOneDayInfoList() {
		return mVideoOneDayInfoList;
	}

	public void clearmVideoOneDayInfoList() {
		mVideoOneDayInfoList.clear();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Read by the next buildTimeBar, so the first build after rotation does not reload the day
		// info.
		isConfigurationChanged = true;
		// The tick level is read before the views are rebuilt and set back afterwards, so the zoom
		// survives rotation.
		int currentTimebarTickCriterionIndex = mScalableTimebarView
				.getCurrentTimebarTickCriterionIndex();
		container.removeAllViews();
		// The layout is inflated again and attached to the kept container. initPortView or
		// initLandView then moves the existing video group and timeline into it.
		parentView = inflater.inflate(R.layout.remotevideoplay, container,
				true);
		if (isOrientationPort()) {
			initPortView();
			mLiveViewPager.setCurrentItem(mLiveViewPager.getCurrentItem(),
					mViewPageWidthPort);
		} else {
			initLandView();
			mLiveViewPager.setCurrentItem(mLiveViewPager.getCurrentItem(),
					mViewPageWidthLand);
		}
		mScalableTimebarView
				.setCurrentTimebarTickCriterionIndex(currentTimebarTickCriterionIndex);
		setChannelMsg(mCurrPosition);
		setCurrPauseIcon();
		int screenWidth = DeviceUtil.getScreenResolution(this.getContext())[0];
		mScalableTimebarView.setScreenWidth(screenWidth);
		mScalableTimebarView.setNotInited(true);
		mScalableTimebarView.invalidate();
		super.onConfigurationChanged(newConfig);
	}

	private boolean isOrientationPort() {
		Configuration mConfiguration = getResources().getConfiguration();
		int ori = mConfiguration.orientation;
		if (ori == Configuration.ORIENTATION_PORTRAIT) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isOrientationLand() {
		Configuration mConfiguration = getResources().getConfiguration();
		int ori = mConfiguration.orientation;
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads the device play time for the selected window. It posts ACTION_REFRESH_TIME_BAR when
	 * that time is more than 500 ms ahead of the bar's selection. Skipped while dragging, or when
	 * the slot is not played, not used or stopped.
	 */
	public void startTimeBarRefresh(final int position) {
		if (position != mCurrPosition) {
			return;
		}
		PlayVideoData playVideoData = getPlayVideoData(position);
		if (!(playVideoData.isDragingTimeBar() || !playVideoData.isPlayed()
				|| !playVideoData.isUsed() || playVideoData.isStop())) {
			final long timestamp;
			if (!isSync) {
				timestamp = mScDevice.getPlayTime(playVideoData.getDvrId(),
						playVideoData.getChannel());
			} else {
				timestamp = mScDevice.getPlayTimeSync();
			}
			if (timestamp < 0) { // 管里接口还未对时间戳初始化的时候返回的时间戳是无效的
				return;
			}
			Calendar cSource = Calendar.getInstance();
			final long videoTimeInMillis = TimeBarUtil
					.getTimeInMillis(timestamp);
			final long selectTimeInMillis = mTimeBarUtil.getSelectTime()
					.getTimeInMillis();
			// A jump of 3 s or more ahead adds one to the large-jump counter. The counter wraps to
			// 0 when it reaches playCount (10 after a start, 90 after a seek), and resets while
			// the selection sits at the bar's first time.
			boolean isNeedOptimize = ((videoTimeInMillis
					- selectTimeInMillis) < 3000);// 对时间跳变的优化
			if (!isNeedOptimize) {
				playVideoData.setLargeTimeCount(playVideoData
						.getLargeTimeCount() + 1);
			}
			if (playVideoData.getLargeTimeCount() == playVideoData
					.getPlayCount()) {
				playVideoData.setLargeTimeCount(0);
			}

			if (selectTimeInMillis == mTimeBarUtil.getFirstTime()
					.getTimeInMillis()) {
				playVideoData.setLargeTimeCount(0);
			}

			cSource.setTimeInMillis(videoTimeInMillis);
			if (mLiveHandler != null) {
				if (videoTimeInMillis > selectTimeInMillis
						&& (videoTimeInMillis - selectTimeInMillis) > 500) {

					// Sync: one message per grid window, each posted from its own thread;
					// refreshSelectVideoTimeBar drops all but the current window.
					if (isSync) {
						for (int i = 0; i < 4; i++) {
							final int pos = i;
							final long time = timestamp;
							new Thread() {
								@Override
								public void run() {
									Message m = mLiveHandler.obtainMessage();
									m.what = Intents.ACTION_REFRESH_TIME_BAR;
									m.arg1 = pos;
									Bundle b = new Bundle();
									b.putLong("timestamp", time);
									m.setData(b);
									mLiveHandler.sendMessage(m);
								}
							}.start();
						}
					} else {
						final Message m = mLiveHandler.obtainMessage();
						m.what = Intents.ACTION_REFRESH_TIME_BAR;
						m.arg1 = position;
						Bundle b = new Bundle();
						b.putLong("timestamp", timestamp);
						m.setData(b);
						mLiveHandler.sendMessage(m);
					}
				}
			}

		}

	}

	/**
	 * Alarm play intents go straight to initReusltData.
	 */
	public void progressReceive(String action, Bundle bundle) {
		if (action.equals("com.dallatia.intent.action.PLAY_ALARM_VIDEO")) {
			initReusltData(bundle);
		}
	}

	/**
	 * 改变窗口状态栏显示和当前电视墙状态栏
	 */
	private void updatePositionStatus(int position) {
		// Selects a window. After the old position and page index are recorded, it repaints the
		// selection, the channel label and the pause icon. When the selection really moved, the
		// sound moves too: the old window gets mute value -1, and the new one, at x1 only, gets 0
		// with sound on or -1 otherwise. Both paths then point the timeline at the new window's
		// date, or today if unused, and rebuild it.
		mOldCurrPosition = mCurrPosition;
		mCurrPageIndex = mLiveViewPager.getCurrPageIndex();
		mCurrPosition = position;
		// 设置选中的窗口的背景颜色
		setSelectedVideoViewsBGColor();
		// 设置选中的通道的名称信息
		setChannelMsg(mCurrPosition);
		// 设置选中的窗口播放相关控件显示（全屏、暂停、单帧）
		setCurrPauseIcon();
		if (mOldCurrPosition != mCurrPosition) {
			PlayVideoData oldData = mPlayVideoDataList.get(mOldCurrPosition);
			if (oldData.isUsed() && oldData.isPlayed()) {
				mScDevice.playMute(oldData.getDvrId(), oldData.getChannel(), -1);
			}

			PlayVideoData newData = mPlayVideoDataList.get(mCurrPosition);
			int speedIndex = newData.getPlaySpeedIndex();
			if (newData.isUsed()) {
				int muteValue = isOpenAudio ? 0 : -1;
				if (speedIndex == 4)
					mScDevice.playMute(newData.getDvrId(),
							newData.getChannel(), muteValue);
			}

			Calendar cSource = Calendar.getInstance();// 当前时间
			if (newData.isUsed()) {
				cSource.set(Calendar.YEAR, newData.getYear());
				// PlayVideoData months are 1-based while Calendar months start at 0, so 3 (March)
				// becomes Calendar month 2.
				cSource.set(Calendar.MONTH, newData.getMonth() - 1);
				cSource.set(Calendar.DAY_OF_MONTH, newData.getDay());
			}
			mTimeBarUtil.setStartDate(cSource);
			buildTimeBar(mCurrPosition, mNormalScreenWidth,
					mNormalScreenHeight, newData.isUsed());

		} else {
			PlayVideoData newData = mPlayVideoDataList.get(mCurrPosition);
			Calendar cSource = Calendar.getInstance();// 当前时间
			if (newData.isUsed()) {
				cSource.set(Calendar.YEAR, newData.getYear());
				cSource.set(Calendar.MONTH, newData.getMonth() - 1);
				cSource.set(Calendar.DAY_OF_MONTH, newData.getDay());
			}
			mTimeBarUtil.setStartDate(cSource);
			buildTimeBar(mCurrPosition, mNormalScreenWidth,
					mNormalScreenHeight, newData.isUsed());
		}

	}

	/**
	 * Returns the previously selected window to the normal background and marks the current one;
	 * setBgColor(false) is the selected look.
	 */
	private void setSelectedVideoViewsBGColor() {
		VideoViewerLayout oldVideoViewer = (VideoViewerLayout) mDragGridViewAdapter
				.getItem(mOldCurrPosition);
		if (oldVideoViewer != null) {
			oldVideoViewer.setBgColor(true);
		}
		VideoViewerLayout currVideoViewer = (VideoViewerLayout) mDragGridViewAdapter
				.getItem(mCurrPosition);
		if (currVideoViewer != null) {
			currVideoViewer.setBgColor(false);
		}
	}

	/**
	 * 设置视频窗口显示的通道名称
	 */
	private void setChannelMsg(int changePosition) {
		// Updates the labels only for the current window; other positions just make the speed
		// label visible. A window without a device shows an empty name and x1.
		if (changePosition < 0 || changePosition >= mTotalViews) {
			return;
		}
		PlayVideoData videoData = mPlayVideoDataList.get(changePosition);
		EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(videoData
				.getDvrId());
		if (playbackSpeedText != null)
			playbackSpeedText.setVisibility(View.VISIBLE);
		if (device == null || videoData == null) {
			if (changePosition == mCurrPosition) {
				if (showChannelInfoText != null)
					showChannelInfoText.setText("");
				String text = getSpeedInfo(4);
				playbackSpeedText.setText(text);
			}
			return;
		}

		if (changePosition == mCurrPosition) {
			if (videoData.isUsed()) {
				StringBuffer channelName = new StringBuffer();
				channelName.append(videoData.getDeviceName()
						+ "-"
						+ AppUtil.getChannelName(mDevManager
								.getEyeHomeDeviceByDvrID(videoData.getDvrId()),
								videoData.getChannel()));
				// Devices reached through a DDNS id over P2P get a suffix: [RLY] when the
				// connection runs through a relay, [P2P] otherwise.
				if (device.getP2pType() != 0
						&& (device.isUseDDNSid())) {
					if (device.getP2pConnectStatus() == PlayInfo.NetTypeP2PRelay
							.getValue()) {
						channelName.append(" [RLY]");
					} else {
						channelName.append(" [P2P]");
					}
				}

				if (showChannelInfoText != null)
					showChannelInfoText.setText(channelName);

				// The speed label shows the single-frame text while stepping, else the label for
				// the slot's speed index.
				if (!videoData.isSingleFrame()) {
					String text = getSpeedInfo(videoData.getPlaySpeedIndex());
					playbackSpeedText.setText(text);
				} else {
					playbackSpeedText.setText(R.string.msg_sing_fram);
				}
			} else {
				if (showChannelInfoText != null)
					showChannelInfoText.setText("");
				String text = getSpeedInfo(4);
				playbackSpeedText.setText(text);
			}

		}

	}

	/**
	 * Runs the reset only while attached to an activity; any exception from it is dropped.
	 */
	private void restoreLiveStatus() {
		if (getActivity() != null) {
			try {
				selectedModeAndRefreshViews(4, false);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Switches to mode windows per page and returns to page 0, stopping windows beyond the visible
	 * ones. When the window count changed, each window that is played but neither used nor stopped
	 * is asked to play again by feeding a single-video result into onActivityResult. Ends by
	 * selecting window 0, which rebuilds the timeline.
	 */
	private void selectedModeAndRefreshViews(int mode, boolean autoPlay) {
		setAllVideoViewsToNormalScreen();
		oldPage = 0;
		showViews = mode;
		// mPages stays 1 in this class, so mTotalViews equals showViews and the stop loop below
		// covers no window.
		mTotalViews = mPages * showViews;
		mCurrPageIndex = 0;
		if (mLiveViewPager.getCurrentItem() != mCurrPageIndex) {
			mLiveViewPager.setCurrentItem(mCurrPageIndex);
		}
		for (int i = showViews; i < mTotalViews; i++) {
			if (mPlayVideoDataList.get(i).isPlayed()) {
				stopLivePlay(i, false);
			}
		}
		// 分屏数改变时，重新连接未停止但尚未播放的窗口
		if (oldShowViews != showViews) {
			for (int i = 0; i < showViews; i++) {
				PlayVideoData autoReconnectPlayVideoData = mPlayVideoDataList
						.get(i);
				if (!autoReconnectPlayVideoData.isStop()
						&& autoReconnectPlayVideoData.isPlayed()
						&& !autoReconnectPlayVideoData.isUsed()) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putString("devicename",
							autoReconnectPlayVideoData.getDeviceName());
					bundle.putInt("channel",
							autoReconnectPlayVideoData.getChannel());
					bundle.putInt("dvrId",
							autoReconnectPlayVideoData.getDvrId());
					bundle.putInt("year",
							autoReconnectPlayVideoData.getYear());
					bundle.putInt("month",
							autoReconnectPlayVideoData.getMonth());
					bundle.putInt("day",
							autoReconnectPlayVideoData.getDay());
					bundle.putInt("alarm_type",
							autoReconnectPlayVideoData.getAlarmType());
					bundle.putInt("count", 1);
					intent.putExtras(bundle);
					onActivityResult(3, 2, intent);
				}
			}
		}

		oldShowViews = showViews;
		String m = "selectedModeAndRefreshViews";
		Log.e("buildTimeBar", m);
		updatePositionStatus(0);
	}

	/**
	 * Returns any window scaled to full screen to its normal size before the layout changes.
	 */
	private void setAllVideoViewsToNormalScreen() {
		int pageViewsCount = mPageViews.size();
		for (int i = 0; i < pageViewsCount; i++) {
			MultiViewLayout pageView = mPageViews.get(i);
			if (pageView.isScaledToFull) {
				pageView.isScaledToFull = false;
				pageView.resizeDragItemByNormalScreen();
			}
		}
	}

	/**
	 * 关闭某个窗口的预览
	 * 
	 * @param stopPos
	 * @param isRecreate
	 *            是否同时重置该窗口的播放数据
	 */
	private void stopLivePlay(int stopPos, boolean isRecreate) {
		// Stops one window's stream; when the selected window is stopped, its name is cleared and
		// the speed shows x1 first.
		if (stopPos == mCurrPosition) {
			if (showChannelInfoText != null)
				showChannelInfoText.setText("");
			String text = getSpeedInfo(4);
			playbackSpeedText.setText(text);
		}
		PlayVideoData videoData = mPlayVideoDataList.get(stopPos);

		if (videoData != null) {
			videoData.setPlaySuccessful(false);
		}

		// Only a used or loading slot has a device stream. Recording stops first, sound is muted
		// if the window is selected, then the stream is closed and the view cleared.
		if (videoData.isUsed() || videoData.isLoading()) {
			if (mScDevice != null) {
				int dvrId = videoData.getDvrId();
				int channel = videoData.getChannel();
				if (videoData.isRecording()) {
					changeRecordState(stopPos, false);
				}
				if (mCurrPosition == stopPos) {
					mScDevice.playMute(videoData.getDvrId(),
							videoData.getChannel(), -1);
				}
				mScDevice.playStop(dvrId, channel, isSync);
				removeLiveAnimAndView(stopPos, 0);

				EyeHomeDevice device = mDevManager
						.getEyeHomeDeviceByDvrID(videoData.getDvrId());
				// Windows of devices with the same DDNS id, matched case-insensitively, share one
				// keep-alive task. It is removed only when no other used window within mTotalViews
				// uses that id.
				if (device.isUseDDNSid()) {
					String ddnsid = device.getDdnsid();
					int count = 0;
					for (int j = 0; j < mTotalViews; j++) {
						PlayVideoData data = mPlayVideoDataList.get(j);
						if (data.isUsed() && j != stopPos) {
							EyeHomeDevice de = mDevManager
									.getEyeHomeDeviceByDvrID(data.getDvrId());
							if (de != null && de.isUseDDNSid()
									&& ddnsid.equalsIgnoreCase(de.getDdnsid())) {
								count++;
							}
						}
					}

					if (count == 0) {
						if (mTimerTaskManager.isTimerTaskExist(ddnsid)) {
							// 停止心跳保持
							mTimerTaskManager.removeTimerTask(ddnsid);
						}
					}

				}
				videoData.setUsed(false);
				videoData.setLoading(false);
			}
		}

		// isRecreate also wipes the slot back to its empty defaults: ids -1, dates 0, speed index
		// 4.
		if (isRecreate) {
			videoData.setDeviceName("");
			videoData.setDvrId(-1);
			videoData.setChannel(-1);
			videoData.setOldDvrId(-1);
			videoData.setOldChannel(-1);
			videoData.setStop(true);
			videoData.setPlayed(false);
			videoData.setUsed(false);
			videoData.setLoading(false);
			videoData.setRecording(false);
			videoData.setPause(false);
			videoData.setSingleFrame(false);
			videoData.setYear(0);
			videoData.setMonth(0);
			videoData.setDay(0);
			videoData.setOldYear(0);
			videoData.setOldMonth(0);
			videoData.setOldDay(0);
			videoData.setSearchChannelObjects(null);
			videoData.setStreamType(-1);
			videoData.setOldStreamType(-1);
			videoData.setPosition(-1);
			videoData.setProgressDrag(false);
			videoData.setPlaySpeedIndex(4);
			videoData.setPush(false);
		}
	}

	/**
	 * 移除窗口的动画view
	 * 
	 * @param position
	 * @param isClear
	 *            大于0时清除前isClear个窗口，否则只清除position窗口
	 */
	private void removeLiveAnimAndView(int position, int isClear) {
		// Each cleared view also hides its PTZ arrow tool.
		VideoViewerLayout videoViewer = null;
		PlayVideoData videoData = null;
		if (isClear > 0) {
			for (int i = 0; i < isClear; i++) {
				videoData = mPlayVideoDataList.get(i);
				videoViewer = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
				videoViewer.getVideoViewer().stopRefresh(
						videoData.getDvrId(), videoData.getChannel(),
						true, false, false, false, null);
				videoViewer.hidePTZArrowTool();
			}

		} else {
			videoData = mPlayVideoDataList.get(position);
			videoViewer = (VideoViewerLayout) mDragGridViewAdapter
					.getItem(position);
			videoViewer.getVideoViewer().stopRefresh(
					videoData.getDvrId(), videoData.getChannel(),
					true, false, false, false, null);
			videoViewer.hidePTZArrowTool();
		}
	}

	/**
	 * 切换窗口的录像状态
	 * 
	 * @param position
	 * @param isShowDoneToast
	 *            停止录像时是否显示完成提示
	 */
	private void changeRecordState(final int position, boolean isShowDoneToast) {
		// Toggles local recording for one used window; mounted storage is required. Starting takes
		// a thumbnail and starts recording on two separate threads, and saves the database row at
		// once. Stopping sends the stop from a thread and hands the file to the media scanner.
		final PlayVideoData newData = (mPlayVideoDataList.size() > position && position >= 0) ? mPlayVideoDataList
				.get(position) : null;
		if (newData == null || !newData.isUsed()) {
			return;
		}
		if (mScDevice == null) {
			return;
		}
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			showToast(R.string.nostorage);
			return;
		}
		final int dvrId = newData.getDvrId();
		final int channel = newData.getChannel();
		// 当前录像状态
		if (!newData.isRecording()) {
			newData.setRecording(true);
			showOperationBtnInWindow(position);
			EyeHomeDevice mSelectedEyeHomeDevice = mDevManager
					.getEyeHomeDeviceByDvrID(newData.getDvrId());
			final String imagefilename = AppUtil.getMediaFileName("IMAGE",AppUtil.getChannelName(mSelectedEyeHomeDevice,position),String.valueOf(dvrId));
			final String imagepath = ApplicationAttr.getSnapshotImageDir() + imagefilename;
			final String videofilename = AppUtil.getMediaFileName("VIDEO", String.valueOf(newData.getChannel()),String.valueOf(mSelectedEyeHomeDevice.getDvrId()));
			// videopath holds the most recently started recording, and the stop branch scans this
			// path.
			videopath = ApplicationAttr.getRecordVideoDir() + videofilename;
			new Thread() {
				@Override
				public void run() {
					SCDevice.snapshot(dvrId, channel, imagepath, 0);
					super.run();
				}
			}.start();
			new Thread() {
				@Override
				public void run() {
					mScDevice.playRecordStart(dvrId, channel, videopath);
				}
			}.start();
			String savingTime = String.valueOf(Calendar.getInstance()
					.getTimeInMillis());
			mDBhelper.saveRecord(newData.getDvrId(),
					mSelectedEyeHomeDevice.getDeviceName(),
					newData.getChannel(), videofilename, imagefilename,
					savingTime);
		} else if (newData.isRecording()) {
			newData.setRecording(false);
			showOperationBtnInWindow(position);
			new Thread() {
				@Override
				public void run() {
					mScDevice.playRecordStop(dvrId, channel);
				}
			}.start();
			if (isShowDoneToast) {
				showToast(R.string.record_done);
			}
			getActivity().sendBroadcast(
					new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + videopath)));
		}
	}

	/**
	 * Refreshes the record indicator of the four grid windows.
	 */
	private void showOperationBtnInWindow() {
		for (int i = 0; i < 4; i++) {
			showOperationBtnInWindow(i);
		}
	}

	/**
	 * 根据录像状态显示窗口内的录像标识
	 * 
	 * @param position
	 */
	private void showOperationBtnInWindow(int position) {
		VideoViewerLayout videoViewer = (VideoViewerLayout) mDragGridViewAdapter
				.getItem(position);
		View isRecordView = videoViewer.getVideoViewer().getShowRecordView();
		PlayVideoData videoData = mPlayVideoDataList.get(position);

		// Unused windows always hide the indicator. Used ones change it only in record mode (1),
		// where it follows isRecording; in other modes they keep the current state.
		if (videoData.isUsed()) {
			if (isShowBarType == 1) {
				if (videoData.isRecording()) {
					isRecordView.setVisibility(View.VISIBLE);
				} else {
					isRecordView.setVisibility(View.GONE);
				}
			}
		} else {
			isRecordView.setVisibility(View.GONE);

		}
	}

    /**
     * Receives results from the channel picker (4), the thumbnail screen (5) and the internal
     * reconnect (3); the request code is not checked. Without sel_list, one channel plays in the
     * current window. With a list, every window stops, and outside sync mode each entry starts in
     * order from window 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Registering here covers results delivered before onResume.
        if (!isRegister) {
            mDataUpdater.registerObserver(mPlaybackVideoViewerManager);
            isRegister = true;
        }
        // With no intent there is nothing to play.
        if (intent == null) {
            return;
        }
        channelNum = new ArrayList<>();
        Bundle bundle = intent.getExtras();
        bundle.getBoolean("isFavorite", false);
        int srcYear = bundle.getInt("year");
        int srcMonth = bundle.getInt("month");
        int srcDay = bundle.getInt("day");
        int srcAlarmType = bundle.getInt("alarm_type", -1);
        int count = bundle.getInt("count", 1);
        int streamType = bundle.getInt("streamType", -1);
        isFromThumbnail = bundle.getBoolean("isFromThumbnail", false);
        startHour = bundle.getInt("starthour", 0);
        startMin = bundle.getInt("startmin", 0);
        startSec = bundle.getInt("startsec", 0);
        playbackSpeedText.setVisibility(View.VISIBLE);

        ArrayList<ChildInfo> mChildItems = bundle.getParcelableArrayList("sel_list");
        if (mChildItems != null) {
            for (ChildInfo mStatusContent : mChildItems) {
                // Channel numbers are kept 1-based for the no-recording dialog.
                channelNum.add(mStatusContent.getChannel() + 1);
            }
        }

        if (mChildItems != null)
            mSelVideosNum = mChildItems.size();
        else
            mSelVideosNum = 1;
        // The sync counters restart for this selection.
        countSyncPlay = 0;
        countPlay = 0;
        if (mChildItems == null) {//mChildItems为null为回放单个视频
            int srcDvrId = bundle.getInt("dvrId");
            String srcDevName = bundle.getString("devicename");
            int srcChannel = bundle.getInt("channel");
            PlayVideoData playVideoData = new PlayVideoData();
            playVideoData.setDvrId(srcDvrId);
            playVideoData.setDeviceName(srcDevName);
            playVideoData.setChannel(srcChannel);
            playVideoData.setAlarmType(srcAlarmType);
            playVideoData.setYear(srcYear);
            playVideoData.setMonth(srcMonth);
            playVideoData.setDay(srcDay);
            playVideoData.setStreamType(streamType);
            if (isSync) {
                onViewStopDragSync(playVideoData, count, true);
            } else {
                onViewStopDrag(playVideoData, mCurrPosition, count, true);
            }

        } else {
            playbackSpeedText.setVisibility(View.VISIBLE);
            stopAllPlayVideoViews();
            if (!isSync) {
                int mSize = mChildItems.size();
                for (int i = 0; i < mSize; i++) {
                    ChildInfo playObject = mChildItems.get(i);
                    PlayVideoData playVideoData = new PlayVideoData();
                    playVideoData.setDvrId(playObject.getDvrId());
                    playVideoData.setDeviceName(playObject.getDeviceName());
                    playVideoData.setChannel(playObject.getChannel());
                    playVideoData.setAlarmType(srcAlarmType);
                    playVideoData.setYear(srcYear);
                    playVideoData.setMonth(srcMonth);
                    playVideoData.setDay(srcDay);
                    playVideoData.setStreamType(streamType);
                    onViewStopDrag(playVideoData, i, count, true, mSize);

                }
            }
        }

    }

    /**
     * Single-channel start in sync mode. It stops another window already showing the channel and
     * writes the new data into the slot. The played-window count becomes the number the sync start
     * waits for; the slot is stopped, then every played window among the four restarts.
     */
    public void onViewStopDragSync(PlayVideoData playVideoData, int selVideosNum, boolean isNotOnlyShowTime) {
        mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
        int position = getPlayVideoDataPos(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getFlag());
        if (isSync && selVideosNum == 1) {
            stopExistLiveMiniView(playVideoData.getDeviceName(), playVideoData.getChannel(), mCurrPosition);
            setPlayVideoData(playVideoData, position, isNotOnlyShowTime);
            countSyncPlay = getAllVideoViewPlayedCount();//播放的音画同步视频数量
            countPlay = 0;
            stopPlayVideo(false, position);
            for (int i = 0; i < 4; i++) {
                PlayVideoData obj = mPlayVideoDataList.get(i);
                if (obj.isPlayed()) {
                    obj.setPause(false);
                    obj.setProgressDrag(false);
                    obj.setProgressDragRun(false);
                    onViewStopDrag(obj, i, 1,isNotOnlyShowTime);
                }
            }
        }
    }

    /**
     * Starts or restarts playback for a window without changing the layout. With isRefresh, each
     * affected window (selVideosNum capped at 4, or just position when it is 1) is marked loading
     * with fresh flags and shows the loading view. For a multi selection, windows from
     * selVideosNum to 3 that still play are stopped. playVoide then starts the streams.
     */
    public void onViewStopDrag(PlayVideoData playVideoData, int position, int selVideosNum, boolean isRefresh) {
        Log.e("buildTimeBar", "onViewStopDrag");
        int playVideosNumTmp = selVideosNum;
        updatePositionStatus(position);//Refresh Component Info

        if (isRefresh) {//是否需要刷新回放
            if (playVideosNumTmp > 4) {
                playVideosNumTmp = 4;
            }
            for (int i = 0; i < playVideosNumTmp; i++) {
                PlayVideoData playVideoDataTmp;
                int curVideoPos = i;
                // A single start first stops any other window playing the same device name and
                // channel, unless the slot is being reopened or only shows the time.
                if (playVideosNumTmp == 1) {
                    int channel = playVideoData.getChannel();
                    curVideoPos = position;
                    playVideoDataTmp = getPlayVideoData(curVideoPos);
                    if (playVideoDataTmp != null && !playVideoDataTmp.isReopen()) {
                        if (playVideoDataTmp.isNotOnlyShowTime() && playVideosNumTmp == 1) {
                            stopExistLiveMiniView(playVideoData.getDeviceName(), channel, position);
                        }
                    }
                } else {
                    playVideoDataTmp = getPlayVideoData(i);
                }
                playVideoDataTmp.setPush(false);
                playVideoDataTmp.setPlayCount(10);
                playVideoDataTmp.setLoading(true);
                playVideoDataTmp.setDragingTimeBar(false);
                playVideoDataTmp.setProgressDrag(false);
                playVideoDataTmp.setProgressDragRun(false);
                playVideoDataTmp.setPlaySuccessful(false);
                VideoViewerLayout mViewerLayout = getVideoViewerLayout(curVideoPos);
                mViewerLayout.getVideoViewer().loadingRefresh(-1, -1, "");

            }
            if (selVideosNum > 1) {
                if (isSync) {
                    mScDevice.stopPlaySync(true);
                }

                for (int i = selVideosNum; i < 4; i++) {
                    PlayVideoData obj = getPlayVideoData(i);
                    if (obj.isPlayed() && obj.isNotOnlyShowTime()) {
                        stopPlayVideoView(i, false, true, true);
                    }
                }
            }
            playVoide(playVideoData, position, playVideosNumTmp, isRefresh);

        } else {
            playVoide(playVideoData, position, selVideosNum, isRefresh);
        }

    }

    /**
     * @param playVideoData 选择播放录像数据
     * @param position      位置
     * @param selVideosNum  屏数
     * @param isRefresh     是否刷新
     * @param playVideosNum 选择播放录像数目
     */
    public void onViewStopDrag(PlayVideoData playVideoData, int position, int selVideosNum, boolean isRefresh, int playVideosNum) {
        // Variant for list and push starts. playVideosNum picks the layout: one window, plus the
        // header record type button, for 1, and the four-window grid otherwise. In the one-window
        // layout the start goes to window 0. After selecting window 0, it proceeds as the
        // four-argument overload does.
        int playVideosNumTmp = selVideosNum;
        int curVideoPos = position;
        playbackSpeedText.setVisibility(View.VISIBLE);
        if (playVideosNum == 1) {
            if (mHead != null) {
                // The header title is shifted to make room for the record type button.
                mHead.mTitleTextView.setX(110);
                mHead.mRecordTypeBtn.setVisibility(View.VISIBLE);
            }
            mLiveViewPager.setmShowViews(1);
            mLiveViewPager.setmScreenCount(1);
            mLiveViewPager.requestLayout();
            curVideoPos = 0;
        } else {
            mLiveViewPager.setmShowViews(4);
            mLiveViewPager.setmScreenCount(4);
            if (mHead != null) {
                mHead.mRecordTypeBtn.setVisibility(View.GONE);
            }
            mLiveViewPager.requestLayout();
        }

        updatePositionStatus(0);//Refresh Component Info

        if (isRefresh) {//是否需要刷新回放
            if (playVideosNumTmp > 4)
                playVideosNumTmp = 4;
            for (int i = 0; i < playVideosNumTmp; i++) {
                PlayVideoData playVideoDataTmp;
                int j = i;
                if (playVideosNumTmp == 1) {
                    int channel = playVideoData.getChannel();
                    j = curVideoPos;
                    playVideoDataTmp = getPlayVideoData(j);
                    if (playVideoDataTmp != null && !playVideoDataTmp.isReopen()) {
                        if (playVideoDataTmp.isNotOnlyShowTime() && playVideosNumTmp == 1) {
                            stopExistLiveMiniView(playVideoData.getDeviceName(), channel, curVideoPos);
                        }
                    }
                } else {
                    playVideoDataTmp = getPlayVideoData(i);
                }
                playVideoDataTmp.setPush(false);
                playVideoDataTmp.setPlayCount(10);
                playVideoDataTmp.setLoading(true);
                playVideoDataTmp.setDragingTimeBar(false);
                playVideoDataTmp.setProgressDrag(false);
                playVideoDataTmp.setProgressDragRun(false);
                playVideoDataTmp.setPlaySuccessful(false);

                VideoViewerLayout mViewerLayout = getVideoViewerLayout(j);
                mViewerLayout.getVideoViewer().loadingRefresh(-1, -1, "");

            }
            if (selVideosNum > 1) {

                if (isSync) {
                    mScDevice.stopPlaySync(true);
                }
                for (int i = selVideosNum; i < 4; i++) {
                    PlayVideoData obj = getPlayVideoData(i);
                    if (obj.isPlayed() && obj.isNotOnlyShowTime()) {
                        stopPlayVideoView(i, false, true, true);
                    }
                }
            }
            playVoide(playVideoData, curVideoPos, playVideosNumTmp, isRefresh);

        } else {
            playVoide(playVideoData, curVideoPos, selVideosNum, isRefresh);
        }
    }

    /**
     * Opens the recording stream for a slot, from the given time to 23:59:59 of its date. A new
     * flag, the current time, tags the request, and replies are matched against it. The stream
     * type is sent only when the device reports sub-stream support, else 0. In sync mode each
     * start counts towards countPlay, and playSync starts the session once it equals
     * countSyncPlay.
     */
    private void startPlayVideo(PlayVideoData playVideoData, int startHour, int startMin, int startSec, boolean isRefresh) {
        Log.e(TAG, "==============playStart isRefresh : " + isRefresh + ",the startTime is " + startHour + ":" + startMin + ":" + startSec);
        int mDevPlayBackCap;
        EyeHomeDevice eyeDev = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
        if (eyeDev != null) {
            mDevPlayBackCap = eyeDev.getLoginRsp().getDevPlayBackCap();
        } else {
            mDevPlayBackCap = 0;
        }

        playVideoData.setFlag(System.currentTimeMillis());
        int streamType = 0;
        if (checkHasSubStreamType(eyeDev)){
            streamType = playVideoData.getStreamType();
        }

        if (playVideoData.isNotOnlyShowTime()) {
            mScDevice.playStart(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getYear(),
                    playVideoData.getMonth(), playVideoData.getDay(), startHour, startMin,
                    startSec, 23, 59, 59, isSync, playVideoData.getFlag(), playVideoData.getAlarmType(), streamType, mDevPlayBackCap);
            Log.e("111", "==============playStart streamType : " + streamType + ",getAlarmType:" + playVideoData.getAlarmType() + ",isSync:" + isSync + ",mDevPlayBackCap:" + mDevPlayBackCap);
        }
        if (isSync) {
            countPlay++;
        } else {
            countPlay = 0;
        }
        playSync(playVideoData.isNotOnlyShowTime());

        int pos = getPlayVideoDataPos(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getFlag());
        if (isRefresh) {
            if ((playVideoData.getDvrId() != playVideoData.getOldDvrId())
                    || playVideoData.getChannel() != playVideoData.getOldChannel()
                    || playVideoData.getYear() != playVideoData.getOldYear()
                    || playVideoData.getMonth() != playVideoData.getOldMonth()
                    || playVideoData.getDay() != playVideoData.getOldDay()) {
                if (mLiveHandler != null && pos == mCurrPageIndex) {
                    Message msg = mLiveHandler.obtainMessage();
                    msg.what = Intents.ACTION_RESET_DEFAULT_TIME_BAR;
                    msg.arg1 = pos;

                }
            }
        }
        // pos is compared with mCurrPageIndex; on a match, sound is unmuted (0) if audio is on,
        // else muted (1).
        if (playVideoData.isNotOnlyShowTime() && pos == mCurrPageIndex) {
            PlayVideoData obj = getPlayVideoData(pos);
            if (!isOpenAudio || obj == null) {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 1);
            } else {
                mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
            }
        }


    }

    /**
     * 音画同步: 所有同步窗口都已开始播放时启动同步播放
     *
     * @param isNotOnlyShowTime 为true时才下发同步播放命令
     */
    private void playSync(boolean isNotOnlyShowTime) {
        // Worked: with three sync windows, countSyncPlay is 3; the third start makes countPlay 3,
        // the sync start goes out and countPlay returns to 0. searchDayDetail lowers countSyncPlay
        // for windows without recordings, so the others still start.
        if (countSyncPlay == countPlay && isSync) {
            if (isNotOnlyShowTime) {
                mScDevice.startPlaySync();
            }
            countPlay = 0;
        }
    }

    /**
     * Finds a request's slot by device, channel and flag; -1 when the slot has since moved to
     * another request.
     */
    public int getPlayVideoDataPos(int dvrId, int channel, long flag) {
        int dataSize = mPlayVideoDataList.size();
        for (int i = 0; i < dataSize; i++) {
            PlayVideoData obj = mPlayVideoDataList.get(i);
            if (dvrId == obj.getDvrId() && channel == obj.getChannel() && flag == obj.getFlag()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null for positions outside the list.
     */
    public PlayVideoData getPlayVideoData(int pos) {
        if (mPlayVideoDataList.size() > pos && pos >= 0) {
            return mPlayVideoDataList.get(pos);
        } else {
            return null;
        }
    }

    /**
     * Matches by device and channel only and returns the first slot; searchDayDetail compares the
     * flags itself.
     */
    public PlayVideoData getPlayVideoData(int dvrId, int channel) {
        int dataSize = mPlayVideoDataList.size();
        for (int i = 0; i < dataSize; i++) {
            PlayVideoData obj = mPlayVideoDataList.get(i);
            if (dvrId == obj.getDvrId() && channel == obj.getChannel()) {
                return obj;
            }
        }
        return null;
    }

    public PlayVideoData getPlayVideoData(int dvrId, int channel, long flag) {
        int dataSize = mPlayVideoDataList.size();
        for (int i = 0; i < dataSize; i++) {
            PlayVideoData obj = mPlayVideoDataList.get(i);
            if (dvrId == obj.getDvrId() && channel == obj.getChannel() && flag == obj.getFlag()) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Stops a window's rendering and optionally pushes the viewer. Then resetLiveMiniView stops
     * its stream and resets the slot; clearContent decides whether its device, channel and date
     * are wiped.
     */
    public void stopPlayVideoView(int pos, boolean isChange, boolean always, boolean clearContent) {
        VideoViewerLayout viewerLayout = getVideoViewerLayout(pos);
        PlayVideoData obj = getPlayVideoData(pos);
        viewerLayout.getVideoViewer()
                .stopRefresh(obj.getDvrId(), obj.getChannel(), true, false, false, false, null);
        if (isChange) {
            viewerLayout.pushVideoViewer();
        }
        resetLiveMiniView(pos, always, clearContent, false);
    }

    /**
     * Null when the adapter is missing or pos is negative.
     */
    public VideoViewerLayout getVideoViewerLayout(int pos) {
        VideoViewerLayout viewer = null;
        if (mDragGridViewAdapter != null && pos >= 0) {
        	viewer = (VideoViewerLayout) mDragGridViewAdapter.getItem(pos);
        }
        return viewer;
    }

    /**
     * Stops whatever a used, loading or played slot has running: its recording, its sound if
     * selected, and the stream. clearContent returns the slot to the empty defaults. Otherwise its
     * identity stays so it can be restarted, and unless isSpeedPlay it is marked stopped, unused
     * and not loading. Either way the speed returns to x1 and the slot leaves show-time-only and
     * reopen state.
     */
    private void resetLiveMiniView(int pos, boolean always, boolean clearContent, boolean isSpeedPlay) {
        // 停止回放，缓存，或者录像的视频需要停止
        PlayVideoData obj = getPlayVideoData(pos);
        if (obj != null) {
            obj.setPlaySuccessful(false);
        }
        if(obj != null && (obj.isUsed() || (obj.isLoading() || obj.isPlayed()))){
            if (obj.isRecording()) {
                changeRecordState(pos, false);
            }
            if (mCurrPosition == pos) {
                mScDevice.playMute(obj.getDvrId(), obj.getChannel(), -1);
            }
            // 停止当前路数的所有命令
            if (obj.isRecording()) {
                stopRecord(obj);
            }
            if (obj.isUsed() || (obj.isLoading() || obj.isPlayed())) {
                mScDevice.playStop(obj.getDvrId(), obj.getChannel(), isSync);
            }
            if (clearContent) {
                obj.setDeviceName("");
                obj.setDvrId(-1);
                obj.setChannel(-1);
                obj.setOldDvrId(-1);
                obj.setOldChannel(-1);
                obj.setStop(true);
                obj.setPlayed(false);
                obj.setUsed(false);
                obj.setLoading(false);
                obj.setRecording(false);
                obj.setPause(false);
                obj.setSingleFrame(false);
                obj.setYear(0);
                obj.setMonth(0);
                obj.setDay(0);
                obj.setOldYear(0);
                obj.setOldMonth(0);
                obj.setOldDay(0);
                obj.setSearchChannelObjects(null);
                obj.setStreamType(-1);
                obj.setOldStreamType(-1);
                obj.setPosition(-1);
                obj.setProgressDrag(false);
                obj.setPlaySpeedIndex(4);
                obj.setPush(false);
            } else {
                if (!isSpeedPlay) {
                    obj.setStop(true);
                    obj.setUsed(false);
                    obj.setLoading(false);
                }
                obj.setRecording(false);
                obj.setPlaySpeedIndex(4);
                obj.setPush(false);
            }
            obj.setNotOnlyShowTime(true);
            if (obj.isReopen()) {
                obj.setReopen(false);
            }
        }
    }

    /**
     * Stops recording from the calling thread, where changeRecordState uses a separate thread.
     */
    public void stopRecord(PlayVideoData data) {
        data.setRecording(false);
        mScDevice.playRecordStop(data.getDvrId(), data.getChannel());
    }

    /**
     * Keeps one window per device name and channel: the first other window showing the same pair
     * is stopped and cleared. In sync mode the sync session stops first.
     */
    private void stopExistLiveMiniView(String devName, int channel, int curPos) {
        int playCount = mPlayVideoDataList.size();
        if (isSync) {
            mScDevice.stopPlaySync(true);
        }
        for (int i = 0; i < playCount; i++) {
            PlayVideoData obj = mPlayVideoDataList.get(i);
            if (curPos != i) {
                if (devName.equals(obj.getDeviceName()) && channel == obj.getChannel()) {
                    stopPlayVideoView(i, false, true, true);
                    break;
                }
            }
        }
    }

    /**
     * Copies a request into a slot. The old device, channel and date are saved first so
     * startPlayVideo can tell whether the selection changed. The slot is always marked played, but
     * becomes used and unpaused only when isNotOnlyShowTime is true.
     */
    private void setPlayVideoData(PlayVideoData playVideoData, int pos, boolean isNotOnlyShowTime) {
        PlayVideoData obj = mPlayVideoDataList.get(pos);
        obj.setOldChannel(obj.getChannel());
        obj.setOldDvrId(obj.getDvrId());
        obj.setOldYear(obj.getYear());
        obj.setOldMonth(obj.getMonth());
        obj.setOldDay(obj.getDay());

        if (isNotOnlyShowTime) {
            obj.setUsed(true);
        }
        obj.setPlayed(true);
        obj.setDvrId(playVideoData.getDvrId());
        obj.setChannel(playVideoData.getChannel());
        obj.setDeviceName(playVideoData.getDeviceName());
        obj.setYear(playVideoData.getYear());
        obj.setMonth(playVideoData.getMonth());
        obj.setDay(playVideoData.getDay());
        obj.setAlarmType(playVideoData.getAlarmType());
        obj.setStreamType(playVideoData.getStreamType());
        obj.setSingleFrame(false);
        if (isNotOnlyShowTime) {
            obj.setPause(false);
        }
        obj.setNotOnlyShowTime(isNotOnlyShowTime);
    }

    /**
     * Counts played slots among all 32; onViewStopDragSync uses the count as the number of windows
     * the sync start waits for.
     */
    public int getAllVideoViewPlayedCount() {
        int videoPlayCount = 0;
        int size = mPlayVideoDataList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {

                PlayVideoData obj = mPlayVideoDataList.get(i);
                if (obj.isPlayed()) {
                    videoPlayCount++;
                }
            }
        }
        return videoPlayCount;
    }

    /**
     * 暂停回放
     *
     * @param isStopAllVideos 停止所有的回放
     * @param pos             取消单个回放
     * @return true if play video is stop
     */
    public boolean stopPlayVideo(boolean isStopAllVideos, int pos) {
        // Returns whether anything was playing. Sync mode and isStopAllVideos stop all four
        // windows; otherwise only pos stops.
        boolean isPlayExistingVideo;
        if (isSync) {
            mScDevice.stopPlaySync(true);
            isPlayExistingVideo = checkAllVideoViewIsPlayed();
            for (int i = 0; i < 4; i++) {
                stopPlayVideo(i);
            }
            mScDevice.playFFSync(playSpeeds[4]);
        } else {
            if (isStopAllVideos) {
                isPlayExistingVideo = checkAllVideoViewIsPlayed();
                for (int i = 0; i < 4; i++) {
                    stopPlayVideo(i);
                }
            } else {
                isPlayExistingVideo = stopPlayVideo(pos);
            }

        }
        return isPlayExistingVideo;
    }

    /**
     * 检测是否存在已播放的窗口
     *
     * @return true 存在已播放的窗口
     */
    public boolean checkAllVideoViewIsPlayed() {
        int size = mPlayVideoDataList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                PlayVideoData obj = mPlayVideoDataList.get(i);
                if (obj.isPlayed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops one played window but keeps its device, channel and date. The speed goes to x1, the
     * stream stops, and the slot is left paused and unused, so the pause button later finds it
     * played but unused and restarts it. The strip scroll resets, and for the current window so
     * does the selected time.
     */
    public boolean stopPlayVideo(int pos) {
        mTimeBarHorizontalScrollView.scrollTo(0, 0);
        PlayVideoData obj = getPlayVideoData(pos);
        EyeHomeDevice eyeDev = obj != null ? mDevManager.getEyeHomeDeviceByDvrID(obj.getDvrId()) : null;
        int devPlayBackCap = 0;
        if (eyeDev != null) {
            devPlayBackCap = eyeDev.getLoginRsp().getDevPlayBackCap();
        }
        if (obj != null && obj.isPlayed()) {
            if (!isSync) {
                mScDevice.playFF(obj.getDvrId(), obj.getChannel(), playSpeeds[4],
                        devPlayBackCap);
            }
            obj.setPlaySpeedIndex(4);
            stopPlayVideoView(pos, false, true, false);
            obj.setPause(true);
            obj.setSingleFrame(false);
            // 当前停止的是选中回放队列，需要刷新界面按钮
            if (pos == mCurrPosition) {
                mTimeBarUtil.resetSelectTime();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 启动或重新启动回放视频
     *
     * @param event           回放数据
     * @param playVideosNum   播放窗口数量
     * @param isDragadjustone 是否刷新回放 true 刷新回放，false 不刷新回放
     */
    private void playVoide(PlayVideoData event, int position, int playVideosNum, boolean isDragadjustone) {
        // Device ids must be positive. One window starts at position; several start at
        // mCurrPageIndex + i, each with the same request data.
        if (event == null) {
            return;
        }
        if (event.getDvrId() > 0) {
            if (playVideosNum == 1) {
                startPlayVideo(event, position, isDragadjustone);
            } else if (playVideosNum > 1) {
                for (int i = 0; i < playVideosNum; i++) {
                    startPlayVideo(event, mCurrPageIndex + i, isDragadjustone);
                }
            }
        }
    }

    /**
     * Hides the light, alarm, fling and cast buttons on a window; negative positions do nothing
     * and position 0 handles window 0.
     */
    private void hideLightAndAlarmBtn(int position) {
        if (position < 0) return;
        if (position >= mPlayVideoDataList.size() && mPlayVideoDataList.size() <= 0) return;
        if (0 < position) {
            for (int i = 0; i < mPlayVideoDataList.size(); i++) {
                PlayVideoData data = mPlayVideoDataList.get(position);
                VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
                layout.getVideoViewer().getLightBtn().setVisibility(View.GONE);
                layout.getVideoViewer().getAlarmBtn().setVisibility(View.GONE);
                layout.getVideoViewer().getmFlingImg().setVisibility(View.GONE);
                layout.getVideoViewer().getmCastImg().setVisibility(View.GONE);
            }
        } else {
            PlayVideoData data = mPlayVideoDataList.get(position);
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
            layout.getVideoViewer().getLightBtn().setVisibility(View.GONE);
            layout.getVideoViewer().getAlarmBtn().setVisibility(View.GONE);
            layout.getVideoViewer().getmFlingImg().setVisibility(View.GONE);
            layout.getVideoViewer().getmCastImg().setVisibility(View.GONE);
        }
    }

    /**
     * Prepares a window and waits for its device. A new thread stops any recording and stream the
     * slot holds, writes the request into it, marks push playback for window 0 and polls the login
     * every 500 ms. Once the device is logged in, ACTION_SEARCH_CHANNEL_PLAYTIME_EXIST is posted 1
     * s later to search the day's recordings. The loop also ends when the slot stops being used.
     */
    private void startPlayVideo(final PlayVideoData data, final int position, final boolean isNotOnlyShowTime) {
        final PlayVideoData playVideoData = getPlayVideoData(position);
        final EyeHomeDevice mEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(data.getDvrId());
        hideLightAndAlarmBtn(position);
        new Thread() {
            public void run() {
                if (isNotOnlyShowTime && mCurrPosition == position && playVideoData.isRecording()) {
                    stopRecord(playVideoData);
                }
                if (isNotOnlyShowTime && playVideoData.isUsed()) {
                    mScDevice.playStop(playVideoData.getDvrId(), playVideoData.getChannel(), isSync);
                }
                setPlayVideoData(data, position, isNotOnlyShowTime);
                if (isNotOnlyShowTime && position == 0 && isPush) {
                    playVideoData.setPush(true);
                }
                // Wait until the device is logged in, or give up once the view is released
                while (true) {
                    if (mEyeHomeDevice.isLogined()) {
                        if (null != mLiveHandler) {
                            Message msg = mLiveHandler.obtainMessage();
                            msg.what = Intents.ACTION_SEARCH_CHANNEL_PLAYTIME_EXIST;
                            msg.arg1 = position;
                            mLiveHandler.sendMessageDelayed(msg, 1000);
                        }
                        break;
                    }
                    if (!playVideoData.isUsed()) {
                        break;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                    }
                }
                super.run();
            }
        }.start();
    }

    /**
     * channel is used as a window position here; a missing slot ends the search.
     */
    private void searchPlayTimeByChannel(int channel) {
        final PlayVideoData playVideoData = getPlayVideoData(channel);
        if (playVideoData == null) return;
        searchDay(channel);// 搜索有录像情况
    }

    /**
     * Sends the day search with a fresh flag. The result comes back as ACTION_SEARCH_DAY_DONE,
     * where searchDayDetail compares this flag to drop stale results.
     */
    public void searchDay(int channel) {
        PlayVideoData videoData = getPlayVideoData(channel);
        EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
        videoData.setFlag(System.currentTimeMillis());
        int streamType;
        if (checkHasSubStreamType(eyeHomeDevice)) {
            streamType = videoData.getStreamType();
        } else {
            streamType = 0;
        }
        mScDevice.searchDay(videoData.getDvrId(), videoData.getChannel(), videoData.getYear(), videoData.getMonth(),
                videoData.getDay(), videoData.getAlarmType(), videoData.getFlag(), streamType);
        Log.e(TAG,"searchDay streamType="+streamType+",getAlarmType="+videoData.getAlarmType()+",getChannel="+videoData.getChannel());
    }

    /**
     * Handles a finished day search. A stale result (differing flag), or a window without
     * segments, goes through stopPlayByNoData and leaves the sync count. Otherwise playback starts
     * at pushPlayTime for a timed push, at startHour:startMin:startSec when opened from a
     * thumbnail or alarm, or else at 00:00:00. The thumbnail, alarm and push markers are used once
     * and cleared.
     */
    public void searchDayDetail(PlayVideoData searchPlayVideoData) {
        PlayVideoData playVideoData = getPlayVideoData(searchPlayVideoData.getDvrId(),
                searchPlayVideoData.getChannel());
        if (playVideoData != null) {
            if (searchPlayVideoData.getFlag() != playVideoData.getFlag()) {
                stopPlayByNoData(searchPlayVideoData);
                if (isSync) {
                    countSyncPlay--;
                }
                playSync(true);
                return;
            }
            VideoOneDayInfo videoOneDayInfo = getVideoOneDayInfosList(true, playVideoData, 3); //搜索详细录像
            if (videoOneDayInfo == null || videoOneDayInfo != null && videoOneDayInfo.getVideoHourOfDayInfoList().size() <= 0) {
                stopPlayByNoData(searchPlayVideoData);
                if (isSync) {
                    countSyncPlay--;
                }
                playSync(playVideoData.isNotOnlyShowTime());
            } else {
                if (playVideoData.isPush()) {
                    Calendar pushTime = Calendar.getInstance();
                    if (pushPlayTime > 0) {
                        pushTime.setTimeInMillis(pushPlayTime);
                        startPlayVideo(playVideoData, pushTime.get(Calendar.HOUR_OF_DAY),
                                pushTime.get(Calendar.MINUTE), pushTime.get(Calendar.SECOND), true);
                    } else {
                        if (isFromThumbnail || isFromAlarm) {
                            startPlayVideo(playVideoData, startHour, startMin, startSec, true);
                        } else {
                            startPlayVideo(playVideoData, 0, 0, 0, true);
                        }
                    }
                    isFromThumbnail = false;
                    isFromAlarm = false;
                    playVideoData.setPush(false);
                } else {
                    if (isFromThumbnail || isFromAlarm) {
                        startPlayVideo(playVideoData, startHour, startMin, startSec, true);
                    } else {
                        startPlayVideo(playVideoData, 0, 0, 0, true);
                    }
                    isFromThumbnail = false;
                    isFromAlarm = false;
                }
            }
        } else {
            stopPlayByNoData(searchPlayVideoData);
            if (isSync) {
                countSyncPlay--;
            }
            playSync(true);
        }
    }

    /**
     * Fetches the day's segments from the device and merges neighbours. A segment joins the
     * current one when it has the same type and starts at or before the current end, or one second
     * after it. Worked: 08:00:00-08:10:00 ends at 29400 s and 08:10:01-08:20:00 starts at 29401 s,
     * so one type merges them into 08:00:00-08:20:00. The result replaces any cached entry for the
     * same device, channel and date; a null list during a push shows the no-video dialog and
     * returns null.
     */
    public synchronized VideoOneDayInfo getVideoOneDayInfosList(boolean isSearchDevice, PlayVideoData playVideoData, int queryType) {
        int dvrId = playVideoData.getDvrId();
        int channel = playVideoData.getChannel();
        int year = playVideoData.getYear(), month = playVideoData.getMonth(), day = playVideoData.getDay();
        VideoOneDayInfo videoOneDayInfo = null;
        if (isSearchDevice) {
            ArrayList<SearchChannelObject> searchChannelList = mScDevice.searchDayDetail(dvrId, channel);
            if (searchChannelList != null) {
                videoOneDayInfo = new VideoOneDayInfo(dvrId, channel, year, month, day);
                SearchChannelObject newSearchChannelObj = new SearchChannelObject();
                int count = searchChannelList.size();
                for (int i = 0; i < count; i++) {
                    SearchChannelObject searchChannelObj = searchChannelList.get(i);
                    if (i != 0) {
                        int newSearchChannelEndsecond = TimeBarUtil.getSecondes(newSearchChannelObj.endHour, newSearchChannelObj.endMin, newSearchChannelObj.endSec);
                        int channelStartsecond = TimeBarUtil.getSecondes(searchChannelObj.startHour, searchChannelObj.startMin, searchChannelObj.startSec);
                        // Extend the current segment when the next one is contiguous and of the same type
                        if ((newSearchChannelEndsecond >= channelStartsecond ||
                                newSearchChannelEndsecond + 1 == channelStartsecond) && newSearchChannelObj.type == searchChannelObj.type) {
                            newSearchChannelObj.endHour = searchChannelObj.endHour;
                            newSearchChannelObj.endMin = searchChannelObj.endMin;
                            newSearchChannelObj.endSec = searchChannelObj.endSec;
                        } else {
                            int newStartSecond = TimeBarUtil.getSecondes(newSearchChannelObj.startHour, newSearchChannelObj.startMin, newSearchChannelObj.startSec);
                            VideoHourOfDayInfo hourOfDayInfo = new VideoHourOfDayInfo(newSearchChannelObj.type,
                                    newSearchChannelObj.startHour, newSearchChannelObj.startMin,
                                    newSearchChannelObj.startSec,
                                    newSearchChannelObj.endHour, newSearchChannelObj.endMin,
                                    newSearchChannelObj.endSec,
                                    newStartSecond,
                                    newSearchChannelEndsecond);
                            videoOneDayInfo.getVideoHourOfDayInfoList().add(hourOfDayInfo);
                            newSearchChannelObj.type = searchChannelObj.type;
                            newSearchChannelObj.startHour = searchChannelObj.startHour;
                            newSearchChannelObj.startMin = searchChannelObj.startMin;
                            newSearchChannelObj.startSec = searchChannelObj.startSec;
                            newSearchChannelObj.endHour = searchChannelObj.endHour;
                            newSearchChannelObj.endMin = searchChannelObj.endMin;
                            newSearchChannelObj.endSec = searchChannelObj.endSec;
                        }
                    } else {
                        newSearchChannelObj.type = searchChannelObj.type;
                        newSearchChannelObj.startHour = searchChannelObj.startHour;
                        newSearchChannelObj.startMin = searchChannelObj.startMin;
                        newSearchChannelObj.startSec = searchChannelObj.startSec;
                        newSearchChannelObj.endHour = searchChannelObj.endHour;
                        newSearchChannelObj.endMin = searchChannelObj.endMin;
                        newSearchChannelObj.endSec = searchChannelObj.endSec;
                    }

                    // The last segment is still pending after the loop body, so it is flushed
                    // here.
                    if (i == count - 1) {
                        int newStartSecond = TimeBarUtil.getSecondes(newSearchChannelObj.startHour,
                                newSearchChannelObj.startMin, newSearchChannelObj.startSec);
                        int newEndSecond = TimeBarUtil.getSecondes(newSearchChannelObj.endHour,
                                newSearchChannelObj.endMin, newSearchChannelObj.endSec);
                        VideoHourOfDayInfo hourOfDayInfo = new VideoHourOfDayInfo(newSearchChannelObj.type,
                                newSearchChannelObj.startHour, newSearchChannelObj.startMin,
                                newSearchChannelObj.startSec,
                                newSearchChannelObj.endHour, newSearchChannelObj.endMin,
                                newSearchChannelObj.endSec,
                                newStartSecond,
                                newEndSecond);
                        videoOneDayInfo.getVideoHourOfDayInfoList().add(hourOfDayInfo);
                    }
                }
                deleteSameExistVideoOneDayInfo(dvrId, channel, year, month, day);
                mVideoOneDayInfoList.add(videoOneDayInfo);
            } else if (isPush) {
                showTipPushNoVideoDialog(dvrId, "" + (channel + 1));
                isPush = false;
                return null;
            }
        }
        // isPush is cleared after any search, so only the first search after a push sees it.
        isPush = false;
        return videoOneDayInfo;
    }

    // 无数据停止
    private void stopPlayByNoData(PlayVideoData playVideoData) {
        // Acts only when a slot still carries this request's flag. That slot is stopped and wiped,
        // the timeline is rebuilt empty and record/snapshot mode is left. After the last selected
        // channel fails, the summary dialog appears.
        int pos = getPlayVideoDataPos(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getFlag());
        if (pos != -1) {
            stopPlayVideoView(pos, false, false, true);
            buildTimeBar(pos, mNormalScreenWidth, mNormalScreenHeight, false);
            isShowBarType = -1;
            showOperationBtnInWindow();
            mSelVideosNum--;
            if (mSelVideosNum == 0) {
                showTipDialog();
            }
        }
    }

    /**
     * Lists dvrName, set by setInformationBar, and the selected channel numbers without the list
     * brackets, so [1, 3] shows as 1, 3.
     */
    private void showTipDialog() {
        Log.e(TAG,"showTipDialog");
        alertDialog = new AlertDialog(mContext).builder()
                .setTitle(R.string.title_notice)
                .setMsg(getString(R.string.title_dvr_info)+"s:"+dvrName+"--"+ getString(R.string.title_channel_label)+":"+channelNum.toString().substring(1,channelNum.toString().length()-1)+"\n"+ getResources().getString(R.string.msg_on_video));
        alertDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Names the device and the 1-based channel that has no recordings for the pushed alarm.
     */
    private void showTipPushNoVideoDialog(int dvrId, String channel) {
        Log.e(TAG,"showTipPushNoVideoDialog");
        EyeHomeDevice mEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
        alertDialog = new AlertDialog(mContext).builder()
                .setTitle(R.string.title_notice)
                .setMsg(getString(R.string.title_dvr_info)+"s:"+mEyeHomeDevice.getDeviceName()+"--"+ getString(R.string.title_channel_label)+":"+channel+"  "+ getResources().getString(R.string.msg_on_video));
        alertDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * A positive time makes searchDayDetail start push playback at that time of day.
     */
    public void setPushPlayTime(long pushPlayTime) {
        isPush = true;
        this.pushPlayTime = pushPlayTime;
    }

    /**
     * Stops and wipes every active grid window, then points the timeline at today and rebuilds it
     * empty.
     */
    public void stopAllPlayVideoViews() {
        if (isSync) {
            mScDevice.stopPlaySync(true);
        }
        for (int i = 0; i < 4; i++) {
            PlayVideoData playVideoData = getPlayVideoData(i);
            if (playVideoData.isUsed() || playVideoData.isLoading() || playVideoData.isPlayed()) {
                stopPlayVideoView(i, false, true, true);
            }
        }
        Calendar calendar = Calendar.getInstance();
        mTimeBarUtil.setStartDate(calendar);
        buildTimeBar(mCurrPosition, mNormalScreenWidth, mNormalScreenHeight, false);
    }

    /**
     * Only the alarm marker is taken from this bundle.
     */
    public void setPlayVideoBundleBg(Bundle bundle) {
        isFromAlarm = bundle.getBoolean("isFromAlarm", false);
    }

    /**
     * Stores a push bundle for onResume, which hands it to initReusltData while isPush is set.
     */
    public void setPlayVideoBundle(Bundle playVideoBundle) {
        this.playVideoBundle = playVideoBundle;
        isPush = playVideoBundle.getBoolean("push", false);
        isFromAlarm = playVideoBundle.getBoolean("isFromAlarm", false);
    }

    /**
     * Writes 'device-channel' into a window's information bar, but only for the record-play
     * open-stream-success message; for other types the text is built and discarded. Also stores
     * the device name for showTipDialog.
     */
    private void setInformationBar(int dvrId, int channel, int msgType, long flag) {
        EyeHomeDevice mEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
        if (mEyeHomeDevice == null || channel == -1) return;
        int renderViewPos = getRenderView(dvrId, channel, flag);
        if (renderViewPos == -1) return;
        PlayVideoData playVideoData = mPlayVideoDataList.get(renderViewPos);

        VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(renderViewPos);
        VideoViewer render = layout.getVideoViewer();
        TextView firstRowTv = null;
        StringBuffer sb = new StringBuffer();
        int channel_size = 0;
        if (mEyeHomeDevice.getLoginRsp() != null) {
            if (AppUtil.getDeviceType(mEyeHomeDevice) == 6) {
                channel_size = mEyeHomeDevice.getLoginRsp().getAnalogChNum();
            }
        }
        sb.append(mEyeHomeDevice.getDeviceName() + "-");
        dvrName=mEyeHomeDevice.getDeviceName();
        sb.append(AppUtil.getChannelName(mEyeHomeDevice, playVideoData.getChannel()));
        if (layout != null) {
            firstRowTv = layout.getVideoViewer().getInformationBar();
        }
        if (msgType == PlayInfo.NetMsgConnectStart.getValue() || msgType == PlayInfo.NetMsgPreviewOpenStream.getValue() || msgType == PlayInfo.NetMsgPreviewOpenStreamSuccess.getValue()) {
        } else if (msgType == PlayInfo.NetMsgOverMaxUser.getValue()) {
            sb.append("当前链接用户过多，请稍后重试");
        }
        if (firstRowTv != null) {
            if (msgType == PlayInfo.NetMsgRecordPlayOpenStreamSuccess.getValue()) {
                firstRowTv.setText(sb.toString());
            }
        }
    }


    /**
     * Restarts a window that was played and then stopped, if it lies on the current page: id 5
     * with page index 4 gives window 1 of 0-3.
     */
    private void refreshRelayModeVideo(int id) {
        int count = mPlayVideoDataList.size();
        PlayVideoData data = mPlayVideoDataList.get(id);
        int channel = id - mCurrPageIndex;
        if (data.isPlayed() && data.isStop() && channel >= 0 && channel < showViews) {
            onViewStopDrag(data, channel, 1, true);
        }
    }

    /**
     * Hides the refresh, pre-start, pair and power controls on every slot's window.
     */
    private void showPlusBtn() {
        int count = mPlayVideoDataList.size();
        for (int i = 0; i < count; i++) {
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
            VideoViewer render = layout.getVideoViewer();
            render.getmLiveRefreshBtn().setVisibility(View.GONE);
            render.getmLivePreStartImageBtn().setVisibility(View.GONE);
            render.getmLivePairBtn().setVisibility(View.GONE);
            render.getmLivePowerImage().setVisibility(View.GONE);
        }
    }

    /**
     * Same hiding as showPlusBtn, plus the snapshot image view.
     */
    private void removePlusBtn() {
        int count = mPlayVideoDataList.size();
        for (int i = 0; i < count; i++) {
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
            VideoViewer render = layout.getVideoViewer();
            render.getmLiveRefreshBtn().setVisibility(View.GONE);
            render.getmLivePreStartImageBtn().setVisibility(View.GONE);
            render.getmLivePairBtn().setVisibility(View.GONE);
            render.getmLivePowerImage().setVisibility(View.GONE);
            render.getSnapshotImageView().setVisibility(View.GONE);
        }
    }

    /**
     * Variant used by the relay-stop message. isRemoveView is passed to the viewer's stopRefresh,
     * and the DDNS keep-alive is handled as in the two-argument version.
     */
    private void stopLivePlay(int position, boolean clearData, boolean isRemoveView) {
        if (position == mCurrPosition) {
            if (showChannelInfoText != null) showChannelInfoText.setText("");
            String speedInfo = getSpeedInfo(4);
            playbackSpeedText.setText(speedInfo);
        }
        PlayVideoData data = mPlayVideoDataList.get(position);
        if (data != null) data.setPlaySuccessful(false);
        if ((data.isUsed() || data.isLoading()) && mScDevice != null) {
            int dvrId = data.getDvrId();
            int channel = data.getChannel();
            if (data.isRecording()) {
                changeRecordState(position, false);
            }
            if (mCurrPosition == position) {
                mScDevice.playMute(data.getDvrId(), data.getChannel(), -1);
            }
            mScDevice.playStop(dvrId, channel, isSync);
            removeLiveAnimAndView(position, 0, isRemoveView);
            EyeHomeDevice mEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(data.getDvrId());
            if (mEyeHomeDevice.isUseDDNSid()) {
                String ddnsid = mEyeHomeDevice.getDdnsid();
                int count = 0;
                for (int i = 0; i < mTotalViews; i++) {
                    PlayVideoData otherData = mPlayVideoDataList.get(i);
                    if (otherData.isUsed() && i != position) {
                        EyeHomeDevice otherDevice = mDevManager.getEyeHomeDeviceByDvrID(otherData.getDvrId());
                        if (otherDevice != null) {
                            if (otherDevice.isUseDDNSid() && ddnsid.equalsIgnoreCase(otherDevice.getDdnsid())) {
                                count++;
                            }
                        }
                    }
                }
                if (count == 0 && mTimerTaskManager.isTimerTaskExist(ddnsid)) {
                    mTimerTaskManager.removeTimerTask(ddnsid);
                }
            }
            data.setUsed(false);
            data.setLoading(false);
        }
        if (clearData) {
            data.setDeviceName("");
            data.setDvrId(-1);
            data.setChannel(-1);
            data.setOldDvrId(-1);
            data.setOldChannel(-1);
            data.setStop(true);
            data.setPlayed(false);
            data.setUsed(false);
            data.setLoading(false);
            data.setRecording(false);
            data.setPause(false);
            data.setSingleFrame(false);
            data.setYear(0);
            data.setMonth(0);
            data.setDay(0);
            data.setOldYear(0);
            data.setOldMonth(0);
            data.setOldDay(0);
            data.setSearchChannelObjects(null);
            data.setStreamType(-1);
            data.setOldStreamType(-1);
            data.setPosition(-1);
            data.setProgressDrag(false);
            data.setPlaySpeedIndex(4);
            data.setPush(false);
        }
    }

    /**
     * Like the two-argument version, except that the clear-live flag comes from the caller and
     * stopRefresh's second flag is true.
     */
    private void removeLiveAnimAndView(int position, int count, boolean isClearLive) {
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                PlayVideoData data = mPlayVideoDataList.get(i);
                VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
                layout.getVideoViewer().stopRefresh(data.getDvrId(), data.getChannel(), isClearLive, true,
                        false, false, null);
                layout.hidePTZArrowTool();
            }
        } else {
            PlayVideoData data = mPlayVideoDataList.get(position);
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
            layout.getVideoViewer().stopRefresh(data.getDvrId(), data.getChannel(), isClearLive, true,
                    false, false, null);
            layout.hidePTZArrowTool();
        }
    }

    /**
     * Maps a refresh button tag back to the window whose refresh button carries it, scanning
     * allWindowCount items; -1 when none matches.
     */
    public int getRefreshBtnPos(int position) {
    	for (int i = 0; i < allWindowCount; i++) {
			VideoViewerLayout videoViewerLayout1 = ((VideoViewerLayout) mDragGridViewAdapter.getItem(i));
			if(position == ((Integer)videoViewerLayout1.getVideoViewer().getmLiveRefreshBtn().getTag()).intValue()) {
				return i;
			}
		}
    	return -1;
    }
    
    /**
     * True only when the slot is in relay mode and stopped in it; the stop and pause buttons then
     * do nothing.
     */
    private boolean checkCurrPageVideoViewIsRelayModeStop(int currPageIndex) {
    	PlayVideoData playVideoData = mPlayVideoDataList.get(currPageIndex);
    	if(playVideoData.isRelayModeStop() && playVideoData.isRelayMode()) {
    		return true;
    	}else {
    		return false;
    	}
    }
    
    /**
     * Page variant of clickPausePlayVideo. It toggles one window through pageViewPausePlayVideo
     * and updates the pause icon and label the same way, resending x1 and sound on resume.
     */
    private void pageViewClickPausePlayVideo(boolean viewClick, int currPageIndex) {
    	
    	int isPause = pageViewPausePlayVideo(viewClick, currPageIndex);
    	
    	PlayVideoData playVideoData = getPlayVideoData(currPageIndex);
    	EyeHomeDevice dev1 = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
    	
    	int devPlayBackCap = 0;
		if (dev1 != null) {
			devPlayBackCap = dev1.getLoginRsp().getDevPlayBackCap();
		}
    	
    	if(isPause == 1) {
    		mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
    		String string = getString(R.string.msg_pause);
			playbackSpeedText.setText(string);
    	}else if(isPause == 0) {
    		mPauseBtn.getIcon().setImageResource(R.drawable.play_pause);
    		
    		int index = 4;
			int fps = playSpeeds[index];
			mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), fps, devPlayBackCap);
			if(isOpenAudio){
				mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
			}
			String info = getSpeedInfo(index);
			playbackSpeedText.setText(info);
    	}
    }
    
    /**
     * Same toggle as pausePlayVideo(int) for any window, returning -1, 0 or 1 on the same
     * conditions; a played but unused window restarts through onViewStopDrag.
     */
    public int pageViewPausePlayVideo(int currPageIndex) {
    	PlayVideoData playVideoData = getPlayVideoData(currPageIndex);
    	
    	EyeHomeDevice dev1 = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
    	
    	int devPlayBackCap = 0;
		if (dev1 != null) {
			devPlayBackCap = dev1.getLoginRsp().getDevPlayBackCap();
		}
		int index = 0;
		int fps;
		
		
		if(playVideoData == null || playVideoData.isLoading() || !playVideoData.isPlayed()) {
			return -1;
		}
		
		playVideoData.setNotOnlyShowTime(true);
		
    	if(playVideoData.isUsed()) {
    		if(playVideoData.isPause()) {
    			index = 4;
    			fps = playSpeeds[index];
    			mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), fps, devPlayBackCap);
    			playVideoData.setPlaySpeedIndex(index);
    			playVideoData.setPause(false);
    			playVideoData.setSingleFrame(false);
    			mScDevice.playResume(playVideoData.getDvrId(), playVideoData.getChannel());
    			if(currPageIndex == mCurrPosition) {
    				if(isOpenAudio && playVideoData.getPlaySpeedIndex() == 4) {
   	    				 mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
   	    			}else {
   	    				mScDevice.playMute(playVideoData.getDvrId(), playVideoData.getChannel(), 1);
   	    			}
    			}
    			
    			
    			return 0;
    		}else {
    			if(!isSync) {
        			mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], devPlayBackCap);
        		}
    			playVideoData.setPlaySpeedIndex(4);
    			playVideoData.setPause(true);
    			playVideoData.setSingleFrame(false);
    			if(!isSync) {
    				mScDevice.playPause(playVideoData.getDvrId(), playVideoData.getChannel());
    			}
    			return 1;
        	}
    	}else {
    		if(!isSync) {
    			mScDevice.playFF(playVideoData.getDvrId(), playVideoData.getChannel(), playSpeeds[4], devPlayBackCap);
    		}
    		playVideoData.setPlaySpeedIndex(4);
    		playVideoData.setPause(false);
			onViewStopDrag(playVideoData, currPageIndex, 1, true);
			
    		return 0;
    	}
    }

    /**
     * With viewClick, every grid window toggles, and the result is 1 when no slot was paused;
     * without it only currPageIndex toggles. Sync mode sends one sync pause or resume and returns
     * 1 only for a pause.
     */
    public int pageViewPausePlayVideo(boolean viewClick, int currPageIndex) {
    	int isPause = 0;
    	if(isSync) {
    		boolean isPauseLevel = false;
    		isPauseLevel = !checkAllVideoViewIsPause();
    		
    		boolean isUsedAllVideoView = checkAllVideoViewIsUsed();
    		if(isUsedAllVideoView) {
    			mScDevice.playFFSync(playSpeeds[4]);
    			if(!isPauseLevel) {
        			mScDevice.playResumeSync();
            	}else {
            		mScDevice.playPauseSync();
            		isPause = 1;
            	}
    		}else {
    			isPause = 0;
    		}
    		
    		for (int i = 0; i < 4; i++) {
    			pausePlayVideo(i);
    		}
    	}else {
    		if(viewClick) {
    			boolean isPauseLevel = !checkAllVideoViewIsPause();
    			for (int i = 0; i < 4; i++) {
    				pausePlayVideo(i);
            	}
    			return isPauseLevel == true ? 1 : 0;
    		}else {
    			return pageViewPausePlayVideo(currPageIndex);
    		}
    	}
    	
    	return isPause;
    }

    /**
     * In one-window mode every other running window among mTotalViews is toggled to pause, and the
     * current one resumes if paused. In four-window mode the paused grid windows resume.
     */
    private void selectedPageModeAndRefreshViews(int showViews, boolean z) {
    	oldPage = 0;
    	this.showViews = showViews;
    	if(showViews == 1) {
    		// single view: pause every other page, resume the current one
    		for (int i = 0; i < mTotalViews; i++) {
    			if(i != mCurrPageIndex && !mPlayVideoDataList.get(i).isPause()) {
    				pageViewClickPausePlayVideo(false, i);
    			}
    		}
    		if(mPlayVideoDataList.get(mCurrPageIndex).isPause()) {
    			pageViewClickPausePlayVideo(false, mCurrPageIndex);
    		}
    	}
    	if(showViews == 4) {
    		for (int i = 0; i < showViews; i++) {
    			if(mPlayVideoDataList.get(i).isPause()) {
    				pageViewClickPausePlayVideo(false, i);
    			}
    		}
    	}
    	oldShowViews = showViews;
    }
    
    /**
     * Removes the first cached entry that has segments for that device, channel and date, then
     * stops.
     */
    public void deleteSameExistVideoOneDayInfo(int mDvrId, int mChannel, int mYear, int mMonth, int mDay) {
    	int size = mVideoOneDayInfoList.size();
    	for (int i = 0; i < size; i++) {
    		VideoOneDayInfo videoOneDayInfo = mVideoOneDayInfoList.get(i);
    		if(videoOneDayInfo != null && videoOneDayInfo.getVideoHourOfDayInfoList().size() > 0 && videoOneDayInfo.getDvrId() == mDvrId && videoOneDayInfo.getChannel() == mChannel && videoOneDayInfo.getYear() == mYear && videoOneDayInfo.getMonth() == mMonth && videoOneDayInfo.getDay() == mDay) {
    			mVideoOneDayInfoList.remove(i);
    			return;
    		}
		}
	}
    
    
 
   /**
    * Reads bit 4 of the device's second page-control word: 0x30 gives (0x30 >> 4) & 1 = 1. False
    * without login data.
    */
   private boolean checkIsSupportThum(EyeHomeDevice dev) {
    	if(dev != null && dev.getLoginRsp() != null) {
    		return ((dev.getLoginRsp().getPageControl2() >> 4) & 1) == 1;
    	}
    	return false;
    }
   
   /**
    * Re-initialises the bar with the selected time as both its start and its selection and the
    * stop calendar as its end. It keeps the tick level read just before and redraws both bars.
    */
   public void scalableTimeBarinvalidate() {
	   long maxDurationCanSelectTime = mTimeBarUtil.getStopCalendar().getTimeInMillis();
   	   long currentCheckedTime = mTimeBarUtil.getSelectTime().getTimeInMillis();
	   mScalableTimebarView.initTimebarLengthAndPosition(currentCheckedTime, maxDurationCanSelectTime, currentCheckedTime);
	   int currentTimebarTickCriterionIndex = mScalableTimebarView.getCurrentTimebarTickCriterionIndex();
	   mScalableTimebarView.setCurrentTimebarTickCriterionIndex(currentTimebarTickCriterionIndex);
	   mScalableTimebarView.invalidate();
	   mShowTimeProgressBar.invalidate();
   }
    
    /**
     * Tests bit 11 of the page-control word, so 0x800 gives 1. When the device has no login data
     * yet, it is fetched from the device layer and stored on the device; if there is still none,
     * the result is false.
     */
    private boolean checkHasSubStreamType(EyeHomeDevice dev) {
    	
    	if(dev == null) {
    		return false;
    	}
    	
    	LoginRsp loginRsp = dev.getLoginRsp();
    	int pageControl = 0;
    	if(loginRsp == null) {
    		loginRsp = mScDevice.getLoginRsp(dev.getDvrId());
    		if(loginRsp == null) {
    			return false;
    		}
    		dev.setLoginRsp(loginRsp);
    		pageControl = loginRsp.getPageControl();
    	}else {
    		pageControl = loginRsp.getPageControl();
    	}
    	boolean hasSubStreamType = false;
    	int n = (pageControl >> 11) & 1;
    	if(n == 1) {
    		hasSubStreamType = true;
    	}
    	return hasSubStreamType;
    	
	}
    
    /**
     * Label for a speed index, matching the magnitude in playSpeeds: 0-3 read x1/16 to x1/2, 4 is
     * x1, and 5-8 are x2 to x16. Any other index gives an empty string.
     */
    private String getSpeedInfo(int pos) {
    	String playBackSpeedMsg = "";
		if(pos == 0) {
			playBackSpeedMsg = "x"+1+"/"+16;
		}else if(pos == 1) {
			playBackSpeedMsg = "x"+1+"/"+8;
		}else if(pos == 2) {
			playBackSpeedMsg = "x"+1+"/"+4;
		}else if(pos == 3) {
			playBackSpeedMsg = "x"+1+"/"+2;
		}else if(pos == 4) {
			playBackSpeedMsg = "x"+1+"";
		}else if(pos == 5) {
			playBackSpeedMsg = "x"+2+"";
		}else if(pos == 6) {
			playBackSpeedMsg = "x"+4+"";
		}else if(pos == 7) {
			playBackSpeedMsg = "x"+8+"";
		}else if(pos == 8) {
			playBackSpeedMsg = "x"+16+"";
		}
		return playBackSpeedMsg;
	}

    /**
     * Empty body; the portrait size is only stored by initPortView's layout listener.
     */
    private void setViewPagePortWidthAndHeight() {}
    
    
    /**
     * When the user starts dragging pages in one-window mode past page 0, the window at the page
     * index the video group reports is selected. The header record type button is shown only if
     * that window is used.
     */
    class LivePageChangeListener implements VideoViewerLayoutGroup.OnPageChangeListener {
    	
		@Override
		public void onPageScrollStateChanged(int status) {
			switch (status) {
			case 1: // dragging
				@SuppressWarnings("unused")
				int currentItem = mLiveViewPager.getCurrentItem();
				mCurrPageIndex = mLiveViewPager.getCurrPageIndex();
				
				int showViews = mLiveViewPager.getmShowViews();
				if(showViews == 1 && mCurrPageIndex > 0) {
					PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPageIndex);
					
					Log.e("buildTimeBar", "LivePageChangeListener");
					updatePositionStatus(mCurrPageIndex);
					if(playVideoData.isUsed()) {
						mHead.mRecordTypeBtn.setVisibility(View.VISIBLE);
					}else {
						mHead.mRecordTypeBtn.setVisibility(View.GONE);
					}
				}
				break;
			default:
				break;
			}
			
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}
		@Override
		public void onPageSelected(int arg0) {}
    	
    }

    /**
     * Dispatches messages to the fragment through a weak reference, so queued messages do not keep
     * a destroyed fragment alive. When the fragment is gone, a marker is written through the crash
     * handler and the message is dropped.
     */
    static class ProcessHandler extends Handler {

        WeakReference<RemoteVideoPlayActivity> mWeakReference;

        public ProcessHandler(RemoteVideoPlayActivity activity) {
            mWeakReference = new WeakReference<RemoteVideoPlayActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (mWeakReference == null) {
            	CrashHandler.saveCrashInfo2File("RemoteVideoPlayActivity-889");
                return;
            }
            
            RemoteVideoPlayActivity runingObject = mWeakReference.get();
            
            if(runingObject == null) {
            	CrashHandler.saveCrashInfo2File("RemoteVideoPlayActivity-888");
            	return;
            }
            
            Bundle mBundle = msg.getData();

            // Most cases read arg1 as a window position and obj as the PlayVideoData carried with
            // a device reply.
            switch (msg.what) {

            case Intents.ACTION_USER_NO_RIGHT:
            	runingObject.showToast(R.string.msg_no_authority);
                break;
            case Intents.ACTION_USE_CHANNEL_NO_RIGHT:
            	runingObject.showToast(R.string.channel_authority_limited);
            	break;
            case Intents.ACTION_HIDE_VIDEO_VIEW:
            	runingObject.removeLiveAnimAndView(msg.arg1, 0);
            	break;
            // data holds the message type from the device layer, and flag the request flag used to
            // find the window.
            case Intents.ACTION_CHANGE_INFORMATION_BAR_STATUS:
            	Bundle bundle = msg.getData();
            	
            	int dataZd = bundle.getInt("data", -1);
            	
            	long flag = bundle.getLong("flag", -1L);
            	
            	
            	runingObject.mDevManager.getEyeHomeDeviceByDvrID(msg.arg1);
            	
            	runingObject.setInformationBar(msg.arg1, msg.arg2, dataZd, flag);
            	
            	break;
            case Intents.ACTION_STOP_SHANYUN_RELAYMODE_VIDEO: {
            	boolean isRelayMode = mBundle != null ? mBundle.getBoolean("isRelayMode") : false;
            	runingObject.stopLivePlay(msg.arg1, false, isRelayMode);
            	break;
            }
            case Intents.ACTION_REFRESH_PLAYBACKTIME_BARS:
        		runingObject.startTimeBarRefresh(msg.arg1);
            	break;
            case Intents.ACTION_RESET_PROGRESSDRAG:
        		runingObject.resetProgreeDrag(msg.arg1);
            	break;
            case Intents.ACTION_RESET_DEFAULT_TIME_BAR:
            	
            	runingObject.buildTimeBar(msg.arg1, runingObject.mNormalScreenWidth, runingObject.mNormalScreenHeight, false);
            	break;
            case Intents.ACTION_REFRESH_TIME_BAR:
            	runingObject.refreshSelectVideoTimeBar(msg.getData().getLong("timestamp"), msg.arg1);
            	break;
            case Intents.ACTION_REFRESH_TIME_BAR_INFO:
            	runingObject.scalableTimeBarinvalidate();
            	break;
            case Intents.ACTION_SEARCH_CHANNEL_PLAYTIME_EXIST:
            	runingObject.searchPlayTimeByChannel(msg.arg1);
            	break;
            case Intents.ACTION_SEARCH_DAY_DONE:
            	
            	PlayVideoData playVideoData = (PlayVideoData) msg.obj;
            	if(playVideoData != null) {
            		runingObject.searchDayDetail(playVideoData);
            	}
            	break;
            case Intents.NET_MSG_RECORD_PLAY_MUTEX_PLAYBACK:
            	
            	PlayVideoData playVideoData1 = (PlayVideoData) msg.obj;
            	if(playVideoData1 != null) {
            		runingObject.progressManyOpteration(playVideoData1);
            	}
            	break;
            case Intents.NET_MSG_RECORD_PLAY_OPEN_STREAM_SUCCESS:
            	
            	PlayVideoData playVideoData2 = (PlayVideoData) msg.obj;
            	if(playVideoData2 != null) {
            		runingObject.progressPlaySuccessful(playVideoData2);
            		Log.e("stream", "====================OPEN_STREAM_SUCCESS=");
            	}
            	break;
            case Intents.NET_MSG_RECORD_PLAY_OPEN_STREAM_FAIL:
            	Log.e("stream", "====================OPEN_STREAM_FAIL=");
            	PlayVideoData playVideoData3 = (PlayVideoData) msg.obj;
            	if(playVideoData3 != null) {
            		runingObject.progressPlayFail(playVideoData3);
            	}
            	break;
            case Intents.ACTION_REFRESH_VIDEO_VIEW:
            	
            	PlayVideoData playVideoData4 = (PlayVideoData) msg.obj;
            	if(playVideoData4 != null) {
            		runingObject.startRender(playVideoData4);
            	}
            	break;
        	case Intents.GOBACK_TO_MAINMENU:
        		if (runingObject.resideMenu != null)
        			runingObject.resideMenu.openMenu(R.drawable.menu_live);
        		break;
        	// arg1 0 carries a button layout to re-enable and show its image; otherwise obj is an
        	// ImageView whose new image resource is arg2.
        	case Intents.REFRASH_BUTTON_BACKGROUND:{
        		
        		if(msg.arg1 == 0) {
	        		LinearLayout vvl = (LinearLayout) msg.obj;
	        		
	        		vvl.setClickable(true);
	        		
	        		ImageView btnImageView = (ImageView) vvl.getChildAt(0);
	        		
	        		vvl.setBackgroundResource(R.drawable.imagebutton);
	        		
	        		btnImageView.setVisibility(View.VISIBLE);
        		}else {
        			
        			ImageView imageView = (ImageView) msg.obj;
        			
        			imageView.setBackgroundResource(R.drawable.imagebutton);
        			
        			imageView.setImageResource(msg.arg2);
        		}
        		
        	}
        		break;
        	
        	case Intents.ACTION_REFRESH_PLAY_FAIL:
        	{
            	runingObject.stopPlayVideoView(msg.arg1, false, true, true);
            	runingObject.showToast(R.string.connect_fail);
            	break;
        	}
        	// Posted by onResume 100 ms after returning: the screen goes back to the four-window
        	// grid, then the selection colours are reapplied.
        	case Intents.ACTION_RESTORE_DATA:
        		runingObject.restoreLiveStatus();
        		
        		runingObject.setSelectedVideoViewsBGColor();
			break;
			// A tap on a window in snapshot (0) or record (1) mode; other modes ignore it.
			case Intents.ACTION_SNAPSHOT_PICTURE:
				if(runingObject.isShowBarType == 0) {
					runingObject.saveSnapshot(msg.arg1);
				}else if(runingObject.isShowBarType == 1) {
					runingObject.changeRecordState(msg.arg1, true);
				}
				break;
			case Intents.ACTION_SNAPSHOT_ALL_FINISH:
				runingObject.showToast(R.string.msg_screenshot_save_succeed);
				break;
			// 1001 seeks the current window to the selected time, and 1002 marks it as being
			// dragged so timeline refreshes hold off.
			case 1001:
				runingObject.dragStopToPlay(runingObject.mCurrPosition);
				break;
			case 1002:
				runingObject.getPlayVideoData(runingObject.mCurrPosition).setDragingTimeBar(true);
				break;
            case Intents.ADD_DEV_CON_FAIL:
            	runingObject.showToast(R.string.connect_fail);
            	break;
            // Full screen shows the header's record type button and moves the title to x 300.
            // Normal screen hides the button and, when a slot comes with the message, moves the
            // title to x 220.
            case Intents.ACTION_RESET_ALL_VIDEO_WINDOWS_FULLSCREEN: {
            	PlayVideoData playVideoData5 = (PlayVideoData) msg.obj;
            	if(playVideoData5 != null) {
            		runingObject.mHead.mTitleTextView.setX(300.0F);
            		runingObject.mHead.mRecordTypeBtn.setVisibility(View.VISIBLE);
            		runingObject.hideLightAndAlarmBtn(0);
            	}
            	break;
            }
            case Intents.ACTION_RESET_ALL_VIDEO_WINDOWS_NORMALSCREEN: {
            	PlayVideoData playVideoData6 = (PlayVideoData) msg.obj;
            	runingObject.mHead.mRecordTypeBtn.setVisibility(View.GONE);
            	if(playVideoData6 != null) {
            		runingObject.mHead.mTitleTextView.setX(220.0F);
            	}
            	runingObject.hideLightAndAlarmBtn(0);
            	break;
            }
			default:
				break;
            }
        } // end of handleMessage
    }

}
