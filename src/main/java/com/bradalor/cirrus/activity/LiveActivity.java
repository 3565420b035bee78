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
	
	/**
	 * Final without an initializer, so every constructor must assign it exactly once, or the class
	 * does not compile.
	 */
	private final int FLING_MIN_DISTANCE;
	private int oldPage;
	private int oldShowViews;
	private int mSelPosInWindows;
	private int 			mPages; 						/* 页数 */
	private int				mTotalViews;					/* VideoViewerLayout个数 */
	private int 			mOldCurrPosition; 				/* 之前点中的VideoViewerLayout的位置 */
	private int 			mCurrPosition; 					/* 当前点中的显示窗口的位置 */
	private boolean			isFullScreen;
	private int 			mCurrPageIndex;
	private int				isShowBarType;					//判断哪种工具条应该显示	
	private int				mViewPageWidthPort;				/* ViewPager竖屏宽度 */
	private int				mViewPageHeightPort;			/* ViewPager竖屏高度 */
	private int				mViewPageWidthLand;
	private int				mViewPageHeightLand;  
	private ViewPager 		mToolBarViewPager;
	private int mLand;	
    private ExecutorService singleThreadExecutor;
    private boolean isOnLive;
    private boolean isLiveToStop;
    private boolean isRegister;
    private boolean isPTZToolInit;
    private boolean isPTZDialogInit;
    private boolean isPush;
    /**
     * Static, so one value is shared by every LiveActivity instance. It outlives a single fragment
     * and stays set across recreation for as long as the process lives.
     */
    public static boolean isShowPTZTool;
    private boolean isScreenDoubleClick;
	private ArrayList<PlayVideoData> mPlayVideoDataList;
	private boolean isSecond;
	private int oldPlayMode;	
	private int allWindowCount;
	private boolean isFromStopAllVideo;
	private int oldchannel;
	private int oldstatus ;
	private boolean isClickPrePlayBtn;
	private boolean isFromActivityResult;
	private boolean isFromOnResum;
	private boolean isFirstSnap;
	private boolean isFirstRecord;
	private boolean longClicked;
	private boolean isFirstClick;
	private int[] array;
	private Map<String, String> liveSnapshotMap;
	private Status mStatus;
	/**
	 * Final, so the monitor object can never be swapped while one thread holds it and another
	 * waits on it. Without an initializer here, every constructor has to assign it exactly once.
	 */
	private final Object mStatusLock;
	private int mErrorCount;
	private boolean isExitGoogleCast;
	View.OnClickListener onLivePairBtnClickListener;
	View.OnClickListener onLivePrePlayImageBtnClickListener;
	private List<ButtonIcon> toolLayoutsList;
	private ArrayList<View> viewList;	
	View.OnClickListener toolBarBtnonClickListener;
	private int isPlayDualTalkDeviceID;
	private int isPlayDualTalkChannelID;
	private int mStreamType;
	private List<MenuData> mPlayModeList;
	View.OnClickListener playModeOnClickListener;
	View.OnClickListener snapshotRecordOnClickListener;
	private boolean isPlayPushVideo;
	List<Integer> channelNo;    //存放已选通道号
	int channelFromActivityResult;
	boolean isNotReCover;
	int pushPlaySize;
	int onResumeCallNum;
	boolean isOpenAudio;
	String newVersion;
	String oldVersion;
	String messageOfUpgrade;
	boolean isOpenVersionUpdate;
	Map<String,String> startRedordName;
	private int oneShowViewPageIndex;
	private int OldPageItem;
	private int ptzSpeed;
	private String castHost;
	private String mUrl;


	private View parentView;
	private LayoutInflater inflater;
	private ViewGroup container;

	int audioState;
	private boolean isOnPauseBackground;
	private int isGoingToBePlayOrStopNum;
	/**
	 * A java.util.Timer runs its tasks on its own background thread. Work scheduled on it must not
	 * touch views directly.
	 */
	private Timer mRelayStopTimer;

	CustomStreamPopupWindow popupWindow;
	private LiveSnapPopupWindow PopupMenu;
	AlphaAnimation animation;

	private Context mContext;
	private LinearLayout mLiveScreenLayout;
	private FrameLayout mLiveViewPagerLayout; 					/* ViewPager layout */
	private LinearLayout mLiveViewPageIndicatorLayout; 			/* 指示器layout */
	private VideoViewerLayoutGroup mLiveViewPager; 							/* ViewPager */
	private PageIndicator mIndicator; 							/* 可点击的图标，页指示器 */
	private LiveVideoViewerManager mLiveVideoViewerManager;
	private RemoteMediaClient remoteMediaClient;
	private CastSession mCastSession;
	private SCDevice mScDevice;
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
	private DevicesManager mDevManager;
	private DragGridViewAdapter mDragGridViewAdapter;
	private int mChannelCount;
	private ArrayList<ChildInfo> mSelList;
	private ConfNetworkData mConfInfoData;
	private Bundle playVideoBundle;
	private ProcessHandler mLiveHandler;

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
	private String eventTime;

	Disposable sm;
	int oldDeviceID;

	View.OnClickListener onLiveRefreshBtnClickListener;
	View.OnTouchListener onLiveRefreshBtnTouchListener;
	View.OnClickListener lightClickListener;
	View.OnClickListener alarmClickListener;
	View.OnClickListener ptzCruiseListener;
	VideoViewerLayoutGroup.OnDoubleClickListener onDoubleClickListener;
	public VideoViewerLayoutGroup.OnDragMultiViewListener onDragMultiViewListener;
}
