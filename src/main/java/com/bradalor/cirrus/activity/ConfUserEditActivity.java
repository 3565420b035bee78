/*
 * Shows one user account from a device's user list and lets it be edited: name, password, enabled
 * state, right switches and per-channel selections. The list comes in the launching Intent. Edits
 * are written back into that list, and the whole list is sent to the device. onCreate has to run
 * initData before initPasswordSetting and refreshView, because both read the device and flags that
 * initData sets. refreshView copies the selected ConfUserData into the widgets, and doSave copies
 * the widgets back into the same object. Device calls run on worker threads and report back
 * through ProcessHandler. Password changes round-trip through UpdatePasswdActivity and
 * onActivityResult.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cellview.ChannelLayout;
import com.bradalor.cirrus.customwidget.BottomLineEditText;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.Switch;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.network.UserRightParam;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ConfUserData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ConfUserEditActivity extends AppBaseActivity {

	private final static String TAG = "ConfUserEditActivity";

	private BottomLineEditText mUserNameEditText;

	private RelativeLayout mPasswdLayout;

	private Switch mPasswdSwitch;

	private Switch mActiveSwitch;

	private Switch mLogSearchSwitch;

	private Switch mParameterSwitch;

	private Switch mMaintainSwitch;

	private Switch mCruiseManageSwitch;

	private Switch mDiskManageSwitch;

	private Switch mRemoteLoginSwitch;

	private Switch mSEQControlSwitch;

	private Switch mManualRecordSwitch;

	private Switch mBackupSwitch;

	private Switch mLiveSwitch;

	private Switch mPlaybackSwitch;

	private Switch mPTZControlSwitch;

	private ButtonIconText mSaveBtn;
	private ButtonIconText mRefreshBtn;

	private LinearLayout mUserActiveContentLayout;

	private LinearLayout mBackupContentLayout;

	private LinearLayout mLiveContentLayout;

	private LinearLayout mPlaybackContentLayout;

	private LinearLayout mPTZControlContentLayout;

	public SCDevice mScDevice;
	private DevicesManager mDevManager;

	private ProcessHandler mHandler;

	private EyeHomeDevice mCurrEyeHomeDevice;

	private ArrayList<ConfUserData> mConfUserDatas;

	private ConfUserData mConfUserData;

	/**
	 * Index into mConfUserDatas of the user being edited; index 0 gets special treatment in
	 * refreshView.
	 */
	private int mCurrPosition = 0;

	/**
	 * Channel count given to every ChannelLayout built in refreshView.
	 */
	private int mChannelNum = 0;

	private String userPsw;

	private int mNewAapterQTParamFlag;

	private int c32PasswordFlag;

	/**
	 * True only when both password flags are zero or negative; sent to UpdatePasswdActivity as
	 * "passwordlengthflag".
	 */
	private boolean isUsePsw6;

	private ChannelLayout mBackupLayout;

	private ChannelLayout mLiveLayout;

	private ChannelLayout mPlaybackLayout;

	private ChannelLayout mPTZControlLayout;

	/**
	 * Stays 0 unless initData finds the device and its login response.
	 */
	private long mDevType;

	/**
	 * Request code that onActivityResult matches to pick up the new password.
	 */
	private final int UPDATE_PASSWORD = 200;
	/**
	 * Sent as "source" so UpdatePasswdActivity can tell which screen opened it.
	 */
	private final int CONF_USER_EDIT = 107;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.conf_user_edit);

		if (mScDevice == null)
			mScDevice = SCDevice.getInstance();
		if (mDevManager == null)
			mDevManager = DevicesManager.getInstance(this);

		// Must come before refreshView, which calls mHead.setTitle.
		setHeadListener();
		// Created on the main thread, so worker-thread results are handled where widgets may be
		// touched.
		mHandler = new ProcessHandler(this);
		initView();
		initData();
		// Must follow initData, which sets mCurrEyeHomeDevice, and precede refreshView, which
		// picks the password field by c32PasswordFlag.
		initPasswordSetting();
		refreshView();
	}

	private void initPasswordSetting() {
		// Assumes initData found the device and that it has a login response; otherwise this
		// dereference fails.
		mNewAapterQTParamFlag = mCurrEyeHomeDevice.getLoginRsp().getNewAapterQTParamFlag();
		c32PasswordFlag = mCurrEyeHomeDevice.getLoginRsp().getC32PasswordFlag();
		// Either flag above zero selects the non-6 mode. For example, flags 0 and 1 give isUsePsw6
		// false, and flags 0 and 0 give true.
		if (mNewAapterQTParamFlag > 0) {
			isUsePsw6 = false;
		} else if (c32PasswordFlag > 0) {
			isUsePsw6 = false;
		} else {
			isUsePsw6 = true;
		}
	}

	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.conf_user_edit_head);
		mHead.setTitle(R.string.undo, R.string.lable_users, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {
		mUserNameEditText = (BottomLineEditText) findViewById(R.id.user_user_name_edittext);
		mPasswdLayout = (RelativeLayout) findViewById(R.id.user_password_layout);
		mPasswdSwitch = (Switch) findViewById(R.id.user_password_switch);
		// Checked before the listener is attached in the lines below, so this initial state does
		// not open the password screen.
		mPasswdSwitch.setChecked(true);
		mActiveSwitch = (Switch) findViewById(R.id.user_active_switch);
		mLogSearchSwitch = (Switch) findViewById(R.id.user_log_search_switch);
		mParameterSwitch = (Switch) findViewById(R.id.user_parameter_switch);
		mMaintainSwitch = (Switch) findViewById(R.id.user_maintain_switch);
		mCruiseManageSwitch = (Switch) findViewById(R.id.user_cruise_manage_switch);
		mDiskManageSwitch = (Switch) findViewById(R.id.user_disk_manage_switch);
		mRemoteLoginSwitch = (Switch) findViewById(R.id.user_remote_login_switch);
		mSEQControlSwitch = (Switch) findViewById(R.id.user_seq_control_switch);
		mManualRecordSwitch = (Switch) findViewById(R.id.user_manual_record_switch);
		mBackupSwitch = (Switch) findViewById(R.id.user_backup_switch);
		mLiveSwitch = (Switch) findViewById(R.id.user_live_switch);
		mPlaybackSwitch = (Switch) findViewById(R.id.user_playback_switch);
		mPTZControlSwitch = (Switch) findViewById(R.id.user_ptz_control_switch);

		mUserActiveContentLayout = (LinearLayout) findViewById(R.id.user_active_content_layout);
		mBackupContentLayout = (LinearLayout) findViewById(R.id.user_backup_content_layout);
		mLiveContentLayout = (LinearLayout) findViewById(R.id.user_live_content_layout);
		mPlaybackContentLayout = (LinearLayout) findViewById(R.id.user_playback_content_layout);
		mPTZControlContentLayout = (LinearLayout) findViewById(R.id.user_ptz_control_content_layout);

		mSaveBtn = (ButtonIconText) findViewById(R.id.user_edit_save_user_info);
		mRefreshBtn = (ButtonIconText) findViewById(R.id.user_edit_ref_user_info);

		// The password row and both buttons share onClickListener, which dispatches on view id.
		mPasswdLayout.setOnClickListener(onClickListener);

		mPasswdSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
		mActiveSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
		mBackupSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
		mLiveSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
		mPlaybackSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
		mPTZControlSwitch.setOnCheckedChangeListener(onCheckedChangeListener);

		mSaveBtn.setOnClickListener(onClickListener);
		mRefreshBtn.setOnClickListener(onClickListener);
	}

	/**
	 * 某些UI与设备类型相关，根据设备类型处理
	 */
	private void changeViewByDevType() {
		if (mDevType != 0L) {
			mCruiseManageSwitch.setVisibility(View.GONE);
			mSEQControlSwitch.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("unchecked")
	private void initData() {

		Intent mIntent = getIntent();
		if (mIntent != null) {
			Bundle bundle = mIntent.getExtras();
			if (bundle != null) {
				// The "position" extra must be a valid index into "user_list"; otherwise get below
				// throws.
				mCurrPosition = bundle.getInt("position");
				mChannelNum = bundle.getInt("channel_num");
				mConfUserDatas = (ArrayList<ConfUserData>)bundle.getSerializable("user_list");
				// ArrayList.get returns the element itself, so later edits to mConfUserData also
				// change the list that doSave sends.
				mConfUserData = mConfUserDatas.get(mCurrPosition);
				String devicename = bundle.getString("devicename");
				if (devicename != null) {
					mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(devicename);
					if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getLoginRsp() != null) {
						mDevType = AppUtil.getDeviceType(mCurrEyeHomeDevice);
					}
				}
			}
		}

	}

	public void refreshView() {
		if (mConfUserData != null) {
			String username = AppUtil.byteToUTF8Str(mConfUserData.getUserName());
			mUserNameEditText.setText(username);
			if (c32PasswordFlag > 0) {
				// Which stored password is shown and passed on depends on c32PasswordFlag,
				// matching the field changePassword writes.
				userPsw = AppUtil.byteToUTF8Str(mConfUserData.getC32Password());
			} else {
				userPsw = AppUtil.byteToUTF8Str(mConfUserData.getPassword());
			}
			mHead.setTitle(username);
			if (mConfUserData.getHaveSwitch() == 1) {
				mPasswdSwitch.setChecked(true);
			} else {
				mPasswdSwitch.setChecked(false);
			}

			// The first user in the list cannot be toggled: its active switch is forced off and
			// made unclickable, and its extra content stays hidden.
			if (mCurrPosition == 0) {
				mActiveSwitch.setChecked(false);
				mActiveSwitch.setClickable(false);
				mUserActiveContentLayout.setVisibility(View.GONE);
			} else {
				if (mConfUserData.getHaveUser() == 1) {
					mActiveSwitch.setChecked(true);
					mUserActiveContentLayout.setVisibility(View.VISIBLE);
				} else {
					mActiveSwitch.setChecked(false);
					mUserActiveContentLayout.setVisibility(View.GONE);
				}
			}

			UserRightParam userRight = mConfUserData.getUserRights();
			if (userRight != null) {
				// UserSetRight is expanded into 32 entries that are compared to the character '1'.
				// Only indexes 24 to 31 are read. If the last eight entries read 10000101, then
				// indexes 24, 29 and 31 are '1', so manual record, remote login and parameter are
				// switched on and the rest off. A null or other-length result leaves these
				// switches unchanged.
				byte[] tempBytes = AppUtil.int2Bytes((int)mConfUserData.getUserRights().UserSetRight);
				if (tempBytes != null && tempBytes.length == 32) {
					if (tempBytes[27] == '1') {
						mLogSearchSwitch.setChecked(true);
					} else {
						mLogSearchSwitch.setChecked(false);
					}
					if (tempBytes[31] == '1') {
						mParameterSwitch.setChecked(true);
					} else {
						mParameterSwitch.setChecked(false);
					}
					if (tempBytes[28] == '1') {
						mMaintainSwitch.setChecked(true);
					} else {
						mMaintainSwitch.setChecked(false);
					}
					if (tempBytes[26] == '1') {
						mCruiseManageSwitch.setChecked(true);
					} else {
						mCruiseManageSwitch.setChecked(false);
					}
					if (tempBytes[30] == '1') {
						mDiskManageSwitch.setChecked(true);
					} else {
						mDiskManageSwitch.setChecked(false);
					}
					if (tempBytes[29] == '1') {
						mRemoteLoginSwitch.setChecked(true);
					} else {
						mRemoteLoginSwitch.setChecked(false);
					}
					if (tempBytes[25] == '1') {
						mSEQControlSwitch.setChecked(true);
					} else {
						mSEQControlSwitch.setChecked(false);
					}
					if (tempBytes[24] == '1') {
						mManualRecordSwitch.setChecked(true);
					} else {
						mManualRecordSwitch.setChecked(false);
					}
				}

				// Each right whose value is exactly 1 turns its switch on and shows its channel
				// panel; any other value hides the panel.
				if (userRight.UserBackup == 1) {
					mBackupSwitch.setChecked(true);
					mBackupContentLayout.setVisibility(View.VISIBLE);
				} else {
					mBackupSwitch.setChecked(false);
					mBackupContentLayout.setVisibility(View.GONE);
				}
				if (userRight.UserPreview == 1) {
					mLiveSwitch.setChecked(true);
					mLiveContentLayout.setVisibility(View.VISIBLE);
				} else {
					mLiveSwitch.setChecked(false);
					mLiveContentLayout.setVisibility(View.GONE);
				}
				if (userRight.UserPlayBack == 1) {
					mPlaybackSwitch.setChecked(true);
					mPlaybackContentLayout.setVisibility(View.VISIBLE);
				} else {
					mPlaybackSwitch.setChecked(false);
					mPlaybackContentLayout.setVisibility(View.GONE);
				}
				if (userRight.UserPtzControl == 1) {
					mPTZControlSwitch.setChecked(true);
					mPTZControlContentLayout.setVisibility(View.VISIBLE);
				} else {
					mPTZControlSwitch.setChecked(false);
					mPTZControlContentLayout.setVisibility(View.GONE);
				}

				// Each ChannelLayout is built and attached only once; later refreshes reuse it and
				// only reload its channel data. The layouts exist only if userRight was non-null
				// on some refresh.
				if (mBackupLayout == null) {
					mBackupLayout = new ChannelLayout(this, 1, mChannelNum);
					mBackupContentLayout.addView(mBackupLayout);
				}
				// Each channel mask is expanded the same way as UserSetRight and handed to the
				// layout to set its cells.
				byte[] backupChnBytes = AppUtil.int2Bytes((int)userRight.BackupChannel);
				mBackupLayout.getMainView().setChannelCellDataAndRefreshUI(backupChnBytes);

				if (mLiveLayout == null) {
					mLiveLayout = new ChannelLayout(this, 1, mChannelNum);
					mLiveContentLayout.addView(mLiveLayout);
				}
				byte[] liveChnBytes = AppUtil.int2Bytes((int)userRight.PreviewChannel);
				mLiveLayout.getMainView().setChannelCellDataAndRefreshUI(liveChnBytes);

				if (mPlaybackLayout == null) {
					mPlaybackLayout = new ChannelLayout(this, 1, mChannelNum);
					mPlaybackContentLayout.addView(mPlaybackLayout);
				}
				byte[] playbackChnBytes = AppUtil.int2Bytes((int)userRight.PlayBackChannel);
				mPlaybackLayout.getMainView().setChannelCellDataAndRefreshUI(playbackChnBytes);

				if (mPTZControlLayout == null) {
					mPTZControlLayout = new ChannelLayout(this, 1, mChannelNum);
					mPTZControlContentLayout.addView(mPTZControlLayout);
				}
				byte[] ptzctrlChnBytes = AppUtil.int2Bytes((int)userRight.PtzControlChannel);
				mPTZControlLayout.getMainView().setChannelCellDataAndRefreshUI(ptzctrlChnBytes);
			}
		}
	}

	private void initConfUserDatas() {
		if (mScDevice != null) {
			// The dialog stays up until ProcessHandler gets ACTION_GET_CONF_USER_EDIT_DATA.
			waitDialog.show();
			new Thread() {
				public void run() {
					int dvrid = mCurrEyeHomeDevice.getDvrId();
					// Runs off the main thread. Only the return code goes to the handler;
					// progressGetUserData then reads the refreshed list on the main thread.
					int ret = mScDevice.initUserParameter(dvrid);
					// arg1 carries the return code.
					Message msg = mHandler.obtainMessage(Intents.ACTION_GET_CONF_USER_EDIT_DATA, ret, 0);
					mHandler.sendMessage(msg);
				}
			}.start();
		}
	}

	/**
	 * Synchronized on the activity; the upload itself still runs on a separate thread after this
	 * returns.
	 */
	private synchronized void doSave() {
		if (mConfUserData != null) {
			String username = mUserNameEditText.getText().toString().trim();
			// An empty name only shows a toast; the stored name is left as it was and the rest of
			// the save goes on.
			if (!"".equals(username)) {
				mConfUserData.setUserName(username.getBytes());
			} else {
				this.showToast(R.string.user_name_not_null);
			}
			if (mPasswdSwitch.isChecked()) {
				mConfUserData.setHaveSwitch(1);
			} else {
				mConfUserData.setHaveSwitch(0);
			}

			// 根据开关，判断user不需要user，有需要user
			if (mActiveSwitch.isChecked()) {
				mConfUserData.setHaveUser(1);
			} else {
				mConfUserData.setHaveUser(0);
			}

			UserRightParam userRight = mConfUserData.getUserRights();
			if (userRight != null) {
				// Starts from the current value so that indexes 0 to 23 keep what they held. Only
				// indexes 24 to 31 are overwritten from the switches, using the same
				// index-to-switch mapping as refreshView, and the result is packed back into an
				// int.
				byte[] tempBytes = AppUtil.int2Bytes((int)userRight.UserSetRight);
				if (tempBytes != null && tempBytes.length == 32) {
					if (mLogSearchSwitch.isChecked()) {
						tempBytes[27] = '1';
					} else {
						tempBytes[27] = '0';
					}
					if (mParameterSwitch.isChecked()) {
						tempBytes[31] = '1';
					} else {
						tempBytes[31] = '0';
					}
					if (mMaintainSwitch.isChecked()) {
						tempBytes[28] = '1';
					} else {
						tempBytes[28] = '0';
					}
					if (mCruiseManageSwitch.isChecked()) {
						tempBytes[26] = '1';
					} else {
						tempBytes[26] = '0';
					}
					if (mDiskManageSwitch.isChecked()) {
						tempBytes[30] = '1';
					} else {
						tempBytes[30] = '0';
					}
					if (mRemoteLoginSwitch.isChecked()) {
						tempBytes[29] = '1';
					} else {
						tempBytes[29] = '0';
					}
					if (mSEQControlSwitch.isChecked()) {
						tempBytes[25] = '1';
					} else {
						tempBytes[25] = '0';
					}
					if (mManualRecordSwitch.isChecked()) {
						tempBytes[24] = '1';
					} else {
						tempBytes[24] = '0';
					}
					userRight.UserSetRight = AppUtil.bytes2Int(tempBytes).intValue();
				}

				if (mBackupSwitch.isChecked()) {
					userRight.UserBackup = 1;
				} else {
					userRight.UserBackup = 0;
				}
				if (mLiveSwitch.isChecked()) {
					userRight.UserPreview = 1;
				} else {
					userRight.UserPreview = 0;
				}
				if (mPlaybackSwitch.isChecked()) {
					userRight.UserPlayBack = 1;
				} else {
					userRight.UserPlayBack = 0;
				}
				if (mPTZControlSwitch.isChecked()) {
					userRight.UserPtzControl = 1;
				} else {
					userRight.UserPtzControl = 0;
				}
				// Relies on refreshView having created the four layouts, which happens whenever
				// userRight was non-null there.
				byte[] backupChnBytes = mBackupLayout.getMainView().getChannelBytes();
				userRight.BackupChannel = AppUtil.bytes2Int(backupChnBytes).intValue();

				byte[] liveChnBytes = mLiveLayout.getMainView().getChannelBytes();
				userRight.PreviewChannel = AppUtil.bytes2Int(liveChnBytes).intValue();

				byte[] playbackChnBytes = mPlaybackLayout.getMainView().getChannelBytes();
				userRight.PlayBackChannel = AppUtil.bytes2Int(playbackChnBytes).intValue();

				byte[] ptzctrlChnBytes = mPTZControlLayout.getMainView().getChannelBytes();
				userRight.PtzControlChannel = AppUtil.bytes2Int(ptzctrlChnBytes).intValue();

			}
			waitDialog.show();
			new Thread() {
				public void run() {
					int dvrid = mCurrEyeHomeDevice.getDvrId();
					// Sends the whole mConfUserDatas list; the edited entry is part of it because
					// mConfUserData refers to an element of that list.
					int ret = mScDevice.setUserParameter(dvrid, mConfUserDatas);
					// arg1 carries the return code.
					Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, ret, 0);
					mHandler.sendMessage(msg);
				}
			}.start();

		}
	}

	/**
	 * Sets the password and its confirmation to the values given. This changes only the local
	 * entry; the device sees it on the next doSave.
	 */
	private void changePassword(String newPsw, String confirmNewPsw) {

		if (c32PasswordFlag > 0) {
			mConfUserData.setC32Password(newPsw.getBytes());
			mConfUserData.setC32Password2(confirmNewPsw.getBytes());
		} else {
			mConfUserData.setPassword(newPsw.getBytes());
			mConfUserData.setPassword2(confirmNewPsw.getBytes());
		}

	}

	@Override
	protected void onResume() {
		application.addActivity(this);
		initBroadcastReceiver();
		// Re-syncs row clickability with the switch. This matters after returning from
		// UpdatePasswdActivity, because the switch listener only ever disables the row.
		if (!mPasswdSwitch.isChecked()) {
			mPasswdLayout.setClickable(false);
		} else {
			mPasswdLayout.setClickable(true);
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// A result with no data is ignored. The new password comes back under "passwd" and is used
		// for both password fields.
		if (UPDATE_PASSWORD == requestCode && data != null) {
			String password = data.getExtras().getString("passwd");
			if (password != null) {
				changePassword(password, password);
			}
		}
	}

	/**
	 * 监听屏幕变化
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	static class ProcessHandler extends Handler {
		/**
		 * A weak reference, so a pending worker-thread message does not keep a finished activity
		 * alive; such messages are dropped.
		 */
		WeakReference<ConfUserEditActivity>	mWeakReference;

		public ProcessHandler(ConfUserEditActivity mActivity){
			mWeakReference = new WeakReference<ConfUserEditActivity>(mActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			ConfUserEditActivity mActivity = mWeakReference.get();
			if (mActivity == null)
				return;
			switch (msg.what) {
				case Intents.ACTION_SAVE_CONF_DATA:
					mActivity.waitDialog.dismiss();
					// Save counts as successful only for a return code above zero, while a refresh
					// fails only below zero, so a 0 result means failure here and success there.
					if (msg.arg1 > 0) {
						mActivity.showToast(R.string.msg_save_success);
					} else {
						mActivity.showToast(R.string.msg_save_failed);
					}
					break;
				case Intents.ACTION_GET_CONF_USER_EDIT_DATA:
					mActivity.waitDialog.dismiss();
					mActivity.progressGetUserData(msg.arg1);
					break;
			}
		}
	}

	private void progressGetUserData(int ret) {
		if (ret < 0) {
			this.showToast(R.string.msg_refresh_failed);
		} else {
			int dvrid = mCurrEyeHomeDevice.getDvrId();
			// Replaces the whole list with the device's copy and re-selects the same index, so
			// mCurrPosition must still be valid in the new list.
			mConfUserDatas = mScDevice.getUserParameter(dvrid);
			if (mConfUserDatas == null) {
				this.showToast(R.string.msg_refresh_failed);
			} else {
				mConfUserData = mConfUserDatas.get(mCurrPosition);
				ConfUserEditActivity.this.refreshView();
			}
		}
	}

	CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			Intent intent;
			Bundle mBundle;
			switch (buttonView.getId()) {
				case R.id.user_password_switch:

					// Turning the switch on opens the password screen at once with the current
					// password, device type and length flag. Turning it off only makes the row
					// unclickable; the stored haveSwitch changes only on save.
					if (isChecked) {
						intent = new Intent();
						mBundle = new Bundle();
						mBundle.putLong("devicetype", mDevType);
						mBundle.putBoolean("passwordlengthflag", isUsePsw6);
						mBundle.putInt("source", CONF_USER_EDIT);
						mBundle.putString("password", userPsw);
						intent.putExtras(mBundle);
						intent.setClass(ConfUserEditActivity.this, UpdatePasswdActivity.class);

						startActivityForResult(intent, UPDATE_PASSWORD);
					} else {
						mPasswdLayout.setClickable(false);
					}
					break;
				case R.id.user_active_switch:
					// These switches only show or hide their panels; the rights themselves are
					// read from the switches in doSave.
					if (isChecked) {
						mUserActiveContentLayout.setVisibility(View.VISIBLE);
					} else {
						mUserActiveContentLayout.setVisibility(View.GONE);
					}
					break;
				case R.id.user_backup_switch:
					if (isChecked) {
						mBackupContentLayout.setVisibility(View.VISIBLE);
					} else {
						mBackupContentLayout.setVisibility(View.GONE);
					}
					break;
				case R.id.user_live_switch:
					if (isChecked) {
						mLiveContentLayout.setVisibility(View.VISIBLE);
					} else {
						mLiveContentLayout.setVisibility(View.GONE);
					}
					break;
				case R.id.user_playback_switch:
					if (isChecked) {
						mPlaybackContentLayout.setVisibility(View.VISIBLE);
					} else {
						mPlaybackContentLayout.setVisibility(View.GONE);
					}
					break;
				case R.id.user_ptz_control_switch:
					if (isChecked) {
						mPTZControlContentLayout.setVisibility(View.VISIBLE);
					} else {
						mPTZControlContentLayout.setVisibility(View.GONE);
					}
					break;
				default:
					break;
			}
		}
	};

	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			Bundle mBundle;
			switch (v.getId()) {
				// The row opens the same screen as turning the password switch on; onResume makes
				// it unclickable while that switch is off.
				case R.id.user_password_layout:
					intent = new Intent();
					mBundle = new Bundle();
					mBundle.putLong("devicetype", mDevType);
					mBundle.putBoolean("passwordlengthflag", isUsePsw6);
					mBundle.putInt("source", CONF_USER_EDIT);
					mBundle.putString("password", userPsw);
					intent.putExtras(mBundle);
					intent.setClass(ConfUserEditActivity.this, UpdatePasswdActivity.class);
					startActivityForResult(intent, UPDATE_PASSWORD);
					break;
				case R.id.user_edit_save_user_info:
					doSave();
					break;
				case R.id.user_edit_ref_user_info:
					// Reloads this user from the device and discards unsaved edits in the widgets.
					initConfUserDatas();
					break;
				default:
					break;
			}
		}
	};

}
