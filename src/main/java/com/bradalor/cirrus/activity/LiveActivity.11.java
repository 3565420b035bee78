package com.bradalor.cirrus.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.gc.materialdesign.views.ButtonBGTextFlat;
import com.gc.materialdesign.views.ButtonIcon;
import com.gc.materialdesign.views.ButtonIconText;
import com.gc.materialdesign.views.Slider;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.DragGridViewAdapter;
import com.bradalor.cirrus.customwidget.CustomNumberPicker;
import com.bradalor.cirrus.customwidget.CustomNumberPickerZero;
import com.bradalor.cirrus.customwidget.CustomStreamPopupWindow;
import com.bradalor.cirrus.customwidget.VideoViewerLayout;
import com.bradalor.cirrus.customwidget.VideoViewerLayoutGroup;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.DualTalkManager;
import com.bradalor.cirrus.network.PTZController;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.PlayVideoData;
import com.bradalor.cirrus.viewdata.RecordInfo;
import com.bradalor.cirrus.viewpage.PageIndicator;
import java.util.ArrayList;
import java.util.Map;

public class LiveActivity extends AppBaseFragment {

	private DevicesManager mDevManager;
	private SCDevice mScDevice;
	private LayoutInflater inflater;
	private ViewGroup container;
	private View parentView;
	private ProcessHandler mLiveHandler;
	private VideoViewerLayoutGroup mLiveViewPager;
	private PageIndicator mIndicator;
	private DragGridViewAdapter mDragGridViewAdapter;
	private TextView mMsgText;

	private int mCurrPageIndex;
	private int mTotalViews; // 当前选择的视图数量
	private int mCurrPosition; // 记录当前VideoView的位置 如 0-1-2-3
	private int mOldCurrPosition;
	private int mViewPageWidthPort;
	private int mViewPageWidthLand; // 横竖屏幕
	private int mSelPosInWindows; // use to cloud board

	private ButtonIcon mLivePlayTypeBtn;
	private ButtonBGTextFlat mClearBtn;
	private ButtonBGTextFlat mBalancedBtn;
	private ButtonBGTextFlat mFluentBtn;
	private ButtonBGTextFlat mCustomBtn;

	private ButtonIcon mCloudSetBtn;
	private ButtonIcon mCloudSpeedBtn;

	private ArrayList<PlayVideoData> mPlayVideoDataList;
	private Dialog ptzspeexDialog;
	private CustomNumberPickerZero numberPicker0;
	private CustomNumberPicker numberPicker1;
	private CustomNumberPicker numberPicker2;

	private Slider ptzspeexBar;
	private TextView ptzSpTextView;
	private int ptzSpeed;

	private PTZController ptzController;

	private DualTalkManager mDualTalkManager;

	public static boolean isShowPTZTool = false;
	private String imagepath;
	boolean isOpenVersionUpdate = false;
	Map<String, String> startRedordName;
	CustomStreamPopupWindow popupWindow;
	private int isPlayDualTalkChannelID, isPlayDualTalkDeviceID;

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
			msg.what = 163;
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

}
