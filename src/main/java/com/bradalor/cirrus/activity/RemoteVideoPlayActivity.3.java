package com.bradalor.cirrus.activity;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.MultiViewLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.layouteffect.LayoutEffectManager;
import com.bradalor.cirrus.mediamanager.PlaybackVideoViewerManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.network.UserRightParam;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.timebar.CalendarProgressBar;
import com.bradalor.cirrus.timebar.ScalableTimebarView;
import com.bradalor.cirrus.timebar.ShowTimeProgressBar;
import com.bradalor.cirrus.timebar.TimeBarHorizontalScrollView;
import com.bradalor.cirrus.timebar.TimeBarUtil;
import com.bradalor.cirrus.timebar.VideoOneDayInfo;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.TimerTaskManager;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.SnapshotInfo;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class RemoteVideoPlayActivity extends AppBaseFragment {

	private static final String TAG = RemoteVideoPlayActivity.class
			.getSimpleName();

	private int startHour;
	private int startMin;
	private int startSec;
	private String eventTime;

	private boolean isPlaybackToStop = true;

	private boolean isOnSnapShotAll;
	private boolean isConfigurationChanged;
	private boolean isSetTimeBarWidth;

	private boolean isOnPauseBackground = false;

	private LayoutEffectManager mLayoutEffectManager;
	private PlaybackVideoViewerManager mPlaybackVideoViewerManager;
	private int mNormalScreenWidth;
	private int mNormalScreenHeight;

	private TimerTaskManager mTimerTaskManager;

	private ScalableTimebarView mScalableTimebarView;
	private TimeBarHorizontalScrollView mTimeBarHorizontalScrollView;
	private CalendarProgressBar mCalendarProgressBar;
	private ShowTimeProgressBar mShowTimeProgressBar;
	private TimeBarUtil mTimeBarUtil;
	private FrameLayout progressbarInnerFrameLayout;

	private Calendar mCurrCalendar;

	private Handler mLiveHandler;
	private ArrayList<PlayVideoData> mPlayVideoDataList;
	private List<MultiViewLayout> mPageViews;

	private DataUpdater mDataUpdater;
	private DevicesManager mDevManager;
	private DBhelper mDBhelper;

	private boolean isRegister;
	private boolean isStopThread;
	AlphaAnimation animation;

	private DragGridViewAdapter mDragGridViewAdapter;
	private SCDevice mScDevice;
	private int showViews;

	private int mCurrPageIndex;
	private int mCurrPosition;

	private int isShowBarType;
	private ButtonIcon mSnapshotBtn;
	private ButtonIcon mRecordBtn;

	private TextView playbackSpeedText;

	List<Integer> channelNo;

	private VideoViewerLayoutGroup mLiveViewPager;

	/**
	 * mLiveHandler must already exist, since it is handed to several managers here. Each singleton
	 * is fetched only once, but the playback viewer manager is rebuilt on every call.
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
	 * True as soon as any one entry is paused, not only when all are; an empty list gives false.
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
	 * True as soon as any one entry is used; an empty list gives false.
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

	private void doSnapShot() {
		// isShowBarType is -1 for none, 0 for snapshot and 1 for record; pressing snapshot again
		// turns it off, and turning it on resets the record icon.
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
		// Any row outside 0..showViews-1 means "capture every visible view" rather than one.
		if (row < 0 || row >= showViews) {
			// Guards against starting a second batch while one is still running.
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
			SnapshotInfo[] pictureInfos = new SnapshotInfo[showViews];
			int i;
			for (i = 0; i < showViews; i++) {
				pictureInfos[i] = new SnapshotInfo();
			}
			// All pictures of one batch share this single flag value.
			String flag = String.valueOf(Calendar.getInstance()
					.getTimeInMillis());
			EyeHomeDevice eyeHomeDevice = null;
			int usedIndex = 0;
			// Walks the views of the current page, so mCurrPageIndex + showViews must not exceed
			// the list size. Used views are packed from slot 0 and marked with gotPic; the
			// remaining slots stay empty and are skipped below.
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
					// A positive return counts as a saved picture; only then is a row written.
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

			// Paired with snapshotCapture above; every normal path through the batch reaches this
			// release.
			SCDevice.releaseSnapshotCapture();

			isOnSnapShotAll = false;

			// Message 501 is sent only when at least one picture was saved.
			if (count > 0) {
				if (mLiveHandler != null) {
					mLiveHandler.sendEmptyMessage(501);
				}
			}

			try {
				// Holds the calling thread for 500 ms after the batch ends.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return;
		}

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

			// The single-view capture runs off the calling thread; the flash below starts at once,
			// whatever the capture's outcome.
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
						// The media scan broadcast is sent only together with message 501, so no
						// scan is requested without a handler.
						if (mLiveHandler != null) {
							mLiveHandler.sendEmptyMessage(501);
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
			// A 50 ms fade from full to 0.1 alpha, after which the overlay image is hidden again.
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
	
	
	private void doRecordPlaybackVideo() {
		// Mirror of doSnapShot for mode 1; both modes set the pager's snapshot flag to true.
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

	private void initReusltData(Bundle bundle) {
		channelNo.clear();
		pushPlaySize = -1;
		isStopThread = true;
		SharedPreferences preferences = getActivity().getSharedPreferences(
				"RemoteStreamAndRecord", Activity.MODE_PRIVATE);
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
					// byteMerger puts the newest part in front, so the last part of the string
					// ends up at the start of the array.
					chinfo = AppUtil.byteMerger(
							AppUtil.int2Bytes(Integer.parseInt(s)), chinfo);
				}

				int byteLength = chinfo.length;

				// The index assumes every parsed part adds exactly 32 bytes to chinfo; the loop
				// reads backward from here for byteLength steps, so position i counts from the end
				// and maps to channel i (zero-based, shown as "CH" + (i + 1)).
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
				if (channelstr.length() >= 1) {
					alarmChannel = channelstr.substring(1);
				} else {
					// Returning here skips clearing playVideoBundle and leaves pushPlaySize at -1,
					// so the same bundle is read again on the next resume.
					return;
				}
				mDBhelper.updataAlarmInfoList(eventTime, alarmChannel);
				for (AlarmInfo alarmInfo : PNotificationService.mAlarmInfoList) {
					if (alarmInfo.getEventTime().equals(eventTime)) {
						alarmInfo.setChannelName(alarmChannel);
					}
				}

				pushPlaySize = pushSize;

				// Alarm type 0x0e replaces the bundle's type for every view built below.
				if (bundle.getInt("alarmType") == 0x0e) {
					type = 2097152;
				}
				// At most four views are opened; pushSize still carries the full count, e.g. 6
				// alarmed channels give 4 views, each told pushSize 6.
				if (channelNo.size() > 4) {
					for (int i = 0; i < 4; i++) {
						PlayVideoData pvdata = new PlayVideoData();

						pvdata.setDeviceName(bundle.getString("devicename"));
						pvdata.setChannel(channelNo.get(i));
						long playTime = bundle.getLong("play_time");
						Calendar calendar = Calendar.getInstance();
						// A play_time of 0 or less falls back to the current time, but setFlag
						// below still stores the raw value.
						if (playTime > 0) {
							calendar.setTimeInMillis(playTime);
						}
						// Overwritten on every pass; all views share one play_time, so the values
						// are the same.
						startHour = calendar.get(Calendar.HOUR_OF_DAY);
						startMin = calendar.get(Calendar.MINUTE);
						startSec = calendar.get(Calendar.SECOND);
						pvdata.setYear(calendar.get(Calendar.YEAR));
						// Calendar months are zero-based; PlayVideoData takes 1-12.
						pvdata.setMonth(calendar.get(Calendar.MONTH) + 1);
						pvdata.setDay(calendar.get(Calendar.DAY_OF_MONTH));
						pvdata.setAlarmType(type);
						pvdata.setDvrId(dev.getDvrId());
						pvdata.setFlag(playTime);
						pvdata.setStreamType(streamtype);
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

	private void initTimbar() {
		// The timebar calendar works in UTC.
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

		// Measured sizes are zero before the first layout pass; the flag makes this listener build
		// the bar only once, although it keeps firing on later layouts.
		progressbarInnerFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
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
						// While dragging, only the select time and the time label change; playback
						// restarts on finish.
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
						// Scaling restarts playback only when the gesture ends; onBarScaled does
						// nothing in between.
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
	 * Returns null both when there is no device and when the query returns a negative result.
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

	private void buildTimeBar(int index, int scrWidth, int scrHeight,
			boolean isUsed) {
		// Calls for any position other than the current one are ignored.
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
			// After a configuration change, one call skips reloading the day's recordings and
			// clears the flag, so the bar keeps the data it already has.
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
			mScalableTimebarView.invalidate();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		// The stop work runs only when isPlaybackToStop is set; onResume clears that skip once and
		// restores the flag.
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

	private boolean isPush;

	private Bundle playVideoBundle;

	int pushPlaySize;

	@Override
	public void onResume() {
		super.onResume();
		sendFireBaseMessage(TAG);
		hideLightAndAlarmBtn(0);
		removePlusBtn();

		
		// isRegister keeps the observer from being registered twice; onStop clears it when it
		// unregisters.
		if (!isRegister) {
			mDataUpdater.registerObserver(mPlaybackVideoViewerManager);
			isRegister = true;
		}

		// Push data is applied only if this fragment has not been stopped in the background.
		if (!isOnPauseBackground && isPush) {
			initReusltData(playVideoBundle);
		}

		// A cleared isPlaybackToStop, or a push launch, skips the delayed message and relayout
		// below.
		if (!isPlaybackToStop || isPush) {

			if (!isPlaybackToStop) {
				isPlaybackToStop = true;
			}

		} else {

			if (mLiveHandler != null) {
				Message message = mLiveHandler.obtainMessage();
				// Message 123 is sent 100 ms after resume.
				message.what = 123;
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

}
