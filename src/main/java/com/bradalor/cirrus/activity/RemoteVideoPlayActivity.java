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

/**
 * Despite its name this is a fragment. It shows remote playback in paged video windows, up to 32
 * slots, with a timebar under them.
 */
public class RemoteVideoPlayActivity extends AppBaseFragment {
    private static final String TAG = "RemoteVideoPlayActivity";
    private int oldPage = 0;
    private int oldShowViews = 4;// 翻页前显示窗个数
    private int showViews = 4;// 翻页后显示窗个数
    private int mPages = 1;
    private int mTotalViews = 4;
    private int mCurrPosition = 0; // 当前回放窗口位置
    int mViewPageWidthPort = 0;
    int mViewPageHeightPort = 0;
    private VideoViewerLayoutGroup mLiveViewPager;
    private FrameLayout mLiveViewPagerLayout;
    private DragGridViewAdapter mDragGridViewAdapter;
    private List<MultiViewLayout> mPageViews;
    private static final int MAX_COUNT = 32;
    private ViewGroup container;
    private boolean isSync = false;
    /**
     * Static, so the value is shared by every instance. onActivityCreated sets it to true.
     */
    public static boolean isOnLine;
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
    private boolean isPlaybackToStop = true;
    private String videopath;
    private boolean isFromThumbnail = false;
    private boolean isFromAlarm = false;
    private boolean isConfigurationChanged = false;
    private boolean isOpenAudio = false;
    private int mOldCurrPosition = 0;
    private int mSelVideosNum = -1;
    private int allWindowCount = 48;
    /**
     * Speeds are in ascending order and contain neither 0 nor -1.
     */
    private int[] playSpeeds = { -16, -8, -4, -2, 1, 2, 4, 8, 16 };
    private TimeBarHorizontalScrollView mTimeBarHorizontalScrollView;
    private Timer relayStopTimer = new Timer();
    private boolean isRegister = false;
    private boolean isStopThread = true;
    private int startHour;
    private int startMin;
    private int startSec;

    public VideoViewerLayoutGroup.OnDragMultiViewListener onDragMultiViewListener = new VideoViewerLayoutGroup.OnDragMultiViewListener() {

        // Tapping the window that is already selected does nothing, so its status is not refreshed
        // again.
        @Override
        public void itemPositionClick(int position) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        parentView = inflater.inflate(R.layout.remotevideoplay, container, false);
        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fills all 32 slots, the same as MAX_COUNT, before initPageView passes this list to
        // VideoViewerLayoutGroup. Each window position then has a PlayVideoData object before the
        // views are built.
        for (int i = 0; i < 32; i++) {
            PlayVideoData playVideoData = new PlayVideoData();
            mPlayVideoDataList.add(playVideoData);
        }
        // Must be created before initPageView, because the adapter and the view group both receive
        // the handler in their constructors. Creating it later would hand them null.
        mLiveHandler = new ProcessHandler(this);
        initDevice();
        initPageView();
        if (isOrientationPort()) {
            initPortView();

        }
        if (isOrientationLand()) {
            initLandView();
        }

        initTimbar();
        isOnLine = true;
        isPlaybackToStop = true;
        isOnPauseBackground = false;

        // Sets renderer type 0 on the first showViews viewers, the same type the stretch button
        // sets. The adapter must hold at least showViews items, which is 4 by default.
        for (int i = 0; i < showViews; i++) {
            ((VideoViewerLayout) mDragGridViewAdapter.getItem(i)).getVideoViewer().getGLView().getRenderer()
                    .setType(0);
        }

        // When opened from an alarm, the channel selection screen is skipped.
        if (!isFromAlarm) {
            gotoSelAllActivity();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is only set between onAttach and onDetach. initPageView uses it, so it must run
        // after attach.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    private DataUpdater mDataUpdater;

    private void initPageView() {
        mPageViews = new ArrayList<MultiViewLayout>();

        // The adapter receives the touch and click listeners for the refresh buttons, so those
        // listener fields must be initialised before this call.
        mDragGridViewAdapter = new DragGridViewAdapter(getActivity(), null, null, null, null,
                onLiveRefreshBtnTouchListener, onLiveRefreshBtnClickListener, null, null, null, null, mLiveHandler);

        mLiveViewPager = new VideoViewerLayoutGroup(mContext, mPlayVideoDataList, mLiveHandler);

        mLiveViewPager.setAdapter(mDragGridViewAdapter);
        mLiveViewPager.setRemotePlayType(true);
        mLiveViewPager.setOnDragMultiViewListener(onDragMultiViewListener);
        mLiveViewPager.setOnPageChangeListener(new LivePageChangeListener());
        // Four windows per page, matching the default showViews and oldShowViews.
        mLiveViewPager.setmScreenCount(4);
        mLiveViewPager.setCurrentItem(0);
        //添加时间刻度尺
        progressbarInnerFrameLayout = new FrameLayout(getActivity());
        // -1 is MATCH_PARENT in both directions.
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

        // The calendar bar sits in a horizontal scroll view so it can be wider than the screen.
        // The scrollbar is hidden.
        mTimeBarHorizontalScrollView.addView(fram);
        mTimeBarHorizontalScrollView.setHorizontalScrollBarEnabled(false);

        mScalableTimebarView = new ScalableTimebarView(getActivity());
        FrameLayout.LayoutParams timebarParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        widgetParent.gravity = Gravity.BOTTOM;
        mScalableTimebarView.setLayoutParams(timebarParams);
        // ShowTimeProgressBar is added after the timebar, so it is drawn on top of it.
        progressbarInnerFrameLayout.addView(mScalableTimebarView);

        mShowTimeProgressBar = new ShowTimeProgressBar(getActivity());
        mShowTimeProgressBar.setLayoutParams(params);
        progressbarInnerFrameLayout.addView(mShowTimeProgressBar);

        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the inflated layout has no parent yet. Its XML layout params take
        // effect only once it is added to a parent.
        progressLayout = (LinearLayout) mInflater.inflate(R.layout.progress, null);

    }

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

    private List<ButtonIcon> toolLayoutsList = new ArrayList<ButtonIcon>();
    private ArrayList<View> viewList = new ArrayList<View>();
    private ArrayList<PlayVideoData> mPlayVideoDataList = new ArrayList<PlayVideoData>();
    private Handler mLiveHandler = null;
    private Date mCurrDate = new Date();
    private Calendar mCurrCalendar = Calendar.getInstance();

    private boolean isOnPauseBackground = false;

    View.OnClickListener onLiveRefreshBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The view tag must hold an Integer position, or the cast fails.
            int position = (Integer) view.getTag();
            int newPosition = getRefreshBtnPos(position);
            refreshRelayModeVideo(newPosition);

        }
    };

    View.OnTouchListener onLiveRefreshBtnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN selects the window. Returning false leaves the event unconsumed, so
            // the click listener still runs and refreshes the same position.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int position = (Integer) view.getTag();
                int newPosition = getRefreshBtnPos(position);
                Log.e("buildTimeBar", "onTouch");
                updatePositionStatus(newPosition);

            }
            return false;
        }

    };

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Every toolbar button is ignored while the selected window has no playback data.
            if (getPlayVideoData(mCurrPosition) == null) {
                return;
            }
            // The snapshot flag is cleared before any button action runs.
            mLiveViewPager.setFromSnapshot(false);

            if (view.getId() == R.id.playback_stop_btn) {
                // Stop and pause are ignored while the selected window is stopped in relay mode.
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
                // videoPlayFF returns the speed label to show. The pause icon is then refreshed to
                // match the new play state.
                String text = videoPlayFF(false);
                playbackSpeedText.setText(text);
                setCurrPauseIcon();
            } else if (view.getId() == R.id.playback_play_fast_btn) {
                String text = videoPlayFF(true);
                playbackSpeedText.setText(text);
                setCurrPauseIcon();
            } else if (view.getId() == R.id.playstep_btn) {
                // A return value of 1 means one frame was stepped. The button then shows the play
                // icon and the single-frame label.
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

                // Renderer types map to the buttons: 0 stretch, 1 origin, 2 four-three, 3
                // sixteen-nine. Only the first four adapter items are updated, whatever showViews
                // is.
                for (int i = 0; i < 4; i++) {
                    ((VideoViewerLayout) mDragGridViewAdapter.getItem(i)).getVideoViewer().getGLView().getRenderer()
                            .setType(0);
                }
                // Exactly one of the four aspect buttons shows the selected colour.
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
            // Every click, including ignored scale clicks, restarts the delay before the icons are
            // hidden.
            mLayoutEffectManager.delayTimeAndHideIcon(view);
        }
    };

    private List<VideoOneDayInfo> mVideoOneDayInfoList = new ArrayList<VideoOneDayInfo>();

    private boolean isSetTimeBarWidth = false;
    private float mRawX;
    private final int FLING_MIN_DISTANCE = 5;
    private boolean isFullScreen = false;
    private boolean isPush = false;
    private long pushPlayTime = 0;
    int pushPlaySize = -1;
    private int countPlay = 0;
    private int countSyncPlay = 0;
    List<Integer> channelNo = new ArrayList<Integer>();
    private String eventTime = "";
    // milliseconds in one day, minus one second
    private final int totalSeconds = 86399000;

    private ViewPager mToolBarViewPager;

}
