package com.bradalor.cirrus.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import com.gc.materialdesign.views.ButtonBGTextFlat;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.AllDevStateInfoData;
import com.bradalor.cirrus.viewdata.DevChnInfoData;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.PreviewChangeInfo;
import com.bradalor.cirrus.viewdata.PreviewCtrlData;
import com.bradalor.cirrus.viewdata.RemoteChnStatusRptData;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One PlayVideoData per grid window, in adapter order: a list index is used directly as the
 * adapter position, so the two must stay aligned.
 */
public class LiveActivity extends AppBaseFragment {

	/** 设备管理引用 **/
	private DevicesManager mDevManager;
	/** SDK Api **/
	private SCDevice mScDevice;
	/** 当前窗口数目 **/
	private int allWindowCount;
	/** 当前选中视频窗口 **/
	private int mCurrPosition;
	/** 是否从预览activity返回 **/
	private boolean isFromActivityResult;
	/** 是否点击预览切换按钮 **/
	private boolean isClickPrePlayBtn;
	/** 是否点击了停止全部视频按钮 **/
	private boolean isFromStopAllVideo;
	private DragGridViewAdapter mDragGridViewAdapter;
	private VideoViewerLayoutGroup mLiveViewPager;
	private ArrayList<PlayVideoData> mPlayVideoDataList;
	private ButtonBGTextFlat mFluentBtn;
	private ButtonBGTextFlat mBalancedBtn;
	private ButtonBGTextFlat mClearBtn;
	private ProcessHandler mLiveHandler;
	private int oldstatus;
	private int oldchannel;
	private boolean isFromOnResum;
	PreviewCtrlData liveChannelData;
	ButtonIcon mLivePlaySoundBtn;
	int channelFromActivityResult;
	boolean isOpenAudio;
	boolean quitAudio;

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
				msg.what = 1136;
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
			msg.what = 1145;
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
				msg.what = 186;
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

}
