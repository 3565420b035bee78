package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.MultiViewLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.timebar.DeviceUtil;
import com.bradalor.cirrus.timebar.ScalableTimebarView;
import com.bradalor.cirrus.timebar.TimeBarUtil;
import com.bradalor.cirrus.timebar.VideoOneDayInfo;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.TimerTaskManager;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RemoteVideoPlayActivity extends AppBaseFragment {

	private LayoutInflater inflater;
	private ViewGroup container;
	private int mCurrPosition;
	private int mOldCurrPosition;
	private int mCurrPageIndex;
	private int mTotalViews;
	private int mPages;// 一共有多少页
	private int showViews;// 显示的窗格数
	private TimeBarUtil mTimeBarUtil;
	private int mNormalScreenWidth;
	private int mNormalScreenHeight;

	private DragGridViewAdapter mDragGridViewAdapter;
	private ScalableTimebarView mScalableTimebarView;
	private VideoViewerLayoutGroup mLiveViewPager;
	private List<MultiViewLayout> mPageViews;
	private int oldShowViews;
	private int oldPage;

	private boolean isConfigurationChanged;

	private View parentView;
	/** 是否打开音频 */
	private boolean isOpenAudio = false;
	private boolean isSync = false; // 是否为同步播放

	private List<VideoOneDayInfo> mVideoOneDayInfoList;

	int mViewPageWidthPort;// 竖屏下的控件宽度
	int mViewPageWidthLand;// 横屏下的控件宽度

	private int isShowBarType;
	private TextView playbackSpeedText;// 状态栏中的播放速度展示
	private TextView showChannelInfoText;
	private DBhelper mDBhelper;
	private DevicesManager mDevManager;

	private TimerTaskManager mTimerTaskManager;

	private String videopath;

	private ArrayList<PlayVideoData> mPlayVideoDataList;
	private SCDevice mScDevice;

	private Handler mLiveHandler;

	public VideoOneDayInfo getExistVideoOneDayInfosList(int dvrId,
			int channel, int year, int month, int day) {
		int len = mVideoOneDayInfoList.size();
		VideoOneDayInfo videoOneDayInfo = null;
		for (int i = 0; i < len; i++) {
			videoOneDayInfo = mVideoOneDayInfoList.get(i);
			// Null entries and days with no hour data are skipped. The first match on device,
			// channel and date is returned.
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
		isConfigurationChanged = true;
		// Read the tick scale before the views are re-inflated, then restore it on the new
		// timebar.
		int currentTimebarTickCriterionIndex = mScalableTimebarView
				.getCurrentTimebarTickCriterionIndex();
		container.removeAllViews();
		parentView = inflater.inflate(R.layout.remotevideoplay, container,
				true);
		// Any orientation other than portrait, including undefined, takes the landscape layout.
		if (isOrientationPort()) {
			initPortView();
			// The page is restored using the page width for the new orientation.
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
		// The timebar is flagged with setNotInited(true) and redrawn using the new screen width.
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

	public void startTimeBarRefresh(final int position) {
		// Only the selected window drives the timebar; calls for other positions do nothing.
		if (position != mCurrPosition) {
			return;
		}
		PlayVideoData playVideoData = getPlayVideoData(position);
		// Refresh only a window that is playing, in use, not stopped and not being dragged, so a
		// drag is never overwritten by the play time.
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
			// A difference under 3000 ms, including a negative one where the video is behind the
			// selection, is not counted as a jump. For example, selected 10:00:00.000 and video
			// 10:00:04.000 gives 4000 ms, which adds one to the large-time count.
			boolean isNeedOptimize = ((videoTimeInMillis
					- selectTimeInMillis) < 3000);// 对时间跳变的优化
			if (!isNeedOptimize) {
				playVideoData.setLargeTimeCount(playVideoData
						.getLargeTimeCount() + 1);
			}
			// Once the number of large jumps equals the play count, the counter starts again from
			// zero.
			if (playVideoData.getLargeTimeCount() == playVideoData
					.getPlayCount()) {
				playVideoData.setLargeTimeCount(0);
			}

			// While the selection is still at the timebar's first time, no jump is counted.
			if (selectTimeInMillis == mTimeBarUtil.getFirstTime()
					.getTimeInMillis()) {
				playVideoData.setLargeTimeCount(0);
			}

			cSource.setTimeInMillis(videoTimeInMillis);
			if (mLiveHandler != null) {
				// Message 205 is posted only when the video is more than 500 ms ahead of the
				// selection, so small or backward differences leave the timebar where it is.
				if (videoTimeInMillis > selectTimeInMillis
						&& (videoTimeInMillis - selectTimeInMillis) > 500) {

					// In sync mode every one of the four windows gets a 205 message with the same
					// shared timestamp, each posted from its own thread.
					if (isSync) {
						for (int i = 0; i < 4; i++) {
							final int pos = i;
							final long time = timestamp;
							new Thread() {
								@Override
								public void run() {
									Message m = mLiveHandler.obtainMessage();
									m.what = 205;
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
						m.what = 205;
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

	public void progressReceive(String action, Bundle bundle) {
		// Only the alarm-video action is handled; any other action is ignored.
		if (action.equals("com.dallatia.intent.action.PLAY_ALARM_VIDEO")) {
			initReusltData(bundle);
		}
	}

	/**
	 * 改变窗口状态栏显示和当前电视墙状态栏
	 */
	private void updatePositionStatus(int position) {
		// Keep the previous position before overwriting it, so the old window can be muted and its
		// background reset.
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
				// The old window is muted with -1 before the new one may be unmuted, so two
				// windows never play audio at once.
				mScDevice.playMute(oldData.getDvrId(), oldData.getChannel(), -1);
			}

			PlayVideoData newData = mPlayVideoDataList.get(mCurrPosition);
			int speedIndex = newData.getPlaySpeedIndex();
			if (newData.isUsed()) {
				int muteValue = isOpenAudio ? 0 : -1;
				// Audio follows isOpenAudio only at speed index 4, the index a window is reset to,
				// so other speeds stay muted.
				if (speedIndex == 4)
					mScDevice.playMute(newData.getDvrId(),
							newData.getChannel(), muteValue);
			}

			Calendar cSource = Calendar.getInstance();// 当前时间
			if (newData.isUsed()) {
				cSource.set(Calendar.YEAR, newData.getYear());
				// Calendar months are zero-based, but the stored month is one-based: a stored 3
				// becomes Calendar.MARCH (2). A window that is not in use keeps today's date.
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

	private void setSelectedVideoViewsBGColor() {
		// The old window is reset first, so when old and current are the same window it ends up
		// marked as selected.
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
		// Positions outside the current window count are ignored.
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
				// The connection tag is added only for a P2P device reached by DDNS id: [RLY] for
				// a relay connection, [P2P] otherwise.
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

	private void restoreLiveStatus() {
		// Rebuilds the four-window layout without autoplay, only while the fragment is attached.
		if (getActivity() != null) {
			try {
				selectedModeAndRefreshViews(4, false);
			} catch (Exception e) {
			}
		}
	}

	private void selectedModeAndRefreshViews(int mode, boolean autoPlay) {
		setAllVideoViewsToNormalScreen();
		oldPage = 0;
		showViews = mode;
		// Total windows span every page, for example 2 pages × 4 views = 8. Windows past the first
		// page (index showViews and up) are stopped.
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
					// Reconnects through the same result path as a new selection, with one channel
					// and the window's stored device, date and alarm type.
					onActivityResult(3, 2, intent);
				}
			}
		}

		oldShowViews = showViews;
		String m = "selectedModeAndRefreshViews";
		Log.e("buildTimeBar", m);
		// After a layout change the first window becomes the selected one.
		updatePositionStatus(0);
	}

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

		if (videoData.isUsed() || videoData.isLoading()) {
			if (mScDevice != null) {
				int dvrId = videoData.getDvrId();
				int channel = videoData.getChannel();
				// Recording is stopped before playStop, while the stream is still open.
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
				// The DDNS heartbeat is shared by every window on the same DDNS id, compared
				// case-insensitively. It is removed only when no other window in use still needs
				// it.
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

		// Resets the slot to its empty defaults: ids and stream types -1, dates 0, speed index 4,
		// and stopped.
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
		VideoViewerLayout videoViewer = null;
		PlayVideoData videoData = null;
		// A positive isClear clears windows 0 to isClear-1 and ignores position.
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
		// Positions out of range, windows not in use, no device, or storage that is not mounted
		// all leave the recording state unchanged.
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
			// videopath is a field, so the stop branch scans the file of the most recent recording
			// start.
			videopath = ApplicationAttr.getRecordVideoDir() + videofilename;
			// The snapshot and the recording start run on separate threads, and the database row
			// is saved without waiting for either.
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
			// The save time is stored as milliseconds since the epoch, in text form.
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
			// The finished file is announced to the media scanner so other apps can find it.
			getActivity().sendBroadcast(
					new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://" + videopath)));
		}
	}

	private void showOperationBtnInWindow() {
		// Covers the four windows of a single page.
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

		// The record marker shows only when the window is in use, the bar type is 1 and it is
		// recording. With another bar type its visibility is left as it was.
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

}
