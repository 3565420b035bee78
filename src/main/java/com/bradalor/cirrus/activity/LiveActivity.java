package com.bradalor.cirrus.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amazon.whisperplay.fling.media.service.CustomMediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;
import com.gc.materialdesign.views.ButtonBGTextFlat;
import com.gc.materialdesign.views.ButtonIcon;
import com.gc.materialdesign.views.Slider;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.CustomNumberPicker;
import com.bradalor.cirrus.customwidget.CustomNumberPickerZero;
import com.bradalor.cirrus.customwidget.CustomStreamPopupWindow;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.LiveSnapPopupWindow;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.RepeatingImageButton;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.layouteffect.LayoutEffectManager;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.mediamanager.LiveVideoViewerManager;
import com.bradalor.cirrus.network.CastAndFlingManager;
import com.bradalor.cirrus.network.PTZController;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.TimerTaskManager;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.ConfNetworkData;
import com.bradalor.cirrus.viewdata.MenuData;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.PreviewCtrlData;
import com.bradalor.cirrus.viewpage.PageIndicator;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import com.google.gson.Gson;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.media.AudioPlayer;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.smarthome.MsgTypeBean;
import com.bradalor.cirrus.viewdata.smarthome.data;
import java.util.HashMap;
import java.util.concurrent.Executors;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.viewpage.IconPageIndicator;
import com.orhanobut.hawk.Hawk;
import android.support.v4.view.PagerAdapter;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import com.bradalor.cirrus.customwidget.FixedScroller;
import java.lang.reflect.Field;
import android.text.TextUtils;
import android.app.NotificationManager;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.NotificationInfo;
import com.bradalor.cirrus.viewdata.SnapshotInfo;
import com.tencent.bugly.crashreport.BuglyLog;
import android.app.Activity;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.network.UserRightParam;
import android.os.Handler;
import android.net.Uri;
import android.os.Environment;
import android.view.animation.Animation;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.viewdata.RecordInfo;
import java.util.Calendar;
import android.content.DialogInterface;
import android.content.res.Configuration;
import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.network.PlayInfo;
import com.gc.materialdesign.views.DualTalkButtonFloatText;
import com.bradalor.cirrus.viewdata.DvrInfo;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.viewdata.AllDevStateInfoData;
import com.bradalor.cirrus.viewdata.DevChnInfoData;
import com.bradalor.cirrus.viewdata.PreviewChangeInfo;
import com.bradalor.cirrus.viewdata.RemoteChnStatusRptData;
import java.util.Iterator;
import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import android.widget.ImageView;
import java.lang.ref.WeakReference;
import com.dallatia.camviewplus.utils.CrashHandler;

public class LiveActivity extends AppBaseFragment {

	private static final String TAG = "LiveActivity";

	/**
	 * Public and static, so other classes can read this limit without holding an instance.
	 */
	public static final int MAX_MINIVIEW_COUNT = 48;

	/* Playback state of the current Fling / Cast session */
	private static class Status {
		/**
		 * The Fling fields hold MediaPlayerStatus enums, while the Cast fields hold MediaStatus
		 * int constants, so the two players' states are compared with different types.
		 */
		public int mCastState;
		public MediaPlayerStatus.MediaCondition mCond;
		public MediaPlayerStatus.MediaState mState;
		public int mCastCondition;
		public long mPosition;
		public int mCastIdleReason;

		/**
		 * Synchronized on the Status instance itself, not on mStatusLock, so holding mStatusLock
		 * does not keep clear() out. mCond and mCastCondition keep their old values after a clear.
		 */
		public synchronized void clear() {
			// Set to -1 rather than 0, so a cleared position can be told apart from a real
			// position of zero.
			mPosition = -1;
			mState = MediaPlayerStatus.MediaState.NoSource;
			mCastState = MediaStatus.PLAYER_STATE_IDLE;
			mCastIdleReason = MediaStatus.IDLE_REASON_NONE;
		}
	}
	
	private ViewPager 		mToolBarViewPager;
    private boolean isScreenDoubleClick;
	private String mUrl;


	private View parentView;
	private LayoutInflater inflater;
	private ViewGroup container;

	int audioState;

	CustomStreamPopupWindow popupWindow;
	private LiveSnapPopupWindow PopupMenu;
	AlphaAnimation animation;

	private Context mContext;
	private LinearLayout mLiveScreenLayout;
	private FrameLayout mLiveViewPagerLayout; 					/* ViewPager layout */
	private LinearLayout mLiveViewPageIndicatorLayout; 			/* 指示器layout */
	private PageIndicator mIndicator; 							/* 可点击的图标，页指示器 */
	private LiveVideoViewerManager mLiveVideoViewerManager;
	private RemoteMediaClient remoteMediaClient;
	private CastSession mCastSession;
	private RepeatingImageButton mCloudCruiseStartBtn;
	private RepeatingImageButton mCloudCruiseStopBtn;
	private RepeatingImageButton	mCloudArrowUpBtn;
	private LinearLayout mCloudLayout;
	private RepeatingImageButton	mCloudArrowDownBtn;

	private RepeatingImageButton	mCloudRevolveBtn;
	private RepeatingImageButton	mCloudArrowLeftBtn;
	private RepeatingImageButton	mCloudArrowRightBtn;
	private RepeatingImageButton	mCloudScaleFocusFarBtn;
	private RepeatingImageButton	mCloudScaleFocusNearBtn;
	private ButtonIcon mCloudSetBtn;
	private RepeatingImageButton	mCloudApertureOnBtn;
	private RepeatingImageButton	mCloudApertureOffBtn;
	private RepeatingImageButton	mCloudFocusNearBnt;
	private RepeatingImageButton	mCloudFocusFarBtn;
	private ButtonIcon mCloudSpeedBtn;
	private ButtonIcon mGoBackCloudBtn;
	private PTZCloudListener ptzCloudListener;
	private PTZController ptzController;
	private ButtonIcon mLiveDualTalkBtn;
	private ButtonIcon mLivePlayAllTypeBtn;	
	protected ProgressDialog waitDialog;
	private LinearLayout mToolBarLayout;
	private LinearLayout mSnapshotRecordLayout;
	private LinearLayout mPlayModeLayout;
	private LinearLayout mTalkLayout;
	private LinearLayout DevOrChanLayou;
	private LinearLayout HalfOrFullLayout;
	private LinearLayout view1;
	private LinearLayout view2;
	private ButtonIcon mLivePlayTypeBtn;
	
	private TextView ptzSpTextView;
	private TextView tipOfTalker;
	private Dialog ptzspeexDialog;
	private Slider ptzspeexBar;	
	private ButtonIcon mLivePlayStopAllBtn;
	private ButtonIcon mLivePlayStopBtn;
	private ButtonIcon mShowFourWindowsBtn;
	private ButtonIcon mShowNineWindowsBtn;
	private ButtonIcon mShowSixWindowsBtn;
	private ButtonIcon mShowEightWindowsBtn;
	private ButtonIcon mShowSixteenWindowsBtn;
	private ButtonIcon mToolArrowLeftBtn;
	private ButtonIcon mToolArrowRightBtn;
	private ButtonIcon mLivePlayCloudBtn;//ptz按钮
	private ButtonIcon mLivePlayRecordBtn;//录像按钮
	ButtonIcon mLivePlaySoundBtn;
	private ButtonIcon mLivePlayScreenBtn;
	private ButtonIcon mLiveSnapshotBtn;
	private LinearLayout mLiveToolBar;
	private ButtonIcon mLiveListBtn;
	private ButtonIcon mLiveFavoriteBtn;
	private TextView mMsgText;
	
	private int playToolBarSize;										/* 摄像头播放工具条大小 */
	private ResideMenu resideMenu;
	private ButtonBGTextFlat mSixteenNineBtn;
	private ButtonBGTextFlat mFourThreeBtn;
	private ButtonBGTextFlat mOriginBtn;
	private ButtonBGTextFlat mStretchBtn;
	private ButtonBGTextFlat mStartRecordAllBtn;
	private ButtonBGTextFlat mStopRecordAllBtn;
	private ButtonBGTextFlat mCaptureAllBtn;
	private ButtonBGTextFlat mFullTalkBtn;
	private ButtonBGTextFlat mHalfTalkBtn;
	private ButtonBGTextFlat mFluentBtn;
	private ButtonBGTextFlat mBalancedBtn;
	private ButtonBGTextFlat mCustomBtn;
	private ButtonBGTextFlat mClearBtn;

	
	private LinearLayout mLiveTooLBarLayout;
	private RelativeLayout mLiveViewMenuLandLayout;
	private LinearLayout mLiveMenuBottomLand;
	
	
	private DataUpdater mDataUpdater;
	private DragGridViewAdapter mDragGridViewAdapter;
	private ArrayList<ChildInfo> mSelList;
	private ConfNetworkData mConfInfoData;
	private Bundle playVideoBundle;

	private float 					mRawX;
	private long 					touchTime;
	boolean quitAudio;
	PreviewCtrlData liveChannelData;
	Map<String, PreviewCtrlData> previewCtrlDataMap;


	/**
	 * Declared as a long literal, so it can be passed where a long delay or period is expected
	 * without a cast.
	 */
	private static final long MONITOR_INTERVAL = 1000L;

	// Cast and Fling
	private CastAndFlingManager castAndFlingManager;
	private EyeHomeDevice eyeHomeDevice;
	private DBhelper mDBhelper;
	private DualTalkManager mDualTalkManager;
	private CustomMediaPlayer.StatusListener mListener;
	private boolean isCasting;
	private int castPort;
	private LayoutEffectManager mLayoutEffectManager;
	private TimerTaskManager mTimerTaskManager;
	DragGridViewAdapter.CastClickListener castClickListener;
	DragGridViewAdapter.FlingClickListener flingClickListener;

	private CustomNumberPickerZero numberPicker0;
	private CustomNumberPicker numberPicker1;
	private CustomNumberPicker numberPicker2;
	
	private ButtonIcon devTalkBtn;
	private ButtonIcon chnTalkBtn;
	private ButtonIcon talkBtn;
	private String videopath;
	private String imagepath;

	Disposable sm;

	View.OnClickListener onLiveRefreshBtnClickListener;
	View.OnTouchListener onLiveRefreshBtnTouchListener;
	View.OnClickListener lightClickListener;
	View.OnClickListener alarmClickListener;
	View.OnClickListener ptzCruiseListener;
	VideoViewerLayoutGroup.OnDoubleClickListener onDoubleClickListener;
	public VideoViewerLayoutGroup.OnDragMultiViewListener onDragMultiViewListener;

    private final int FLING_MIN_DISTANCE = 20;
    private int ptzSpeed = 20;

    public LiveActivity() {
        onDragMultiViewListener = new VideoViewerLayoutGroup.OnDragMultiViewListener() {
            @Override
            public void itemPositionClick(int position) {
                // Save the previous page item and selection before mCurrPosition is replaced. The
                // block at 135 compares old and new to decide whether to stop talk and move the
                // mute state.
                OldPageItem = mLiveViewPager.getCurrentItem();
                mOldCurrPosition = mCurrPosition;
                // Turn the absolute window index into an offset within the current page. For
                // example, position 10 with mCurrPageIndex 8 gives 2.
                mSelPosInWindows = position - mCurrPageIndex;
                mLiveViewPager.getCurrentItem();
                mCurrPosition = position;
                if (!isShowPTZTool) {
                    setSelectedVideoViewsBGColor();
                }
                setChannelMsg(mCurrPosition);
                // With no windows there is nothing to index, so the rest of the method would throw
                // on get(mCurrPosition).
                if (mPlayVideoDataList.size() == 0) {
                    return;
                }
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                if (oldDeviceID != playVideoData.getDvrId()) {
                    AudioPlayer.isChangeAudioTrack = false;
                }
                EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                oldDeviceID = playVideoData.getDvrId();
                if (mHead != null && mHead.mRecordTypeBtn != null && device != null) {
                    // The record-type button is disabled only when the device has neither a sub
                    // stream nor channel-set support. Devices that support HTTP upgrade get the
                    // alarm channel-set icon and set isOpenVersionUpdate.
                    if (!AppUtil.checkHasSubStreamType(device, mScDevice) && !AppUtil.isSupportChannelSet(device)) {
                        mHead.mRecordTypeBtn.getIcon().setAlpha(0.3F);
                        mHead.mRecordTypeBtn.setEnabled(false);
                    } else {
                        mHead.mRecordTypeBtn.getIcon().setAlpha(1.0F);
                        mHead.mRecordTypeBtn.setEnabled(true);
                        if (mHead != null && device != null && device.isSupportHttpUpgrade()) {
                            isOpenVersionUpdate = true;
                            mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);
                            // Tablets use a smaller enlargement of the icon, 1.2 against 1.5.
                            if (AppUtil.isTable(getContext())) {
                                mHead.mRecordTypeBtn.getIcon().setScaleX(1.2F);
                                mHead.mRecordTypeBtn.getIcon().setScaleY(1.2F);
                            } else {
                                mHead.mRecordTypeBtn.getIcon().setScaleX(1.5F);
                                mHead.mRecordTypeBtn.getIcon().setScaleY(1.5F);
                            }
                        } else {
                            isOpenVersionUpdate = false;
                            mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                            mHead.mRecordTypeBtn.getIcon().setScaleX(1.0F);
                            mHead.mRecordTypeBtn.getIcon().setScaleY(1.0F);
                        }
                    }
                    // This branch only ever disables the play-type button. It is re-enabled
                    // elsewhere.
                    if (!AppUtil.checkHasSubStreamType(device, mScDevice)) {
                        mLivePlayTypeBtn.setEnabled(false);
                    }
                }
                // New wireless devices also keep a per-channel audio switch. Their icon shows
                // sound on only when isOpenAudio is true and that channel's audio is on. For other
                // devices the icon follows isOpenAudio alone.
                if (AppUtil.checkWirelessIsNew(device)) {
                    if (mLivePlaySoundBtn != null) {
                        changeDeviceRXMode(device.getRxMode());
                        if (isOpenAudio) {
                            if (AppUtil.getDevAudioSatus(device, playVideoData.getChannel())) {
                                mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
                            } else {
                                mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                            }
                        } else {
                            mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                        }
                    }
                } else if (isOpenAudio) {
                    mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
                } else {
                    mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                }
                // Buttons are dimmed to 0.3 when the window's device is unknown, the channel is
                // offline, or the channel is -1.
                if (playVideoData != null && mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()) != null
                        && !playVideoData.isChannelOffline() && playVideoData.getChannel() != -1) {
                    if (mHead != null && mHead.mRecordTypeBtn != null) {
                        mHead.mRecordTypeBtn.setAlpha(1.0F);
                    }
                    mLivePlayTypeBtn.setAlpha(1.0F);
                } else {
                    if (mHead != null && mHead.mRecordTypeBtn != null) {
                        mHead.mRecordTypeBtn.setAlpha(0.3F);
                    }
                    mLivePlayTypeBtn.setAlpha(0.3F);
                }
                // The following runs only when the selection actually moved. It stops dual talk on
                // the old window and mutes it if it was playing. Then it unmutes the new window
                // when audio is open: liveMute gets 0 for open and -1 for muted.
                if (mOldCurrPosition != mCurrPosition) {
                    PlayVideoData oldVideoData = mPlayVideoDataList.get(mOldCurrPosition);
                    if (oldVideoData.isShowTalkBtn()) {
                        mDualTalkManager.stopDualtalk(oldVideoData.getDvrId(), oldVideoData.getChannel());
                    }
                    if (oldVideoData.isUsed() && oldVideoData.isPlayed()) {
                        if (isFullScreen && isShowPTZTool) {
                            ((VideoViewerLayout) mDragGridViewAdapter.getItem(mOldCurrPosition)).hidePTZArrowTool();
                        }
                        mScDevice.liveMute(oldVideoData.getDvrId(), oldVideoData.getChannel(), -1);
                    }
                    // Fetch the entry again for the new position, because the stream and PTZ
                    // updates below act on the newly selected window.
                    playVideoData = mPlayVideoDataList.get(mCurrPosition);
                    // The stream buttons are refreshed only while the single-window stream bar (2)
                    // or the all-window stream bar (4) is open.
                    if (isShowBarType == 2 || isShowBarType == 4) {
                        setStreamBtnStatus();
                        setBtnTextColorByStreamType(playVideoData.getStreamType());
                    }
                    if (playVideoData.isUsed()) {
                        if (isFullScreen && isShowPTZTool) {
                            ((VideoViewerLayout) mDragGridViewAdapter.getItem(mCurrPosition)).showPTZArrowTool();
                        }
                        mScDevice.liveMute(playVideoData.getDvrId(), playVideoData.getChannel(), isOpenAudio ? 0 : -1);
                    }
                    // The replay icon means the window was played before but is not in use now, so
                    // it is stopped.
                    if (!playVideoData.isUsed() && playVideoData.isPlayed()) {
                        mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single_replay);
                    } else {
                        mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
                    }
                    if (checkCurrPageVideoViewIsPause()) {
                        mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
                    } else {
                        mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all_replay);
                    }
                }
                // The HD icon mapping depends on whether stream 2 is supported. With it, stream
                // type 1 shows hd_2; without it, stream type 0 shows hd_2. Every other case shows
                // hd_1. Windows that are not played show hd_3 and are dimmed.
                if (playVideoData != null && playVideoData.isPlayed()) {
                    if (isSupportStream(2)) {
                        if (playVideoData.getStreamType() == 1) {
                            mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                        } else {
                            mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
                        }
                    } else if (playVideoData.getStreamType() == 0) {
                        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                    } else {
                        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
                    }
                    mIndicator.setCurrentItem(mCurrPosition);
                    mLivePlayTypeBtn.setAlpha(1.0F);
                } else {
                    mLivePlayTypeBtn.setAlpha(0.3F);
                    mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
                }
            }

            @Override
            public void itemsCountChange(int count) {
                // The reported count becomes the selection index as it is.
                mCurrPosition = count;
            }
        };

        onLiveRefreshBtnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each refresh button must carry an Integer tag holding its window index; the cast
                // fails otherwise.
                int refreshIndex = (Integer) v.getTag();
                int refreshBtnPos = getRefreshBtnPos(refreshIndex);
                refreshRelayModeVideo(refreshBtnPos);
            }
        };

        onLiveRefreshBtnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Select the window on ACTION_DOWN so the refresh click acts on it. Returning
                // false keeps the touch unconsumed, so the click listener still fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int refreshIndex = (Integer) v.getTag();
                    int refreshBtnPos = getRefreshBtnPos(refreshIndex);
                    onDragMultiViewListener.itemPositionClick(refreshBtnPos);
                }

                return false;
            }
        };

        //灯光控制
        lightClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeLightAndAlarmState(0);
            }
        };

        //音视频报警
        alarmClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps are ignored while dual talk is active.
                if (mDualTalkManager.isDuakTalking())
                    return;

                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                // Outside audio-alarm mode the tap shows a dialog. Only in audio-alarm mode does
                // it switch state 1.
                if (!playVideoData.isAudioAlarmModel()) {
                    showDialog();
                } else {
                    changeLightAndAlarmState(1);
                }
            }
        };

        previewCtrlDataMap = new HashMap<>();

        onDoubleClickListener = new VideoViewerLayoutGroup.OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // Store whether the pager was scaled to full before the buttons are hidden. Light
                // and alarm buttons are hidden on every window, but only when windows exist and no
                // talk is running.
                isScreenDoubleClick = mLiveViewPager.isScaledToFull;
                Log.e(TAG, "onDoubleClick: ======isScaledToFull=" + mLiveViewPager.isScaledToFull);
                if (mPlayVideoDataList.size() > 0 && !mDualTalkManager.isDuakTalking()) {
                    for (int i = 0; i < mPlayVideoDataList.size(); i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
                        videoLayoutItemView.getVideoViewer().getLightBtn().setVisibility(View.GONE);
                        videoLayoutItemView.getVideoViewer().getAlarmBtn().setVisibility(View.GONE);
                    }
                }
            }
        };

        //云台巡航开关
        ptzCruiseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                if (playVideoData == null) {
                    return;
                }
                // The off button sends 1 and the on button sends 0, so each tap requests the
                // opposite of the state shown.
                switch (v.getId()) {
                    case R.id.ptz_cruise_off:
                        mScDevice.setPTZControlCruise(playVideoData.getDvrId(), playVideoData.getChannel(), 1);
                        break;
                    case R.id.ptz_cruise_on:
                        mScDevice.setPTZControlCruise(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
                        break;
                    default:
                        break;
                }
            }
        };

        mUrl = "";

        castClickListener = new DragGridViewAdapter.CastClickListener() {
            @Override
            public void onClick(int position) {
                // Out-of-range positions are ignored rather than indexed.
                if (mPlayVideoDataList.size() > 0 && position < mPlayVideoDataList.size()) {
                    int channel = mPlayVideoDataList.get(position).getChannel();
                    int deviceID = mPlayVideoDataList.get(position).getDvrId();
                    if (mCastSession != null) {
                        // Cast and fling use 1-based channel numbers: channel 0 is sent as 1. Cast
                        // is skipped when there is no session.
                        loadRemoteMedia(channel + 1, deviceID);
                    }
                }
            }
        };

        flingClickListener = new DragGridViewAdapter.FlingClickListener() {
            @Override
            public void onClick(int position) {
                if (mPlayVideoDataList.size() > 0 && position < mPlayVideoDataList.size()) {
                    int channel = mPlayVideoDataList.get(position).getChannel();
                    int deviceID = mPlayVideoDataList.get(position).getDvrId();
                    buildMediaInfoFling(channel + 1, deviceID);
                }
            }
        };
    }


    private int oldPage = 0;
    private int oldShowViews = 4;
    private int mSelPosInWindows = 0;//窗口内点击的位置
    /**
     * A page holds at most 48 windows. The ratio loops at 1090 to 1130 use the same literal 48.
     */
    private int mPages = 20;
    private int mTotalViews = 48;
    private int mOldCurrPosition = 0;//之前点击窗口的位置
    private int mCurrPosition = 0; //当前点击窗口位置
    private int mCurrPageIndex = 0;

    /**
     * Bar type: -1 means no bar, 0 the snapshot bar, 1 the record bar, 3 the ratio bar, and 4 the
     * all-window stream bar. Type 2 is also checked when the stream buttons are used.
     */
    private int isShowBarType = -1;


    private int mViewPageWidthPort = 0;
    private int mViewPageHeightPort = 0;
    private int mViewPageWidthLand = 0;
    private int mViewPageHeightLand = 0;
    private int mLand = 0;
    private int mStreamType = -1;
    /**
     * A single worker runs submitted tasks one at a time, in submission order.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private boolean isOnLive = true;
    private boolean isLiveToStop = true;
    private boolean isRegister = false;
    private boolean isPTZToolInit = false;
    private boolean isPTZDialogInit = false;
    private boolean isPush = false;
    private boolean isFullScreen = false;
    boolean isOpenAudio = false;
    private boolean isOnPauseBackground = false;
    private int isGoingToBePlayOrStopNum = 0;


    private Timer mRelayStopTimer = new Timer();
    private ArrayList<PlayVideoData> mPlayVideoDataList = new ArrayList<>();
    private boolean isSecond = false;
    private int oldPlayMode = 4;
    private int allWindowCount = 48;
    private boolean isFromStopAllVideo = false;
    private int oldchannel = -1;
    private int oldstatus = -1;
    private boolean isClickPrePlayBtn = false;
    private boolean isFromActivityResult = false;
    private boolean isFromOnResum = false;
    private boolean isFirstSnap = false;
    private boolean isFirstRecord = false;
    private boolean longClicked = false;
    private boolean isFirstClick = true;
    private int[] array = new int[8];
    // 保存关闭视频时的截图路径
    private Map<String, String> liveSnapshotMap = new ArrayMap<String, String>();
    private int mErrorCount = -1;
    private boolean isExitGoogleCast = false;
    View.OnClickListener onLivePairBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pairIndex = (Integer) v.getTag();

            int operationPairPos = getOperationPairPos(pairIndex);
            PlayVideoData playVideoData = mPlayVideoDataList.get(operationPairPos);
            if (playVideoData != null) {
                Intent intent = new Intent(getActivity(), PairActivity.class);
                Bundle bundle = new Bundle();
                // The bundle carries the same request code, 6, that startActivityForResult uses.
                bundle.putInt("requestCode", 6);
                bundle.putInt("devid", playVideoData.getDvrId());
                bundle.putInt("channel", playVideoData.getChannel());
                bundle.putInt("position", mCurrPosition);
                intent.putExtras(bundle);
                startActivityForResult(intent, 6);
            }
        }
    };
    //播放图标的点击事件
    View.OnClickListener onLivePrePlayImageBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int pos = (Integer) v.getTag();
            int operationPrePlayPos = getOperationPrePlayPos(pos);

            // Mark the tap as a pre-play click and start the loading animation before the entry is
            // looked up.
            isClickPrePlayBtn = true;
            startLiveAnim(operationPrePlayPos, 0);


            PlayVideoData playVideoData = mPlayVideoDataList.get(operationPrePlayPos);
            if (playVideoData == null) {
                return;
            }
            int deviceID = playVideoData.getDvrId();
            int channelNo = playVideoData.getChannel();
            //判断是否是wifi摄像头
            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(deviceID);

            if (playVideoData != null) {
                // Wireless devices play only when the channel is online, the channel status check
                // passes and the position is not negative. Such a channel first hides its snapshot
                // overlay. Other devices play at once, with no snapshot path.
                if (AppUtil.checkIsWirelessDevice(device)) {
                    if (mDevManager.checkChannleIsOnline(deviceID, channelNo)
                            && mDevManager.checkChannelStatusIsSix(deviceID, operationPrePlayPos, channelNo)
                            && operationPrePlayPos >= 0) {
                        ((VideoViewerLayout) mDragGridViewAdapter.getItem(operationPrePlayPos)).getVideoViewer().getSnapshotImageView().setVisibility(View.GONE);
                        String snapPath = getLiveSnapshotPath(deviceID, channelNo);
                        // A stream type of -1 means none is set yet, so the device's default
                        // supported stream is stored before playing.
                        if (playVideoData.getStreamType() == -1) {
                            playVideoData.setStreamType(getDefaultSupportStream(device, channelNo));
                        }
                        playVideoAfterStopPreVideo(operationPrePlayPos, deviceID, playVideoData.getDeviceName(),
                                channelNo, true, true, playVideoData.getStreamType(), false, false, snapPath);
                    }
                } else {
                    playVideo(deviceID, playVideoData.getDeviceName(), channelNo, operationPrePlayPos, playVideoData.getStreamType(), false, false, null);
                }
            }
        }
    };

    private List<ButtonIcon> toolLayoutsList = new ArrayList<>();
    private ArrayList<View> viewList = new ArrayList<>();

    View.OnClickListener toolBarBtnonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mLayoutEffectManager.delayTimeAndHideIcon(v);
            mLiveViewPager.setFromSnapshot(false);
            // Any tool button other than talk, sound and the two arrow buttons ends a running talk
            // first.
            if (!(v.getId() == R.id.livedualtalk
                    || v.getId() == R.id.liveplaysound
                    || v.getId() == R.id.device_arrow_left_btn
                    || v.getId() == R.id.device_arrow_right_btn))
                stopTalk();
            if (v.getId() == R.id.liveplaystop) { //实况停止/恢复按钮
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);

                if (playVideoData.isUsed()) //正在播放
                {
                    getPlayorStopVideoNum(true, true);
                    stopLivePlay(mCurrPosition, false);
                    playVideoData.setStop(true);
                    mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single_replay);
                } else if (playVideoData.isPlayed())//停止
                {
                    // Resume only when the selection is not before the start of the current page.
                    // For example, selection 3 on a page starting at 4 gives -1 and nothing plays.
                    int currPosition = mCurrPosition - mCurrPageIndex;
                    if (currPosition >= 0) {
                        getPlayorStopVideoNum(true, false);
                        String snapPath = getLiveSnapshotPath(playVideoData.getDvrId(), playVideoData.getChannel());
                        playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(), mCurrPosition, playVideoData.getStreamType(), false, false, snapPath);
                        mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
                    }
                }

                if (checkCurrPageVideoViewIsPause()) { //第二张图
                    mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all_replay);
                } else {
                    mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
                }
            }//实况全部停止/恢复
            else if (v.getId() == R.id.liveplaystopall) {
                // While the page is stopped by relay mode, the stop-all button does nothing.
                boolean isRelayModeStop = checkCurrPageVideoViewIsRelayModeStop();
                if (isRelayModeStop) {
                    return;
                }
                boolean isCurrentViewPauseing = checkCurrPageVideoViewIsPause();
                if (isCurrentViewPauseing) { //全部停止
                    isFromStopAllVideo = true;

                    stopAllLivePlayNew(false);

                    // Every entry is marked stopped, including windows that are off the current
                    // page.
                    int count = mPlayVideoDataList.size();
                    for (int i = 0; i < count; i++) {
                        PlayVideoData playVideoData = mPlayVideoDataList.get(i);

                        playVideoData.setStop(true);
                    }

                    if (checkAllVideoViewIsPlayed()) {
                        mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
                    } else {
                        mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all_replay);
                        showOperationBtnInWindow();
                    }

                } else { //全部恢复
                    isFromStopAllVideo = false;

                    int count = mPlayVideoDataList.size();
                    // The play-or-stop count is updated before the resume calls are made.
                    getPlayorStopVideoNum(false, false);
                    for (int i = 0; i < count; i++) {
                        PlayVideoData playVideoData = mPlayVideoDataList.get(i);
                        String snapPath = getLiveSnapshotPath(playVideoData.getDvrId(), playVideoData.getChannel());

                        // Wireless entries resume when their channel is online and stopped. Wired
                        // entries resume only when they were played before and then stopped.
                        if (AppUtil.checkIsWirelessDevice(mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()))) { //表示wifi设备
                            if (!playVideoData.isChannelOffline() && playVideoData.isStop()) {
                                playVideoData.setStop(false);
                                if (i >= 0)
                                    playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(), i, playVideoData.getStreamType(), false, false, snapPath);
                            }
                        } else {
                            if (playVideoData.isPlayed() && playVideoData.isStop()) {
                                playVideoData.setStop(false);
                                if (i >= 0)
                                    playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(), i, playVideoData.getStreamType(), false, false, snapPath);
                            }
                        }


                    }

                    mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
                    showOperationBtnInWindow();
                }

                /**
                 * 切换 停止单个 按钮的图标
                 */
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                // Once stop-all or resume-all changes the states, the single-stop icon is reset
                // for the selected window.
                if (playVideoData.isPlayed() && playVideoData.isStop()) {
                    //暂停时用 第二张图
                    mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single_replay);
                } else {
                    //其它时候用 第一张图
                    mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
                }
            }//实况显示快照
            else if (v.getId() == R.id.liveplaysnapshot) {
                if (isShowBarType == 0) {
                    if (isOrientationPort()) {
                        mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                        mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                        mToolBarLayout.setVisibility(View.VISIBLE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    isShowBarType = -1;
                    mLiveViewPager.setFromSnapshot(false);
                } else {
                    // First-use hint: the flag defaults to true, and the popup shows only while it
                    // is true. The flag is then written false whether or not the popup was shown.
                    SharedPreferences preferences = getActivity().getSharedPreferences("first_in", Context.MODE_PRIVATE);
                    isFirstSnap = preferences.getBoolean("isFirstSnap", true);
                    if (isOrientationPort()) {
                        mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot_on);
                        mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                        mToolBarLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mTalkLayout.setVisibility(View.GONE);
                    mSnapshotRecordLayout.setVisibility(View.VISIBLE);
                    mCaptureAllBtn.setVisibility(View.VISIBLE);

                    // With a single view the label reads Capture; otherwise it reads Capture All.
                    // The record labels at 670 follow the same rule.
                    if (mLiveViewPager.getmShowViews() == 1) {
                        mCaptureAllBtn.getTextView().setText("Capture");
                    } else {
                        mCaptureAllBtn.getTextView().setText("Capture All");
                    }

                    mStartRecordAllBtn.setVisibility(View.GONE);
                    mStopRecordAllBtn.setVisibility(View.GONE);

                    if (mClearBtn != null) {
                        mClearBtn.setVisibility(View.GONE);
                    }
                    if (mBalancedBtn != null) {
                        mBalancedBtn.setVisibility(View.GONE);
                    }
                    if (mFluentBtn != null) {
                        mFluentBtn.setVisibility(View.GONE);
                    }
                    if (mCustomBtn != null) {
                        mCustomBtn.setVisibility(View.GONE);
                    }
                    if (mStretchBtn != null) {
                        mStretchBtn.setVisibility(View.GONE);
                    }
                    if (mOriginBtn != null) {
                        mOriginBtn.setVisibility(View.GONE);
                    }
                    if (mFourThreeBtn != null) {
                        mFourThreeBtn.setVisibility(View.GONE);
                    }
                    if (mSixteenNineBtn != null) {
                        mSixteenNineBtn.setVisibility(View.GONE);
                    }

                    isShowBarType = 0;
                    mLiveViewPager.setFromSnapshot(true);
                    if (isFirstSnap) {
                        PopupMenu = new LiveSnapPopupWindow(getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mLiveHandler, R.string.firstsnapshot);
                        PopupMenu.showPopupWindow(v);
                        if (mLiveHandler != null) {
                            Message message = mLiveHandler.obtainMessage();
                            // Message 1147 is posted 5000 ms after the hint popup opens.
                            message.what = Intents.ACTION_HIDE_SNAPORRECORD_MESSAGE;
                            mLiveHandler.sendMessageDelayed(message, 5000);
                        }
                    }
                    //关闭开关
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("first_in", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isFirstSnap", false);
                    // commit writes the flag synchronously, so it is stored before the handler
                    // returns.
                    editor.commit();
                }

                isShowPTZTool = false;
                refreshCloudStatus();
                showOperationBtnInWindow();
            } //实况显示录像
            else if (v.getId() == R.id.liveplaysrecord) {
                if (isShowBarType == 1) {
                    if (isOrientationPort()) {
                        mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                        mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                        mToolBarLayout.setVisibility(View.VISIBLE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    isShowBarType = -1;
                    mLiveViewPager.setFromSnapshot(false);
                } else {
                    SharedPreferences preferences = getActivity().getSharedPreferences("first_in", Context.MODE_PRIVATE);
                    isFirstRecord = preferences.getBoolean("isFirstRecord", true);
                    if (isOrientationPort()) {
                        mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                        mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record_on);
                        mCloudLayout.setVisibility(View.GONE);
                        mToolBarLayout.setVisibility(View.GONE);
                    }
                    mTalkLayout.setVisibility(View.GONE);
                    mSnapshotRecordLayout.setVisibility(View.VISIBLE);
                    mCaptureAllBtn.setVisibility(View.GONE);
                    mStartRecordAllBtn.setVisibility(View.VISIBLE);
                    mStopRecordAllBtn.setVisibility(View.VISIBLE);

                    if (mLiveViewPager.getmShowViews() == 1) {
                        mStartRecordAllBtn.getTextView().setText("Record");
                        mStopRecordAllBtn.getTextView().setText("Stop");
                    } else {
                        mStartRecordAllBtn.getTextView().setText("Record All");
                        mStopRecordAllBtn.getTextView().setText("Stop All");
                    }

                    if (mClearBtn != null) {
                        mClearBtn.setVisibility(View.GONE);
                    }
                    if (mBalancedBtn != null) {
                        mBalancedBtn.setVisibility(View.GONE);
                    }
                    if (mFluentBtn != null) {
                        mFluentBtn.setVisibility(View.GONE);
                    }
                    if (mCustomBtn != null) {
                        mCustomBtn.setVisibility(View.GONE);
                    }
                    if (mStretchBtn != null) {
                        mStretchBtn.setVisibility(View.GONE);
                    }
                    if (mOriginBtn != null) {
                        mOriginBtn.setVisibility(View.GONE);
                    }
                    if (mFourThreeBtn != null) {
                        mFourThreeBtn.setVisibility(View.GONE);
                    }
                    if (mSixteenNineBtn != null) {
                        mSixteenNineBtn.setVisibility(View.GONE);
                    }

                    isShowBarType = 1;
                    mLiveViewPager.setFromSnapshot(true);
                    if (isFirstRecord) {
                        PopupMenu = new LiveSnapPopupWindow(getActivity(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, mLiveHandler, R.string.firstrecord);
                        PopupMenu.showPopupWindow(v);
                        if (mLiveHandler != null) {
                            Message message = mLiveHandler.obtainMessage();
                            message.what = Intents.ACTION_HIDE_SNAPORRECORD_MESSAGE;
                            mLiveHandler.sendMessageDelayed(message, 5000);
                        }
                    }
                    //关闭开关
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("first_in", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isFirstRecord", false);
                    editor.commit();
                }

                isShowPTZTool = false;
                refreshCloudStatus();

                showOperationBtnInWindow();
            } //列表选择按钮
            else if (v.getId() == R.id.liveplaylist) {
                getAllChannel();
                isShowBarType = -1;
                mSnapshotRecordLayout.setVisibility(View.GONE);
            }

           /*
           云台操作ptz
           */
            else if (v.getId() == R.id.liveplaycloud || v.getId() == R.id.goback_liveplaycloud) {
                //wifi设备不支持云台操作
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                // PTZ is offered only for non-wireless devices whose window is playing. Otherwise
                // the tap does nothing.
                if (!AppUtil.checkIsWirelessDevice(mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()))
                        && playVideoData.isUsed()) {
                    if (isShowPTZTool) {
                        mSnapshotRecordLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.GONE);
                        if (isOrientationPort()) {
                            mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                            mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                            mToolBarLayout.setVisibility(View.VISIBLE);
                        } else {
                            mLiveToolBar.setVisibility(View.VISIBLE);
                        }
                        mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz);
                    } else {
                        // The PTZ view is shown only in single-window mode, but the cloud bar
                        // opens in any layout.
                        if (mLiveViewPager.getmShowViews() == 1) {
                            showPTZ();
                        }

                        mSnapshotRecordLayout.setVisibility(View.GONE);
                        if (isOrientationPort()) {
                            mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
                            mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
                            mToolBarLayout.setVisibility(View.GONE);
                        } else {
                            mLiveToolBar.setVisibility(View.GONE);
                        }
                        mTalkLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.VISIBLE);
                        mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz_on);
                    }
                    isShowBarType = -1;
                    // The PTZ listener is created once and then reused.
                    if (!isPTZToolInit) {
                        isPTZToolInit = true;
                        ptzCloudListener = new PTZCloudListener();
                    }
                    // Toggle after the layout change, because the branch above tests the old
                    // value.
                    isShowPTZTool = !isShowPTZTool;
                    initCloudButton();
                    refreshCloudStatus();

                    showOperationBtnInWindow();
                }
            }

           /*
             视频比例 ratio
           */
            else if (v.getId() == R.id.videosizebtn) {
                if (isShowBarType == 3) {
                    if (isOrientationPort()) {
                        mToolBarLayout.setVisibility(View.VISIBLE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    mLiveScreenLayout.setVisibility(View.GONE);
                    mLivePlayScreenBtn.getIcon().setImageResource(R.drawable.live_video_scale);
                    isShowBarType = -1;
                } else {
                    if (isOrientationPort()) {
                        mToolBarLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mTalkLayout.setVisibility(View.GONE);
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    mLiveScreenLayout.setVisibility(View.VISIBLE);
                    mCaptureAllBtn.setVisibility(View.GONE);
                    mStartRecordAllBtn.setVisibility(View.GONE);
                    mStopRecordAllBtn.setVisibility(View.GONE);
                    mClearBtn.setVisibility(View.GONE);
                    mBalancedBtn.setVisibility(View.GONE);
                    mFluentBtn.setVisibility(View.GONE);
                    mCustomBtn.setVisibility(View.GONE);

                    mStretchBtn.setVisibility(View.VISIBLE);
                    mOriginBtn.setVisibility(View.VISIBLE);
                    mFourThreeBtn.setVisibility(View.VISIBLE);
                    mSixteenNineBtn.setVisibility(View.VISIBLE);

                    mLivePlayScreenBtn.getIcon().setImageResource(R.drawable.live_video_scale_on);
                    // Opening the ratio bar resets the play-type icon to hd_3.
                    mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
                    isShowBarType = 3;
                }

                showOperationBtnInWindow();
            } //码流切换
            else if (v.getId() == R.id.playtype) {
                isShowBarType = -1;//点击后，置为-1，便于取消调出码流切换快捷button操作
                setDualTalkBtnImage(0, 0);
                switchStream();
            }

           /*
           所有视频窗口码流切换
           */
            else if (v.getId() == R.id.playalltype) {
                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);

                // The all-window stream bar opens only while the selected window is playing.
                if (!playVideoData.isUsed()) return;

                if (isShowBarType == 4) {
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    if (isOrientationPort()) {
                        mToolBarLayout.setVisibility(View.VISIBLE);
                        mCloudLayout.setVisibility(View.GONE);
                    }

                    mLivePlayAllTypeBtn.getIcon().setImageResource(R.drawable.live_stream_all_turn);
                    isShowBarType = -1;
                } else {
                    mSnapshotRecordLayout.setVisibility(View.VISIBLE);
                    if (isOrientationPort()) {
                        mCloudLayout.setVisibility(View.GONE);
                        mToolBarLayout.setVisibility(View.GONE);
                    }
                    mCaptureAllBtn.setVisibility(View.GONE);
                    mStartRecordAllBtn.setVisibility(View.GONE);
                    mStopRecordAllBtn.setVisibility(View.GONE);
                    mClearBtn.setVisibility(View.GONE);
                    mBalancedBtn.setVisibility(View.GONE);
                    mFluentBtn.setVisibility(View.GONE);

                    mClearBtn.setVisibility(View.VISIBLE);
                    mBalancedBtn.setVisibility(View.VISIBLE);
                    mStretchBtn.setVisibility(View.GONE);
                    mOriginBtn.setVisibility(View.GONE);
                    mFourThreeBtn.setVisibility(View.GONE);
                    mSixteenNineBtn.setVisibility(View.GONE);

                    mClearBtn.getTextView().setTextColor(getResources().getColor(R.color.sel_channel_text_color));
                    mBalancedBtn.getTextView().setTextColor(getResources().getColor(R.color.sel_channel_text_color));

                    mLivePlayAllTypeBtn.getIcon().setImageResource(R.drawable.live_stream_all_turn_on);
                    mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.live_stream_turn);
                    mLivePlayScreenBtn.getIcon().setImageResource(R.drawable.live_video_scale);
                    isShowBarType = 4;

                    mFluentBtn.setVisibility(View.VISIBLE);
                    mFluentBtn.getTextView().setTextColor(getResources().getColor(R.color.sel_channel_text_color));

                    setBtnTextColorByStreamType(playVideoData.getStreamType());
                }

                isShowPTZTool = false;
                refreshCloudStatus();

                showOperationBtnInWindow();
                setStreamBtnStatus();
            } else if (v.getId() == R.id.favorite) {
                progressActionFavorite();
            } else if (v.getId() == R.id.device_arrow_left_btn) {
                mToolBarViewPager.setCurrentItem(0);
            } else if (v.getId() == R.id.device_arrow_right_btn) {
                mToolBarViewPager.setCurrentItem(1);
                isShowBarType = -1;
                setDualTalkBtnImage(0, 0);
            } else if (v.getId() == R.id.liveplaysound) { //声音
                if (mDualTalkManager.isDuakTalking())
                    return;

                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                if (device == null) return;
                // 新无线设备通道静音时，只打开通道设置
                boolean isChangeAudio = false;
                if (AppUtil.checkWirelessIsNew(device)) {
                    if (!AppUtil.getDevAudioSatus(device, playVideoData.getChannel())) {
                        isChangeAudio = true;
                    }
                }
                if (isOpenAudio) {
                    if (!isChangeAudio) {
                        mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                        isOpenAudio = false;
                    }
                } else {
                    if (!isChangeAudio) {
                        mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
                    }
                    isOpenAudio = true;
                }
                // The mute state is sent to the device only when the window is playing. Otherwise
                // only the flag and the icon change.
                if (playVideoData != null && playVideoData.isUsed()) {
                    if (!isOpenAudio) {
                        mScDevice.liveMute(playVideoData.getDvrId(), playVideoData.getChannel(), -1);
                    } else {
                        mScDevice.liveMute(playVideoData.getDvrId(), playVideoData.getChannel(), 0);
                    }
                }
                if (isChangeAudio) {
                    initLiveChannelSetActivityData();
                }
                isShowBarType = -1;
                setDualTalkBtnImage(0, isOpenAudio ? 1 : 0);
            } else if (v.getId() == R.id.livedualtalk) {//双向语音，不同的是，把显示在下面的语音icon写成unable状态

                if (mLiveHandler != null) {
                    mLiveHandler.sendMessage(mLiveHandler.obtainMessage(Intents.ACTION_SHOW_WAIT_DIALOG));
                }

                PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
                int deviceID = playVideoData.getDvrId();
                int channelNo = playVideoData.getChannel();
                EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                boolean isSupportCTTalk = AppUtil.isUseG726AudioUnicode(dev);
                // On the G726 path the device's passthrough talk has to be started before any PCM
                // is sent. The start request is a JSON message built from MsgTypeBean, and any
                // result other than 1 aborts the tap. A successful start arms a 30 second limit
                // timer. Every other path cancels that timer.
                if (isSupportCTTalk && !mDualTalkManager.isDuakTalking()) {//CT 方案时，需要先调用设备的开始对讲，才能向设备发送PcmData

                    MsgTypeBean bean = new MsgTypeBean();
                    data data = new data();
                    data.channel = channelNo;
                    data.CtrlMisc = "Start";
                    bean.msgType = "BradalorPassthroughTalk";
                    bean.data = data;
                    Gson mGson = new Gson();
                    String json = mGson.toJson(bean);
                    int resultData = mScDevice.queryParamJsonM(deviceID, json);
                    // Message 615 follows the 614 sent above whether or not the start request
                    // succeeded. It goes out before the result check.
                    if (mLiveHandler != null) {
                        mLiveHandler.sendMessage(mLiveHandler.obtainMessage(Intents.ACTION_HIDE_WAIT_DIALOG));
                    }
                    if (resultData != 1) return;
                    startTimeClock(deviceID, channelNo, 30);//最大传输时长30s开启定时器
                } else {
                    cancelTimeClock();
                }
                // The device is checked here, after the passthrough start request has already been
                // sent.
                if (dev == null) {
                    return;
                }
                if (playVideoData.isAudioAlarmModel()) {
                    return;
                }
                // When a new wireless channel is muted, talk cannot start. The channel settings
                // open instead.
                if (AppUtil.checkWirelessIsNew(dev)) {
                    if (!AppUtil.getDevAudioSatus(dev, channelNo)) {//在静音状态，请打开静音，否则无法双向语音
                        initLiveChannelSetActivityData();
                        return;
                    }
                }
                isShowBarType = -1;

                if (dev.getLoginRsp() != null) {
                    dev.getLoginRsp().getDualtalkShowTag();
                    boolean isSupportHalfTalk = AppUtil.isSupportHalfTalk(dev, channelNo);
                    AppUtil.isSupportAllTalk(dev, channelNo);
                    // Without half-duplex support, message 164 is shown, 615 follows, and talk
                    // does not start.
                    if (!isSupportHalfTalk) {
                        if (mLiveHandler != null) {
                            Message message = mLiveHandler.obtainMessage();
                            message.what = Intents.ACTION_NOT_SUPPORT_DUALTALK;
                            mLiveHandler.sendMessage(message);
                            mLiveHandler.sendMessage(mLiveHandler.obtainMessage(Intents.ACTION_HIDE_WAIT_DIALOG));
                        }
                        return;
                    }

                    if (playVideoData != null && playVideoData.isUsed()) {
                        // Remember the talking device and channel so later stop calls can find
                        // them.
                        mDualTalkManager.doDualtalk(deviceID, 1, channelNo, false, false, isSupportCTTalk);
                        isPlayDualTalkChannelID = channelNo;
                        isPlayDualTalkDeviceID = deviceID;
                        Log.e("isDuakTalking", "4444 = " + mDualTalkManager.isDuakTalking());
                        // While talk is active the sound button shows as unavailable. Otherwise it
                        // reverts to the isOpenAudio icon.
                        if (mDualTalkManager.isDuakTalking()) {
                            mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_unable);
                        } else if (isOpenAudio) {
                            mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
                        } else {
                            mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
                        }
                    }
                }
            }
        }
    };
    private final Object mStatusLock = new Object();
    private Status mStatus = new Status();

    /**
     * -1 means no dual talk has been started.
     */
    private int isPlayDualTalkChannelID = -1;
    private int isPlayDualTalkDeviceID = -1;

    View.OnClickListener snapshotRecordOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()); //根据DVRID获取设备
            if (device == null) {
                return;
            }
            if (device.getLoginRsp() != null) {
                device.getLoginRsp().getDualtalkShowTag();
            }
            // Both talk support flags are computed up front, before the switch, for every button.
            boolean isSupportHalfTalk = AppUtil.isSupportHalfTalk(device, playVideoData.getChannel());
            boolean isSupportAllTalk = AppUtil.isSupportAllTalk(device, playVideoData.getChannel());
            switch (v.getId()) {
                case R.id.channelbtn:
                    DevOrChanLayou.setVisibility(View.GONE);
                    if (isOrientationPort()) {
                        mToolBarLayout.setVisibility(View.GONE);
                        mCloudLayout.setVisibility(View.GONE);
                    }
                    mSnapshotRecordLayout.setVisibility(View.GONE);
                    mTalkLayout.setVisibility(View.GONE);
                    HalfOrFullLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.live_clear_btn: //clear  切换到清晰码流
                    if (!isSupportStream(0)) {
                        showToast(R.string.ids_stream_not_support);
                        return;
                    }

                    setBtnTextColorByStreamType(0);

                    // With bar type 2 the stream change passes false; from any other bar it passes
                    // true.
                    if (isShowBarType == 2) {
                        resetPlayTypeInVideo(0, false);
                    } else {
                        resetPlayTypeInVideo(0, true);
                    }
                    break;
                case R.id.live_balanced_btn: //balanced  切换到均衡码流
                    if (!isSupportStream(1)) {
                        showToast(R.string.ids_stream_not_support);
                        return;
                    }

                    setBtnTextColorByStreamType(1);

                    if (isShowBarType == 2) {
                        resetPlayTypeInVideo(1, false);
                    } else {
                        resetPlayTypeInVideo(1, true);
                    }
                    break;
                case R.id.live_fluent_btn: //fluent  切换到流畅码流
                    if (!isSupportStream(2)) {
                        showToast(R.string.ids_stream_not_support);
                        return;
                    }

                    setBtnTextColorByStreamType(2);

                    if (isShowBarType == 2) {
                        resetPlayTypeInVideo(2, false);
                    } else {
                        resetPlayTypeInVideo(2, true);
                    }
                    break;
                case R.id.live_custom_btn: //custom    自定义码流
                    initCustomStreamLayout(mCustomBtn);
                    break;

                case R.id.live_capture_all_btn: //capture all   保存截图
                    // -1 asks for a capture of all windows.
                    saveSnapshot(-1);
                    break;
                case R.id.live_start_record_all_btn: //start record all
                    startALLRecordState();
                    break;
                case R.id.live_stop_record_all_btn: //stop record all
                    stopALLRecordState();
                    break;

                case R.id.video_stretch: //stretch
                    // Renderer type 0 stretches, 1 keeps the original, 2 forces 4:3 and 3 forces
                    // 16:9. The type is applied to all 48 adapter items, so the adapter must hold
                    // at least 48.
                    for (int i = 0; i < 48; i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);

                        videoLayoutItemView.getVideoViewer().getGLView().getRenderer().setType(0);
                    }

                    mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                    mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    break;
                case R.id.video_origin: //origin

                    for (int i = 0; i < 48; i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);

                        videoLayoutItemView.getVideoViewer().getGLView().getRenderer().setType(1);
                    }

                    mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                    mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    break;
                case R.id.video_four_three: //四比三

                    for (int i = 0; i < 48; i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);

                        videoLayoutItemView.getVideoViewer().getGLView().getRenderer().setType(2);
                    }

                    mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                    mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    break;
                case R.id.video_sixteen_nine: //十六比九
                    for (int i = 0; i < 48; i++) {
                        VideoViewerLayout videoLayoutItemView = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
                        videoLayoutItemView.getVideoViewer().getGLView().getRenderer().setType(3);
                    }

                    mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
                    mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
                    break;

                case R.id.devbtn:
                    if (playVideoData != null && playVideoData.isUsed()) {
                        // devbtn uses mode 0. fullbtn uses mode 1 with true and halfbtn mode 1
                        // with false. Each shows the wait dialog only after the talk request is
                        // made.
                        mDualTalkManager.doDualtalk(playVideoData.getDvrId(), 0, playVideoData.getChannel(), false, AppUtil.isIPC(device), AppUtil.isUseG726AudioUnicode(device));
                        waitDialog.show();
                    }
                    break;

                case R.id.fullbtn:
                    if (playVideoData != null && playVideoData.isUsed()) {
                        if (!isSupportAllTalk) {//显示禁止双向语音提示
                            if (mLiveHandler != null) {
                                Message message = mLiveHandler.obtainMessage();
                                message.what = Intents.ACTION_NOT_SUPPORT_DUALTALK;
                                mLiveHandler.sendMessage(message);
                            }
                            return;
                        }
                        mDualTalkManager.doDualtalk(playVideoData.getDvrId(), 1, playVideoData.getChannel(), true, AppUtil.isIPC(device), AppUtil.isUseG726AudioUnicode(device));
                        waitDialog.show();
                    }
                    break;

                case R.id.halfbtn:
                    if (playVideoData != null && playVideoData.isUsed()) {

                        if (!isSupportHalfTalk) {//显示禁止双向语音提示
                            if (mLiveHandler != null) {
                                Message message = mLiveHandler.obtainMessage();
                                message.what = Intents.ACTION_NOT_SUPPORT_DUALTALK;
                                mLiveHandler.sendMessage(message);
                            }
                            return;
                        }
                        mDualTalkManager.doDualtalk(playVideoData.getDvrId(), 1, playVideoData.getChannel(), false, AppUtil.isIPC(device), AppUtil.isUseG726AudioUnicode(device));
                        waitDialog.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    private List<MenuData> mPlayModeList = new ArrayList<>();

    View.OnClickListener playModeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mLiveHandler != null) {
                Message message = mLiveHandler.obtainMessage();
                message.what = Intents.ACTION_SELECTED_SHOWVIEWS_MODE;
                // arg1 carries the window count: 4, 6, 8, 9 or 16. Any other id leaves arg1 at 0.
                if (v.getId() == R.id.show_four_windows) {
                    message.arg1 = 4;
                } else if (v.getId() == R.id.show_six_windows) {
                    message.arg1 = 6;
                } else if (v.getId() == R.id.show_eight_windows) {
                    message.arg1 = 8;
                } else if (v.getId() == R.id.show_nine_windows) {
                    message.arg1 = 9;
                } else if (v.getId() == R.id.show_sixteen_windows) {
                    message.arg1 = 16;
                }

                int size = mPlayModeList.size();
                // The i-th child of mPlayModeLayout must be a ButtonIcon that matches the i-th
                // MenuData. The tapped button gets the pressed image and the others the normal
                // one.
                for (int i = 0; i < size; i++) {
                    MenuData menuData = mPlayModeList.get(i);
                    ButtonIcon btn = (ButtonIcon) mPlayModeLayout.getChildAt(i);
                    if (btn.getId() == v.getId()) {
                        btn.getIcon().setImageResource(menuData.getImagePre());
                    } else {
                        btn.getIcon().setImageResource(menuData.getImage());
                    }
                }

                // The handler is notified only after the icons are updated.
                mLiveHandler.sendMessage(message);
            }
        }
    };

    private boolean isPlayPushVideo = false;

    private String eventTime = "";

    List<Integer> channelNo = new ArrayList<>();

    int channelFromActivityResult = -1;

    boolean isNotReCover = false;
    int pushPlaySize = -1;
    int onResumeCallNum = 0;

    String newVersion = "", oldVersion = "";
    String messageOfUpgrade = "";
    boolean isOpenVersionUpdate = false;
    Map<String, String> startRedordName = new ArrayMap<>();
    private int oneShowViewPageIndex = -1;
    private int OldPageItem = -1;
    int oldDeviceID = -1;
    private String castHost = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		this.container = container;
		parentView = inflater.inflate(R.layout.live, container, false);
		Hawk.init(getActivity().getApplicationContext()).build();

		return parentView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initHandler();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so this field does not keep the detached host.
		mContext = null;
	}

	/**
	 * Shows the cast buttons only where Google Home is supported. The Amazon button also needs at
	 * least one device in castAndFlingManager's list.
	 */
	private void checkIsSupportGoogleCast() {
		// initHeadListener runs only from the portrait setup, so mHead can still be null here.
		if (mHead == null) {
			return;
		}

		if (AppUtil.checkIsSupportGoogleHome(getActivity())) {
			if (castAndFlingManager != null) {
				if (castAndFlingManager.getmDeviceList().size() > 0) {
					mHead.mAmzCastBtn.setVisibility(View.VISIBLE);
				} else {
					mHead.mAmzCastBtn.setVisibility(View.GONE);
				}
			} else {
				mHead.mAmzCastBtn.setVisibility(View.GONE);
			}

			if (isExitGoogleCast) {
				mHead.mCastBtn.setVisibility(View.VISIBLE);

			} else {
				mHead.mCastBtn.setVisibility(View.GONE);
			}

			// NoSuchMethodError and NoSuchFieldError are Errors, not Exceptions, so they need
			// their own catches. Any failure leaves the visibility set above unchanged.
			try {
				CastButtonFactory.setUpMediaRouteButton(getActivity(),
						mHead.mCastBtn);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (NoSuchMethodError e) {
				e.printStackTrace();
			} catch (NoSuchFieldError e) {
				e.printStackTrace();
			}

		} else {
			mHead.mAmzCastBtn.setVisibility(View.GONE);
			mHead.mCastBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Builds exactly 48 tiles with positions 0 to 47. The renderer loop below reads the same
		// 48 adapter items, so both counts must change together.
		for(int i = 0; i < 48; ++i) {
			PlayVideoData mPlayData = new PlayVideoData();
			mPlayData.setPosition(i);
			mPlayVideoDataList.add(mPlayData);
		}

		// The handler must exist before initDevice and initPageView, which hand mLiveHandler to
		// the managers, the adapter and the pager.
		initHandler();
		initDevice();
		// Creates mLiveViewPager and mIndicator, which the portrait or landscape setup then
		// attaches, so this has to run first.
		initPageView();
		if(isOrientationPort()) {
			initPortView();
		}else {
			initLandView();
		}

		isOnLive = true;
		isLiveToStop = true;
		isOnPauseBackground = false;
		mLiveVideoViewerManager = new LiveVideoViewerManager(mLiveHandler);
		mDualTalkManager = DualTalkManager.getInstance();
		restoreLiveSnapshot();
		playVideoForDeviceLogined();

		for(int i = 0; i < 48; ++i) {
			VideoViewerLayout item = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
			item.getVideoViewer().getGLView().getRenderer().setType(0);
		}

		// Assigned only after the views are set up, so the first checkIsSupportGoogleCast call
		// still sees null and keeps the Amazon cast button hidden.
		castAndFlingManager = CastAndFlingManager.getInstance(getActivity());
		castAndFlingManager.setHandler(mLiveHandler);
	}

	private void initPortView() {
		// A view can have only one parent, so the pager and indicator are detached from their old
		// containers before being added again.
		if (mLiveViewPagerLayout != null) {
			mLiveViewPagerLayout.removeAllViews();
		}
		if (mLiveViewPageIndicatorLayout != null) {
			mLiveViewPageIndicatorLayout.removeAllViews();
		}
		mLiveViewPagerLayout = (FrameLayout) parentView
				.findViewById(R.id.pager_layout);
		// Zero means the pager size has not been measured yet. The global layout listener is never
		// removed, so the inner check stops it from measuring more than once, and later calls
		// reuse the cached size.
		if (mViewPageWidthPort == 0) {
			mLiveViewPagerLayout
					.getViewTreeObserver()
					.addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@Override
								public void onGlobalLayout() {
									if (mViewPageWidthPort == 0) {
										mViewPageWidthPort = mLiveViewPagerLayout
												.getMeasuredWidth();
										mViewPageHeightPort = mLiveViewPagerLayout
												.getMeasuredHeight();
										setViewPagePortWidthAndHeight();
									}
								}
							});
		} else {
			setViewPagePortWidthAndHeight();
		}
		mLiveViewPagerLayout.addView(mLiveViewPager);
		mLiveViewPager.requestLayout();

		mLiveViewPageIndicatorLayout = (LinearLayout) parentView
				.findViewById(R.id.indicator_layout);
		mLiveViewPageIndicatorLayout.addView((View) mIndicator);

		initHeadListener();
		initPlayTool();
		initPlayModeToolBar();
		initSnapshotRecordBar();
		initCloudButton();
	}

	private void initLandView() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		mViewPageWidthLand = dm.widthPixels;
		mViewPageHeightLand = dm.heightPixels;

		if (mLiveViewPagerLayout != null) {
			mLiveViewPagerLayout.removeAllViews();
		}
		if (mLiveViewPageIndicatorLayout != null) {
			mLiveViewPageIndicatorLayout.removeAllViews();
		}

		mLiveViewMenuLandLayout = (RelativeLayout) parentView
				.findViewById(R.id.liveview_menu_land);

		mLiveViewPagerLayout = (FrameLayout) parentView
				.findViewById(R.id.pager_layout);

		// mLand caches the measured width, and zero means landscape was never measured. The inner
		// check stops repeat measurement because the listener stays registered.
		if (mLand == 0) {
			mLiveViewPagerLayout
					.getViewTreeObserver()
					.addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener() {
								@Override
								public void onGlobalLayout() {
									if (mLand == 0) {
										mLand = mLiveViewPagerLayout
												.getMeasuredWidth();
										setViewPageLandWidthAndHeight();
									}
								}
							});
		} else {
			setViewPageLandWidthAndHeight();
		}
		mLiveViewPagerLayout.addView(mLiveViewPager);
		mLiveViewPager.requestLayout();

		mLiveViewPageIndicatorLayout = (LinearLayout) parentView
				.findViewById(R.id.indicator_layout);
		mLiveViewPageIndicatorLayout.addView((View) mIndicator);

		// Removing any pending 124 first keeps only one delayed message queued, firing 8000 ms
		// after the latest landscape setup.
		if (mLiveHandler != null) {
			mLiveHandler.removeMessages(Intents.ACTION_RESET_HIDE_MENU_TIME);
			Message toastMsg = mLiveHandler.obtainMessage();
			toastMsg.what = Intents.ACTION_RESET_HIDE_MENU_TIME;
			mLiveHandler.sendMessageDelayed(toastMsg,8000);
		}
		initPlayTool();
		initPlayModeToolBar();
		initSnapshotRecordBar();
		initCloudButton();
	}

	private void setViewPageLandWidthAndHeight() {
		mLiveViewPagerLayout.requestLayout();
	}

	/**
	 * Stores the down X that setTouchUp compares against.
	 */
	public void setTouchDown(float rawX) {
		mRawX = rawX;
	}

	/**
	 * Acts only in landscape, and only when the touch moved less than 20 px horizontally. For
	 * example, down at 100 and up at 115 gives 15 and counts as a tap. A tap outside both bars
	 * hides the menu, and any tap while the menu is hidden shows it.
	 */
	public void setTouchUp(float rawX, float rawY) {
		float dValue = Math.abs(rawX - mRawX);
		if (dValue < 20 && isOrientationLand()) {
			if (mLiveViewMenuLandLayout.isShown()) {
				Rect rect1 = new Rect();
				Rect rect2 = new Rect();

				mPlayModeLayout.getHitRect(rect1);
				mLiveMenuBottomLand.getHitRect(rect2);

				// Raw Y is shifted by the status bar height and clamped at 0 before it is tested
				// against the hit rectangles.
				int y = (int) (rawY - AppUtil.getStatusBarHeight(getActivity()));
				if(y < 0) {
					y = 0;
				}
				if (!rect2.contains((int) rawX, y)&&
						!rect1.contains((int) rawX, y)) {
					mLiveViewMenuLandLayout.setVisibility(View.GONE);
				}

			} else {
				mLiveViewMenuLandLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initHeadListener() {
		mHead = (HeadLayout) parentView.findViewById(R.id.live_head);
		mHead.setTitle(R.string.home, R.string.title_menu_live, 0,
				R.drawable.live_dev_list);
		checkIsSupportGoogleCast();
		mHead.mTitleTextView.setX(80);
		mHead.mNextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getAllChannel();
			}
		});
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The menu is fetched lazily, but the handler is set again on every open.
				if(resideMenu == null) {
					resideMenu = ((MainActivity)getActivity()).getResideMenu();
				}
				resideMenu.setmHandler(mLiveHandler);
				resideMenu.openMenu(R.drawable.menu_live);
			}
		});
		mHead.mRecordTypeBtn.getIcon().setImageResource(
				R.drawable.channelset);
		mHead.mRecordTypeBtn.setVisibility(View.VISIBLE);
		mHead.mRecordTypeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				initLiveChannelSetActivityData();
			}
		});

		mHead.mCastBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		mHead.mAmzCastBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().startActivity(
						new Intent(getActivity(),
								CastAndFlingActivity.class));
			}
		});
	}

	/**
	 * Does nothing when the current tile has no matching device. Otherwise the wait dialog is
	 * shown before the background call starts.
	 */
	private void initLiveChannelSetActivityData() {
		PlayVideoData currViewData = mPlayVideoDataList.get(mCurrPosition);
		final EyeHomeDevice device = mDevManager
				.getEyeHomeDeviceByDvrID(currViewData.getDvrId());
		if (device == null)
			return;
		waitDialog.show();
		final PlayVideoData playVideoData = mPlayVideoDataList
				.get(mCurrPosition);
		// The device call runs off the main thread. Its result goes back to the handler as message
		// 1102, with the result in arg1.
		new Thread() {
			@Override
			public void run() {
				int result = mScDevice.initLiveChannelData(
						device.getDvrId(),
						playVideoData.getChannel());
				mLiveHandler.sendMessage(mLiveHandler.obtainMessage(
						Intents.ACTION_GET_CONF_LIVE_DATA,
						result, 0));
			};
		}.start();
	}

	private final int REQUEST_LIVECHANNELSET = 0x05;

	/**
	 * Opens channel settings only for a known, online channel whose number is not -1, and only
	 * when the result from initLiveChannelData is positive.
	 */
	private void gotoLiveChannelSetActivity(int result) {
		PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
		EyeHomeDevice devData = mDevManager
				.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
		if (playVideoData == null
				|| devData == null
				|| playVideoData.isChannelOffline()
				|| playVideoData.getChannel() == -1
				|| result <= 0) {
			return;
		}

		Intent intent = new Intent(getActivity(), LiveChannelSetActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("channel", playVideoData.getChannel());
		bundle.putInt("dvrid", playVideoData.getDvrId());
		bundle.putLong("flag", playVideoData.getFlag());
		bundle.putString("oldversion", devData.getOldVersion());
		bundle.putString("newversion", devData.getNewVersion());
		bundle.putString("message", devData.getMessageOfUpgrade());
		bundle.putBoolean("isOpenUpdate", devData.isSupportHttpUpgrade());
		intent.putExtras(bundle);
		startActivityForResult(intent, REQUEST_LIVECHANNELSET);
	}

	private void initPageView() {
		mDragGridViewAdapter = new DragGridViewAdapter(getActivity(), null, null,
				onLivePrePlayImageBtnClickListener,
				onLivePairBtnClickListener,
				onLiveRefreshBtnTouchListener,
				onLiveRefreshBtnClickListener,
				castClickListener,
				flingClickListener,
				lightClickListener, alarmClickListener,
				mLiveHandler);

		mLiveViewPager = new VideoViewerLayoutGroup(getActivity(),
				mPlayVideoDataList, mLiveHandler);
		mLiveViewPager.setAdapter(mDragGridViewAdapter);
		mLiveViewPager.setOnDragMultiViewListener(onDragMultiViewListener);
		mLiveViewPager.setLiveActivity(true);
		mLiveViewPager.setOnDoubleClickListener(onDoubleClickListener);
		mIndicator = new IconPageIndicator(getActivity());
		mIndicator.setViewPager(mLiveViewPager);
		mIndicator.notifyDataSetChanged();
		mIndicator.setOnPageChangeListener(new LivePageChangeListener());
		mLiveViewPager.setCurrentItem(0);

		mLiveViewPageIndicatorLayout = (LinearLayout) parentView
				.findViewById(R.id.indicator_layout);
		mLiveViewPageIndicatorLayout.addView((View) mIndicator);
	}

	/**
	 * Each manager is fetched only once per fragment. mScDevice must be set up before mDataUpdater
	 * is attached to it, and the wait dialog is recreated on every call.
	 */
	private void initDevice() {
		if(mDevManager == null) {
			mDevManager = DevicesManager.getInstance(getActivity());
			mDevManager.setPlayHandler(mLiveHandler);
		}

		if(mScDevice == null) {
			mScDevice = SCDevice.getInstance();
			mScDevice.init();
		}

		if(mTimerTaskManager == null) {
			mTimerTaskManager = TimerTaskManager.getInstance();
		}

		if(mDataUpdater == null) {
			mDataUpdater = DataUpdater.getInstance();
			mScDevice.setDataUpdater(mDataUpdater);
		}

		if(mDBhelper == null) {
			mDBhelper = DBhelper.getInstance(getActivity());
		}

		if(mLayoutEffectManager == null) {
			mLayoutEffectManager = new LayoutEffectManager();
			mLayoutEffectManager.init(mLiveHandler, getActivity());
		}

		waitDialog = new ProgressDialog(getActivity());
	}

	/**
	 * Requires a non-empty "name". It replays the login as a result with request and result code 4
	 * on channel 0, then clears the bundle so it runs only once.
	 */
	public void playVideoForDeviceLogined() {
		if (playVideoBundle != null) {
			String mac = playVideoBundle.getString("name");
			int dvrID = playVideoBundle.getInt("dvrid");

			if(mac == null || mac.equalsIgnoreCase("")) {
				return;
			}

			cleanSharedPreferences();
			Intent intent = new Intent();
			Bundle data = new Bundle();
			data.putString("devicename", mac);
			data.putInt("channel", 0);
			data.putInt("dvrid", dvrID);
			intent.putExtras(data);
			onActivityResult(4, 4, intent);

			playVideoBundle = null;
		}
	}

    private void initPlayTool() {

    	// 先清空
    	toolLayoutsList.clear();
    	
    	//////////////////////横竖屏控制器按钮卡的初始化 start    	    	
		mLiveMenuBottomLand = (LinearLayout) parentView.findViewById(R.id.liveview_menu_bottom_land);
		mLiveToolBar = (LinearLayout) parentView.findViewById(R.id.livetool_layout);
		mLiveTooLBarLayout = (LinearLayout) parentView.findViewById(R.id.live_tool_bar);
		mLivePlayStopBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaystop);
		mLivePlayStopAllBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaystopall);
		mLivePlaySoundBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaysound);
		mLivePlayScreenBtn = (ButtonIcon) parentView.findViewById(R.id.videosizebtn);
		mLiveSnapshotBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaysnapshot);
		mLivePlayRecordBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaysrecord);
		mLiveListBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaylist);
		mLivePlayCloudBtn = (ButtonIcon) parentView.findViewById(R.id.liveplaycloud);
		mLivePlayTypeBtn = (ButtonIcon) parentView.findViewById(R.id.playtype);
		mLivePlayAllTypeBtn = (ButtonIcon) parentView.findViewById(R.id.playalltype);
		mLiveFavoriteBtn = (ButtonIcon) parentView.findViewById(R.id.favorite);
		mLiveDualTalkBtn = (ButtonIcon) parentView.findViewById(R.id.livedualtalk);
		mToolArrowLeftBtn = (ButtonIcon) parentView.findViewById(R.id.device_arrow_left_btn);
		mToolArrowRightBtn = (ButtonIcon) parentView.findViewById(R.id.device_arrow_right_btn);	
		mCloudLayout = (LinearLayout) parentView.findViewById(R.id.liveplay_cloudtool);
		mToolBarLayout = (LinearLayout) parentView.findViewById(R.id.toolbar_layout);
		mLiveScreenLayout = (LinearLayout) parentView.findViewById(R.id.live_screen_tool_layout);
		
		// The list button is only added in landscape. So portrait gets 6 tool buttons and
		// landscape gets 7.
		if (isOrientationLand()) {
			toolLayoutsList.add(mLiveListBtn);   // 在竖屏上面是没有 查询录像这个功能的  
		}
		toolLayoutsList.add(mLiveSnapshotBtn);
		toolLayoutsList.add(mLivePlayRecordBtn);
		toolLayoutsList.add(mLivePlayTypeBtn);
		toolLayoutsList.add(mLivePlaySoundBtn);
		toolLayoutsList.add(mLiveDualTalkBtn);
		toolLayoutsList.add(mLivePlayCloudBtn);

		
		// Clears the row so that a second call does not add the same buttons again. A view can
		// have only one parent, and addView throws if it already has one.
		mLiveTooLBarLayout.removeAllViews();
		
		playToolBarSize = toolLayoutsList.size();
		
		if (isOrientationPort()) {

			viewList.clear();
			
			mToolBarViewPager = new ViewPager(getActivity());

			// Replace the ViewPager's internal scroller to control the paging animation
			try{
				Field field = ViewPager.class.getDeclaredField("mScroller");         
				field.setAccessible(true);

				Interpolator sInterpolator = new AccelerateDecelerateInterpolator();
				FixedScroller scroller = new FixedScroller(mToolBarViewPager.getContext(), sInterpolator);

				field.set(mToolBarViewPager, scroller);
			}catch(NoSuchFieldException e){
            }catch (IllegalArgumentException e){
            }catch (IllegalAccessException e){
            }
            
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			view1 = new LinearLayout(getActivity());
			view1.setLayoutParams(params);
			
			view2 = new LinearLayout(getActivity());
			view2.setLayoutParams(params);
			
			viewList.add(view1);
			viewList.add(view2);
			
			// Page one always takes the first 5 buttons, so the list must hold at least 5 entries
			// here.
			for (int i=0; i < 5; i++) {
				ButtonIcon view = toolLayoutsList.get(i);
				view.setVisibility(View.VISIBLE);
				view1.addView(view);
			}
			// The right arrow only appears when there are buttons left over for page two.
			if (playToolBarSize > 5) {
				mToolArrowRightBtn.setVisibility(View.VISIBLE);
				view1.addView(mToolArrowRightBtn);
			}
			
			
			if (playToolBarSize > 5) {
				mToolArrowLeftBtn.setVisibility(View.VISIBLE);
				view2.addView(mToolArrowLeftBtn);
				
				for (int i=5; i < playToolBarSize; i++) {
					ButtonIcon view = toolLayoutsList.get(i);
					view.setVisibility(View.VISIBLE);
					view2.addView(view);
				}
				
				// Pads page two with empty weighted cells so its buttons line up with page one.
				// With 6 buttons, tmp is 1, so page two gets the left arrow, 1 button and 4
				// spacers. That is 6 cells, matching page one's 5 buttons plus its arrow.
				int tmp = playToolBarSize -5;
				if (tmp > 0) {
					for (int i = 0; i < 5 - tmp; i++) {
						LinearLayout ll = new LinearLayout(getActivity());
						ll.setLayoutParams(new LinearLayout.LayoutParams(0,
								LinearLayout.LayoutParams.MATCH_PARENT,1.0f));
						view2.addView(ll);
					}
				}
			}
			
			// Serves the two fixed pages from viewList. The page object is the view itself, which
			// is why isViewFromObject compares by identity.
			PagerAdapter pageAdapter = new PagerAdapter() {

				@Override
				public boolean isViewFromObject(View view, Object obj) {
					return view == obj;
				}

				public int getCount() {
					return viewList.size();
				}

				public void destroyItem(ViewGroup container, int position,Object obj) {
					container.removeView(viewList.get(position));
				}
				
				public int getItemPosition(Object object) {
					return super.getItemPosition(object);
				}

				public Object instantiateItem(ViewGroup container, int position) {
					container.addView(viewList.get(position));
					return viewList.get(position);
				}
			};
			
			mToolBarViewPager.setAdapter(pageAdapter);
			mLiveTooLBarLayout.addView(mToolBarViewPager);
			
		} else {        // 水平屏模式
			mLiveTooLBarLayout.setVisibility(View.VISIBLE);
			for (int i=0; i < playToolBarSize; i++) {
				ButtonIcon view = toolLayoutsList.get(i);
				view.setVisibility(View.VISIBLE);
				mLiveTooLBarLayout.addView(view);
			}
		}
		
		 mLiveTooLBarLayout.requestLayout();
		
		mMsgText = (TextView) parentView.findViewById(R.id.liveplay_msg_textview);
        
		/////////////监听一些按钮2 start
        mLivePlayStopBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayStopAllBtn.setOnClickListener(toolBarBtnonClickListener);
        mLiveSnapshotBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayScreenBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayRecordBtn.setOnClickListener(toolBarBtnonClickListener);
        mLiveListBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayCloudBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayTypeBtn.setOnClickListener(toolBarBtnonClickListener);
        mLivePlayAllTypeBtn.setOnClickListener(toolBarBtnonClickListener);
        mLiveFavoriteBtn.setOnClickListener(toolBarBtnonClickListener);
        mLiveDualTalkBtn.setOnClickListener(toolBarBtnonClickListener);
        // The arrow buttons are only placed in the portrait pager, so they only get click handlers
        // in that mode.
        if (isOrientationPort()) {
        	mToolArrowLeftBtn.setOnClickListener(toolBarBtnonClickListener);
            mToolArrowRightBtn.setOnClickListener(toolBarBtnonClickListener);
		}
        mLivePlaySoundBtn.setOnClickListener(toolBarBtnonClickListener);
        /////////////////// end 
        
        setButtonState();
        
        showCloundBtnState();
        
        
        showPlayTypeBtnState();
    }
    
    
    /**
     * Enables the cloud button only when the selected slot is in use and its device is not
     * wireless. In every other case it is disabled and shows the pressed icon. Nothing changes if
     * the list is empty or the position is out of range.
     */
    private void showCloundBtnState() {
    	
		PlayVideoData selectPlayVideoData = null;
    	if ((mPlayVideoDataList != null) && (mPlayVideoDataList.size()>0))  {
    		if (mCurrPosition >= 0 && mCurrPosition < mPlayVideoDataList.size()) {
    			if (mLivePlayCloudBtn != null) {
    				selectPlayVideoData = mPlayVideoDataList.get(mCurrPosition);
    				
    				
    				if (!AppUtil.checkIsWirelessDevice(mDevManager.getEyeHomeDeviceByDvrID(selectPlayVideoData.getDvrId()))) {
    					if (selectPlayVideoData.isUsed()) {
    						mLivePlayCloudBtn.setEnabled(true);
    						mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz);
    					} else {
    						mLivePlayCloudBtn.setEnabled(false);
    						mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz_press);
    					}
    				} else {
    					mLivePlayCloudBtn.setEnabled(false);
						mLivePlayCloudBtn.getIcon().setImageResource(R.drawable.live_ptz_press);
    				}
    				
    			}
    			
    		}
    	}

    	
	}


	/**
	 * The play-type button is disabled and shows hd_3 when the selected slot has a null entry.
	 * Otherwise it is enabled and shows hd_1.
	 */
	public void showPlayTypeBtnState() {
    	
		PlayVideoData selectPlayVideoData = null;
    	if ((mPlayVideoDataList != null) && (mPlayVideoDataList.size()>0) )  {
    		if (mCurrPosition >= 0 && mCurrPosition < mPlayVideoDataList.size()) {
    			if (mLivePlayTypeBtn != null) {
    				selectPlayVideoData = mPlayVideoDataList.get(mCurrPosition);
    				
    				if (selectPlayVideoData == null) 
    				{
    					mLivePlayTypeBtn.setEnabled(false);
    					mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
    				} 
    				else 
    				{
    					mLivePlayTypeBtn.setEnabled(true);
    					mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
    				}
    				
    			}
    			
    		}
    	}

    	
	}

	private void setShowBarTypeBtnState() {
        for (int index=0; index < toolLayoutsList.size(); index++) {
        }
    }

    /**
     * Precondition: mPlayVideoDataList is non-null and mCurrPosition is a valid index into it.
     */
    private void setButtonState() {
        // 设置声音按钮状态
    	
    	if (!isOpenAudio) {
    		mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
        } else {
        	mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
        }
    	
    		PlayVideoData data = mPlayVideoDataList.get(mCurrPosition);
        
        //设置停止单个播放按钮的状态
        if (data.isUsed()) {
        	mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
		} else if (data.isPlayed()) {
	    	mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single_replay);
		}
        
        // 设置停止所有的按钮状态
        if (checkAllVideoViewIsNotUsedAndPlayed()) {
        	mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all_replay);
		} else {
			 mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
		}
        
    }

    /**
     * Stops dual talk only on the slots that show a talk button, passing each slot's DVR id and
     * channel.
     */
    private void stopTalk() {

    	if((mPlayVideoDataList != null) && (mPlayVideoDataList.size() > 0)) {
    		
			for (int i=0; i< mPlayVideoDataList.size(); i++) {
				if (mPlayVideoDataList.get(i).isShowTalkBtn()) {
				   mDualTalkManager.stopDualtalk(mPlayVideoDataList.get(i).getDvrId(), mPlayVideoDataList.get(i).getChannel());
				}
			}
		}
    }

	
	/**
	 * Picks the next stream type for the selected slot. A single-window view toggles between
	 * types. Multi-window views reset the stored type to 1 and leave mStreamType unchanged.
	 */
	private void switchStream() {
		
		
		if(mPlayVideoDataList != null && mPlayVideoDataList.size() >0) {
		PlayVideoData currData = mPlayVideoDataList.get(mCurrPosition);
		
		
		if(mLiveViewPager.getmShowViews() == 1) {
			
			// If stream 2 is supported, the type toggles 1 -> 2 -> 1. Any stored type other than 1
			// becomes 1.
			if (isSupportStream(2)) {
			
			if (currData.getOldStreamType() == 1) {
				mStreamType = 2;
				
				mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
			} else {
				mStreamType = 1;
				mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
			}
			
			
			} else {
				
				// Otherwise the type toggles 0 -> 2, or 0 -> 1 when only 1 is supported, and back
				// to 0. If neither is supported, mStreamType keeps its previous value.
				if (currData.getOldStreamType() == 0) {
					{
						if(isSupportStream(2)) {
							mStreamType = 2;
						} else if (isSupportStream(1)) {
							mStreamType = 1;
						}
						mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
					}
				} else {
					mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
					mStreamType = 0;
				}
				
			}
			
			currData.setOldStreamType(mStreamType);
			
			// The new stream is only applied to a slot that is both in use and currently playing.
			// Other slots just keep the stored type for later.
			if (currData.isUsed()) {
				if (currData.isPlayed()) {
					resetPlayTypeInVideo(mStreamType, false);
				}
			}
		} else {
			
			if (currData == null) {
				mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
			} else {
				mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
			}
			
			
			currData.setOldStreamType(1);
			
			
		}
		}
		
	}
	
/**
 * mPlayModeList is rebuilt on each call so repeated calls do not add duplicate entries. Each
 * MenuData pairs a button id with its normal and highlighted icons.
 */
private void initPlayModeToolBar() {
	mPlayModeList.clear();
    mPlayModeLayout = (LinearLayout) parentView.findViewById(R.id.view_mode_layout);
    mShowFourWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_four_windows);
    mPlayModeList.add(new MenuData(R.id.show_four_windows,R.drawable.mode_4,R.drawable.mode_4_on));
    mShowFourWindowsBtn.setOnClickListener(playModeOnClickListener );

    mShowSixWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_six_windows);
    mPlayModeList.add(new MenuData(R.id.show_six_windows,R.drawable.mode_6,R.drawable.mode_6_on));
    mShowSixWindowsBtn.setOnClickListener(playModeOnClickListener);

    mShowEightWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_eight_windows);
    mPlayModeList.add(new MenuData(R.id.show_eight_windows,R.drawable.mode_8,R.drawable.mode_8_on));
    mShowEightWindowsBtn.setOnClickListener(playModeOnClickListener);

    mShowNineWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_nine_windows);
    mPlayModeList.add(new MenuData(R.id.show_nine_windows,R.drawable.mode_9,R.drawable.mode_9_on));
    mShowNineWindowsBtn.setOnClickListener(playModeOnClickListener);

    mShowSixteenWindowsBtn = (ButtonIcon) parentView.findViewById(R.id.show_sixteen_windows);
    mPlayModeList.add(new MenuData(R.id.show_sixteen_windows,R.drawable.mode_16,R.drawable.mode_16_on));
    mShowSixteenWindowsBtn.setOnClickListener(playModeOnClickListener);

    // 设置当前显示画面状态
    int mode = mLiveViewPager.getmShowViews();

    // Highlights only the button for the current window count. Any count other than 4, 6, 8, 9 or
    // 16 highlights nothing.
    switch (mode) {
        case 4:
            mShowFourWindowsBtn.getIcon().setImageResource(R.drawable.mode_4_on);
            break;
        case 6:
            mShowSixWindowsBtn.getIcon().setImageResource(R.drawable.mode_6_on);
            break;
        case 8:
            mShowEightWindowsBtn.getIcon().setImageResource(R.drawable.mode_8_on);
            break;
        case 9:
            mShowNineWindowsBtn.getIcon().setImageResource(R.drawable.mode_9_on);
            break;
            
        case 16:
            mShowSixteenWindowsBtn.getIcon().setImageResource(R.drawable.mode_16_on);
            break;
    }
}

	private void initSnapshotRecordBar() {
		// 快照和录像Layout
		mTalkLayout = (LinearLayout) parentView
				.findViewById(R.id.live_talk_tool);
		tipOfTalker = (TextView) parentView.findViewById(R.id.tip_of_talker);
		talkBtn = (ButtonIcon) parentView.findViewById(R.id.talkbtn);
		DevOrChanLayou = (LinearLayout) parentView.findViewById(R.id.devorchan_talk_tool);
		HalfOrFullLayout = (LinearLayout) parentView.findViewById(R.id.halforall_talk_tool);
		devTalkBtn = (ButtonIcon) parentView.findViewById(R.id.devbtn);
		devTalkBtn.setOnClickListener(snapshotRecordOnClickListener);
		chnTalkBtn = (ButtonIcon) parentView
				.findViewById(R.id.channelbtn);
		chnTalkBtn.setOnClickListener(snapshotRecordOnClickListener);
		mHalfTalkBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.halfbtn);
		mHalfTalkBtn.setOnClickListener(snapshotRecordOnClickListener);
		mFullTalkBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.fullbtn);
		mFullTalkBtn.setOnClickListener(snapshotRecordOnClickListener);

		// 按住说话(对当前选中窗口的DVR通道对讲)
		talkBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Every touch event reads the current window, so mCurrPosition must be a valid
				// index into mPlayVideoDataList whenever the talk button is touchable.
				final PlayVideoData videoData = mPlayVideoDataList
						.get(mCurrPosition);
				EyeHomeDevice mDvr = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					talkBtn.getIcon().setImageResource(R.drawable.talkbtn_on);
					if (isOrientationPort()) {
						tipOfTalker.setText(getResources().getString(R.string.msg_release_to_listen));
					}
					if (mDvr == null) {
						// Returning false leaves this event unconsumed by the listener. Talk is
						// neither started nor stopped when the window's device is not found.
						return false;
					}

					// 两次按下间隔超过300毫秒才开始对讲
					if (mDvr.getLoginRsp() != null
							&& System.currentTimeMillis() - touchTime > 300) {
						mDualTalkManager.holdOnToStartTalk(videoData.getDvrId(), videoData.getChannel());
						cancelTimeClock();
					}

					// This is updated on every press, even when talk was not started. Rapid
					// tapping therefore keeps pushing the earliest start time back.
					touchTime = System.currentTimeMillis();

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					talkBtn.getIcon().setImageResource(R.drawable.talkbtn);
					if (isOrientationPort()) {
						tipOfTalker.setText(getResources().getString(R.string.msg_hold_to_hold));
					}

					if (mDvr == null) {
						return false;
					}

					// Stop is sent only while the device has a login response, which is the same
					// condition used to start. The audio track flag is cleared before stopping.
					if (mDvr.getLoginRsp() != null) {
						AudioPlayer.isChangeAudioTrack = false;
						mDualTalkManager.touchToStopDualTalk(
								videoData.getDvrId(), videoData.getChannel());
					}
				}

				// All other actions, including moves, are consumed here and do nothing.
				return true;
			}
		});

		// 快照、开始所有、关闭所有、清晰、通畅、自定义按钮作用都在下面类中实现跳转，切换，点效果等
		mSnapshotRecordLayout = (LinearLayout) parentView
				.findViewById(R.id.live_snapshot_record_tool);

		mCaptureAllBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_capture_all_btn);
		mCaptureAllBtn.setOnClickListener(snapshotRecordOnClickListener);

		mStartRecordAllBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_start_record_all_btn);
		mStartRecordAllBtn.setOnClickListener(snapshotRecordOnClickListener);

		mStopRecordAllBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_stop_record_all_btn);
		mStopRecordAllBtn.setOnClickListener(snapshotRecordOnClickListener);

		mClearBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_clear_btn);
		mClearBtn.setOnClickListener(snapshotRecordOnClickListener);

		mBalancedBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_balanced_btn);
		mBalancedBtn.setOnClickListener(snapshotRecordOnClickListener);

		mFluentBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_fluent_btn);
		mFluentBtn.setOnClickListener(snapshotRecordOnClickListener);
		
		mCustomBtn = (ButtonBGTextFlat) parentView
				.findViewById(R.id.live_custom_btn);
		mCustomBtn.setOnClickListener(snapshotRecordOnClickListener);

        // The ratio buttons exist only in portrait, so in landscape these fields stay null.
        if (isOrientationPort()){
            mStretchBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.video_stretch);
            mStretchBtn.setOnClickListener(snapshotRecordOnClickListener);
            mOriginBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.video_origin);//原始尺寸
            mOriginBtn.setOnClickListener(snapshotRecordOnClickListener);
            mFourThreeBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.video_four_three);
            mFourThreeBtn.setOnClickListener(snapshotRecordOnClickListener);
            mSixteenNineBtn = (ButtonBGTextFlat) parentView.findViewById(R.id.video_sixteen_nine);
            mSixteenNineBtn.setOnClickListener(snapshotRecordOnClickListener);
        }
	}

	/**
	 * 检测当前选中的设备、通道是否支持给定的码流类型
	 * 
	 * @param stream_type
	 *            码流类型
	 * @return 是/否
	 */
	private boolean isSupportStream(int stream_type) {
		PlayVideoData play = mPlayVideoDataList.get(mCurrPosition);
		return mDevManager.checkSupportStreamType(play.getDvrId(),
				play.getChannel(), stream_type);
	}

	/**
	 * Does nothing for an unused window. In portrait the popup height is 4/3 of the view height,
	 * multiplied before dividing, so 601 gives 801. In landscape it takes half the width, so 1920
	 * gives 960.
	 */
	protected void initCustomStreamLayout(View view) {
		final PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
		if (!videoData.isUsed()) {
			return;
		}

		if (isOrientationPort()) {
			popupWindow = new CustomStreamPopupWindow(getActivity(),
					mViewPageWidthPort, (mViewPageHeightPort * 4) / 3,
					mLiveHandler, videoData);
			popupWindow.showPortPopupWindow(view);
		} else {
			popupWindow = new CustomStreamPopupWindow(getActivity(),
					mViewPageWidthLand / 2, mViewPageHeightLand, mLiveHandler,
					videoData);
			popupWindow.showLandPopupWindow(view);
		}
	}


	/**
	 * 添加删除收藏通道
	 */
	private void progressActionFavorite() {
		PlayVideoData play = mPlayVideoDataList.get(mCurrPosition);
		if (play.isUsed()) {
			String sn = play.getDeviceName();
			int cIndex = play.getChannel();
			if (!mDBhelper.isFavorite(sn, cIndex)) {
				mDBhelper.saveFavorite(sn, cIndex);
				if (mLiveHandler != null) {
					mLiveHandler
							.sendEmptyMessage(Intents.ACTION_REFRESH_DEV_LIST_ADD_FAVORITE);
				}
			} else {
				mDBhelper.deleteFavorite(sn, cIndex);
				if (mLiveHandler != null) {
					mLiveHandler
							.sendEmptyMessage(Intents.ACTION_REFRESH_DEV_LIST_DEL_FAVORITE);
				}
			}
		}
	}

    /**
     * 计算将要播放或停止的视频个数
     *
     * @param isSingleWindow 是否单个窗口
     */
    protected void getPlayorStopVideoNum(Boolean isSingleWindow, Boolean priority) {
        isGoingToBePlayOrStopNum = 0;
        if (isSingleWindow) {
            isGoingToBePlayOrStopNum = 1;
            return;
        }
        if (!priority) {
            for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
                int position = mCurrPageIndex + i;
                // Counting stops at the first position past the list end. Page index 4 with 4
                // views over 6 entries checks only positions 4 and 5.
                if ((position < mPlayVideoDataList.size())
                        && position >= 0) {
                    PlayVideoData play = mPlayVideoDataList.get(position);
                    if (play.isPlayed() && !play.isUsed()) {
                        isGoingToBePlayOrStopNum++;
                    }
                } else {
                    break;
                }
            }
        } else {
            int list_size = mPlayVideoDataList.size();
            for (int i = mLiveViewPager.getmShowViews(); i < list_size; i++) {
                PlayVideoData play = mPlayVideoDataList.get(i);
                if (play.isPlayed() && play.isUsed()) {
                    isGoingToBePlayOrStopNum++;
                }
            }

        }
    }

	/**
	 * 检测当前视频窗口是否全部使用码流相同的类型
	 */
	private int checkAllVideoIsUsedSameStream() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 1) {
			int type = -1;
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (play.isUsed()) {
					if (type == -1) {
						type = play.getStreamType();
					} else {
						if (type != play.getStreamType()) {
							return -1;
						}
					}
				}
			}
			return type;
		} else {
			PlayVideoData play = mPlayVideoDataList.get(0);
			if (play.isUsed()) {
				return play.getStreamType();
			} else {
				return -1;
			}
		}
	}

	/**
	 * 检测是否有使用中的窗口属于设备类型不为2的设备
	 */
	private boolean checkAllVideoIsUsedFluStream() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 0) {
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (play.isUsed()) {
					EyeHomeDevice dvr = mDevManager
							.getEyeHomeDeviceByDvrID(play.getDvrId());
					if (dvr != null && dvr.getDeviceType() != 2) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * 检测是否存在非使用状态的可播放状态窗口
	 */
	private boolean checkAllVideoViewIsNotUsedAndPlayed() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 0) {
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (!play.isUsed() && play.isPlayed()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 检测是否存在使用状态的非录像窗口
	 */
	private boolean checkAllVideoViewIsNotRecording() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 0) {
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (play.isUsed() && !play.isRecording()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 检测当前视频窗口是否有非停止状态窗口
	 */
	private boolean checkAllVideoViewIsPlayed() {
		int list_size = mPlayVideoDataList.size();
		if (list_size > 0) {
			for (int i = 0; i < list_size; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (!play.isStop()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 检测当前页是否有正在播放的窗口
	 */
	private boolean checkCurrPageVideoViewIsPause() {
		int list_size = mPlayVideoDataList.size();
		int currIndex = mCurrPageIndex + mLiveViewPager.getmShowViews();
		if (list_size > 0 && list_size >= currIndex && mCurrPageIndex > -1) {
			for (int i = mCurrPageIndex; i < currIndex; i++) {
				PlayVideoData play = mPlayVideoDataList.get(i);
				if (play.isPlayed() && !play.isStop()) {
					return true;
				}
			}
		}
		return false;
	}

	private void initCloudButton() {
		// The go-back button exists only in the landscape layout.
		if (isOrientationLand()) {
			mGoBackCloudBtn = (ButtonIcon) parentView.findViewById(R.id.goback_liveplaycloud);
			mGoBackCloudBtn.setOnClickListener(toolBarBtnonClickListener);

		}

		// The arrow buttons are null-checked because a layout may omit them. The zoom, focus,
		// aperture and cruise buttons are not, so every layout must contain them.
		mCloudSetBtn = (ButtonIcon) parentView.findViewById(R.id.cloudset_btn);
		mCloudArrowUpBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloud_arrow_up_btn);
		if (null != mCloudArrowUpBtn) {
			mCloudArrowUpBtn.setRepeatListener(ptzCloudListener);
		}
		mCloudArrowDownBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloud_arrow_down_btn);
		if (null != mCloudArrowDownBtn) {
			mCloudArrowDownBtn.setRepeatListener(ptzCloudListener);
		}
		mCloudArrowLeftBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloud_arrow_left_btn);
		if (null != mCloudArrowLeftBtn) {
			mCloudArrowLeftBtn.setRepeatListener(ptzCloudListener);
		}
		mCloudArrowRightBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloud_arrow_right_btn);
		if (null != mCloudArrowRightBtn) {
			mCloudArrowRightBtn.setRepeatListener(ptzCloudListener);
		}

		mCloudScaleFocusNearBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudscalefocus_near_btn);
		mCloudScaleFocusNearBtn.setRepeatListener(ptzCloudListener);
		mCloudScaleFocusFarBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudscalefocus_far_btn);
		mCloudScaleFocusFarBtn.setRepeatListener(ptzCloudListener);

		mCloudFocusNearBnt = (RepeatingImageButton) parentView.findViewById(R.id.cloudfocus_near_btn);
		mCloudFocusNearBnt.setRepeatListener(ptzCloudListener);
		mCloudFocusFarBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudfocus_far_btn);
		mCloudFocusFarBtn.setRepeatListener(ptzCloudListener);

		mCloudApertureOnBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudaperture_on_btn);
		mCloudApertureOnBtn.setRepeatListener(ptzCloudListener);
		mCloudApertureOffBtn = (RepeatingImageButton) parentView.findViewById(R.id.cloudaperture_off_btn);
		mCloudApertureOffBtn.setRepeatListener(ptzCloudListener);

		// The cruise buttons take a plain click listener instead of the repeat listener used for
		// continuous moves.
		mCloudCruiseStartBtn = (RepeatingImageButton) parentView.findViewById(R.id.ptz_cruise_on);
		mCloudCruiseStartBtn.setOnClickListener(ptzCruiseListener);
		mCloudCruiseStopBtn = (RepeatingImageButton) parentView.findViewById(R.id.ptz_cruise_off);
		mCloudCruiseStopBtn.setOnClickListener(ptzCruiseListener);

		mCloudSpeedBtn = (ButtonIcon) parentView.findViewById(R.id.cloudspeex_btn);

		if (null != mCloudSetBtn) {
			mCloudSetBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PTZsetDialog();
				}
			});
		}

		if (null != mCloudSpeedBtn) {
			mCloudSpeedBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PTZspeexDialog();
				}
			});
		}

		// The PTZ dialog is built once per fragment instance and only with an attached activity.
		// If the activity is missing, the flag stays false and a later call retries.
		if (!isPTZDialogInit && null != getActivity()) {
			isPTZDialogInit = true;
			initPTZDialog();
		}

	}

	/**
	 * 一路直播设置摄像机
	 */
	public void getOneChannel() {
		// The request code in the bundle must match the one passed to startActivityForResult. This
		// call uses 2, and getAllChannel uses 4.
		isLiveToStop = false;
		Intent intent = new Intent(getActivity(), ChannelSetActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("fetchDevice", 1);
		bundle.putInt("requestCode", 2);
		bundle.putString("dataList", getAllStopInfo());
		intent.putExtras(bundle);
		startActivityForResult(intent, 2);
	}

	/**
	 * Unlike getOneChannel, this leaves isLiveToStop unchanged.
	 */
	private void getAllChannel() {
		Intent intent = new Intent(getActivity(), ChannelSetActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("fetchDevice", 1);
		bundle.putInt("requestCode", 4);
		bundle.putString("dataList", getAllStopInfo());
		intent.putExtras(bundle);
		startActivityForResult(intent, 4);
	}

	private void saveLiveSnapShot() {
		String value = getAllLiveSnapShot();
		// An empty result writes nothing, so any previously stored snapshot string stays in
		// preferences.
		if (!TextUtils.isEmpty(value)) {
			SharedPreferences preferences = getActivity().getSharedPreferences(
					"livesnapshotdata", 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("livesnapshot", value);
			// commit writes synchronously on the calling thread.
			editor.commit();
		}
	}

	/**
	 * Serializes the map as "key:value;" pairs in map iteration order, so {a=1, b=2} gives
	 * "a:1;b:2;". Keys and values must not contain ':' or ';' if the string is to be split back.
	 */
	private String getAllLiveSnapShot() {
		StringBuffer strBuffer = new StringBuffer();
		for (Map.Entry<String, String> entry : liveSnapshotMap.entrySet()) {
			String key = entry.getKey(); // key
			String value = entry.getValue(); // value
			strBuffer.append(key + ":");
			strBuffer.append(value + ";");
		}
		// trim removes only surrounding whitespace; the trailing ';' stays.
		return strBuffer.toString().trim();
	}

    /**
     * Static, so it is shared by every instance; onPause resets it to false.
     */
    public static boolean isShowPTZTool = false;


    private void saveLiveStatus() {
        // Nothing is written unless checkAllVideoViewIsUsed passes, so the last saved state stays
        // in place.
        boolean isStartPlay = checkAllVideoViewIsUsed();
        if (isStartPlay) {
            String data = getAllPlayedInfo();
            // An empty string only comes back when mPlayVideoDataList is empty.
            if (!data.equalsIgnoreCase("")) {
                SharedPreferences pref = getActivity().getSharedPreferences(
                        "live", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // Old keys are cleared first so values from an earlier save cannot mix with this
                // one.
                editor.clear();
                editor.putString("datalist", data);
                editor.putInt("currPosition", mCurrPosition);
                // A single zoomed view is saved as the grid it came from, on page 0 and not
                // scaled, so a restore goes back to the grid layout.
                if (mLiveViewPager.getmShowViews() == 1) {
                    editor.putInt("showViews", mLiveViewPager.getmOldShowViews());
                    editor.putBoolean("isScaledToFull", false);
                    editor.putInt("currPage", 0);
                } else {
                    editor.putInt("showViews", mLiveViewPager.getmShowViews());
                    editor.putBoolean("isScaledToFull", mLiveViewPager.isScaledToFull());
                    editor.putInt("currPage", mLiveViewPager.getCurrentItem());
                }
                editor.putInt("focusView", mSelPosInWindows);
                editor.putInt("playViewCount", mLiveViewPager.getmScreenCount());
                editor.putInt("oldShowViews", mLiveViewPager.getmOldShowViews());
                editor.putInt("pages", mPages);
                editor.putInt("oldPlayMode", oldPlayMode);
                editor.putInt("oneShowViewPageIndex", oneShowViewPageIndex);
                editor.putInt("mNormalViewPage", mLiveViewPager.getmNormalViewPage());
                // mCurrPosition must be a valid index into mPlayVideoDataList.
                editor.putInt("playtype", mPlayVideoDataList.get(mCurrPosition).getStreamType());
                editor.commit();
            }
        }
    }

    /**
     * 保存所有正在播放的信息
     */
    private String getAllPlayedInfo() {
        // Record format is nine ':'-separated fields per view, and records are separated by ';'.
        // For example "3:12:Front:true:true:false:false:false:0;". Both restore methods read the
        // fields by position, so the order here must match their parsing.
        int size = mPlayVideoDataList.size();
        PlayVideoData data = null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            data = mPlayVideoDataList.get(i);
            sb.append(data.getChannel() + ":");
            sb.append(data.getDvrId() + ":");
            sb.append(data.getDeviceName() + ":");
            sb.append(data.isPlayed() + ":");
            sb.append(data.isUsed() + ":");
            sb.append(data.isUsedBeforeSaveStatus() + ":");
            sb.append(data.isChannelStatusIsSix() + ":");
            sb.append(data.isChannelOffline() + ":");
            // The list index is the last field (index 8). Restore uses it to choose which
            // PlayVideoData gets the record.
            sb.append(i + ";");
        }
        // The trailing ';' stays. String.split drops trailing empty strings, so restore sees one
        // record per view.
        return sb.toString().trim();
    }

    /**
     * 获取所有停止播放的状态信息
     */
    private String getAllStopInfo() {
        int size = mPlayVideoDataList.size();
        PlayVideoData data = null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            data = mPlayVideoDataList.get(i);
            // Only views that are in use, were played and are not stopped are listed, with four
            // fields each.
            if (data.isUsed() && !data.isStop() && data.isPlayed()) {
                sb.append(data.getChannel() + ":");
                sb.append(data.getDeviceName() + ":");
                sb.append(data.isStop() + ":");
                sb.append(i + ";");
            }
        }
        return sb.toString().trim();
    }

    /**
     * 恢复无线设备未播放的视图
     */
    private void restoreLiveWireLessState() {
        // Restores the layout and the per-view data the same way restoreLiveStatus does, but
        // starts no playback. It is used before a push stream takes over the grid.
        if (getActivity() != null) {
            SharedPreferences pref = getActivity().getSharedPreferences("live",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            String data = pref.getString("datalist", "").trim();
            if (!"".equals(data)) {
                String[] strings = data.split(";");
                int size = strings.length;
                // Defaults apply when nothing was saved: 4 views, 8 pages, old play mode 4.
                mLiveViewPager.setmShowViews(pref.getInt("showViews", 4));//播放视图的格式，如1，4，9等格式
                Log.e(TAG, "restoreLiveWireLessState: ====================xyz== " + mLiveViewPager.getmShowViews());
                mPages = pref.getInt("pages", 8);
                oldPlayMode = pref.getInt("oldPlayMode", 4);
                mLiveViewPager.setmScreenCount(pref.getInt("playViewCount", 0));
                mLiveViewPager.setScaledToFull(false);
                mLiveViewPager.setmOldShowViews(pref.getInt("oldShowViews", 0));
                mLiveViewPager.setmNormalViewPage(pref.getInt("mNormalViewPage", 0));
                mTotalViews = mLiveViewPager.getChildCount();
                oldShowViews = mLiveViewPager.getmShowViews();
                oneShowViewPageIndex = pref.getInt("oneShowViewPageIndex", -1);
                int page = pref.getInt("currPage", 0);
                if (mPlayVideoDataList != null) {
                    // If there are more saved records than views, the view data is left as it is.
                    if (mPlayVideoDataList.size() < size) {
                        return;
                    }
                    if (mDevManager == null) {
                        return;
                    }
                    String[] tempString;
                    PlayVideoData playVideoData;
                    //先恢复信息
                    for (int i = 0; i < size; i++) {
                        tempString = strings[i].split(":");
                        playVideoData = mPlayVideoDataList.get(Integer.valueOf(tempString[8]));
                        playVideoData.setChannel(Integer.valueOf(tempString[0]));
                        playVideoData.setDvrId(Integer.valueOf(tempString[1]));
                        playVideoData.setDeviceName(tempString[2]);
                        playVideoData.setPlayed(Boolean.valueOf(tempString[3]));
                        playVideoData.setUsed(Boolean.valueOf(tempString[4]));
                        playVideoData.setUsedBeforeSaveStatus(Boolean.valueOf(tempString[5]));
                        playVideoData.setChannelStatusIsSix(Boolean.valueOf(tempString[6]));
                        playVideoData.setChannelOffline(Boolean.valueOf(tempString[7]));
                        playVideoData.setPosition(Integer.valueOf(tempString[8]));
                        playVideoData.setStop(false);
                    }
                }
            }
        }
    }

    /**
     * 恢复上次抓拍的数据
     */
    private void restoreLiveSnapshot() {
        if (getActivity() != null) {
            SharedPreferences pref = getActivity().getSharedPreferences("livesnapshotdata",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Stored as "key:value" pairs separated by ';'. Each pair needs a ':' or reading
            // tempString[1] fails.
            String data = pref.getString("livesnapshot", "").trim();
            if (!TextUtils.isEmpty(data)) {
                String[] strings = data.split(";");
                for (String str : strings) {
                    String[] tempString = str.split(":");
                    String key = tempString[0];
                    String value = tempString[1];
                    liveSnapshotMap.put(key, value);
                }
            }
        }
    }

    /**
     * 恢复上次退出视频页面后的播放状态
     */
    private void restoreLiveStatus() {
        if (getActivity() != null) {
            SharedPreferences pref = getActivity().getSharedPreferences("live", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            String data = pref.getString("datalist", "").trim();
            Log.e(TAG, "restoreLiveStatus: ============xyz===========data=" + data);
            // Any failure inside this block clears the "live" preferences, so the same data is not
            // parsed again on the next restore.
            try {
                if (!"".equals(data)) {
                    String[] strings = data.split(";");
                    if (null == strings || strings.length <= 0) {
                        return;
                    }
                    mCurrPosition = pref.getInt("currPosition", 0);
                    mSelPosInWindows = pref.getInt("focusView", 0);
                    mLiveViewPager.setmShowViews(pref.getInt("showViews", 4));//播放视图的格式，如1，4，9等格式
                    // 4 views is the default layout, so message 162 is only sent for other
                    // layouts. For a single zoomed view, arg1 comes from the grid it was zoomed
                    // out of.
                    if (mLiveHandler != null && mLiveViewPager.getmShowViews() != 4) {
                        Message m = mLiveHandler.obtainMessage();
                        if (mLiveViewPager.getmShowViews() == 1) {
                            m.arg1 = getPageViews(pref.getInt("oldPlayMode", 0));//判断播放视图的格式，是否是多窗口
                        } else {
                            m.arg1 = getPageViews(mLiveViewPager.getmShowViews());//判断播放视图的格式，是否是多窗口
                        }
                        m.what = Intents.ACTION_LIVE_CHANGE_PLAYMODEBTN;
                        mLiveHandler.sendMessage(m);

                    }
                    mPages = pref.getInt("pages", 8);
                    oldPlayMode = pref.getInt("oldPlayMode", 4);
                    mLiveViewPager.setmScreenCount(pref.getInt("playViewCount", 0));
                    mLiveViewPager.setScaledToFull(false);
                    mLiveViewPager.setmOldShowViews(pref.getInt("oldShowViews", 0));
                    mLiveViewPager.setmNormalViewPage(pref.getInt("mNormalViewPage", 0));
                    mTotalViews = mLiveViewPager.getChildCount();
                    oldShowViews = mLiveViewPager.getmShowViews();
                    oneShowViewPageIndex = pref.getInt("oneShowViewPageIndex", -1);
                    int page = pref.getInt("currPage", 0);
                    oldPage = page;
                    // The page has to be set before mCurrPageIndex is derived from it.
                    mLiveViewPager.setCurrentItem(page, mViewPageWidthPort);
                    mCurrPageIndex = 0;
                    // This is the index of the first view on the current page. For example, page 2
                    // of a 4-view layout gives 8.
                    mCurrPageIndex = mLiveViewPager.getCurrentItem() * mLiveViewPager.getmShowViews();
                    mLiveViewPager.requestLayout();//恢复播放后的数据状态并请求重新显示
                    mIndicator.notifyDataSetChanged();
                    int size = strings.length;
                    String[] tempString;
                    PlayVideoData playVideoData;
                    if (mPlayVideoDataList != null) {
                        // The check runs after the layout is applied, so a mismatch leaves the
                        // layout restored but no views filled in.
                        if (mPlayVideoDataList.size() < size) {
                            return;
                        }
                        if (mDevManager == null) {
                            return;
                        }
                        //先恢复信息，在播放
                        for (int i = 0; i < size; i++) {
                            tempString = strings[i].split(":");
                            playVideoData = mPlayVideoDataList.get(Integer.valueOf(tempString[8]));
                            playVideoData.setChannel(Integer.valueOf(tempString[0]));
                            playVideoData.setDvrId(Integer.valueOf(tempString[1]));
                            playVideoData.setDeviceName(tempString[2]);
                            playVideoData.setPlayed(Boolean.valueOf(tempString[3]));
                            playVideoData.setUsed(Boolean.valueOf(tempString[4]));
                            playVideoData.setUsedBeforeSaveStatus(Boolean.valueOf(tempString[5]));
                            playVideoData.setChannelStatusIsSix(Boolean.valueOf(tempString[6]));
                            playVideoData.setChannelOffline(Boolean.valueOf(tempString[7]));
                            playVideoData.setPosition(Integer.valueOf(tempString[8]));
                            playVideoData.setStop(false);
                        }
                        // Runs once, between restoring the data and starting playback.
                        getPlayorStopVideoNum(false, false);
                        //开始循环播放
                        for (int i = 0; i < size; i++) {
                            // The list is read by index here, and each record's own saved position
                            // is passed as the view. playVideo ignores positions outside the list.
                            playVideoData = mPlayVideoDataList.get(i);
                            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                            int streamType = getDefaultSupportStream(eyeHomeDevice, i);
                            if (AppUtil.checkIsWirelessDevice(eyeHomeDevice)) {//无线设备带上实时快照图路径
                                String path = getLiveSnapshotPath(playVideoData.getDvrId(), playVideoData.getChannel());
                                // Pairing is requested only for a wireless channel that was
                                // offline and not in use before the save.
                                if (!playVideoData.isUsedBeforeSaveStatus() && playVideoData.isChannelOffline()) {
                                    playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(),
                                            playVideoData.getPosition(), streamType, true,
                                            playVideoData.isChannelStatusIsSix(), path);
                                } else {
                                    playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(),
                                            playVideoData.getPosition(), streamType, false,
                                            playVideoData.isChannelStatusIsSix(), path);
                                }
                            } else {//有线设备的播放
                                // Wired devices get no six-status icon and no live snapshot path.
                                playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(),
                                        playVideoData.getPosition(), streamType, false,
                                        false, null);//有线无6点图标，且实时快照图是null
                            }
                        }
                    }
                } else {
                    mLiveViewPager.requestLayout();
                }
            } catch (Exception e) {
                // Clears even after a partial restore, so earlier views may already hold restored
                // data.
                editor.clear();
                editor.commit();
            }

        }
    }

    private void cleanSharedPreferences() {
        Log.e(TAG, "cleanSharedPreferences: =========xyz=");
        if (getActivity() != null) {
            SharedPreferences pref = getActivity().getSharedPreferences("live", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.commit();
        }
    }

    private void playVideo(int dvrid, String deviceName, int channel, int view, int playtype, boolean isNeedPair, boolean isSix, String imagepath) {
        // A view outside the list is ignored and nothing is reported.
        if (view < 0 || view >= mPlayVideoDataList.size()) {
            return;
        }
        Intent intent = new Intent();
        Bundle extra = new Bundle();
        extra.putString("devicename", deviceName);
        extra.putInt("channel", channel);
        extra.putInt("dvrid", dvrid);
        extra.putInt("view", view);
        extra.putInt("playtype", playtype);
        extra.putBoolean("isNeedPair", isNeedPair);
        extra.putBoolean("isSix", isSix);
        extra.putString("imagepath", imagepath);
        intent.putExtras(extra);
        // Playback goes through the onActivityResult handling with request code 3 and result code
        // 2, rather than a separate start path.
        onActivityResult(3, 2, intent);
    }

    /**
     * 通过推送消息播放通道
     */
    public void playVideoByNotification() {
        // Marks this playback as push-driven, so the previous session is not restored over it.
        isNotReCover = true;
        // channelNo holds the zero-based alarm channel indices of this push only.
        channelNo.clear();//清空上一个推送的消息界面，再更新
        pushPlaySize = -1;
        if (playVideoBundle != null) {
            if (isPush) {
                Log.e(TAG, "playVideoByNotification: =====isPush=");
                restoreLiveWireLessState();//恢复无线设备未播放的保存通道视图
                int alarmIndex = playVideoBundle.getInt("alarmindex", -1);
                mLiveViewPager.setCurrentItem(0);
                int pushTypes = playVideoBundle.getInt("pushType", -1);
                // Returning here, or on an empty channel name below, leaves playVideoBundle set
                // and isPlayPushVideo unchanged.
                if (pushTypes < 0) {
                    return;
                } else {
                    String deviceName = playVideoBundle.getString("devicename");
                    String pushID = playVideoBundle.getString("pushID");
                    BuglyLog.e(TAG, pushID);
                    EyeHomeDevice device = mDevManager.getEyeHomeDeviceByPushID(pushID);
                    int dvrId = -1;
                    if (device != null) {
                        dvrId = device.getDvrId();
                    }
                    String channel = playVideoBundle.getString("channelID");
                    eventTime = playVideoBundle.getString("alarmTime");
                    if (channel != null && !channel.equals("")) {
                        Log.e(TAG, "playVideoByNotification: =====channel != null,is " + channel);
                        Intent intent = new Intent();
                        Bundle extra = new Bundle();
                        extra.putString("devicename", deviceName);
                        // 得到报警设备的通道并播放
                        String[] Newchannel = AppUtil.String2StringsArr(channel, "-");
                        byte[] bytechannel = new byte[0];
                        int length = Newchannel.length;
                        for (String chanel : Newchannel) {
                            bytechannel = AppUtil.byteMerger(AppUtil.int2Bytes(Integer.parseInt(chanel)), bytechannel);
                        }
                        int bytelength = bytechannel.length;
                        String channelName = "";
                        int channelNum = 0;
                        for (int i = 0; i < bytelength; i++) {
                            // The index assumes int2Bytes yields 32 bytes per part, so bytelength
                            // equals length * 32. Bytes are read from the end, and a byte of 49
                            // (the character '1') marks channel i. For example, if the last three
                            // bytes are '1','0','1', then i = 0 and 2 are chosen, channelNo is [0,
                            // 2] and the name is "CH1,CH3".
                            if (bytechannel[length * 32 - i - 1] == 49) {
                                channelNum++;
                                channelNo.add(i);
                                int index = i + 1;
                                channelName += "," + "CH" + index;
                            }
                        }
                        if (channelName.length() < 1) return;
                        channelName = channelName.substring(1);
                        // The channel names are written to the database and to the in-memory alarm
                        // list with the same event time, so both show the same names.
                        mDBhelper.updataAlarmInfoList(eventTime, channelName);
                        List<AlarmInfo> modifyInfoList = PNotificationService.mAlarmInfoList;
                        for (AlarmInfo info : modifyInfoList) {
                            if (info.getEventTime().equals(eventTime)) {
                                info.setChannelName(channelName);
                            }
                        }
                        // size is the number of views in the grid picked for channelNum channels.
                        int size = AppUtil.getShowViews(channelNum);
                        pushPlaySize = channelNum;
                        // A single channel is sent without a "view", so onActivityResult picks the
                        // cell.
                        if(channelNo.size()==1){
                            Intent intentNo = new Intent();
                            Bundle extraNo = new Bundle();
                            deviceName = playVideoBundle.getString("devicename");
                            extraNo.putString("devicename", deviceName);
                            extraNo.putInt("dvrid", dvrId);
                            extraNo.putInt("channel", channelNo.get(0));
                            extraNo.putBoolean("ispush", true);
                            intentNo.putExtras(extraNo);
                            onActivityResult(4, 4, intentNo);
                        }
                        else{
                            // j and k always move together. The first size channels start in views
                            // 0 to size-1. The rest are only recorded as played at position k %
                            // size.
                            for (int j = 0,k=0; j < channelNo.size(); j++,k++) {
                                if (k < size) {
                                    Intent intenttwo = new Intent();
                                    Bundle extratwo = new Bundle();
                                    extratwo.putInt("dvrid", dvrId);
                                    extratwo.putInt("channel", channelNo.get(j));
                                    extratwo.putInt("view", k);
                                    extratwo.putBoolean("ispush", true);
                                    intenttwo.putExtras(extratwo);
                                    onActivityResult(4, 4, intenttwo);
                                } else {
                                    PlayVideoData data = mPlayVideoDataList.get(k);
                                    data.setChannel(j);
                                    data.setDeviceName(deviceName);
                                    data.setPlayed(true);
                                    data.setPosition(k % size);
                                }
                            }
                        }
                    } else {//当channelID为空时，打开live页面
                        // With no channelID, only the device name is passed, which opens the live
                        // page for that device.
                        Intent intent = new Intent();
                        Bundle extra = new Bundle();
                        deviceName = playVideoBundle.getString("devicename");
                        extra.putString("devicename", deviceName);
                        intent.putExtras(extra);
                        onActivityResult(4, 4, intent);
                    }
                    // Notifications are cancelled by tag deviceName and id alarmIndex.
                    // TextUtils.equals also matches when both channels are null.
                    if (alarmIndex != -1) {//取消同设备，同通道的其他推送通知
                        List<NotificationInfo> mList = PNotificationService.mNotificationInfoList;
                        for (NotificationInfo notificationInfo : mList) {
                            if (notificationInfo.deviceName.equals(deviceName) && TextUtils.equals(notificationInfo.channel, channel)) {
                                NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                                nm.cancel(deviceName, notificationInfo.alarmIndex);
                            }
                        }
                    }
                }
            }
            // The bundle is consumed here, so the same push is not played twice.
            isPlayPushVideo = true;
            playVideoBundle = null;
        }
    }


    @Override
    public void onPause() {
        // All teardown runs only when isLiveToStop is set; otherwise only super.onPause runs.
        if (isLiveToStop) {
            isPush = false;//脱离接收推送消息的改变状态
            isNotReCover = false;
            isOnPauseBackground = true;

            // State and snapshots are saved before stopAllLivePlay, so they are captured while the
            // views are still playing.
            saveLiveSnapShot();
            saveLiveStatus();

            stopAllLivePlay(true);
            setAllVideoViewsToNormalScreen();
            dismissPTZ();
            isShowBarType = -1;
            showOperationBtnInWindow();
            mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
            mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
            if (null != animation) {
                animation.cancel();
            }
            mDualTalkManager.resetDualTalker();
            showDualTalkBtnInWindow();
            if (null != mPlayVideoDataList && mPlayVideoDataList.size() > 0) {
                for (int i = 0; i < mPlayVideoDataList.size(); i++) {
                    hideLightAndAlarmBtn(i);
                    hideDualTalkFloatBtn(i);
                }
            }
            // isRegister tracks this registration and is cleared together with it.
            mDataUpdater.unRegisterObserver(mLiveVideoViewerManager);
            isRegister = false;
            if (mToolBarLayout != null)
                mToolBarLayout.setVisibility(View.VISIBLE);
            if (mCloudLayout != null)
                mCloudLayout.setVisibility(View.GONE);
            mSnapshotRecordLayout.setVisibility(View.GONE);
            isShowPTZTool = false;
            isFullScreen = false;
            isSecond = false;
            refreshCloudStatus();
        }

        super.onPause();
    }

    /**
     * 没有可抓拍的视图时返回0，否则返回saveLiveSnapshot的结果
     */
    private int snapshotBeforeLeft() {
        List<SnapshotInfo> beforeLeftSnapshotInfoList = new ArrayList<SnapshotInfo>();
        // Only the first getmShowViews entries are checked, so the list must hold at least that
        // many. If there are no views or the list is empty, saveLiveSnapshot is still called, with
        // an empty list.
        if (mLiveViewPager.getmShowViews() > 0) {
            PlayVideoData playVideoData = null;
            if (mPlayVideoDataList.size() > 0) {
                for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
                    playVideoData = mPlayVideoDataList.get(i);
                    // Views with channel status six are never snapshotted.
                    if (!playVideoData.isStop() && playVideoData.isUsed() && !playVideoData.isChannelStatusIsSix()) {
                        SnapshotInfo snapshotInfo = new SnapshotInfo();
                        snapshotInfo.channel = playVideoData.getChannel();
                        snapshotInfo.dvrId = playVideoData.getDvrId();
                        beforeLeftSnapshotInfoList.add(snapshotInfo);
                    }
                }
                if (beforeLeftSnapshotInfoList.size() == 0) {
                    return 0;
                }
            }
        }
        return saveLiveSnapshot(beforeLeftSnapshotInfoList);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    private void showPTZ() {
        VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(mCurrPosition);
        viewerLayout.showPTZArrowTool();
    }

    private void dismissPTZ() {
        // In portrait, the PTZ arrows on the current cell are hidden. In other orientations, the
        // toolbar is shown again and the cloud layout is hidden only in landscape.
        if (isOrientationPort()) {
            VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(mCurrPosition);
            if (isShowPTZTool) {
                viewerLayout.hidePTZArrowTool();
            }
        } else {
            if (isShowPTZTool) {
                mLiveToolBar.setVisibility(View.VISIBLE);
                if (isOrientationLand()) {
                    mCloudLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private int mChannelCount = 0;


    @Override
    public void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);
        // The cast button is shown only when the device list is non-empty. It is dimmed to 0.3
        // while a non-empty "amz_device_id" is stored in Hawk, and at full opacity otherwise.
        castAndFlingManager.searchDevice();
        if (mHead != null && mHead.mAmzCastBtn != null) {
            if (castAndFlingManager.getmDeviceList().size() > 0) {
                mHead.mAmzCastBtn.setVisibility(View.VISIBLE);
                if (!Hawk.get("amz_device_id", "").equals("")) {
                    mHead.mAmzCastBtn.setAlpha(0.3f);
                } else {
                    mHead.mAmzCastBtn.setAlpha(1.0f);
                }
            }
        }
        mDualTalkManager.init(mLiveHandler, getActivity(), mScDevice);

        // isSecond is set only after a result carrying data has been handled. Message 162 then
        // carries the selection list size in arg1, or the channel count when there is no list.
        if (mLiveHandler != null && isSecond) {
            Message msg = mLiveHandler.obtainMessage();
            if (mSelList != null) {
                msg.arg1 = mSelList.size();
            } else {
                msg.arg1 = mChannelCount;
            }

            msg.what = Intents.ACTION_LIVE_CHANGE_PLAYMODEBTN;
            mLiveHandler.sendMessage(msg);
        }
        // 监听注册

        if (!isRegister) {
            // The isRegister flag keeps the manager from being registered twice. onActivityResult
            // checks the same flag because it may run before onResume.
            mDataUpdater.registerObserver(mLiveVideoViewerManager);
            isRegister = true;
        }

        // Playing the notification resets the counter to 0, and the block below then raises it to
        // 1. isPush is cleared only when a later resume reaches the counter check without that
        // reset.
        if (!isOnPauseBackground && isPush) {
            // 来消息了，播放视频
            playVideoByNotification();
            onResumeCallNum = 0;
        }

        // Message 123 is not sent while handling a push, or once isNotReCover has been set by a
        // request 4 result with a non-empty selection.
        if (mLiveHandler != null && !isPush && !isNotReCover) {
            Message msg = mLiveHandler.obtainMessage();
            msg.what = Intents.ACTION_RESTORE_DATA;
            mLiveHandler.sendMessageDelayed(msg, 0);
            isFromOnResum = true;
        }
        if (!isLiveToStop || isPush) {
            onResumeCallNum++;
            if (!isLiveToStop) {
                isLiveToStop = true;
            }

            if (isPush) {
                if (onResumeCallNum > 1) {
                    onResumeCallNum = 0;
                    isPush = false;
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 5 with RESULT_OK, unless the result asks for the update to stay open, the
        // push state and update flag are cleared and the default record icon is restored.
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                channelFromActivityResult = data.getIntExtra("channel", -1);
                boolean isOpenUpdate = data.getBooleanExtra("isOpenUpdate", false);
                if (!isOpenUpdate) {
                    isPush = false;
                    isPlayPushVideo = false;
                    isOpenVersionUpdate = false;
                    if (mHead != null && mHead.mRecordTypeBtn != null) {
                        mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                    }
                }
            }
        }
        // Registration runs for every result, including ones without data, so it happens before
        // the early return below.
        if (!isRegister) {
            if (mDataUpdater != null) {
                mDataUpdater.registerObserver(mLiveVideoViewerManager);
                isRegister = true;
            }
        }

        // Everything after this point needs the result's extras.
        if (data == null) {
            return;
        }
        isSecond = true;
        isFromActivityResult = true;
        if (mLivePlayTypeBtn != null) {
            mLivePlayTypeBtn.setAlpha(0.3f);
        }
        Bundle bundle = data.getExtras();
        boolean isFavorite = bundle.getBoolean("isFavorite");
        String device = bundle.getString("devicename");
        int channel = bundle.getInt("channel");
        int dvrid = bundle.getInt("dvrid");
        int playType = bundle.getInt("playtype", -1);
        int currPosition = bundle.getInt("view");
        boolean isNeedPair = bundle.getBoolean("isNeedPair", false);
        boolean isSix = bundle.getBoolean("isSix", false);
        bundle.getBoolean("ispush", false);
        String imagePath = bundle.getString("imagepath", null);
        mSelList = bundle.getParcelableArrayList("sel_list");

        if (mSelList != null && mSelList.size() > 0 && requestCode == 4) {
            isNotReCover = true;
        }
        // The order is fixed: favorites first, then a non-empty selection list, then a single
        // channel. Before a list plays, dual talk and audio are reset and view 0 is selected.
        if (isFavorite) {
            progressFavoriteListPlay();
        } else {
            if (mSelList != null && mSelList.size() > 0) {
                isPlayPushVideo = false;
                mDualTalkManager.resetDualTalker();
                isOpenAudio = false;
                onDragMultiViewListener.itemPositionClick(0);
                progressPlayVideoList(mSelList);
            } else {
                progressPlayVideo(playType, dvrid, device, requestCode, resultCode, currPosition, channel, isNeedPair, isSix, imagePath);
            }
        }
        VideoViewer videoViewer;
        // Whichever path played, the light, alarm, cast and fling icons are hidden on every
        // visible view.
        for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
            showAndHideCastIcon(i, false);
            VideoViewerLayout videoViewer1 = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
            videoViewer = videoViewer1.getVideoViewer();
            videoViewer.getLightBtn().setVisibility(View.GONE);
            videoViewer.getAlarmBtn().setVisibility(View.GONE);
            videoViewer.getmCastImg().setVisibility(View.GONE);
            videoViewer.setShowCast(false);
            videoViewer.getmFlingImg().setVisibility(View.GONE);
            videoViewer.setShowFling(false);
        }
    }

    /**
     * resultCode 4 spreads a device's channels across the views. resultCode 2 plays one channel
     * into one view. Both paths then update the record button and recount the playing channels.
     */
    private void progressPlayVideo(int playType, int dvrid, String device, int requestCode, int resultCode, int currPosition, int channel, boolean isNeedPair, boolean isSix, String imagePath) {
        EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrid);

        // The stream type is picked here when none was passed (-1) or after a double-click. This
        // runs before the null check, and getDefaultSupportStream returns 2 for a null device.
        if (playType == -1 || isScreenDoubleClick) {
            playType = getDefaultSupportStream(eyeHomeDevice, channel);
        }
        if (eyeHomeDevice == null) {
            return;
        }

        if (AppUtil.checkWirelessIsNew(eyeHomeDevice)) {
            refreshAudioBtnA(eyeHomeDevice, channelFromActivityResult);
        }

        if (mHead != null) {
            if (eyeHomeDevice != null && eyeHomeDevice.isSupportHttpUpgrade()) {
                isOpenVersionUpdate = true;
                mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);

                if (AppUtil.isTable(getContext())) {
                    mHead.mRecordTypeBtn.getIcon().setScaleX(1.2f);
                    mHead.mRecordTypeBtn.getIcon().setScaleY(1.2f);
                } else {
                    mHead.mRecordTypeBtn.getIcon().setScaleX(1.5f);
                    mHead.mRecordTypeBtn.getIcon().setScaleY(1.5f);
                }
            } else {
                isOpenVersionUpdate = false;
                mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                mHead.mRecordTypeBtn.getIcon().setScaleX(1.0F);
                mHead.mRecordTypeBtn.getIcon().setScaleY(1.0F);
            }
        }

        // The login response is filled from scDevice when missing, so the channel count below can
        // be taken from it.
        if (eyeHomeDevice.getLoginRsp() == null) {
            eyeHomeDevice.setLoginRsp(mDevManager.scDevice.getLoginRsp(eyeHomeDevice.getDvrId()));
        }

        if (eyeHomeDevice.isLogined() && eyeHomeDevice.getLoginRsp() != null) {
            eyeHomeDevice.setChannelNum(eyeHomeDevice.getLoginRsp().getChannelNum());
        }

        UserRightParam userRightParam = eyeHomeDevice.getUsrRight();
        // Without preview rights, nothing is played. The header button above has already been
        // updated by then.
        if (userRightParam != null && userRightParam.UserPreview == 0) {
            toastUserAuthorized();
            return;
        }
        if (resultCode == 4) {
            // 跳转到单屏模式下为自适应，如果该图像大于6，则变为3X3否则依旧
            int showViewNum = eyeHomeDevice.getChannelNum();
            oldPage = 0;
            // Devices with 7 to 9 channels get the layout for 9. All others get the layout for
            // their own channel count.
            if (showViewNum > 6 && showViewNum <= 9) {
                showViewNum = getPageViews(9);
            } else {
                showViewNum = getPageViews(eyeHomeDevice.getChannelNum());
            }
            oldPlayMode = showViewNum;
            oldShowViews = showViewNum;
            // 总页数
            mPages = (int) (Math.ceil(80.0F / showViewNum));
            mTotalViews = mLiveViewPager.getChildCount();
            mCurrPageIndex = 0;
            setAllVideoViewsToNormalScreen();
            mLiveViewPager.setmShowViews(showViewNum);
            mLiveViewPager.requestLayout();
            mLiveViewPager.setCurrentItem(mCurrPageIndex);//切换到主面板

            // This is the smaller of the channel count and the view count. With 16 channels, 80
            // views and 4 shown, totalChannel is 16 and shouldPlayViews is 4.
            int totalChannel = eyeHomeDevice.getChannelNum() <= mTotalViews ? eyeHomeDevice.getChannelNum() : mTotalViews;

            int shouldPlayViews = totalChannel < showViewNum ? totalChannel : showViewNum;
            int sum = 0;

            for (int i = 0; i < showViewNum; i++) {
                // The visible views are stopped first, except for devices accepted by
                // checkWirelessIsNew.
                if (!AppUtil.checkWirelessIsNew(eyeHomeDevice)) {
                    stopPreVideoView(i, false, false, false, null);
                }
            }
            isGoingToBePlayOrStopNum = showViewNum;

            // 播放前N个通道
            for (int i = 0; i < totalChannel; i++) {
                // For wireless devices, every channel takes the next slot, offline ones included.
                // Other devices advance the slot only for online channels, so offline channels
                // leave no gap.
                if (AppUtil.checkIsWirelessDevice(eyeHomeDevice)) {
                    PlayVideoData data = mPlayVideoDataList.get(sum);
                    data.setChannel(i);
                    data.setDeviceName(device);
                    data.setDvrId(eyeHomeDevice.getDvrId());
                    if (mDevManager.checkChannleIsOnline(eyeHomeDevice.getDvrId(), i)) {
                        if (sum < shouldPlayViews) {
                            // When the channel's status check returns true, the view is stopped
                            // and shows the channel's snapshot instead of live video.
                            if (mDevManager.checkChannelStatusIsSix(eyeHomeDevice.getDvrId(), sum, i)) {
                                //停止该窗口的播放，显示无信号的图像
                                stopPreVideoView(sum, false, isNeedPair, true, getLiveSnapshotPath(eyeHomeDevice.getDvrId(), i));
                            } else {
                                playVideoAfterStopPreVideo(sum, dvrid, device, i, true, false, playType, false, false, null);
                            }
                        } else {
                            // Slots beyond shouldPlayViews still get their channel bound, but they
                            // pass false where the visible slots pass true.
                            playVideoAfterStopPreVideo(sum, dvrid, device, i, false, false, playType, false, false, null);
                        }

                    } else {
                        playVideoAfterStopPreVideo(sum, dvrid, device, i, true, false, playType, true, false, null);

                    }
                    sum++;
                } else {
                    if (mDevManager.checkChannleIsOnline(eyeHomeDevice.getDvrId(), i)) {
                        if (sum < shouldPlayViews) {
                            playVideoAfterStopPreVideo(sum, dvrid, device, i, true, true, playType, false, false, null);
                        } else {
                            playVideoAfterStopPreVideo(sum, dvrid, device, i, false, false, playType, false, false, null);
                        }
                        sum++;
                    }
                }
            }
            // For a push, the layout shows all of the device's channels when channelNo has more
            // than one entry, otherwise a single view. The work is posted so that it runs after
            // this call returns, following the requestLayout above. The channel number is used as
            // the view index here.
            if (isPush) {
                mLiveViewPager.setmShowViews(channelNo.size() > 1 ?
                        eyeHomeDevice.getChannelNum() : 1);
                mLiveViewPager.requestLayout();
                mLiveViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        int playType = getDefaultSupportStream(eyeHomeDevice, channel);
                        if (mLiveViewPager.getmShowViews() == 1) {
                            mLiveViewPager.setCurrentItem(channel);
                            onDragMultiViewListener.itemPositionClick(channel);
                        }
                        String path = getLiveSnapshotPath(eyeHomeDevice.getDvrId(),
                                channel);
                        playVideoAfterStopPreVideo(channel, dvrid, device,
                                channel, true, false, playType,
                                false, false, path);
                    }
                });
            }
            mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
            mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
        } else if (resultCode == 2) {
            // Request 3 checks login, pairing and channel status. Requests 4 and 6 play into the
            // returned view. Any other request uses mCurrPosition.
            if (requestCode == 3) {
                if (eyeHomeDevice.isLogined()) {
                    if (isNeedPair) {
                        playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, false, false, playType, isNeedPair, isSix, imagePath);
                    } else {
                        if (!mDevManager.checkChannelStatusIsSix(eyeHomeDevice.getDvrId(), currPosition, channel)) {
                            playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, true, false, playType, isNeedPair, false, imagePath);
                        } else {
                            // In a multi-view layout that was not reached by a double-click, the
                            // view shows a snapshot. The result's image path is preferred over the
                            // stored snapshot path.
                            if (mLiveViewPager.getmShowViews() != 1 && !mLiveViewPager.isDoubleClick()) {
                                if (TextUtils.isEmpty(imagePath)) {
                                    stopPreVideoView(currPosition, false, isNeedPair, true, getLiveSnapshotPath(eyeHomeDevice.getDvrId(), channel));
                                } else {
                                    stopPreVideoView(currPosition, false, isNeedPair, true, imagePath);
                                }
                            } else {
                                playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, true, false, playType, isNeedPair, false, imagePath);
                            }
                        }
                    }
                } else {
                    // If the device is not logged in, the view is only put into its loading state.
                    preparePlay(currPosition, channel, device, eyeHomeDevice.getDvrId());
                }
            } else if (requestCode == 4) {
                playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, true, false, playType, false, false, null);
            } else if (requestCode == 6) {
                playVideoAfterStopPreVideo(currPosition, dvrid, device, channel, true, true, playType, false, false, null);
            } else {
                playVideoAfterStopPreVideo(mCurrPosition, dvrid, device, channel, true, true, playType, false, false, null);
            }
            mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
            // The single-stop icon changes only when the returned view is the current one.
            if (currPosition == mCurrPosition) {
                mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
            }
        }
        // A null entry for the current view dims the record button.
        PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
        if (mHead != null && mHead.mRecordTypeBtn != null) {
            if (playVideoData != null) {
                mHead.mRecordTypeBtn.setAlpha(1.0F);
            } else {
                mHead.mRecordTypeBtn.setAlpha(0.3F);
            }
        }

        // The audio button is refreshed only when the result carried a channel, since -1 is the
        // default.
        if (channelFromActivityResult != -1) {
            refreshAudioBtn(eyeHomeDevice, channelFromActivityResult);
        }

        // 重新计算
        setChannelPlayCount();
        mIndicator.notifyDataSetChanged();

    }

    /**
     * 准备播放
     */
    private void preparePlay(int view, int channel, String device, int dvrid) {
        // The slot is bound to the new channel and device and marked played, not stopped and not
        // yet successful. Its flag is stamped with the current time.
        VideoViewerLayout videoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(view);
        videoViewerLayout.getVideoViewer().loadingRefresh(-1, -1, null);
        PlayVideoData playVideoData = mPlayVideoDataList.get(view);
        playVideoData.setChannelStatusIsSix(false);
        playVideoData.setChannel(channel);
        playVideoData.setDeviceName(device);
        playVideoData.setPlayed(true);
        playVideoData.setStop(false);
        playVideoData.setFlag(System.currentTimeMillis());
        playVideoData.setPlaySuccessful(false);
        playVideoData.setDvrId(dvrid);
    }


    /**
     * 获取默认播放码流
     */

    private int getDefaultSupportStream(EyeHomeDevice eyeHomeDevice, int channel) {
        // A missing device or login response, or a type other than 0, 1 or 6, gives 2. Type 0
        // gives 1. Types 1 and 6 take the first supported of 2, 1, 0, and keep 2 if none is
        // supported.
        int streamType = 2;
        if (eyeHomeDevice != null && eyeHomeDevice.getLoginRsp() != null) {
            int deviceType = AppUtil.getDeviceType(eyeHomeDevice);
            switch (deviceType) {
                case 0:
                    streamType = 1;
                    break;
                case 1:
                case 6:
                    if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 2)) {
                        streamType = 2;
                    } else if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 1)) {
                        streamType = 1;
                    } else if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 0)) {
                        streamType = 0;
                    }
                    break;
                default:
                    streamType = 2;
                    break;
            }
        }
        return streamType;
    }

    private int getMaxSupportStream(EyeHomeDevice eyeHomeDevice, int channel) {
        // This mirrors the default lookup in reverse order, checking 0, 1, then 2. It returns 0
        // when nothing matches or the device cannot be queried.
        int streamType = 0;

        if (eyeHomeDevice == null || eyeHomeDevice.getLoginRsp() == null) {
            return streamType;
        }

        int deviceType = AppUtil.getDeviceType(eyeHomeDevice);
        switch (deviceType) {
            case 0:
                return 0;
            case 1:
            case 6:
                if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 0)) {
                    streamType = 0;
                } else if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 1)) {
                    streamType = 1;
                } else if (mDevManager.checkSupportStreamType(eyeHomeDevice.getDvrId(), channel, 2)) {
                    streamType = 2;
                }
                break;
            default:
                streamType = 0;
                break;
        }
        return streamType;
    }

	private void progressPlayVideoList(ArrayList<ChildInfo> selList) {
		Log.e(TAG, "progressPlayVideoList: ==========selList=" + selList.size());
		EyeHomeDevice[] allDevice = mDevManager.getAllDevices();
		if (allDevice != null && allDevice.length > 0) {
			int count = selList.size();
			EyeHomeDevice mmsDev = null;

			if (count > 0) {

				oldPage = 0;
				int currMode = 0;
				
				// Seven or eight sources still use the nine-view layout, so getPageViews gets 9
				// instead of the count.
				if (count > 6 && count <= 9) {
					// 当有7/8路视频时，显示九宫格
					currMode = getPageViews(9);
				} else {
					currMode = getPageViews(count);
				}

				oldPlayMode = currMode;
				oldShowViews = currMode;
				// 算出页数
				mPages = (int) Math.ceil(80 * 1.0F / currMode);

				mTotalViews = mLiveViewPager.getChildCount();

				mCurrPageIndex = 0;
				
				// 当打开所有视频的时候设置非放大模式
				setAllVideoViewsToNormalScreen();
				
				mLiveViewPager.setmShowViews(currMode);
				mLiveViewPager.requestLayout();
				mLiveViewPager.setCurrentItem(0);
				
				/*
				 * 需要展示的位置
				 */
				int needPlayVideoCount = count > mTotalViews ? mTotalViews : count;
				// When fewer sources than layout slots are started, currMode shrinks so it counts
				// only the views that really play.
				if (needPlayVideoCount < currMode) {
					currMode = needPlayVideoCount;
				}
				
				/*
				 * 关闭所有的视频
				 */
				stopAllLivePlay(true);
				
				/*
				 * 当前先播多少路，其余的线程等待
				 */
				isGoingToBePlayOrStopNum = currMode;
				
				// Sources whose device is missing or not logged in are skipped, and their view is
				// left as it is.
				for (int j = 0; j < needPlayVideoCount; j++) {
					
					ChildInfo childInfo = selList.get(j);
					mmsDev = mDevManager.getEyeHomeDeviceByDvrID(childInfo.getDvrId());

					// check device status（true表示设备在线；false表示设备不在线）
					if (mmsDev != null && mmsDev.isLogined()) {
						int currchnId = childInfo.getChannel();
						int decLinkMode = getDefaultSupportStream(mmsDev, j);

						// The login response is fetched once from scDevice when not cached, then
						// supplies the device's channel count.
						if (mmsDev.getLoginRsp() == null)
							mmsDev.setLoginRsp(mDevManager.scDevice.getLoginRsp(mmsDev.getDvrId()));

						if (mmsDev.getLoginRsp() != null)
							mmsDev.setChannelNum((mmsDev.getLoginRsp().getChannelNum()));

						
						// The header icon and isOpenVersionUpdate are set again for each logged-in
						// device, so the last one processed decides them.
						boolean isSupportHttpUpgrade = mmsDev.isSupportHttpUpgrade();
						if (mmsDev != null && isSupportHttpUpgrade) {
							isOpenVersionUpdate = true;
							if (mHead != null) {
								mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);
								if (AppUtil.isTable(getContext())) {
									mHead.mRecordTypeBtn.getIcon().setScaleX((float) 1.2);
									mHead.mRecordTypeBtn.getIcon().setScaleY((float) 1.2);
								} else {
									mHead.mRecordTypeBtn.getIcon().setScaleX((float) 1.5);
									mHead.mRecordTypeBtn.getIcon().setScaleY((float) 1.5);
								}

							}
						} else {
							isOpenVersionUpdate = false;
							if (mHead != null) {
								mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
								mHead.mRecordTypeBtn.getIcon().setScaleX((float) 1.0);
								mHead.mRecordTypeBtn.getIcon().setScaleY((float) 1.0);
							}

						}

						UserRightParam userRightParam = mmsDev.getUsrRight();
						// 判断是否有预览的权限（1代表有；0表示没有）
						if (userRightParam != null && userRightParam.UserPreview == 0) {
							toastUserAuthorized();
							// Returning here stops the remaining sources from starting and skips
							// the button, play-count and indicator updates below.
							return;
						}

						// Only indexes below 48 are handled. The first currMode views are started
						// with both flags true, the rest with both false.
						if (j < 48) {
							if (j < currMode) {
								playVideoAfterStopPreVideo(j, childInfo.getDvrId(), mmsDev.getDeviceName(), currchnId,
										true, true, decLinkMode, false, false, null);
							} else {

								playVideoAfterStopPreVideo(j, childInfo.getDvrId(), mmsDev.getDeviceName(), currchnId,
										false, false, decLinkMode, false, false, null);

							}
						} else {
							break;
						}

					}

				}
				
				// The header button is dimmed to 0.3 when the selected position has no view data.
				PlayVideoData viewVideoData = mPlayVideoDataList.get(mCurrPosition);
				if (mHead != null && mHead.mRecordTypeBtn != null) {
					if (viewVideoData != null) {
						mHead.mRecordTypeBtn.setAlpha(1.0F);
					} else {
						mHead.mRecordTypeBtn.setAlpha(0.3F);
					}
				}

				if (mLivePlayStopAllBtn != null) {
					mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
				}

				if (mLivePlayStopBtn != null) {
					mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
				}
				
			}

		}
		// This also runs when there are no devices or nothing was selected, so counts and the
		// indicator stay in step.
		setChannelPlayCount();
		mIndicator.notifyDataSetChanged();

	}
	
	/** 点击收藏夹调用此方法播放该收藏夹的视频 */
	private void progressFavoriteListPlay() {
		EyeHomeDevice[] allDevice = mDevManager.getAllDevices();
		if (allDevice != null && allDevice.length > 0) {
			List<ChildInfo> favoriteList = mDBhelper.loadFavoriteChannels(allDevice);
			if (favoriteList != null) {
				int count = favoriteList.size();
				EyeHomeDevice eyeHomeDevice = null;

				oldPage = 0;
				int currentPlayNum = 0;

				// Seven or eight favorites use the nine-view layout.
				if (count > 6 && count < 9) {
					// 当有7/8路视频时，显示九宫格
					currentPlayNum = getPageViews(9);
				} else {
					currentPlayNum = getPageViews(count);
				}

				oldPlayMode = currentPlayNum;
				oldShowViews = currentPlayNum;
				// 算出页数
				mPages = (int) Math.ceil(80 * 1.0F / currentPlayNum);

				mTotalViews = mLiveViewPager.getChildCount();

				mCurrPageIndex = 0;

				// 当打开所有视频的时候设置非放大模式
				setAllVideoViewsToNormalScreen();

				mLiveViewPager.setmShowViews(currentPlayNum);
				mLiveViewPager.requestLayout();
				mLiveViewPager.setCurrentItem(0);

				/*
				 * 需要展示的位置
				 */
				int needPlayVideoCount = count > mTotalViews ? mTotalViews : count;
				if (needPlayVideoCount < currentPlayNum) {
					currentPlayNum = needPlayVideoCount;
				}

				/*
				 * 将未使用到View设置为预览不播放视频状态
				 */
				for (int j = needPlayVideoCount; j < 48; j++) {
					stopPreVideoView(j, false, false, false, null);
				}

				/*
				 * 当前先播多少路，其余的线程等待
				 */
				isGoingToBePlayOrStopNum = currentPlayNum;

				for (int j = 0; j < needPlayVideoCount; j++) {

					ChildInfo childInfo = favoriteList.get(j);
					// Favorites are matched to devices by name, not by dvrId.
					eyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(childInfo.getDeviceName());
					int decLinkMode = getDefaultSupportStream(eyeHomeDevice, j);
					// A favorite with no matching device ends the whole run, leaving later
					// favorites unplayed.
					if (eyeHomeDevice == null) {
						return;
					}
					
					if (eyeHomeDevice.getLoginRsp() == null)
						eyeHomeDevice.setLoginRsp(mDevManager.scDevice.getLoginRsp(eyeHomeDevice.getDvrId()));

					if (eyeHomeDevice.getLoginRsp() != null)
						eyeHomeDevice.setChannelNum((eyeHomeDevice.getLoginRsp().getChannelNum()));

					UserRightParam usrRight = eyeHomeDevice.getUsrRight();
					// 判断是否有预览的权限（1表示有，0表示没有）
					if (usrRight != null && usrRight.UserPreview == 0) {
						toastUserAuthorized();
						return;
					}
					
					if (j < currentPlayNum) {
						playVideoAfterStopPreVideo(j, childInfo.getDvrId(), childInfo.getDeviceName(),
								childInfo.getChannel(), true, true, decLinkMode, false, false, null);
					} else {
						playVideoAfterStopPreVideo(j, childInfo.getDvrId(), childInfo.getDeviceName(),
								childInfo.getChannel(), false, false, decLinkMode, false, false, null);
					}

				}

				mLivePlayStopAllBtn.getIcon().setImageResource(R.drawable.live_stop_all);
				mLivePlayStopBtn.getIcon().setImageResource(R.drawable.live_stop_single);
			}
		}
		setChannelPlayCount();
		mIndicator.notifyDataSetChanged();

	}
	
	/**
	 * 不影响其他播放，停掉一个相同的容器
	 * @param devUniqueKey
	 * @param channelId
	 */
	private void checkAndStopSameVideoView(String devUniqueKey, int channelId) {
		PlayVideoData videoData = null;
		int playVideoDataListSize = mPlayVideoDataList.size();
		for (int i = 0; i < playVideoDataListSize; i++) {
			videoData = mPlayVideoDataList.get(i);

			// The device name is compared ignoring case, and only the first matching view is
			// stopped.
			if (videoData.getChannel() == channelId && videoData.getDeviceName().equalsIgnoreCase(devUniqueKey)) {
				stopPreVideoView(i, false, false, false, null);
				break;
			}
		}
	}

	/**
	 * handle the logic of starting live video
	 * @param dvrId
	 * @param realIndex
	 * @param rowIndex
	 */
	private void handleLiveStart(int dvrId, int realIndex, int rowIndex, boolean isUseBackUp, int devLinkMode) {
		EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
		if (eyeHomeDevice == null) {
			return;
		}
		AppUtil.getDeviceType(eyeHomeDevice);
		int devId = eyeHomeDevice.getDvrId();
		/* 将需要播放的View封装好 */
		PlayVideoData viewVideoData = mPlayVideoDataList.get(rowIndex);

		/* 将标识修改为可播放状态 */
		if (viewVideoData != null) {
			viewVideoData.setPlaySuccessful(false);
		}
		viewVideoData.setDvrId(devId);

		/* 通知View显示遮罩 */
		if (isUseBackUp) {
			viewVideoData.setUsed(true);
			if (mLiveHandler != null) {
				Message msg = mLiveHandler.obtainMessage();
				// Message 127 carries the view index under the key "view".
				msg.what = Intents.ACTION_REFRESH_CHANNEL_MSG;
				Bundle bundle = new Bundle();
				bundle.putInt("view", rowIndex);
				msg.setData(bundle);
				mLiveHandler.sendMessage(msg);
			}
		}

		if (isUseBackUp) {
			if (eyeHomeDevice.isLogined()) {

				// 判断用户是否有权限（1代表有，0代表没有）
				if (!AppUtil.checkChannelRight(eyeHomeDevice.getUsrRight(), realIndex, 0)) {
					toastHideVideoView(rowIndex);
					toastChannelAuthorized();
					// 把View上加载的图标去掉
					viewVideoData.setLoading(false);
					viewVideoData.setUsed(false);
					return;
				}

				/*
				 * 检测该通道是否离线
				 */
				boolean checkIsChannelOffline = checkIsChannelOffline(eyeHomeDevice, rowIndex, realIndex);
				if (checkIsChannelOffline) {
					viewVideoData.setUsed(false);
					viewVideoData.setChannelOffline(true);
				} else {

					if (mDevManager.checkChannelStatusIsSix(eyeHomeDevice.getDvrId(), rowIndex, realIndex)) {
						viewVideoData.setChannelStatusIsSix(true);
					} else {
						viewVideoData.setChannelStatusIsSix(false);
					}

					/*
					 * 单路显示时按是否支持码流2选择码流类型
					 */
					if (realIndex == mCurrPosition && mLiveViewPager.getmShowViews() == 1) {
						if (isSupportStream(2)) {
							devLinkMode = 1;
						} else {
							devLinkMode = 0;
						}
					}

					// The stream type is recorded before liveStart so it matches what was
					// requested.
					viewVideoData.setOldStreamType(devLinkMode);

					mScDevice.liveStart(devId, realIndex, devLinkMode, viewVideoData.getFlag(), true);
					viewVideoData.setChannelOffline(false);
					viewVideoData.setStreamType(devLinkMode);

					AllChannelStatus(eyeHomeDevice, rowIndex, realIndex);
				}

				// 初始化音频（0表示播放音频；-1表示不播放音频）
				if (rowIndex == mCurrPosition) {
					// 0 turns sound on and -1 mutes it; only the selected view gets this.
					int mute = isOpenAudio ? 0 : -1;
					mScDevice.liveMute(devId, realIndex, mute);
				}

				// 设备音频关闭且为新无线设备时静音
				boolean devAudioSatus = AppUtil.getDevAudioSatus(eyeHomeDevice, viewVideoData.getChannel());
				// This runs after the call above, so a new wireless device with its audio off
				// stays muted even when sound is on.
				if (!devAudioSatus && AppUtil.checkWirelessIsNew(eyeHomeDevice)) {
					mScDevice.liveMute(viewVideoData.getDvrId(), viewVideoData.getChannel(), -1);
				}
			}
		}

	}
	
	/** 初始化Handler */
	private void initHandler() {
		// The handler is created once and reused by later calls.
		if (mLiveHandler == null) {
			mLiveHandler = new ProcessHandler(this);
		}
	}
	
	/**
	 * 修改RX模式
	 * @param did
	 * @param rxMode
	 */
	private void setDeviceRxMode(int did, int rxMode) {
		EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(did);
		if (eyeHomeDevice == null) {
			return;
		}

		eyeHomeDevice.setRxMode(rxMode);
		changeDeviceRXMode(rxMode);
	}
	
	/**
	 * 修改对讲按钮的状态
	 */
	private void changeDeviceRXMode(int rxMode) {
		// In RX mode 1, talk and sound are disabled and dimmed to 0.3; any other value enables
		// them.
		if (rxMode == 1) {
			mLiveDualTalkBtn.setEnabled(false);
			mLiveDualTalkBtn.setAlpha(0.3f);
			mLivePlaySoundBtn.setEnabled(false); // 语音
			mLivePlaySoundBtn.setAlpha(0.3f);
		} else {
			mLiveDualTalkBtn.setEnabled(true);
			mLiveDualTalkBtn.setAlpha(1.0f);
			mLivePlaySoundBtn.setEnabled(true);
			mLivePlaySoundBtn.setAlpha(1.0f);
		}
	}
	
	/**
	 * 保存升级信息
	 * 
	 * @param did
	 */
	private void saveUpgradeInfoInDevice(int did) {
		// 保存一份是否支持的标识在设备信息中
		EyeHomeDevice eyeHomeDev = mDevManager.getEyeHomeDeviceByDvrID(did);
		boolean supportHttpUpgrade = AppUtil.isSupportHttpUpgrade(eyeHomeDev);
		// The fields are copied into the device only when it supports HTTP upgrade.
		if (supportHttpUpgrade) {
			eyeHomeDev.setSupportHttpUpgrade(isOpenVersionUpdate);
			eyeHomeDev.setOldVersion(oldVersion);
			eyeHomeDev.setNewVersion(newVersion);
			eyeHomeDev.setMessageOfUpgrade(messageOfUpgrade);
		}
	}
	
	/**
	 * 移动界面的时候，检测是否需要进入休眠模式
	 * 
	 * @param oldPosition
	 * @param posItion
	 * @param currPlayVideoData
	 */
	private boolean isGoToSleepStatus(int oldPosition, int posItion, PlayVideoData currPlayVideoData) {

		boolean checkIsWirelessDevice = AppUtil.checkIsWirelessDevice(mDevManager.getEyeHomeDeviceByDvrID(currPlayVideoData.getDvrId()));
		// Only wireless devices are put to sleep. true is returned even when no message could be
		// sent.
		if (checkIsWirelessDevice) {
			VideoViewerLayout videoView = (VideoViewerLayout) mDragGridViewAdapter.getItem(posItion);
			// 切屏进入的视频容器休眠
			if (mLiveHandler != null && posItion < mPlayVideoDataList.size()) {
				Message obtainMessage = mLiveHandler.obtainMessage();
				// Message 1136 carries the position, the viewer, the dvrId in arg1 and the channel
				// in arg2.
				obtainMessage.what = Intents.ACTION_CHECK_CHANNEL_STATUS_ISSIX;
				Bundle bundle = new Bundle();
				bundle.putInt("position", posItion);
				obtainMessage.setData(bundle);
				obtainMessage.obj = videoView.getVideoViewer();
				obtainMessage.arg1 = currPlayVideoData.getDvrId();
				obtainMessage.arg2 = currPlayVideoData.getChannel();
				mLiveHandler.sendMessage(obtainMessage);
			}
			return true;
		}

		return false;

	}
	
	/**
	 * 全屏滑动时，处理新位置的视频并停止旧位置的播放
	 */
	private void stopPrePlayCurrVideoByScrollFullView(int currPosition, int changePosition) {
		PlayVideoData viewVideoData = null;

		int playVideoDataListSize = mPlayVideoDataList.size();
		for (int i = 0; i < playVideoDataListSize; i++) {
			viewVideoData = mPlayVideoDataList.get(i);

			// The view scrolled into place is replayed only if it had played and is not stopped,
			// using its last snapshot.
			if (i == changePosition && viewVideoData.isPlayed()) {

				if (!viewVideoData.isStop()) {
					String snapshotPath = getLiveSnapshotPath(viewVideoData.getDvrId(), viewVideoData.getChannel());
					progressPlayVideo(0, viewVideoData.getDvrId(), viewVideoData.getDeviceName(), 3, 2, i,
							viewVideoData.getChannel(), false, false, snapshotPath);
				}
			}

			// The view scrolled away from is stopped only while it is still in use.
			if (i == currPosition && viewVideoData.isUsed()) {
				stopLivePlay(i, false);
			}
		}

		setChannelPlayCount();
	}
	
	/**
	 * 切换按钮
	 * @param count
	 */
	private void changeLivePlayModeBtn(int count) {
		
		int btnId = 0;

		// Counts map to 1–4 → four, 5–6 → six, 7–8 → eight, 9 → nine, and above 9 → sixteen. A
		// count of 0 or less matches no button.
		if (0 < count && count <= 4) {
			btnId = R.id.show_four_windows;
		} else if (4 < count && count <= 6) {
			btnId = R.id.show_six_windows;
		} else if (6 < count && count <= 8) {
			btnId = R.id.show_eight_windows;
		} else if (8 < count && count <= 9) {
			btnId = R.id.show_nine_windows;
		} else if (9 < count) {
			btnId = R.id.show_sixteen_windows;
		}

		MenuData menuItem = null;
		ButtonIcon btnIcon = null;
		int size = mPlayModeList.size();
		for (int i = 0; i < size; i++) {
			menuItem = mPlayModeList.get(i);
			// The layout's children must be in the same order as mPlayModeList, because they are
			// paired by index.
			btnIcon = (ButtonIcon) mPlayModeLayout.getChildAt(i);
			if (btnIcon.getId() == btnId) {
				btnIcon.getIcon().setImageResource(menuItem.getImagePre());
			} else {
				btnIcon.getIcon().setImageResource(menuItem.getImage());
			}
		}
	}
	
	/**
	 * 停止该设备的所有播放
	 * 
	 * @param devId
	 */
	private void stopAllPlayByDvrId(int devId) {
		PlayVideoData viewVideoData = null;
		int playVideoDataListSize = mPlayVideoDataList.size();
		for (int i = 0; i < playVideoDataListSize; i++) {
			viewVideoData = mPlayVideoDataList.get(i);

			if (viewVideoData.isUsed() && devId == viewVideoData.getDvrId()) {
				// Every used view of this device is stopped, not just the first.
				stopLivePlay(i, true);
			}

		}
		setChannelPlayCount();
	}
	
	/**
	 * 切换全屏状态，显示或隐藏灯光和报警按钮
	 * 
	 * @param isShowFullScreen
	 */
	private void showNextOrPreViewPager(boolean isShowFullScreen) {
		isFullScreen = isShowFullScreen;
		mIndicator.notifyDataSetChanged();

		if (isShowFullScreen) {
			mLiveViewPager.isScaledToFull = true;
			PlayVideoData viewVideoData = mPlayVideoDataList.get(mCurrPosition);

			EyeHomeDevice eyeHomeDev = mDevManager.getEyeHomeDeviceByDvrID(viewVideoData.getDvrId());
			if (eyeHomeDev != null) {

				// Cached controls use the key "dvrId_channel", e.g. "5_2". On a miss, the status
				// is requested instead of shown.
				PreviewCtrlData previewCtrlData = previewCtrlDataMap.get(eyeHomeDev.getDvrId() + "_" + viewVideoData.getChannel());
				if (previewCtrlData != null) {
					showLightAndAlarmBtn(eyeHomeDev.getDvrId(), mCurrPosition);
				} else {
					getPreviewCtrStatus(mCurrPosition);
				}
			}
			
		} else {
			mLiveViewPager.isScaledToFull = false;
			
			int playVideoDatsListSize = mPlayVideoDataList.size();
			PlayVideoData viewVideoData;
			for (int i = 0; i < playVideoDatsListSize; i++) {
				viewVideoData = mPlayVideoDataList.get(i);
				
				// Leaving full screen hides the light and alarm buttons on every view, not only
				// the selected one.
				hideLightAndAlarmBtn(i);
				
			}
			
		}

	}

    private void processPlayVideoViewSuccessful(PlayVideoData playVideoData) {

        // Matching on flag as well as dvrId and channel means a success report from a stream that
        // has since been replaced in the same window finds no window and is dropped.
        int position = getRenderView(playVideoData.getDvrId(), playVideoData.getChannel(), playVideoData.getFlag());

        if (position < mCurrPageIndex) {
            return;
        }
        if (position < 0) {
            return;
        }

        PlayVideoData finalPlayVideoData = mPlayVideoDataList.get(position);
        EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(finalPlayVideoData.getDvrId());
        if (AppUtil.checkIsWirelessDevice(deviceData)) {//标记是否为无线设备
            finalPlayVideoData.setWireless(true);
        } else {
            finalPlayVideoData.setWireless(false);
        }
        // A non-empty eventTime means a push-started play is pending. The channel names are
        // written to the alarm record once, and then eventTime is cleared so later successes skip
        // this block.
        if (!eventTime.equals("")) {                                      //push: 推送同时播放多个通道时通道名称的加入和对应list中通道名称的更换
            // A pushPlaySize of -1 marks a single-channel push. Any other value joins the names of
            // every channel in channelNo.
            if (pushPlaySize != -1) {
                String name = "";  //如果一个通道名为空则论为不显示
                for (int i = 0; i < channelNo.size(); i++) {
                    String str = AppUtil.getChannelName(deviceData, channelNo.get(i));
                    // One missing name leaves the whole method here with eventTime still set, so
                    // the next success retries. The play state below is not updated on this pass.
                    if (str == null || str.equals(""))
                        return;
                    name += "," + str;
                }
                // Names are built as ",A,B" and the leading comma is dropped, so "Door" and "Yard"
                // give "Door,Yard". An empty channelNo stores nothing but still clears eventTime.
                if (name.length() > 0) {
                    name = name.substring(1);
                    mDBhelper.updataAlarmInfoList(eventTime, name);
                    for (AlarmInfo info : PNotificationService.mAlarmInfoList) {
                        if (info.getEventTime().equals(eventTime)) {
                            info.setChannelName(name);
                        }
                    }
                }
            } else {              //push: 推送播放单个通道时通道的加入和对应list中此通道的更换
                // The single-channel name is looked up by window position. An empty name returns
                // early with eventTime still set.
                String name = AppUtil.getChannelName(deviceData, position);
                if (name != null && !name.equals("")) {
                    mDBhelper.updataAlarmInfoList(eventTime, name);
                    for (AlarmInfo info : PNotificationService.mAlarmInfoList) {
                        if (info.getEventTime().equals(eventTime)) {
                            info.setChannelName(name);
                        }
                    }
                } else {
                    return;
                }
            }
            eventTime = "";

        }

        // The record-type button shows a different icon when the device supports HTTP upgrade. It
        // is scaled 1.2 on tablets and 1.5 on phones, and reset to 1.0 otherwise.
        if (mHead != null && deviceData != null && deviceData.isSupportHttpUpgrade()) {//是否为http升级方式
            isOpenVersionUpdate = true;
            if (mHead != null && mHead.mRecordTypeBtn != null) {
                mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);
                if (AppUtil.isTable(getContext())) {
                    mHead.mRecordTypeBtn.getIcon().setScaleX(1.2f);
                    mHead.mRecordTypeBtn.getIcon().setScaleY(1.2f);
                } else {
                    mHead.mRecordTypeBtn.getIcon().setScaleX(1.5f);
                    mHead.mRecordTypeBtn.getIcon().setScaleY(1.5f);
                }
            }
        } else {
            isOpenVersionUpdate = false;
            if (mHead != null && mHead.mRecordTypeBtn != null) {
                mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                mHead.mRecordTypeBtn.getIcon().setScaleX(1.0f);
                mHead.mRecordTypeBtn.getIcon().setScaleY(1.0f);
            }
        }

        setChannelMsg(mCurrPosition);

        // Only the first success after a start changes state. The isPlaySuccessful guard keeps
        // repeated reports from re-showing controls and re-refreshing the viewer.
        if (finalPlayVideoData.isUsed() && !finalPlayVideoData.isPlaySuccessful()) {
            showOperationBtnInWindow(position);
            finalPlayVideoData.setPlaySuccessful(true);
            if (finalPlayVideoData.isLoading()) {
                finalPlayVideoData.setLoading(false);
            }
            if (finalPlayVideoData.isStop()) {
                finalPlayVideoData.setStop(false);
            }

            VideoViewerLayout decOtherlayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);

            decOtherlayout.getVideoViewer().playRefresh(playVideoData.getDvrId(), playVideoData.getChannel(), null);
            if (isShowPTZTool) {
                // PTZ arrows are shown only when one window fills the page.
                if (mLiveViewPager.getmShowViews() == 1) {
                    decOtherlayout.showPTZArrowTool();
                }
            } else {
                decOtherlayout.hidePTZArrowTool();
            }
            // Stream-type button colours follow only the focused window, and only for bar types 2
            // and 4.
            if (position == mCurrPosition) {
                if (isShowBarType == 2 || isShowBarType == 4) {
                    setBtnTextColorByStreamType(finalPlayVideoData.getStreamType());//按当前码流设置按钮颜色
                }
            }
            if (isFullScreen) {
                showLightAndAlarmIcon();
                showAndHideCastIcon(mCurrPosition, true);
                //获取预览的控制状态
                if (previewCtrlDataMap != null) {
                    // Control status is requested once per "dvrId_channel" key, such as "12_3".
                    // Keys already in the map skip the request.
                    if (previewCtrlDataMap.get(deviceData.getDvrId() + "_" + finalPlayVideoData.getChannel()) == null) {
                        getPreviewCtrStatus(position);
                    }
                }
            }
        }

    }


    /**
     * Returns the first index whose channel, dvrId and flag all match. Returns -1 when the list is
     * empty or nothing matches.
     */
    public int getRenderView(int dvrId, int channel, long flag) {
        int findPos = -1;
        int size = mPlayVideoDataList.size();
        if (size <= 0) return findPos;
        for (int i = 0; i < size; i++) {
            PlayVideoData playVideoData = mPlayVideoDataList.get(i);
            if (playVideoData.getChannel() == channel
                    && playVideoData.getDvrId() == dvrId
                    && playVideoData.getFlag() == flag) {
                findPos = i;
                break;
            }
        }
        return findPos;
    }


    /**
     * Returns early when the layout count is unchanged. Otherwise the focused window is stopped
     * without reset, so it keeps channel, device and played flag and can be restarted by the
     * layout switch.
     */
    private void selectedModeAndRefreshViewsInFullScreen(final int showViews, final boolean isNeedStopConnect) {
        if (showViews == oldPlayMode) return;     //没有窗口切换时
        isFullScreen = false;
        stopLivePlay(mCurrPosition, false);   //把当前浏览画面通道关闭

        if (mPlayVideoDataList != null && mPlayVideoDataList.size() > 0 && mCurrPosition < mPlayVideoDataList.size()) {
            showLightAndAlarmBtn(mPlayVideoDataList.get(mCurrPosition).getDvrId(), mCurrPosition);
        }

        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
        mLivePlayTypeBtn.setEnabled(false);//码流按钮显示为高清并禁用
        selectedModeAndRefreshViews(showViews, isNeedStopConnect);
    }

    /**
     * 选择浏览模式并刷新视图数量-全屏或者普通模式
     *
     * @param showViews
     */
    private void selectedModeAndRefreshViews(final int showViews, final boolean isNeedStopConnect) {
        setAllVideoViewsToNormalScreen();
        // Views are returned to normal size before this check, so that happens even when the count
        // is unchanged.
        if (showViews == oldPlayMode) return;     //没有窗口切换时
        mLiveViewPager.setmShowViews(showViews);
        mLiveViewPager.requestLayout();
        oldPlayMode = showViews;
        oldPage = 0;
        // Page count is ceil(80 / showViews). For example, 4 views give 20 pages and 9 views give
        // 9 pages.
        mPages = (int) Math.ceil((double) 80 / showViews);
        mTotalViews = mLiveViewPager.getChildCount();
        mCurrPageIndex = 0;
        mIndicator.notifyDataSetChanged();
        // Paging is reset to the first page after the indicator is told that mPages changed.
        mLiveViewPager.setCurrentItem(0);
        getPlayorStopVideoNum(false, true);

        int smView = oldShowViews;

        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
        mLivePlayTypeBtn.setEnabled(false);//码流按钮显示为高清并禁用
        getPlayorStopVideoNum(false, false);

        // Runs only when the count differs from the previous switch. Among the first showViews
        // windows, any that is played, not stopped and not in use is restarted through
        // onActivityResult. This needs the list to hold at least showViews entries.
        if (oldShowViews != showViews) {
            for (int i = 0; i < showViews; i++) {
                hideLightAndAlarmBtn(i);
                PlayVideoData playViewData = mPlayVideoDataList.get(i);  //已播放但未使用的窗口，自动播放
                if (!(playViewData.isStop()) && playViewData.isPlayed() && !(playViewData.isUsed())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("devicename", playViewData.getDeviceName());
                    bundle.putInt("channel", playViewData.getChannel());
                    bundle.putInt("dvrid", playViewData.getDvrId());
                    bundle.putInt("view", i);
                    // With isNeedStopConnect the restart passes playtype -1 instead of the
                    // window's saved stream type.
                    if (isNeedStopConnect) {
                        bundle.putInt("playtype", -1);
                    } else {
                        bundle.putInt("playtype", playViewData.getStreamType());
                    }

                    intent.putExtras(bundle);
                    onActivityResult(3, 2, intent);
                }
            }
        }
        // Stored after the loop so the next switch compares against this count.
        oldShowViews = showViews;

    }

    /**
     * 显示吐司提示显示界面
     *
     * @param position
     */
    private void toastHideVideoView(int position) {
        if (mLiveHandler != null) {
            Message msg = mLiveHandler.obtainMessage();
            // arg1 carries the window position for this message.
            msg.what = Intents.ACTION_HIDE_VIDEO_VIEW;
            msg.arg1 = position;
            mLiveHandler.sendMessage(msg);
        }
    }

    /**
     * 用户未授权吐司显示
     */
    private void toastUserAuthorized() {
        if (mLiveHandler != null) {
            mLiveHandler.sendEmptyMessage(Intents.ACTION_USER_NO_RIGHT);
        }
    }

    /**
     * 通道无查看权限
     */
    private void toastChannelAuthorized() {
        if (mLiveHandler != null) {
            mLiveHandler.sendEmptyMessage(Intents.ACTION_USE_CHANNEL_NO_RIGHT);
        }
    }


    public Handler getHandler() {
        return mLiveHandler;
    }

    /**
     * 显示窗口中是否存在相同视频
     *
     * @return
     */
    public boolean getUsedDeviceChannel(String name, int channel) {
        // Checks only the first four windows, whatever the current layout, matching by device name
        // and channel. The list must hold at least four entries.
        for (int i = 0; i < 4; i++) {
            PlayVideoData playView = mPlayVideoDataList.get(i);
            if (playView.isUsed()) {
                EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playView.getDvrId());
                if ((channel == playView.getChannel()) && name.equals(device.getDeviceName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when there is no device connection or getUserRight returns a negative code.
     */
    private UserRightParam getUserRight(int dvrId) {
        if (this.mScDevice != null) {
            UserRightParam param = new UserRightParam();
            int ret = mScDevice.getUserRight(dvrId, param);
            if (ret < 0)
                return null;
            else
                return param;
        }
        return null;
    }


    private void stopRelayTimerTask(String ddnsid) {
        // A null or empty ddnsid is ignored.
        if (null == ddnsid || "".equals(ddnsid)) return;
        mTimerTaskManager.removeTimerTask(ddnsid);
    }

    private void stopAllRelayTimerTask() {
        mTimerTaskManager.clearTimerTask();
    }

    /**
     * Stops and resets every used window among the first mTotalViews whose device ddnsid matches,
     * ignoring case.
     */
    private void stopLivePlay(String ddnsid) {
        if (this.mScDevice != null) {
            for (int i = 0; i < mTotalViews; i++) {
                PlayVideoData playView = mPlayVideoDataList.get(i);
                if (playView.isUsed()) {
                    EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playView.getDvrId());

                    if (ddnsid.equalsIgnoreCase(device.getDdnsid())) {
                        stopLivePlay(i, true);
                    }
                }
            }
        }
        setChannelPlayCount();
    }

    /**
     * With isNeedReset false the window keeps channel, device and played flag so it can be
     * restarted. With true the binding is cleared and dual talk is reset.
     */
    private void stopLivePlay(int position, boolean isNeedReset) {

        if (mPlayVideoDataList.size() < 0) return;

        if (position >= mPlayVideoDataList.size()) return;

        PlayVideoData playViewData = mPlayVideoDataList.get(position);

        if (playViewData != null) {
            playViewData.setPlaySuccessful(false);
        }
        if (playViewData.isUsed() || playViewData.isLoading()) {
            if (this.mScDevice != null) {
                int channel = 0;
                int dvrID = playViewData.getDvrId();
                channel = playViewData.getChannel();

                // Recording is ended before liveStop is called.
                if (playViewData.isRecording()) {
                    changeRecordState(position, false);
                }
                this.mScDevice.liveStop(dvrID, channel);

                EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(dvrID);
                if (!checkChannelStatusIsSix(dev, position, channel)) {
                    removeLiveAnimAndView(position, 0);
                }

                EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());
                // An unknown device returns here. The used/loading flags, the reset below and
                // setChannelPlayCount are then all skipped.
                if (deviceData == null) return;

                // dvrID使用ddnsid关闭所有的音视频
                if (deviceData.isUseDDNSid()) {
                    String ddnsid = deviceData.getDdnsid();
                    // The relay timer is keyed by ddnsid and shared by windows. It is removed only
                    // when no other used window has the same ddnsid, compared ignoring case.
                    int otherDdnsViewsSize = 0;
                    for (int i = 0; i < mTotalViews; i++) {
                        PlayVideoData otherPlayView = mPlayVideoDataList.get(i);
                        if (otherPlayView.isUsed() && i != position) {
                            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(otherPlayView.getDvrId());
                            if (device == null) continue;

                            if (device.isUseDDNSid() && ddnsid.equalsIgnoreCase(device.getDdnsid())) {
                                ++otherDdnsViewsSize;
                            }
                        }
                    }
                    //ddnsid的最后一个窗口也关闭才关闭relay定时器
                    if (otherDdnsViewsSize == 0) {
                        if (mTimerTaskManager.isTimerTaskExist(ddnsid)) {
                            mTimerTaskManager.removeTimerTask(ddnsid);
                        }
                    }
                }

                playViewData.setUsed(false);
                playViewData.setLoading(false);
                if (isNeedReset) {
                    playViewData.setChannel(-1);
                    playViewData.setDvrId(-1);
                    playViewData.setPlayed(false);
                    playViewData.setStreamType(-1);
                    playViewData.setShowTalkBtn(false);
                }
            }
        }

        // The reset applies even to a window that was not used or loading.
        if (isNeedReset) {
            playViewData.setUsed(false);
            playViewData.setChannel(-1);
            playViewData.setDvrId(-1);
            playViewData.setPlayed(false);
            playViewData.setStreamType(-1);
            playViewData.setShowTalkBtn(false);

            mDualTalkManager.resetDualTalker();
            //关闭该视频窗口的全双工显示
            hideDualTalkFloatBtn(position);
            //设置视频窗口的全双工按钮为静止图片
            setDualTalkBtnImage(0, 0);
        }

        setChannelPlayCount();
    }

    private void stopAllLivePlay(boolean isNeedReset) {
        stopAllLiveVideoViews(isNeedReset);
        removeLiveAnimAndView(0, mTotalViews);
    }

    private void stopAllLivePlayNew(boolean isNeedReset) {
        stopAllLiveVideoViews(isNeedReset);
        removeViewFromAllStop(0, mTotalViews);
    }

    /**
     * Stops one window without clearing its binding. For wireless devices, liveStop is skipped
     * when the channel is offline or flagged status six, and the used flag is left set.
     */
    private void stopLiveVideoView(int position) {
        if (this.mScDevice != null) {
            PlayVideoData playViewData = mPlayVideoDataList.get(position);
            if (playViewData != null && playViewData.isPlayed()) {
                playViewData.setPlaySuccessful(false);
                playViewData.setShowTalkBtn(false);
                if (playViewData.isUsed() && playViewData.isRecording()) {
                    changeRecordState(position, false);
                }
                EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());

                if (AppUtil.checkIsWirelessDevice(deviceData)) {
                    if (!playViewData.isChannelOffline() && !playViewData.isChannelStatusIsSix()) {
                        int dvrID = playViewData.getDvrId();
                        int channel = playViewData.getChannel();
                        this.mScDevice.liveStop(dvrID, channel);
                    }
                } else {
                    if (playViewData.isUsed() || playViewData.isLoading()) {
                        int dvrID = playViewData.getDvrId();
                        int channel = playViewData.getChannel();
                        this.mScDevice.liveStop(dvrID, channel);
                        playViewData.setUsed(false);
                    }
                }
                playViewData.setLoading(false);
            }
        }
        setChannelPlayCount();
    }

    private void stopAllLiveVideoViews(boolean isNeedReset) {
        // All relay timers are cancelled first because every window is stopped.
        stopAllRelayTimerTask();

        int size = mPlayVideoDataList.size();

        if (this.mScDevice != null) {
            for (int i = 0; i < size; i++) {
                PlayVideoData playViewData = mPlayVideoDataList.get(i);
                if (playViewData != null && playViewData.isPlayed()) {
                    playViewData.setPlaySuccessful(false);
                    playViewData.setShowTalkBtn(false);
                    if (playViewData.isUsed() && playViewData.isRecording()) {
                        changeRecordState(i, false);
                    }
                    EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());

                    if (AppUtil.checkIsWirelessDevice(deviceData)) {
                        if (!playViewData.isChannelOffline() && !playViewData.isChannelStatusIsSix()) {
                            int dvrID = playViewData.getDvrId();
                            int channel = playViewData.getChannel();
                            // For wireless windows the snapshot is saved before liveStop.
                            saveLiveSnapshot(i);
                            this.mScDevice.liveStop(dvrID, channel);
                        }
                    } else {
                        if (playViewData.isUsed() || playViewData.isLoading()) {
                            int dvrID = playViewData.getDvrId();
                            int channel = playViewData.getChannel();
                            this.mScDevice.liveStop(dvrID, channel);
                            playViewData.setUsed(false);
                        }
                    }
                    playViewData.setLoading(false);
                    // This reset also clears the device name, which stopLivePlay leaves in place.
                    if (isNeedReset) {
                        playViewData.setChannel(-1);
                        playViewData.setDvrId(-1);
                        playViewData.setDeviceName("");
                        playViewData.setPlayed(false);
                    }
                }
            }
        }
        setChannelPlayCount();
    }

    /**
     * Stops every window except appointedPos. All relay timers are cancelled, including any used
     * by the kept window.
     */
    private void stopAppointedLiveVideoViews(boolean isNeedReset, int appointedPos) {
        stopAllRelayTimerTask();

        int size = mPlayVideoDataList.size();

        if (this.mScDevice != null) {

            // Recordings are ended in a separate first pass, so all of them end before any stream
            // is stopped.
            for (int i = 0; i < size; i++) {
                if (i != appointedPos) {
                    PlayVideoData playViewData = mPlayVideoDataList.get(i);
                    if (playViewData.isUsed() && playViewData.isRecording()) {
                        changeRecordState(i, false);
                    }
                }
            }

            for (int i = 0; i < size; i++) {
                if (i != appointedPos) {
                    PlayVideoData playViewData = mPlayVideoDataList.get(i);
                    if (playViewData != null) {
                        playViewData.setPlaySuccessful(false);
                    }
                    if (playViewData.isUsed() || playViewData.isLoading()) {
                        int dvrID = playViewData.getDvrId();
                        int channel = playViewData.getChannel();
                        this.mScDevice.liveStop(dvrID, channel);
                        playViewData.setUsed(false);
                    }
                    playViewData.setLoading(false);
                    if (isNeedReset) {
                        playViewData.setChannel(-1);
                        playViewData.setDvrId(-1);
                        playViewData.setPlayed(false);
                    }
                }
            }
        }
        setChannelPlayCount();
    }


    /**
     * Stops whatever the window shows, binds the new channel and starts it. The power image is
     * hidden for non-wireless devices.
     */
    private void playVideoAfterStopPreVideo(int position, int dvrID, String deviceName,
                                            int channel, boolean isLoading, boolean isNeedReset,
                                            int streamType, boolean isNeedHideInfo, boolean isEndCall, String alarmType) {
        EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(dvrID);
        VideoViewerLayout decOtherlayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
        if (!AppUtil.checkIsWirelessDevice(dev)) {
            decOtherlayout.getVideoViewer().getmLivePowerImage().setVisibility(View.GONE);
        }

        stopPreVideoView(position, isLoading, isNeedHideInfo, isEndCall, alarmType);

        PlayVideoData playViewData = mPlayVideoDataList.get(position);
        playViewData.setChannel(channel);
        playViewData.setDeviceName(deviceName);
        // Hide-info or end-call leaves the window marked stopped and not played, yet
        // handleLiveStart is still called.
        if (isNeedHideInfo || isEndCall) {
            playViewData.setPlayed(false);
            playViewData.setStop(true);
        } else {
            playViewData.setPlayed(true);
            playViewData.setStop(false);
        }

        // A fresh timestamp flag marks this start. Success reports from earlier streams in this
        // window then no longer match in getRenderView.
        playViewData.setFlag(System.currentTimeMillis());

        handleLiveStart(dvrID, channel, position, isLoading, streamType);

    }

    private void stopPreVideoView(int position, boolean isLoading, boolean isNeedReset, boolean isEndCall, String alarmType) {
        VideoViewerLayout callHandLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
        if (callHandLayout == null) return;
        callHandLayout.hidePTZArrowTool();
        PlayVideoData playViewData = mPlayVideoDataList.get(position);
        if (playViewData != null) {
            playViewData.setPlaySuccessful(false);
        }
        EyeHomeDevice deviceData = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());
        boolean wirelessFlag = AppUtil.checkIsWirelessDevice(deviceData);//当前视频窗口是否为无线通道的窗口
        boolean isEnableChannel = checkIsChannelNoPaired(deviceData, playViewData.getChannel());
        // For a wireless device, isNeedReset is dropped when checkIsChannelNoPaired returns false.
        if (isNeedReset == true && wirelessFlag && !isEnableChannel) {
            isNeedReset = false;
        }
        // isLoading shows the loading state instead of the stop view. Below, it leaves the window
        // marked loading and played.
        if (isLoading) {
            callHandLayout.getVideoViewer().loadingRefresh(-1, -1, null);
        } else {
            callHandLayout.getVideoViewer().stopRefresh(-1, -1, false, isNeedReset, isEndCall, wirelessFlag, alarmType);
        }


        if (playViewData.isUsed() || playViewData.isLoading()) {
            if (this.mScDevice != null) {
                int channel = 0;
                EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(playViewData.getDvrId());
                int dvrID = playViewData.getDvrId();
                channel = playViewData.getChannel();

                if (playViewData.isRecording()) {
                    changeRecordState(position, false);
                }
                // Only the focused window is muted before stopping.
                if (mCurrPosition == position) {
                    this.mScDevice.liveMute(dvrID, channel, -1);
                }
                this.mScDevice.liveStop(dvrID, channel);

                // dvrID使用ddnsid关闭所有的音视频
                if (dev != null && dev.isUseDDNSid()) {
                    String ddnsid = dev.getDdnsid();
                    int otherDdnsViewsSize = 0;
                    for (int i = 0; i < mTotalViews; i++) {
                        PlayVideoData otherPlayView = mPlayVideoDataList.get(i);
                        if (otherPlayView.isUsed() && i != position) {
                            EyeHomeDevice otherDev = mDevManager.getEyeHomeDeviceByDvrID(otherPlayView.getDvrId());
                            if (otherDev == null) continue;

                            if (otherDev.isUseDDNSid() && ddnsid.equalsIgnoreCase(otherDev.getDdnsid())) {
                                ++otherDdnsViewsSize;
                            }
                        }
                    }
                    //ddnsid的最后一个窗口也关闭才关闭relay定时器
                    if (otherDdnsViewsSize == 0) {
                        if (mTimerTaskManager.isTimerTaskExist(ddnsid)) {
                            mTimerTaskManager.removeTimerTask(ddnsid);
                        }
                    }

                }
            }
        }
        playViewData.setUsed(false);

        if (isLoading) {
            playViewData.setLoading(true);
            playViewData.setPlayed(true);
        } else {
            playViewData.setLoading(false);
            playViewData.setPlayed(false);
        }

        // An ended call keeps dvrId, so the window stays tied to its device.
        if (!isEndCall) {
            playViewData.setDvrId(-1);
        }
        playViewData.setStop(true);

        setChannelPlayCount();

    }

	private DevicesManager mDevManager = null;
	private ProcessHandler mLiveHandler = null;
	
	private SCDevice mScDevice = null;
	private VideoViewerLayoutGroup mLiveViewPager = null;
	
	
	private void startLiveAnim(int viewIndex, int allStartNum) {
		// A positive count refreshes every window from index 0 up to the number of visible views.
		// Otherwise only viewIndex is refreshed, and only if it is below allWindowCount.
		if (allStartNum > 0) {
			for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
				((VideoViewerLayout) mDragGridViewAdapter.getItem(i))
						.getVideoViewer().loadingRefresh(-1, -1, null);
			}
		} else {
			if (viewIndex >= 0 && viewIndex < allWindowCount) {
				((VideoViewerLayout) mDragGridViewAdapter.getItem(viewIndex))
						.getVideoViewer().loadingRefresh(-1, -1, null);
			}
		}
	}

	private void removeLiveAnimAndView(int viewPos, int allStopNum) {
		// A positive count stops windows 0 to allStopNum - 1 from the start of the list. Otherwise
		// only viewPos is stopped, and it must be a valid index into both the list and the
		// adapter.
		if (allStopNum > 0) {
			for (int i = 0; i < allStopNum; i++) {
				PlayVideoData renderVideo = mPlayVideoDataList.get(i);
				VideoViewerLayout videoLayout = (VideoViewerLayout) mDragGridViewAdapter
						.getItem(i);
				EyeHomeDevice device = mDevManager
						.getEyeHomeDeviceByDvrID(renderVideo.getDvrId());
				boolean isWireless = AppUtil.checkIsWirelessDevice(device);
				boolean channelNoPaired = false;
				boolean channelNoMapped = false;
				// Pairing is checked only for offline wireless channels, and mapping only for
				// online ones. Wired devices pass both as false.
				if (isWireless) {
					if (renderVideo.isChannelOffline()) {
						channelNoPaired = checkIsChannelNoPaired(device,
								renderVideo.getChannel());
					} else {
						channelNoMapped = mDevManager.checkChannelStatusIsSix(
								renderVideo.getDvrId(), i,
								renderVideo.getChannel());
					}
				}
				String b = getLiveSnapshotPath(renderVideo.getDvrId(),
						renderVideo.getChannel());
				boolean channelNoPaired1 = false;
				// The pairing flag is dropped whenever checkChannelStatusIsSix holds for viewPos,
				// even if the channel is offline and unpaired.
				if (checkChannelStatusIsSix(device, viewPos,
						renderVideo.getChannel())) {
					channelNoPaired1 = false;
				} else {
					channelNoPaired1 = channelNoPaired;
				}
				videoLayout.getVideoViewer().stopRefresh(renderVideo.getDvrId(),
						renderVideo.getChannel(), false, channelNoPaired1,
						channelNoMapped, isWireless, b);
				videoLayout.hidePTZArrowTool();
			}

		} else {
			PlayVideoData renderVideo = mPlayVideoDataList.get(viewPos);
			VideoViewerLayout videoLayout = (VideoViewerLayout) mDragGridViewAdapter
					.getItem(viewPos);
			EyeHomeDevice device = mDevManager
					.getEyeHomeDeviceByDvrID(renderVideo.getDvrId());
			boolean isWireless = AppUtil.checkIsWirelessDevice(device);
			boolean channelNoPaired = false;
			boolean channelNoMapped = false;
			if (isWireless) {
				if (renderVideo.isChannelOffline()) {
					channelNoPaired = checkIsChannelNoPaired(device,
							renderVideo.getChannel());
				} else {
					channelNoMapped = checkChannelStatusIsSix(device, viewPos,
							renderVideo.getChannel());
				}
			}
			String b = getLiveSnapshotPath(renderVideo.getDvrId(),
					renderVideo.getChannel());
			videoLayout.getVideoViewer().stopRefresh(renderVideo.getDvrId(),
					renderVideo.getChannel(), false, channelNoPaired,
					channelNoMapped, isWireless, b);
			videoLayout.hidePTZArrowTool();
		}
	}

	/***
	 * Draws the visible window that plays the given DVR id and channel and,
	 * for wireless devices, saves its first live snapshot
	 */
	public void startRender(PlayVideoData preVideoData) {
		if (!isOnLive || preVideoData == null)
			return;
		int pos = getRenderView(preVideoData.getDvrId(),
				preVideoData.getChannel(), preVideoData.getFlag());

		EyeHomeDevice device = mDevManager
				.getEyeHomeDeviceByDvrID(preVideoData.getDvrId());
		// Only windows on the current page are drawn. With mCurrPageIndex 4 and 4 views, positions
		// 4 to 7 pass; -1 means no window plays this DVR and channel.
		if (pos == -1 || pos < mCurrPageIndex) {
			return;
		} else if (pos >= mCurrPageIndex + mLiveViewPager.getmShowViews()) {
			return;
		}

		PlayVideoData renderVideo = mPlayVideoDataList.get(pos);
		if (!renderVideo.isUsed() || !renderVideo.isPlaySuccessful()) {
			return;
		}
		((VideoViewerLayout) mDragGridViewAdapter.getItem(pos))
				.videoViewerDraw();
		
		String fini = getLiveSnapshotKey(preVideoData.getDvrId(), preVideoData.getChannel());
		// Takes one snapshot per DVR and channel, for wireless devices only. saveLiveSnapshot
		// stores the key only when the capture returns above 0, so a failed capture is tried again
		// on the next render.
		if(!liveSnapshotMap.containsKey(fini)){
			if(AppUtil.checkIsWirelessDevice(device)){
				saveLiveSnapshot(pos);
			}
		}
		
	}

	private void showOperationBtnInWindow() {
		for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
			showOperationBtnInWindow(mCurrPageIndex + i);
		}
	}

	/**
	 * 显示录像button
	 * 
	 * @param pos
	 *            播放的下标
	 */
	private void showOperationBtnInWindow(int pos) {
		VideoViewerLayout video = (VideoViewerLayout) mDragGridViewAdapter
				.getItem(pos);
		if (video == null)
			return;

		View showRecordView = video.getVideoViewer().getShowRecordView();

		PlayVideoData playVideoData = mPlayVideoDataList.get(pos);
		if (playVideoData.isUsed()) {
			// Only bar type 1 shows or hides the record marker by recording state. Type 0 leaves
			// it as it is, and an unused window always hides it.
			if (isShowBarType == 0 || isShowBarType == 1){
				if (isShowBarType == 1) {
					if (playVideoData.isRecording()) {
						showRecordView.setVisibility(View.VISIBLE);
					} else {
						showRecordView.setVisibility(View.GONE);
					}
				}
			}
		} else {
			showRecordView.setVisibility(View.GONE);
		}

	}

	/**
	 * 根据按钮的Tag找到所点击的按钮属于那个播放位置上
	 * 
	 * @param tag
	 *            按钮的Tag
	 * @return the window position, or -1 if none matches
	 */
	public int getOperationPrePlayPos(int tag) {
		for (int i = 0; i < allWindowCount; i++) {
			// Every window's button tag must be an Integer, or this cast fails.
			if (((Integer) ((VideoViewerLayout) mDragGridViewAdapter.getItem(i))
					.getVideoViewer().getmLivePreStartImageBtn().getTag())
					.intValue() == tag) {
				return i;
			}
		}
		return -1;
	}

	public int getOperationPairPos(int tag) {
		for (int i = 0; i < allWindowCount; i++) {
			if (((Integer) ((VideoViewerLayout) mDragGridViewAdapter.getItem(i))
					.getVideoViewer().getmLivePairBtn().getTag()).intValue() == tag) {
				return i;
			}
		}
		return -1;
	}

	private void saveLiveSnapshot(int pos) {
		// These strings are the values of Environment.MEDIA_UNMOUNTABLE and MEDIA_REMOVED. Any
		// other state, including unmounted or shared, goes on to the capture.
		if (Environment.getExternalStorageState().equals("unmountable")
				|| Environment.getExternalStorageState().equals("removed")) {
			showToast(R.string.nostorage);
			return;
		}

		if (pos >= 0 && pos < mPlayVideoDataList.size()) {
			PlayVideoData playVideoData = mPlayVideoDataList.get(pos);
			if (playVideoData.isUsed()) {
				if (mScDevice == null) {
					return;
				}

				String devName = AppUtil.getChannelName(
						mDevManager.getEyeHomeDeviceByDvrID(playVideoData
								.getDvrId()), pos);
				int dvrId = playVideoData.getDvrId();
				int channel = playVideoData.getChannel();

				String imagepath = AppUtil.getMediaFileNameByChannel("IMAGE",
						String.valueOf(channel), String.valueOf(dvrId));
				System.currentTimeMillis();
				int dostkey = SCDevice.snapshot(dvrId, channel,
						ApplicationAttr.getSnapshotImageDir() + imagepath, 0);
				// Only the file name is stored, not the directory. getLiveSnapshotPath passes it
				// to stopRefresh as it is.
				if (dostkey > 0) {
					String s = getLiveSnapshotKey(dvrId, channel);
					liveSnapshotMap.put(s, imagepath);
				}
			}
		}
	}
	

	private int saveLiveSnapshot(List<SnapshotInfo> snapShotList) {
		if (Environment.getExternalStorageState().equals("unmountable")
				|| Environment.getExternalStorageState().equals("removed")) {
			return -1;
		}
		int index = snapShotList.size();
		int dostkey;
		
		// Capture is opened once for the whole batch and released after the loop.
		SCDevice.snapshotCapture();
		
		for(SnapshotInfo n:snapShotList){
			index --;
			int dvrId = n.dvrId;
			int channel = n.channel;
			
			String imagepath = AppUtil.getMediaFileNameByChannel("IMAGE",
					String.valueOf(channel), String.valueOf(dvrId));
			System.currentTimeMillis();
			dostkey = SCDevice.snapshot(dvrId, channel,
					ApplicationAttr.getSnapshotImageDir() + imagepath, 0);
		}
		
		SCDevice.releaseSnapshotCapture();
		// index drops by one per element, so with storage present this always returns 0; -1 means
		// no storage.
		return index;
	}

	private String getLiveSnapshotKey(int dvrId, int channel) {
		// The key has the form dvrId_channel, for example "12_3". startRedordName uses the same
		// form.
		return dvrId + "_" + channel;
	}

	private String getLiveSnapshotPath(int dvrId, int channel) {
		String key = getLiveSnapshotKey(dvrId, channel);
		String b = liveSnapshotMap.get(key);
		// Never returns null; a DVR and channel with no snapshot yet give an empty string.
		return (b == null) ? "" : b;
	}

	/**
	 * snapshot
	 */
	private void saveSnapshot(int pos) {
		if (Environment.getExternalStorageState().equals("unmountable")
				|| Environment.getExternalStorageState().equals("removed")) {
			showToast(R.string.nostorage);
			return;
		}

		// An in-range pos snapshots one window; any other value, such as -1, snapshots every
		// window on the current page.
		if (pos >= 0 && pos < mPlayVideoDataList.size()) {
			PlayVideoData playVideoData = mPlayVideoDataList.get(pos);
			if (playVideoData.isUsed()) {
				if (mScDevice == null) {
					return;
				}

				EyeHomeDevice device = mDevManager
						.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());

				String imagepath = AppUtil.getMediaFileName(
						"IMAGE",
						AppUtil.getChannelName(device, playVideoData
								.getChannel())
								+ "_"
								+ String.valueOf(playVideoData.getChannel()),
						String.valueOf(playVideoData.getDvrId()));
				int dvrId = playVideoData.getDvrId();
				int channel = playVideoData.getChannel();
				
				final VideoViewerLayout videoViewer = 
						(VideoViewerLayout) mDragGridViewAdapter.getItem(pos);
				
				System.currentTimeMillis();
				int dostkey = SCDevice.snapshot(dvrId, channel,
						ApplicationAttr.getSnapshotImageDir() + imagepath, 0);
				if (dostkey > 0) {
					mDBhelper.savePicture(playVideoData.getDvrId(), device
							.getDeviceName(), playVideoData.getChannel(),
							imagepath, String.valueOf(Calendar.getInstance()
									.getTimeInMillis()));
					if (mLiveHandler != null) {
						mLiveHandler.sendEmptyMessage(Intents.ACTION_SNAPSHOT_ALL_FINISH);
						getActivity()
								.sendBroadcast(
										new Intent(
												Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
												Uri.parse("file://"
														+ ApplicationAttr
																.getSnapshotImageDir()
														+ imagepath)));
					}
				}
				
				videoViewer.showImage();
				// short fade of the captured image as a shutter effect
				animation = new AlphaAnimation(1.0f,0.1f);
				animation.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
					
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						videoViewer.hideImage();
					}
				});
				animation.setDuration(50);
				videoViewer.getShowImageView().setAnimation(animation);
				animation.start();
				
			}
		} else {
			// out-of-range position: snapshot every window on the current page
			int startPos = mCurrPageIndex;
			int pagerViewNums = mLiveViewPager.getmShowViews();
			
			SCDevice.snapshotCapture();
			
			SnapshotInfo[] snapShotArray = new SnapshotInfo[pagerViewNums];
			for(int i=0;i<snapShotArray.length;i++){
				snapShotArray[i] = new SnapshotInfo();
			}
			// One timestamp for the whole batch, so every row saved below shares it.
			String timeTmp = String.valueOf(Calendar.getInstance().getTimeInMillis());
			int i = 0;
			for (int j = startPos; j < startPos + pagerViewNums; j++, i++) {
				
				PlayVideoData playVideoData = mPlayVideoDataList.get(j);
				EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
				String partImagePath = AppUtil.getChannelName(device,playVideoData.getChannel());				
				
				if (playVideoData.isUsed()) {
					if (mScDevice == null) {
						continue;
					}
					snapShotArray[i].dvrId = playVideoData.getDvrId();
					snapShotArray[i].channel = playVideoData.getChannel();
					snapShotArray[i].devName = device.getDeviceName();
					snapShotArray[i].imagepath = 
							AppUtil.getMediaFileName("IMAGE",
							partImagePath + "_"
									+ String.valueOf(playVideoData.getChannel()),
							String.valueOf(playVideoData.getDvrId()));
					snapShotArray[i].gotPic = true;
				}
			}
						
			int sumpos = 0;
			for(i=0;i<pagerViewNums;i++){
				if(!snapShotArray[i].gotPic){
					continue;
				}
				int snapshotres = SCDevice.snapshot(snapShotArray[i].dvrId, snapShotArray[i].channel,
						ApplicationAttr.getSnapshotImageDir() + snapShotArray[i].imagepath, 0);
				
				final VideoViewerLayout videoViewer = 
						(VideoViewerLayout) mDragGridViewAdapter.getItem(i);
				
				videoViewer.showImage();
				animation = new AlphaAnimation(1.0f,0.1f);
				animation.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						videoViewer.hideImage();
					}
				});
				animation.setDuration(50);
				videoViewer.getShowImageView().setAnimation(animation);
				animation.start();
				
				if(snapshotres > 0){
					mDBhelper.savePicture(snapShotArray[i].dvrId, 
							snapShotArray[i].devName, 
							snapShotArray[i].channel,
							snapShotArray[i].imagepath, timeTmp);
					sumpos++;
				}
			}
			
			SCDevice.releaseSnapshotCapture();
			// Message 501 is sent only when at least one picture was saved.
			if (mLiveHandler != null && sumpos > 0) {
				mLiveHandler
						.sendEmptyMessage(Intents.ACTION_SNAPSHOT_ALL_FINISH);
			}
		}
	}

	private void changeRecordState(int pos, boolean showRecordTip) {
		VideoViewerLayout vd = (VideoViewerLayout) mDragGridViewAdapter
				.getItem(pos);
		
		View showRecordView = vd.getVideoViewer().getShowRecordView();
		
		PlayVideoData playVideoData = null;
		if (mPlayVideoDataList.size() > pos && pos >= 0) {
			PlayVideoData tmpData = mPlayVideoDataList.get(pos);
			if (tmpData.isUsed()) {
				playVideoData = tmpData;
			}
		}
		if (playVideoData == null) {
			return;
		}

		if (mScDevice == null) {
			return;
		}
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			int dvrId = playVideoData.getDvrId();
			int channel = playVideoData.getChannel();

			// channel bit mask: 32 channels per int
			int k = channel / 32;
			int s = channel % 32;
			RecordInfo data = new RecordInfo();
			if (!playVideoData.isRecording()) {
				// Sets this channel's bit in the shared mask. Channel 37 gives k = 1 and s = 5, so
				// array[1] gains 1 << 5 = 32. Bits from earlier calls stay set, so each request
				// carries them too.
				array[k] = array[k] | (1 << s);
				data.setMasterSwitch(1);
				data.setChannelEx(array);

				if (AppUtil.checkWirelessIsNew(mDevManager
						.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()))) {
					mScDevice.SetRecordChannel(dvrId, data);
				}
				EyeHomeDevice device = mDevManager
						.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
				showRecordView.setVisibility(View.VISIBLE);
				playVideoData.setRecording(true);
				showOperationBtnInWindow(pos);
				String imageSnapshotPath = AppUtil.getMediaFileName("IMAGE",
								String.valueOf(playVideoData.getChannel()),
						String.valueOf(playVideoData.getDvrId()));
				final String imageSnapshot_path = ApplicationAttr
						.getSnapshotImageDir() + imageSnapshotPath;
				String videopathicon = AppUtil
						.getMediaFileName(
								"VIDEO",
										String.valueOf(playVideoData
												.getChannel()), String
												.valueOf(playVideoData
														.getDvrId()));
				videopath = ApplicationAttr.getRecordVideoDir()
						+ videopathicon;
				mScDevice.liveStartRecord(dvrId, channel, videopath);
				mDBhelper.saveRecord(playVideoData.getDvrId(), device
						.getDeviceName(), playVideoData.getChannel(),
						videopathicon, imageSnapshotPath, String
								.valueOf(Calendar.getInstance()
										.getTimeInMillis()));
			
				startRedordName.put(dvrId + "_" + channel,
						imageSnapshotPath);
			} else if (playVideoData.isRecording()) {
				// The stop request sends the same mask with the master switch at 0. Only devices
				// passing checkWirelessIsNew receive it.
				array[k] = array[k] | (1 << s);
				data.setMasterSwitch(0);
				data.setChannelEx(array);
				if (AppUtil.checkWirelessIsNew(mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId()))) {
					mScDevice.SetRecordChannel(dvrId, data);
				}
				showRecordView.setVisibility(View.GONE);
				playVideoData.setRecording(false);
				showOperationBtnInWindow(pos);
				String imagepackname = "";
				// The snapshot name stored at start is used here and removed, so the next start
				// for this DVR and channel stores a fresh one.
				if (startRedordName.containsKey(dvrId + "_" + channel)) {
					imagepackname = startRedordName.get(dvrId + "_" + channel);
					startRedordName.remove(dvrId + "_" + channel);
				}
				String imageSnapshot_path = ApplicationAttr
						.getSnapshotImageDir() + imagepackname;
				SCDevice.snapshot(dvrId, channel, imageSnapshot_path, 0);
				mScDevice.liveStopRecord(dvrId, channel);
				// videopath is the field set by the most recent start in changeRecordState, which
				// need not be this window's recording.
				getActivity()
						.sendBroadcast(
								new Intent(
										Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
										Uri.parse("file://" + videopath)));
				getActivity()
						.sendBroadcast(
								new Intent(
										Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
										Uri.parse("file://"
												+ imageSnapshot_path)));
			}
		} else {
			showToast(R.string.nostorage);
		}
	}

	private void startALLRecordState() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String timeTmp = String
					.valueOf(Calendar.getInstance().getTimeInMillis());
			int startPos = mCurrPageIndex;
			int stopNums = mLiveViewPager.getmShowViews();
			// This local mask of 8 ints covers channels 0 to 255 (8 x 32); a channel of 256 or
			// more would index past the end. Bits build up across the page, so each request
			// carries every channel started so far in this loop.
			int[] array = new int[8];
			for (int i = 0; i < stopNums; i++, startPos++) {
				PlayVideoData playVideoData = null;
				if (mPlayVideoDataList.size() > startPos && startPos >= 0) {
					PlayVideoData tmpPlayVideoData = mPlayVideoDataList.get(startPos);
					if (tmpPlayVideoData != null && tmpPlayVideoData.isUsed()) {
						playVideoData = tmpPlayVideoData;
					}
				}

				if (playVideoData == null) {
					continue;
				}

				if (mScDevice == null) {
					continue;
				}

				int dvrId = playVideoData.getDvrId();
				int channel = playVideoData.getChannel();

				int k = channel / 32;
				int s = channel % 32;
				if (!playVideoData.isRecording()) {
					RecordInfo data = new RecordInfo();
					array[k] = array[k] | (1 << s);
					data.setMasterSwitch(1);
					data.setChannelEx(array);
					if (AppUtil.checkWirelessIsNew(mDevManager
							.getEyeHomeDeviceByDvrID(dvrId))) {
						// Runs on its own thread with the captured dvrId and data, so its order
						// relative to liveStartRecord and the database insert below is not fixed.
						new Thread(){
							@Override
							public void run() {
								mScDevice.SetRecordChannel(dvrId, data);
								super.run();
							}
						}.start();
					}
					playVideoData.setRecording(true);
					EyeHomeDevice device = mDevManager
							.getEyeHomeDeviceByDvrID(dvrId);
					final String channelName = AppUtil.getChannelName(device,
							channel);
					String imageSnapshotPath = AppUtil
							.getMediaFileName(
									"IMAGE",
									String.valueOf(playVideoData
											.getChannel()), String
											.valueOf(playVideoData
													.getDvrId()));
					final String imageSnapshot_path = ApplicationAttr
							.getSnapshotImageDir() + imageSnapshotPath;
					String videopathicon = AppUtil
							.getMediaFileName(
									"VIDEO",
									String.valueOf(playVideoData
											.getChannel()), String
											.valueOf(playVideoData
													.getDvrId()));
					final String videopath = ApplicationAttr
							.getRecordVideoDir() + videopathicon;
					
					// Also runs on another thread, so the database row and the startRedordName
					// entry are written before this call is known to have started.
					new Thread(){
						@Override
						public void run() {
							mScDevice.liveStartRecord(dvrId, channel, videopath);
						}
					}.start();
					
					mDBhelper.saveRecord(
							playVideoData.getDvrId(),
							device.getDeviceName(),
							playVideoData.getChannel(),
							videopathicon,
							imageSnapshotPath,
							timeTmp);
					startRedordName.put(dvrId + "_" + channel,
							imageSnapshotPath);
				}
			}
			showOperationBtnInWindow();
		} else {
			showToast(R.string.nostorage);
		}
	}

	/**
	 * Stops every recording on the visible page. With no mounted external storage it only shows a
	 * toast and returns, leaving all recordings running.
	 */
	private void stopALLRecordState() {
		if (!Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			showToast(R.string.nostorage);
			return;
		}
		boolean startedRecord = false;
		// Channel bitmask of 8 ints x 32 bits, covering channels 0-255. It is not cleared between
		// loop passes, so each RecordInfo sent also carries the bits of channels stopped earlier
		// in this call.
		int[] channnels = new int[8];
		// Walks only the views shown on the current page, starting at mCurrPageIndex; indices past
		// the end of the list are skipped.
		for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
			final int dvrId;
			final int channel;
			int index = mCurrPageIndex + i;
			if (mPlayVideoDataList.size() > index && index >= 0) {
				PlayVideoData pvd = mPlayVideoDataList.get(index);
				if (pvd == null) {
					continue;
				}
				if (pvd.isUsed()) {
					if (mScDevice != null) {
						dvrId = pvd.getDvrId();
						channel = pvd.getChannel();
						// Word index and bit in the mask, e.g. channel 37 gives num 1, bit 5.
						int num = channel / 32;
						int bit = channel % 32;
						if (pvd.isRecording()) {
							RecordInfo recordData = new RecordInfo();
							channnels[num] |= (1 << bit);
							recordData.setMasterSwitch(0);
							recordData.setChannelEx(channnels);
							EyeHomeDevice device = mDevManager
									.getEyeHomeDeviceByDvrID(dvrId);
							// The record-channel change is sent only for devices that pass this
							// check, but the recording flag below is cleared either way.
							if(AppUtil.checkWirelessIsNew(device)){
								mScDevice.SetRecordChannel(dvrId, recordData);
							}
							pvd.setRecording(false);
							startedRecord = true;
							String name = "";
							// Keys have the form "dvrId_channel", e.g. "5_3". The entry is removed
							// once read. With no entry the name stays empty and the path is the
							// snapshot directory alone.
							if (startRedordName.containsKey(dvrId + "_"
									+ channel)) {
								name = startRedordName.get(dvrId + "_"
										+ channel);
								startRedordName.remove(dvrId + "_" + channel);
							}
							final String imagepath = ApplicationAttr
									.getSnapshotImageDir() + name;
							// Snapshot and stop-record run on separate threads, so no order
							// between them is guaranteed.
							new Thread() {
								@Override
								public void run() {
									
									SCDevice.snapshot(dvrId, channel,
											imagepath, 0);
									super.run();
								}
							}.start();
							new Thread() {
								@Override
								public void run() {
									mScDevice.liveStopRecord(dvrId, channel);
								}
							}.start();

						}
					}
				}
			}
		}
		// The toast appears only if at least one view was actually recording.
		if (startedRecord) {
			showToast(R.string.record_done);
		}
		showOperationBtnInWindow();
	}

	private void refreshCloudStatus() {
		VideoViewerLayout tmpViewLayout = (VideoViewerLayout) mDragGridViewAdapter
				.getItem(mCurrPosition);
		if (!isShowPTZTool) {
			tmpViewLayout.hidePTZArrowTool();
		}
	}

	/**
	 * Set btnTextColor According-stream
	 * 
	 * @param curStreamType current stream type
	 */
	public void setBtnTextColorByStreamType(int curStreamType) {
		PlayVideoData pvd = mPlayVideoDataList.get(mCurrPosition);
		// Channel -1 returns here and leaves the button colours as they were.
		if(pvd.getChannel()==-1){
			return;
		}
		boolean isSupportMinorStream = mDevManager.checkSupportStreamType(
				pvd.getDvrId(), pvd.getChannel(), 2);

		if (curStreamType == 2) {
			mClearBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_def));
			mBalancedBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_def));

			// For stream 2, Fluent is highlighted only if the channel supports that stream;
			// otherwise Balanced is shown as selected.
			if (isSupportMinorStream) {
				mFluentBtn.getTextView().setTextColor(
						getResources().getColor(R.color.live_type_btn_sel));
			} else {
				mBalancedBtn.getTextView().setTextColor(
						getResources().getColor(R.color.live_type_btn_sel));
				mFluentBtn.getTextView().setTextColor(
						getResources().getColor(R.color.live_type_btn_def));
			}

		} else if (curStreamType == 1) {
			mClearBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_def));
			mBalancedBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_sel));
			mFluentBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_def));
		} else if (curStreamType == 0) {
			mClearBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_sel));
			mBalancedBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_def));
			mFluentBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_def));
		} else {
			mClearBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_def));
			mBalancedBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_def));
			mFluentBtn.getTextView().setTextColor(
					getResources().getColor(R.color.live_type_btn_def));
		}
	}

	private void setmCurrViewStreamMax() {
		PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
		mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
		int streamtype;
		// Uses stream 1 when stream 2 is supported, otherwise stream 0.
		if (isSupportStream(2)) {
			streamtype = 1;
		} else {
			streamtype = 0;
		}
		{
			if (playVideoData.isUsed()) {
				if (playVideoData.isPlayed()) {
					// Switches only a used, playing view whose stream differs. Old and current
					// stream type are both set to the new value.
					if (playVideoData.getStreamType() != streamtype) {
						mScDevice.changeStreamType(playVideoData.getDvrId(),
								playVideoData.getChannel(), streamtype);
						playVideoData.setOldStreamType(streamtype);
						playVideoData.setStreamType(streamtype);
						setBtnTextColorByStreamType(playVideoData
								.getStreamType());
					}
				}
			}
		}
	}

	private void setmCurViewStreamMin() {
		mPlayVideoDataList.size();
		PlayVideoData playVideoData = mPlayVideoDataList.get(mCurrPosition);
		EyeHomeDevice homeDevice = mDevManager
				.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
		int streamtype;
		
		//是否支持灯光控制
		if(AppUtil.checkIsShowLight(homeDevice, playVideoData.getChannel())){
			streamtype = 2;
		}else{
			streamtype = getDefaultSupportStream(homeDevice, playVideoData.getChannel());
		}

		{
			if (playVideoData.isUsed()) {
				if (playVideoData.isPlayed()) {
					if (playVideoData.getStreamType() != streamtype) {
						mScDevice.changeStreamType(playVideoData.getDvrId(),
								playVideoData.getChannel(), streamtype);
						playVideoData.setOldStreamType(streamtype);
						playVideoData.setStreamType(streamtype);
						setBtnTextColorByStreamType(playVideoData
								.getStreamType());
					}
				}
			}
		}
	}

	/**
	 * Change resolve for playview
	 * 
	 * @param streamtype stream type to switch to
	 * @param allView whether every view is switched or only the current one
	 */
	private void resetPlayTypeInVideo(int streamtype, boolean allView) {
		// With allView, every entry in the list is switched, not just the visible page. The button
		// colours end up reflecting the last view changed.
		if (allView) {
			int playviewcount = mPlayVideoDataList.size();
			for (int i = 0; i < playviewcount; i++) {
				PlayVideoData playVideoData = mPlayVideoDataList.get(i);
				if (playVideoData.isUsed()) {
					if (playVideoData.isPlayed()) {
						if (playVideoData.getStreamType() != streamtype) {
							mScDevice.changeStreamType(
									playVideoData.getDvrId(),
									playVideoData.getChannel(), streamtype);
							playVideoData.setOldStreamType(streamtype);
							playVideoData.setStreamType(streamtype);
							setBtnTextColorByStreamType(playVideoData
									.getStreamType());
						}
					}
				}
			}
		} else {
			PlayVideoData playVideoData = mPlayVideoDataList
					.get(mCurrPosition);
			if (playVideoData.isUsed()) {
				if (playVideoData.isPlayed()) {
					if (playVideoData.getStreamType() != streamtype) {
						mScDevice.changeStreamType(playVideoData.getDvrId(),
								playVideoData.getChannel(), streamtype);
						playVideoData.setOldStreamType(streamtype);
						playVideoData.setStreamType(streamtype);
						setBtnTextColorByStreamType(playVideoData
								.getStreamType());
						// Only the single-view path sends this mute call after switching.
						mScDevice.liveMute(playVideoData.getDvrId(),
								playVideoData.getChannel(), -1);
					}
				}
			}
		}
	}

	private void setChannelMsg(int position) {
		if (position < 0 || position > mTotalViews
				|| mPlayVideoDataList.size() < 1) {
			return;
		}
		PlayVideoData playData = mPlayVideoDataList.get(position);
		EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playData
				.getDvrId());
		if (device == null) {
			// The label is cleared only when the missing device belongs to the selected view.
			if (position == mCurrPosition) {
				if(mMsgText!=null){
					mMsgText.setText("");
				}
			}
			return;
		}
		if (playData.getChannel() == -1) {
			mMsgText.setText("");
			return;
		}
		String deviceName = device.getDeviceName();
		// An empty device name leaves the previous label text in place.
		if (deviceName == null || deviceName.equals("")) {
			return;
		}
		// The label shows only the selected view; other positions change nothing.
		if (position == mCurrPosition) {
			StringBuffer txt = new StringBuffer();
			if (device.getLoginRsp() != null
					&& AppUtil.getDeviceType(device) == 6) {
				device.getLoginRsp().getAnalogChNum();
			}
			txt.append(deviceName + "-");
			String channelName = AppUtil.getChannelName(device,
					playData.getChannel());
			// Triggers a fresh name fetch, but this call still appends the current value.
			if (channelName == null || channelName.equals("")) {
				AppUtil.reGetRealChannelName(mScDevice, device);
			}
			txt.append(channelName);
			// The link tag is added only for P2P devices using a DDNS id: [RLY] when relayed, else
			// [P2P].
			if (device.getP2pType() != 0
					&& device.isUseDDNSid()) {
				if (device.getP2pConnectStatus() == PlayInfo.NetTypeP2PRelay
						.getValue()) {
					txt.append(" [RLY]");
				} else {
					txt.append(" [P2P]");
				}

			}
			if(mMsgText!=null){
				mMsgText.setText(txt);
			}
		}
	}

	/**
	 * The old view is reset before the current one is marked. If both positions match, the second
	 * call wins and the view stays marked as selected.
	 */
	private void setSelectedVideoViewsBGColor() {
		VideoViewerLayout tmpViewLayout = (VideoViewerLayout) mDragGridViewAdapter
				.getItem(mOldCurrPosition);
		if (tmpViewLayout != null) {
			tmpViewLayout.setBgColor(true);
		}

		tmpViewLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(mCurrPosition);
		if (tmpViewLayout != null) {
			tmpViewLayout.setBgColor(false);
		}

		showCloundBtnState();
		showPlayTypeBtnState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The layout is re-inflated from scratch, so every view reference must be set up again by
		// initPortView or initLandView.
		container.removeAllViews();
		parentView = inflater.inflate(R.layout.live, container, true);
		// A detached fragment fails both orientation checks and takes the landscape branch.
		if (this.isOrientationPort()) {
			initPortView();
			// Restores the same page, using the pager width for the new orientation.
			mLiveViewPager.setCurrentItem(mLiveViewPager.getCurrentItem(),
					mViewPageWidthPort);
			mIndicator.notifyDataSetChanged();
			setChannelMsg(mCurrPosition);
			EyeHomeDevice curDevice = mDevManager
					.getEyeHomeDeviceByDvrID(mPlayVideoDataList
							.get(mCurrPosition).getDvrId());
			if(mHead!=null){
				// The header button switches to the upgrade icon when the device supports HTTP
				// upgrade. It is scaled 1.2 on tablets and 1.5 on phones, and reset to 1.0
				// otherwise.
				if(curDevice!=null&&curDevice.isSupportHttpUpgrade()){
					isOpenVersionUpdate = true;
					mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);
					if(AppUtil.isTable(getContext())){
						mHead.mRecordTypeBtn.getIcon().setScaleX((float) 1.2);
						mHead.mRecordTypeBtn.getIcon().setScaleY((float) 1.2);
					}else{
						mHead.mRecordTypeBtn.getIcon().setScaleX((float) 1.5);
						mHead.mRecordTypeBtn.getIcon().setScaleY((float) 1.5);
					}
				}else{
					isOpenVersionUpdate = false;
					mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
					mHead.mRecordTypeBtn.getIcon().setScaleX((float) 1.0);
					mHead.mRecordTypeBtn.getIcon().setScaleY((float) 1.0);
				}
			}
			mLivePlayTypeBtn.setAlpha((float) 0.3);
		} else {
			initLandView();
			mLiveViewPager.setCurrentItem(mLiveViewPager.getCurrentItem(),
					mViewPageWidthLand);
			mIndicator.notifyDataSetChanged();
			mLivePlayTypeBtn.setAlpha((float) 0.3);
		}
		// An open stream popup belongs to the old layout, so it is dismissed and rebuilt.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			initCustomStreamLayout(mCustomBtn);
		}
		mDragGridViewAdapter.initPTZArrowTool();
		// The PTZ arrow tool always starts hidden after rotation.
		isShowPTZTool = false;
		this.refreshCloudStatus();
		// While dual talk is active, message 163 is re-posted with the talking channel and device,
		// so the handler can redo the dual-talk state for the new views.
		if (mDualTalkManager.isDuakTalking() && mLiveHandler != null) {
			Message msg = mLiveHandler.obtainMessage();
			msg.what = Intents.ACTION_SET_SOUND_DUALTALK_BTN_IMAGE;
			msg.arg1 = 1;
			msg.arg2 = 1;
			Bundle data = new Bundle();
			data.putInt("channel", isPlayDualTalkChannelID);
			data.putInt("devid", isPlayDualTalkDeviceID);
			msg.setData(data);
			mLiveHandler.sendMessage(msg);
		}
		this.refreshPlayType();
		showDualTalkBtnInWindow();
		showOperationBtnInWindow();
		// The superclass is called last, after the new views are in place.
		super.onConfigurationChanged(newConfig);
	}

	private boolean isOrientationPort() {
		// isAdded guards getResources, which throws when the fragment is detached.
		return isAdded()
				&& (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
	}

	private boolean isOrientationLand() {
		return isAdded()
				&& (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	public void PTZsetDialog() {
		// -1 means no window is selected, so no dialog opens.
		if(mSelPosInWindows==-1){
			return;
		}
		final Dialog ptzsetDialog = new Dialog(getActivity(),
				R.style.dialog_style);
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.live_ptzset_dialog, null);

		// The PTZ-set button shows its pressed icon while the dialog is open.
		ptzsetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				mCloudSetBtn.getIcon().setImageResource(R.drawable.ptz_set_selector);
			}
		});
		ptzsetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
				mCloudSetBtn.getIcon().setImageResource(R.drawable.ptz_set_pre_selector);
			}
		});

		numberPicker0 = (CustomNumberPickerZero) view
				.findViewById(R.id.numberPicker0);
		numberPicker1 = (CustomNumberPicker) view
				.findViewById(R.id.numberPicker1);
		numberPicker2 = (CustomNumberPicker) view
				.findViewById(R.id.numberPicker2);

		ButtonIconText ptConfigDel = (ButtonIconText) view
				.findViewById(R.id.ptzset_del);
		ptConfigDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The preset number is the three picker digits joined together, e.g. 0,1,2 gives
				// "012", parsed as 12.
				String portValue = String.valueOf(numberPicker0.getValue())
						+ String.valueOf(numberPicker1.getValue())
						+ String.valueOf(numberPicker2.getValue());
				if (portValue.length() != 0
						&& AppUtil.checkStrIsNum(portValue)) {

					int presetNum = Integer.parseInt(portValue);
					PlayVideoData mCurrPlayVideoData = mPlayVideoDataList
							.get(mCurrPosition);
					if (mCurrPlayVideoData.isUsed()) {
						int devid = mDevManager
								.getEyeHomeDeviceByDvrID(
										mCurrPlayVideoData.getDvrId())
								.getDvrId();
						int mChannelIndex = mCurrPlayVideoData.getChannel();

						// 3: delete preset
						ptzController.presetPoint(devid, mChannelIndex,
								3, presetNum, 0);
					}
					// The dialog closes on any valid number, even when the view is unused and
					// nothing is sent.
					ptzsetDialog.dismiss();
				}

			}
		});
		ButtonIconText ptConfigCall = (ButtonIconText) view.findViewById(R.id.ptzset_call);
		ptConfigCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String portValue = String.valueOf(numberPicker0.getValue())
						+ String.valueOf(numberPicker1.getValue())
						+ String.valueOf(numberPicker2.getValue());
				if (portValue.length() != 0
						&& AppUtil.checkStrIsNum(portValue)) {

					int presetNum = Integer.parseInt(portValue);
					PlayVideoData mCurrPlayVideoData = mPlayVideoDataList
							.get(mCurrPosition);
					if (mCurrPlayVideoData.isUsed()) {
						int devid = mDevManager
								.getEyeHomeDeviceByDvrID(
										mCurrPlayVideoData.getDvrId())
								.getDvrId();
						int mChannelIndex = mCurrPlayVideoData.getChannel();

						// 2: call preset
						ptzController.presetPoint(devid, mChannelIndex,
								2, presetNum, 0);
					}
					ptzsetDialog.dismiss();
				}

			}
		});
		
		ButtonIconText ptConfigSet = (ButtonIconText) view.findViewById(R.id.ptzset_set);
		ptConfigSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String portValue = String.valueOf(numberPicker0.getValue())
						+ String.valueOf(numberPicker1.getValue())
						+ String.valueOf(numberPicker2.getValue());
				if (portValue.length() != 0
						&& AppUtil.checkStrIsNum(portValue)) {

					int presetNum = Integer.parseInt(portValue);
					PlayVideoData mCurrPlayVideoData = mPlayVideoDataList
							.get(mCurrPosition);
					if (mCurrPlayVideoData.isUsed()) {
						int devid = mDevManager
								.getEyeHomeDeviceByDvrID(
										mCurrPlayVideoData.getDvrId())
								.getDvrId();
						int mChannelIndex = mCurrPlayVideoData.getChannel();

						// 1: set preset
						ptzController.presetPoint(devid, mChannelIndex,
								1, presetNum, 0);
					}
					ptzsetDialog.dismiss();
				}

			}
		});
		ptzsetDialog.setContentView(view);
		ptzsetDialog.setCanceledOnTouchOutside(true);
		ptzsetDialog.show();
	}

	public void PTZspeexDialog() {
		if(mSelPosInWindows==-1){
			return;
		}
		// Needs initPTZDialog to have run first, since ptzspeexDialog is created only there. The
		// isShowing check keeps a second tap from showing it again.
		if (!ptzspeexDialog.isShowing()) {
			ptzspeexDialog.show();
		}
	}

	/**
	 * Builds the controller and speed dialog once; later calls reuse them.
	 */
	private void initPTZDialog() {
		if (ptzController == null) {
			ptzController = new PTZController(mScDevice);
		}

		if (ptzspeexDialog == null) {

			ptzspeexDialog = new Dialog(getActivity(), R.style.dialog_style);
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.live_ptzspeex_dialog, null);
			if (ptzspeexBar == null) {
				ptzspeexBar = (Slider) view.findViewById(R.id.ptzspeexseek);
				ptzSpTextView = (TextView) view
						.findViewById(R.id.ptz_speexseek_textview);
				ptzspeexBar.setValue(ptzSpeed);
				ptzSpTextView.setText(String.valueOf(ptzSpeed));
			} else {
				ptzspeexBar.setValue(ptzSpeed);
				ptzSpTextView.setText(String.valueOf(ptzSpeed));
			}

			ptzspeexBar
					.setOnValueChangedListener(new Slider.OnValueChangedListener() {

						@Override
						public void onValueChanged(int value) {
							
							// Speed is updated live as the slider moves, with no confirm step.
							ptzSpeed = value;
							
							ptzSpTextView.setText(String.valueOf(ptzSpeed));
						}
					});

			ptzspeexDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							mCloudSpeedBtn.getIcon().setImageResource(R.drawable.ptz_speed_selector);
						}
					});
			
			ptzspeexDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				
				@Override
				public void onShow(DialogInterface dialog) {
					mCloudSpeedBtn.getIcon().setImageResource(R.drawable.ptz_speed_pre_selector);
				}
			});

			ptzspeexDialog.setContentView(view);
			ptzspeexDialog.setCanceledOnTouchOutside(true);
		}
	}

    /**
     * Moves the camera in the slot at mCurrPosition. An unused slot or a null ptzController sends
     * nothing. For a used slot the device lookup must find a device, because its result is
     * dereferenced directly.
     */
    private void dir_up(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionUp(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    /**
     * Same rules as dir_up, for downward movement.
     */
    private void dir_down(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionDown(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    /**
     * Same rules as dir_up. Channels 33 to 63 read the right from the first element of
     * PtzControlChannelEX. Every other channel, including 32 and 64, reads PtzControlChannel.
     */
    private void dir_left(int ptzState) {
        EyeHomeDevice eyeHomeDevice = null;
        long ptzRight = 0;
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1, channel = -1;
        if (videoData.isUsed()) {

            eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (eyeHomeDevice.getUsrRight() != null) {
                if ((channel > 32 && channel < 64))
                    ptzRight = eyeHomeDevice.getUsrRight().PtzControlChannelEX[0];
                else
                    ptzRight = eyeHomeDevice.getUsrRight().PtzControlChannel;
            }
            if (ptzController != null) {
                ptzController.directionLeft(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    /**
     * Same rules as dir_up, for rightward movement.
     */
    private void dir_right(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionRight(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    private void dir_left_down(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionLeftDown(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    private void dir_right_down(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionRightDown(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    private void dir_left_up(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionLeftUp(devid, channel, ptzSpeed, ptzState);
            }
        }

    }

    private void dir_right_up(int ptzState) {
        PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
        int devid = -1;
        int channel = -1;
        if (videoData.isUsed()) {
            EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(videoData.getDvrId());
            devid = eyeHomeDevice.getDvrId();
            channel = videoData.getChannel();
            if (ptzController != null) {
                ptzController.directionRightUp(devid, channel, ptzSpeed, ptzState);
            }
        }

    }


    @Override
    public void onDestroy() {
        // Timer.cancel drops any scheduled relay-stop task, so none runs after the handler and
        // slot list below are cleared.
        if (mRelayStopTimer != null) {
            mRelayStopTimer.cancel();
        }
        isOnLive = false;
        isLiveToStop = false;
        mLiveHandler = null;
        resideMenu = null;
        // mLiveViewPager must already be set, so this runs only after the view was built.
        mLiveViewPager.removeAllViews();
        mPlayVideoDataList.clear();
        super.onDestroy();
    }

    /**
     * Sends one video-active request per device, with a bitmask of its active channels. Example:
     * channels 0 and 3 give 1 | 8 = 9. Java uses only the low five bits of an int shift count, so
     * channel 33 sets the same bit as channel 1.
     */
    private void refreshVideoActive() {
        if (!isFullScreen) {
            // Only a call that finds the counter at exactly 1 sends requests. The counter is not
            // reset here, so later calls keep sending until it is changed elsewhere.
            if (isGoingToBePlayOrStopNum != 1) {
                isGoingToBePlayOrStopNum--;

                return;
            }
            ArrayList<DvrInfo> devInfoList = getUsedorPlayedDevInfo();
            for (DvrInfo devInfo : devInfoList) {
                int dvrID = devInfo.getDvrID();
                int channelListTmp = 0;
                // Cleared slots carry DvrID -1 (see stopLivePlay), so they are skipped.
                if (dvrID < 0) {
                    continue;
                }
                for (int cannel : devInfo.getChannelList()) {
                    channelListTmp = channelListTmp | (1 << cannel);
                }
                mScDevice.sendVideoActiveReq(dvrID, channelListTmp);
            }
        } else {
            // In full screen only the selected slot is reported, as a single-bit mask.
            PlayVideoData videoData = mPlayVideoDataList.get(mCurrPosition);
            if (videoData.isUsed()) {
                int dvrid = videoData.getDvrId();
                if (dvrid < 0) {
                    return;
                }
                int channel = 0;
                channel = channel | (1 << videoData.getChannel());
                mScDevice.sendVideoActiveReq(dvrid, channel);
            }
        }
    }

    /**
     * Collects the devices shown on the current page, with their channels. The slot list must hold
     * at least mCurrPageIndex + getmShowViews() entries.
     */
    private ArrayList<DvrInfo> getUsedorPlayedDevInfo() {
        ArrayList<DvrInfo> devResultList = new ArrayList<DvrInfo>();
        for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {
            int index = mCurrPageIndex + i;
            PlayVideoData videoData = mPlayVideoDataList.get(index);
            // Java precedence reads this as isUsed() || (isPlayed() && !isStop()).
            if (videoData.isUsed() || videoData.isPlayed() && !videoData.isStop()) {
                // Grouping is by device name. Slots with equal names share the first entry, and
                // that entry keeps the first slot's DvrID.
                int isGetIndex = checkDevListIsHaveThisDev(videoData, devResultList);
                if (isGetIndex < 0) {

                    DvrInfo dvrInfo = new DvrInfo();
                    dvrInfo.setDvrName(videoData.getDeviceName());
                    dvrInfo.setDvrID(videoData.getDvrId());
                    dvrInfo.channelList.add(videoData.getChannel());
                    devResultList.add(dvrInfo);
                } else {
                    DvrInfo dvrInfo = devResultList.get(isGetIndex);
                    dvrInfo.channelList.add(videoData.getChannel());
                }
            }
        }
        return devResultList;
    }

    /**
     * Returns the index of the first entry whose name equals the slot's device name, or -1. The
     * slot's device name must not be null.
     */
    private int checkDevListIsHaveThisDev(PlayVideoData videoData,
                                          ArrayList<DvrInfo> devList) {
        for (int i = 0; i < devList.size(); i++) {
            String targetName = devList.get(i).getDvrName();
            if (videoData.getDeviceName().equals(targetName)) {
                return i;
            }
        }
        return -1;
    }

    public void setPlayVideoBundle(Bundle bundle) {
        playVideoBundle = bundle;
        // Missing keys default to false and 0.
        isPush = bundle.getBoolean("push", false);
        mChannelCount = bundle.getInt("count", 0);

    }


    private void setDualTalkBtnImageOld(int type) {
        if (type == 0) {
            (mLiveDualTalkBtn).getIcon().setImageResource(
                    R.drawable.live_dual_talker);

        } else {
            (mLiveDualTalkBtn).getIcon().setImageResource(
                    R.drawable.live_dual_talk_on);
        }
        // 常亮显示之前已开启对讲的设备按钮
        showDualTalkBtnInWindow();
    }


    /**
     * dualTalkType 0 restores the normal bars, and any other value shows only the talk layout. Any
     * non-zero audioType counts as audio on.
     */
    private void setDualTalkBtnImage(int dualTalkType, int audioType) {
        if (dualTalkType == 0) {
            (mLiveDualTalkBtn).getIcon().setImageResource(
                    R.drawable.live_dual_talker);
            // In portrait the toolbar is shown first. The branch below may hide it again, and the
            // later call wins.
            if (isOrientationPort() == true) {
                mToolBarLayout.setVisibility(View.VISIBLE);
                mCloudLayout.setVisibility(View.GONE);
            }
            if (isShowBarType == 1 || isShowBarType == 0) {
                mSnapshotRecordLayout.setVisibility(View.VISIBLE);
                if (isOrientationPort() == true)
                    mToolBarLayout.setVisibility(View.GONE);

            } else {
                mSnapshotRecordLayout.setVisibility(View.GONE);
                (mLiveSnapshotBtn).getIcon().setImageResource(R.drawable.snapshot);
                (mLivePlayRecordBtn).getIcon().setImageResource(R.drawable.record);
                if (isOrientationPort() == true)
                    mToolBarLayout.setVisibility(View.VISIBLE);
            }
            mTalkLayout.setVisibility(View.GONE);
            DevOrChanLayou.setVisibility(View.GONE);
            HalfOrFullLayout.setVisibility(View.GONE);

        } else {
            (mLiveDualTalkBtn).getIcon().setImageResource(
                    R.drawable.live_dual_talk_on);
            if (isOrientationPort() == true) {
                mToolBarLayout.setVisibility(View.GONE);
                mCloudLayout.setVisibility(View.GONE);
            }
            mSnapshotRecordLayout.setVisibility(View.GONE);
            mTalkLayout.setVisibility(View.VISIBLE);
            DevOrChanLayou.setVisibility(View.GONE);
            HalfOrFullLayout.setVisibility(View.GONE);

        }

        if (audioType == 0) {
            isOpenAudio = false;
        } else {
            isOpenAudio = true;
        }
        // While talking, the sound icon is shown disabled whatever audioType says.
        if (mDualTalkManager.isDuakTalking()) {
            mLivePlaySoundBtn.getIcon().setImageResource(
                    R.drawable.sound_unable);
            mLiveSnapshotBtn.getIcon().setImageResource(R.drawable.snapshot);
            mLivePlayRecordBtn.getIcon().setImageResource(R.drawable.record);
            isShowBarType = -1;
        } else {
            if (isOpenAudio) {

                mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
            } else {
                mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);

            }
        }
        showDualTalkBtnInWindow();
    }

    private void showDualTalkBtnInWindow() {

        int size = mLiveViewPager.getmShowViews();

        for (int i = 0; i < size; i++) {
            showDualTalkBtnInWindow(mCurrPageIndex + i);
        }

    }

    /**
     * Shows the floating talk button on a slot only when the slot is used and flagged to show it.
     * A missing adapter item, or an empty slot list, leaves the button untouched.
     */
    private void showDualTalkBtnInWindow(int videoViewIndex) {

        // 找到浮动按钮
        VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter
                .getItem(videoViewIndex);
        if (null == viewerLayout) {
            return;
        }
        DualTalkButtonFloatText btn = viewerLayout.getmDualTalkBtn();

        if (null != mPlayVideoDataList && mPlayVideoDataList.size() > 0) {
            PlayVideoData data = mPlayVideoDataList.get(videoViewIndex);
            if (data.isUsed() && data.isShowTalkBtn()) {// 如果它是被使用了
                // 那么你是否显示浮动按钮
                btn.setVisibility(View.VISIBLE);
                Log.e(TAG, "hideDualTalkFloatBtn: ");
            } else {
                btn.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 设置此界面中的各项信息，主要是设置视图窗口上的公用信息条，主要包括信息内容的对应，信息显示模式的设定
     *
     * @param dvrID：设备id
     * @param channel：相机通道
     * @param msgtype：信息类型，在播放或设备状态改变时，会立刻更新此信息条的内容，具体信息内容的设置请参看正文处理
     * @param addr：信息地址，说明：由于业务层的发送消息是全局的，因此必须标识对应的某一个局部的信息，此信息即标识一个窗口
     */
    private void setInformationBar(int dvrID, int channel, int msgtype,
                                   long addr) {
        // Nothing is shown for an unknown device, for channel -1, or when no window matches dvrID,
        // channel and addr.
        int index = -1;
        PlayVideoData playVideoData = null;
        EyeHomeDevice eyeHomeDev = mDevManager.getEyeHomeDeviceByDvrID(dvrID);
        if (eyeHomeDev == null || channel == -1) {
            return;
        }
        index = getRenderView(dvrID, channel, addr);
        if (index == -1)
            return;
        playVideoData = mPlayVideoDataList.get(index);
        VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter
                .getItem(index);
        VideoViewer viewer = viewerLayout.getVideoViewer();

        TextView informationBar = null;
        StringBuffer res = new StringBuffer();

        if (eyeHomeDev.getLoginRsp() != null
                && AppUtil.getDeviceType(eyeHomeDev) == 6) {
            eyeHomeDev.getLoginRsp().getAnalogChNum();
        }

        // Text is "<device name>-<channel name>". Connecting states add nothing, and an
        // over-max-users message adds the retry notice.
        res.append(eyeHomeDev.getDeviceName() + "-");

        res.append(AppUtil.getChannelName(eyeHomeDev,
                playVideoData.getChannel()));

        if (viewerLayout != null) {
            informationBar = viewerLayout.getVideoViewer()
                    .getInformationBar();
        }

        if (msgtype == PlayInfo.NetMsgConnectStart.getValue()
                || msgtype == PlayInfo.NetMsgPreviewOpenStream.getValue()
                || msgtype == PlayInfo.NetMsgPreviewOpenStreamSuccess.getValue()) {
            // 连接中不追加提示
        } else if (msgtype == PlayInfo.NetMsgOverMaxUser.getValue()) {
            res.append("当前链接用户过多，请稍后重试");
        }
        if (informationBar != null) {

            informationBar.setText(res.toString());
        }
    }

    /**
     * Replays the slot with the DvrID, channel and stream type it already holds, using its live
     * snapshot path.
     */
    private void refreshRelayModeVideo(int position) {
        PlayVideoData playVideoData = mPlayVideoDataList.get(position);

        if (position >= 0) {
            String snapShot = getLiveSnapshotPath(playVideoData.getDvrId(),
                    playVideoData.getChannel());
            playVideo(playVideoData.getDvrId(),
                    playVideoData.getDeviceName(), playVideoData.getChannel(),
                    position, playVideoData.getStreamType(), false, false,
                    snapShot);

        }

    }

    /**
     * Hides the refresh, pre-start and pair buttons on every slot. The adapter must hold an item
     * for every slot index.
     */
    private void showPlusBtn() {
        int count = mPlayVideoDataList.size();
        for (int i = 0; i < count; i++) {
            VideoViewerLayout layout = (VideoViewerLayout) mDragGridViewAdapter
                    .getItem(i);
            VideoViewer viewer = layout.getVideoViewer();
            viewer.getmLiveRefreshBtn().setVisibility(View.GONE);
            viewer.getmLivePreStartImageBtn().setVisibility(View.GONE);
            viewer.getmLivePairBtn().setVisibility(View.GONE);
        }
    }

    /**
     * True if any slot on the current page is both in relay mode and relay-stopped. If the list is
     * shorter than the page end, no slot is checked and the result is false. Example: page index 4
     * with 4 views checks slots 4 to 7 and needs a size of at least 8.
     */
    private boolean checkCurrPageVideoViewIsRelayModeStop() {
        boolean result = false;
        int length = mPlayVideoDataList.size();
        int currPageLength = mCurrPageIndex + mLiveViewPager.getmShowViews();
        if (length > 0 && length >= currPageLength) {
            for (int i = mCurrPageIndex; i < currPageLength; i++) {
                PlayVideoData data = mPlayVideoDataList.get(i);
                if (data.isRelayModeStop() && data.isRelayMode()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * isReomove removes the slot's view and animation. Otherwise the slot is marked relay-stopped.
     * isUsedChange also resets the slot to empty, with -1 for channel, DvrID and stream type.
     */
    private void stopLivePlay(int position, boolean isUsedChange,
                              boolean isReomove) {
        PlayVideoData playVideoData = mPlayVideoDataList.get(position);
        if (playVideoData != null) {
            playVideoData.setPlaySuccessful(false);
        }

        if (isReomove) {
            removeLiveAnimAndView(position, 0, isReomove);
        } else {
            playVideoData.setRelayMode(false);
            playVideoData.setRelayModeStop(true);

        }
        if (playVideoData.isUsed() || playVideoData.isLoading()) {


            if (null != mScDevice) {
                int dvrID = playVideoData.getDvrId();
                int channel = playVideoData.getChannel();
                // Recording is ended before liveStop, while the stream is still open.
                if (playVideoData.isRecording()) {
                    changeRecordState(position, false);
                }
                mScDevice.liveStop(dvrID, channel);
                removeLiveAnimAndView(position, 0, isReomove);
                EyeHomeDevice eyeHomeDevice = mDevManager
                        .getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
                // The UDID timer task is shared by every slot on the same UDID. It is removed only
                // when no other used slot among the first mTotalViews matches it, ignoring case.
                if (eyeHomeDevice.isUseDDNSid()) {// 如果udid存在，那么代表是udid,唯一标识就是UDID
                    String udid = eyeHomeDevice.getDdnsid();
                    int count = 0;
                    for (int i = 0; i < mTotalViews; i++) {
                        PlayVideoData tempVideoData = mPlayVideoDataList
                                .get(i);
                        if (!tempVideoData.isUsed() || i == position) {
                            continue;
                        }
                        EyeHomeDevice tempEyeHomeDevice = mDevManager
                                .getEyeHomeDeviceByDvrID(tempVideoData
                                        .getDvrId());
                        if (tempEyeHomeDevice.isUseDDNSid()) {
                            if (udid.equalsIgnoreCase(tempEyeHomeDevice.getDdnsid())) {
                                count++;
                            }
                        }
                    }
                    if (count == 0
                            && mTimerTaskManager.isTimerTaskExist(udid)) {
                        mTimerTaskManager.removeTimerTask(udid);
                    }
                }

                playVideoData.setUsed(false);
                playVideoData.setLoading(false);
                if (isUsedChange) {
                    playVideoData.setChannel(-1);
                    playVideoData.setDvrId(-1);
                    playVideoData.setPlayed(false);
                    playVideoData.setStreamType(-1);
                    playVideoData.setRelayMode(false);
                    playVideoData.setRelayModeStop(true);
                }
            }

        }
        // Repeats the reset so that a slot that was neither used nor loading is also emptied.
        if (isUsedChange) {
            playVideoData.setUsed(false);
            playVideoData.setChannel(-1);
            playVideoData.setDvrId(-1);
            playVideoData.setPlayed(false);
            playVideoData.setStreamType(-1);
            playVideoData.setRelayMode(false);
            playVideoData.setRelayModeStop(true);
        }

        // Called on every path, so the play count is refreshed even when nothing was stopped.
        setChannelPlayCount();
    }

    /**
     * With count > 0, redraws the stopped state of slots 0 to count-1, skipping slots with no
     * device name. Otherwise it redraws only the slot at index.
     */
    private void removeViewFromAllStop(int index, int count) {

        boolean isWirlessDev = false;
        boolean isChannelOffline = false;
        boolean isChannelSix = false;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                PlayVideoData data = mPlayVideoDataList.get(i);
                if (null == data.getDeviceName()) {
                    continue;
                }
                VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter
                        .getItem(i);
                EyeHomeDevice dev = mDevManager
                        .getEyeHomeDeviceByDvrID(data.getDvrId());
                isWirlessDev = AppUtil.checkIsWirelessDevice(dev);

                if (isWirlessDev) {
                    if (data.isChannelOffline()) {
                        isChannelOffline = checkIsChannelNoPaired(dev,
                                data.getChannel());
                        isChannelSix = false;
                    } else {
                        boolean checkNum = checkChannelStatusIsSix(dev, i,
                                data.getChannel());
                        isChannelSix = checkNum;
                        isChannelOffline = false;
                    }
                } else {// 普通设备的时候
                    // In the multi-slot path, a played non-wireless slot passes isChannelSix as
                    // true.
                    if (!data.isPlayed()) {
                        isChannelSix = false;
                        isChannelOffline = false;
                    } else {
                        isChannelSix = true;
                        isChannelOffline = false;
                    }
                }
                String snapShotPath = getLiveSnapshotPath(data.getDvrId(),
                        data.getChannel());
                viewerLayout.getVideoViewer().stopRefresh(data.getDvrId(),
                        data.getChannel(),
                        AppUtil.checkIsWirelessDevice(mDevManager
                                .getEyeHomeDeviceByDvrID(data.getDvrId())),
                        isChannelOffline, isChannelSix, snapShotPath);
                viewerLayout.hidePTZArrowTool();
            }

        } else {
            PlayVideoData data = mPlayVideoDataList.get(index);
            VideoViewerLayout viewerLayout = (VideoViewerLayout) mDragGridViewAdapter
                    .getItem(index);
            EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(data
                    .getDvrId());
            isWirlessDev = AppUtil.checkIsWirelessDevice(dev);
            if (isWirlessDev) {
                if (data.isChannelOffline()) {
                    isChannelOffline = checkIsChannelNoPaired(dev,
                            data.getChannel());
                    isChannelSix = false;
                } else {
                    boolean checkSix = checkChannelStatusIsSix(dev, index,
                            data.getChannel());
                    isChannelSix = checkSix;
                    isChannelOffline = false;
                }
            } else {// 普通设备的时候
                // In the single-slot path, a non-wireless slot always passes false for both flags.
                isChannelSix = false;
                isChannelOffline = false;
            }

            String snapShotPath = getLiveSnapshotPath(data.getDvrId(),
                    data.getChannel());
            boolean checkSix = checkChannelStatusIsSix(dev, index,
                    data.getChannel());
            // When the six check holds, the offline flag is cleared, so the two states are never
            // shown together.
            isChannelOffline = checkSix == true ? false : isChannelOffline;
            // This stopRefresh call passes false as the third argument and the wireless flag as an
            // extra argument. The multi-slot path passes the wireless check third.
            viewerLayout.getVideoViewer().stopRefresh(data.getDvrId(),
                    data.getChannel(), false, isChannelOffline, isChannelSix,
                    isWirlessDev,
                    snapShotPath);
            viewerLayout.hidePTZArrowTool();
        }

    }

	/**
	 * Returns the first window among allWindowCount whose refresh button tag equals tag, or -1.
	 * Each tag must be a non-null Integer for the unboxing to work.
	 */
	public int getRefreshBtnPos(int tag) {
		int ret = -1;
		for (int k = 0; k < allWindowCount; k++) {
			VideoViewerLayout mVideoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(k);
			VideoViewer mVideoViewer = mVideoViewerLayout.getVideoViewer();
			if (((Integer) mVideoViewer.getmLiveRefreshBtn().getTag()) == tag) {
				ret = k;
				break;
			}
		}
		return ret;
	}

	/**
	 * Wireless devices count even before they have played; other windows count only when played.
	 * An empty list gives 0.
	 */
	private void setChannelPlayCount() {
		int videoCount = 0;
		for (int i = 0; i < mPlayVideoDataList.size(); i++) {
			PlayVideoData playVideoData = mPlayVideoDataList.get(i);
			EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(playVideoData.getDvrId());
			boolean isWirelessOnlinePlay = AppUtil.checkIsWirelessDevice(eyeHomeDevice);
			if (isWirelessOnlinePlay || playVideoData.isPlayed()) {
				videoCount++;
			}
		}
		mLiveViewPager.setmScreenCount(videoCount);
	}

	/**
	 * Clear and balanced are always shown; fluent only when stream 2 is supported.
	 */
	private void setStreamBtnStatus() {
		mClearBtn.setVisibility(View.VISIBLE);
		mBalancedBtn.setVisibility(View.VISIBLE);
		if (isSupportStream(2)) {
			mFluentBtn.setVisibility(View.VISIBLE);
		} else {
			mFluentBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * Replays each played window that is not stopped through onActivityResult with request 3 and
	 * result 2, as if the stream picker had returned playType for it. "view" carries the list
	 * index. The old stream type is recorded only after that call.
	 */
	private void changePlayStreamInVideo(int playType) {
		int size = mPlayVideoDataList.size();
		for (int i = 0; i < size; i++) {
			PlayVideoData playVideoData = mPlayVideoDataList.get(i);
			if (playVideoData.isStop())
				continue;

			if (playVideoData.isPlayed()) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("devicename", playVideoData.getDeviceName());
				bundle.putInt("channel", playVideoData.getChannel());
				bundle.putInt("view", i);
				bundle.putInt("playtype", playType);
				bundle.putInt("dvrid", playVideoData.getDvrId());
				intent.putExtras(bundle);
				onActivityResult(3, 2, intent);
				playVideoData.setOldStreamType(playType);
			}
		}
	}

	/**
	 * Every window of the device is renamed, including duplicates.
	 */
	public void refreshDiviceName(int dvr) {
		if (mDevManager == null) {
			return;
		}
		EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvr);
		for (int i = 0; i < mPlayVideoDataList.size(); i++) {
			PlayVideoData playVideoData = mPlayVideoDataList.get(i);
			if (playVideoData.getDvrId() == dvr) {
				playVideoData.setDeviceName(eyeHomeDevice.getDeviceName());
			}
		}
	}

	/**
	 * Does nothing after stop-all or before the manager exists. For status and mode reports, every
	 * branch for a logged-in device breaks at the first window matching both dvrid and channel.
	 * For a logged-out device, each matching window is stopped and re-prepared, and the loop goes
	 * on. For an all-status request, every window of the device gets AllChannelStatus.
	 */
	public void refreshVideoStatus(int dvrid, int type, int channel) {
		if (isFromStopAllVideo) {
			return;
		}
		if (mDevManager == null) {
			return;
		}
		EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrid);
		if (type == PlayInfo.MsgDevStatReport.getValue() || type == PlayInfo.MsgDevChModeReport.getValue()) {
			for (int i = 0; i < mPlayVideoDataList.size(); i++) {
				PlayVideoData playVideoData = mPlayVideoDataList.get(i);
				if (playVideoData.getDvrId() == dvrid && playVideoData.getChannel() == channel) {
					if (eyeHomeDevice.isLogined()) {
						boolean isOffline = checkIsChannelOffline(eyeHomeDevice, i, playVideoData.getChannel());
						if (isOffline) {
							playVideoData.setChannelOffline(true);
							break;
						} else {
							playVideoData.setChannelOffline(false);
							boolean isSixSta = checkChannelStatusIsSix(eyeHomeDevice, i, playVideoData.getChannel());
							if (isSixSta) {
								playVideoData.setChannelStatusIsSix(true);
								break;
							} else {
								playVideoData.setChannelStatusIsSix(false);
								// Both flags are cleared, so only the first matching report after
								// returning with a preview switch is skipped. Later reports
								// restart playback through playVideo.
								if (isClickPrePlayBtn && isFromActivityResult) {
									isClickPrePlayBtn = false;
									isFromActivityResult = false;
									isFromOnResum = false;
								} else {
									String snapshotPath = getLiveSnapshotPath(playVideoData.getDvrId(), playVideoData.getChannel());
									playVideo(playVideoData.getDvrId(), playVideoData.getDeviceName(), playVideoData.getChannel(), i, playVideoData.getStreamType(), false, false,
											snapshotPath);
								}
								playVideoData.setChannelStatusIsSix(false);
								break;
							}
						}
					} else {
						getLiveSnapshotPath(playVideoData.getDvrId(), playVideoData.getChannel());
						stopLivePlay(i, false);
						preparePlay(i, channel, eyeHomeDevice.getDeviceName(), eyeHomeDevice.getDvrId());
					}
				}
			}
		} else if (type == PlayInfo.MsgDevAllStatusReq.getValue()) {
			int i = 0;
			while (i < mPlayVideoDataList.size()) {
				PlayVideoData playVideoData = mPlayVideoDataList.get(i);
				if (playVideoData.getDvrId() == dvrid) {
					AllChannelStatus(eyeHomeDevice, i, playVideoData.getChannel());
				}
				i++;
			}
		}
		checkIsSupportGoogleCast();
	}

	/**
	 * mode > 0 clears windows 0 to mode-1, so mode must not exceed the list size. Otherwise only
	 * exceptedPosition is cleared. Wired devices always report offline and six as false. For
	 * wireless devices, offline is reported only for an offline, unpaired channel, and six only
	 * for an online one.
	 */
	private void removeLiveAnimAndView(int exceptedPosition, int mode, boolean isFromStopAll) {
		if (mode > 0) {
			// 清除所有view和播放
			for (int i = 0; i < mode; i++) {
				PlayVideoData data = mPlayVideoDataList.get(i);
				EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(data.getDvrId());
				VideoViewerLayout mVideoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
				boolean isOffline = false;
				boolean isSix = false;
				if (AppUtil.checkIsWirelessDevice(eyeHomeDevice)) {
					if (data.isChannelOffline()) {
						isOffline = checkIsChannelNoPaired(eyeHomeDevice, data.getChannel());
						isSix = false;
					} else {
						isOffline = false;
						isSix = mDevManager.checkChannelStatusIsSix(data.getDvrId(), i, data.getChannel());
					}
				} else {
					isOffline = false;
					isSix = false;
				}
				mVideoViewerLayout.getVideoViewer().stopRefresh(data.getDvrId(), data.getChannel(), isFromStopAll, false, isOffline, isSix,
						AppUtil.checkIsWirelessDevice(eyeHomeDevice));
				mVideoViewerLayout.hidePTZArrowTool();
			}
		} else {
			PlayVideoData data = mPlayVideoDataList.get(exceptedPosition);
			EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(data.getDvrId());
			VideoViewerLayout mVideoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(exceptedPosition);
			boolean isOffline = false;
			boolean isSix = false;
			if (AppUtil.checkIsWirelessDevice(eyeHomeDevice)) {
				if (data.isChannelOffline()) {
					isOffline = checkIsChannelNoPaired(eyeHomeDevice, data.getChannel());
					isSix = false;
				} else {
					isOffline = false;
					isSix = mDevManager.checkChannelStatusIsSix(data.getDvrId(), exceptedPosition, data.getChannel());
				}
			} else {
				isOffline = false;
				isSix = false;
			}
			mVideoViewerLayout.getVideoViewer().stopRefresh(data.getDvrId(), data.getChannel(), isFromStopAll, false, isOffline, isSix,
					AppUtil.checkIsWirelessDevice(eyeHomeDevice));
			mVideoViewerLayout.hidePTZArrowTool();
		}
	}

	/**
	 * Works on the current window. Mode 0 toggles the flood light, and any other mode toggles the
	 * audio alarm. Both switches are then sent as 1/0. Nothing changes while liveChannelData is
	 * null.
	 */
	private void changeLightAndAlarmState(int mode) {
		PlayVideoData mPlayVideoData = null;
		mPlayVideoData = mPlayVideoDataList.get(mCurrPosition);
		EyeHomeDevice eyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(mPlayVideoData.getDvrId());
		if (liveChannelData != null) {
			if (mode == 0) {
				if (mPlayVideoData.isFloodLightMode()) {
					mPlayVideoData.setFloodLightMode(false);
				} else {
					mPlayVideoData.setFloodLightMode(true);
				}
			} else {
				if (mPlayVideoData.isAudioAlarmModel()) {
					mPlayVideoData.setAudioAlarmModel(false);
				} else {
					mPlayVideoData.setAudioAlarmModel(true);
				}
			}
			liveChannelData.setAudioAlarmSwitch(mPlayVideoData.isAudioAlarmModel() ? 1 : 0);
			liveChannelData.setFloodLightMode(mPlayVideoData.isFloodLightMode() ? 1 : 0);
			saveLiveDatas(eyeHomeDevice);
		}
	}

	/**
	 * OK toggles the audio alarm (mode 1); cancel leaves state unchanged.
	 */
	private void showDialog() {
		new com.bradalor.cirrus.customwidget.AlertDialog(getActivity()).builder().setTitle(getString(R.string.title_notice)).setMsg(R.string.msg_confirm_open_light_alarm)
				.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						changeLightAndAlarmState(1);
					}
				}).setNegativeButton(R.string.bt_cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).show();
	}

	/**
	 * The SDK call runs on its own thread, so synchronized covers only starting it.
	 * liveChannelData is read when the thread runs, not when it is started. A null or logged-out
	 * device only shows the connect_fail toast.
	 */
	private synchronized void saveLiveDatas(final EyeHomeDevice device) {
		if (liveChannelData == null) {
			return;
		}
		if (device != null && device.isLogined()) {
			new Thread() {
				@Override
				public void run() {
					mScDevice.setLivePreviewCtrl(device.getDvrId(), liveChannelData);
				}
			}.start();
		} else {
			showToast(R.string.connect_fail);
		}
	}

	/**
	 * Returns the first window matching dvr id data1 and channel data2, or null.
	 */
	private PlayVideoData getPlayVideoData(int data1, int data2) {
		PlayVideoData mPlayVideoData = null;
		int size = mPlayVideoDataList.size();
		for (int i = 0; i < size; i++) {
			PlayVideoData mPlayVideoDataTemp = mPlayVideoDataList.get(i);
			if (mPlayVideoDataTemp.getDvrId() == data1 && mPlayVideoDataTemp.getChannel() == data2) {
				mPlayVideoData = mPlayVideoDataTemp;
				break;
			} else
				continue;
		}
		return mPlayVideoData;
	}

	/**
	 * The channel number indexes the status list. True only for mode 0; a null device, an empty
	 * list or a channel past the end give false.
	 */
	public boolean checkChannelModeIsSleep(EyeHomeDevice eyehomedevice, int channel) {
		if (eyehomedevice == null) {
			return false;
		}
		ArrayList<RemoteChnStatusRptData> appList = eyehomedevice.getChnStatusList();
		if (appList.size() == 0) {
			return false;
		}
		if (channel >= appList.size())
			return false;
		RemoteChnStatusRptData remotechnstatusrptdata = appList.get(channel);
		DevChnInfoData chnInfoData = remotechnstatusrptdata.getChnInfo();
		int type = chnInfoData.getChnMode();
		return type == 0 ? true : false;
	}

	/**
	 * Returns true for channel state 6, but posts message 1136 to the window only on a change of
	 * channel, or on the first state 6 seen for a repeated channel. oldchannel and oldstatus start
	 * at 0 and oldstatus is never reset here. For three calls on channel 2: the first posts
	 * (oldchannel becomes 2), the second posts (oldstatus becomes 6), and the third returns true
	 * without posting. No message is sent when the handler is unset or windowsID is past the list.
	 */
	public boolean checkChannelStatusIsSix(EyeHomeDevice eyehomedevice, int windowsID, int channel) {
		if (eyehomedevice == null) {
			return false;
		}
		if (!eyehomedevice.isLogined()) {
			return false;
		}
		ArrayList<RemoteChnStatusRptData> appList = eyehomedevice.getChnStatusList();
		if (appList.size() == 0) {
			return false;
		}
		if (channel >= appList.size())
			return false;
		RemoteChnStatusRptData remotechnstatusrptdata = appList.get(channel);
		DevChnInfoData chnInfoData = remotechnstatusrptdata.getChnInfo();
		int status = chnInfoData.getCurChnState();
		if (status == 6) {
			if (oldchannel != channel) {
				oldchannel = channel;
			} else {
				if (oldstatus != status) {
					oldstatus = status;
				} else {
					return true;
				}
			}
			VideoViewerLayout mVideoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(windowsID);
			if (mLiveHandler != null && windowsID < mPlayVideoDataList.size()) {
				Message msg = mLiveHandler.obtainMessage();
				msg.what = Intents.ACTION_CHECK_CHANNEL_STATUS_ISSIX;
				Bundle bundle = new Bundle();
				bundle.putInt("position", windowsID);
				msg.setData(bundle);
				msg.obj = mVideoViewerLayout.getVideoViewer();
				msg.arg1 = eyehomedevice.getDvrId();
				msg.arg2 = channel;
				mLiveHandler.sendMessage(msg);

			}
			return true;
		}
		return false;

	}

	/**
	 * quitAudio becomes false only for audio status 1. It is left unchanged for a null device, an
	 * empty list, channel -1 or an out-of-range channel.
	 */
	private void refreshAudioBtn(EyeHomeDevice eyehomedevice, int channel) {
		if (eyehomedevice == null) {
			return;
		}
		ArrayList<AllDevStateInfoData> appList = eyehomedevice.getAllDevStatusList();
		if (appList.size() == 0 || channel == -1) {
			return;
		}
		if (channel >= appList.size())
			return;
		AllDevStateInfoData alldevstateinfodata = appList.get(channel);

		int getAudioStatus = alldevstateinfodata.getAudioStatus();
		if (getAudioStatus == 1) {
			quitAudio = false;
		} else {
			quitAudio = true;
		}
	}

	/**
	 * Stores the status on the device. The button refresh uses channelFromActivityResult and is
	 * reached for new wireless and 8Add4 devices, but refreshAudioBtnAfterCallback acts only on
	 * new wireless ones.
	 */
	private void getAudioStatus(int dvrid, int audiostatus) {
		if (mScDevice == null) {
			return;
		}
		EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(dvrid);
		if (device == null) {
			return;
		}
		device.setAllChannelAudioState(audiostatus);
		if (AppUtil.checkWirelessIsNew(device) || AppUtil.checkIsWireless8Add4(device)) {
			refreshAudioBtnAfterCallback(device, channelFromActivityResult);
		}
	}

	private void getAudioInitStatus(int dvrid, int audiostatus) {

		if (mScDevice == null) {
			return;
		}
		EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(dvrid);
		if (device == null) {
			return;
		}
		device.setAllChannelAudioState(audiostatus);
		if (AppUtil.checkWirelessIsNew(device)) {

		} else if (AppUtil.checkIsWireless8Add4(device)) {

		}
	}

	/**
	 * sound_on is shown only while isOpenAudio is set; sound_off whenever the device audio status
	 * is false.
	 */
	private void refreshAudioBtnAfterCallback(EyeHomeDevice eyehomedevice, int channel) {
		if (AppUtil.checkWirelessIsNew(eyehomedevice)) {
			boolean deviceaudiostatus = AppUtil.getDevAudioSatus(eyehomedevice, channel);
			if (deviceaudiostatus) {
				if (isOpenAudio) {
					mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_on);
				}
			} else {
				if (mLivePlaySoundBtn != null)
					mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
			}
		}
	}

	/**
	 * Skips when the current window shows another device. With no valid current window, no device
	 * filter applies. This path only ever switches the icon off.
	 */
	private void refreshAudioBtnA(EyeHomeDevice eyehomedevice, int channel) {
		if (channel != -1) {
			if (mCurrPosition < mPlayVideoDataList.size() && mPlayVideoDataList.size() != 0) {
				PlayVideoData data = mPlayVideoDataList.get(mCurrPosition);
				if (data.getDvrId() != eyehomedevice.getDvrId())
					return;
			}
			if (AppUtil.checkWirelessIsNew(eyehomedevice)) {
				boolean deviceaudiostatus = AppUtil.getDevAudioSatus(eyehomedevice, channel);
				if (!deviceaudiostatus) {
					if (mLivePlaySoundBtn != null)
						mLivePlaySoundBtn.getIcon().setImageResource(R.drawable.sound_off);
				}
			}
		}
	}

	/**
	 * Posts message 1145 with the channel's power, record and green values for the window. Nothing
	 * is sent for channel -1 or a channel beyond the list.
	 */
	public void AllChannelStatus(EyeHomeDevice eyehomedevice, int windowsID, int channel) {
		ArrayList<AllDevStateInfoData> appList = eyehomedevice.getAllDevStatusList();
		if (appList.size() == 0 || channel == -1) {
			return;
		}
		if (channel >= appList.size())
			return;
		AllDevStateInfoData alldevstateinfodata = appList.get(channel);
		int powerState = alldevstateinfodata.getPowerSta();
		int recordstate = alldevstateinfodata.getRecordState();
		int power = alldevstateinfodata.getPower();
		int greenm = alldevstateinfodata.getGreenM();
		int greeni = alldevstateinfodata.getGreenI();
		int greenpir = alldevstateinfodata.getGreenPir();
		alldevstateinfodata.getRxMode();

		VideoViewerLayout mVideoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(windowsID);
		if (mLiveHandler != null) {
			Message msg = mLiveHandler.obtainMessage();
			msg.what = Intents.ACTION_CHANNEL_ALL_STATUS;
			Bundle bundle = new Bundle();
			bundle.putInt("position", windowsID);
			bundle.putInt("powerstate", powerState);
			bundle.putInt("recordstate", recordstate);
			bundle.putInt("power", power);
			bundle.putInt("greenM", greenm);
			bundle.putInt("greenI", greeni);
			bundle.putInt("greenPir", greenpir);
			msg.setData(bundle);
			msg.obj = mVideoViewerLayout.getVideoViewer();
			msg.arg1 = eyehomedevice.getDvrId();
			msg.arg2 = channel;
			mLiveHandler.sendMessage(msg);
		}

	}

	/**
	 * A null device counts as unpaired. A logged-in device of type 0 never does. Unlike
	 * checkIsChannelOffline, an empty status list or a channel out of range gives false here.
	 * States -1, 1 and 255 count as unpaired.
	 */
	private boolean checkIsChannelNoPaired(EyeHomeDevice eyeHomeDevice, int currentChannel) {
		if (eyeHomeDevice == null) {
			return true;
		}
		ArrayList<RemoteChnStatusRptData> appList = eyeHomeDevice.getChnStatusList();

		if (eyeHomeDevice.isLogined()) {
			int deviceType = AppUtil.getDeviceType(eyeHomeDevice);
			if (deviceType == 0) {
				return false;
			}
		}

		if (appList.size() == 0) {
			return false;
		}
		if (currentChannel >= appList.size() || currentChannel < 0) {
			return false;
		}

		RemoteChnStatusRptData rmtnstatusrpt = appList.get(currentChannel);

		DevChnInfoData appinfoobj = rmtnstatusrpt.getChnInfo();
		int curchnstate = appinfoobj.getCurChnState();
		if (curchnstate == -1 || curchnstate == 1 || curchnstate == 255) {
			return true;
		}
		return false;
	}

	/**
	 * Only states 2 and 6 count as online. Any other state posts message 186 for the window and
	 * returns true. A null device, an empty status list, a channel out of range or a negative
	 * position return true without posting. A logged-in device of type 0 is always online.
	 */
	private boolean checkIsChannelOffline(EyeHomeDevice eyeHomeDevice, int position, int currentChannel) {
		if (eyeHomeDevice == null) {
			return true;
		}
		ArrayList<RemoteChnStatusRptData> appList = eyeHomeDevice.getChnStatusList();
		if (eyeHomeDevice.isLogined()) {
			int deviceType = AppUtil.getDeviceType(eyeHomeDevice);
			if (deviceType == 0) {
				return false;
			}
		}
		if (appList.size() == 0) {
			return true;
		}

		if (currentChannel >= appList.size() || currentChannel < 0) {
			return true;
		}
		if (position < 0) {
			return true;
		}
		RemoteChnStatusRptData rmtnstatusrpt = appList.get(currentChannel);

		DevChnInfoData appinfoobj = rmtnstatusrpt.getChnInfo();
		int curchnstate = appinfoobj.getCurChnState();
		if ((curchnstate == 2 || curchnstate == 6) && curchnstate != 1 && curchnstate != -1) {
			return false;
		} else {
			VideoViewerLayout mVideoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(position);
			if (mLiveHandler != null) {
				Message msg = mLiveHandler.obtainMessage();
				msg.what = Intents.ACTION_CHANNEL_OFFLINE;
				Bundle bundle = new Bundle();
				bundle.putInt("position", position);
				msg.setData(bundle);
				msg.obj = mVideoViewerLayout.getVideoViewer();
				msg.arg1 = eyeHomeDevice.getDvrId();
				msg.arg2 = currentChannel;
				mLiveHandler.sendMessage(msg);
			}
		}
		return true;
	}

	/**
	 * Needs a current position inside the list. The loop has no break, so the last window matching
	 * dvrid and the report channel wins. Off icons are set on any window; on icons only on the
	 * current one. The stored flags change either way.
	 */
	private void setLightAndAlarmIcon(PreviewChangeInfo previewchangeinfoobj, int dvrid, int module) {
		if ((mCurrPosition >= 0) && (previewchangeinfoobj != null)) {
			if (mCurrPosition >= mPlayVideoDataList.size()) {
				return;
			}
		} else {
			return;
		}
		PlayVideoData mPlayVideoData = null;
		Iterator<PlayVideoData> iterator = mPlayVideoDataList.iterator();
		while (iterator.hasNext()) {
			PlayVideoData mPlayVideoDataTemp = iterator.next();
			if (mPlayVideoDataTemp.getDvrId() == dvrid && mPlayVideoDataTemp.getChannel() == previewchangeinfoobj.getChn()) {
				mPlayVideoData = mPlayVideoDataTemp;
			} else {
				continue;
			}
		}
		if (mPlayVideoData == null) {
			return;
		} else {
			VideoViewerLayout mVideoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(mPlayVideoData.getPosition());
			VideoViewer mVideoViewer = mVideoViewerLayout.getVideoViewer();
			if (previewchangeinfoobj.getFloodLightMode() == 0) {
				if (mVideoViewer != null) {
					mVideoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_off));
				}
				mPlayVideoData.setFloodLightMode(false);
			} else {
				if (mPlayVideoData.getPosition() == mCurrPosition) {
					if (mVideoViewer != null) {
						mVideoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_on));
					}
				}
				mPlayVideoData.setFloodLightMode(true);
			}
			if (previewchangeinfoobj.getAudioAlarmSwitch() == 0) {
				if (mVideoViewer != null) {
					mVideoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_off));
				}
				mPlayVideoData.setAudioAlarmModel(false);
			} else {
				if (mPlayVideoData.getPosition() == mCurrPosition) {
					if (mVideoViewer != null) {
						mVideoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_on));
					}
				}
				mPlayVideoData.setAudioAlarmModel(true);
			}
			if (isOrientationLand()) {
				// Landscape lifts the light layout by 80dp; portrait resets it to 0.
				mVideoViewerLayout.getVideoViewer().setLightLayoutMarginBottom(AppUtil.dip2px(getActivity(), 80f));
			} else {
				mVideoViewerLayout.getVideoViewer().setLightLayoutMarginBottom(0);
			}
			if (liveChannelData != null) {
				liveChannelData.setFlashLight(previewchangeinfoobj.getFlashLight());
			}
		}
	}

    private void getPreviewCtrData(EyeHomeDevice device, int pos, int channel){
        // No thread and no 1100 message when the device is missing or not logged in, so the tile
        // is not refreshed.
        if (device != null && device.isLogined()) {
            new Thread(){
                @Override
                public void run() {
                    int res = initConfLiveData(device, channel);
                    //通知界面刷新
                    if (mLiveHandler != null) {
                        // arg1 carries the result (1 success, 0 failure) and arg2 the tile
                        // position; nothing is sent when the handler is gone.
                        mLiveHandler.sendMessage(mLiveHandler.obtainMessage(Intents.ACTION_GET_CONF_LIVE_PREVIEW_DATA, res, pos));
                    }
                }
            }.start();
        }
    }

    private int initConfLiveData(EyeHomeDevice device,int channel){
        if(mScDevice != null) {
            // A negative result stores nothing and reports 0; when mScDevice is null nothing is
            // stored but 1 is still returned.
            if (mScDevice.initLivePreviewCtrl(device.getDvrId(), channel) < 0) {
                return 0;
            }
            int devid = device.getDvrId();
            // This shared field is written here on a worker thread and later read by the UI-side
            // button methods.
            liveChannelData = mScDevice.getLivePreviewCtrl(devid);
            if (liveChannelData == null) {
                return 0;
            }
            // Key is dvrId + "_" + channel, e.g. device 12 channel 3 gives "12_3"; both button
            // methods read the cache with this same key.
            previewCtrlDataMap.put(devid + "_" + channel, liveChannelData);
        }
        return 1;
    }

    /*     获取预览控制数据  */
    private void getPreviewCtrStatus(int pos){
        // Negative positions are ignored.
        if (pos<0) return;
        if((pos<mPlayVideoDataList.size())||(mPlayVideoDataList.size()>0)) {
            PlayVideoData playData = mPlayVideoDataList.get(pos);
            EyeHomeDevice device =mDevManager.getEyeHomeDeviceByDvrID( playData.getDvrId());
            if (AppUtil.checkIsShowLoud(device,playData.getChannel())||AppUtil.checkIsShowLight(device,playData.getChannel())) {
                getPreviewCtrData(device, pos, playData.getChannel());
            }
        }
    }

    /*   显示指定通道的灯光和报警按钮    */
    private void  showLightAndAlarmBtn(int dvrId,int position){
        if (position<0) return;
        if((position>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)) return;
        PlayVideoData playData = mPlayVideoDataList.get(position);
        EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
        // This check uses mCurrPosition, not position; when it returns true the buttons are left
        // as they are.
        boolean supply = checkChannelStatusIsSix(device, mCurrPosition,playData.getChannel());
        if (supply) return;
        liveChannelData = previewCtrlDataMap.get(dvrId+"_"+playData.getChannel());
        VideoViewer videoViewer = ((VideoViewerLayout) mDragGridViewAdapter.getItem(position)).getVideoViewer();
        if (!AppUtil.checkIsShowLoud(device,playData.getChannel())&&!AppUtil.checkIsShowLight(device, playData.getChannel())) {
            videoViewer.getLightBtn().setVisibility(View.GONE);
            videoViewer.getAlarmBtn().setVisibility(View.GONE);
        } else {
            // Light and alarm buttons appear only in the single-view layout.
            if (mLiveViewPager.getmShowViews()!=1){
                videoViewer.getLightBtn().setVisibility(View.GONE);
                videoViewer.getAlarmBtn().setVisibility(View.GONE);
                return;
            }
            //灯光 and 声音
            if (!playData.isStop()&&playData.isPlayed()) {
                if (liveChannelData != null) {
                    // Only mode 1 counts as on; any other value shows the off icon. The result is
                    // cached in playData so showLightAndAlarmIcon can redraw without a new query.
                    if (liveChannelData.getFloodLightMode() == 1) {
                        videoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_on));
                        playData.setFloodLightMode(true);
                    } else {
                        videoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_off));
                        playData.setFloodLightMode(false);
                    }
                    if (liveChannelData.getAudioAlarmSwitch() == 1) {
                        videoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_on));
                        playData.setAudioAlarmModel(true);
                    } else {
                        videoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_off));
                        playData.setAudioAlarmModel(false);
                    }
                }
                videoViewer.getLightBtn().setVisibility(View.VISIBLE);
                videoViewer.getAlarmBtn().setVisibility(View.VISIBLE);

                //横屏时抬高灯光和报警按钮的位置
                if(isOrientationLand()){
                    // Lifts the buttons by 80 dp, converted to pixels for this screen.
                    videoViewer.setLightLayoutMarginBottom(AppUtil.dip2px(getActivity(), 80.0F));
                }else {
                    videoViewer.setLightLayoutMarginBottom(0);
                }
            }
        }
    }

    /*     刷新高低清模式显示的按钮   */
    private void refreshPlayType(){
        if (mCurrPosition<0) {
            return;
        }
        if((mCurrPosition>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)){
            return ;
        }

        PlayVideoData playData = mPlayVideoDataList.get(mCurrPosition);
        // A null entry disables the button and shows hd_3.
        if (playData == null){
            mLivePlayTypeBtn.setEnabled(false);
            mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
            return;
        }
        EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(playData.getDvrId());
        if( AppUtil.checkIsShowLight(device,playData.getChannel())){        //支持灯光的设备
            // On light-capable devices stream type 1 shows hd_2; on other devices stream type 0
            // shows hd_2, so the icon mapping differs by device kind.
            if (playData.getStreamType()!=1){
                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
            }else {
                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
            }
        }else {
            if (playData.getStreamType()==0) {
                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
            } else {
                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
            }
        }
    }

    private void showLightAndAlarmIcon(){
        if (mCurrPosition<0) {
            return;
        }
        if((mCurrPosition>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)) {
            return;
        }
        // Only the single-view layout shows these icons.
        if (mLiveViewPager.getmShowViews()!=1) return;
            PlayVideoData currData = mPlayVideoDataList.get(mCurrPosition);
            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(currData.getDvrId());
            boolean channelSupply = checkChannelStatusIsSix(device, mCurrPosition,currData.getChannel());
            if (channelSupply) return;
            if( AppUtil.checkIsShowLoud(device,currData.getChannel())||AppUtil.checkIsShowLight(device,currData.getChannel())){        //支持声音和灯光的设备
                VideoViewer videoViewer = ((VideoViewerLayout) mDragGridViewAdapter.getItem(mCurrPosition)).getVideoViewer() ;
                liveChannelData = previewCtrlDataMap.get(device.getDvrId()+"_"+currData.getChannel());
                if (!currData.isStop()&&currData.isPlayed()){
                    if (liveChannelData != null) {
                        // Icons come from the flags cached in playData; liveChannelData only
                        // decides whether icons are updated at all.
                        if (currData.isFloodLightMode()) {
                            videoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_on));
                        } else {
                            videoViewer.getLightBtn().setDrawableIcon(getResources().getDrawable(R.drawable.light_off));
                        }
                        if (currData.isAudioAlarmModel()) {
                            videoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_on));
                        } else {
                            videoViewer.getAlarmBtn().setDrawableIcon(getResources().getDrawable(R.drawable.alarm_off));
                        }
                    }
                    videoViewer.getLightBtn().setVisibility(View.VISIBLE);
                    videoViewer.getAlarmBtn().setVisibility(View.VISIBLE);

                    //横屏时抬高灯光和报警按钮的位置
				    if (isOrientationLand()) {
                        videoViewer.setLightLayoutMarginBottom(AppUtil.dip2px(getActivity(), 80.0F));
                    }else {
                        videoViewer.setLightLayoutMarginBottom(0);
                    }
                }
            }
    }

    private void hideLightAndAlarmBtn(int pos){
        if (pos<0) return;
        if((pos>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)) return;
        VideoViewer videoViewer = ((VideoViewerLayout) mDragGridViewAdapter.getItem(pos)).getVideoViewer();
        if (videoViewer != null) {
            videoViewer.getLightBtn().setVisibility(View.GONE);
            videoViewer.getAlarmBtn().setVisibility(View.GONE);
        }
    }

    private void hideDualTalkFloatBtn(int pos){
        if (pos<0) return;
        if((pos>=mPlayVideoDataList.size())&&(mPlayVideoDataList.size()<=0)) return;
        ((VideoViewerLayout) mDragGridViewAdapter.getItem(pos)).getmDualTalkBtn().setVisibility(View.GONE);
    }

    private class ErrorResultHandler implements RemoteMediaPlayer.FutureListener<Void> {
        private String mCommand;
        private String mMsg;
        private boolean mExtend;

        /**
         * Defaults extend to false.
         */
        ErrorResultHandler(String cmd, String msg) {
            this(cmd, msg, false);
        }

        ErrorResultHandler(String cmd, String msg, boolean extend) {
            mCommand = cmd;
            mMsg = msg;
            mExtend = extend;
        }

        @Override
        public void futureIsNow(Future<Void> result) {
            try {
                // Called once the future is complete, so get() returns at once or throws.
                result.get();

                // Success!
                showToast(mCommand);
                // Success resets the consecutive failure count.
                mErrorCount = 0;
                Log.i(TAG, mCommand + ": successful");
            }
            catch (ExecutionException e) {
                // Unwrapped so the log shows the failure raised by the remote player.
                handleFailure(e.getCause(), mMsg, mExtend);
            }
            catch (Exception e) {
                handleFailure(e, mMsg, mExtend);
            }
        }
    }


    private void handleFailure(Throwable t, String msg, boolean extend) {
        Log.e(TAG, msg, t);
        t.getMessage();

        // Counts failures since the last success.
        ++mErrorCount;
    }

    /**
     * 停止预览是隐藏投屏图标
     */
    private void hideCastIcon(){
        // Clears both icons and both flags on every tile.
        if ((mPlayVideoDataList.size()<=0)) return;
        for(int i=0; i<mPlayVideoDataList.size(); i++){
            PlayVideoData playData = mPlayVideoDataList.get(i);
            VideoViewerLayout videoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(i);
            VideoViewer videoViewer = videoViewerLayout.getVideoViewer();
            if(videoViewerLayout != null && videoViewer != null){
                videoViewer.getmCastImg().setVisibility(View.GONE);
                videoViewer.setShowCast(false);
                videoViewer.getmFlingImg().setVisibility(View.GONE);
                videoViewer.setShowFling(false);
            }
        }
    }

    /**
     * 显示或隐藏投屏图标
     */
    private void showAndHideCastIcon(int pos, boolean bShow){
        if ((mPlayVideoDataList.size()<=0)) return;
        PlayVideoData playVideoData = mPlayVideoDataList.get(pos);
        int dvrId = playVideoData.getDvrId();
        // The tile is looked up by the data's own position, not by pos.
        VideoViewerLayout videoViewerLayout = (VideoViewerLayout) mDragGridViewAdapter.getItem(playVideoData.getPosition());
        VideoViewer videoViewer = videoViewerLayout.getVideoViewer();
        // Devices without Google Home support keep their icons unchanged, even when bShow is
        // false.
        if (AppUtil.checkIsSupportGoogleHome(getActivity(),dvrId)) {            //判断设备是否支持google Home
            if (videoViewerLayout != null && videoViewer != null)  {
                if (bShow) {
                    // 判断google Cast是否连接
                    if (mCastSession != null) {
                        videoViewer.getmCastImg().setVisibility(View.VISIBLE);
                        videoViewer.setShowCast(true);
                    } else {
                        videoViewer.getmCastImg().setVisibility(View.GONE);
                        videoViewer.setShowCast(false);
                    }
                    // 判断Amazon Fling是否连接
                    if (castAndFlingManager.getmDeviceList().size() > 0 && !Hawk.get("amz_device_id", "").equals("")) {
                        videoViewer.getmFlingImg().setVisibility(View.VISIBLE);
                        videoViewer.setShowFling(true);
                    } else {
                        videoViewer.getmFlingImg().setVisibility(View.GONE);
                        videoViewer.setShowFling(false);
                    }
                } else {
                    videoViewer.getmCastImg().setVisibility(View.GONE);
                    videoViewer.setShowCast(false);
                    videoViewer.getmFlingImg().setVisibility(View.GONE);
                    videoViewer.setShowFling(false);
                }
            }
        }
    }

    private void buildMediaInfo(final int channelID, final int dvrId) {
        waitDialog.show();
        new Thread(){
            @Override
            public  void run() {
                int res = initConfInfoData(dvrId);
                //通知界面刷新
                mLiveHandler.sendMessage(mLiveHandler.obtainMessage(Intents.ACTION_GET_CONF_INFO_DATA, res, dvrId, channelID));
            }
        }.start();
    }

    /**
     * 构建投屏Fling MediaInfo显示
     */
    private void buildMediaInfoFling(final int channelID, final int dvrId) {
        waitDialog.show();
        new Thread(){
            @Override
            public  void run() {
                int res = initConfInfoData(dvrId);
                //通知界面刷新
                mLiveHandler.sendMessage(mLiveHandler.obtainMessage(10010, res, dvrId, channelID));
            }
        }.start();
    }


    /**
     * 加载google Cast 媒体流
     */
    private void loadMediaInfoCast(int dvrId, int channelID) {
        EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(dvrId);

        // Wireless devices serve stream 0 over HLS, all others stream 1.
        String streamType = AppUtil.checkIsWirelessDevice(device) ? "0" : "1"; /* 0 means stream 0, 1 means stream 1 */
        // Without network parameters the previous mUrl is reused for the Cast load.
        if(mConfInfoData != null){
            castPort = mConfInfoData.getWebPort();
            // Login type 0 connects to the device IP directly; other login types take the address
            // from the network parameters.
            if (device.getLoginType() == 0){
                castHost = device.getDeviceIP();
            }else {
                castHost = AppUtil.byteToIPStr(mConfInfoData.getIpAddress());
            }

            mUrl = "http://" + castHost + ":" + castPort + "/hls/live/CH"+ channelID +"/"+ streamType +"/livetop.m3u8";
        }

        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        int chNum = device.getLoginRsp().getAnalogChNum();
        movieMetadata.putString(MediaMetadata.KEY_TITLE, device.getDeviceName());
        // The channel-name lookup is zero-based, hence channelID - 1.
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, AppUtil.getChannelName(getActivity(),channelID - 1, device,chNum));

        MediaInfo mediaInfo = new MediaInfo.Builder(mUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)      //BUFFERED means playback can be paused; use LIVE for unpausable streams such as live TV
                .setContentType("videos/mp4")
                .setMetadata(movieMetadata).build();

        MediaLoadOptions options = new MediaLoadOptions.Builder()
                .setAutoplay(true)
                .build();

        remoteMediaClient.load(mediaInfo, options);
        // Set as soon as the load is requested, not when playback is confirmed.
        isCasting = true;
        waitDialog.show();
    }

    /**
     * 加载 Fling 媒体流
     */
    private void loadMediaInfo(int dvrId, int channelID) {
        synchronized (mStatus) {
            MediaPlayerStatus.MediaState state = mStatus.mState;
        }
        EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
        String streamType = AppUtil.checkIsWirelessDevice(device) ? "0" : "1"; /* 0 means stream 0, 1 means stream 1 */
        int chNum = device.getLoginRsp().getAnalogChNum();
        // Without network parameters nothing is flung and isCasting is left unchanged.
        if(mConfInfoData != null){
            castPort = mConfInfoData.getWebPort();
            if (device.getLoginType() == 0){
                castHost = device.getDeviceIP();
            }else {
                castHost = AppUtil.byteToIPStr(mConfInfoData.getIpAddress());
            }

            mUrl = "http://" + castHost + ":" + castPort + "/hls/live/CH"+ channelID +"/"+ streamType +"/livetop.m3u8";
            castAndFlingManager.fling(mUrl, device.getDeviceName(), AppUtil.getChannelName(getActivity(),channelID - 1, device,chNum));

            isCasting = true;
            waitDialog.show();
        }
    }

    /**
     * Returns 1 only when initNetworkParameter succeeds and the parameters come back non-null.
     */
    private int initConfInfoData(int devId) {
        if(mScDevice != null && mScDevice.initNetworkParameter(devId) > 0) {
            mConfInfoData = mScDevice.getNetworkParameter(devId);
            if (mConfInfoData == null) {
                return 0;
            }
            return 1;
        }
        return 0;
    }


    /**
     * 加载远程投影媒体流
     */
    private void loadRemoteMedia(final int channelID, final int dvrId) {
        // Nothing happens without a Cast session and remote client, so buildMediaInfo is only
        // reached with a client in place.
        if (mCastSession == null) {
            return;
        }
        remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        remoteMediaClient.addListener(new RemoteMediaClient.Listener() {

            @Override
            public void onStatusUpdated() {

            }

            @Override
            public void onMetadataUpdated() {

            }

            @Override
            public void onQueueStatusUpdated() {

            }

            @Override
            public void onPreloadStatusUpdated() {

            }

            @Override
            public void onSendingRemoteMediaRequest() {

            }

            @Override
            public void onAdBreakStatusUpdated() {

            }
        });
        buildMediaInfo(channelID,dvrId);
    }

    public void startTimeClock(final int dvrId, final int channelId,int time){
        cancelTimeClock();
        // interval emits 0, 1, 2, … once a second on a new thread, the first value after one
        // second, so the value equal to time arrives after time + 1 seconds; with time 60 the talk
        // stops at about 61 s.
        sm = Observable.interval(1000L, TimeUnit.MILLISECONDS,Schedulers.newThread()).subscribe(lo -> {
            if (lo == time){
                mDualTalkManager.stopDualtalk(dvrId,channelId);
                if (mLiveHandler != null){
                    // The subscription runs off the main thread, so the toast is posted through
                    // the handler.
                    mLiveHandler.post( () -> {
                        showToast(getString(R.string.cirrus_dual_talk_time_out_txt));
                    });
                }
                // The timer disposes itself after the single stop, so the stop and toast happen at
                // most once per start.
                sm.dispose();
            }
        });
    }

    public void cancelTimeClock(){
        // Does nothing when no timer has been started.
        if (sm != null) sm.dispose();
    }


    private boolean checkAllVideoViewIsUsed(){
        return true;
    }

    /**
     * 获取相应页码显示窗口个数
     * @param count 通道个数
     * @return 窗口个数
     */
    private int getPageViews(int count){
        // Negative counts and counts up to 4 give 4 windows; e.g. 5 gives 6, 9 gives 9, 10 gives
        // 16.
        if ((count<0)||count<=4){        //不超过4个通道，显示4窗口
            return 4;
        }
        if ((4<count)&&(count<=6)){          //5-6个通道，显示6窗口
            return 6;
        }
        if ((6<count)&&(count<=8)){          //7-8个通道，显示8窗口
            return 8;
        }
        if ((8<count)&&(count<=9)){          //9个通道，显示9窗口
            return 9;
        }
        if(count>9){     //超过9个通道，显示16窗口
            return 16;
        }
        return 4;
    }

    private void removeAllViewsInMultiViewLayout(){
    }

    private void setAllVideoViewsToNormalScreen() {
    }

    private void setViewPagePortWidthAndHeight(){
    }

    private void stopViewPagerScorll(boolean stop){
    }

    public void setAllViewPageScrolling(boolean scrolling){
    }

    /**
     * PTZ 控制处理
     */
    class PTZCloudListener implements RepeatingImageButton.RepeatListener {

        @Override
        public void onRepeat(ImageView v, boolean isMove) {
            // mCurrPosition must be a valid index into mPlayVideoDataList.
            PlayVideoData data = mPlayVideoDataList.get(mCurrPosition);
            // The hide timer restarts in landscape before the isUsed check, so presses on an
            // unused window still delay hiding.
            if (isMove && isOrientationLand()) {
                mLayoutEffectManager.delayTimeAndHideIcon(v);
            }
            if (!data.isUsed()) {
                return;
            }
            EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(data
                    .getDvrId());
            int Dvr = device.getDvrId();
            int channel = data.getChannel();
            // Rights are checked before any PTZ command is sent. A failed check shows a toast and
            // sends nothing.
            if (!AppUtil.checkChannelRight(device.getUsrRight(), channel, 3)) {
                toastChannelAuthorized();
                return;
            }
            // Every command gets isMove as 1 or 0 with the same mapping, along with the shared
            // ptzSpeed.
            if (v.getId() == R.id.cloud_arrow_up_btn) {
                dir_up(isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloud_arrow_down_btn) {
                dir_down(isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloud_arrow_left_btn) {
                dir_left(isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloud_arrow_right_btn) {
                dir_right(isMove ? 1 : 0);
            } else if (v.getId() == R.id.ptz_tool_revolve_imageview) { // 自动
                ptzController.directionAutoScan(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudscalefocus_near_btn) {// 变倍放大
                ptzController.cameraZoomin(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudscalefocus_far_btn) { // 变倍缩小
                ptzController.cameraZoomout(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudfocus_near_btn) { // 聚焦放大
                ptzController.cameraFocusNear(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudfocus_far_btn) { // 聚焦缩小
                ptzController.cameraFocusFar(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudaperture_on_btn) {
                ptzController.cameraIrisClose(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            } else if (v.getId() == R.id.cloudaperture_off_btn) {
                ptzController.cameraIrisOpen(Dvr, channel, ptzSpeed,
                        isMove ? 1 : 0);
            }
        }
    }

    class RecordData {
        /**
         * position stays -1 until it is assigned.
         */
        public int position = -1;
        public ImageView imageView = null;

        public RecordData(ImageView imageView) {
            this.imageView = imageView;
        }
    }

    /**
     * Holds the activity through a WeakReference so a queued handler does not keep it alive.
     */
    static class ProcessHandler extends Handler {
        WeakReference<LiveActivity> mWeakReference;

        public ProcessHandler(LiveActivity activity) {
            mWeakReference = new WeakReference<LiveActivity>(activity);
        }

        // Dispatches UI updates by message code
        @Override
        public void handleMessage(Message msg) {
            // With no reference or a collected fragment, a marker is written through CrashHandler
            // and the message is ignored.
            if (mWeakReference == null) {
                CrashHandler.saveCrashInfo2File("LiveActivity-889");
                return;
            }
            final LiveActivity activity = mWeakReference.get();
            if (activity == null) {
                CrashHandler.saveCrashInfo2File("LiveActivity-888");
                return;
            }
            // Keys missing from this bundle read as 0 from getInt and as false from getBoolean, so
            // a missing "view" or "position" means position 0.
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case Intents.NET_MSG_PREVIEW_OPEN_STREAM_SUCCESS:
                    PlayVideoData playedVideoData = (PlayVideoData) msg.obj;
                    if (playedVideoData != null) {
                        activity.processPlayVideoViewSuccessful(playedVideoData);
                    }
                    if (activity.isCasting) {
                        activity.waitDialog.dismiss();
                        activity.isCasting = false;
                    }
                    // Runs even when msg.obj was null, so the selection is refreshed whether or
                    // not a view was updated.
                    activity.onDragMultiViewListener.itemPositionClick(activity.mCurrPosition);
                    break;

                case Intents.NET_MSG_PREVIEW_OPEN_STREAM_FAIL:
                    activity.onDragMultiViewListener.itemPositionClick(activity.mCurrPosition);
                    PlayVideoData playVideoData1 = (PlayVideoData) msg.obj;
                    if (playVideoData1 != null) {
                        // A negative position means no view is showing this device, channel and
                        // flag, so nothing is animated.
                        int pos = activity.getRenderView(playVideoData1.getDvrId(), playVideoData1.getChannel(), playVideoData1.getFlag());
                        if (pos >= 0) {
                            // A channel in sleep state is neither animated nor marked as loading.
                            if (!activity.isGoToSleepStatus(playVideoData1.getDvrId(), pos, playVideoData1)) {
                                activity.startLiveAnim(pos, 0);

                                (activity.mPlayVideoDataList.get(pos)).setLoading(true);
                            }
                        }
                    }
                    break;

                case Intents.ACTION_SELECTED_SHOWVIEWS_MODE:
                    // Full screen always reapplies the mode. The split view is rebuilt only when
                    // its view count differs from arg1.
                    if (activity.isFullScreen) {
                        activity.selectedModeAndRefreshViewsInFullScreen(msg.arg1, true);
                    } else {
                        if (activity.mLiveViewPager.getmShowViews() != msg.arg1) {
                            activity.selectedModeAndRefreshViews(msg.arg1, false);
                        }
                    }
                    activity.onDragMultiViewListener.itemPositionClick(activity.mCurrPosition);
                    break;

                case Intents.ACTION_PLAY_VIDEOS_BY_DEVICE_MANAGER:
                    activity.playVideoForDeviceLogined();
                    break;

                // Counterpart of code 120. It re-enables paging and the play type button, then
                // stops the views given by arg1 and shows the cast icon for arg1.
                case Intents.ACTION_RESET_ALL_VIDEO_WINDOWS_FULLSCREEN:
                    activity.showNextOrPreViewPager(true);
                    activity.mLivePlayTypeBtn.setEnabled(true);
                    activity.setmCurrViewStreamMax();

                    activity.stopAppointedLiveVideoViews(false, msg.arg1);
                    activity.onDragMultiViewListener.itemPositionClick(activity.mCurrPosition);
                    activity.showAndHideCastIcon(msg.arg1, true);
                    break;

                // Disables paging and the play type button, resets its icon, switches the bulk
                // buttons to the "All" labels and hides casting. Code 1148 restores the single
                // labels.
                case Intents.ACTION_RESET_ALL_VIDEO_WINDOWS_NORMALSCREEN:
                    activity.showNextOrPreViewPager(false);
                    activity.mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_3);
                    activity.mLivePlayTypeBtn.setEnabled(false);

                    activity.mStartRecordAllBtn.getTextView().setText("Record All");
                    activity.mStopRecordAllBtn.getTextView().setText("Stop All");
                    activity.mCaptureAllBtn.getTextView().setText("Capture All");

                    activity.hideCastIcon();

                    break;

                case Intents.ACTION_RESTORE_DATA:
                    activity.restoreLiveStatus();
                    activity.setSelectedVideoViewsBGColor();
                    break;

                case Intents.ACTION_RESET_HIDE_MENU_TIME:
                    if (activity.mLiveViewMenuLandLayout == null) {
                        // Returning here has the same effect as break, because nothing follows the
                        // switch.
                        return;
                    }
                    if (activity.mLiveViewMenuLandLayout.isShown()) {
                        activity.mLiveViewMenuLandLayout.setVisibility(View.GONE);
                    }
                    break;

                case Intents.ACTION_REFRESH_CHANNEL_MSG:
                    int view = bundle.getInt("view");
                    activity.setChannelMsg(view);
                    break;

                case Intents.ACTION_LIVE_PLAY_FAIL:
                    int failedView = bundle.getInt("view");
                    if (failedView >= 0) {
                        activity.showToast(R.string.connect_fail);
                        activity.stopLivePlay(failedView, true);
                    }
                    break;

                case Intents.ACTION_PREVIEW_CHANGE_INFO:
                    activity.setLightAndAlarmIcon((PreviewChangeInfo) msg.obj, msg.arg1, msg.arg2);
                    break;

                // Codes 190, 110 and 111 are accepted and deliberately do nothing.
                case Intents.ACTION_UPDATA_PLAYTYPEBTN_STATE:
                    break;

                case Intents.ACTION_CHANGE_INFORMATION_BAR_STATUS:
                    Bundle infoBundle = msg.getData();
                    int dataValue = infoBundle.getInt("data", -1);
                    long timeUnit = infoBundle.getLong("flag", -1L);

                    activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg1);

                    activity.setInformationBar(msg.arg1, msg.arg2, dataValue, timeUnit);
                    break;

                case Intents.ACTION_STOP_SHANYUN_RELAYMODE_VIDEO:
                    // A null bundle or a missing "isRelayMode" key stops playback as non-relay.
                    activity.stopLivePlay(msg.arg1, false, bundle != null ? bundle.getBoolean("isRelayMode") : false);
                    break;

                case Intents.ACTION_HIDE_VIDEO_VIEW:
                    activity.removeLiveAnimAndView(msg.arg1, 0);
                    break;

                case Intents.ACTION_USER_NO_RIGHT:
                    activity.showToast(R.string.msg_no_authority);
                    break;

                case Intents.ACTION_USE_CHANNEL_NO_RIGHT:
                    activity.showToast(R.string.channel_authority_limited);
                    break;

                case Intents.ACTION_STOP_RELAY_VIDEO:
                    if (bundle != null) {
                        String ddnsId = bundle.getString("ddnsid");
                        // Both the playback and the relay timer are keyed by this id; an empty or
                        // absent id stops neither.
                        if (ddnsId != null && !ddnsId.equals("")) {
                            activity.stopLivePlay(ddnsId);
                            activity.stopRelayTimerTask(ddnsId);
                        }
                    }
                    break;

                case Intents.ACTION_REFRESH_VIDEO_VIEW:
                    PlayVideoData playVideoData = (PlayVideoData) msg.obj;

                    if (playVideoData != null) {
                        activity.startRender(playVideoData);
                    }
                    break;

                case Intents.ACTION_PTZ_TOOL_SHOW:
                case Intents.ACTION_PTZ_TOOL_HIDE:
                    break;

                case Intents.ACTION_PTZ_ARROW_UP:
                    activity.dir_up(msg.arg1);
                    break;

                case Intents.ACTION_PTZ_ARROW_DOWN:
                    activity.dir_down(msg.arg1);
                    break;

                case Intents.ACTION_PTZ_ARROW_LEFT:
                    activity.dir_left(msg.arg1);
                    break;

                case Intents.ACTION_PTZ_ARROW_RIGHT:
                    activity.dir_right(msg.arg1);
                    break;

                case Intents.ACTION_REFRESH_DEV_LIST_ADD_FAVORITE:
                    activity.showToast(R.string.msg_favorite_add);
                    break;

                case Intents.ACTION_STOP_SEL_VIDEO:
                    activity.stopLivePlay(msg.arg1, true);
                    activity.mDualTalkManager.resetDualTalker();
                    break;

                case Intents.ACTION_SNAPSHOT_PICTURE:
                    if (activity.isShowBarType == 0) {
                        activity.saveSnapshot(msg.arg1);
                    } else if (activity.isShowBarType == 1) {
                        activity.changeRecordState(msg.arg1, true);
                    }
                    break;

                case Intents.ACTION_CHANNEL_OFFLINE:
                    // Playback is stopped first in every case. The loss overlay is then drawn only
                    // when the channel is unpaired or checkIsWirelessDevice is false.
                    int position1 = bundle.getInt("position");
                    activity.stopLivePlay(position1, false);
                    VideoViewer v1 = (VideoViewer) msg.obj;

                    EyeHomeDevice deviceByDvrID = activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg1);

                    boolean isNewWirelessDevice = AppUtil.checkIsWirelessDevice(deviceByDvrID);
                    boolean channelNoPaired = activity.checkIsChannelNoPaired(deviceByDvrID, msg.arg2);
                    if (channelNoPaired || !isNewWirelessDevice) {
                        v1.videoLoss(msg.arg1, msg.arg2, isNewWirelessDevice);
                    }
                    break;

                case Intents.ACTION_ONE_CHANNEL_REFRESH_STATUS:
                    // All three checks must pass before the talker is reset, the talk button image
                    // goes to state 0, 0 and the floating talk button is hidden.
                    if (activity.isPlayDualTalkChannelID == msg.arg2) {
                        EyeHomeDevice deviceDualTalk = activity.mDevManager.getEyeHomeDeviceByDvrID(msg.arg2);

                        if (AppUtil.checkWirelessIsNew(deviceDualTalk) && activity.checkChannelModeIsSleep(deviceDualTalk, msg.arg2)) {
                            activity.mDualTalkManager.resetDualTalker();
                            activity.setDualTalkBtnImage(0, 0);
                            activity.hideDualTalkFloatBtn(msg.arg2);
                        }
                    }
                    break;

                case Intents.ACTION_SNAPSHOT_ALL_FINISH:
                    activity.showToast(R.string.msg_screenshot_save_succeed);
                    break;

                case Intents.ACTION_SHOW_WAIT_DIALOG:
                    activity.waitDialog.show();
                    break;

                case Intents.ACTION_HIDE_WAIT_DIALOG:
                    activity.waitDialog.dismiss();
                    break;

                case Intents.ACTION_GET_CONF_LIVE_PREVIEW_DATA:
                    activity.waitDialog.dismiss();
                    if (activity.mPlayModeList.size() == 0) {
                        return;
                    }
                    // arg2 indexes mPlayVideoDataList directly and must be below its size, or get
                    // throws.
                    if (msg.arg1 == 1) {
                        if (activity.mPlayModeList != null) {
                            PlayVideoData playVideo = activity.mPlayVideoDataList.get(msg.arg2);
                            if (playVideo != null) {
                                activity.showLightAndAlarmBtn(playVideo.getDvrId(), msg.arg2);
                            }
                        }
                    }
                    break;

                case Intents.ACTION_GET_CONF_INFO_DATA:
                    // arg1 0 means the request timed out. Otherwise msg.obj must be an Integer; a
                    // null would fail when unboxed. On success the wait dialog stays open here.
                    if(msg.arg1 == 0){
                        activity.showToast("Request timed out");
                        activity.waitDialog.dismiss();
                    }else{
                        if(activity.mCastSession != null){
                            activity.loadMediaInfoCast(msg.arg2,(Integer) msg.obj);
                        }
                    }
                    break;

                case Intents.ACTION_GET_CONF_LIVE_DATA:
                    activity.waitDialog.dismiss();
                    activity.gotoLiveChannelSetActivity(msg.arg1);
                    break;

                case Intents.ACTION_SAVE_CONF_DATA:
                    activity.waitDialog.dismiss();
                    // arg1 is a string resource id. It picks the toast text, and only the
                    // save-success string also refreshes the light and alarm icons.
                    if (R.string.msg_save_success == msg.arg1) {
                        activity.showLightAndAlarmIcon();
                    }
                    activity.showToast(msg.arg1);
                    break;

                case Intents.ACTION_RETSET_PLAYVIDEO_STREAMPARAMETER:
                    activity.resetPlayTypeInVideo(msg.arg1, false);
                    break;

                case Intents.ACTION_CHECK_CHANNEL_STATUS_ISSIX:
                    int position2 = bundle.getInt("position");
                    VideoViewer v = (VideoViewer) msg.obj;
                    // The position is checked against the list size before use. The snapshot is
                    // saved while the stream still plays, then its path from
                    // getLiveSnapshotPath(arg1, arg2) is given to the viewer.
                    if (activity.mPlayVideoDataList.size() > position2) {
                        activity.saveLiveSnapshot(position2);
                        activity.stopLivePlay(position2, false);


                        String livePIC = activity.getLiveSnapshotPath(msg.arg1, msg.arg2);
                        v.channelStausIsSix(msg.arg1, msg.arg2, livePIC);

                        activity.hideLightAndAlarmBtn(msg.arg2);
                        activity.showAndHideCastIcon(msg.arg2, false);
                    }
                    break;

                case Intents.ACTION_CHANNEL_ALL_STATUS:
                    // Every status value comes from the bundle; a key that was never put reads as
                    // 0.
                    int powerstate = bundle.getInt("powerstate");
                    int recordstate = bundle.getInt("recordstate");
                    int power = bundle.getInt("power");
                    int greenM = bundle.getInt("greenM");
                    int greenI = bundle.getInt("greenI");
                    int greenPir = bundle.getInt("greenPir");
                    int position = bundle.getInt("position");
                    VideoViewer videoViewer = (VideoViewer) msg.obj;
                    int deviceid = msg.arg1;
                    int channelID = msg.arg2;


                    EyeHomeDevice eyeHomeDeviceByDvrID = activity.mDevManager.getEyeHomeDeviceByDvrID(deviceid);

                    boolean isWirelessDevice = AppUtil.checkIsWirelessDevice(eyeHomeDeviceByDvrID);
                    // Wireless but not new, for example checkIsWirelessDevice true and
                    // checkWirelessIsNew false.
                    boolean isOldWirelessDevice = (!AppUtil.checkWirelessIsNew(eyeHomeDeviceByDvrID) && isWirelessDevice);
                    boolean channelOffline = activity.checkIsChannelOffline(eyeHomeDeviceByDvrID, position, channelID);


                    videoViewer.AllChannelStaus(deviceid, channelID, powerstate, recordstate, power, greenM, greenI, greenPir, isWirelessDevice, channelOffline, isOldWirelessDevice);


                    break;

                case Intents.ACTION_HIDE_SNAPORRECORD_MESSAGE:
                    activity.PopupMenu.dismiss();
                    break;

                case Intents.ACTION_LIVE_FULLSCREEN:
                    activity.mStartRecordAllBtn.getTextView().setText("Record");
                    activity.mStopRecordAllBtn.getTextView().setText("Stop");
                    activity.mCaptureAllBtn.getTextView().setText("Capture");
                    break;

                case Intents.ACTION_SET_SOUND_DUALTALK_BTN_IMAGE_OLD:
                    Bundle oldTalkInfo = msg.getData();
                    if (oldTalkInfo != null) {
                        int oldTalkChannel = oldTalkInfo.getInt("channel");
                        int oldTalkDevId = oldTalkInfo.getInt("devid");
                        // Every entry with this device id and channel is updated. arg1 1 shows the
                        // talk button, any other value hides it. With no match the list stays as
                        // is, but the button image and dialog are still handled.
                        for (int i = 0; i < activity.mPlayVideoDataList.size(); i++) {
                            if (activity.mPlayVideoDataList.get(i).getDvrId() == oldTalkDevId
                                    && activity.mPlayVideoDataList.get(i).getChannel() == oldTalkChannel) {
                                if (msg.arg1 == 1) {
                                    activity.mPlayVideoDataList.get(i).setShowTalkBtn(true);
                                } else {
                                    activity.mPlayVideoDataList.get(i).setShowTalkBtn(false);
                                }
                            }
                        }
                    }
                    activity.setDualTalkBtnImageOld(msg.arg1);
                    activity.waitDialog.dismiss();
                    break;

                case Intents.GOBACK_TO_MAINMENU:
                    if (activity.resideMenu != null) {
                        activity.resideMenu.openMenu(R.drawable.menu_live);
                    }
                    break;

                case Intents.ACTION_DUANTALK_BUSY:
                    activity.showToast(R.string.label_daul_busy);
                    break;

                case Intents.ACTION_DEVICE_VERSION_REPORT:

                    // The upgrade badge is shown only when the trimmed new version is longer than
                    // 4 characters and differs from the old one. For example, "1.2.3" against
                    // "1.2.2" shows it, while "1.2" never does.
                    activity.oldVersion = bundle.getString("oldversion").trim();
                    activity.newVersion = bundle.getString("newversion").trim();
                    activity.messageOfUpgrade = bundle.getString("message").trim();
                    int dvrId = bundle.getInt("dvrid");

                    if (!activity.newVersion.isEmpty() && activity.newVersion.length() > 4 &&
                            !activity.newVersion.equals("") && !activity.newVersion.equals(activity.oldVersion)) {
                        activity.isOpenVersionUpdate = true;
                        if (activity.mHead != null && activity.mHead.mRecordTypeBtn != null) {
                            activity.mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.alarm_channelset);
                        }
                        if (activity.getContext() != null && activity.mHead != null
                                && activity.mHead.mRecordTypeBtn != null) {
                            // Enlarge the update icon, less on tablets
                            if (AppUtil.isTable(activity.getContext())) {
                                activity.mHead.mRecordTypeBtn.getIcon().setScaleX(1.2F);
                                activity.mHead.mRecordTypeBtn.getIcon().setScaleY(1.2F);
                            } else {
                                activity.mHead.mRecordTypeBtn.getIcon().setScaleX(1.5F);
                                activity.mHead.mRecordTypeBtn.getIcon().setScaleY(1.5F);
                            }
                        }
                    } else {
                        activity.isOpenVersionUpdate = false;
                        if (activity.mHead != null && activity.mHead.mRecordTypeBtn != null) {
                            activity.mHead.mRecordTypeBtn.getIcon().setImageResource(R.drawable.channelset);
                            activity.mHead.mRecordTypeBtn.getIcon().setScaleX(1.0F);
                            activity.mHead.mRecordTypeBtn.getIcon().setScaleY(1.0F);
                        }
                    }
                    // Runs whether or not an upgrade was found, so the stored info always matches
                    // this message.
                    activity.saveUpgradeInfoInDevice(dvrId);
                    break;

                case Intents.ACTION_DEVICE_AUDIO_REPORT:
                    activity.getAudioStatus(msg.arg1, msg.arg2);
                    break;

                case Intents.ACTION_DEVICE_AUDIO_INIT:
                    activity.getAudioInitStatus(msg.arg1, msg.arg2);
                    break;

                case Intents.ACTION_DEVICE_RXMODE_REPORT:
                    activity.setDeviceRxMode(msg.arg1, msg.arg2);
                    break;

                case Intents.REFRASH_BUTTON_BACKGROUND:
                    // With arg1 0, msg.obj is a LinearLayout whose first child is an ImageView.
                    // Otherwise it is an ImageView, and arg2 is the drawable resource to show.
                    if (msg.arg1 == 0) {
                        LinearLayout layoutBtn = (LinearLayout) msg.obj;
                        layoutBtn.setClickable(true);
                        ImageView imageView1 = (ImageView) layoutBtn.getChildAt(0);
                        layoutBtn.setBackgroundResource(R.drawable.imagebutton);
                        imageView1.setVisibility(View.VISIBLE);
                    } else {
                        ImageView imageBtn = (ImageView) msg.obj;
                        imageBtn.setBackgroundResource(R.drawable.imagebutton);
                        imageBtn.setImageResource(msg.arg2);
                    }
                    break;

                case 10007:
                    if(msg.arg1 == 1){
                        activity.isExitGoogleCast = true;
                    }else{
                        activity.isExitGoogleCast = false;
                    }

                    // The flag is set before the support check runs, so the check sees the new
                    // value.
                    activity.checkIsSupportGoogleCast();
                    break;

                case 10010:
                    // Same contract as code 1101. Media loads only when Hawk holds a non-empty
                    // "amz_device_id"; the default "" skips loading.
                    if(msg.arg1 == 0){
                        activity.showToast("Request timed out");
                        activity.waitDialog.dismiss();
                    }else{
                        String deviceId = Hawk.get("amz_device_id", "");
                        if(!deviceId.equals("")){
                            activity.loadMediaInfo(msg.arg2,(Integer) msg.obj);
                        }
                    }


                    break;

                case Intents.CONNECTION_CAST_SUCCESS:
                    // Setting or clearing the session (code 10012) is followed by a cast icon
                    // refresh for the current position and screen mode.
                    activity.mCastSession = (CastSession) msg.obj;
                    activity.showAndHideCastIcon(activity.mCurrPosition, activity.isFullScreen);
                    break;

                case 10012:
                    activity.mCastSession = null;
                    activity.showAndHideCastIcon(activity.mCurrPosition, activity.isFullScreen);
                    break;

                case Intents.ACTION_REFRESH_DEV_LIST_DEL_FAVORITE:
                    activity.showToast(R.string.msg_favorite_del);
                    break;

                case Intents.ACTION_STOP_PLAY_VIDEO_SCROLL_VIEW:
                    activity.stopPrePlayCurrVideoByScrollFullView(msg.arg1, msg.arg2);
                    break;

                case 151:
                    activity.refreshVideoActive();
                    break;

                case Intents.ACTION_VIEWPAGE_SCROLL:
                    activity.stopViewPagerScorll(true);
                    break;

                case Intents.ACTION_VIEWPAGE_NOT_SCROLL:
                    activity.stopViewPagerScorll(false);
                    break;

                case Intents.ACTION_LIVE_CHANGE_PLAYMODEBTN:
                    activity.changeLivePlayModeBtn(msg.arg1);
                    break;

                case Intents.ACTION_SET_SOUND_DUALTALK_BTN_IMAGE:
                    // Mirrors code 1631: matching entries follow arg1, and both arg1 and arg2 pass
                    // to setDualTalkBtnImage.
                    Bundle talkInfo = msg.getData();
                    if (talkInfo != null) {
                        int talkChannel = talkInfo.getInt("channel");
                        int talkDevId = talkInfo.getInt("devid");
                        Log.e(TAG, "handleMessage: ===channel=" + talkChannel);
                        for (int i = 0; i < activity.mPlayVideoDataList.size(); i++) {
                            if (activity.mPlayVideoDataList.get(i).getDvrId() == talkDevId
                                    && activity.mPlayVideoDataList.get(i).getChannel() == talkChannel) {
                                if (msg.arg1 == 1) {
                                    activity.mPlayVideoDataList.get(i).setShowTalkBtn(true);
                                } else {
                                    activity.mPlayVideoDataList.get(i).setShowTalkBtn(false);
                                }
                            }
                        }
                    }
                    activity.setDualTalkBtnImage(msg.arg1, msg.arg2);
                    activity.waitDialog.dismiss();
                    break;

                case Intents.ACTION_NOT_SUPPORT_DUALTALK:
                    activity.showToast(R.string.label_not_support_daul_talker);
                    break;

                case Intents.ACTION_DUALTALK_FAIL_CONNECT:
                    activity.showToast(R.string.label_daul_connect_fail);
                    activity.waitDialog.dismiss();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Keeps playback in step with paging. It stops streams on the page left, requests streams on
     * the page shown, and moves the indicator.
     */
    class LivePageChangeListener implements VideoViewerLayoutGroup.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Only state 0 is handled. Any other state returns at once, so streams are stopped and
            // started once per settled page.
            if (state != 0)
                return;
            int currentItem = mLiveViewPager.getCurrentItem();
            // Index of the first window on the current page. With 4 windows per page and
            // currentItem 2 this gives 8.
            mCurrPageIndex = mLiveViewPager.getmShowViews() * (currentItem);//画面序号
            int defaultStreamType = 0;
            VideoViewerLayout vlg;
            if (mLiveViewPager.isDoubleClick()) {
                if (oneShowViewPageIndex != -1) {
                    vlg = (VideoViewerLayout) mLiveViewPager
                            .getChildAt(oneShowViewPageIndex);
                } else {
                    vlg = null;
                }
                if (vlg != null) {
                    //记录滑动前画面序号
                    mCurrPageIndex = vlg.getOldPageIndex() * mLiveViewPager.getmOldShowViews();
                }
                PlayVideoData data = mPlayVideoDataList.get(mCurrPosition);
                EyeHomeDevice device = mDevManager.getEyeHomeDeviceByDvrID(data
                        .getDvrId());
                if (mLiveViewPager.getmShowViews() == 1) {
                    for (int i = 0; i < mLiveViewPager.getmOldShowViews(); i++) {
                        // Guards a short last page. With 10 entries, a start of 8 and 4 old
                        // windows, only 8 and 9 are visited.
                        if ((mCurrPageIndex + i) >= mPlayVideoDataList.size())
                            break;
                        PlayVideoData data2 = mPlayVideoDataList.get(mCurrPageIndex
                                + i);
                        EyeHomeDevice device2 = mDevManager
                                .getEyeHomeDeviceByDvrID(data2.getDvrId());
                        defaultStreamType = getDefaultSupportStream(device2,
                                data2.getChannel());
                        if (AppUtil.checkIsShowLight(device2,
                                data2.getChannel())) {
                            // The light check overrides the device default with stream type 2.
                            defaultStreamType = 2;
                        }
                        if (AppUtil.checkIsWirelessDevice(device2)) {
                            mDevManager.checkChannelStatusIsSix(
                                    device2.getDvrId(), mCurrPageIndex + i,
                                    data2.getChannel());
                            if (data2.getChannel() != -1
                                    && !data2.isChannelOffline()) {
                                if (!(mDevManager
                                        .checkChannelStatusIsSix(
                                                device2.getDvrId(),
                                                mCurrPageIndex + i,
                                                data2.getChannel()))) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("devicename",
                                            data2.getDeviceName());
                                    bundle.putInt("channel",
                                            data2.getChannel());
                                    bundle.putInt("playtype",
                                            defaultStreamType);
                                    bundle.putInt("dvrid",
                                            data2.getDvrId());
                                    bundle.putInt("view", mCurrPageIndex
                                            + i);
                                    intent.putExtras(bundle);
                                    // Playback requests go through onActivityResult with request 3
                                    // and result 2. The bundle keys set here must stay as that
                                    // method reads them.
                                    onActivityResult(3, 2, intent);
                                } else {
                                    int view = mCurrPageIndex + i;
                                    String path = getLiveSnapshotPath(
                                            data2.getDvrId(),
                                            data2.getChannel());
                                    stopPreVideoView(view, false, false, true, path);
                                }
                            }
                        } else {
                            if (!data2.isStop()) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("devicename", data2.getDeviceName());
                                bundle.putInt("channel", data2.getChannel());
                                bundle.putInt("playtype", defaultStreamType);
                                bundle.putInt("dvrid", data2.getDvrId());
                                bundle.putInt("view", mCurrPageIndex + i);
                                intent.putExtras(bundle);
                                onActivityResult(3, 2, intent);
                            }
                        }
                        oldPage = mLiveViewPager.getmNormalViewPage();
                    }
                } else {
                    // The icon mapping differs by support for stream 2. If supported, type 1 shows
                    // hd_2. If not, type 0 shows hd_2.
                    if (isSupportStream(2)) {
                        if (data.getStreamType() != 1) {
                            mLivePlayTypeBtn.getIcon().setImageResource(
                                    R.drawable.hd_1);
                        } else {
                            mLivePlayTypeBtn.getIcon().setImageResource(
                                    R.drawable.hd_2);
                        }
                    } else {
                        if (data.getStreamType() == 0) {
                            mLivePlayTypeBtn.getIcon().setImageResource(
                                    R.drawable.hd_2);
                        } else {
                            mLivePlayTypeBtn.getIcon().setImageResource(
                                    R.drawable.hd_1);
                        }
                    }
                    if (AppUtil.checkIsWirelessDevice(device)) {
                        if (mDevManager.checkChannelStatusIsSix(
                                device.getDvrId(), mCurrPosition,
                                data.getChannel())) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("devicename", data.getDeviceName());
                            bundle.putInt("channel", data.getChannel());
                            bundle.putInt("dvrid", data.getDvrId());
                            // Unlike the page loops, this request sends playtype -1 and uses the
                            // selected window, not a page-relative index.
                            bundle.putInt("playtype", -1);
                            bundle.putInt("view", mCurrPosition);
                            intent.putExtras(bundle);
                            onActivityResult(3, 2, intent);
                        }
                    } else {
                        if (data.isPlayed() || data.isStop()) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("devicename", data.getDeviceName());
                            bundle.putInt("channel", data.getChannel());
                            bundle.putInt("dvrid", data.getDvrId());
                            bundle.putInt("playtype", -1);
                            bundle.putInt("view", mCurrPosition);
                            intent.putExtras(bundle);
                            onActivityResult(3, 2, intent);
                        }
                    }
                    oldPage = mCurrPosition;
                }
            }
            // Nothing is stopped or started when the page is unchanged or in double-click mode.
            // The else branch clears the old page and then fills the new one.
            if ((oldPage == currentItem) || (mLiveViewPager.isDoubleClick())) {
            } else {
                for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {// 清除旧页
                    // The old page's windows are indexed with the current window count. Page 1
                    // with 4 windows covers 4 to 7.
                    int index = (oldPage * mLiveViewPager.getmShowViews() + i);
                    PlayVideoData preData = mPlayVideoDataList.get(index);
                    vlg = (VideoViewerLayout) mLiveViewPager.getChildAt(index);
                    if (preData.isPlayed()) {
                        stopLivePlay(index, false);
                    }
                    if (vlg != null) {
                        vlg.hidePTZArrowTool();
                    }
                }
                // This runs after every window of the old page is stopped and before any window of
                // the new page is requested.
                getPlayorStopVideoNum(false, false);
                for (int i = 0; i < mLiveViewPager.getmShowViews(); i++) {// 开启新页
                    int index = (mCurrPageIndex + i);
                    // This returns rather than continues, so an out-of-range index ends the whole
                    // call: oldPage is not set to currentItem and the indicator is not moved for
                    // this scroll.
                    if ((index < 0) || (index >= mPlayVideoDataList.size()))
                        return;
                    PlayVideoData newData = mPlayVideoDataList.get(index);
                    EyeHomeDevice device = mDevManager
                            .getEyeHomeDeviceByDvrID(newData.getDvrId());
                    if (mLiveViewPager.getmShowViews() == 1) {
                        if (isSupportStream(2)) {
                            if (newData.getStreamType() == 1) {
                                mStreamType = 1;
                                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                            }
                        } else {
                            if (newData.getStreamType() == 0) {
                                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
                            } else {
                                mStreamType = 1;
                                mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                            }
                        }
                        defaultStreamType = (isSupportStream(2) ? 1 : 0);
                        // This always leaves the icon as hd_2 in single-window mode. The branches
                        // above only matter for the mStreamType they set.
                        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_2);
                    }  else {
                        defaultStreamType = getDefaultSupportStream(device, newData.getChannel());
                        mLivePlayTypeBtn.getIcon().setImageResource(R.drawable.hd_1);
                    }
                    if (AppUtil.checkIsWirelessDevice(device)) {
                        if (newData.getChannel() != -1
                                && !newData.isChannelOffline()) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("devicename",
                                    newData.getDeviceName());
                            bundle.putInt("channel", newData.getChannel());
                            bundle.putInt("playtype", defaultStreamType);
                            bundle.putInt("dvrid", newData.getDvrId());
                            bundle.putInt("view", mCurrPageIndex + i);
                            intent.putExtras(bundle);
                            onActivityResult(3, 2, intent);
                        }
                    } else {
                        if (!newData.isStop()) {
                            // Wired channels that are not stopped are only re-requested if already
                            // marked played. Stopped channels are skipped.
                            if (!newData.isPlayed())
                                continue;
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("devicename",
                                    newData.getDeviceName());
                            bundle.putInt("channel", newData.getChannel());
                            bundle.putInt("playtype", defaultStreamType);
                            bundle.putInt("dvrid", newData.getDvrId());
                            bundle.putInt("view", mCurrPageIndex + i);
                            intent.putExtras(bundle);
                            onActivityResult(3, 2, intent);
                        }
                    }
                }
                // oldPage is updated only after the new page's requests are sent, so the clear
                // loop above always sees the page being left.
                oldPage = currentItem;
            }
            mIndicator.setCurrentItem(currentItem);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (mLiveViewPager.getmShowViews() == 1) {
                // Recorded only in single-window mode; read in onPageScrollStateChanged to find
                // the child during double-click mode.
                oneShowViewPageIndex = position;
            }
            mCurrPageIndex = mLiveViewPager.getmShowViews() * (position);//画面序号
            // The listener fires only when the page differs from oldPage. onDragMultiViewListener
            // must be set before paging starts.
            if (oldPage != position)
                onDragMultiViewListener.itemPositionClick(mCurrPageIndex);
        }
    }

}
