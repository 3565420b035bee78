package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.layouteffect.LayoutEffectManager;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.mediamanager.LiveVideoViewerManager;
import com.bradalor.cirrus.network.CastAndFlingManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.TimerTaskManager;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewpage.IconPageIndicator;
import com.bradalor.cirrus.viewpage.PageIndicator;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;

public class LiveActivity extends AppBaseFragment {

	private Context mContext;
	private PageIndicator mIndicator;

	private ArrayList<PlayVideoData> mPlayVideoDataList;

	private FrameLayout mLiveViewPagerLayout;
	private VideoViewerLayoutGroup mLiveViewPager;
	private LinearLayout mLiveViewPageIndicatorLayout;
	private RelativeLayout mLiveViewMenuLandLayout;
	private LinearLayout mLiveMenuBottomLand;

	private int mCurrPosition;
	private int mViewPageWidthPort;
	private int mViewPageHeightPort;
	private int mViewPageWidthLand;
	private int mViewPageHeightLand;
	private int mLand;

	protected ProgressDialog waitDialog;

	private boolean isOnLive;
	private boolean isLiveToStop;
	private boolean isOnPauseBackground;

	private View parentView;
	private LayoutInflater inflater;
	private ViewGroup container;

	private float mRawX;

	private DevicesManager mDevManager;
	private DataUpdater mDataUpdater;
	private SCDevice mScDevice;
	private TimerTaskManager mTimerTaskManager;
	private DBhelper mDBhelper;
	private LayoutEffectManager mLayoutEffectManager;

	private LiveVideoViewerManager mLiveVideoViewerManager;
	private DragGridViewAdapter mDragGridViewAdapter;
	private ProcessHandler mLiveHandler;
	private DualTalkManager mDualTalkManager;
	private LinearLayout mPlayModeLayout;
	private Bundle playVideoBundle;

	private CastAndFlingManager castAndFlingManager;
	private boolean isExitGoogleCast;

	private ResideMenu resideMenu;

	View.OnClickListener onLivePairBtnClickListener;
	View.OnClickListener onLivePrePlayImageBtnClickListener;
	public VideoViewerLayoutGroup.OnDragMultiViewListener onDragMultiViewListener;
	View.OnClickListener onLiveRefreshBtnClickListener;
	View.OnTouchListener onLiveRefreshBtnTouchListener;
	View.OnClickListener lightClickListener;
	View.OnClickListener alarmClickListener;
	VideoViewerLayoutGroup.OnDoubleClickListener onDoubleClickListener;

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
			mLiveHandler.removeMessages(124);
			Message toastMsg = mLiveHandler.obtainMessage();
			toastMsg.what = 124;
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
						1102,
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
	DragGridViewAdapter.CastClickListener castClickListener;
	DragGridViewAdapter.FlingClickListener flingClickListener;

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
}
