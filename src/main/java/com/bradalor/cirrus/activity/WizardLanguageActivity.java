/*
 * Shows one step of a device setup wizard that lists the languages a connected device supports,
 * lets the user pick one, saves the choice and opens the date/time step. onCreate reads the device
 * name and id from the "WizardDataInfo" preferences, looks the device up, and loads the language
 * names from resources. If the device is logged in, it asks SCDevice for the wizard data and posts
 * a message to ProcessHandler. The handler then calls refreshDataInfo, which keeps only the names
 * whose bit is set in the device's language mask and refreshes the list. The adapter's radio
 * buttons record the user's choice, and the next button writes it back to the same preferences.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.ToastUtil;
import com.bradalor.cirrus.viewdata.WizardLanguageAndArea;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WizardLanguageActivity extends AppBaseActivity{

	private static final String TAG = "WizardLanguageActivity";
	/**
	 * Created in initDevice and also registered with DevicesManager as its add-device handler, so
	 * connection-failure messages arrive here as well as the local wizard-data message.
	 */
	private Handler mHandler = null;
	
	private Button nextbutton;
	private Button previousbtn;
	private ListView languageListView;
	private WizardLanguageAndArea wizardDataInfo;
	
	private EyeHomeDevice mCurrEyeHomeDevice;
	private DevicesManager mDevManager;
	public SCDevice mScDevice;
	
	private LanguageAdapter languageAdapter;
	
	private ArrayList<String > mLanguageList = new ArrayList<String>();
	/**
	 * Same order as mLanguageList, and it is the list the adapter shows.
	 */
	private ArrayList<String > mLanguageExistList = new ArrayList<String>();//播放有配置语言
	
	/**
	 * Position of the chosen language in the full mLanguageList, not in the shown list; it is
	 * saved as "languageindex" and stays 0 until the user checks a row.
	 */
	private int lastLanguageIndex;
	/**
	 * Display name of the chosen language; refreshDataInfo sets it from the device's selection,
	 * and a checked row replaces it.
	 */
	String language = null;
	
	private long areaMask;
	private int areaSel;
	
	/**
	 * Position in mLanguageExistList whose radio button is drawn checked.
	 */
	private int mLanguageIndex;
	private int dvrId = -1;
	private String deviceName;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wizard_language);
		
		SharedPreferences data = getSharedPreferences("WizardDataInfo", MODE_PRIVATE);
		deviceName = data.getString("name",null);
		dvrId = data.getInt("dvrid", -1);
		
		// The order matters: initDevice needs the dvrId read above, and the adapter must exist
		// before the message posted by refreshView is handled.
		initDevice();//设备初始化
		initLanguageValue();//语言初始化
		setHeadListener();//头部
		initView();//初始化控件
		refreshView();
	}
	
	private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.language_head);
        mHead.setTitle(R.string.left_cancel, R.string.wizard_language, 0, 0);
        mHead.mLeftTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Closes the wizard activities registered with wizardApplication in onResume, not
            	// just this screen.
            	wizardApplication.finishWizardActivity();
            }
        });
    }
	
	private void initView(){
		nextbutton = (Button) findViewById(R.id.next_button);
		nextbutton.setOnClickListener(initDataListener);
		previousbtn = (Button) findViewById(R.id.previous_button);
		previousbtn.setOnClickListener(initDataListener);
		
        languageListView = (ListView) findViewById(R.id.languagelistview);
        
		if(languageAdapter == null){
			languageAdapter = new LanguageAdapter(this);
		}
		languageListView.setAdapter(languageAdapter);
	}
	
	private void refreshView(){
		// Wizard data is requested only from a device found by dvrId that is already logged in;
		// otherwise the list stays empty.
		if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
            showToast(R.string.connect_fail);
        } else {
        	initWizardData();
        }
	}
	
	private int initWizardData(){//获取设备向导信息
		if(mScDevice != null){
			int result = -1;
			result = mScDevice.initWizardDataInfo(mCurrEyeHomeDevice.getDvrId());
			// A negative result from initWizardDataInfo counts as failure, and nothing is posted.
			if(result < 0){
				return 0;
			}
			wizardDataInfo = mScDevice.getWizardLanguageAndArea(mCurrEyeHomeDevice.getDvrId());
			if (null == wizardDataInfo) {
				return 0;
			}
			// wizard data loaded
			mHandler.sendEmptyMessage(Intents.ACTION_GET_WIZARD_LANGUAGE_DATA);
			return 1;
		}
		return 0;
	}
	
	private void initLanguageValue(){
		// An entry's index here is its bit position in the device's language mask and its value as
		// the selected language, so the resource order must match the device's numbering.
		String[] languageArray = getResources().getStringArray(R.array.wizard_language_arr_sel);
		int languageCount = languageArray.length;
		mLanguageList.clear();
		for(int i=0;i<languageCount;i++){
			mLanguageList.add(languageArray[i]);
		}
	}
	
	private void refreshDataInfo(){
		if(wizardDataInfo == null)
			return;
		int languageMask = 0;
		int languageAllCount = mLanguageList.size();
		
		// Mask bits beyond the number of known names are ignored.
		for(int i=0;i<languageAllCount;i++){
			// Shift binds tighter than &, so this is (mask >> i) & 1. Example: mask 0b101 with
			// three names keeps names 0 and 2.
			languageMask = (int) (wizardDataInfo.getLanguageMask() >> i&0x01);
			if(languageMask != 0){
				// The list is not cleared here, so each call appends to whatever is already in it.
				mLanguageExistList.add(mLanguageList.get(i));
			}
			if(wizardDataInfo.getSelLanguage() == i){
				language = mLanguageList.get(i);
			}
		}
		// If the device's selection is not among the kept names, including when language is null,
		// row 0 is checked. Example: mask 0b101 with selection 2 gives the shown list [name0,
		// name2] and languageIndex 1.
		int languageIndex = 0;
		for(int j=0;j<mLanguageExistList.size();j++){
			if(mLanguageExistList.get(j).equalsIgnoreCase(language)){
				languageIndex = j;
			}
		}
		languageAdapter.notifyDataSetChanged();
		
		mLanguageIndex = languageIndex;
        areaMask = wizardDataInfo.getAreaMask();
        areaSel = wizardDataInfo.getSelArea();
	}
	
	@Override
    protected void showToast(int id) {
        ToastUtil.showToast(this, id, Toast.LENGTH_SHORT);
    }
	
	private void initDevice() {
        if (mHandler == null)
            mHandler = new ProcessHandler(this);

        if (mDevManager == null)
            mDevManager = DevicesManager.getInstance(this);
        mDevManager.setAddDevHandler(mHandler);

        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
        }
        // 获取当前编辑设备id
        mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
    }
	
	/**
	 * Returns the position of lan in the full list, or 0 when it is not found. The match here is
	 * case-sensitive, unlike the case-insensitive match in refreshDataInfo, and lan must not be
	 * null.
	 */
	private int getLanguageIndex(String lan){
		int index = 0;
		int languageCount  = mLanguageList.size();
		for(int i=0;i<languageCount;i++){
			if(lan.equals(mLanguageList.get(i))){
				index = i;
				break;
			}
		}
		return index;
	}
	
	View.OnClickListener initDataListener = new View.OnClickListener(){
		
		@Override
		public void onClick(View view) {			
			switch (view.getId()) {
			case R.id.next_button:
				Intent intent = new Intent();
				// The name is saved only when known, and languageindex is always written. DateMode
				// and languagemask are written only if the wizard data loaded, and commit writes
				// synchronously before the next screen starts.
				SharedPreferences.Editor data = getSharedPreferences("WizardDataInfo", MODE_PRIVATE).edit();
				if(language != null){
					data.putString("language", language);
				}
				data.putInt("languageindex", lastLanguageIndex);
				if(wizardDataInfo != null){
					data.putInt("DateMode", wizardDataInfo.getDateMode());
					data.putLong("languagemask", wizardDataInfo.getLanguageMask());
				}
				data.commit();
				intent.setClass(WizardLanguageActivity.this, WizardDateTimeActivity.class);
				startActivity(intent);
			    break;
			case R.id.previous_button:
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onResume(){
		sendFireBaseMessage(TAG);
		// Registering on each resume lets finishWizardActivity close this screen on cancel or on a
		// connection failure; onDestroy removes it again.
		wizardApplication.addWizardActivity(this);
		wizardApplication2.addWizardActivity2(this);
		super.onResume();
	}
	
	@Override
	protected void onDestroy(){
		wizardApplication.removeWizardActivity(this);
		wizardApplication2.removeWizardActivity2(this);
		super.onDestroy();
	}
	
	 static class ProcessHandler extends Handler {
	        WeakReference<WizardLanguageActivity> mWeakReference;
	 
	        public ProcessHandler(WizardLanguageActivity activity) {
	            mWeakReference = new WeakReference<WizardLanguageActivity>(activity);
	        }
	 
	        @Override
	        public void handleMessage(Message msg) {
	        	// The weak reference lets a destroyed activity be collected, and messages that
	        	// arrive afterwards are dropped.
	        	WizardLanguageActivity activity = mWeakReference.get();
	            if (activity == null) {
	                return;
	            }
	            
	            Bundle bundle = msg.getData();
	            // getData returns an empty bundle for sendEmptyMessage, so local messages read 0
	            // here.
	            int iFlag = bundle.getInt("WizardFlag",0);
	            
	            switch (msg.what) {
	            
	                case Intents.ADD_DEV_CON_FAIL: {
	                    // Only connection failures flagged 1 end the wizard.
	                    if (iFlag == 1) {
	                    	activity.wizardApplication.finishWizardActivity();
	                    }
	                    break;
	                }
	                case Intents.ACTION_GET_WIZARD_LANGUAGE_DATA: {
                        activity.refreshDataInfo();
	                    break;
	                }
	                default: {
	                	break;
	                }
	                    
	            }
	            
	        }
	 
	    }
	
	class LanguageAdapter extends BaseAdapter{
		
		private LayoutInflater mInflater;
		public LanguageAdapter(Context context){
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Rows come from the filtered list, so the list is empty until refreshDataInfo fills
			// it.
			return mLanguageExistList.size();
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
		public View getView(final int pos, View view, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if(view == null){
				view = mInflater.inflate(R.layout.language_listview_item, null);
				viewHolder = new ViewHolder();
				viewHolder.languageText = (TextView) view.findViewById(R.id.language);
				viewHolder.languageRadio = (RadioButton) view.findViewById(R.id.language_radio);
				viewHolder.languageRadio.setId(pos);
				view.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) view.getTag();
			}
			
			viewHolder.languageText.setText(mLanguageExistList.get(pos));
			
			// The listener is replaced on every bind before setChecked below, so it always reports
			// this row's current position.
			viewHolder.languageRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						// Checking a row stores its position in the shown list and, through
						// getLanguageIndex, its position in the full list. Example: with the shown
						// list [name0, name2], tapping row 1 gives mLanguageIndex 1 and
						// lastLanguageIndex 2.
						mLanguageIndex = pos;
	                	language = mLanguageExistList.get(pos);
	                	lastLanguageIndex = getLanguageIndex(language);
		                // The redraw unchecks the row that was checked before, because only
		                // mLanguageIndex is drawn checked below.
		                notifyDataSetChanged();
					}
				}
			});
			
			if (pos == mLanguageIndex) {
        		viewHolder.languageRadio.setChecked(true);
	        } else {
	        	viewHolder.languageRadio.setChecked(false);
	        }
			return view;
		}
		
		/**
		 * Kept in the row's tag so recycled rows skip findViewById.
		 */
		class ViewHolder {
			TextView languageText;
			RadioButton languageRadio;
		}

	}	
}
