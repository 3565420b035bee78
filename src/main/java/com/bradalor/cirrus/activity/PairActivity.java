/*
 * Lets the user pair a device channel: the button runs SetPairChannel for the devid and channel
 * from the intent on a background thread and starts a 30-second countdown driven by a one-second
 * Timer. Timer ticks and pairing results from DataUpdater (viewInfoUpdate with viewType 10) are
 * posted to ProcessHandler, which updates the countdown text and shows timeout or failure alerts.
 * On success it returns result code 2 with dvrid and channel and finishes. The observer is
 * registered in onResume and removed, along with the timer, in onDestroy; the other observer
 * callbacks do nothing.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.util.DataObserver;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class PairActivity extends AppBaseActivity implements DataObserver {
	private final static String TAG = "PairActivity";

	private DevicesManager mDevManager;
	private SCDevice mScDevice;
	private DataUpdater mDataUpdater;

	private int devid = 0;
	private int channel;
	private Button pairBtn;
	private TextView timeText;
	protected ProgressDialog waitDialog;
	private Timer timer;
	private TimerTask task;
	private int position;
	/**
	 * Shared by the click handler and the timer thread; each send obtains a fresh Message before
	 * filling it.
	 */
	private Message msg;
	private Handler mHandler;
	private int pairTime = 30;// 初始化设置进入配对时间
	private boolean isNewDev =false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pair_layout);
		Intent intent = getIntent();
		Bundle bundle = null;
		if (intent != null) {
			bundle = intent.getExtras();
		}

		if (bundle != null) {
			devid = bundle.getInt("devid");
			channel = bundle.getInt("channel");
			position = bundle.getInt("position");
		}

		setHeadListener();
		initDevice();
		initView();
		application.addActivity(this);
	}

	/**
	 * The device manager, SCDevice and DataUpdater come from getInstance calls; the updater is
	 * handed to SCDevice, and this activity registers with that same updater in onResume.
	 */
	private void initDevice() {
		if (mDevManager == null) {
			mDevManager = DevicesManager.getInstance(PairActivity.this);
		}
		if (mScDevice == null) {
			mScDevice = SCDevice.getInstance();
			mScDevice.init();
		}
		if (mDataUpdater == null) {
			mDataUpdater = DataUpdater.getInstance();
			mScDevice.setDataUpdater(mDataUpdater);
		}

		waitDialog = new ProgressDialog(PairActivity.this);
		// Created on the main thread, so its messages run there and can touch the views.
		mHandler = new ProcessHandler(PairActivity.this);
		
		// A stored device that passes neither check leaves isNewDev at its false default.
		if(AppUtil.checkWirelessIsNew(mDevManager.getEyeHomeDeviceByDvrID(devid))){
			isNewDev = true;
		}else if(AppUtil.checkIsWirelessDevice(mDevManager.getEyeHomeDeviceByDvrID(devid))){
			isNewDev = false;
		}
	}

	public void startTask() {
		// a TimerTask can be scheduled only once, so a repeated tap drops the running countdown first
		stopTask();
		if (timer == null) {
			timer = new Timer();
		}
		if (task == null) {
			task = new MyTask();
		}
		// tick once per second, starting after one second
		timer.schedule(task, 1 * 1000, 1 * 1000);
	}

	/**
	 * The null checks let this run when nothing is scheduled; clearing both fields makes startTask
	 * build a fresh Timer and task.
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

	private void initView() {
		pairBtn = (Button) findViewById(R.id.pairbtn);
		timeText = (TextView) findViewById(R.id.time);
		pairBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				waitDialog.show();
				pairBtn.setText(getResources().getString(R.string.bt_pairing));

				// SetPairChannel runs off the main thread; its outcome arrives later through
				// viewInfoUpdate, not as a return value.
				new Thread() {
					@Override
					public void run() {
						mScDevice.SetPairChannel(devid, channel);
					}
				}.start();

				if(isNewDev){
					timeText.setText("30 s");
					pairTime = 30;
				}else{
					timeText.setText("30 s");
					pairTime = 30;
				}

				startTask();

				// Sends one tick at once, so the text drops from "30 s" to "29 s" right away and
				// the timer supplies the following ticks one second apart.
				if (mHandler != null) {
					msg = mHandler.obtainMessage();
					msg.what = Intents.ACTION_REFRESH_TIME;
					mHandler.sendMessage(msg);
				}
			}
		});
	}

	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.pair_head);
		mHead.setTitle(R.string.undo,R.string.title_pair,0,0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		sendFireBaseMessage(TAG);
		mDataUpdater.registerObserver(this);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		mDataUpdater.unRegisterObserver(this);
		stopTask();
		super.onDestroy();
	}

	@Override
	public void viewInfoUpdate(int viewType, int result, int viewIndex,
			int viewSubIndex, int viewPos, long viewValue) {
		// Only viewType 10 is handled; its result is posted through the handler so the views are
		// changed on the main thread.
		if (viewType == 10) {
			if (mHandler != null) {
				Message message = mHandler.obtainMessage();
				message.arg1 = result;// pair是不是成功
				message.what = Intents.ACTION_GOTO_PAIR_FINISH;
				mHandler.sendMessage(message);
			}
		}
	}

	@Override
	public void wizardUpdate(int devid, int step, int type, int subType,
			int status, int productModel, int channelNum, int maxSplit,
			int startChannel, int resolution, int timeZone,
			int satelliteTimeZone, int type1, int ntp, int resolution1,
			long startIP, long subMasak) {
		// Do nothing
	}

	@Override
	public void getHddInfo(int devid, int hddNum, int hddType, int hddStatus,
			long totalCapacity, long recordCapacity,
			long work1Capacity, long work2Capacity, int expand) {
		// Do nothing
	}

	@Override
	public void getThumbnailDir(String dir) {
		// Do nothing
	}

	@Override
	public void viewInfoUpdate(int id, int subID, byte[] content,
			byte[] picBase64Code, byte[] serialRR1, byte[] serialRR2,
			byte[] serialAlarm, byte[] ftpFileName, byte[] ftpDir,
			byte[] alarmInfo) {
		// Do nothing
	}

	/**
	 * Holds the activity weakly so queued messages do not keep it alive; if it has been collected,
	 * CrashHandler records a note and the message is dropped.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<PairActivity> mWeakReference;

		public ProcessHandler(PairActivity activity) {
			mWeakReference = new WeakReference<PairActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mWeakReference != null) {
				PairActivity activity = mWeakReference.get();
				if (activity == null) {
					CrashHandler.saveCrashInfo2File("AsyncPairActivity-888");
					return;
				}
				// 1142: pairing result, 1125: countdown tick
				switch (msg.what) {
				case Intents.ACTION_GOTO_PAIR_FINISH:
					activity.waitDialog.dismiss();
					activity.pairBtn.setText(activity.getResources().getString(
							R.string.bt_pair));
					activity.stopTask();

					// 0 means success, -1 a timeout and -2 a failure; any other value only
					// dismisses the dialog, resets the button and stops the timer.
					if (msg.arg1 == 0) {
						Intent intent = new Intent();
						intent.putExtra("dvrid", activity.devid);
						intent.putExtra("channel", activity.channel);
						// Result code 2 with dvrid and channel is returned to the launching
						// screen.
						activity.setResult(2, intent);
						activity.finish();
					} else if (msg.arg1 == -1) {
						activity.showAlertDialog(activity.getResources()
								.getString(R.string.msg_pair_timeout));
						activity.timeText.setText("0 s");
					}else if(msg.arg1==-2){
						activity.showAlertDialog(activity.getResources()
								.getString(R.string.msg_pair_failure));
					}
					break;
				case Intents.ACTION_REFRESH_TIME:

					// Trace: after a tap pairTime is 30, the immediate tick makes it 29, and 29
					// timer ticks later it reaches 0; that dismisses the wait dialog, shows the
					// timeout alert, stops the timer and resets pairTime to 30, so the text then
					// reads "30 s".
					activity.pairTime--;
					if (activity.pairTime == 0) {
						activity.waitDialog.dismiss();
						activity.showAlertDialog(activity.getResources()
								.getString(R.string.msg_pair_timeout));
						activity.stopTask();
						if(activity.isNewDev){
							activity.pairTime = 30;
						}else{
							activity.pairTime = 30;
						}
					}
					activity.timeText.setText(activity.pairTime + " s");
					break;
				default:
					break;
				}
			} else {
				CrashHandler.saveCrashInfo2File("AsyncPairActivity-889");
			}

		}
	}

	Dialog mDialog = null;

	/**
	 * Reuses one dialog: the first call builds it with an OK button that dismisses it, later calls
	 * only replace the message, and it is shown only when not already visible.
	 */
	private void showDialog(String info) {
		if (mDialog == null) {
			mDialog = new Dialog(PairActivity.this, getString(R.string.title_notice), info, "", "OK");
			mDialog.setOnAcceptButtonClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			});
		}else {
			mDialog.setMessage(info);
		}
		
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}

	/**
	 * Runs on the Timer's thread, so it only posts a tick to the handler and leaves the views
	 * alone.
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
	public void viewUpdate(int devid, int viewType,
			long viewValue) {
		// Do nothing
	}

}
