/*
 * Final step of a setup wizard that shows the collected settings, runs a one-second clock and
 * pushes everything to the device. onCreate reads the language and region choices from the
 * "WizardDataInfo" preferences and the date and time fields from the intent extras. Tapping Next
 * builds a WizardDataInfo and sends it from a background thread. The result comes back through
 * ProcessHandler on the main thread, which also drives the clock ticks that the timer posts. A
 * successful save broadcasts a local login intent, sets a success flag and closes the wizard.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.viewdata.WizardDataInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class WizardDataSaveActivity extends AppBaseActivity {
	private final static String TAG = "WizardDataSaveActivity";
	private Button nextbutton, previousbutton;
	private TextView languageText, wizard_timezoneText, wizard_dateText, wizard_timeText,
			wizard_frequencyText, wizard_regionText;
	private String deviceName;
	/**
	 * Stays -1 when the preference is missing, and initDevice uses it to look up the device.
	 */
	private int dvrId = -1;

	private String language, area;
	private long areamask, languagemask;
	private int areaindex = 0;
	private int languageindex = 0;
	private String date;
	private int DateMode;
	private int TimeMode;
	private int TimeDisplayMode;
	private String displaymode;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;

	private int mSecond;
	private int TimeZone;
	private String cityname; // 城市名称

	WizardDataInfo wizardDataInfo;

	private int ret;
	private Handler mHandler = null;

	public SCDevice mScDevice;
	private DevicesManager mDevManager;
	private EyeHomeDevice mCurrEyeHomeDevice;
	private ArrayList<String> mTimeZoneList = new ArrayList<>();
	private Message msg;
	private Timer timer;
	private TimerTask task;

	/**
	 * Rebuilt from scratch by getTime on every clock tick.
	 */
	StringBuffer timeanddisplaymode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wizard_save);

		// Missing keys fall back to null, -1 or 0.
		SharedPreferences shared = getSharedPreferences("WizardDataInfo", Context.MODE_PRIVATE);
		deviceName = shared.getString("name", null);
		dvrId = shared.getInt("dvrid", -1);
		language = shared.getString("language", null);
		area = shared.getString("area", null);
		areamask = shared.getLong("areamask", 0);
		languagemask = shared.getLong("languagemask", 0);
		areaindex = shared.getInt("areaindex", 0);
		languageindex = shared.getInt("languageindex", 0);
		// Without extras, all time fields stay 0 and the strings stay null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mYear = bundle.getInt("year");
			mMonth = bundle.getInt("month");
			mDay = bundle.getInt("day");
			mHour = bundle.getInt("hour");
			mMinute = bundle.getInt("minute");
			mSecond = bundle.getInt("second");
			displaymode = bundle.getString("displaymode");
			date = bundle.getString("date");
			TimeZone = bundle.getInt("TimeZone");
			DateMode = bundle.getInt("DateMode");
			TimeMode = bundle.getInt("TimeMode");
			TimeDisplayMode = bundle.getInt("displaymodenum");
			cityname = bundle.getString("cityName");
		}

		// Order matters: the zone list must be filled before initView indexes it, and initDevice
		// must create mHandler before initView starts the timer that posts to it.
		initTimeZoneValue();
		setHeadListener();
		initDevice();
		initView();

	}

	/**
	 * TimeZone is later used as an index into this list, so it must lie within the resource
	 * array's length.
	 */
	private void initTimeZoneValue() {
		String[] timearry = getResources().getStringArray(R.array.timeZoneArray);
		int length = timearry.length;
		mTimeZoneList.clear();
		for (int i = 0; i < length; i++) {
			mTimeZoneList.add(timearry[i]);
		}
	}

	private void setHeadListener() {
		mHead = (HeadLayout) this.findViewById(R.id.datetime_head);
		mHead.setTitle(R.string.left_cancel, R.string.wizard_save, 0, 0);

		mHead.mLeftTextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel closes every activity the application has registered as part of the
				// wizard; registration happens in onResume.
				wizardApplication.finishWizardActivity();
			}
		});

	}

	private void initView() {
		nextbutton = (Button) findViewById(R.id.next_button);
		nextbutton.setOnClickListener(initDataListener);
		previousbutton = (Button) findViewById(R.id.previous_button);
		previousbutton.setOnClickListener(initDataListener);
		languageText = (TextView) findViewById(R.id.language);
		wizard_timezoneText = (TextView) findViewById(R.id.wizard_timezone);
		wizard_dateText = (TextView) findViewById(R.id.wizard_date);
		wizard_timeText = (TextView) findViewById(R.id.wizard_time);

		languageText.setText(language);
		// The zone label is found by position, so TimeZone must be a valid index here.
		wizard_timezoneText.setText(mTimeZoneList.get(TimeZone));
		wizard_dateText.setText(date);
		disPlayTime();
		startTask();

	}

	private void initDevice() {
		if (mHandler == null) {
			mHandler = new ProcessHandler(this);
		}
		if (mDevManager == null) {
			mDevManager = DevicesManager.getInstance(this);
		}

		// Lets DevicesManager deliver its messages, such as ADD_DEV_CON_FAIL, to this screen's
		// handler.
		mDevManager.setAddDevHandler(mHandler);
		if (mScDevice == null) {
			mScDevice = SCDevice.getInstance();
		}
		// May be null when no device has this id; saveWizardInfo and onWizardSaved both check for
		// that.
		mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);

	}

	View.OnClickListener initDataListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int viewId = view.getId();
			switch (viewId) {
			case R.id.next_button:
				saveWizardInfo();
				break;

			case R.id.previous_button:
				finish();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Does nothing if no device was found. Otherwise it broadcasts the device name, channel count
	 * and dvr id, stores iswizardsuccess = true, and closes the activities in the second wizard
	 * list.
	 */
	private void onWizardSaved() {
		if (mCurrEyeHomeDevice != null) {
			Intent intent = new Intent();
			intent.setAction("com.dallatia.rxcamhd.DEV_LOGIN_SUCCESSFUL_PLAY_VIDEO");
			Bundle bundle = new Bundle();
			bundle.putString("name", mCurrEyeHomeDevice.getDeviceName());
			bundle.putInt("count", mCurrEyeHomeDevice.getChannelNum());
			bundle.putInt("dvrid", mCurrEyeHomeDevice.getDvrId());
			intent.putExtras(bundle);
			LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
			SharedPreferences preferences = getSharedPreferences("Wizardsuccess",
					MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();// 获取编辑器
			editor.putBoolean("iswizardsuccess", true);
			editor.commit();// 提交修改
			wizardApplication2.finishWizardActivity2();
		}
	}

	public void disPlayTime() {
		getTime();
		wizard_timeText.setText(timeanddisplaymode);
	}

	/**
	 * Pads each field to two digits and appends the display mode. For example, 9:5:7 with "AM"
	 * becomes "09:05:07 AM".
	 */
	private void getTime() {
		timeanddisplaymode = new StringBuffer();
		if (mHour < 10) {
			timeanddisplaymode.append(0).append(mHour).append(":");
		} else {
			timeanddisplaymode.append(mHour).append(":");
		}
		if (mMinute < 10) {
			timeanddisplaymode.append(0).append(mMinute).append(":");
		} else {
			timeanddisplaymode.append(mMinute).append(":");
		}

		if (mSecond < 10) {
			timeanddisplaymode.append(0).append(mSecond).append(" ").append(displaymode);
		} else {
			timeanddisplaymode.append(mSecond).append(" ").append(displaymode);
		}
	}

	/**
	 * MyTask first fires after one second, then once every second.
	 */
	public void startTask() {
		if (timer == null) {
			timer = new Timer();
		}
		if (task == null) {
			task = new MyTask();
		}
		timer.schedule(task, 1000, 1000);

	}

	/**
	 * Nulls both fields so the next startTask builds a fresh Timer and task, because a cancelled
	 * Timer cannot schedule again.
	 */
	public void stopTask() {
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

	}

	private void saveWizardInfo() {
		wizardDataInfo = new WizardDataInfo();
		wizardDataInfo.setAreaMask(areamask);
		wizardDataInfo.setSelArea(areaindex);
		wizardDataInfo.setLanguageMask(languagemask);
		wizardDataInfo.setSelLanguage(languageindex);
		// The year is stored as an offset from 2000, so 2024 is sent as 24.
		wizardDataInfo.setYear(mYear - 2000);
		wizardDataInfo.setMonth(mMonth);
		wizardDataInfo.setDay(mDay);

		// getHour rewrites mHour itself, so the clock on screen also shows the converted hour
		// afterwards.
		if (TimeMode == 1) {
			mHour = getHour();
		}

		wizardDataInfo.setHour(mHour);
		wizardDataInfo.setMinute(mMinute);
		wizardDataInfo.setSecond(mSecond);
		wizardDataInfo.setTimeMode(TimeMode);
		wizardDataInfo.setDateMode(DateMode);
		wizardDataInfo.setTimeDisplayMode(TimeDisplayMode);
		wizardDataInfo.setTimeZone(TimeZone);
		// getBytes encodes the name with the platform's default charset.
		wizardDataInfo.setCityName(cityname.getBytes());
		// The device call runs off the main thread. Its return value travels as arg1 to mHandler,
		// which was created on the main thread and handles it there.
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
			new Thread() {
				@Override
				public void run() {
					ret = mScDevice.SetWizardDataInfo(mCurrEyeHomeDevice.getDvrId(),
							wizardDataInfo);
					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA,
							ret, 0));
				}
			}.start();
		} else {
			showToast(R.string.connect_fail);
		}
	}

	/**
	 * When TimeDisplayMode is 1, hours 1 to 11 gain 12 (for example, 7 becomes 19). Within that
	 * branch TimeDisplayMode is 1, so 12 stays 12. Hour 0 and other modes return mHour unchanged.
	 */
	private int getHour() {
		if (TimeDisplayMode == 1) {

			if (mHour == 1) {
				mHour = 13;
			} else if (mHour == 2) {
				mHour = 14;
			} else if (mHour == 3) {
				mHour = 15;
			} else if (mHour == 4) {
				mHour = 16;
			} else if (mHour == 5) {
				mHour = 17;
			} else if (mHour == 6) {
				mHour = 18;
			} else if (mHour == 7) {
				mHour = 19;
			} else if (mHour == 8) {
				mHour = 20;
			} else if (mHour == 9) {
				mHour = 21;
			} else if (mHour == 10) {
				mHour = 22;
			} else if (mHour == 11) {
				mHour = 23;
			}
			if (mHour == 12) {
				if (TimeDisplayMode == 0) {
					mHour = 0;
				} else {
					mHour = 12;
				}
			}
		}
		return mHour;
	}

	/**
	 * Callback from the DevicesManager
	 * 
	 */
	static class ProcessHandler extends Handler {
		/**
		 * Held weakly so queued messages do not keep a finished activity alive; handleMessage
		 * returns early once the activity is gone.
		 */
		WeakReference<WizardDataSaveActivity> mWeakReference;

		public ProcessHandler(WizardDataSaveActivity activity) {
			mWeakReference = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final WizardDataSaveActivity theACT = mWeakReference.get();
			if (theACT == null)
				return;
			// Comes from the message's data bundle and defaults to 0 when absent.
			int wizardflag = msg.getData().getInt("WizardFlag", 0);
			switch (msg.what) {
			case Intents.ACTION_SAVE_CONF_DATA:
				// arg1 holds the SetWizardDataInfo return value, and only a positive value counts
				// as a successful save.
				if (msg.arg1 > 0) {
					theACT.showToast(R.string.msg_save_success);
					theACT.onWizardSaved();
				} else {
					theACT.showToast(R.string.msg_save_failed);
				}
				break;
			case Intents.ACTION_REFRESH_TIME:
				// clock tick: advance one second and carry over
				theACT.mSecond++;
				if (theACT.mSecond > 59) {
					theACT.mSecond = 0;
					theACT.mMinute++;
				}
				if (theACT.mMinute > 59) {
					theACT.mMinute = 0;
					theACT.mHour++;
				}
				theACT.disPlayTime();

				break;
			case Intents.ACTION_STOP_TIME:
				theACT.stopTask();
				break;

			case Intents.ADD_DEV_CON_FAIL:
				// The wizard is closed only when the sender set WizardFlag to 1; other connection
				// failures are ignored here.
				if (wizardflag == 1) {
					theACT.wizardApplication.finishWizardActivity();
				}
				break;
			}
		}
	}

	/**
	 * Runs on the Timer's own thread, so it only posts ACTION_REFRESH_TIME, leaving the field
	 * updates and the TextView change to the handler on the main thread.
	 */
	class MyTask extends TimerTask {
		@Override
		public void run() {
			if (mHandler != null) {
				msg = mHandler.obtainMessage();
				msg.what = Intents.ACTION_REFRESH_TIME;
				mHandler.sendMessage(msg);
			}
		}
	}

	@Override
	protected void onResume() {
		this.sendFireBaseMessage(TAG);
		// Registering in both wizard lists lets either finishWizardActivity or
		// finishWizardActivity2 close this screen; onDestroy removes it from both.
		wizardApplication.addWizardActivity(this);
		wizardApplication2.addWizardActivity2(this);
		this.initBroadcastReceiver();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from both lists so later finish calls do not reach a destroyed
		// activity.
		wizardApplication.removeWizardActivity(this);
		wizardApplication2.removeWizardActivity2(this);
		super.onDestroy();
	}

}
