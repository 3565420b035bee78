package com.bradalor.cirrus.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.timebar.ScalableTimebarView;
import com.bradalor.cirrus.timebar.ShowTimeProgressBar;
import com.bradalor.cirrus.timebar.TimeBarHorizontalScrollView;
import com.bradalor.cirrus.timebar.TimeBarUtil;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class RemoteVideoPlayActivity extends AppBaseFragment {
	private final static String TAG;
	/*** 四分屏 ***/
	private VideoViewerLayoutGroup mLiveViewPager;
	/*** 播放 ***/
	private SCDevice mScDevice;
	private Handler mLiveHandler;

	/*** 文件列表 ***/
	private ArrayList<PlayVideoData> mPlayVideoDataList;
	private DragGridViewAdapter mDragGridViewAdapter;

	private Timer relayStopTimer;
	private View parentView;
	private ResideMenu resideMenu;
	private DBhelper mDBhelper;
	/*** 记录当前播放位置 ***/
	private int mCurrPosition;
	/*** 播放 ***/
	private ButtonIcon mPauseBtn;
	private DevicesManager mDevManager;

	private int[] playSpeeds;

	private TextView playbackSpeedText;
	private TextView showChannelInfoText;
	public static boolean isOnLine = false;
	/*** 应用程序退到后台标示 ***/
	private boolean isOnPauseBackground = false;
	/*** 打开声音标示 ***/
	private boolean isOpenAudio = false;
	private boolean isPlaybackToStop = true;
	/*** 播放同步 **/
	private boolean isSync = false;
	/*** 时间轴 ***/
	private ShowTimeProgressBar mShowTimeProgressBar;
	private TimeBarHorizontalScrollView mTimeBarHorizontalScrollView;
	private TimeBarUtil mTimeBarUtil;
	private ScalableTimebarView mScalableTimebarView;
	private Calendar mCurrCalendar;
	private Date mCurrDate;

	/*** 设备窗口正常情况下宽、高 ***/
	private int mNormalScreenWidth;
	private int mNormalScreenHeight;

	private String eventTime;
	int pushPlaySize;
	List<Integer> channelNo;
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
					// The host activity must be MainActivity. The menu is fetched once, and the
					// handler is reassigned on every open.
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
				// The slot's flag is set to the current time, and the same value is passed on.
				// Requests from this slot are matched by dvrId, channel and flag.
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
	 * Each slot that is used, played and not stopped adds "channel:devname:false:index;", for
	 * example "3:Front:false:0;". The third field is always false because of the filter. If no
	 * slot matches, the result is "".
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
	 * Both drag flags are cleared so the next drag can schedule message 210 again.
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
		// Slots are matched by dvrId, channel and flag. Only the first success per slot is
		// processed, because of the isPlaySuccessful guard.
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
				if(pushPlaySize != -1){
					String tmp = "";
					for(int i=0;i<channelNo.size();i++){
						String name = AppUtil.getChannelName(dev, channelNo.get(i));
						if(name == null || name.equals(""))
							return;
						// Names are joined with a leading comma that is stripped below. For
						// example, "A" and "B" give ",A,B" and then "A,B".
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
					// Here the slot position itself is passed as the channel index.
					String chName = AppUtil.getChannelName(dev, position);
					if(chName == null || chName.equals(""))
						return;
					mDBhelper.updataAlarmInfoList(eventTime, chName);
					for(AlarmInfo ainfo : PNotificationService.mAlarmInfoList){
						if(ainfo.getEventTime().equals(eventTime))
							ainfo.setChannelName(chName);
					}
				}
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

	private void moveTo() {
		long value = mTimeBarUtil.getSelectTime().getTimeInMillis()
				- mTimeBarUtil.getFirstTime().getTimeInMillis();
		mTimeBarHorizontalScrollView.setRefresh(true);
		int pos = (int) (value / 1000L * mTimeBarUtil.getOneSecWidth());
		mTimeBarHorizontalScrollView.scrollTo(pos, 0);
		mShowTimeProgressBar.invalidate();
	}

	private void moveTo(float speed) {
		long value1 = mTimeBarUtil.getSelectTime().getTimeInMillis();
		long value2 = mTimeBarUtil.getFirstTime().getTimeInMillis();
		mTimeBarHorizontalScrollView.setRefresh(true);
		// This scales the current scroll offset instead of recomputing it from the select time.
		// For example, scrollX 200 at speed 1.5 gives 300.
		int pos = (int) (mTimeBarHorizontalScrollView.getScrollX() * speed);
		mTimeBarHorizontalScrollView.scrollTo(pos, 0);
		mShowTimeProgressBar.invalidate();
	}

	/**
	 * 刷新时间轴
	 */
	private void refreshSelectVideoTimeBar(long timeStamp, int position) {
		if (position != mCurrPosition) {
			return;
		}// 用户拖拽时间轴时，不刷TimeBar
		PlayVideoData thePlayVideoData = getPlayVideoData(position);
		if (thePlayVideoData == null || thePlayVideoData.isDragingTimeBar()) {
			return;
		}
		// The incoming timeStamp is divided by 1000 before use as milliseconds, so it is taken to
		// be in microseconds: 1,700,000,000,000,000 becomes 1,700,000,000,000 ms. Calendar.set
		// below does not clear MILLISECOND, so the rebuilt time keeps the current clock's
		// millisecond field.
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
		// The select time must be updated before the scroll offset is computed, because the offset
		// below reads it back.
		mTimeBarUtil.getSelectTime().setTimeInMillis(timestamp);
		/*** 重画时间轴 ***/
		mScalableTimebarView.setCurrentTimeInMillisecond(timestamp);
		/*** 时间轴指标移动 ***/
		long value = mTimeBarUtil.getSelectTime().getTimeInMillis()
				- mTimeBarUtil.getFirstTime().getTimeInMillis();
		mTimeBarHorizontalScrollView.setRefresh(true);
		// The offset is whole seconds from the bar's first time times the per-second width. For
		// example, 90,500 ms gives 90 s, and with a width of 2 that is 180 px. The sub-second part
		// is dropped.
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
			// hour, min and sec are read before the thread starts, so later moves of the select
			// time do not change this seek. The seek runs from that time to 23:59:59 of the slot's
			// recorded day.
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

	private void resetMediaStatus() {
		mPauseBtn.getIcon().setImageResource(R.drawable.play_start);
		mTimeBarHorizontalScrollView.scrollTo(0, 0);
	}

	/**
	 * 单帧操作
	 */
	public int playSingleFrame() {
		boolean result = false;
		if (isSync) {
			// The sync single-frame command is sent at most once, before the first per-channel
			// command. The method returns 1 if any slot was stepped and 0 otherwise.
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
		PlayVideoData cplayVideoData = getPlayVideoData(
				playVideoData.getDvrId(), playVideoData.getChannel(),
				playVideoData.getFlag());
		if (cplayVideoData != null) {
			// On a playback conflict, the speed text goes back to normal, the channel is stopped,
			// the pause icon and scroll are reset, and the slot's time bar is rebuilt.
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

	public void startRender(PlayVideoData playVideoData) {
		if (isOnLine && playVideoData != null) {
			int position = getRenderView(playVideoData.getDvrId(),
					playVideoData.getChannel(), playVideoData.getFlag());
			// Only the four grid slots, 0 to 3, are rendered.
			if (position >= 0 && position < 4) {
				PlayVideoData cPlayVideoData = mPlayVideoDataList.get(position);
				if (cPlayVideoData == null) {
					return;
				}
				if (position == mCurrPosition
						&& !cPlayVideoData.isDragingTimeBar()) {
					// During a drag, message 210 is posted once, 500 ms later, and blocked after
					// that by ProgressDragRun until resetProgreeDrag clears it. In normal play,
					// 209 is sent for every frame.
					if (cPlayVideoData.isProgressDrag()) {// 拖拽
						if (!cPlayVideoData.isProgressDragRun()) {
							Message msg = mLiveHandler.obtainMessage();
							msg.what = 210;
							msg.arg1 = position;
							mLiveHandler.sendMessageDelayed(msg, 500L);
							cPlayVideoData.setProgressDragRun(true);
						}
					} else {// 正常播放
						Message msg = mLiveHandler.obtainMessage();
						msg.what = 209;
						msg.arg1 = position;
						mLiveHandler.sendMessage(msg);
					}
				}
				// A frame is drawn only after the slot has reported a successful play.
				if (cPlayVideoData.isUsed() && cPlayVideoData.isPlaySuccessful()) {
					VideoViewerLayout liveViewer = (VideoViewerLayout) mDragGridViewAdapter
							.getItem(position);
					liveViewer.videoViewerDraw();
				}
			}
		}
	}

	/**
	 * This returns the first slot matching channel, dvrId and flag, or -1 if none matches.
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
			// minSpeed ends as the speed index of the last slot in 0..3 that is used and played,
			// or 0 if there is none. In sync mode the per-slot calls skip playFF, so this is the
			// only speed command sent.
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
		String speText = getSpeedInfo(4);
		PlayVideoData playVideoData = getPlayVideoData(position);
		int loginCap = 0;
		EyeHomeDevice dev = mDevManager
				.getEyeHomeDeviceByDvrID(playVideoData
						.getDvrId());
		if (dev != null) {
			// loginCap stays 0 when no device matches the dvrId.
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

		// Index 4 is normal speed, as getSpeedInfo(4) is the default text. Out-of-range steps keep
		// the edge speed text and only resend playFF to leave single-frame mode.
		if (-1 < index && index < playSpeeds.length) { // 范围内
			playVideoData.setPlaySpeedIndex(index);
			if (!isSync) {
				mScDevice.playFF(dvrId, channel, playSpeeds[index],
						loginCap);
			}
			if (position == mCurrPosition) { // 当前播放
				// Audio is unmuted only for the current slot at normal speed. Every other speed
				// mutes it.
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
		// Any index other than 4 marks the slot paused. This includes -1 or playSpeeds.length
		// after a step past either end.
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
		// isOnLine is static and gates startRender, so it is cleared before the handler is
		// dropped.
		isOnLine = false;
		relayStopTimer.cancel();
		isOnPauseBackground = false;
		mLiveHandler = null;
		resideMenu = null;
		clearmVideoOneDayInfoList();
		mLiveViewPager.removeAllViews();
		super.onDestroy();
	}

}
