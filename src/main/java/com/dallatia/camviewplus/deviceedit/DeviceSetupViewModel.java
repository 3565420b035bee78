/*
 * Loads a device's setup wizard settings in the background, holds them while the user edits them,
 * and writes them back to the device. The load starts from onCreate: BootWizardUitl.queryData runs
 * on an io thread with a 15 second timeout. On the main thread the result is stored in wizardInfo
 * and posted on the default EventBus as action 101. The setters only change that stored object,
 * and each one does nothing until the load has stored it. saveWizardInfo sends the object with
 * BootWizardUitl.save and closes the activity only when the result is rs_success.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.deviceedit.data.WizardInfo;
import com.dallatia.camviewplus.deviceedit.fragment.DeviceSetupAction;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.BootWizardUitl;
import com.dallatia.camviewplus.utils.DeviceSetupHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class DeviceSetupViewModel extends LifecycleViewModel {
	/**
	 * Both fields hold string resource ids rather than text. The left button starts as IDS_CANCEL,
	 * and initData resets the right one to IDS_NEXT.
	 */
	public final ObservableField<Integer> obserPreviousText = new ObservableField<>(R.string.IDS_CANCEL);// 前一步 字体
	public final ObservableField<Integer> obserNextText = new ObservableField<>(R.string.IDS_NEXT);// 后一步 or 完成
	private WizardInfo wizardInfo;
	private final RSDevice mDevice;
	private Activity mActivity;
	/**
	 * One Calendar is reused by every setTimeMode call to split milliseconds into fields, using
	 * the default time zone and locale.
	 */
	private Calendar mCalendar;

	public DeviceSetupViewModel(Activity activity, long devicePrimaryKey) {
		mActivity = activity;
		mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
		DeviceSetupHelper.init(activity.getApplicationContext());
		mCalendar = Calendar.getInstance();
	}

	@Override
	public void onCreate(@NonNull LifecycleOwner owner) {
		initData();
	}

	private void initData() {
		obserNextText.set(R.string.IDS_NEXT);
		obserLoadView.set("show progressDialog");

		// If queryData throws, emits null (RxJava 2 turns that into a NullPointerException), or
		// takes over 15 s, only the error consumer runs. It just dismisses the progress, so
		// wizardInfo stays null and the setters and saveWizardInfo stay no-ops.
		Observable.create(new ObservableOnSubscribe<WizardInfo>() {
			@Override
			public void subscribe(ObservableEmitter<WizardInfo> emitter) throws Exception {
				emitter.onNext(BootWizardUitl.queryData(mDevice));
				emitter.onComplete();
			}
		}).timeout(15, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WizardInfo>() {
			@Override
			public void accept(WizardInfo wizardInfo) throws Exception {
				obserLoadView.set("dismiss progressDialog");
				// The result is stored before the event is posted, so subscribers handling action
				// 101 can already call the setters on it.
				DeviceSetupViewModel.this.wizardInfo = wizardInfo;
				EventBus.getDefault().post(new DeviceSetupAction<>(101, wizardInfo));
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				obserLoadView.set("dismiss progressDialog");
			}
		});
	}

	public void saveWizardInfo() {
		if (wizardInfo == null)
			return;
		obserLoadView.set("show progressDialog");

		// The save result is delivered on the main thread. Only rs_success toasts and finishes the
		// activity; any other code keeps the screen open with a failure toast so the user can
		// retry.
		Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
			@Override
			public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> emitter) throws Exception {
				emitter.onNext(BootWizardUitl.save(mDevice, wizardInfo));
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RSDefine.RSErrorCode>() {
			@Override
			public void accept(RSDefine.RSErrorCode errorCode) throws Exception {
				obserLoadView.set("dismiss progressDialog");
				if (errorCode == RSDefine.RSErrorCode.rs_success) {
					ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
					ActivityUtils.finishActivity(mActivity);
				} else {
					ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
				}
			}
		});

	}

	public void setTimeZone(int timeZone, String cityName) {
		if (wizardInfo == null)
			return;
		wizardInfo.setTimeZone(timeZone);
		wizardInfo.setCityName(cityName);
	}

	public void setTimeMode(int timeMode, long timeInMillis) {
		if (wizardInfo == null)
			return;
		// The time mode and the clock fields all come from timeInMillis, converted through
		// mCalendar.
		mCalendar.setTimeInMillis(timeInMillis);
		wizardInfo.setTimeMode(timeMode);
		// two-digit year
		int year_ofTwo = Integer.parseInt(String.valueOf(mCalendar.get(Calendar.YEAR)).substring(2));
		wizardInfo.getTime().setYear(year_ofTwo);
		// Calendar.MONTH is zero-based, so January (0) is stored as 1.
		wizardInfo.getTime().setMonth(mCalendar.get(Calendar.MONTH) + 1);
		wizardInfo.getTime().setDay(mCalendar.get(Calendar.DAY_OF_MONTH));
		wizardInfo.getTime().setHour(mCalendar.get(Calendar.HOUR_OF_DAY));
		wizardInfo.getTime().setMinute(mCalendar.get(Calendar.MINUTE));
		wizardInfo.getTime().setSecond(mCalendar.get(Calendar.SECOND));

		// Calendar.AM is 0 and PM is 1, so 14:30 gives display mode 1 and 09:00 gives 0.
		if (mCalendar.get(Calendar.AM_PM) >= Calendar.PM) {
			wizardInfo.setTimeDisplayMode(1);
		} else {
			wizardInfo.setTimeDisplayMode(0);
		}
	}

	public void setDateFormat(int dataMode) {
		if (wizardInfo == null)
			return;
		wizardInfo.setDateMode(dataMode);
	}

	public void setSelLangues(int selLanguage) {
		if (wizardInfo == null)
			return;
		wizardInfo.setSelLanguage(selLanguage);
	}
}
