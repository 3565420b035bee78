/*
 * Changes a device's password from the entered pair of fields and then leaves the screen once the
 * device reports it is connected. onSave checks the input, sends the new password with
 * RSRemoteSetting.setParameter on an io thread, and on success stores it in the device model and
 * the repository. Closing does not happen in that callback. It happens in a listener on
 * mDevice.isConnected, added in the constructor and removed in onDestroy. obserBackVisibility
 * hides the back control while a save runs and shows it after an offline or failed attempt.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyDefaultPWDViewModel extends LifecycleViewModel {
	private Activity mActivity;
	private final RSDevice mDevice;
	/**
	 * It starts as GONE, so the back control is hidden until a save fails, the device is offline,
	 * or the activity's dialog timeout shows it.
	 */
	public final ObservableField<Integer> obserBackVisibility = new ObservableField<>(View.GONE);
	/**
	 * Both fields start empty, so the checks in onSave never see null; the binding overwrites them
	 * with the raw field text.
	 */
	public String newPassword = "";
	public String verifyPassword = "";

	private Observable.OnPropertyChangedCallback connectionStatus;

	public ModifyDefaultPWDViewModel(Activity activity, long devicePrimaryKey) {
		mActivity = activity;
		mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
		addConnectionStatus();
	}

	@Override
	public void onDestroy(@NonNull LifecycleOwner owner) {
		removeConnectionStatus();
	}

	private void removeConnectionStatus() {
		if (mDevice != null)
			mDevice.isConnected.removeOnPropertyChangedCallback(connectionStatus);
	}

	private void addConnectionStatus() {
		if (mDevice == null)
			return;

		connectionStatus = new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// While the device password still equals the app default, changes are ignored, so
				// the screen stays up until a different password is in place.
				if (ProductUtil.appConfig.getDefaultPWD().equals(mDevice.getPassword()))
					return;

				// Only a change to connected acts; a disconnect changes nothing.
				if (mDevice.isConnected.get()) {
					obserLoadView.set("dismiss progressDialog");

					if (mDevice.wizardFlag())
						intentToSetupDevice();
					// The activity is finished whether or not the setup screen was started.
					ActivityUtils.finishActivity(mActivity);
				}
			}
		};

		mDevice.isConnected.addOnPropertyChangedCallback(connectionStatus);
	}

	private void intentToSetupDevice() {
		Intent intent = new Intent(mActivity, DeviceSetupActivity.class);
		// The key is sent under "primaryKey", the extra name the activities in this package read.
		intent.putExtra("primaryKey", mDevice.getModel().getPrimaryKey());
		ActivityUtils.startActivity(intent);
	}

	private boolean deviceOffline() {
		// A null device counts as offline, so the later steps of onSave can use mDevice without
		// null checks.
		return mDevice == null || !mDevice.isConnected.get();
	}

	public void onSave() {
		// The back control is hidden at the start of each attempt; validation failures leave it
		// hidden.
		obserBackVisibility.set(View.GONE);
		if (deviceOffline()) {
			obserBackVisibility.set(View.VISIBLE);
			ToastUtils.showShort(R.string.LIVE_PLAY_CHANNEL_OFFLINE);
			return;
		}

		if (TextUtils.isEmpty(newPassword)) {
			ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
			return;
		}

		// For example, lengths of 7 and 16 are rejected, while 8 and 15 are accepted.
		if (newPassword.length() < 8 || newPassword.length() > 15) {// 密码长度须为8到15位
			ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_CHECK_PASSWORD_LENGTH2);
			return;
		}

		// 不支持设置默认密码时，新密码不能等于默认密码
		if (!ProductUtil.appConfig.supportSetDefaultPWD() && ProductUtil.appConfig.getDefaultPWD().equals(newPassword)) {
			return;
		}

		if (!newPassword.equals(verifyPassword)) {
			ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
			return;
		}

		// The new password is compared with the password the device currently holds.
		if (mDevice.getPassword().equals(newPassword)) {
			ToastUtils.showLong(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP);
			return;
		}

		//modify device password
		obserLoadView.set("show progressDialog");
		// The type is fully qualified because Observable here already names the imported
		// android.databinding class.
		io.reactivex.Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
			@Override
			public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> emitter) throws Exception {
				emitter.onNext(RSRemoteSetting.setParameter(mDevice, SDKDefine.MessageType.MsgParamUser, SDKDefine.MODIFY_PSW, newPassword));
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(errorCode -> {
			// Success leaves the progress showing; the isConnected callback dismisses it and
			// closes the screen.
			if (RSDefine.RSErrorCode.rs_success == errorCode) {
				mDevice.getModel().setPassword(newPassword);
				DeviceRepostiory.INSTANCE.updateDevice(mDevice);
			} else {
				obserLoadView.set("dismiss progressDialog");
				ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
				obserBackVisibility.set(View.VISIBLE);
			}
		}, throwable -> {
			obserLoadView.set("dismiss progressDialog");
			ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
			obserBackVisibility.set(View.VISIBLE);
		});

	}
}
