/*
 * Shows and edits one alarm-type value per channel of the device named by the "devicename" extra.
 * onCreate resolves the device, fills a channel spinner and an alarm-type spinner, then loads the
 * per-channel settings on a worker thread through the SCDevice singleton. The result returns to
 * the UI thread through ProcessHandler, which dismisses the wait dialog and shows channel 0.
 * Picking a channel copies its stored alarm type into the alarm-type spinner. Saving writes the
 * spinner position back into that channel's entry and sends the whole list from another worker
 * thread.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.IoAlarmTypeSettingData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RemoteSettingAlarmTypeActivity extends AppBaseActivity {
	private static final String TAG = "RemoteSettingAlarmTypeActivity" ;
	public SCDevice mScDevice; 
	private List<String> mChannelsList = new ArrayList<String>();
	private Spinner mLiveChannelSpinner ;
	private Spinner mAlarmTypeSpinner ;
	private ButtonIconText mLiveRefreshBtn ;
	private ButtonIconText mLiveSaveBtn ;
	private EyeHomeDevice mCurrEyeHomeDevice;
	private DevicesManager mDevManager ;
	private Handler mHandler ;
	/**
	 * One entry per channel, indexed by the channel spinner position; null until a load returns a
	 * list. It is assigned on a worker thread and read on the UI thread.
	 */
	private ArrayList<IoAlarmTypeSettingData> mIoAlarmTypeSettingDatas;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// initDevice must run before initView and refreshView, because both read
		// mCurrEyeHomeDevice and refreshView posts to the mHandler that initDevice creates.
		this.setContentView(R.layout.seting_alarmtype);
		initDevice();
		initView();
		setHeadListener();
		refreshView();
		application.addActivity(this);
	}
	
	private void initView() {
		mLiveChannelSpinner = (Spinner) findViewById(R.id.live_channel_spinner);
		mAlarmTypeSpinner = (Spinner) findViewById(R.id.alarm_type_spinner);
		mLiveRefreshBtn = (ButtonIconText) findViewById(R.id.live_ref_channels_info);
		mLiveSaveBtn = (ButtonIconText) findViewById(R.id.live_save_channels_info);
		
		// Cleared so the channel names are rebuilt from the current device and not appended to old
		// ones.
		mChannelsList.clear();
		if(mCurrEyeHomeDevice!=null&&mCurrEyeHomeDevice.getChannelNum()>0){
			if(mCurrEyeHomeDevice.getLoginRsp()!=null&&AppUtil.getDeviceType(mCurrEyeHomeDevice)==6){
				mCurrEyeHomeDevice.getLoginRsp().getAnalogChNum();
			}
			// Names are added for channel indexes 0 to n-1 in order, so a spinner position equals
			// the index used in resetLive and saveCurrLiveData.
			for(int i=0;i<mCurrEyeHomeDevice.getChannelNum();i++){
				String name = AppUtil.getChannelName(mCurrEyeHomeDevice, i);
				mChannelsList.add(name) ;
			}
		}
		// num stays 0 when no device was found, which gives an empty channel spinner; a device
		// with 4 channels gives an array of 4 names.
		int num = 0 ;
		if(mCurrEyeHomeDevice!=null)
			num = mCurrEyeHomeDevice.getChannelNum() ;
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
				this,R.layout.custom_spinner_item,
				mChannelsList.toArray(new String[num]));
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mLiveChannelSpinner.setAdapter(adapter1);
		mLiveChannelSpinner.setSelection(0);;
		mLiveChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int selectID, long id) {
				// The listener also fires for the initial selection, before any data is loaded;
				// resetLive returns early while the list is null or empty.
				if (mDevManager != null)
					resetLive(selectID);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// The position in this string array is the alarm-type value itself, both when it is shown
		// and when it is saved.
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(
				this,R.layout.custom_spinner_item,
				getResources().getStringArray(R.array.alarmtype_arr_setting));
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mAlarmTypeSpinner.setAdapter(adapter2);
		mLiveRefreshBtn.setOnClickListener(onClickListener);
		mLiveSaveBtn.setOnClickListener(onClickListener);
		
	}
	
	View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.live_ref_channels_info){
				refreshView();
			}else if(v.getId() == R.id.live_save_channels_info){
				saveLiveDatas();
			}
		}
	};
	
	
	private void setHeadListener()
	{
		mHead=(HeadLayout)findViewById(R.id.conf_live_head);
		mHead.setTitle(R.string.undo, R.string.remote_io_setting, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Runs on the worker thread started by refreshView. It returns 0 when initIoAlarmTypeParameter
	 * gives a negative result or no list comes back, and 1 otherwise; that value becomes arg1 of
	 * the message.
	 */
	private int initIoAlarmTypeData() 
	{
		if (mScDevice != null) {
			int initIoAlarmTypeParameterRet = mScDevice
					.initIoAlarmTypeParameter(mCurrEyeHomeDevice.getDvrId());
			// On this failure the list is not fetched again, so any list from an earlier load
			// stays in place.
			if (initIoAlarmTypeParameterRet < 0) {
				return 0;
			}
			int deviceId = mCurrEyeHomeDevice.getDvrId() ;
			mIoAlarmTypeSettingDatas = mScDevice
					.getIoAlarmTypeDataList(deviceId);
			if (mIoAlarmTypeSettingDatas == null) {
				return 0;
			}
		}
		return 1;
	}
	
	/**
	 * Shows the stored alarm type of one channel. For example, if channel 2 holds alarm type 1,
	 * the second entry of the alarm-type array is selected.
	 */
	private void resetLive(int channelID) {
		if (mIoAlarmTypeSettingDatas == null) {
			return;
		}
		if (mIoAlarmTypeSettingDatas.size() <= 0) {
			return;
		}
		
		IoAlarmTypeSettingData ioAlarmTypeSettingData = mIoAlarmTypeSettingDatas.get(channelID);
		mAlarmTypeSpinner.setSelection(ioAlarmTypeSettingData.getAlarmtype());
	}
	
	
	/**
	 * The manager and the device are singletons fetched once. mCurrEyeHomeDevice stays null when
	 * the extra is missing or no device matches that name.
	 */
	private void initDevice() {
		mHandler = new ProcessHandler(this) ;	
		if(mDevManager==null)
			mDevManager =DevicesManager.getInstance(this);
		if(mScDevice == null)
			mScDevice = SCDevice.getInstance();
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				String devName = bundle.getString("devicename") ;
				if(devName!=null)
					mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(devName);
			}
		}
	}
	
	/**
	 * The load runs on a worker thread. Its status goes out as message 1102 in arg1, so the
	 * dialog is dismissed and the view reset through the handler.
	 */
	private void refreshView() {
		if(mCurrEyeHomeDevice!=null&&mCurrEyeHomeDevice.isLogined()){
			waitDialog.show();
			new Thread(){
				public void run(){
					int initIoAlarmTypeData = initIoAlarmTypeData();
					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_LIVE_DATA,initIoAlarmTypeData, 0));
				}
			}.start();
		}
		else{
			showToast(R.string.connect_fail) ;
		}		
	}
	
	/**
	 * Only a logged-in device with a loaded list is saved. Other cases end with a toast and no
	 * network call.
	 */
	private synchronized void saveLiveDatas() {
		if(mCurrEyeHomeDevice!=null&&mCurrEyeHomeDevice.isLogined()){
			if (mIoAlarmTypeSettingDatas == null) {
				showToast(R.string.msg_save_failed);
				return;
			}
			// Only the channel currently selected takes its value from the UI. Switching channels
			// runs resetLive, which replaces the spinner value with the stored one, so each
			// channel is stored as it was last loaded or saved.
			saveCurrLiveData();
			waitDialog.show();
			new Thread(){
				public void run(){
					// The whole per-channel list is sent in one call, and the handler treats a
					// result above 0 as success.
					int setIoAlarmTypeParameterRet  = mScDevice.setIoAlarmTypeParameter(mCurrEyeHomeDevice.getDvrId(), mIoAlarmTypeSettingDatas);
					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA,setIoAlarmTypeParameterRet, 0));
				}
			}.start();
		}
		else{
			showToast(R.string.connect_fail);
		}		
		
		
	}
	
	private void saveCurrLiveData() {
		int channelID = mLiveChannelSpinner.getSelectedItemPosition();
		IoAlarmTypeSettingData ioAlarmTypeSettingData = mIoAlarmTypeSettingDatas.get(channelID);
		ioAlarmTypeSettingData.setAlarmtype(mAlarmTypeSpinner.getSelectedItemPosition());
	}
	
	@Override
	protected void onResume() {
		initBroadcastReceiver() ;
		
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		this.finish() ;
		super.onBackPressed();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * Holds the activity only weakly, so a message arriving after the activity is gone is dropped
	 * and does not keep it alive.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<RemoteSettingAlarmTypeActivity> mWeakReference;

		public ProcessHandler(RemoteSettingAlarmTypeActivity activity) {

			mWeakReference = new WeakReference<RemoteSettingAlarmTypeActivity>(
					activity);
		}

		public void handleMessage(Message msg) {
			final RemoteSettingAlarmTypeActivity mContext = mWeakReference.get();
			if (mContext == null)
				return;
			switch (msg.what) {
			case Intents.ACTION_SAVE_CONF_DATA:
				mContext.waitDialog.dismiss();

				if (msg.arg1 > 0) {
					mContext.showToast(R.string.msg_save_success);
				} else {
					mContext.showToast(R.string.msg_save_failed);
				}
				break;
			case Intents.ACTION_GET_CONF_LIVE_DATA:
				mContext.waitDialog.dismiss();
				// Channel 0 is selected after every load. resetLive(0) is called directly because
				// selecting a position that is already selected may not trigger the spinner
				// listener.
				mContext.mLiveChannelSpinner.setSelection(0);
				if (mContext.mIoAlarmTypeSettingDatas != null&& mContext.mIoAlarmTypeSettingDatas.size() > 0) {
					mContext.resetLive(0);
				}
				// arg1 is the 0 or 1 returned by initIoAlarmTypeData.
				if (msg.arg1 <= 0) {
					mContext.showToast(R.string.msg_refresh_failed);
				} else {
					mContext.showToast(R.string.msg_refresh_success);
				}
				break;
			default:
				break;
			}
		}

	}

	
}
