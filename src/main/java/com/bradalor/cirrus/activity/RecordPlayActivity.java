/*
 * Plays one recorded video file through SCMediaPlayer into an OpenGL surface, with play/pause,
 * stop, single-frame step, speed change, sound toggle, snapshot and aspect-ratio controls.
 * onCreate reads the file path and device details from the Intent extras, builds the portrait or
 * landscape views, then creates the message handler and the player and starts playback. Player
 * callbacks arrive through DataObserver: each viewUpdate refreshes the seek bar (posted to the
 * main thread via ProcessHandler) and draws a frame, and a media-end callback stops playback.
 * Rotation rebuilds the layout in place while keeping the same player and GL view, and
 * onStop/onResume pause and resume playback.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonBGTextFlat;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.FixedScroller;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.OpenGLSurfaceView;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.layouteffect.LayoutEffectManager;
import com.bradalor.cirrus.media.SCMediaPlayer;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.util.DataObserver;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RecordPlayActivity extends AppBaseActivity implements DataObserver {
	private static final String TAG = "RecordPlayActivity";
	/**
	 * A touch whose horizontal travel between ACTION_DOWN and ACTION_UP is under this many pixels
	 * counts as a tap in dispatchTouchEvent.
	 */
	private final int FLING_MIN_DISTANCE = 10;
	private float mRawX;

	public OpenGLSurfaceView mGLView;
	private ButtonBGTextFlat mStretchBtn;
	private ButtonBGTextFlat mOriginBtn;
	private ButtonBGTextFlat mFourThreeBtn;
	private ButtonBGTextFlat mSixteenNineBtn;
	private SCMediaPlayer mSCMediaPlayer = null;
	private DataUpdater mDataUpdater;
	private LayoutEffectManager mLayoutEffectManager;
	private LinearLayout.LayoutParams layoutParams;
	private FrameLayout mGLViewLayout;
	private RelativeLayout mMenuLandLayout;
	private LinearLayout mTopMenuLandLayout;
	private LinearLayout mBottomMenuLandLayout;
	private LinearLayout mVideoPlaySeekBarLayout;
	private LinearLayout mRecordplayScreenLayout;
	private LinearLayout mToolBarLayout;
	private ViewPager mToolBarViewPager;
	private ButtonIcon mSlowBtn;
	private ButtonIcon mPlayBtn;
	private ButtonIcon mFastBtn;
	private ButtonIcon mVideoScaleBtn;
	private ButtonIcon mStepBtn;
	private ButtonIcon mStopBtn;
	private ButtonIcon mSnapshotBtn;
	private ButtonIcon mSoundBtn;
	private ButtonIcon mToolArrowLeftBtn;
	private ButtonIcon mToolArrowRightBtn;
	private final boolean PLAY = true;
	private final boolean NotPlay = false;
	private final boolean PAUSE = true;
	private boolean isPlaying;
	private boolean isPlayingFF = false;
	private boolean isPlaystep = false;
	private boolean isAudioIsOpen = false;
	private boolean isDraging = false;
	private boolean isClose = false;
	private TextView mProgressTimeTextView;
	private TextView mStartTimeText;
	private TextView mDurationTextView;
	private TextView mLocalPlayStateTextView;
	private SeekBar mSeekbar;
	private String mMediaDurationText = "00:00:00";
	private int mUserDragProgress = 0;
	private int mSeekFlag = 0;
	/**
	 * Player timestamp from the previous seek-bar refresh; copied into mOldTime when a drag
	 * starts.
	 */
	private long mOldTimestamp;
	/**
	 * Seek target in the player's own time units, set when a drag ends; 0 means no seek is
	 * pending.
	 */
	private long mCurrTime;
	/**
	 * Player timestamp at the moment the user began dragging; bounds the window in which a
	 * backward seek is treated as reached.
	 */
	private long mOldTime;
	/**
	 * Index into playSpeeds; 4 selects the value 1, which is labelled "x1" (normal speed).
	 */
	private int mPlaySpeedIndex = 4;
	private int mMediaDuration;
	private String mVideoPath = "";
	private String mDevName = "";
	private int mChannel;
	private int mDvrId;
	private String playStateText; // 回放状态

	/**
	 * Tracks whether the play button currently offers "play" or "pause", since the same button
	 * toggles both.
	 */
	private PlayButtonManager mPlayBtnManager = null;
	private Handler mHandler = null;

	private boolean isOnPauseBackground = false; // 全局标识：当activity调用 onStop
													// 时，该值置为true，播放器在onResume方法中起播
	private String getTime = "";
	class OrientInfo {
		String progressTime;
		String duration;
		int progress;
		int playState;
	}

	/**
	 * 工具栏
	 */
	private boolean isShowBtn = false;
	int mViewWidthPort = 0;
	int mViewHeightPort = 0;
	private List<ButtonIcon> toolLayoutsList = new ArrayList<ButtonIcon>();

	/**
	 * 工具栏的滑动布局
	 */
	private ArrayList<View> viewList = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait keeps the status bar; only landscape goes full screen here and in
		// onConfigurationChanged.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (isOrientationLand()) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setContentView(R.layout.videoplay);
		// The GL view is created once and outlives layout rebuilds on rotation; the init*View
		// methods attach it to the current layout.
		mGLView = new OpenGLSurfaceView(this);
		mGLView.setConSume(true);
		mGLView.setRenderDevice(0, 0);
		// Intent extras must be read before the views are built, because initView shows the start
		// time taken from them.
		initData();

		if (isOrientationPort()) {
			initPortraitView();
		}
		if (isOrientationLand()) {
			initLandscapeView();
		}
		// The handler must exist before initDevice, which passes it to LayoutEffectManager, and
		// before mediaStart, which reports success or failure through it.
		mHandler = new ProcessHandler(this);
		initDevice();
		mediaStart();
		// Type 0 is the same renderer mode that the stretch button selects.
		mGLView.getRenderer().setType(0);
		application.addActivity(this);
	}

	/**
	 * 初始化基础数据
	 */
	private void initData() {
		mPlayBtnManager = new PlayButtonManager();
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// Missing keys leave these fields at whatever Bundle returns for an absent key;
				// mVideoPath is later appended to the record directory to form the file to play.
				mVideoPath = bundle.getString("videopath");
				mDevName = bundle.getString("devicename");
				mChannel = bundle.getInt("channel");
				mDvrId = bundle.getInt("dvrid");
				getTime = bundle.getString("time");
			}
		}
	}

	/**
	 * 设备初始化
	 */
	private void initDevice() {
		SCDevice.getInstance().init();
		// Each guard creates its object only once, so calling this again reuses the existing
		// player and effect manager.
		if (mSCMediaPlayer == null) {
			mSCMediaPlayer = new SCMediaPlayer();
			if (mDataUpdater == null) {
				mDataUpdater = DataUpdater.getInstance();
			}
			mSCMediaPlayer.setDataUpdater(mDataUpdater);
		}
		if (mLayoutEffectManager == null) {
			mLayoutEffectManager = new LayoutEffectManager();
			mLayoutEffectManager.init(mHandler, this);
		}
	}

	/**
	 * 横屏下分发触屏事件，显示或者隐藏操作菜单
	 *
	 * @param ev
	 *            触屏事件
	 * @return
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int actionCode = ev.getAction();
		switch (actionCode) {
		// Only the X coordinate of the press is kept, so vertical travel does not affect tap
		// detection.
		case MotionEvent.ACTION_DOWN:
			mRawX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
			int xx = (int) (ev.getX());
			int yy = (int) (ev.getY());
			// A tap in landscape toggles the overlay menu, but a tap inside the top or bottom menu
			// bars leaves it open so their buttons stay usable.
			if (Math.abs(xx - mRawX) < FLING_MIN_DISTANCE) {
				if (isOrientationLand()) {
					if (mMenuLandLayout.isShown()) {
						Rect menuRect = new Rect();
						Rect toolRect = new Rect();
						mTopMenuLandLayout.getHitRect(menuRect);
						mBottomMenuLandLayout.getHitRect(toolRect);
						if (!menuRect.contains(xx, yy) && !toolRect.contains(xx, yy)) {
							mMenuLandLayout.setVisibility(View.GONE);
						}
					} else {
						mMenuLandLayout.setVisibility(View.VISIBLE);
					}

				}
			}
			break;
		default:
			break;
		}
		// The event is always passed on, so views under the finger still receive every touch.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 查找竖屏下各控件
	 */
	private void initPortraitView() {
		mGLViewLayout = (FrameLayout) findViewById(R.id.videoplay_view);
		mVideoPlaySeekBarLayout = (LinearLayout) findViewById(R.id.videoplay_seekbar);
		mRecordplayScreenLayout = (LinearLayout) findViewById(R.id.recordplay_screen_tool_layout);
		mStretchBtn = (ButtonBGTextFlat) findViewById(R.id.recordplay_video_stretch);
		mStretchBtn.setOnClickListener(onClickListener);
		mOriginBtn = (ButtonBGTextFlat) findViewById(R.id.recordplay_video_origin);
		mOriginBtn.setOnClickListener(onClickListener);
		mFourThreeBtn = (ButtonBGTextFlat) findViewById(R.id.recordplay_video_four_three);
		mFourThreeBtn.setOnClickListener(onClickListener);
		mSixteenNineBtn = (ButtonBGTextFlat) findViewById(R.id.recordplay_video_sixteen_nine);
		mSixteenNineBtn.setOnClickListener(onClickListener);
		// Records the video area's measured size on every layout pass.
		mGLViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				mViewWidthPort = mGLViewLayout.getMeasuredWidth();
				mViewHeightPort = mGLViewLayout.getMeasuredHeight();
			}
		});
		// mGLView must have no parent here; onConfigurationChanged detaches it before the layout
		// is rebuilt.
		mGLViewLayout.addView(mGLView);
		// initView is shared with landscape; portrait additionally wires the title bar's back
		// button.
		initView();
		initHeadListener();
	}

	/**
	 * 根据横竖屏查找工具栏控件
	 */
	private void initView() {
		mToolBarLayout = (LinearLayout) findViewById(R.id.videoplay_menu);
		// 工具栏默认按钮
		toolLayoutsList.clear();
		mSlowBtn = (ButtonIcon) findViewById(R.id.playslow_btn);
		mSlowBtn.setOnClickListener(onClickListener);
		mStopBtn = (ButtonIcon) findViewById(R.id.playstop_btn);
		mStopBtn.setOnClickListener(onClickListener);
		mPlayBtn = (ButtonIcon) findViewById(R.id.playplay_btn);
		mPlayBtn.setOnClickListener(onClickListener);
		mFastBtn = (ButtonIcon) findViewById(R.id.playfast_btn);
		mFastBtn.setOnClickListener(onClickListener);
		mStepBtn = (ButtonIcon) findViewById(R.id.playstep_btn);
		mStepBtn.setOnClickListener(onClickListener);

		mSoundBtn = (ButtonIcon) findViewById(R.id.sound_btn);
		mSoundBtn.setOnClickListener(onClickListener);

		mSnapshotBtn = (ButtonIcon) findViewById(R.id.snapshot_btn);
		mSnapshotBtn.setOnClickListener(onClickListener);
		if (isOrientationPort()) {
			mToolArrowLeftBtn = (ButtonIcon) findViewById(R.id.device_arrow_left_btn);
			mToolArrowLeftBtn.setOnClickListener(onClickListener);
			mToolArrowRightBtn = (ButtonIcon) findViewById(R.id.device_arrow_right_btn);
			mToolArrowRightBtn.setOnClickListener(onClickListener);
			mVideoScaleBtn = (ButtonIcon) findViewById(R.id.recordplay_videoscale_btn);
			mVideoScaleBtn.setOnClickListener(onClickListener);
		}
		toolLayoutsList.add(mSlowBtn);
		toolLayoutsList.add(mPlayBtn);
		toolLayoutsList.add(mFastBtn);
		toolLayoutsList.add(mStepBtn);
		toolLayoutsList.add(mStopBtn);
		toolLayoutsList.add(mSnapshotBtn);
		toolLayoutsList.add(mSoundBtn);
		// Clears the toolbar container before the buttons are added back, either into pager pages
		// (portrait) or directly (landscape).
		mToolBarLayout.removeAllViews();
		int toolSize = toolLayoutsList.size();
		if (isOrientationPort()) {
			viewList.clear();
			mToolBarViewPager = new ViewPager(this);
			// 替换ViewPager的滑动器以控制翻页速度
			try {
				// Reflection swaps the pager's private scroller for a FixedScroller with an
				// accelerate-decelerate curve; if the field cannot be found or set, the exception
				// is swallowed and the default scroller stays.
				Field mScroller = ViewPager.class.getDeclaredField("mScroller");
				mScroller.setAccessible(true);
				Interpolator sInterpolator = new AccelerateDecelerateInterpolator();
				FixedScroller scroller = new FixedScroller(mToolBarViewPager.getContext(), sInterpolator);
				mScroller.set(mToolBarViewPager, scroller);
			} catch (NoSuchFieldException e) {
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			}
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			LinearLayout toolFirstLayout = new LinearLayout(this);
			toolFirstLayout.setLayoutParams(params);
			LinearLayout toolSecondLayout = new LinearLayout(this);
			toolSecondLayout.setLayoutParams(params);
			viewList.add(toolFirstLayout);
			viewList.add(toolSecondLayout);
			// The first page always takes list entries 0 to 4: slow, play, fast, step and stop.
			for (int i = 0; i < 5; i++) {
				ButtonIcon deviceIconBtn = toolLayoutsList.get(i);
				deviceIconBtn.setVisibility(View.VISIBLE);
				toolFirstLayout.addView(deviceIconBtn);
			}
			// With seven buttons, the right arrow is appended to page one so the user can reach
			// page two.
			if (toolSize > 5) {
				mToolArrowRightBtn.setVisibility(View.VISIBLE);
				toolFirstLayout.addView(mToolArrowRightBtn);
			}
			if (toolSize > 5) {
				mToolArrowLeftBtn.setVisibility(View.VISIBLE);
				toolSecondLayout.addView(mToolArrowLeftBtn);
				for (int j = 5; j < toolSize; j++) {
					ButtonIcon deviceIconBtn = toolLayoutsList.get(j);
					deviceIconBtn.setVisibility(View.VISIBLE);
					toolSecondLayout.addView(deviceIconBtn);
				}
				// Pads page two with empty weight-1 views so it has as many slots as page one;
				// with 7 buttons, count is 2 and 3 spacers are added.
				int count = toolSize - 5;
				if (count > 0) {
					for (int i = 0; i < (5 - count); i++) {
						LinearLayout layout = new LinearLayout(this);
						layout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
						toolSecondLayout.addView(layout);
					}
				}
			}

			// Serves the two prebuilt pages from viewList; each item's key object is the page view
			// itself, which is why isViewFromObject compares by identity.
			PagerAdapter pagerAdapter = new PagerAdapter() {

				@Override
				public boolean isViewFromObject(View arg0, Object arg1) {
					return arg0 == arg1;
				}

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
			};
			mToolBarViewPager.setAdapter(pagerAdapter);
			mToolBarLayout.addView(mToolBarViewPager);

		} else {
			// Landscape has no arrows or pager: all seven buttons sit in one row.
			mToolBarLayout.setVisibility(View.VISIBLE);
			for (int j = 0; j < toolSize; j++) {
				ButtonIcon deviceIconBtn = toolLayoutsList.get(j);
				deviceIconBtn.setVisibility(View.VISIBLE);
				mToolBarLayout.addView(deviceIconBtn);
			}
		}
		mProgressTimeTextView = (TextView) findViewById(R.id.localplay_progresstime_text);
		// The start-time label exists only in the portrait layout.
		if (isOrientationPort()) {
			mStartTimeText = (TextView) findViewById(R.id.localplay_starttime_text);
			mStartTimeText.setText(getTime);
		}
		mDurationTextView = (TextView) findViewById(R.id.localplay_duration_text);
		mLocalPlayStateTextView = (TextView) findViewById(R.id.localplay_state_text);
		mSeekbar = (SeekBar) findViewById(R.id.localplayseekbar);
		mSeekbar.setOnSeekBarChangeListener(seekBarListener);
		// Re-applies playback UI state to the newly found views, which matters after a rotation
		// rebuild.
		restoreOrientChangeStates();
	}

	private void initLandscapeView() {
		mMenuLandLayout = (RelativeLayout) findViewById(R.id.menu_layout);
		mTopMenuLandLayout = (LinearLayout) findViewById(R.id.top_menu_layout);
		mBottomMenuLandLayout = (LinearLayout) findViewById(R.id.videoplay_menu);
		mGLViewLayout = (FrameLayout) findViewById(R.id.videoplay_view);
		mGLViewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mViewWidthLand = mGLViewLayout.getMeasuredWidth();
				mViewHeightLand = mGLViewLayout.getMeasuredHeight();
			}
		});
		mGLViewLayout.addView(mGLView);
		initView();
	}

	/**
	 * 方向发生变化之后恢复播放条和播放按钮状态
	 */
	private void restoreOrientChangeStates() {
		// While playing, the saved progress, time text, sound icon and state text are pushed back
		// onto the new views; otherwise only the play icon is restored.
		if (isPlaying) {
			if (mSeekbar != null) {
				mSeekbar.setProgress(mUserDragProgress);
			}
			if (mProgressTimeTextView != null) {
				mProgressTimeTextView.setText(mMediaDurationText);
			}
			// setPlay(true) is reapplied only to redraw the play icon on the new button; the pause
			// icon is not reapplied here.
			if (mPlayBtnManager.isPlay()) {
				mPlayBtnManager.setPlay(true);
			}
			if (isAudioIsOpen) {
				if (mSoundBtn != null) {
					mSoundBtn.getIcon().setImageResource(R.drawable.sound_on);
				}
			} else {
				if (mSoundBtn != null) {
					mSoundBtn.getIcon().setImageResource(R.drawable.sound_off);
				}
			}
			setPlayMsgState(playStateText);
		} else {
			if (mPlayBtnManager.isPlay()) {
				mPlayBtnManager.setPlay(true);
			}
		}

	}

	@Override
	protected void onPause() {
		// Pausing the GL view stops its rendering; onResume restarts it.
		mGLView.onPause();
		super.onPause();
	}

	/**
	 * 标题栏返回按钮
	 */
	private void initHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.videoplay_head);
		if (mHead != null) {
			mHead.setTitle(R.string.undo, getString(R.string.title_recording), null);
			mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	/**
	 * 按钮的监听事件
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		final int ON = 0;
		final int OFF = 1;

		@Override
		public void onClick(View v) {
			// Every media button except the pager arrows, scale toggle and aspect buttons also
			// calls delayTimeAndHideIcon on the clicked view.
			switch (v.getId()) {
			case R.id.playstop_btn:
				mediaStop();
				mLayoutEffectManager.delayTimeAndHideIcon(v);
				break;
			case R.id.playplay_btn:
				mediaPlayResume();
				mLayoutEffectManager.delayTimeAndHideIcon(v);
				break;
			case R.id.playstep_btn:
				// Step mutes audio, advances one frame and marks step mode; videoPlayFF reads
				// isPlaystep when the speed is already at a limit.
				if (isPlaying && mSCMediaPlayer != null) {
					mSCMediaPlayer.localPlayMute(1);
					mSCMediaPlayer.localPlayStep();
					isPlaystep = true;
					setPlayMsgState(getString(R.string.msg_sing_fram));
				}
				// After a step the button shows "play", so the next press resumes via
				// mediaPlayResume.
				if (!mPlayBtnManager.isPlay()) {
					mPlayBtnManager.setPlay(true);
				}
				mLayoutEffectManager.delayTimeAndHideIcon(v);
				break;
			case R.id.playfast_btn:
				if (isPlaying && mSCMediaPlayer != null) {
					String strFF = videoPlayFF(true);
					// isPlayingFF is only ever set here (never cleared), so returning to x1 by
					// repeated presses leaves it true until resetPlaySpeed runs.
					if (!strFF.equals("x1") && !isPlayingFF) {
						isPlayingFF = true;
					}
					setPlayMsgState(strFF);
				}
				if (!mPlayBtnManager.isPlay()) {
					mPlayBtnManager.setPlay(true);
				}
				mLayoutEffectManager.delayTimeAndHideIcon(v);
				break;
			case R.id.playslow_btn:
				if (isPlaying && mSCMediaPlayer != null) {
					String strFF = videoPlayFF(false);
					if (!strFF.equals("x1") && !isPlayingFF) {
						isPlayingFF = true;
					}
					setPlayMsgState(strFF);
				}
				if (!mPlayBtnManager.isPlay()) {
					mPlayBtnManager.setPlay(true);
				}
				mLayoutEffectManager.delayTimeAndHideIcon(v);
				break;
			case R.id.sound_btn:
				if (mSCMediaPlayer != null) {
					if (!isAudioIsOpen) {
						isAudioIsOpen = true;
						// Mute state is changed on the player only at normal speed; at other
						// speeds the flag is just recorded, and videoPlayFF or resetPlaySpeed
						// applies it when speed returns to x1.
						if (mPlaySpeedIndex == 4) {
							mSCMediaPlayer.localPlayMute(0);
						}
						if (mSoundBtn != null) {
							mSoundBtn.getIcon().setImageResource(R.drawable.sound_on);
						}

					} else {
						isAudioIsOpen = false;
						if (mPlaySpeedIndex == 4) {
							mSCMediaPlayer.localPlayMute(1);
						}
						if (mSoundBtn != null) {
							mSoundBtn.getIcon().setImageResource(R.drawable.sound_off);
						}
					}
				}
				mLayoutEffectManager.delayTimeAndHideIcon(v);
				break;
			case R.id.snapshot_btn:
				if (mSCMediaPlayer != null) {
					// The file name is built from the channel and DVR id and written under the
					// snapshot directory; a positive result is treated as success.
					String strImagePath = AppUtil.getMediaFileName("IMAGE", String.valueOf(mChannel), String.valueOf(mDvrId));
					int iResult = SCDevice.snapshot(0, 0, ApplicationAttr.getSnapshotImageDir() + strImagePath, 0);
					if (iResult > 0) {
						// The database record stores the channel minus one and the current time in
						// milliseconds as a string.
						DBhelper.getInstance(getApplicationContext()).savePicture(mDvrId, mDevName, mChannel - 1, strImagePath, String.valueOf(Calendar.getInstance().getTimeInMillis()));
						showToast(R.string.msg_screenshot_save_succeed);
						// 通知系统更新相册
						RecordPlayActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + ApplicationAttr.getSnapshotImageDir() + strImagePath)));
					}
				}
				mLayoutEffectManager.delayTimeAndHideIcon(v);
				break;
			case R.id.device_arrow_left_btn:
				// The arrows switch between the two toolbar pages built in initView.
				mToolBarViewPager.setCurrentItem(0);
				break;
			case R.id.device_arrow_right_btn:
				mToolBarViewPager.setCurrentItem(1);
				break;
			case R.id.recordplay_videoscale_btn:
				// Toggles the portrait area below the video between the seek bar and the
				// aspect-ratio buttons, swapping the scale icon to match.
				if (isShowBtn) {
					mVideoPlaySeekBarLayout.setVisibility(View.VISIBLE);
					mRecordplayScreenLayout.setVisibility(View.GONE);
					mVideoScaleBtn.getIcon().setImageResource(R.drawable.live_video_scale);
					isShowBtn = false;
				} else {
					mVideoPlaySeekBarLayout.setVisibility(View.GONE);
					mRecordplayScreenLayout.setVisibility(View.VISIBLE);
					mVideoScaleBtn.getIcon().setImageResource(R.drawable.live_video_scale_on);
					isShowBtn = true;
				}
				break;
			case R.id.recordplay_video_stretch:
				// Renderer types used by these buttons: 0 stretch, 1 origin, 2 four-three, 3
				// sixteen-nine; the selected button's text gets the selected colour and the others
				// the default.
				mGLView.getRenderer().setType(0);
				mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
				mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				break;
			case R.id.recordplay_video_sixteen_nine:
				mGLView.getRenderer().setType(3);
				mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
				break;
			case R.id.recordplay_video_four_three:
				mGLView.getRenderer().setType(2);
				mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
				mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				break;
			case R.id.recordplay_video_origin:
				mGLView.getRenderer().setType(1);
				mStretchBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				mOriginBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_sel));
				mFourThreeBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				mSixteenNineBtn.getTextView().setTextColor(getResources().getColor(R.color.live_type_btn_def));
				break;
			default:
				break;
			}

		}
	};

	/**
	 * onResume时初始化广播接收器
	 */
	@Override
	protected void onResume() {
		sendFireBaseMessage(TAG);
		initBroadcastReceiver();
		// Registering here and unregistering in onStop means frame and position callbacks only
		// arrive while the activity is visible.
		mDataUpdater.registerObserver(this);
		isClose = false;
		(new Thread(new ResetPlayDataRunnable())).start();
		mGLView.onResume();
		// Only set after onStop has paused playback, so the first onResume after onCreate does not
		// call mediaPlayResume.
		if (isOnPauseBackground) {
			this.mediaPlayResume();
		}
		super.onResume();
	}

	/**
	 * Every 1.5 s clears the seek-tracking fields, so startTimeBarRefreshThread stops holding back
	 * updates at most about 1.5 s after a seek even if the expected position is never reported.
	 */
	class ResetPlayDataRunnable implements Runnable {
		@Override
		public void run() {
			// The loop ends only after isClose becomes true, checked once per sleep.
			while (!isClose) {
				try {
					Thread.sleep(1500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (mSeekFlag != 0) {
					mSeekFlag = 0;
				}
				if (mCurrTime != 0) {
					mCurrTime = 0;
				}
				if (mOldTime != 0) {
					mOldTime = 0;
				}
			}
		}
	}

	/**
	 * Latest timestamp read from the player, kept to detect unchanged timestamps between
	 * refreshes.
	 */
	long timestampTemp = 0;

	/**
	 * 录像回放模块刷新播放条
	 */
	public void startTimeBarRefreshThread() {
		// Runs on the thread that delivers viewUpdate; no seek-bar updates while the user is
		// dragging or playback is stopped.
		if (!isDraging && isPlaying) {
			mOldTimestamp = timestampTemp;
			timestampTemp = mSCMediaPlayer.getLocalTime();
			// Position relative to the range start taken in processPlaySuccess, divided by 1000
			// into the units formatTime and mSeekrate use; 0 means the player reported no time.
			int timestampInt = (timestampTemp == 0 ? 0 : (int) ((timestampTemp - times[0]) / 1000));
			// 拖动后，在播放时间到达拖动位置之前不刷新播放条
			if (mSeekFlag < 0 || timestampTemp < mCurrTime) {
				if (mSeekFlag > 0) {
					return;
				}
				if (timestampTemp < mCurrTime || timestampTemp > mOldTime) {
					return;
				}
			}
			// Posts only non-zero, changed positions; the UI itself is updated later by
			// refreshSeekBar on the main thread.
			if (timestampInt > 0 && mOldTimestamp != timestampTemp) {
				if (mHandler != null) {
					Message msg = mHandler.obtainMessage();
					msg.what = Intents.ACTION_LOCAL_PLAY_REFRESH_SEEKBAR;
					Bundle b = new Bundle();// 存放数据
					b.putInt("timestamp", timestampInt);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}
				// Once a position is posted, the pending seek is treated as done.
				mSeekFlag = 0;
				mCurrTime = 0;
				mOldTime = 0;
			}

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Detaches the reused GL view from the old layout; Android refuses to add a view that
		// still has a parent.
		mGLViewLayout.removeAllViews();
		if (isOrientationPort()) {
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// Reinflates the same layout resource for either orientation; the player and GL view
			// keep running across the rebuild.
			setContentView(R.layout.videoplay);
			initPortraitView();
		} else {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.videoplay);
			initLandscapeView();
		}
		// Duration is not restored by restoreOrientChangeStates, so it is reapplied here from the
		// cached text.
		if (mDurationTextView != null) {
			mDurationTextView.setText(mMediaDurationText);
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 判断是否竖屏
	 *
	 * @return true为竖屏
	 */
	private boolean isOrientationPort() {
		return (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
	}

	/**
	 * 判断是否横屏
	 *
	 * @return true为横屏
	 */
	private boolean isOrientationLand() {
		return (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	@Override
	protected void onStop() {
		// Setting isClose first ends the reset thread and stops startRender from refreshing the
		// seek bar.
		isClose = true;
		mDataUpdater.unRegisterObserver(this);
		isOnPauseBackground = true;
		// mediaPause also sets the play button to "play", so the mediaPlayResume call in the next
		// onResume takes the resume branch.
		mediaPause();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		// Stops the player before the GL view and handler are released; later callbacks see null
		// and skip drawing or messaging.
		mediaStop();
		mGLView.onPause();
		mGLView = null;
		mHandler = null;
		super.onDestroy();
	}

	int mViewWidthLand = 0;
	int mViewHeightLand = 0;

	/**
	 * mGLView画面绘制方法，同时管理播放条
	 *
	 * @param w
	 *            为-1时不绘制
	 * @param h
	 *            为-1时不绘制
	 */
	public void startRender(int w, int h) {
		// A width or height of -1 skips the frame; viewUpdate always passes 0, 0.
		if (w == -1 || h == -1) {
			return;
		}
		// mGLView渲染之前，优先进行播放条刷新
		if (!isClose) {
			startTimeBarRefreshThread();
		}
		if (mGLView != null) {
			mGLView.DrawFrame();
		}
	}

	// 录像回放时长
	private int microSeconds = 60000; // 1分钟
	private int microMinutes = 3600000;// 1小时

	/**
	 * 通过毫秒值转化时分秒
	 *
	 * @param data
	 * @return 00:00:00
	 */
	private String formatTime(int data) {
		// Input is in milliseconds: 45000 gives "00:00:45", 125000 gives "00:02:05".
		String timationTime = "00:00:00"; // 时长
		int second = 0;
		int minute = 0;
		int hour = 0;

		if (data <= 0) {
			timationTime = "00:00:00";
		} else if (data <= microSeconds) {
			second = (data / 1000);
			timationTime = (second < 10) ? "00:00:0" + second : "00:00:" + second;
		} else if (data <= microMinutes) {
			int seconds = (data / 1000); // 秒数
			minute = (seconds / 60);
			second = (seconds % 60);
			timationTime = "00:";
			timationTime += (minute < 10) ? "0" + minute + ":" : minute + ":";
			timationTime += (second < 10) ? "0" + second : "" + second;
		} else {
			int seconds = (data / 1000); // 秒数
			hour = (seconds / 3600);
			minute = (seconds - (hour * 3600)) / 60;
			second = (seconds % 3600) % 60;
			timationTime = (hour < 10) ? "0" + hour + ":" : "" + hour + ":";
			timationTime += (minute < 10) ? "0" + minute + ":" : "" + minute + ":";
			timationTime += (second < 10) ? "0" + second : "" + second;
		}
		return timationTime;
	}

	/**
	 * 快进快退播放速度值数组
	 */
	private int[] playSpeeds = { -16, -8, -4, -2, 1, 2, 4, 8, 16 };

	/**
	 * 快进快退播放速度计算
	 *
	 * @param increase
	 * @return
	 */
	private String videoPlayFF(boolean increase) {
		// Moves one step along playSpeeds; e.g. from index 4 (x1) a fast press gives index 5,
		// value 2, label "x2".
		int index = (increase ? mPlaySpeedIndex + 1 : mPlaySpeedIndex - 1);
		String speedInfo = "";
		// An in-range index is applied to the player; audio is unmuted only at normal speed with
		// sound switched on, and muted at every other speed.
		if (index > -1 && index < playSpeeds.length) {
			mPlaySpeedIndex = index;
			mSCMediaPlayer.localPlayFF(playSpeeds[mPlaySpeedIndex]);
			if (isAudioIsOpen && mPlaySpeedIndex == 4) {
				mSCMediaPlayer.localPlayMute(0);
			} else {
				mSCMediaPlayer.localPlayMute(1);
			}
			speedInfo = getSpeedInfo(index);
		}
		// Past the fastest speed the index stays at 8 and the label stays "x16"; after a
		// single-frame step, the top speed is sent again to leave step mode.
		if (index >= playSpeeds.length) {
			speedInfo = getSpeedInfo(playSpeeds.length - 1);
			if (isPlaystep) {
				mSCMediaPlayer.localPlayFF(playSpeeds[playSpeeds.length - 1]);
				isPlaystep = false;
			}
		}
		// Below the slowest speed the index stays at 0 and the label stays "x1/16", with the same
		// step-mode handling.
		if (index < 0) {
			speedInfo = getSpeedInfo(0);
			if (isPlaystep) {
				mSCMediaPlayer.localPlayFF(playSpeeds[0]);
				isPlaystep = false;
			}
		}

		return speedInfo;
	}

	/**
	 * 复位快进快退播放速度
	 */
	private void resetPlaySpeed() {
		// Returns to index 4 (value 1, normal speed) and clears the state text; audio is restored
		// only if sound was switched on.
		mPlaySpeedIndex = 4;
		isPlayingFF = false;
		mSCMediaPlayer.localPlayFF(playSpeeds[mPlaySpeedIndex]);
		if (isAudioIsOpen) {
			mSCMediaPlayer.localPlayMute(0);
		}
		setPlayMsgState("");
	}

	/**
	 * 停止媒体播放
	 */
	private void mediaStop() {
		// The seek bar is reset even when no player exists.
		if (mSeekbar != null) {
			mSeekbar.setProgress(0);
		}
		setPlayMsgState(getString(R.string.stop));
		if (mSCMediaPlayer != null) {
			resetPlaySpeed();
			mSCMediaPlayer.localStop();
			// The clear flag is set on stop here and cleared in mediaStart before the next start.
			mGLView.setClearFlag(true);
			isPlayingFF = false;
			// With isPlaying false, the next play press goes through mediaStart and reopens the
			// file.
			isPlaying = false;
		}
		mPlayBtnManager.setPlay(true);
	}

	/**
	 * 暂停播放
	 */
	private void mediaPause() {
		// Pauses only an active playback, but always leaves the button offering "play".
		if (isPlaying && mSCMediaPlayer != null) {
			mSCMediaPlayer.localPlayPause();
			setPlayMsgState(getString(R.string.msg_pause));
		}
		if (!mPlayBtnManager.isPlay()) {
			mPlayBtnManager.setPlay(true);
		}
	}

	/**
	 * 恢复播放
	 */
	private void mediaPlayResume() {
		// The one play button toggles: when it offers "play" this starts, resumes or returns to
		// normal speed; when it offers "pause" it pauses.
		if (mSCMediaPlayer == null) {
			return;
		}
		if (mPlayBtnManager.isPlay()) {
			// Pressing play during a speed change only returns to x1, without calling
			// localPlayResume.
			if (isPlayingFF) {
				resetPlaySpeed();
				setPlayMsgState(getString(R.string.playing));
				mPlayBtnManager.setPause(PAUSE);
				return;
			}
			// isPlaying is false only after mediaStop, so this chooses between resuming a pause
			// and reopening the file.
			if (isPlaying) {
				mSCMediaPlayer.localPlayResume();
				if (isAudioIsOpen) {
					mSCMediaPlayer.localPlayMute(0);
				}
				mPlayBtnManager.setPause(PAUSE);
			} else {
				mediaStart();
				mPlayBtnManager.setPause(PAUSE);
			}
			setPlayMsgState(getString(R.string.playing));
		} else {
			if (mPlayBtnManager.isPause()) {
				mediaPause();
			}
		}
	}

	/**
	 * 播放成功
	 */
	private void processPlaySuccess() {
		// The player's start/end range is read once playback succeeds; if it returns null, times
		// keeps its previous values (zeros initially).
		ArrayList<Long> startEndTime = mSCMediaPlayer.getLocalRange();
		if (startEndTime != null) {
			times[0] = startEndTime.get(0);
			times[1] = startEndTime.get(1);
		}
		// With the /1000 scaling the duration feeds formatTime as milliseconds; a zero range gives
		// duration 0, mSeekrate 0, and refreshSeekBar then never moves the bar.
		mMediaDuration = (int) ((times[1] - times[0]) / 1000);
		// The seek bar's full scale is 10000 steps (the value set at media end), so one step is
		// duration / 10000; e.g. 600000 gives 60 per step.
		mSeekrate = mMediaDuration / 10000.0f;
		mMediaDurationText = formatTime(mMediaDuration);
		if (mDurationTextView != null) {
			mDurationTextView.setText(mMediaDurationText);
		}
	}

	/**
	 * Duration units per seek-bar step, used in both directions between progress and time.
	 */
	private float mSeekrate;
	/**
	 * Start and end of the playable range in the player's time units, as returned by
	 * getLocalRange.
	 */
	long times[] = new long[2];

	/**
	 * 开始播放
	 */
	private void mediaStart() {
		if (mSeekbar != null) {
			mSeekbar.setProgress(0);
		}
		// isPlaying is set before the result is known, so it stays true even when localStart
		// fails.
		if (mSCMediaPlayer != null) {
			isPlaying = true;
			mGLView.setClearFlag(false);
			// The file path is the record directory plus the name from the Intent extras; a
			// positive result means the file opened.
			int iResult = mSCMediaPlayer.localStart(ApplicationAttr.getRecordVideoDir() + mVideoPath);
			if (iResult > 0) {
				// 第一次播放停止声音
				isAudioIsOpen = false;
				// Playback always starts muted, with the sound icon reset to match.
				mSCMediaPlayer.localPlayMute(1);
				if (mSoundBtn != null) {
					mSoundBtn.getIcon().setImageResource(R.drawable.sound_off);
				}
				// The result is handed to the main thread; the handler is still null during the
				// first call in onCreate only if creation order changes, so the ordering there
				// matters.
				if (mHandler != null) {
					mHandler.sendEmptyMessage(Intents.ACTION_LOCAL_PLAY_SUCCESS);
				}
			} else {
				if (mHandler != null) {
					mHandler.sendEmptyMessage(Intents.ACTION_LOCAL_PLAY_FAIL);
				}
			}
			setPlayMsgState(getString(R.string.playing));
		}
	}

	/**
	 * 录像回放：播放条控制
	 */
	SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar arg0) {
			// Converts the dragged progress back to player time: with mSeekrate 60 and progress
			// 5000, 60 × 5000 × 1000 plus the range start.
			mCurrTime = (long) (mSeekrate * mUserDragProgress * 1000) + times[0];
			mSCMediaPlayer.localSeek(mCurrTime);
			// Any seek also drops back to normal speed.
			resetPlaySpeed();
			// If playback was running with the play icon showing, the button is switched to
			// "pause" to reflect that the seek continues playback.
			if (mPlayBtnManager.isPlay() && isPlaying) {
				mPlayBtnManager.setPause(PAUSE);
			}
			isDraging = false;
		}

		@Override
		public void onStartTrackingTouch(SeekBar arg0) {
			// isDraging stops startTimeBarRefreshThread from overwriting the bar during the drag;
			// the current timestamp is kept as the backward-seek bound.
			isDraging = true;
			mOldTime = mOldTimestamp;
		}

		int time = 0;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// The signed change since the last progress gives the seek direction read by
			// startTimeBarRefreshThread; this also fires for programmatic setProgress calls.
			mSeekFlag = progress - mUserDragProgress;
			mUserDragProgress = progress;
			// Shows the time under the thumb, e.g. progress 5000 with mSeekrate 60 gives 300000,
			// shown as "00:05:00".
			time = (int) (mSeekrate * mUserDragProgress);
			if (mProgressTimeTextView != null) {
				mProgressTimeTextView.setText(formatTime(time));
			}
		}
	};

	@Override
	public void wizardUpdate(int type, int index, int mode, int timestamp_h, int timestamp, int level, int objNum, int ivsArea, int ivsTripline, int cameraId, int ivsChType, int ivsType, int classifier, int vehicleType, int threshold, long targetId, long targetType) {
	}

	@Override
	public void getHddInfo(int type, int index, int num, int result, long totalSize, long usedSize, long logicCapacity, long lostSize, int loopOver) {
	}

	@Override
	public void getThumbnailDir(String s) {
	}

	@Override
	public void viewInfoUpdate(int type, int index, byte[] data1, byte[] data2, byte[] data3, byte[] data4, byte[] data5, byte[] data6, byte[] data7, byte[] data8) {
	}

	/**
	 * Each frame notification from the player drives both the seek-bar refresh and the GL draw.
	 */
	@Override
	public void viewUpdate(int type, int index, long timeStamp) {
		startRender(0, 0);
	}

	@Override
	public void viewInfoUpdate(int type, int index, int data1, int data2, int data3, long timestamp) {
		// Only the media-end message is handled: the bar is pushed to its full 10000 and the stop
		// is done on the main thread.
		if (type == PlayInfo.PlayMsgMediaEnd.getValue()) {
			if (mSeekbar != null) {
				mSeekbar.setProgress(10000);
			}
			if (mHandler != null) {
				mHandler.sendEmptyMessage(Intents.ACTION_LOCAL_PLAY_END);
			}
		}
	}

	/**
	 * Holds the activity weakly so queued messages do not keep it alive; messages arriving after
	 * it is collected are logged and dropped.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<RecordPlayActivity> mWeakReference = null;

		public ProcessHandler(RecordPlayActivity o) {
			mWeakReference = new WeakReference<RecordPlayActivity>(o);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mWeakReference != null) {
				RecordPlayActivity theActivity = mWeakReference.get();
				if (theActivity == null) {
					CrashHandler.saveCrashInfo2File("RecordPlayActivity-888");
					return;
				}
				switch (msg.what) {
				case Intents.REFRASH_BUTTON_BACKGROUND:
					// arg1 0 means obj is a LinearLayout whose first child is an ImageView, which
					// is made visible again; otherwise obj is the ImageView itself and arg2 the
					// drawable to show.
					if (msg.arg1 == 0) {
						LinearLayout ivLayout = (LinearLayout) msg.obj;
						ivLayout.setClickable(true);

						ImageView iv = (ImageView) ivLayout.getChildAt(0);
						ivLayout.setBackgroundResource(R.drawable.imagebutton);

						iv.setVisibility(View.VISIBLE);
					} else {
						ImageView iv = (ImageView) msg.obj;
						iv.setBackgroundResource(R.drawable.imagebutton);
						iv.setImageResource(msg.arg2);
					}
					break;
				case Intents.ACTION_LOCAL_PLAY_END:
					theActivity.mediaStop();
					break;
				case Intents.ACTION_LOCAL_PLAY_SUCCESS:
					theActivity.processPlaySuccess();
					break;
				case Intents.ACTION_LOCAL_PLAY_FAIL:
					theActivity.showToast(R.string.play_fail);
					break;
				case Intents.ACTION_LOCAL_PLAY_REFRESH_SEEKBAR:
					theActivity.refreshSeekBar(msg.getData());
					break;
				default:
					break;
				}
			} else {
				CrashHandler.saveCrashInfo2File("RecordPlayActivity-889");
			}
		}
	}

	/**
	 * Starts with isplaybtn false and ispausebtn true, matching the playback that onCreate starts
	 * automatically, so the first play press pauses.
	 */
	class PlayButtonManager {

		boolean isplaybtn = false;
		boolean ispausebtn = true;

		public boolean isPlay() {
			return isplaybtn;
		}

		/**
		 * Marks the button as offering "play" and shows the play icon; the flag argument is stored
		 * but the icon is the same for any value.
		 */
		public void setPlay(boolean isPlay) {
			this.isplaybtn = isPlay;
			if (mPlayBtn != null) {
				mPlayBtn.getIcon().setImageResource(R.drawable.play_start);
			}
		}

		public boolean isPause() {
			return ispausebtn;
		}

		/**
		 * Marks the button as offering "pause" and shows the pause icon; isplaybtn is always
		 * cleared here.
		 */
		public void setPause(boolean isPause) {
			this.ispausebtn = isPause;
			this.isplaybtn = false;
			if (mPlayBtn != null) {
				mPlayBtn.getIcon().setImageResource(R.drawable.play_pause);
			}
		}
	}

	/**
	 * 根据播放速度指标获取播放速度值
	 * 
	 * @param speedIndex 播放速度指标
	 * @return 播放速度值
	 */
	private String getSpeedInfo(int speedIndex) {
		// Labels each playSpeeds index; negative entries are shown as fractions, e.g. index 2
		// (value -4) as "x1/4"; any other index gives an empty string.
		return (speedIndex == 0 ? "x1/16" : (speedIndex == 1 ? "x1/8" : (speedIndex == 2 ? "x1/4" : (speedIndex == 3 ? "x1/2" : (speedIndex == 4 ? "x1" : (speedIndex == 5 ? "x2" : (speedIndex == 6 ? "x4" : (speedIndex == 7 ? "x8" : (speedIndex == 8 ? "x16" : "") )))))))) ;
	}

	/**
	 * 播放状态文字显示
	 * 
	 * @param strState 需显示的播放状态文字
	 */
	private void setPlayMsgState(String strState) {
		// The text is cached so restoreOrientChangeStates can show it again after a rotation
		// rebuild.
		playStateText = strState;
		if (mLocalPlayStateTextView != null) {
			mLocalPlayStateTextView.setText(strState);
		}
	}

	/**
	 * 刷新播放条, 在接收到时间刷新信息回调后，由Message切换至主线程进行播放条UI刷新
	 * 
	 * @param timeBundle 携带时间值的Bundle
	 */
	private void refreshSeekBar(Bundle timeBundle) {
		int timestampInt = timeBundle.getInt("timestamp");
		if (mProgressTimeTextView != null) {
			mProgressTimeTextView.setText(formatTime(timestampInt));
		}
		// Skipped until a non-zero duration is known, which also avoids dividing by zero.
		if (mSeekrate > 0) {
			// Converts time back to a bar position, e.g. 300000 / 60 = 5000.
			float seekbarProgress = (timestampInt * 1.0f / mSeekrate);
			if (mSeekbar != null && seekbarProgress != mSeekbar.getProgress()) {
				// mUserDragProgress is updated before setProgress so onProgressChanged sees no
				// difference and leaves mSeekFlag at 0.
				mUserDragProgress = (int) seekbarProgress;
				mSeekbar.setProgress(mUserDragProgress);
			}
		}
	}
}
