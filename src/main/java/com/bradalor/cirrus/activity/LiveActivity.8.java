package com.bradalor.cirrus.activity;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.LinearLayout;
import com.gc.materialdesign.views.ButtonIcon;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.network.UserRightParam;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.MenuData;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.PreviewCtrlData;
import com.bradalor.cirrus.viewpage.PageIndicator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveActivity extends AppBaseFragment {

	private static final String TAG = "";
	private LinearLayout mPlayModeLayout;
	
	private ButtonIcon mLivePlayStopAllBtn;

	private ButtonIcon mLivePlayStopBtn;
	
	private ButtonIcon mLiveDualTalkBtn;
	/** 当前页的索引 */
	private int mCurrPageIndex;
	/** 选中的视频源所在的位置 */
	private int mCurrPosition;

	/** 页数 */
	private int mPages;
	private PageIndicator mIndicator;
	String oldVersion;
	String newVersion;

	String messageOfUpgrade;
	private DragGridViewAdapter mDragGridViewAdapter;

	private boolean isFullScreen;
	
	private ProcessHandler mLiveHandler;
	private int oldShowViews;
	private int oldPage;
	private int mTotalViews;
	private int oldPlayMode;
	
	/*List for save is isPlay attribute*/
	private ArrayList<PlayVideoData> mPlayVideoDataList;
	private List<MenuData> mPlayModeList;
	private DBhelper mDBhelper;
	private DevicesManager mDevManager;
	private SCDevice mScDevice;
	// 是否打开声音
	boolean isOpenAudio = false;
	// 多视频在打开或者关闭中的数目
	private int isGoingToBePlayOrStopNum = 0;
	private VideoViewerLayoutGroup mLiveViewPager;

	boolean isOpenVersionUpdate;
	ButtonIcon mLivePlaySoundBtn;

	Map<String, PreviewCtrlData> previewCtrlDataMap;
	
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
				msg.what = 127;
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
				obtainMessage.what = 1136;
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

}
