/*
 * Runs the first wizard screen for a device chosen earlier. onCreate reads the device name and dvr
 * id saved under "WizardDataInfo" in shared preferences, looks the device up by dvr id through
 * DevicesManager, and asks the SCDevice singleton to prepare wizard data. The next button starts
 * WizardLanguageActivity once that request has returned a non-negative result; until then each
 * press retries the request. ProcessHandler is installed as DevicesManager's add-device handler
 * and closes the wizard activities when it gets a connection failure with WizardFlag 1.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;

import java.lang.ref.WeakReference;

public class WizardActivity extends AppBaseActivity{
	
	private static final String TAG = WizardActivity.class.getSimpleName();
	
	public SCDevice mScDevice;
	private DevicesManager mDevManager;
	private EyeHomeDevice mCurrEyeHomeDevice;
	private Handler mHandler = null;
	
	private Button nextbutton;
	private Button previousbtn;
	
	/**
	 * Result of the last initWizardDataInfo call; it stays -1 until a call succeeds, and any
	 * negative value makes the next button retry instead of moving on.
	 */
	private int ret = -1;
	
	private String deviceName;

	private int dvrId = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wizard);
		setHeadListener();
		
		SharedPreferences mWizardinfoSharedPreferences = getSharedPreferences("WizardDataInfo", android.content.Context.MODE_PRIVATE); 
		deviceName = mWizardinfoSharedPreferences.getString("name", null);
		// -1 is used when no id was saved; getEyeHomeDeviceByDvrID then receives -1 as the lookup
		// key.
		dvrId = mWizardinfoSharedPreferences.getInt("dvrid", -1);
		// initDevice must run after dvrId is read, because its device lookup uses that id.
		initDevice();
		initView();
		
		// When no device matches the id, no request is sent here, so ret stays -1 and the first
		// next press sends it instead.
		if (mCurrEyeHomeDevice != null) {
			ret = mScDevice.initWizardDataInfo(mCurrEyeHomeDevice.getDvrId());
		}
	}
	
	private void setHeadListener() {
		mHead = (HeadLayout)findViewById(R.id.wizard_head);
		mHead.setTitle(R.string.left_cancel, R.string.wizard, 0, 0);
		mHead.mLeftTextBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				wizardApplication.finishWizardActivity();
			}
		});	
	}
	
	private void initView(){
		nextbutton = (Button)findViewById(R.id.next_button);
		nextbutton.setOnClickListener(initDataListener);
		previousbtn = (Button)findViewById(R.id.previous_button);
		previousbtn.setOnClickListener(initDataListener);
	}
	
	private void initDevice() {
		
		if(mHandler == null)
			mHandler = new ProcessHandler(this);
		
		if (mDevManager == null)
			mDevManager = DevicesManager.getInstance(this);
		
		mDevManager.setAddDevHandler(mHandler);
		
		if (mScDevice == null)
			mScDevice = SCDevice.getInstance();
		
		mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
		
		
	}
	
	View.OnClickListener initDataListener = new View.OnClickListener() {
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
				case R.id.next_button:
					// For example, if onCreate got -1, the first press calls initWizardDataInfo
					// again; if that returns 0, the second press opens the language screen.
					if (ret < 0) {
						ret = mScDevice.initWizardDataInfo(dvrId);
					}else {
						Intent go = new Intent();
						go.setClass(WizardActivity.this, WizardLanguageActivity.class);
						WizardActivity.this.startActivity(go);
					}
					break;
				case R.id.previous_button:
					WizardActivity.this.finish();
				  	break;
		}
	 }
	};
	
	/**
	 * Holds the activity only through a WeakReference, so a queued message cannot keep a destroyed
	 * activity alive; messages that arrive after it is collected are dropped.
	 */
	static class ProcessHandler extends Handler{
		WeakReference<WizardActivity> mWeakReference;
		
		
		public ProcessHandler(WizardActivity activity){
			mWeakReference = new WeakReference<WizardActivity>(activity); 
		}

		@Override
		public void handleMessage(Message msg) {
			int wizardflag = 0;
			WizardActivity mWizardActivity = mWeakReference.get();
			if (mWizardActivity == null)
				return;
			
			// A message without WizardFlag reads as 0 and does not close the wizard.
			wizardflag = msg.getData().getInt("WizardFlag", 0);
			switch (msg.what) {
			case Intents.ADD_DEV_CON_FAIL:
				if (wizardflag == 1) {
					mWizardActivity.wizardApplication.finishWizardActivity();
				}
				break;
			
			}
		}		
	}
	
	@Override
	protected void onResume() {
		sendFireBaseMessage(TAG);
		// Registers this screen with the wizard lists so that finishWizardActivity, called by the
		// cancel button or the handler, can close it; onDestroy removes it.
		wizardApplication.addWizardActivity(this);
		wizardApplication2.addWizardActivity2(this);
		super.onResume();
	}

	
	@Override
	protected void onDestroy() {
		wizardApplication.removeWizardActivity(this);
		wizardApplication2.removeWizardActivity2(this);
		super.onDestroy();
	}
	
}
