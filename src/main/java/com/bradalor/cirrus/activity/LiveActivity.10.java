package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.RecordInfo;
import com.bradalor.cirrus.viewdata.SnapshotInfo;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class LiveActivity extends AppBaseFragment {
	private DevicesManager mDevManager = null;
	private ProcessHandler mLiveHandler = null;
	
	/**
	 * Takes 0 or 1; see showOperationBtnInWindow(int) for how each is used.
	 */
	private int isShowBarType = 0;

	private int mCurrPageIndex;
	private int allWindowCount;
	private DragGridViewAdapter mDragGridViewAdapter;
	/**
	 * Channel bit mask for record requests, 32 channels per int, kept across changeRecordState
	 * calls.
	 */
	private int[] array = null;
	private SCDevice mScDevice = null;
	private DBhelper mDBhelper;
	private VideoViewerLayoutGroup mLiveViewPager = null;
	private ArrayList<PlayVideoData> mPlayVideoDataList;
	private boolean isOnLive = false;
	
	private String videopath;
	private String imagepath;
	/**
	 * Maps dvrId_channel to the snapshot file name chosen when that recording started.
	 */
	Map<String, String> startRedordName;
	/**
	 * Maps dvrId_channel to the file name of the first live snapshot taken for a wireless device.
	 */
	private Map<String, String> liveSnapshotMap;
	AlphaAnimation animation;
	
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
						mLiveHandler.sendEmptyMessage(501);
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
						.sendEmptyMessage(501);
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

}
