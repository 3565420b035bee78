/*
 * Android screen that shows a device's current and available firmware versions and starts an HTTP
 * firmware upgrade on it. onCreate reads the device id, both versions, an upgrade message and two
 * flags from the intent extras, fetches shared singletons for device records, the network device
 * and the data updater, then builds the header and views. DataObserver callbacks are re-posted
 * through mHandler, turned into numbered messages, and applied to the views by ProcessHandler.
 * isUpgrading is set when upGradge returns 1 and cleared by the success or failure message; while
 * it is set and the device is logged in, undo and back cannot leave the screen.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.viewdata.HttpUpgradeVersion;

import java.lang.ref.WeakReference;

public class LiveHttpUpdateVersionActivity extends AppBaseActivity implements DataObserver{
	/**
	 * Takes its name from MotionAreaActivity, so sendFireBaseMessage in onResume is passed that
	 * class's name.
	 */
	private static final String TAG = MotionAreaActivity.class.getSimpleName();
	private int devid;
	private DataUpdater mDataUpdater;
	/**
	 * Keeps repeated onResume calls from registering with DataUpdater more than once; onStop
	 * clears it.
	 */
	private boolean isRegister = false;
	
	private DevicesManager mDevManager;
	public SCDevice mScDevice;

	String newVersion;
	String oldVersion;
	String messageOfUpgrade;
	/**
	 * Comes from the "isOpenUpdate" extra, decides whether the new-version layout and update
	 * button are active, and is handed back to the caller in the result intent.
	 */
	boolean isOpenVersionUpdate = false;
	private boolean isUpgrading = false;
	AlertDialog dialog;
	
	ButtonIconText mNextTextBtn;
	Handler mHandler;
	
	HttpUpgradeVersion httpUpgradeVersion;
	
	RelativeLayout fullContainer;
	LinearLayout newVersionLayout;
	TextView newVersionText;
	TextView oldVersionText;
	TextView messageofTip;
	TextView messageVersionText;
	LinearLayout updateofTip;
	
	boolean isHaveNewVersion;
	
	/**
	 * Comes from the "isOpenUpdateDialog" extra; when true, the upgrade starts at the first
	 * onResume with no confirmation dialog.
	 */
	private boolean isUpgradeDialog = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_http_update_version);
		
		Intent tmpIntent = getIntent();
		Bundle extras = null;
		if (tmpIntent != null) {
			extras = tmpIntent.getExtras();
		}
		// Registers this screen with the application; onStop removes it again.
		application.addActivity(this);
		if (extras != null) {
			devid = extras.getInt("dvrid");
			oldVersion = extras.getString("oldversion");
			newVersion = extras.getString("newversion");
			messageOfUpgrade = extras.getString("message");
			isOpenVersionUpdate = extras.getBoolean("isOpenUpdate");
			isUpgradeDialog = extras.getBoolean("isOpenUpdateDialog");
		}
		initManager();
		// Created in onCreate, so posted runnables and messages run on the main thread where views
		// may be touched.
		mHandler = new ProcessHandler(this);
		setHeadListener();
		initView();
	}
	
	/**
	 * Each singleton is fetched only while its field is null. SCDevice.init runs when this
	 * instance first takes the device, and the updater is attached to it so device events reach
	 * registered observers.
	 */
	private void initManager() {
		if (mDevManager == null) {
			mDevManager = DevicesManager.getInstance(LiveHttpUpdateVersionActivity.this);
		}
		if (mScDevice == null) {
			mScDevice = SCDevice.getInstance();
			mScDevice.init();
		}
		if (mDataUpdater == null) {
			mDataUpdater = DataUpdater.getInstance();
			mScDevice.setDataUpdater(mDataUpdater);
		}
	}
	
	@Override
	protected void onResume() {
		sendFireBaseMessage(TAG);
		if (!isRegister) {
			mDataUpdater.registerObserver(this);
			isRegister = true;
		}
		// Cleared before the call, so a later onResume does not start a second upgrade.
		if(isUpgradeDialog) {
			isUpgradeDialog = false;
			updataFirmare();
		}
		
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		// Runs on every stop, so events that arrive while the screen is stopped are not observed
		// until onResume registers again.
		mDataUpdater.unRegisterObserver(this);
		isRegister = false;
		application.removeActivity(this);
		super.onStop();
	}
	
	private void initView() {
		fullContainer = (RelativeLayout) findViewById(R.id.full_container);
		
		newVersionLayout = (LinearLayout) findViewById(R.id.new_version_layout);
		newVersionText = (TextView) findViewById(R.id.live_new_version);
		//设置初始版本号
		newVersionText.setText(newVersion);
		oldVersionText = (TextView) findViewById(R.id.live_old_version);
		oldVersionText.setText(oldVersion);
		messageofTip = (TextView) findViewById(R.id.messageoftip);
		updateofTip = (LinearLayout) findViewById(R.id.updateoftip);
		messageVersionText = (TextView) findViewById(R.id.messageofupgrade);
		messageVersionText.setText(messageOfUpgrade);
		
		// With updates open, the new version is shown and the button enabled; otherwise the layout
		// is hidden, the button greyed and the tip shown.
		if (isOpenVersionUpdate) {
			newVersionLayout.setVisibility(View.VISIBLE);
			mHead.mNextTextBtn.setEnabled(true);
			mHead.mNextTextBtn.getTextView().setTextColor(getResources().getColor(R.color.white));
			messageofTip.setVisibility(View.GONE);
		}else {
			newVersionLayout.setVisibility(View.GONE);
			mHead.mNextTextBtn.setEnabled(false);
			mHead.mNextTextBtn.getTextView().setTextColor(getResources().getColor(R.color.gray_bg));
			messageofTip.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Shows the values that the version-report handler stored on the device record.
	 */
	private void setRefreshView(EyeHomeDevice dev) {
		newVersionText.setText(dev.getNewVersion());
		oldVersionText.setText(dev.getOldVersion());
		messageVersionText.setText(dev.getMessageOfUpgrade());
	}
	
	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.head_HttpUpdateVersion);
		mHead.setTitle(R.string.undo, R.string.lable_update_firmware_text, 
				R.string.update_btn, 0);
				mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Leaving is blocked only if the device is logged in and an upgrade is running; a
				// device that is not logged in can always be left.
				EyeHomeDevice mDev = mDevManager.getEyeHomeDeviceByDvrID(devid);
				if (mDev.isLogined()) {
					if (isUpgrading) {
						return ;
					}
				}
				Intent intent = new Intent();
				intent.putExtra("isOpenUpdate", isOpenVersionUpdate);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
				
		mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						//warning dialog
						mScDevice.checkUpGradgeHttpNewVersion(devid);
						showDialog();
					}
				});
	}
	
	/**
	 * Only a result of 1 counts as started: it sets isUpgrading and shows the progress dialog. Any
	 * other value changes no state and is just returned.
	 */
	private int updataFirmare() {
		int result = mScDevice.upGradge(devid);
		if(result == 1) {
			isUpgrading = true;
			showUpgradeDialog("Upgrading...");
		}
		return result;
	}
	
	private void showDialog() {
		dialog = new AlertDialog(this).builder().setTitle(R.string.title_notice);
		dialog.setMsg(R.string.msg_httpupgrade_note);
		dialog.setPositiveButton(R.string.confirm, new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				updataFirmare();
			}
		});
		dialog.setNegativeButton(R.string.bt_cancel, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Cancel closes the screen without setting a result.
				finish();
			}
		});
		dialog.show();
	}
	
	@Override
	public void onBackPressed() {
		// Same rule as the undo button: while a logged-in device upgrades, back is ignored.
		EyeHomeDevice mDev = mDevManager.getEyeHomeDeviceByDvrID(devid);
		if (mDev.isLogined()) {
			if (isUpgrading) {
				return ;
			}
		}
		Intent intent = new Intent();
		intent.putExtra("isOpenUpdate", isOpenVersionUpdate);
		setResult(RESULT_OK, intent);
		finish();
		super.onBackPressed();
	}
	
	/**
	 * After a successful upgrade, the stored new version becomes the device's old version, the new
	 * version is cleared and HTTP upgrade support is turned off. The version written is the one
	 * from the intent extras, not one refreshed later by a report.
	 */
	private void saveUpgradeInfoInDevice(int dvrId) {
		EyeHomeDevice tdev = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
		if (tdev == null) {
			return;
		}
		tdev.setSupportHttpUpgrade(false);
		tdev.setOldVersion(newVersion);
		tdev.setNewVersion("");
	}
	
	@Override
	public void viewInfoUpdate(final int type, final int data,
			final int reserve, final int dvrId, final int channel, final long flag) {
		// Hands the event to the handler, so all processing happens on its thread.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				processviewInfoUpdate(type, data, reserve, dvrId, channel, flag);
			}
		});
		
	}
	
	private void processviewInfoUpdate(int type, int data, int reserve, int dvrId, int channel, long flag){
		if (type == Intents.PROCESS_LOGIN_RESULT) {
			EyeHomeDevice dev = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
			if (dev == null) {
				return;
			}
			// A login result whose flag differs from the device's current flag is dropped.
			if (dev.getFlag() != flag) {
				return;
			}
			// A successful login becomes message 3, which hides the update tip.
			if (data == PlayInfo.NetMsgLoginSuccess.getValue()) {
				if (mHandler != null) {
					Message msg = mHandler.obtainMessage();
					msg.what = 3;
					msg.arg1 = dvrId;
					mHandler.sendMessage(msg);
				}
			}
		}else if (type == Intents.ACTION_DEVICE_VERSION_UPGRADE) {
			// Upgrade outcome: data 1 becomes message 1 (success) with the device id; any other
			// value becomes message 2 (failure).
			if (data == 1) {
				Message msg = mHandler.obtainMessage();
				msg.what = 1;
				msg.arg1 = dvrId;
				mHandler.sendMessage(msg);
			}else {
				Message msg = mHandler.obtainMessage();
				msg.what = 2;
				mHandler.sendMessage(msg);
			}
		}
	}

	@Override
	public void viewInfoUpdate(final int type, final int port, final byte[] MacAddr,
			final byte[] Id, final byte[] DevType, final byte[] DevVersion, final byte[] Ip,
			final byte[] NetMask, final byte[] Gateway, final byte[] DeviceName) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				processviewInfoUpdate(type, port, MacAddr, Id, DevType, DevVersion, Ip, NetMask, Gateway, DeviceName);
			}
		});
		
	}

	/**
	 * The parameter named port arrives here as dvrId. For a version report, MacAddr carries the
	 * new version, Id the current version and DevType the upgrade message.
	 */
	private void processviewInfoUpdate(int type, int dvrId, byte[] MacAddr,
			byte[] Id, byte[] DevType, byte[] DevVersion, byte[] Ip,
			byte[] NetMask, byte[] Gateway, byte[] DeviceName){
		if (type == Intents.ACTION_DEVICE_VERSION_REPORT) {
			EyeHomeDevice tdev = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
			// Reports are ignored for devices that AppUtil does not treat as HTTP-upgradable.
			if (AppUtil.isSupportHttpUpgrade(tdev)) {
				// An empty new-version string means nothing to install: for example, an empty
				// MacAddr with Id holding a version turns support off and stores an empty new
				// version.
				if (AppUtil.byteToUTF8Str(MacAddr).equals("") || AppUtil.byteToUTF8Str(MacAddr).isEmpty()) {
					tdev.setSupportHttpUpgrade(false);
				}else {
					tdev.setSupportHttpUpgrade(true);
				}
				tdev.setOldVersion(AppUtil.byteToUTF8Str(Id));
				tdev.setNewVersion(AppUtil.byteToUTF8Str(MacAddr));
				tdev.setMessageOfUpgrade(AppUtil.byteToUTF8Str(DevType));
				if (!AppUtil.byteToUTF8Str(MacAddr).equals("")) {
					isHaveNewVersion = true;
				}else {
					isHaveNewVersion = false;
				}
				// Message 4 tells the handler to redraw the version fields from the updated device
				// record.
				Message msg = mHandler.obtainMessage();
				msg.what = 4;
				msg.arg1 = dvrId;
				mHandler.sendMessage(msg);
			}
		}
		
	}
	
	/**
	 * Required by DataObserver; this screen ignores these events.
	 */
	@Override
	public void viewUpdate(int type, int devId, long flag) {
		
	}
	
	@Override
	public void getHddInfo(int type, int devId, int disk, int tag,
			long total, long free, long reserved1, long reserved2, int reserved3) {
		
	}
	
	@Override
	public void wizardUpdate(int type, int ipAddress, int port, int status, int j,
			int dvrId, int channel, int chnType, int psw, int channels, int DevType,
			int hour, int minute, int year, int month, long day, long method) {
		
	}
	@Override
	public void getThumbnailDir(String path) {
		
	}
	
	/**
	 * Holds the activity only weakly, so queued messages do not keep a finished screen alive; once
	 * it is collected, messages are dropped.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<LiveHttpUpdateVersionActivity> weak;
		
		ProcessHandler(LiveHttpUpdateVersionActivity a) {
			weak = new WeakReference<LiveHttpUpdateVersionActivity>(a);
		}
		
		@Override
		public void handleMessage(Message msg) {
			LiveHttpUpdateVersionActivity act = weak.get();
			if (act == null) {
				return;
			}
			switch (msg.what) {
			//http升级失败
			case 2:
				// Failure: the progress dialog is closed and isUpgrading cleared, so the user can
				// leave or try again.
				act.closeUpgradeDialog();
				act.isUpgrading = false;
				Toast.makeText(act, R.string.msg_httpupgrade_fail, Toast.LENGTH_LONG).show();
				break;
			//http升级成功
			case 1:
				// Success: the upgrade controls are disabled, the tip is shown, the old-version
				// text takes the new version, and the device record is updated to match.
				act.closeUpgradeDialog();
				act.newVersionLayout.setVisibility(View.GONE);
				act.mHead.mNextTextBtn.setEnabled(false);
				act.mHead.mNextTextBtn.getTextView().setTextColor(act.getResources().getColor(R.color.gray_bg));
				act.updateofTip.setVisibility(View.VISIBLE);
				act.messageofTip.setVisibility(View.VISIBLE);
				act.oldVersionText.setText(act.newVersion);
				act.isUpgrading = false;
				act.saveUpgradeInfoInDevice(act.devid);
				Toast.makeText(act, R.string.msg_httpupgrade_success,  Toast.LENGTH_LONG).show();
				break;
			case 3:
				if (act.updateofTip == null) {
					return ;
				}
				act.updateofTip.setVisibility(View.GONE);
				break;
			case 4:
				// The record is read again, and the view is refreshed only if the report left
				// support on, meaning a new version string was present.
				EyeHomeDevice dev = act.mDevManager.getEyeHomeDeviceByDvrID(msg.arg1);
				if (dev.isSupportHttpUpgrade()) {
					act.setRefreshView(dev);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}
}
