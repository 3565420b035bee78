/*
 * Lets the user pick the device's area in the setup wizard, then fetches the device's date and
 * time settings. The full area list comes from a string array resource; the intent's areamask bits
 * choose which entries are shown, and areasel picks the one preselected. On next, the chosen area
 * name and its index in the full list are saved to the "WizardDataInfo" preferences, a wait dialog
 * opens, and SCDevice is asked for wizard data. The reply arrives through
 * DataObserver.wizardUpdate, which posts a message to ProcessHandler. Both success and failure
 * then open WizardDateTimeActivity with the reported values, the failure path only after an alert.
 */
package com.bradalor.cirrus.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.util.ToastUtil;
import com.bradalor.cirrus.viewdata.WizardDataInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WizardAreaActivity extends AppBaseActivity implements DataObserver {

	private static final String TAG = WizardAreaActivity.class.getSimpleName();
	
	/**
	 * Index of the chosen area in the full mAreaList, not in the filtered list; it is saved as
	 * "areaindex" and passed to getWizardDataInfo.
	 */
	private int lastIndex;
	private String area;
	
	/**
	 * Index into the full mAreaList of the area to preselect, taken from the intent.
	 */
	private int areaSel;
	/**
	 * Bit i set means entry i of mAreaList is offered to the user.
	 */
	private long areaMask;
	public SCDevice mScDevice;
	private DevicesManager mDevManager;
	private EyeHomeDevice mCurrEyeHomeDevice;
	private Handler   mHandler = null;
	private DataUpdater mDataUpdater;
	private WizardDataInfo wizardDataInfo;
	
	private Button nextbutton;
	private Button previousbtn;
	
	private String deviceName;
	private ListView areaListView;
	private AreaAdapter areaAdapter;
	
	/**
	 * Position in mAreaExistList of the row whose radio is checked.
	 */
	private int mAreaIndex;
	private ArrayList<String> mAreaList = new ArrayList<String>();
	private ArrayList<String> mAreaExistList = new ArrayList<String>();
	protected ProgressDialog waitDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wizard_area);
		
		SharedPreferences mWizardinfoSharedPreferences = getSharedPreferences("WizardDataInfo", android.content.Context.MODE_PRIVATE); 
		deviceName = mWizardinfoSharedPreferences.getString("name", null);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			areaMask = bundle.getLong("areamask");
			areaSel = bundle.getInt("areasel");
		}
		
		initDevice();
		initAreaValue();
		setHeadListener();
		// initView must come before refreshDataInfo, which calls notifyDataSetChanged on the
		// adapter that initView creates.
		initView();
		
		refreshDataInfo();
	}
	
	private void setHeadListener() {
		mHead = (HeadLayout)findViewById(R.id.area_head);
		mHead.setTitle(R.string.left_cancel, R.string.wizard_area, 0, 0);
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
		areaListView = (ListView) findViewById(R.id.arealistview);
		if (areaAdapter == null) {
			areaAdapter = new AreaAdapter(this);
		}
		areaListView.setAdapter(areaAdapter);
	}
	
	private void initDevice() {
		if(mHandler == null)
			mHandler = new ProcessHandler(this);
		
		if (mDevManager == null)
			mDevManager = DevicesManager.getInstance(this);
		
		mDevManager.setAddDevHandler(mHandler);
		
		if (mScDevice == null)
			mScDevice = SCDevice.getInstance();
		
		// Unlike the first wizard screen, the device is found by its saved name rather than its
		// dvr id.
		mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(deviceName);
		
		waitDialog = new ProgressDialog(this);
		waitDialog.setCancelable(false);
		
		// The updater is attached to SCDevice only when this activity first obtains it, and
		// onResume registers this activity as its observer.
		if (mDataUpdater == null) {
			mDataUpdater = DataUpdater.getInstance();
			mScDevice.setDataUpdater(mDataUpdater);
		}
		
		
	}
	
	private void initAreaValue() {
		int count = 0;
		
		Resources res = getResources();
		String[] array = res.getStringArray(R.array.wizard_area_arr_sel);
		
		count = array.length;
		mAreaList.clear();
		for (int i = 0; i < count; i++) {
			mAreaList.add(array[i]);
		}
	}
	
	private void refreshDataInfo() {
		int sel = 0;
		String defaultArea = null;
		
		// keep only the areas whose bit is set in the device's area mask
		for (int i = 0; i < mAreaList.size(); i++) {
			// For example, with four areas and areaMask 0b1011, entries 0, 1 and 3 are kept and
			// entry 2 is hidden.
			if (((areaMask >> i) & 0x01) != 0) {
				mAreaExistList.add(mAreaList.get(i));
			}
			// areaSel is checked against every index, masked or not, so the default name can be an
			// area that is not shown.
			if (areaSel == i) {
				defaultArea = mAreaList.get(i);
			}
		}
		
		// Maps the default name to its filtered position, ignoring case. Continuing the example,
		// areaSel 3 gives entry 3, which is at position 2 in mAreaExistList, so sel is 2. With no
		// match sel stays 0.
		for (int i = 0; i < mAreaExistList.size(); i++) {
			if (defaultArea.equalsIgnoreCase(mAreaExistList.get(i))) {
				sel = i;
			}
		}
		
		areaAdapter.notifyDataSetChanged();
		mAreaIndex = sel;
	}
	
	/**
	 * Returns the first exact match in the full list, or 0 when the name is not found.
	 */
	private int getAreaIndex(String area) {
		int index = 0;
		int count = mAreaList.size();
		for (int i = 0; i < count; i++) {
			if (area.equals(mAreaList.get(i))) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Sends the request only for a device that is logged in; otherwise nothing happens and no wait
	 * dialog is shown.
	 */
	private synchronized void ActivationTime() {
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()){
			waitDialog.show();
			mScDevice.getWizardDataInfo(mCurrEyeHomeDevice.getDvrId(), lastIndex, areaMask);
		}
	}
	
	@Override
	protected void showToast(int strId) {
		ToastUtil.showToast(this, strId, Toast.LENGTH_SHORT);
	}
	
	View.OnClickListener initDataListener = new View.OnClickListener() {
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
				case R.id.next_button:
					// area and lastIndex come from the radio listener in AreaAdapter, so they hold
					// whichever row was last checked.
					SharedPreferences.Editor editor = getSharedPreferences("WizardDataInfo", android.content.Context.MODE_PRIVATE).edit();
					editor.putString("area", area);
					editor.putInt("areaindex", lastIndex);
					editor.commit();
					ActivationTime();
					break;
				case R.id.previous_button:
					WizardAreaActivity.this.finish();
				  	break;
		}
	 }
	};
	
	static class ProcessHandler extends Handler{
		WeakReference<WizardAreaActivity> mWeakReference;
		
		
		public ProcessHandler(WizardAreaActivity activity){
			mWeakReference = new WeakReference<WizardAreaActivity>(activity); 
		}

		@Override
		public void handleMessage(Message msg) {
			int wizardflag = 0;
			final WizardAreaActivity mWizardAreaActivity = mWeakReference.get();
			if (mWizardAreaActivity == null)
				return;
			
			Intent go = new Intent();
			Bundle mbundle = new Bundle();
			
			wizardflag = msg.getData().getInt("WizardFlag", 0);
			// The intent and bundle built above are used only by the success branch; the failure
			// dialog builds its own.
			switch (msg.what) {
			
			case Intents.ADD_DEV_CON_FAIL:
				if (wizardflag == 1) {
					mWizardAreaActivity.wizardApplication.finishWizardActivity();
				}
				break;
			// wizardDataInfo is assigned in wizardUpdate before this message is posted, so its
			// values are the ones the device reported.
			case Intents.ACTION_COMPARE_TIME_SUCCESS:		
				mWizardAreaActivity.waitDialog.dismiss();
				mbundle.putInt("year", mWizardAreaActivity.wizardDataInfo.getYear());
				mbundle.putInt("month", mWizardAreaActivity.wizardDataInfo.getMonth());
				mbundle.putInt("day", mWizardAreaActivity.wizardDataInfo.getDay());
				mbundle.putInt("hour", mWizardAreaActivity.wizardDataInfo.getHour());
				mbundle.putInt("minute", mWizardAreaActivity.wizardDataInfo.getMinute());
				mbundle.putInt("second", mWizardAreaActivity.wizardDataInfo.getSecond());
				mbundle.putInt("DateMode", mWizardAreaActivity.wizardDataInfo.getDateMode());
				mbundle.putInt("TimeMode", mWizardAreaActivity.wizardDataInfo.getTimeMode());
				mbundle.putInt("TimeDisplayMode", mWizardAreaActivity.wizardDataInfo.getTimeDisplayMode());
				mbundle.putInt("TimeZone", mWizardAreaActivity.wizardDataInfo.getTimeZone());
				mbundle.putInt("Frequency", mWizardAreaActivity.wizardDataInfo.getFrequency());
				go.putExtras(mbundle);
				go.setClass(mWizardAreaActivity, WizardDateTimeActivity.class);
				mWizardAreaActivity.startActivity(go);
				break;
			// Failure still leads to the date and time screen, but only after the user confirms an
			// alert that cannot be cancelled or dismissed by touching outside it.
			case Intents.ACTION_COMPARE_TIME_FAIL:
				mWizardAreaActivity.waitDialog.dismiss();
				
				new AlertDialog.Builder(mWizardAreaActivity)
							.setTitle(R.string.title_notice)
					        .setMessage(R.string.wizard_compare_fail)
					        .setPositiveButton(R.string.confirm,
					        		new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent go = new Intent();
								Bundle mbundle = new Bundle();
								
								mbundle.putInt("year", mWizardAreaActivity.wizardDataInfo.getYear());
								mbundle.putInt("month", mWizardAreaActivity.wizardDataInfo.getMonth());
								mbundle.putInt("day", mWizardAreaActivity.wizardDataInfo.getDay());
								mbundle.putInt("hour", mWizardAreaActivity.wizardDataInfo.getHour());
								mbundle.putInt("minute", mWizardAreaActivity.wizardDataInfo.getMinute());
								mbundle.putInt("second", mWizardAreaActivity.wizardDataInfo.getSecond());
								mbundle.putInt("DateMode", mWizardAreaActivity.wizardDataInfo.getDateMode());
								mbundle.putInt("TimeMode", mWizardAreaActivity.wizardDataInfo.getTimeMode());
								mbundle.putInt("TimeDisplayMode", mWizardAreaActivity.wizardDataInfo.getTimeDisplayMode());
								mbundle.putInt("TimeZone", mWizardAreaActivity.wizardDataInfo.getTimeZone());
								mbundle.putInt("Frequency", mWizardAreaActivity.wizardDataInfo.getFrequency());
								go.putExtras(mbundle);
								go.setClass(mWizardAreaActivity, WizardDateTimeActivity.class);
								mWizardAreaActivity.startActivity(go);	
							}
						}).setCancelable(false).show().setCanceledOnTouchOutside(false);
				break;
			}
		}		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sendFireBaseMessage(TAG);
		wizardApplication.addWizardActivity(this);
		wizardApplication2.addWizardActivity2(this);
		 // The observer is registered here and removed in onStop, so wizard updates reach this
		 // activity only between those two callbacks.
		 mDataUpdater.registerObserver(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mDataUpdater.unRegisterObserver(this);
	}

	@Override
	protected void onDestroy() {
		wizardApplication.removeWizardActivity(this);
		wizardApplication2.removeWizardActivity2(this);
		super.onDestroy();
	}
	
	/**
	 * Shows one radio row per entry of mAreaExistList. A single selection is kept by storing the
	 * checked position in mAreaIndex and redrawing all rows.
	 */
	class AreaAdapter extends BaseAdapter{

		private LayoutInflater mInflater;
		
		public AreaAdapter(Context context){
			this.mInflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return mAreaExistList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null){
				convertView = mInflater.inflate(R.layout.language_listview_item, null);
				holder = new ViewHolder();
				holder.AreaText = (TextView) convertView.findViewById(R.id.language);
				holder.AreaRadio =  (RadioButton) convertView.findViewById(R.id.language_radio);
				// The radio's view id is set only when a row is first inflated, so a reused row
				// keeps the id of the position it was created for.
				holder.AreaRadio.setId(pos);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.AreaText.setText(mAreaExistList.get(pos));
			// The listener is set before setChecked below. So when the preselected row's radio
			// changes to checked, the listener fires and fills area and lastIndex even without a
			// tap.
			holder.AreaRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						mAreaIndex = pos;
						area = mAreaExistList.get(mAreaIndex);
						lastIndex = getAreaIndex(area);
						// Redrawing unchecks every other row, because getView checks only the row
						// at mAreaIndex.
						areaAdapter.notifyDataSetChanged();
					}
				}
			});
			
			if(pos == mAreaIndex){
				holder.AreaRadio.setChecked(true);
			}else {
				holder.AreaRadio.setChecked(false);
			}
			return convertView;
		}
		
		class ViewHolder{
			TextView AreaText;
			RadioButton AreaRadio;
		}
		
	}

	@Override
	public void viewUpdate(int channelMask, int num, long second) {
		
	}

	@Override
	public void wizardUpdate(int deviceId, int flag, int year, int month, int date,
			int hour, int minute, int second, int dateMode,
			int timeMode, int timeDisplayMode, int timeZone, int frequency,
			int channelMask, int num, long param0, long param1) {
		// Only callbacks with deviceId 7 are handled. Flag 1 reports success, 0 failure, -1 just
		// closes the wait dialog, and 2 is ignored. Results go through mHandler so the dialog and
		// activity launches run on the thread that created the handler in onCreate.
		if (deviceId == 7
				&& mHandler != null) {
			if (flag == 1) {
				wizardDataInfo = new WizardDataInfo(flag, year, month, date, hour, 
						minute, second, dateMode, timeMode, timeDisplayMode, timeZone, frequency);
				Message msg = mHandler.obtainMessage(Intents.ACTION_COMPARE_TIME_SUCCESS);
				msg.arg1 = 0;
				mHandler.sendMessage(msg);
			} else if (flag == 0) {
				wizardDataInfo = new WizardDataInfo(flag, year, month, date, hour, 
						minute, second, dateMode, timeMode, timeDisplayMode, timeZone, frequency);
				Message msg = mHandler.obtainMessage(Intents.ACTION_COMPARE_TIME_FAIL);
				mHandler.sendMessage(msg);
			} else if (flag == 2) {
				
			} else if (flag == -1) {
				waitDialog.dismiss();
			}
		
		}
	}

	@Override
	public void viewInfoUpdate(int channelMask, int num, int width, int height,
			int cloumnCount, long param1) {
		
	}

	@Override
	public void viewInfoUpdate(int channelMask, int num, byte[] displayChannel,
			byte[] displayWidth, byte[] displayHeight, byte[] displayX,
			byte[] displayY, byte[] SrcWidth, byte[] SrcHeight,
			byte[] SupportAudio) {
		
	}

	@Override
	public void getHddInfo(int deviceId, int flag, int totalHdd, int hddId,
			long capacity, long freeSpace, long param0, long param1,
			int diskType) {
		
	}

	@Override
	public void getThumbnailDir(String uid) {
		
	}
}
