/*
 * Shows a read-only summary of one device's settings, fetched from the device each time the screen
 * resumes. onResume looks up the device named by the "devicename" extra. Only if that device
 * exists and is logged in does it show the wait dialog and start a worker thread that calls
 * initConfInfoData. The thread posts ACTION_GET_CONF_INFO_DATA, with a success flag in arg1, to
 * ProcessHandler on the main thread. ProcessHandler dismisses the dialog and calls resetInfo to
 * fill the text fields from mConfInfoData.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ConfInfoData;

import java.lang.ref.WeakReference;

public class ConfInfoActivity extends AppBaseActivity {
	
	private static final String TAG = "ConfInfoActivity";
	public SCDevice scDevice;
	private DevicesManager devManager;
	/**
	 * Device chosen in onResume; initConfInfoData reads its DVR id on the worker thread, so it
	 * must be set before the thread starts.
	 */
	private EyeHomeDevice mCurrEyeHomeDevice;
	/**
	 * Written by the worker thread and read by resetInfo on the main thread after the handler
	 * message arrives; it stays null if the fetch returned nothing.
	 */
	private ConfInfoData mConfInfoData;
	private Handler mHandler;
	
	private EditText mDeviceNameEditText;
	private EditText mDeviceIDEditText;
	private EditText mDeviceTypeEditText;
	private EditText mHardwareVerEditText;
	private EditText mSoftwareVerEditText;
	private EditText mIEClientVerEditText;
	private EditText mIPClientVerEditText;
	private EditText mMACAddressEditText;
	private EditText mHHDCapacityEditText;
	private EditText mVideoFormatEditText;
	private EditText mClientPortEditText;
	private EditText mHTTPPortEditText;
	private EditText mP2PIDEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.conf_info);
		
		// Created here on the main thread, so the handler's messages, and with them the UI
		// updates, run on that thread.
		mHandler = new ProcessHandler(this);
		if (null == devManager) {
			devManager = DevicesManager.getInstance(this);
		}
		if (null == scDevice) {
			scDevice = SCDevice.getInstance();
		}
		setHeadListener();
		initView();
	}

	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.conf_info_head);
		mHead.setTitle(R.string.undo, R.string.lable_system_info, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void initView() {
		mDeviceNameEditText = (EditText) findViewById(R.id.info_device_name_edittext);
		mDeviceIDEditText = (EditText) findViewById(R.id.info_device_id_edittext);
		mDeviceTypeEditText = (EditText) findViewById(R.id.info_device_type_edittext);
		mHardwareVerEditText = (EditText) findViewById(R.id.info_hardware_ver_edittext);
		mSoftwareVerEditText = (EditText) findViewById(R.id.info_software_ver_edittext);
		mIEClientVerEditText = (EditText) findViewById(R.id.info_ie_client_ver_edittext);
		mIPClientVerEditText = (EditText) findViewById(R.id.info_ip_client_ver_edittext);
		mMACAddressEditText = (EditText) findViewById(R.id.info_mac_addr_edittext);
		mHHDCapacityEditText = (EditText) findViewById(R.id.info_hhd_capacity_edittext);
		mVideoFormatEditText = (EditText) findViewById(R.id.info_video_format_edittext);
		mClientPortEditText = (EditText) findViewById(R.id.info_client_port_edittext);
		mHTTPPortEditText = (EditText) findViewById(R.id.info_http_port_edittext);
		mP2PIDEditText = (EditText) findViewById(R.id.info_p2p_id_edittext);
	}
	
	@Override
	protected void onResume() {
		application.addActivity(this);

		initBroadcastReceiver();
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				String devName = bundle.getString("devicename");
				if (devName != null) {
					// This runs on every resume, so coming back to this screen fetches the data
					// again; a missing or logged-out device gets a connect-failure toast instead.
					mCurrEyeHomeDevice = devManager.getEyeHomeDeviceByDevName(devName);
					if ((mCurrEyeHomeDevice != null) && (mCurrEyeHomeDevice.isLogined())) {
						waitDialog.show();
						Thread getConfigThread = new Thread() {
							@Override
							public void run() {
								int ret = initConfInfoData();
								mHandler.sendMessage(mHandler.obtainMessage(
										Intents.ACTION_GET_CONF_INFO_DATA, ret, 0));// 发送消息
							}
						};
						getConfigThread.start();
					}
					else {
						showToast(R.string.connect_fail);
					}
				}
			}
		}
		super.onResume();
	}
	
	/**
	 * Returns the flag posted as arg1: 1 when the device returned data, 0 when scDevice is null or
	 * getInfoParameter gave null.
	 */
	private int initConfInfoData() {
		if (scDevice != null) {
			mConfInfoData = scDevice.getInfoParameter(mCurrEyeHomeDevice.getDvrId());
			if (mConfInfoData == null) {
				return 0;
			} else {
				return 1;
			}
		}
		return 0;
	}
	
	private void resetInfo() {
		if (mConfInfoData == null) {
			return;
		}
		mDeviceNameEditText.setText(AppUtil.byteToUTF8Str(mConfInfoData.getDeviceName()));
		String deviceId = String.valueOf(mConfInfoData.getDeviceId());
		// Left-pads the numeric id with zeros to six digits, so 42 becomes 000042; ids of six or
		// more digits stay as they are.
		if (deviceId.length() < 6) {
			int len = 6 - deviceId.length();
			String id = "";
			for (int i = 0; i < len; i++) {
				id += "0";
			}
			deviceId = id + deviceId;
		}
		mDeviceIDEditText.setText(deviceId);
		mDeviceTypeEditText.setText(AppUtil.byteToUTF8Str(mConfInfoData.getDeviceType()));
		mHardwareVerEditText.setText(AppUtil.byteToUTF8Str(mConfInfoData.getHardwareVer()));
		mSoftwareVerEditText.setText(AppUtil.byteToUTF8Str(mConfInfoData.getSoftwareVer()));
		mIEClientVerEditText.setText(AppUtil.byteToUTF8Str(mConfInfoData.getIeClientVer()));
		mIPClientVerEditText.setText(AppUtil.byteToUTF8Str(mConfInfoData.getIpAddr()));
		mMACAddressEditText.setText(AppUtil.byteToUTF8Str(mConfInfoData.getMacAddress()));
		mHHDCapacityEditText.setText(AppUtil.byteToUTF8Str(mConfInfoData.getHddStatus()));
		// Any positive TV system value shows the nal string; zero or a negative value shows the
		// pal string.
		if (mConfInfoData.getTvSystem() > 0) {
			mVideoFormatEditText.setText(R.string.info_video_format_nal);
		} else {
			mVideoFormatEditText.setText(R.string.info_video_format_pal);
		}
		mClientPortEditText.setText(String.valueOf(mConfInfoData.getPort()));
		mHTTPPortEditText.setText(String.valueOf(mConfInfoData.getWebPort()));
		mP2PIDEditText.setText(AppUtil.byteToUTF8Str(mConfInfoData.getP2pUID()));
	}
	
	/* 处理Handler */
	static class ProcessHandler extends Handler {
		/**
		 * A weak reference, so a pending message does not keep a finished activity alive;
		 * handleMessage drops the message once the activity is gone.
		 */
		WeakReference<ConfInfoActivity> mWeakReference;
		public ProcessHandler(ConfInfoActivity at) {
			mWeakReference = new WeakReference<ConfInfoActivity>(at);
		}
		
		@Override
		public void handleMessage(Message msg) {
			ConfInfoActivity theActivity = mWeakReference.get();
			if (null == theActivity) {
				return;
			}
			if (msg.what == Intents.ACTION_GET_CONF_INFO_DATA) {
				theActivity.waitDialog.dismiss();
				theActivity.resetInfo();
				// When the fetch failed, resetInfo has already returned early, so the fields keep
				// their old text and only this toast tells the user.
				if (msg.arg1 == 0) {
					theActivity.showToast(R.string.msg_refresh_failed);
				}
			} 
		}
	}
	
	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
