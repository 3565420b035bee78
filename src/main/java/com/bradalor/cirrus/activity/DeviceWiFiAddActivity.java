/*
 * Collects a device's P2P id, name, login and Wi-Fi credentials, then sends the SSID and Wi-Fi
 * password through the ElianNative smart-connection calls while a 90-second countdown dialog runs.
 * A Timer task polls once per second: while the shared flag1 field is not 1 it asks SCDevice to
 * search for the P2P id, and once it is 1 it posts a device-success message. flag1 and port are
 * written by viewInfoUpdate, which receives calls while this activity is registered with
 * DataUpdater between onResume and onStop. ProcessHandler then opens DeviceAddActivity with the
 * entered details and stops polling; the countdown's expiry instead posts a timeout message that
 * stops polling and shows a toast.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bradalor.cirrus.ElianNative;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.TimeDownDialog;
import com.bradalor.cirrus.customwidget.TimerCountdownView;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.DataObserver;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceWiFiAddActivity extends AppBaseActivity  implements DataObserver{
	private static final String TAG = "DeviceWiFiAddActivity";
	private EditText mDevicenameText;
	private EditText mUsrNameText;
	private EditText mUsrPasswordText;
	private EditText mSsidText;
	private EditText mP2pidText;
	private EditText mWifipasswordText;
	private int mWidth = 0;
	private int mHeight = 0;
	private Button mStartconnectBtn;
	private String p2pid;
	private String devname; 
	private String username;
	private String userpassword;
	private String ssid;
	private String wifipassword;
	private ElianNative elian;
	private WifiManager mWifiManager;
	/**
	 * Result of StartSmartConnection; only 0 schedules the delayed search message.
	 */
	int ret;
	/**
	 * Passed unchanged as the third argument of StartSmartConnection.
	 */
	private static final String Custom = "80581492";
	/**
	 * Reset to 7 before every StartSmartConnection call, so the field's earlier value never
	 * reaches the native call.
	 */
	private byte mAuthMode = 7;
	private Handler mHandler = null;
	private int mDevicesCount = 0;
	/**
	 * Shared by the click listener, the Timer thread and the countdown listener; each one
	 * overwrites it with a fresh message just before sending.
	 */
	private Message msg;
	private  SCDevice mScDevice;
	private DataUpdater mDataUpdater;
	/**
	 * id from the last PROCESS_WIFI_LOGIN update, forwarded to DeviceAddActivity as the "port"
	 * extra.
	 */
	private int port;
	private Timer timer;
	private TimerTask task;
	/**
	 * Last flag passed to viewInfoUpdate for any update type; MyTask treats 1 as "device found".
	 */
	private long flag1;

	/**
	 * Fields are checked in this order and the first empty one shows a toast and returns before
	 * any dialog, connection or timer starts; the user password is the only field that may be
	 * empty.
	 */
	View.OnClickListener onStartConnectClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			p2pid = mP2pidText.getText().toString();
			if(p2pid == null || "".equals(p2pid)){
				Toast.makeText(getApplicationContext(), "P2PID must not empty!", Toast.LENGTH_SHORT).show();
				return;
			}		
			devname = mDevicenameText.getText().toString();
			if(devname == null || "".equals(devname)){
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.label_device_name_placeholder), Toast.LENGTH_SHORT).show();
				return;
			}	
			
			username = mUsrNameText.getText().toString();
			if(username == null || "".equals(username)){
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.user_name_not_null), Toast.LENGTH_SHORT).show();
				return;
			}
			
			ssid = mSsidText.getText().toString();
			if(ssid == null || "".equals(ssid)){
				Toast.makeText(getApplicationContext(), "SSID must not empty!", Toast.LENGTH_SHORT).show();
				return;
			}
			
			userpassword = mUsrPasswordText.getText().toString();
			wifipassword = mWifipasswordText.getText().toString();
			if(wifipassword == null || "".equals(wifipassword)){
				Toast.makeText(getApplicationContext(), "wifi password must not empty!", Toast.LENGTH_SHORT).show();
				return;
			}

			// Max time is set and the view refreshed before show, so the dialog opens at the full
			// 90 seconds rather than a stale value.
			mWaitDialog.timedownview.addCountdownTimerListener(litener);
			mWaitDialog.timedownview.setMaxTime(90);
			mWaitDialog.timedownview.updateView();
			mWaitDialog.show();
			
			elian.InitSmartConnection(null, 0, 1);
			mAuthMode = 7;
			ret = elian.StartSmartConnection(ssid, wifipassword, Custom, mAuthMode);

			// On success a search for p2pid is posted 2 s later; a non-zero result skips it, but
			// the polling timer below is still scheduled.
			if(ret == 0 && mHandler != null){
				msg = mHandler.obtainMessage();
				msg.what = MESSAGE_SMART_CONNECTION_SUCCESS;
				mHandler.sendMessageDelayed(msg, 2000);
			}
			
	        // stopTask nulls both fields, so a click after a timeout builds a new Timer and task
	        // here; a cancelled Timer cannot schedule again.
	        if(timer == null){
	        	timer = new Timer();
	        }
			
	        if(task == null){
	        	task = new MyTask();
	        }
	        
	         // First run after 1 s, then every 1 s, on the Timer's own background thread.
	         timer.schedule(task, 1000, 1000);
	        
		}
	};

  
    /**
     * Order matters: initView reads the launch intent, and initManagers creates the handler and
     * DataUpdater that onResume and the click listener rely on.
     */
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_wifidevice_item);
    	DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        
        timer = new Timer();

        elian = new ElianNative();
		initView();
		initWaitDialog();
		initManagers();
		setHeadListener();
    }

    @Override
    protected void onResume() {
    	// mDataUpdater already exists because onCreate runs initManagers before the first
    	// onResume.
    	mDataUpdater.registerObserver(this);
    	super.onResume();
    }

    
    private TimeDownDialog mWaitDialog;

	private void initWaitDialog() {
		if (mWaitDialog == null) {
			mWaitDialog = new TimeDownDialog(this);
		}
	}
	
    private void initView() {
    	mP2pidText = (EditText)findViewById(R.id.dev_p2pid_name);
    	
		// The launching intent must carry extras; its "p2pid" string pre-fills the P2P id field.
		Bundle bundle = getIntent().getExtras();
		String p2p = bundle.getString("p2pid");
		mP2pidText.setText(p2p);
		
    	mDevicenameText = (EditText)findViewById(R.id.devicename_text);    	
    	// Default name is the dvr_def_name string plus the stored count plus one, e.g. a stored
    	// count of 2 gives a name ending in 3.
    	mDevicesCount = getSharedPreferences("devices_count", 0).getInt("count", 0);
		String devName = getString(R.string.dvr_def_name) + (mDevicesCount+1);
		mDevicenameText.setText(devName);
		
		mUsrNameText = (EditText)findViewById(R.id.username_text);
		mUsrPasswordText = (EditText)findViewById(R.id.userpassword_text);
		
		mSsidText = (EditText)findViewById(R.id.ssidname_text);
		mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (mWifiManager.isWifiEnabled()) {
			String wifiSsid = mWifiManager.getConnectionInfo().getSSID();
			int len = wifiSsid.length();
			if(len != 0){
				// strip the surrounding quotes the system adds to the SSID
				if(wifiSsid.startsWith("\"") && wifiSsid.endsWith("\"")){
					// Example: "\"Home\"" has length 6, so substring(1, 5) yields Home.
					wifiSsid = wifiSsid.substring(1, len-1);
				}
				mSsidText.setText(wifiSsid);
			}
		}
		
		mWifipasswordText = (EditText)findViewById(R.id.wifipassword_text);
		mStartconnectBtn = (Button)findViewById(R.id.startconnect_btn);
		mStartconnectBtn.setOnClickListener(onStartConnectClickListener);
		
    }

	@Override
	public void getHddInfo(int arg0, int arg1, int arg2, int arg3, long arg4,
			long arg5, long arg6, long arg7, int arg8) {

	}

	@Override
	public void getThumbnailDir(String arg0) {
		
	}

	/**
	 * Only PROCESS_WIFI_LOGIN updates set port, but every update overwrites flag1.
	 */
	@Override
	public void viewInfoUpdate(int type, int id, int arg2, int arg3, int arg4, long flag) {
		if(type == Intents.PROCESS_WIFI_LOGIN){
			port = id;
		}
		flag1 = flag;
	}
	

	@Override
	public void viewUpdate(int arg0, int arg1, long flag) {
	}
	
	 /**
	  * Values of Message.what, used by the click listener, countdown listener and MyTask and read
	  * by ProcessHandler.
	  */
	 static final int MESSAGE_SMART_CONNECTION_SUCCESS = 171;
	 static final int MESSAGE_SMART_CONNECTION_TIMEOUT = 172;
	 static final int MESSAGE_SMART_CONNECTION_DEVICE_SUCCESS = 170;
	 
    /**
     * Holds the activity weakly so delayed messages do not keep a finished activity alive;
     * messages arriving after it is collected are dropped.
     */
    static class ProcessHandler extends Handler  {
    	WeakReference<DeviceWiFiAddActivity> mWeakReference;

        public ProcessHandler(DeviceWiFiAddActivity activity) {
        	mWeakReference = new WeakReference<DeviceWiFiAddActivity>(activity);
        }

    	@Override
    	public void handleMessage(Message msg) {
    		DeviceWiFiAddActivity activity = mWeakReference.get();
    		if (activity == null) { return; }
    		
    		switch(msg.what){

    		// After finishing, control falls into the next case, so one more search for the same
    		// p2pid runs.
    		case MESSAGE_SMART_CONNECTION_DEVICE_SUCCESS:
    			Intent intent = new Intent();
    			intent.putExtra("p2pid",activity.p2pid);
	    		intent.putExtra("devname", activity.devname);
	    		intent.putExtra("username", activity.username);
    			intent.putExtra("userpassword",activity.userpassword);
    			intent.putExtra("isWifiLogin", true);
    			intent.putExtra("port", activity.port);
    			intent.setClass(activity, com.bradalor.cirrus.activity.DeviceAddActivity.class);
    			activity.startActivity(intent);
    			
    			activity.stopTask();
    			activity.mWaitDialog.dismiss();
	    		activity.finish();
    			// falls through to the next case
    			
    		case MESSAGE_SMART_CONNECTION_SUCCESS:	
    			activity.mScDevice.searchDev(activity.p2pid,0);
    			break;
    			
    		// Reached from the countdown expiry; stops polling before telling the user no device
    		// was found.
    		case MESSAGE_SMART_CONNECTION_TIMEOUT:	
    			activity.stopTask();
    			activity.mWaitDialog.dismiss();
    			Toast.makeText(activity,activity.getString(R.string.no_wifi_device), Toast.LENGTH_SHORT).show();
    			break;
    			
    		default:
    			break;
    		}
    	}
    	
    }
    
    /**
     * Each manager is created only once; the SCDevice singleton is initialised and given the
     * DataUpdater singleton, the same instance this activity registers with in onResume.
     */
    private void initManagers() {
        if(mHandler == null){
        	mHandler = new ProcessHandler(this);
        }

        if(mScDevice == null){
        	mScDevice = SCDevice.getInstance();
        	mScDevice.init();
        }
        if(mDataUpdater == null){
             mDataUpdater = DataUpdater.getInstance();
             mScDevice.setDataUpdater(mDataUpdater);
        }
    }
    
	TimerCountdownView.CountdownTimerListener litener = new TimerCountdownView.CountdownTimerListener(){

		@Override
		public void onCountDown(String time) {
			mWaitDialog.time.setText(time);			
		}

		@Override
		public void onTimeArrive(boolean value) {
			// Only a true value with a live handler posts the timeout.
			if(value && mHandler != null){
				msg = mHandler.obtainMessage();
				msg.what = MESSAGE_SMART_CONNECTION_TIMEOUT;
				mHandler.sendMessage(msg);
			}
		}	
	};
	
	/**
	 * Runs on the Timer thread each second; once flag1 is 1 it posts a success message on every
	 * tick until stopTask cancels it.
	 */
	class MyTask extends TimerTask {
		@Override
		public void run() {
			if(flag1 == 1){
				if(mHandler != null){
					msg = mHandler.obtainMessage();
					msg.what = MESSAGE_SMART_CONNECTION_DEVICE_SUCCESS;
					mHandler.sendMessage(msg);
				}
			}else{
				mScDevice.searchDev(p2pid, 0);
			}
		}		
	}
	
	/**
	 * Cancels and nulls both so the next click builds fresh ones; calling it again does nothing
	 * because of the null checks.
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
	
	private void setHeadListener(){
	    mHead = (HeadLayout)findViewById(R.id.devicewifiadd_head);
	    mHead.setTitle(R.string.undo,R.string.title_wifi_device);
	    mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
    public void onStop() {
        // Pairs with the registration in onResume, so viewInfoUpdate gets no calls while the
        // activity is stopped.
        mDataUpdater.unRegisterObserver(this);
        super.onStop();
    }
	@Override
	public void wizardUpdate(int arg0, int arg1, int arg2, int arg3, int arg4,
			int arg5, int arg6, int arg7, int arg8, int arg9, int arg10,
			int arg11, int arg12, int arg13, int arg14, long arg15, long arg16) {
		
	}

	@Override
	public void viewInfoUpdate(int arg0, int arg1, byte[] arg2, byte[] arg3,
			byte[] arg4, byte[] arg5, byte[] arg6, byte[] arg7, byte[] arg8,
			byte[] arg9) {
		
	}
    
	@Override
	protected void onDestroy() {
		// Stops the Timer thread so it no longer searches or posts messages once the activity is
		// gone.
		stopTask();
		super.onDestroy();
	}

}
