/*
 * Lets the user view and edit the main video stream settings of each channel on a logged-in
 * recording device: resolution mode, resolution, frame rate, bitrate, VBR and audio. On create and
 * on refresh, a worker thread loads the device's stream parameters through SCDevice, and
 * ProcessHandler hands the result back to the main thread, where resetMainStreamInfo builds one
 * working copy per channel. Spinner selections then cascade: the resolution mode refreshes the
 * channel view, which rebuilds the resolution list, which recomputes the frame-rate and bitrate
 * choices. Each spinner callback writes its value into the working copy at mCurrPosition. Saving
 * checks frame budgets, merges the working copies into the loaded ConfDVRStreamData and sends it
 * on a worker thread.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.ResolutionMode;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.viewdata.ConfDVRStreamData;
import com.bradalor.cirrus.viewdata.ConfMainStreamData;
import com.bradalor.cirrus.viewdata.LoginRsp;
import com.bradalor.cirrus.viewdata.PairData;
import com.bradalor.cirrus.viewdata.SEData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ConfMainStreamActivity extends AppBaseActivity {
	private static final String TAG = "ConfMainStreamActivity";
	/**
	 * Per-channel working copies that every spinner callback edits, indexed by zero-based channel
	 * number, which is also the channel spinner position. resetMainStreamInfo rebuilds them from
	 * the loaded data, and they reach mConfDVRStreamData only inside progressSaveData. Until then,
	 * edits on any channel survive switching channels but are lost on refresh.
	 */
	private List<ConfMainStreamData> mConfMainStreamDatas = new ArrayList<ConfMainStreamData>();
	/**
	 * Channel spinner entries. Each value is the zero-based index and each label the one-based
	 * number, so for every entry the selected position equals the value.
	 */
	private List<PairData> mChannelsList = new ArrayList<PairData>();
	/**
	 * Parameters last loaded from the device, and also the object sent back on save. It stays null
	 * until the first successful load. While it is null, every refresh method below except
	 * GetfpsAndResolution and selTBitrateRefresh returns without doing anything.
	 */
	private ConfDVRStreamData mConfDVRStreamData;
	private ArrayAdapter<PairData> mChannelSpinnerAdapter;
	private ArrayAdapter<PairData> mResolutionModeSpinnerAdapter;
	/**
	 * The adapters hold these same list objects, so every change clears and refills a list in
	 * place and then calls notifyDataSetChanged. Assigning a new list to one of these fields would
	 * leave its spinner showing the old items.
	 */
	private ArrayList<PairData>  mResolutionModeDataList = new ArrayList<PairData>();
	private ArrayAdapter<PairData> mResolutionSpinnerAdapter;
	private ArrayList<PairData> mResolutionDataList = new ArrayList<PairData>();
	private ArrayAdapter<PairData> mFPSSpinnerAdapter;
	private ArrayList<PairData> mFpsDataList = new ArrayList<PairData>();
	private ArrayAdapter<PairData> mTBitrateSpinnerAdapter;
	private ArrayList<PairData> mTBitrateDataList  = new ArrayList<PairData>();
	private ArrayAdapter<PairData> mDBitrateSpinnerAdapter;
	private ArrayList<PairData> mDBitrateDataList = new ArrayList<PairData>();
	private TableRow mMainStreamResolutionModeTableRow;
	private TableRow mMainStreamVBRTableRow;
	private TableRow mMainStreamAudioTableRow;
	private TableRow mMainStreamDBitrateTableRow;
	private TableRow mMainStreamTBitrateTableRow;
	private Spinner mMainStreamResolutionModeSpinner;
	private Spinner mMainStreamChannelSpinner;
	private Spinner mMainStreamResolutionSpinner;
	private Spinner mMainStreamFpsSpinner;
	private Spinner mMainStreamTBitrateSpinner;
	private Spinner mMainStreamDBitrateSpinner;
	private Spinner mMainStreamVBRSpinner;
	private Spinner mMainStreamAudioSpinner;
	private ButtonIconText mMainStreamCopyBtn;
	private ButtonIconText mMainStreamRefreshBtn;
	private ButtonIconText mMainStreamSaveBtn;
	/**
	 * mMainType and mSubType are the high and low 32 bits of the logged-in device type.
	 * mDevResolutionMode comes from the login response. Together these three values choose which
	 * resolution, frame-rate and bitrate lists each method builds.
	 */
	private int mMainType=0;
	private int mSubType=0;
	private int mDevResolutionMode=0;
	/**
	 * Index of the channel shown in the form. refreshView resets it to 0, and selChannelRefresh
	 * sets it from the channel spinner. Most of the sel*Refresh methods read or write the working
	 * copy at this index.
	 */
	private int mCurrPosition = 0;
	public  SCDevice mScDevice;
	private LoginRsp mCurrLoginRsp=new LoginRsp();
	private EyeHomeDevice mCurrEyeHomeDevice;
	private DevicesManager mDevManager;
	private Handler mHandler;
	/**
	 * Channel indices chosen on the copy screen. The same list is passed back to that screen as
	 * its preselection, and refreshView empties it.
	 */
	private ArrayList<Integer> mCopySelList;
	/**
	 * Side list holding one frame rate and bitrate per channel. It is only written for main type
	 * 0x52530005, sub type 0x00050103 and resolution mode 0, when the selected resolution mode
	 * differs from the loaded one. Before saving, progressSaveData copies these values over the
	 * working copies.
	 */
	private ArrayList<ConfMainStreamData > mFpsBitRateList = new ArrayList<ConfMainStreamData>();

	/**
	 * A static class holding only a WeakReference, so a pending message cannot keep a finished
	 * activity alive. Messages that arrive after the activity has been collected are dropped. The
	 * handler is created in onCreate, so handleMessage runs on the main thread even though the
	 * messages are posted from worker threads.
	 */
	static class ProcessHandler extends Handler{
		WeakReference<ConfMainStreamActivity> mWeakReference;
		public ProcessHandler(ConfMainStreamActivity activity){
			mWeakReference=new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			ConfMainStreamActivity activity = mWeakReference.get();
			if(activity == null){
				return ;
			}

			switch (msg.what) {
			// The dialog is dismissed and the form is rebuilt whatever the result. An arg1 of 0
			// means initConfMainStreamData failed. In that case resetMainStreamInfo may still
			// redraw data from an earlier load, because a failed device call leaves
			// mConfDVRStreamData unchanged.
			case Intents.ACTION_GET_CONF_MAINSTREAM_DATA:
				activity.waitDialog.dismiss();
				activity.resetMainStreamInfo();
				if(msg.arg1==0){
					activity.showToast(R.string.msg_refresh_failed);
				}
				break;
			case Intents.ACTION_SAVE_CONF_DATA:
				activity.waitDialog.dismiss();
				// arg1 carries the value returned by setMainStreamParameter, and anything above
				// zero counts as success.
				if(msg.arg1>0){
					activity.showToast(R.string.msg_save_success);
				}else{
					activity.showToast(R.string.msg_save_failed);
				}	
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. initDevice must fill the device type, resolution mode and login
		// response before initView, because initView calls initData, which builds its lists from
		// them. refreshView runs last because it uses mHandler and the wait dialog.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.conf_mainstream);
		initDevice();
		initView();
		setHeadListener();
		refreshView();
	}

	private void initDevice() {
		mHandler = new ProcessHandler(this);
		if(mDevManager==null){
			mDevManager=DevicesManager.getInstance(this);
		}

		if(mScDevice==null){
			mScDevice=SCDevice.getInstance();
		}

		Intent intent=getIntent();
		if(intent!=null){
			Bundle bundle = intent.getExtras();
			if(bundle!=null){
				String currDevName = bundle.getString("devicename");
				mCurrLoginRsp=(LoginRsp) bundle.getSerializable("LoginRsp");
				if(currDevName!=null) {
					// When no device name is passed, mCurrEyeHomeDevice stays null. Refresh, copy
					// and save then only show the connect_fail message.
					this.mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(currDevName);
					long devType = mCurrLoginRsp.getDevType();
					// The 64-bit device type is split in two: for example 0x5253000500050103 gives
					// mMainType 0x52530005, and the int cast keeps the low word, giving mSubType
					// 0x00050103.
					mMainType = (int) (devType>>32);
					mSubType = (int) devType;
					mDevResolutionMode = mCurrLoginRsp.getResolutionMode();
				}
			}
		}
	}

	private void initView() {
		mMainStreamResolutionModeTableRow=(TableRow) findViewById(R.id.mainstream_resolution_mode_tablerow);
		mMainStreamVBRTableRow=(TableRow) findViewById(R.id.mainstream_vbr_tablerow);
		mMainStreamAudioTableRow=(TableRow) findViewById(R.id.mainstream_audio_tablerow);
		mMainStreamDBitrateTableRow=(TableRow) findViewById(R.id.mainstream_dbitrate_tablerow);
		mMainStreamTBitrateTableRow=(TableRow) findViewById(R.id.mainstream_tbitrate_tablerow);
		mMainStreamResolutionModeSpinner=(Spinner) findViewById(R.id.mainstream_resolution_mode_spinner);
		mMainStreamChannelSpinner=(Spinner) findViewById(R.id.mainstream_channel_spinner);
		mMainStreamResolutionSpinner=(Spinner) findViewById(R.id.mainstream_resolution_spinner);
		mMainStreamFpsSpinner=(Spinner) findViewById(R.id.mainstream_fps_spinner);
		mMainStreamTBitrateSpinner=(Spinner) findViewById(R.id.mainstream_tbitrate_spinner);
		mMainStreamDBitrateSpinner=(Spinner) findViewById(R.id.mainstream_dbitrate_spinner);
		mMainStreamVBRSpinner=(Spinner) findViewById(R.id.mainstream_vbr_spinner);
		mMainStreamAudioSpinner=(Spinner) findViewById(R.id.mainstream_audio_spinner);
		mMainStreamCopyBtn=(ButtonIconText) findViewById(R.id.mainstream_copy_channels_info);
		mMainStreamRefreshBtn=(ButtonIconText) findViewById(R.id.mainstream_ref_channels_info);
		mMainStreamSaveBtn=(ButtonIconText) findViewById(R.id.mainstream_save_channels_info);

		// Each spinner is backed by one of the field lists and calls a sel*Refresh method when its
		// selection changes. The methods below change selections with setSelection, and this is
		// what carries a change down the cascade of spinners.
		mResolutionModeSpinnerAdapter = new ArrayAdapter<PairData>(this,R.layout.custom_spinner_item,mResolutionModeDataList);
		mResolutionModeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMainStreamResolutionModeSpinner.setAdapter(mResolutionModeSpinnerAdapter);
		mMainStreamResolutionModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				selResolutionModeRefresh();
			}	
			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
			}
		});


		mChannelSpinnerAdapter = new ArrayAdapter<PairData>(this,R.layout.custom_spinner_item,mChannelsList);
		mChannelSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMainStreamChannelSpinner.setAdapter(mChannelSpinnerAdapter);
		// The position is passed on as the channel index, which works because mChannelsList values
		// equal their positions.
		mMainStreamChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				selChannelRefresh(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
			}
		});

		mResolutionSpinnerAdapter = new ArrayAdapter<PairData>(this,R.layout.custom_spinner_item,mResolutionDataList);
		mResolutionSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMainStreamResolutionSpinner.setAdapter(mResolutionSpinnerAdapter);
		mMainStreamResolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {			  	
				selResolutionRefresh();

			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
			}
		});

		mFPSSpinnerAdapter = new ArrayAdapter<PairData>(this,R.layout.custom_spinner_item,mFpsDataList);
		mFPSSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMainStreamFpsSpinner.setAdapter(mFPSSpinnerAdapter);
		mMainStreamFpsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				selFpsRefresh();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
				
			}
		});

		mTBitrateSpinnerAdapter = new ArrayAdapter<PairData>(this,R.layout.custom_spinner_item,mTBitrateDataList);
		mTBitrateSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMainStreamTBitrateSpinner.setAdapter(mTBitrateSpinnerAdapter);
		mMainStreamTBitrateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				selTBitrateRefresh();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
				
			}
		});

		mDBitrateSpinnerAdapter = new ArrayAdapter<PairData>(this,R.layout.custom_spinner_item,mDBitrateDataList);
		mDBitrateSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMainStreamDBitrateSpinner.setAdapter(mDBitrateSpinnerAdapter);
		mMainStreamDBitrateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				selDBitrateRefresh();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {		
			}
		});

		// The VBR and audio spinners use fixed string arrays, and their selected position is
		// stored as the vbr or audio value as it stands. selChannelRefresh sets the position
		// straight from the stored value, so the order of these arrays must match the device's
		// values.
		ArrayAdapter<?> VBRAdapter = new ArrayAdapter<Object>(this,R.layout.custom_spinner_item,getResources().getStringArray(R.array.conf_vbr_arr_sel));
		VBRAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMainStreamVBRSpinner.setAdapter(VBRAdapter);
		mMainStreamVBRSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				selVBRRefresh();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
			}
		});

		ArrayAdapter<?> AudioAdapter = new ArrayAdapter<Object>(this,R.layout.custom_spinner_item,getResources().getStringArray(R.array.conf_use_arr_sel));
		AudioAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mMainStreamAudioSpinner.setAdapter(AudioAdapter);
		mMainStreamAudioSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
				selAudioRefresh();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {	
			}
		});

		mMainStreamCopyBtn.setOnClickListener(onClickListener);
		mMainStreamRefreshBtn.setOnClickListener(onClickListener);
		mMainStreamSaveBtn.setOnClickListener(onClickListener);
		initData();
	}

	/**
	 * A single listener serves the copy, refresh and save buttons and dispatches on the view id.
	 */
	View.OnClickListener onClickListener=new View.OnClickListener() {

	@Override
		public void onClick(View v) {
			if(v.getId()==R.id.mainstream_copy_channels_info){
				copySelMainStreamData();
			}else if(v.getId()==R.id.mainstream_ref_channels_info){
				refreshView();
			}else if(v.getId()==R.id.mainstream_save_channels_info){
				saveMainStreamDatas();
			}
		}
	};

	
	private void setHeadListener() {
		mHead=(HeadLayout) findViewById(R.id.conf_mainstream_head);
		mHead.setTitle(R.string.undo, R.string.lable_main_stream, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Runs on a worker thread. It returns 1 only when initMainStreamParameter gives a non-negative
	 * index and getMainStreamParameter returns data. If the first call fails, mConfDVRStreamData
	 * keeps its earlier value. If the second call returns null, the field becomes null and later
	 * refreshes do nothing.
	 */
	private int initConfMainStreamData(){
		if(mScDevice!=null){
			int index=mScDevice.initMainStreamParameter(mCurrEyeHomeDevice.getDvrId());
			if(index<0){
				return 0;
			}
		}else {
			return 0;
		}
		mConfDVRStreamData=mScDevice.getMainStreamParameter(mCurrEyeHomeDevice.getChannelNum(),mCurrEyeHomeDevice.getDvrId());
		if (mConfDVRStreamData==null){
			return 0;
		}
		return 1;
	}
	
	/**
	 * The copy screen is opened only for a logged-in device with at least one channel. It gets the
	 * channel count and the current selection, and its answer arrives in onActivityResult.
	 */
	private void copySelMainStreamData() {
		if(mCurrEyeHomeDevice!=null && mCurrEyeHomeDevice.isLogined() && mCurrEyeHomeDevice.getChannelNum()>0){
			Intent intent=new Intent(this, ConfCopyChannelActivity.class);
			intent.putExtra("sel_type", 0);
			intent.putExtra("channel_num",mCurrEyeHomeDevice.getChannelNum());
			intent.putIntegerArrayListExtra("sel_channels", mCopySelList);
			startActivityForResult(intent, 10000);
		}else{
			showToast(R.string.connect_fail);
		}
	}

	/**
	 * mCurrPosition goes back to 0 before loading, so the rebuilt form shows the first channel.
	 * The copy selection is emptied even when the device is not connected and nothing is loaded.
	 */
	private void refreshView(){
		mCurrPosition=0;
		if(mCurrEyeHomeDevice!=null && mCurrEyeHomeDevice.isLogined()){
			waitDialog.show();
			new Thread() {
				@Override
				public void run() {
					int result=initConfMainStreamData();
					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_MAINSTREAM_DATA, result, 0));
				}
			} .start();	
		}else{
			showToast(R.string.connect_fail);
		}
		if (mCopySelList != null && mCopySelList.size() > 0) {
			mCopySelList.clear();
		}
	}

	/**
	 * Checks the working copies against the device's frame budgets and then merges them into
	 * mConfDVRStreamData. It returns -1, after a toast where a budget is exceeded, when a budget
	 * fails or no resolution mode is selected, and 1 after merging. It reads one working copy per
	 * channel, so it needs at least getChannelNum entries in both lists.
	 */
	private int progressSaveData() {
		// The first budget applies only when the device resolution mode is 1, and it uses the
		// loaded resolution mode, because the spinner's mode is stored only further down. Codes 0,
		// 1, 9 and 10 cost four times their frame rate, codes 2 and 7 cost their frame rate once,
		// and other codes cost nothing. Example: four channels at code 0 and 25 fps use 400, so a
		// total of 399 gives -1/399 in the toast.
		if(mDevResolutionMode==1){
			if(mConfDVRStreamData.getResolutionMode()==1)
				totalCif = mCurrLoginRsp.getTotalFPS960();
			else
				totalCif = mCurrLoginRsp.getTotalFPS();
			int usedFPS = 0;
			for(int i = 0;i < mCurrEyeHomeDevice.getChannelNum(); i ++){
				ConfMainStreamData msd = mConfMainStreamDatas.get(i);
				int r = 0;
				if(mDevResolutionMode==1&&mConfDVRStreamData.getResolutionMode()==1)
					r = msd.getMainResolution960();
				else
					r = msd.getMainResolution();
				switch(r){
				case 0:
					usedFPS += msd.getMainFps() * 4;break;
				case 1:
					if(mDevResolutionMode==1)
						usedFPS += msd.getMainFps() * 4;
					else
						usedFPS += msd.getMainFps() * 2;break;
				case 2: case 7:
					usedFPS += msd.getMainFps();break;
				case 9:
					usedFPS += msd.getMainFps() * 4;break;
				case 10:
					usedFPS += msd.getMainFps() * 4;break;
				}
			}
			
			int deltaFPS=totalCif-usedFPS;
			if(deltaFPS<0){
				showToast(getString(R.string.mobliestream_subfps_tip_text)+deltaFPS+"/"+totalCif);
				return -1;
			}
		}
		// A second budget applies when the login response reports a positive maximum. It uses only
		// the main resolution field: code 3 costs nine times the frame rate, 9 and 10 cost four
		// times, 7 costs once, and other codes cost nothing. Example: two channels at code 3 and
		// 15 fps use 270, so a maximum of 250 fails with -20.
		if(mCurrLoginRsp.getMaxTotalFPS()>0){
			maxTotalFPS=mCurrLoginRsp.getMaxTotalFPS();
			int usedFPS = 0;
			for(int i = 0;i < mCurrEyeHomeDevice.getChannelNum(); i ++){
				ConfMainStreamData msd = mConfMainStreamDatas.get(i);
				int resolution=msd.getMainResolution();
				switch(resolution){
				case 3:
					usedFPS += msd.getMainFps() * 9;break;
				case 7:
					usedFPS += msd.getMainFps() * 1;break;
				case 9:
					usedFPS += msd.getMainFps() * 4;break;
				case 10:
					usedFPS += msd.getMainFps() * 4;break;
				}
			}
			int deltaFPS=maxTotalFPS-usedFPS;
			if(deltaFPS<0){
				showToast(getString(R.string.mobliestream_subfps_tip_text)+deltaFPS+"/"+maxTotalFPS);
				return -1;
			}
		}
		PairData pairData=(PairData) mMainStreamResolutionModeSpinner.getSelectedItem();
		if(pairData==null){
			return -1;
		}
		int selResolutionMode=pairData.getValue();
		// On this one device, when the user switched the resolution mode, the frame rates and
		// bitrates recorded in mFpsBitRateList replace the working values before the merge.
		if(mMainType==0x52530005&&mSubType==0x00050103&&mDevResolutionMode==0&&selResolutionMode!=mConfDVRStreamData.getResolutionMode()){
			for(int i=0;i<mCurrEyeHomeDevice.getChannelNum();i++){
				ConfMainStreamData mainData = mConfMainStreamDatas.get(i);
				ConfMainStreamData mainFpsBitRateData = mFpsBitRateList.get(i);
				mainData.setMainFps(mainFpsBitRateData.getMainFps());
				mainData.setMainBitrate(mainFpsBitRateData.getMainBitrate());
			}
		}
		// The selected mode is stored first. Then six fields of each working copy are written into
		// the loaded entries, which are the objects setMainStreamParameter sends. Entries beyond
		// the channel count are not touched.
		mConfDVRStreamData.setResolutionMode(selResolutionMode);
		for(int i=0;i<mCurrEyeHomeDevice.getChannelNum();i++){
			ConfMainStreamData oldMD=mConfDVRStreamData.getConfMainStreamDatas().get(i);
			ConfMainStreamData newMD=mConfMainStreamDatas.get(i);
			oldMD.setMainResolution(newMD.getMainResolution());
			oldMD.setMainFps(newMD.getMainFps());
			oldMD.setMainBitrate(newMD.getMainBitrate());
			oldMD.setMainAudio(newMD.getMainAudio());
			oldMD.setMainResolution960(newMD.getMainResolution960());
			oldMD.setVbr(newMD.getVbr());
		}
		return 1;
	}

	/**
	 * Does nothing when nothing has been loaded. If validation fails, the user sees the budget
	 * message from progressSaveData followed by a second save_failed message.
	 */
	private synchronized void saveMainStreamDatas() {
		if(mConfDVRStreamData==null||mConfDVRStreamData.getConfMainStreamDatas()==null||mConfDVRStreamData.getConfMainStreamDatas().size()<=0){
			return ;
		}
		if(mCurrEyeHomeDevice!=null && mCurrEyeHomeDevice.isLogined()){
			if(progressSaveData()>0){
				waitDialog.show();
				new Thread() {
					@Override
					public void run() {
						// The device call runs off the main thread, and its result reaches
						// ProcessHandler as arg1.
						int result=mScDevice.setMainStreamParameter(mCurrEyeHomeDevice.getDvrId(),mConfDVRStreamData);
						mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, result, 0));
					}
				} .start();	
			}
			else{
				showToast(R.string.msg_save_failed);
			}
		}else{
			showToast(R.string.connect_fail);
		}
	}

	@Override
	protected void onResume() {
		application.addActivity(this);
		initBroadcastReceiver();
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
		// Only the result code is checked, not the request code. A result of 10001 is expected to
		// carry the sel_channels list.
		if (10001 == resultCode) {
			mCopySelList = data.getIntegerArrayListExtra("sel_channels");
			progressCopySelList();
		}
	}

	/**
	 * Copies the current channel's settings onto every selected channel, then checks the frame
	 * budget and puts all channels back from a snapshot if the budget is exceeded. The toast
	 * reports the frames left over, which is negative on failure.
	 */
	private void progressCopySelList() {
		int channelNum = 0;
		ArrayList<ConfMainStreamData> copyList = new ArrayList<ConfMainStreamData>();
		channelNum = mCurrEyeHomeDevice.getChannelNum();

		ConfMainStreamData dff=null;
		/** 记录原来的数据*/
		for (int i = 0; i < channelNum; i++) {
			dff = mConfMainStreamDatas.get(i);
			ConfMainStreamData copyData = new ConfMainStreamData();
			copyData.setMainResolution(dff.getMainResolution());
			copyData.setMainFps(dff.getMainFps());
			copyData.setMainBitrate(dff.getMainBitrate());
			copyData.setMainAudio(dff.getMainAudio());
			copyData.setMainResolution960(dff.getMainResolution960());
			copyData.setVbr(dff.getVbr());
			copyList.add(copyData);
		}
		
		/** 复制数据*/		
		if (mCopySelList != null && mCopySelList.size() > 0) {
			int size = mCopySelList.size();
			int index = 0;
			// The source channel is read once, before the loop. If the current channel is among
			// the selected ones, it is copied onto itself and does not change.
			ConfMainStreamData oldDff = mConfMainStreamDatas.get(mCurrPosition);
			for (int i = 0; i < size; i++) {
				index = mCopySelList.get(i);
				dff = mConfMainStreamDatas.get(index);
				dff.setMainResolution(oldDff.getMainResolution());
				dff.setMainFps(oldDff.getMainFps());
				dff.setMainBitrate(oldDff.getMainBitrate());
				// Audio is copied only to channels below the device's audio count, matching
				// selChannelRefresh, which hides the audio row for the other channels.
				if(index<mCurrLoginRsp.getAudioNum()){
					dff.setMainAudio(oldDff.getMainAudio());
				}
				dff.setMainResolution960(oldDff.getMainResolution960());
				dff.setVbr(oldDff.getVbr());
			}
		}
		
		/** 计算视频对应的总帧率是否超过最大值*/						
		int usedFrames = 0;
		// This check uses its own weights, and progressSaveData checks again on save. When the
		// device mode is 1, codes 10 and 9 (960 field, loaded mode 1) or 0 and 1 (main field,
		// other modes) cost four times the frame rate, and anything else costs once. In other
		// modes, code 0 costs four times, code 1 twice and other codes once. Example: mode 0, two
		// channels at code 0 and six at code 2, all at 25 fps, use 200+150=350; a total of 300
		// leaves -50 and the snapshot is restored.
		for (int k = 0; k < channelNum; k++) {
			dff = mConfMainStreamDatas.get(k);
			if(mDevResolutionMode==1){
				if(mConfDVRStreamData.getResolutionMode()==1){
					if (dff.getMainResolution960() == 10 || dff.getMainResolution960() == 9) {
						usedFrames += dff.getMainFps() * 4;
					} else {
						usedFrames += dff.getMainFps() * 1;
					}
				}else{
					if (dff.getMainResolution() == 0 || dff.getMainResolution() == 1) {
						usedFrames += dff.getMainFps() * 4;
					} else {
						usedFrames += dff.getMainFps() * 1;
					}
				}
			}else{
				switch (dff.getMainResolution()) {
				case 0:
					usedFrames += dff.getMainFps() * 4;
					break;
				case 1:
					usedFrames += dff.getMainFps() * 2;
					break;
				default:
					usedFrames += dff.getMainFps() * 1;
					break;
				}
			}
		}
		// The budget is chosen the same way as in progressSaveData's first check: the 960 total
		// when both the device mode and the loaded mode are 1, and the plain total otherwise.
		if(mDevResolutionMode==1
				&&mConfDVRStreamData.getResolutionMode()==1)
			totalCif = mCurrLoginRsp.getTotalFPS960();
		else
			totalCif = mCurrLoginRsp.getTotalFPS();
		int remainingFrames = totalCif - usedFrames;
		if (remainingFrames < 0) {
			for (int i = 0; i < channelNum; i++) {//复制超出帧率，恢复到复制以前数据
				dff = copyList.get(i);
				ConfMainStreamData dff1 = mConfMainStreamDatas.get(i);
				dff1.setMainResolution(dff.getMainResolution());
				dff1.setMainFps(dff.getMainFps());
				dff1.setMainBitrate(dff.getMainBitrate());
				dff1.setMainAudio(dff.getMainAudio());
				dff1.setMainResolution960(dff.getMainResolution960());
				dff1.setVbr(dff.getVbr());
			}
			showToast(getString(R.string.mobliestream_copy_failed)
					+ (totalCif - usedFrames));
		}else{
			showToast(getString(R.string.msg_copy_success)+(totalCif - usedFrames));
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 此函数必须放在LoginRsp获取信息后
	 */
	private void initData() {
		// Builds the default lists and then applies device-specific overrides. Each override
		// clears and refills a list, so the last rule that matches wins, and reordering the blocks
		// changes the result. Every rule leaves the resolution mode list non-empty. Many methods
		// cast and read the mode spinner's selected item, even while its row is hidden.
		mResolutionModeDataList.clear();
		mResolutionModeDataList.add(new PairData(0, "D1"));
		mResolutionModeDataList.add(new PairData(1, "960H"));
		
		mResolutionDataList.clear();
		mResolutionDataList.add(new PairData(10, "WD1"));
		mResolutionDataList.add(new PairData(9, "WHD1"));
		mResolutionDataList.add(new PairData(7, "WCIF"));
		
		mTBitrateDataList.clear();
		mTBitrateDataList.add(new PairData(19, "Good"));
		mTBitrateDataList.add(new PairData(20, "Better"));
		mTBitrateDataList.add(new PairData(21, "Best"));
		
		if(mMainType==0x52530002||mMainType==0x52530005){
			mTBitrateDataList.clear();
			if(mMainType==0x52530005){
				mTBitrateDataList.add(new PairData(25, "4096"));
				mTBitrateDataList.add(new PairData(26, "6144"));
				mTBitrateDataList.add(new PairData(27, "8192"));
			
				if (this.mSubType == 0x00070102
						|| this.mSubType == 0x00050202) {
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(21, "2048"));
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
				}
			}else{
				mTBitrateDataList.add(new PairData(22, "Good"));
				mTBitrateDataList.add(new PairData(23, "Better"));
				mTBitrateDataList.add(new PairData(24, "Best"));
			}
		}
		
		// Row visibility set here can be changed again by later rules and by resetMainStreamInfo.
		if (mDevResolutionMode == 1) {
			mMainStreamResolutionModeTableRow.setVisibility(View.VISIBLE);
		} else {
			mMainStreamResolutionModeTableRow.setVisibility(View.GONE);
		}
		if (mCurrLoginRsp.getVbrFlag()==1) {
			mMainStreamVBRTableRow.setVisibility(View.VISIBLE);
		} else {
			mMainStreamVBRTableRow.setVisibility(View.GONE);
		}
		if(mMainType==0x52530005){
			if((this.mSubType==0x00070102||this.mSubType==0x00050202)&&this.mDevResolutionMode != 8){
				mMainStreamResolutionModeTableRow.setVisibility(View.VISIBLE);
				mResolutionModeDataList.clear();
				mResolutionModeDataList.add(new PairData(2, "720P"));
				mResolutionModeDataList.add(new PairData(3, "1080P"));
			}
		}
		if(mMainType==0x52530005&&mSubType==0x00050302&&this.mDevResolutionMode != 8){
			mMainStreamResolutionModeTableRow.setVisibility(View.VISIBLE);
			mResolutionModeDataList.clear();
			mResolutionModeDataList.add(new PairData(2, "720P"));
			mResolutionModeDataList.add(new PairData(3, "1080P"));
			mTBitrateDataList.clear();
			mTBitrateDataList.add(new PairData(21, "2048"));
			mTBitrateDataList.add(new PairData(25, "4096"));
			mTBitrateDataList.add(new PairData(26, "6144"));
		}
		if(mDevResolutionMode==5&&mMainType==0x52530002){
			if(this.mSubType==0x00070100||this.mSubType==0x00050200){
				mMainStreamResolutionModeTableRow.setVisibility(View.VISIBLE);
				mResolutionModeDataList.clear();
				mResolutionModeDataList.add(new PairData(1, "960H"));
				mResolutionModeDataList.add(new PairData(2, "720P"));
			}
		}
		if(mDevResolutionMode==4&&mMainType==0x52530002&&this.mSubType==0x00070100){
			mResolutionModeDataList.clear();
			mResolutionModeDataList.add(new PairData(2, "720P"));
		}
		if(mDevResolutionMode==6){
			mResolutionModeDataList.clear();
			mResolutionModeDataList.add(new PairData(1, "960H"));
			mResolutionModeDataList.add(new PairData(2, "720P"));
			mResolutionModeDataList.add(new PairData(3, "1080P"));
			// Mode 6 keeps three mode entries but hides the row. The spinner still holds a
			// selection, and the other methods read that selection's value.
			mMainStreamResolutionModeTableRow.setVisibility(View.GONE);
		}
		if(mDevResolutionMode==9||mDevResolutionMode==10
				||(mDevResolutionMode==8&&mMainType==0x52530002&&(mSubType==0x00050200||mSubType==0x00050300||mSubType==0x00070100))){
			mResolutionModeDataList.clear();
			mResolutionModeDataList.add(new PairData(1, "960H"));
			mResolutionModeDataList.add(new PairData(2, "720P"));
			mResolutionModeDataList.add(new PairData(3, "1080P"));
		}
		if(mDevResolutionMode==0&&mMainType==0x52530005&&mSubType==0x00050103){
			mMainStreamResolutionModeTableRow.setVisibility(View.VISIBLE);
			mResolutionModeDataList.clear();
			mResolutionModeDataList.add(new PairData(2, "720P"));
			mResolutionModeDataList.add(new PairData(3, "1080P"));
		}
		if(mDevResolutionMode==8&&mMainType==0x52530005){
			if(mSubType==0x00050103||mSubType==0x00050302||mSubType==0x00050203){
				mResolutionModeDataList.clear();
				mResolutionModeDataList.add(new PairData(2, "720P"));
				mResolutionModeDataList.add(new PairData(3, "1080P"));
			}
		}
		// For these two main types, any device mode other than 5, 4, 8 or 0 leaves only code 22 in
		// the resolution list.
		if(mMainType==0x52530002||mMainType==0x52530005){
			if(mDevResolutionMode!=5&&mDevResolutionMode!=4&&mDevResolutionMode!=8&&mDevResolutionMode!=0){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(22, "1080P"));
			}
		}

		// Each bitrate table has one row per frame rate, with row index equal to fps minus one.
		// Each row gives the first and last index into dvr_mainstream_bitrate_arr_sel, and
		// tSysRate lists the entries between them. PAL tables fill 25 rows and pad to 30 with
		// {0,0}, and NTSC tables fill all 30. Example: row 9 of D1_PAL_BITRATE (10 fps) is
		// {10,20}, giving 11 bitrate choices.
		CIF_PAL_BITRATE = arrayToList(new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 1, 3 }, { 1, 4 }, { 1, 5 }, { 2, 6 }, { 2, 7 }, { 2, 7 }, { 3, 7 }, { 3, 8 }, { 3, 9 },
						{ 3, 9 }, { 4, 9 }, { 4, 10 }, { 4, 10 }, { 5, 11 }, { 5, 12 }, { 5, 12 }, { 6, 12 }, { 6, 13 }, { 6, 13 }, { 7, 14 }, { 7, 15 }, { 8, 15 },
						{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } });

		CIF_NTSC_BITRATE = arrayToList(new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 1, 3 }, { 1, 3 }, { 1, 4 }, { 1, 5 }, { 2, 5 }, { 2, 6 }, { 2, 7 }, { 2, 7 }, { 3, 7 }, { 3, 8 }, { 3, 8 }, { 3, 9 }, { 3, 9 },
						{ 4, 9 }, { 4, 9 }, { 4, 10 }, { 4, 10 }, { 5, 10 }, { 5, 11 }, { 5, 12 }, { 6, 12 }, { 6, 13 }, { 6, 13 }, { 7, 13 }, { 7, 14 }, { 7, 15 }, { 8, 15 } });

		HD1_PAL_BITRATE = arrayToList(new int[][] { { 0, 0 }, { 0, 3 }, { 0, 5 },
					{ 0, 6 }, { 1, 8 }, { 1, 9 }, { 1, 10 }, { 2, 10 }, { 2, 11 },
					{ 3, 12 }, { 3, 12 }, { 3, 13 }, { 4, 13 }, { 4, 14 }, { 5, 14 },
					{ 5, 14 }, { 5, 15 }, { 5, 15 }, { 5, 15 }, { 6, 16 }, { 6, 16 },
					{ 6, 16 }, { 6, 16 }, { 6, 17 }, { 7, 17 }, { 0, 0 }, { 0, 0 },
					{ 0, 0 }, { 0, 0 }, { 0, 0 } });

		HD1_NTSC_BITRATE = arrayToList(new int[][] { { 0, 0 }, { 0, 3 }, { 0, 5 },
					{ 0, 6 }, { 1, 8 }, { 1, 8 }, { 1, 9 }, { 1, 9 }, { 1, 10 },
					{ 2, 10 }, { 2, 11 }, { 2, 11 }, { 2, 11 }, { 3, 12 }, { 3, 12 },
					{ 3, 12 }, { 3, 13 }, { 4, 13 }, { 4, 14 }, { 5, 14 }, { 5, 14 },
					{ 5, 15 }, { 5, 15 }, { 5, 15 }, { 6, 16 }, { 6, 16 }, { 6, 16 },
					{ 6, 16 }, { 6, 17 }, { 7, 17 } });

		D1_PAL_BITRATE = arrayToList(new int[][] { { 0, 6 }, { 2, 10 },
					{ 3, 13 }, { 5, 14 }, { 6, 16 }, { 6, 17 }, { 7, 18 }, { 8, 18 },
					{ 9, 19 }, { 10, 20 }, { 10, 20 }, { 10, 21 }, { 11, 21 },
					{ 11, 21 }, { 11, 21 }, { 12, 21 }, { 13, 21 }, { 13, 21 },
					{ 13, 21 }, { 14, 21 }, { 14, 21 }, { 14, 21 }, { 14, 21 },
					{ 14, 21 }, { 15, 21 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
					{ 0, 0 } });

		D1_NTSC_BITRATE = arrayToList(new int[][] { { 0, 6 }, { 2, 10 },
					{ 3, 13 }, { 5, 14 }, { 6, 16 }, { 6, 17 }, { 7, 18 }, { 7, 18 },
					{ 8, 18 }, { 8, 18 }, { 9, 19 }, { 9, 19 }, { 10, 20 },
					{ 10, 20 }, { 10, 21 }, { 11, 21 }, { 11, 21 }, { 11, 21 },
					{ 12, 21 }, { 12, 21 }, { 12, 21 }, { 13, 21 }, { 13, 21 },
					{ 13, 21 }, { 14, 21 }, { 14, 21 }, { 14, 21 }, { 14, 21 },
					{ 14, 21 }, { 15, 21 } });
		
		// For 720P, every frame rate maps to bitrate indices 22 to 25.
		P720_BITRATE = arrayToList(new int[][] {
			{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },
			{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 }, 
			{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 }, 
			{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 }, 
			{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 },{ 22, 25 } });
		
		
		D1_PAL_FPS_DEFAULTBITRATE = arrayToList(new int[][] { { 1, 2 }, { 2, 5 },
				{ 3, 5 }, { 4, 8 }, { 5, 8 }, { 6, 10 }, { 7, 10 }, { 8, 12 },
				{ 9, 12 }, { 10, 13 }, { 11, 13 }, { 12, 14 }, { 13, 14 },
				{ 14, 14 }, { 15, 15 }, { 16, 16 }, { 17, 16 }, { 18, 17 },
				{ 19, 17 }, { 20, 18 }, { 21, 18 }, { 22, 19 }, { 23, 19 },
				{ 24, 19 }, { 25, 21 } }); // PAL FPS Setting
			
		D1_NTSC_FPS_DEFAULTBITRATE = arrayToList(new int[][] { { 1, 2 }, { 2, 5 },
				{ 3, 5 }, { 4, 8 }, { 5, 8 }, { 6, 10 }, { 7, 10 }, { 8, 12 },
				{ 9, 12 }, { 10, 13 }, { 11, 13 }, { 12, 14 }, { 13, 14 },
				{ 14, 14 }, { 15, 15 }, { 16, 16 }, { 17, 16 }, { 18, 17 },
				{ 19, 17 }, { 20, 18 }, { 21, 18 }, { 22, 19 }, { 23, 19 },
				{ 24, 19 }, { 25, 21 }, { 26, 21 }, { 27, 21 }, { 28, 21 },
				{ 29, 21 }, { 30, 21 } }); // NTSC FPS Setting
			
		HD1_PAL_FPS_DEFAULTBITRATE = arrayToList(new int[][] { { 1, 1 }, { 2, 3 },
				{ 3, 3 }, { 4, 6 }, { 5, 6 }, { 6, 9 }, { 7, 9 }, { 8, 10 },
				{ 9, 10 }, { 10, 12 }, { 11, 12 }, { 12, 13 }, { 13, 13 },
				{ 14, 13 }, { 15, 14 }, { 16, 14 }, { 17, 14 }, { 18, 15 },
				{ 19, 15 }, { 20, 16 }, { 21, 16 }, { 22, 16 }, { 23, 16 },
				{ 24, 16 }, { 25, 17 } }); // Pal FPS Setting
			
		HD1_NTSC_FPS_DEFAULTBITRATE = arrayToList(new int[][] { { 1, 1 }, { 2, 3 },
				{ 3, 3 }, { 4, 6 }, { 5, 6 }, { 6, 9 }, { 7, 9 }, { 8, 10 },
				{ 9, 10 }, { 10, 12 }, { 11, 12 }, { 12, 13 }, { 13, 13 },
				{ 14, 13 }, { 15, 14 }, { 16, 14 }, { 17, 14 }, { 18, 15 },
				{ 19, 15 }, { 20, 16 }, { 21, 16 }, { 22, 16 }, { 23, 16 },
				{ 24, 16 }, { 25, 17 }, { 26, 17 }, { 27, 17 }, { 28, 17 },
				{ 29, 17 }, { 30, 17 } }); // NTSC FPS Setting
			
		CIF_PAL_FPS_DEFAULTBITRATE = arrayToList(new int[][] { { 1, 0 }, { 2, 1 },
				{ 3, 1 }, { 4, 3 }, { 5, 3 }, { 6, 5 }, { 7, 5 }, { 8, 6 },
				{ 9, 6 }, { 10, 8 }, { 11, 8 }, { 12, 9 }, { 13, 9 }, { 14, 9 },
				{ 15, 10 }, { 16, 10 }, { 17, 10 }, { 18, 11 }, { 19, 11 },
				{ 20, 12 }, { 21, 12 }, { 22, 12 }, { 23, 12 }, { 24, 12 },
				{ 25, 13 } }); // Pal FPS Setting
			
		CIF_NTSC_FPS_DEFAULTBITRATE = arrayToList(new int[][] { { 1, 0 }, { 2, 1 },
				{ 3, 1 }, { 4, 3 }, { 5, 3 }, { 6, 5 }, { 7, 5 }, { 8, 6 },
				{ 9, 6 }, { 10, 8 }, { 11, 8 }, { 12, 9 }, { 13, 9 }, { 14, 9 },
				{ 15, 10 }, { 16, 10 }, { 17, 10 }, { 18, 11 }, { 19, 11 },
				{ 20, 12 }, { 21, 12 }, { 22, 12 }, { 23, 12 }, { 24, 12 },
				{ 25, 13 }, { 26, 13 }, { 27, 13 }, { 28, 13 }, { 29, 13 },
				{ 30, 13 } }); // NTSC FPS Setting
		
		// This device type gets its own CIF tables. They match the defaults up to the 16th row,
		// then have lower upper ends, reaching 13 at most instead of 15.
		if(mMainType==0x52530000&&mSubType==0x00010300){
			CIF_PAL_BITRATE = arrayToList(new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 1, 3 }, { 1, 4 }, { 1, 5 }, { 2, 6 }, { 2, 7 }, { 2, 7 }, { 3, 7 }, { 3, 8 }, { 3, 9 },
					{ 3, 9 }, { 4, 9 }, { 4, 10 }, { 4, 10 }, { 5, 10 }, { 5, 11 }, { 5, 11 }, { 6, 11 }, { 6, 12 }, { 6, 12 }, { 7, 12 }, { 7, 13 }, { 8, 13 },
					{ 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } });

			CIF_NTSC_BITRATE = arrayToList(new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 1, 3 }, { 1, 3 }, { 1, 4 }, { 1, 5 }, { 2, 5 }, { 2, 6 }, { 2, 7 }, { 2, 7 }, { 3, 7 },
								{ 3, 8 }, { 3, 8 }, { 3, 9 }, { 3, 9 }, { 4, 9 }, { 4, 9 }, { 4, 10 }, { 4, 10 }, { 5, 10 }, { 5, 11 }, { 5, 11 }, { 6, 11 }, { 6, 12 },
								{ 6, 12 }, { 7, 12 }, { 7, 12 }, { 7, 13 }, { 8, 13 } });
		}
		
		// Until tSysRate narrows it, the bitrate list holds every entry of the string array, with
		// each value equal to its index.
		mDBitrateDataList.clear();
		String[] bitrate = getResources().getStringArray(R.array.dvr_mainstream_bitrate_arr_sel);
		int bitrate_len = bitrate.length;
		for (int i = 0; i < bitrate_len; i++) {
			mDBitrateDataList.add(new PairData(i, bitrate[i]));
		}
	}
	
	private List<SEData> CIF_PAL_BITRATE;
	private List<SEData> CIF_NTSC_BITRATE;
	private List<SEData> HD1_PAL_BITRATE;
	private List<SEData> HD1_NTSC_BITRATE;
	private List<SEData> D1_PAL_BITRATE;
	private List<SEData> D1_NTSC_BITRATE;
	private List<SEData> P720_BITRATE;
	private List<SEData> D1_PAL_FPS_DEFAULTBITRATE;
	private List<SEData> D1_NTSC_FPS_DEFAULTBITRATE;
	private List<SEData> HD1_PAL_FPS_DEFAULTBITRATE;
	private List<SEData> HD1_NTSC_FPS_DEFAULTBITRATE;
	private List<SEData> CIF_PAL_FPS_DEFAULTBITRATE;
	private List<SEData> CIF_NTSC_FPS_DEFAULTBITRATE;
	/**
	 * 寄存各种分辨率下最大最小码率。
	 */
	int maxTotalFPS=0;
	/**
	 * Top frame rate for the video format (30 or 25), set in resetMainStreamInfo. The
	 * resolution-mode switch on the 0x52530005/0x00050103 device uses it as the default frame
	 * rate.
	 */
	int fpsLargeEnd=0;
	/**
	 * These bounds are zero until tSysRate stores them for the selected resolution code, which it
	 * does only for certain device modes. selResolutionRefresh reads them right after calling
	 * tSysRate.
	 */
	int WCIF_Bitrate_maxVal;
	int WCIF_Bitrate_minVal;
	int WD1_Bitrate_minVal;
	int WD1_Bitrate_maxVal;
	int WHD1_Bitrate_minVal;
	int WHD1_Bitrate_maxVal;
	int CIF_Bitrate_minVal;
	int CIF_Bitrate_maxVal;
	int HD1_Bitrate_minVal;
	int HD1_Bitrate_maxVal;
	int D1_Bitrate_minVal;
	int D1_Bitrate_maxVal;

	/**
	 * Turns each two-element row into an SEData of start and end, keeping the row order, so an
	 * index into the result is fps minus one.
	 */
	private List<SEData> arrayToList(int[][] bitrate) {
		List<SEData> lst=new ArrayList<SEData>();
		for(int i=0;i<bitrate.length;i++){
			lst.add(new SEData(bitrate[i][0], bitrate[i][1]));
		}
		return lst;
	}
	
	/**
	 * Called on the main thread after each load. It rebuilds the channel list and one working copy
	 * plus one side-list entry per channel, then copies the loaded entries into the working copies
	 * by index. Next it picks the resolution list, the frame-rate count and the remaining budget
	 * for the current channel. It ends by driving the resolution mode spinner, which starts the
	 * cascade.
	 */
	private void resetMainStreamInfo(){
		if(mConfDVRStreamData==null){
			return;
		}
		
		this.mChannelsList.clear();
		this.mConfMainStreamDatas.clear();
		this.mFpsBitRateList.clear();
		if(mCurrEyeHomeDevice!=null&&mCurrEyeHomeDevice.getChannelNum()>0){
			String channelString=getString(R.string.conf_dev_channel_name_text);
			for(int i=1;i<=mCurrEyeHomeDevice.getChannelNum();i++){
				mChannelsList.add(new PairData(i-1,channelString+i));
				mConfMainStreamDatas.add(new ConfMainStreamData());
				mFpsBitRateList.add(new ConfMainStreamData());
			}
		}
		
		mChannelSpinnerAdapter.notifyDataSetChanged();
		
		if(mConfDVRStreamData.getConfMainStreamDatas()!=null){
			int len=mConfDVRStreamData.getConfMainStreamDatas().size();
			for(int i=0;i<len;i++){
				ConfMainStreamData data=mConfDVRStreamData.getConfMainStreamDatas().get(i);
				ConfMainStreamData mainStreamData=mConfMainStreamDatas.get(i);
				// Copying, rather than sharing the loaded objects, keeps edits out of
				// mConfDVRStreamData until progressSaveData merges them. The loop assumes the
				// loaded list has no more entries than the device has channels.
				mainStreamData.copy(data);
			}
		}
		
		// For this device with loaded mode 0, the mode row is hidden and a single entry with value
		// 0 is left, so the mode spinner still reports 0.
		if(mDevResolutionMode==0&&mMainType==0x52530005&&mSubType==0x00050103
				&&mConfDVRStreamData.getResolutionMode()==0){
			mMainStreamResolutionModeTableRow.setVisibility(View.GONE);
			mResolutionModeDataList.clear();
			mResolutionModeDataList.add(new PairData(0, ""));
		}
		if(mConfDVRStreamData!=null&&mConfDVRStreamData.getConfMainStreamDatas()!=null&&mConfMainStreamDatas.size()>mCurrPosition){
			ConfMainStreamData mData=mConfMainStreamDatas.get(mCurrPosition);
			int resolution=mData.getMainResolution();

			if(resolution==2)
			{
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(3, "720P"));
			}

			if((mDevResolutionMode==5||mDevResolutionMode==4)&&mMainType==0x52530002&&mSubType==0x00070100){
				if(resolution==1){
					mResolutionDataList.clear();
					mResolutionDataList.add(new PairData(10, "WD1"));
					mResolutionDataList.add(new PairData(9, "WHD1"));
					mResolutionDataList.add(new PairData(7, "WCIF"));
				}else if(resolution==2){
					mResolutionDataList.clear();
					mResolutionDataList.add(new PairData(3, "720P"));
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(21, "2048"));
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
				}
				
			}
			
			if (mDevResolutionMode == 6) {
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(22, "1080P"));
				mTBitrateDataList.clear();
				mTBitrateDataList.add(new PairData(25, "4096"));
				mTBitrateDataList.add(new PairData(26, "6144"));
				mTBitrateDataList.add(new PairData(27, "8192"));
			}
			
			int maxFps;
			if(mCurrLoginRsp.getVideoFormat() == 1){
				maxFps=30;
			}else{
				maxFps=25;
			}
			
			fpsLargeEnd=maxFps;
			int fpsCount=15;
			// A sub-stream restriction of 2 caps the frame rate at 15, except at resolution code 2
			// and in device modes 5, 4 and 8.
			if (mCurrLoginRsp.getSubStreamRestrict() == 2&&resolution!=2&&mDevResolutionMode!=5&&mDevResolutionMode!=4&&mDevResolutionMode!=8) {
				maxFps = 15;
			}
			
			if(mMainType==0x52530005&&mSubType==0x00070102&&mDevResolutionMode==8){
				int mainResolution = mData.getMainResolution();
				if(mainResolution == 3) {
					if (mCurrLoginRsp.getVideoFormat()==1) {
						maxFps=30;
					} else {
						maxFps=25;
					}
				} else if(mainResolution == 22) {
					maxFps=15;
				}
			}
			if (mMainType==0x52530005&&mSubType==0x00050103&&mDevResolutionMode==0&&resolution==0) {
				maxFps=30;
			}
			
			// Outside modes 8 to 11 and the enum mode, the frame-rate list length is maxFps. In
			// those modes it stays 15 when the channel is at code 22 with a per-channel maximum of
			// 2, or at code 3 with a maximum of 1, and is 30 or 25 otherwise.
			if (mDevResolutionMode != 8 && mDevResolutionMode != 9 && mDevResolutionMode != 10 && mDevResolutionMode != 11
					&& mDevResolutionMode != ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()) {
				fpsCount=maxFps;
			} else if (!((mData.getMainResolution() == 22 && mCurrLoginRsp.getMaxChFps() == 2)
					|| (mData.getMainResolution() == 3 && mCurrLoginRsp.getMaxChFps() == 1))) {
				fpsCount = mCurrLoginRsp.getVideoFormat() == 1 ? 30 : 25;
			}
			
			// For main type 0x52530000, syCif becomes the frames left after all channels. Codes 0
			// and 10 cost four times the frame rate, codes 1 and 9 twice, and codes 2 and 7 once.
			// Example: a total of 200 with four channels at code 2 and 25 fps leaves 100. syCifFun
			// then checks each change against this remainder.
			totalCif=mCurrLoginRsp.getTotalFPS();

			if(mMainType == 0x52530000){
				syCif = 0;
				for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
					ConfMainStreamData msd = mConfMainStreamDatas.get(i);
					int r = 0;
					if(mDevResolutionMode==1&&resolution==1)
						r = msd.getMainResolution960();
					else
						r = msd.getMainResolution();
					switch(r){
					case 0:
						syCif += msd.getMainFps() * 4;break;
					case 1:
						syCif += msd.getMainFps() * 2;break;
					case 2: case 7:
						syCif += msd.getMainFps() * 1;break;
					case 9:
						syCif += msd.getMainFps() * 2;break;
					case 10:
						syCif += msd.getMainFps() * 4;break;
					}
				}
				syCif=totalCif-syCif;
			}
			
			mFpsDataList.clear();
			
			// Each frame-rate entry has value i and label i+1. Everywhere else, a value is the
			// stored fps minus one, which is why lookups use getMainFps()-1 and reads add one.
			for (int i = 0; i < fpsCount; i++) {
				mFpsDataList.add(new PairData(i, String.valueOf(i + 1)));
			}

			// If the spinner already sits at the loaded mode, setSelection would not fire the
			// listener, so the mode refresh is called directly. Otherwise the new selection starts
			// it through the listener.
			int position=getListIndex(mResolutionModeDataList,mConfDVRStreamData.getResolutionMode());
			PairData pairData=(PairData)mMainStreamResolutionModeSpinner.getSelectedItem();
			if(pairData!=null&&position==mMainStreamResolutionModeSpinner.getSelectedItemPosition()){
				selResolutionModeRefresh();
			}else{
				mResolutionModeSpinnerAdapter.notifyDataSetChanged();
				mMainStreamResolutionModeSpinner.setSelection(getListIndex(mResolutionModeDataList,mConfDVRStreamData.getResolutionMode()));
			}
		}
	}

	/**
	 * Redraws the form for one channel from its working copy. It sets the audio, VBR and
	 * frame-rate selections, rebuilds the resolution list by device rules, narrows the bitrate
	 * list, sets row visibility and which spinners are enabled, and finishes by starting
	 * selResolutionRefresh.
	 */
	private void selChannelRefresh(int position) {
		this.mCurrPosition=position;
		if(mConfDVRStreamData!=null&&mConfDVRStreamData.getConfMainStreamDatas()!=null&&mConfMainStreamDatas.size()>position){
			// The chosen channel is shown from its working copy. Edits made on other channels
			// are kept until save or refresh.
			ConfMainStreamData data = mConfMainStreamDatas.get(position);
			PairData pairData=(PairData)mMainStreamResolutionModeSpinner.getSelectedItem();
			// The mode spinner must have a selection here, because its value is read without a
			// null check.
			int selResolutionMode=pairData.getValue();
			mMainStreamAudioSpinner.setSelection(data.getMainAudio());
			mMainStreamVBRSpinner.setSelection(data.getVbr());
			mFPSSpinnerAdapter.notifyDataSetChanged();

			// Device mode 7 with mode value 3 allows at most 15 fps. A larger stored rate is cut
			// to 15 in the working copy, and item value 14 is the 15 fps entry.
			if (selResolutionMode == 3&&mDevResolutionMode==7) {
				if (data.getMainFps() > 15) {
					mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,14));
					data.setMainFps(15);
				} else {
					mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,data.getMainFps() - 1));
				}
			} else{
				mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,data.getMainFps() - 1));
			}
			// For these modes the frame rate is selected again from the working copy, after the
			// cap above may have lowered it.
			if(mDevResolutionMode!=8&&mDevResolutionMode!=9&&mDevResolutionMode!=10&&mDevResolutionMode!=11
					&&mDevResolutionMode!=ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()) {
				mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,data.getMainFps() - 1));
			} else {
				// The frame-rate list is rebuilt for the current channel's resolution. Example:
				// NTSC, code 3 and a per-channel maximum of 1 give 15 entries, and a stored 30 fps
				// becomes 15.
				int fpsCount;
				if((data.getMainResolution() == 22 && mCurrLoginRsp.getMaxChFps() == 2)||(data.getMainResolution() == 3 && mCurrLoginRsp.getMaxChFps() == 1)){
					fpsCount = 15;
				} else if (mCurrLoginRsp.getVideoFormat() == 1) {
					fpsCount = 30;
				} else {
					fpsCount = 25;
				}
				
				mFpsDataList.clear();
				for (int i = 0; i < fpsCount; i++) {
					mFpsDataList.add(new PairData(i, String.valueOf(i + 1)));
				}
				mFPSSpinnerAdapter.notifyDataSetChanged();
				
				if((data.getMainResolution() == 22 && mCurrLoginRsp.getMaxChFps() == 2)||(data.getMainResolution() == 3 && mCurrLoginRsp.getMaxChFps() == 1)){
					if (data.getMainFps() > 15) {
						mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,14));
						data.setMainFps(15);
					} else {
						mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,data.getMainFps() - 1));
					}
				} else {
					mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,data.getMainFps() - 1));
				}
			}
				
			// Despite its name, resolutionSelPos holds a resolution code such as 10 or 22, not a
			// list position. getListIndex turns it into a position, and tSysRate uses it to pick a
			// table. A code missing from the list selects the first item.
			int resolutionSelPos=0;
			if(mDevResolutionMode==1&&selResolutionMode==1)
			{
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(10, "WD1"));
				mResolutionDataList.add(new PairData(9, "WHD1"));
				mResolutionDataList.add(new PairData(7, "WCIF"));
				resolutionSelPos=data.getMainResolution960();
			}else if((mDevResolutionMode == 1||mDevResolutionMode == 7) && selResolutionMode == 2){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(3, "720P"));
				resolutionSelPos=data.getMainResolution();
			}else if((mDevResolutionMode == 1||mDevResolutionMode == 7) && selResolutionMode == 3){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(22, "1080P"));
				resolutionSelPos=data.getMainResolution();
			} else if (mDevResolutionMode != 1 && mMainType==0x52530005&&mDevResolutionMode!=8&&mDevResolutionMode!=0&&mDevResolutionMode!=9){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(22, "1080P"));
				resolutionSelPos=0;
			}else if((mDevResolutionMode==5||mDevResolutionMode==4)&&mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050200)){
				mResolutionDataList.clear();
				if(selResolutionMode==1){
					mResolutionDataList.add(new PairData(10, "WD1"));
					mResolutionDataList.add(new PairData(9, "WHD1"));
					mResolutionDataList.add(new PairData(7, "WCIF"));
					resolutionSelPos=data.getMainResolution960();
				}else if(selResolutionMode==2){
					mResolutionDataList.add(new PairData(3, "720P"));
					resolutionSelPos=data.getMainResolution();
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(21, "2048"));
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
				}else{
					resolutionSelPos=0;
				}
			}else if(mMainType==0x52530005&&mDevResolutionMode==8){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(3, "720P"));
				mResolutionDataList.add(new PairData(22, "1080P"));
				resolutionSelPos=data.getMainResolution();
			}else if (mMainType==0x52530005&&mSubType==0x00050103&&mDevResolutionMode==0) {
				if (selResolutionMode==2) {//720p
					mResolutionDataList.clear();
					mResolutionDataList.add(new PairData(3, "720P"));
					data.setMainResolution(3);
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(21, "2048"));
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
					if(selResolutionMode!=mConfDVRStreamData.getResolutionMode()){
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,25));
						mFPSSpinnerAdapter.notifyDataSetChanged();
						mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,fpsLargeEnd-1));
						return ;
					}
					resolutionSelPos=3;
				}else if (selResolutionMode==3) {//1080p
					mResolutionDataList.clear();
					mResolutionDataList.add(new PairData(22, "1080P"));
					data.setMainResolution(22);
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
					mTBitrateDataList.add(new PairData(27, "8192"));
					if(selResolutionMode!=mConfDVRStreamData.getResolutionMode()){
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,27));
						mFPSSpinnerAdapter.notifyDataSetChanged();
						mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,fpsLargeEnd-1));
						return ;
					}
					resolutionSelPos=22;
				}else if (selResolutionMode==0) {
					mResolutionDataList.clear();
					mResolutionDataList.add(new PairData(3, "720P"));
					mResolutionDataList.add(new PairData(22, "1080P"));
					resolutionSelPos=data.getMainResolution();
					if (resolutionSelPos==3) {
						mTBitrateDataList.clear();
						mTBitrateDataList.add(new PairData(21, "2048"));
						mTBitrateDataList.add(new PairData(25, "4096"));
						mTBitrateDataList.add(new PairData(26, "6144"));
					} else if (resolutionSelPos==22) {
						mTBitrateDataList.clear();
						mTBitrateDataList.add(new PairData(25, "4096"));
						mTBitrateDataList.add(new PairData(26, "6144"));
						mTBitrateDataList.add(new PairData(27, "8192"));
					}
				}else{
					resolutionSelPos=0;
				}
			}else if(mMainType==0x52530005&&(mSubType==0x00050103||mSubType==0x00050203||mSubType==0x00050302)&&mDevResolutionMode==8){
				resolutionSelPos=data.getMainResolution();
			}else if(mMainType==0x52530005&&mSubType==0x00050203&&mDevResolutionMode==0){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(22, "1080P"));
				resolutionSelPos=data.getMainResolution();
			}else if(mDevResolutionMode==10||(mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050300||mSubType==0x00050200)&&mDevResolutionMode==8)){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(10, "WD1"));
				mResolutionDataList.add(new PairData(9, "WHD1"));
				mResolutionDataList.add(new PairData(7, "WCIF"));
				mResolutionDataList.add(new PairData(3, "720P"));
				resolutionSelPos=data.getMainResolution();
			}else if(mDevResolutionMode==9){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(10, "WD1"));
				mResolutionDataList.add(new PairData(9, "WHD1"));
				mResolutionDataList.add(new PairData(7, "WCIF"));
				mResolutionDataList.add(new PairData(3, "720P"));
				mResolutionDataList.add(new PairData(22, "1080P"));
				resolutionSelPos=data.getMainResolution();
			}else if(mDevResolutionMode==11){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(10, "960x480"));
				mResolutionDataList.add(new PairData(9, "960x240"));
				mResolutionDataList.add(new PairData(7, "480x240"));
				mResolutionDataList.add(new PairData(3, "720P"));
				resolutionSelPos=data.getMainResolution();
			}else if(mDevResolutionMode==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()){
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(10, "WD1"));
				mResolutionDataList.add(new PairData(9, "WHD1"));
				mResolutionDataList.add(new PairData(7, "WCIF"));
				mResolutionDataList.add(new PairData(3, "720P"));
				mResolutionDataList.add(new PairData(24, "FHD-X"));
				resolutionSelPos=data.getMainResolution();
			}else{
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(0, "D1"));
				mResolutionDataList.add(new PairData(1, "HD1"));
				mResolutionDataList.add(new PairData(2, "CIF"));
				
				resolutionSelPos=data.getMainResolution(); 
			}
			
			// For modes 8 to 11 and the enum mode, selResolutionRefresh is called directly here,
			// besides the call made at the end.
			mResolutionSpinnerAdapter.notifyDataSetChanged();
			mMainStreamResolutionSpinner.setSelection(getListIndex(mResolutionDataList,resolutionSelPos));
			if(mDevResolutionMode==8||mDevResolutionMode==9||mDevResolutionMode==10
					||mDevResolutionMode==11||mDevResolutionMode==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()){
				selResolutionRefresh();
			}
			// Narrows the bitrate list to the range for this resolution and frame rate. Codes with
			// no table, such as 22, leave the list as it was.
			tSysRate(resolutionSelPos, data.getMainFps()-1);
			mDBitrateSpinnerAdapter.notifyDataSetChanged();
			mMainStreamDBitrateSpinner.setSelection(getListIndex(mDBitrateDataList,data.getMainBitrate()));

			if(position>=mCurrLoginRsp.getAudioNum()){
				mMainStreamAudioTableRow.setVisibility(View.GONE);
			}else{
				mMainStreamAudioTableRow.setVisibility(View.VISIBLE);
			}
			
			// Only the first matching rule applies. In the 720p case (code 3 while the selected
			// mode value is not 2, outside modes 5, 4 and 8 to 11 and the enum mode), the 15 fps
			// entry is selected and the spinner is disabled, but the stored frame rate is not
			// changed here.
			if ((mMainType==0x52530000&&mSubType==0x00010300)||mDevResolutionMode == 2){
				mMainStreamResolutionSpinner.setEnabled(false);
				mMainStreamFpsSpinner.setEnabled(false);
			}else if(mDevResolutionMode==8||mDevResolutionMode==9||mDevResolutionMode==10){
				mMainStreamResolutionSpinner.setEnabled(true);
				mMainStreamFpsSpinner.setEnabled(true);
			}else if(mDevResolutionMode==3){
				mMainStreamResolutionSpinner.setEnabled(false);
			}else if(data.getMainResolution() == 3&&((PairData) mMainStreamResolutionModeSpinner.getSelectedItem()).getValue()!=2
					&&mDevResolutionMode!=5&&mDevResolutionMode!=4&&mDevResolutionMode!=8&&mDevResolutionMode!=9&&mDevResolutionMode!=10
					&&mDevResolutionMode!=11&&mDevResolutionMode!=ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()){//720p,只能编码15P
				mFPSSpinnerAdapter.notifyDataSetChanged();
				mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,14));
				mMainStreamFpsSpinner.setEnabled(false);
			}else{
				mMainStreamResolutionSpinner.setEnabled(true);
				mMainStreamFpsSpinner.setEnabled(true);
			}

			// These main types use the fixed-bitrate row except in modes 5 and 4, and later rules
			// below may switch the rows again.
			if(mMainType==0x52530002||mMainType==0x52530005){
				if((mDevResolutionMode!=5&&mDevResolutionMode!=4)){
					mMainStreamDBitrateTableRow.setVisibility(View.GONE);
					mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
					mTBitrateSpinnerAdapter.notifyDataSetChanged();
					mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList, data.getMainBitrate()));
				}
			}
			if(mMainType==0x52530002&&(mDevResolutionMode==5||mDevResolutionMode==4)&&(mSubType==0x00070100||mSubType==0x00050200)){
				if (selResolutionMode == 2) {
					mMainStreamDBitrateTableRow.setVisibility(View.GONE);
					mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
					mTBitrateSpinnerAdapter.notifyDataSetChanged();
					mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList, data.getMainBitrate()));
				}else if(selResolutionMode == 1){
					mMainStreamDBitrateTableRow.setVisibility(View.VISIBLE);
					mMainStreamTBitrateTableRow.setVisibility(View.GONE);
				}
			}
			if(mDevResolutionMode==9||mDevResolutionMode==10||mDevResolutionMode ==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()||
					(mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050300||mSubType==0x00050200)&&mDevResolutionMode==8)){
				int resolueat=data.getMainResolution();
				if(resolueat==10||resolueat==9||resolueat==7){
					mMainStreamDBitrateTableRow.setVisibility(View.VISIBLE);
					mMainStreamTBitrateTableRow.setVisibility(View.GONE);
				}else if(resolueat==3){
					mMainStreamDBitrateTableRow.setVisibility(View.GONE);
					mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
				}else if(resolueat==24&&mDevResolutionMode ==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()){
					mMainStreamDBitrateTableRow.setVisibility(View.GONE);
					mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
				}
			}
			// When the resolution spinner already shows the stored code, setSelection would not
			// fire, so the resolution refresh is called directly. Otherwise the listener calls it
			// after the new selection.
			PairData paitr=(PairData) mMainStreamResolutionSpinner.getSelectedItem();
			int resolution=paitr.getValue();
			if(data.getMainResolution() == resolution){
				selResolutionRefresh();
			}else{
				mResolutionSpinnerAdapter.notifyDataSetChanged();
				mMainStreamResolutionSpinner.setSelection(getListIndex(mResolutionDataList,data.getMainResolution()));
			}
		}

	}

	/**
	 * Runs when the resolution changes. It rebuilds the fixed-bitrate list for the device and
	 * clamps the working bitrate into it, then stores the chosen resolution and frame rate,
	 * rebuilding and clamping the frame-rate list for some modes. After that it narrows the
	 * bitrate range and selects a bitrate, and finally records that bitrate through
	 * selDBitrateRefresh.
	 */
	private void selResolutionRefresh() {
		if(mConfDVRStreamData!=null&&mConfDVRStreamData.getConfMainStreamDatas()!=null&&mConfMainStreamDatas.size()>mCurrPosition){
			ConfMainStreamData data = mConfMainStreamDatas.get(mCurrPosition);
			// The loaded entry for this channel, used later to see whether the resolution differs
			// from what the device reported.
			ConfMainStreamData mconfMainStreamData= mConfDVRStreamData.getConfMainStreamDatas().get(mCurrPosition);
			PairData paitr=(PairData) mMainStreamResolutionModeSpinner.getSelectedItem();
			int selResolutionMode=paitr.getValue();
			if(mDevResolutionMode==9||mDevResolutionMode==10||mDevResolutionMode==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()
					||(mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050300||mSubType==0x00050200)&&mDevResolutionMode==8)
					||(mMainType==0x52530002&&mSubType==0x00050200&&mDevResolutionMode==5)){
				paitr=(PairData) mMainStreamResolutionSpinner.getSelectedItem();
				int resolution=paitr.getValue();
				if(resolution==10||resolution==9||resolution==7){
					mMainStreamDBitrateTableRow.setVisibility(View.VISIBLE);
					mMainStreamTBitrateTableRow.setVisibility(View.GONE);
				}else if(resolution==3||(mDevResolutionMode==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()&&resolution==24)
						||(mMainType==0x52530005&&mSubType==0x00050206&&resolution==22)){
					mMainStreamDBitrateTableRow.setVisibility(View.GONE);
					mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
					mTBitrateDataList.clear();
					// bitrate values allowed for the current bitrate mode
					int lowRate = 17;
					int midRate;
					int highRate;
					int extraRate = -1;
					int maxRate = -1;
					// The login bitrate mode sets the choices. Mode 1 offers 17, 21 and 25. Mode 2
					// adds 26. Mode 3 offers 17, 21, 25, 26 and 27. Any other mode offers 21, 25
					// and 26. Unused slots stay -1 and so never match. Example: mode 1 with a
					// stored bitrate of 26 is not allowed, so 21 is selected and stored.
					if (mCurrLoginRsp.getBitrateMode()==0x01){
						mTBitrateDataList.add(new PairData(17, "1024"));
						mTBitrateDataList.add(new PairData(21, "2048"));
						mTBitrateDataList.add(new PairData(25, "4096"));
						midRate = 21;
						highRate = 25;
					}
					else if (mCurrLoginRsp.getBitrateMode()==0x02){
						mTBitrateDataList.add(new PairData(17, "1024"));
						mTBitrateDataList.add(new PairData(21, "2048"));
						mTBitrateDataList.add(new PairData(25, "4096"));
						mTBitrateDataList.add(new PairData(26, "6144"));
						midRate = 21;
						highRate = 25;
						extraRate = 26;
					}
					else if(mCurrLoginRsp.getBitrateMode()!=0x03){
						mTBitrateDataList.add(new PairData(21, "2048"));
						mTBitrateDataList.add(new PairData(25, "4096"));
						mTBitrateDataList.add(new PairData(26, "6144"));
						midRate = 25;
						highRate = 26;
						lowRate = 21;
					}
					else
					{
						mTBitrateDataList.add(new PairData(17, "1024"));
						mTBitrateDataList.add(new PairData(21, "2048"));
						mTBitrateDataList.add(new PairData(25, "4096"));
						mTBitrateDataList.add(new PairData(26, "6144"));
						mTBitrateDataList.add(new PairData(27, "8192"));
						midRate = 21;
						highRate = 25;
						maxRate = 27;
						extraRate = 26;
					}
					if (data.getMainBitrate()!=lowRate && data.getMainBitrate()!=midRate && data.getMainBitrate()!=highRate
							&& data.getMainBitrate()!=extraRate && data.getMainBitrate()!=maxRate){
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList, 21));
						data.setMainBitrate(21);
					}else{
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList, data.getMainBitrate()));
					}
				}else if(resolution==22){
					mMainStreamDBitrateTableRow.setVisibility(View.GONE);
					mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
					mTBitrateDataList.clear();
					int lowRate = 17;
					int midRate;
					int highRate;
					int extraRate = -1;
					int maxRate = -1;
					if (mCurrLoginRsp.getBitrateMode()==0x01){
						mTBitrateDataList.add(new PairData(17, "1024"));
						mTBitrateDataList.add(new PairData(21, "2048"));
						mTBitrateDataList.add(new PairData(25, "4096"));
						midRate = 21;
						highRate = 25;
					}
					else if (mCurrLoginRsp.getBitrateMode()==0x02){
						mTBitrateDataList.add(new PairData(17, "1024"));
						mTBitrateDataList.add(new PairData(21, "2048"));
						mTBitrateDataList.add(new PairData(25, "4096"));
						mTBitrateDataList.add(new PairData(26, "6144"));
						midRate = 21;
						highRate = 25;
						extraRate = 26;
					}
					else if(mCurrLoginRsp.getBitrateMode()!=0x03){
						mTBitrateDataList.add(new PairData(25, "4096"));
						mTBitrateDataList.add(new PairData(26, "6144"));
						mTBitrateDataList.add(new PairData(27, "8192"));
						midRate = 26;
						highRate = 27;
						lowRate = 25;
					}
					else
					{
						mTBitrateDataList.add(new PairData(17, "1024"));
						mTBitrateDataList.add(new PairData(21, "2048"));
						mTBitrateDataList.add(new PairData(25, "4096"));
						mTBitrateDataList.add(new PairData(26, "6144"));
						mTBitrateDataList.add(new PairData(27, "8192"));
						midRate = 21;
						highRate = 25;
						maxRate = 27;
						extraRate = 26;
					}
					if (data.getMainBitrate()!=lowRate && data.getMainBitrate()!=midRate && data.getMainBitrate()!=highRate
							&& data.getMainBitrate()!=extraRate && data.getMainBitrate()!=maxRate){
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList, 25));
						data.setMainBitrate(25);
					}else{
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList, data.getMainBitrate()));
					}
				}
			}

			// Mode 11 offers values 22 to 24, and any stored bitrate outside that range becomes
			// 23.
			if(mDevResolutionMode==11){
				mMainStreamDBitrateTableRow.setVisibility(View.GONE);
				mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
				mTBitrateDataList.clear();
				mTBitrateDataList.add(new PairData(22, "Good"));
				mTBitrateDataList.add(new PairData(23, "Better"));
				mTBitrateDataList.add(new PairData(24, "Best"));
				if(data.getMainBitrate()<=24&&data.getMainBitrate()>=22){
					mTBitrateSpinnerAdapter.notifyDataSetChanged();
					mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList, data.getMainBitrate()));
				}else{
					mTBitrateSpinnerAdapter.notifyDataSetChanged();
					mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,23));
					data.setMainBitrate(23);
				}
			}

			// A stored bitrate is clamped to the ends of the list: for 720P, below 21 becomes 21
			// and above 26 becomes 26. For 1080P the ends are 25 and 27.
			if((mMainType==0x52530005&&(mSubType==0x00050103||mSubType==0x00050203||mSubType==0x00050302)&&mDevResolutionMode==8)
					||(mMainType==0x52530005&&mSubType==0x00050103&&mDevResolutionMode==0)){
				paitr=(PairData) mMainStreamResolutionSpinner.getSelectedItem();
				int resolution=paitr.getValue();
				// On sub type 0x00050302 with mode value 0 selected, code 22 uses the 720P bitrate
				// list.
				if (resolution==3||(mSubType==0x00050302
						&&((PairData) mMainStreamResolutionModeSpinner.getSelectedItem()).getValue()==0&&resolution==22)){
					mMainStreamDBitrateTableRow.setVisibility(View.GONE);
					mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(21, "2048"));
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
					if(data.getMainBitrate()>26){
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,26));
						data.setMainBitrate(26);
					}else if(data.getMainBitrate()<21){
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,21));
						data.setMainBitrate(21);
					}else{
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList, data.getMainBitrate()));
					}
				}else if(resolution==22){//1080P
					mMainStreamDBitrateTableRow.setVisibility(View.GONE);
					mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
					mTBitrateDataList.add(new PairData(27, "8192"));
					if(data.getMainBitrate()>27){
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,27));
						data.setMainBitrate(27);
					}else if(data.getMainBitrate()<25){
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,25));
						data.setMainBitrate(25);
					}else{
						mTBitrateSpinnerAdapter.notifyDataSetChanged();
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,data.getMainBitrate()));
					}
				}
			}

			if(mMainType==0x52530005&&mSubType==0x00050302&&mDevResolutionMode==1){
				mTBitrateSpinnerAdapter.notifyDataSetChanged();
				mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList, data.getMainBitrate()));
			}

			// For main type 0x52530000, syCifFun stores the choice only if it fits the frame
			// budget. If it puts the spinners back, this method stops and the reverted selection
			// runs it again. Other main types store the spinner values directly, except in device
			// mode 7.
			if(mMainType==0x52530000){
				if(!syCifFun()){
					return;
				}
			}else if(mDevResolutionMode!=7){
				GetfpsAndResolution();
			}

			// When mode value 1 is selected on mode 1 devices or on the listed mode 5 and 4
			// devices, the resolution is kept in the separate 960 field, so the bitrate table must
			// be chosen from that field.
			int mainStreamRes;
			if(mDevResolutionMode==1&&selResolutionMode==1){
				mainStreamRes=data.getMainResolution960();
			}else if((mDevResolutionMode==5||mDevResolutionMode==4)&&mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050200)&&selResolutionMode==1){
				mainStreamRes=data.getMainResolution960();
			}else{
				mainStreamRes=data.getMainResolution();
			}

			if(mDevResolutionMode==8||mDevResolutionMode==9||mDevResolutionMode==10||mDevResolutionMode==11
					||mDevResolutionMode==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()){
				// Rebuilds the frame-rate list for the selected resolution and clamps the stored
				// rate. Example: PAL, code 22 and a per-channel maximum of 2 give 15 entries, so a
				// stored 25 fps becomes 15 and item value 14 is selected.
				mFpsDataList.clear();
				paitr=(PairData) mMainStreamResolutionSpinner.getSelectedItem();
				int resolution=paitr.getValue();
				int fpsCount;
				if((resolution==22&&mCurrLoginRsp.getMaxChFps()==2)||(resolution==3&&mCurrLoginRsp.getMaxChFps()==1)){
					fpsCount=15;
				}else if(mCurrLoginRsp.getVideoFormat()==1){
					fpsCount=30;
				}else{
					fpsCount=25;
				}
				for (int i = 0; i < fpsCount; i++) {
					mFpsDataList.add(new PairData(i, String.valueOf(i + 1)));
				}
				if(data.getMainFps()>fpsCount){
					mFPSSpinnerAdapter.notifyDataSetChanged();
					mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,fpsCount-1));
					data.setMainFps(fpsCount);
				}else{
					mFPSSpinnerAdapter.notifyDataSetChanged();
					mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,data.getMainFps()-1));
				}
			}

			tSysRate(mainStreamRes, data.getMainFps()-1);

			// For these device and mode combinations, the bitrate is chosen from the bounds
			// tSysRate has just stored for the selected resolution code. A code with no bounds
			// branch leaves the selection unchanged.
			if(mDevResolutionMode==9||mDevResolutionMode==10
					||(mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050300||mSubType==0x00050200)&&mDevResolutionMode==8)
					||(mMainType==0x52530002&&mSubType==0x00050200&&mDevResolutionMode==5)
					||(mMainType==0x52530003&&mDevResolutionMode==1)){
				paitr=(PairData) mMainStreamResolutionSpinner.getSelectedItem();
				int resolution=paitr.getValue();
				mDBitrateSpinnerAdapter.notifyDataSetChanged();
				if(resolution==10){
					selectDBitrateInRange(data, mconfMainStreamData, WD1_Bitrate_minVal, WD1_Bitrate_maxVal);
				}else if(resolution==9){
					selectDBitrateInRange(data, mconfMainStreamData, WHD1_Bitrate_minVal, WHD1_Bitrate_maxVal);
				}else if(resolution==7){
					selectDBitrateInRange(data, mconfMainStreamData, WCIF_Bitrate_minVal, WCIF_Bitrate_maxVal);
				}else if(resolution==0){
					selectDBitrateInRange(data, mconfMainStreamData, D1_Bitrate_minVal, D1_Bitrate_maxVal);
				}else if(resolution==1){
					selectDBitrateInRange(data, mconfMainStreamData, HD1_Bitrate_minVal, HD1_Bitrate_maxVal);
				}else if(resolution==2){
					selectDBitrateInRange(data, mconfMainStreamData, CIF_Bitrate_minVal, CIF_Bitrate_maxVal);
				}
			}
			// Mode 7 returns before the selected bitrate is written back.
			if(mDevResolutionMode==7){
				return;
			}
			mDBitrateSpinnerAdapter.notifyDataSetChanged();
			selDBitrateRefresh();
		}
	}

	/**
	 * Selects the stored bitrate if the saved one lies within [minVal, maxVal],
	 * otherwise the nearest bound.
	 */
	private void selectDBitrateInRange(ConfMainStreamData data, ConfMainStreamData savedData, int minVal, int maxVal) {
		// The loaded bitrate decides the choice. If it is in range but the user changed the
		// resolution from the loaded one, the first item is picked. If it is in range and the
		// resolution is unchanged, the working bitrate is picked. Example: bounds 10 to 20 and a
		// loaded 25 select the entry with value 20.
		if(savedData.getMainBitrate()<=maxVal&&savedData.getMainBitrate()>=minVal){
			if(data.getMainResolution()!=savedData.getMainResolution()){
				mMainStreamDBitrateSpinner.setSelection(0);
			}else{
				mMainStreamDBitrateSpinner.setSelection(getListIndex(mDBitrateDataList, data.getMainBitrate()));
			}
		}else if(savedData.getMainBitrate()<minVal){
			mMainStreamDBitrateSpinner.setSelection(0);
		}else{
			mMainStreamDBitrateSpinner.setSelection(getListIndex(mDBitrateDataList, maxVal));
		}
	}
		
		
		/**
		 * Frame-budget check for main type 0x52530000, against syCif, the frames left after all
		 * channels. It adds back this channel's old cost and subtracts the new one. Example: syCif
		 * 20, old code 2 at 25 fps (cost 25), new code 0 at 10 fps (cost 40): 20+25-40=5, so the
		 * change is accepted and 5 frames remain. At 15 fps the cost is 60 and the result is -15,
		 * so the change is rejected.
		 */
		private boolean syCifFun(){
			int tempFrames=(((PairData)mMainStreamFpsSpinner.getSelectedItem()).getValue()+1);
			int resolution = ((PairData)mMainStreamResolutionSpinner.getSelectedItem()).getValue();
			int videoResolutionModel = ((PairData)mMainStreamResolutionModeSpinner.getSelectedItem()).getValue();
			int totalFrames = 0;
			switch(resolution){
				case 0:
					totalFrames = tempFrames * 4; break;
				case 1:
					totalFrames = tempFrames * 2; break;
				case 2: case 7:
					totalFrames = tempFrames * 1; break;
				case 9:
					totalFrames = tempFrames * 2; break;
				case 10:
					totalFrames = tempFrames * 4; break;
			}
			// The channel comes from the channel spinner's position, not mCurrPosition, and the
			// two hold the same index once selChannelRefresh has run.
			int curChNum = mMainStreamChannelSpinner.getSelectedItemPosition();
			int leftFrames = 0;
			if (mConfDVRStreamData==null||mConfDVRStreamData.getConfMainStreamDatas()==null||mConfMainStreamDatas.size()<=(curChNum)) {
				return false;
			}
			ConfMainStreamData confMainStreamPreData = mConfMainStreamDatas.get(curChNum);
			
			if(mDevResolutionMode==1&&videoResolutionModel==1){
				// The old cost uses a different weighting from the new one: in the 960 case code 9
				// costs twice and 10 four times, otherwise code 0 costs four times and 1 twice,
				// and any other code costs once.
				leftFrames = syCif + confMainStreamPreData.getMainFps() * (confMainStreamPreData.getMainResolution960() == 9 ? 2 : (confMainStreamPreData.getMainResolution960() == 10 ? 4 : 1)) - totalFrames;
			}else{
				leftFrames = syCif + confMainStreamPreData.getMainFps() * (confMainStreamPreData.getMainResolution() == 0 ? 4 : (confMainStreamPreData.getMainResolution() == 1 ? 2 : 1)) - totalFrames;
			}
			if(leftFrames >= 0){
				if(mDevResolutionMode==1&&videoResolutionModel==1){
					confMainStreamPreData.setMainResolution960(((PairData)mMainStreamResolutionSpinner.getSelectedItem()).getValue());
				}else{
					confMainStreamPreData.setMainResolution(((PairData)mMainStreamResolutionSpinner.getSelectedItem()).getValue());
				}
				confMainStreamPreData.setMainFps(((PairData)mMainStreamFpsSpinner.getSelectedItem()).getValue()+1);
				syCif = leftFrames;
			}else{
				// On rejection, the spinners go back to the stored values. Their listeners then
				// run again, and with the stored values the cost difference is zero.
				mResolutionSpinnerAdapter.notifyDataSetChanged();
				if(mDevResolutionMode==1&&videoResolutionModel==1){
					mMainStreamResolutionSpinner.setSelection(getListIndex(mResolutionDataList,confMainStreamPreData.getMainResolution960()));
				}else{
					mMainStreamResolutionSpinner.setSelection(getListIndex(mResolutionDataList,confMainStreamPreData.getMainResolution()));
				}
				mFPSSpinnerAdapter.notifyDataSetChanged();
				mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,confMainStreamPreData.getMainFps()-1));
				return false;
			}
			return true;
		}
	
	/**
	 * totalCif is the frame budget chosen by the last refresh. syCif is the remainder that
	 * syCifFun keeps up to date for main type 0x52530000.
	 */
	int totalCif = 0;
	int syCif = 0;
	/**
	 * Replaces the bitrate list with the entries allowed for a resolution code and a frame-rate
	 * index. A video format of -1, any format other than 0 or 1, or a code with no table leaves
	 * the list as it was. Example: PAL, code 2 and index 24 read the CIF_PAL_BITRATE row {8,15},
	 * giving eight entries with values 8 to 15. Indices up to 29 stay within the 30-row tables.
	 */
	private void tSysRate(int resolution, int fpsIndex) {
		if(mCurrLoginRsp.getVideoFormat() == -1){
			return;
		}

		SEData Fps_Sysrate = null;
		if(mCurrLoginRsp.getVideoFormat() == 0){
			switch(resolution) {
			case 0:
				Fps_Sysrate=D1_PAL_BITRATE.get(fpsIndex);
				break;
			case 1:
				Fps_Sysrate=HD1_PAL_BITRATE.get(fpsIndex);
				break;
			case 2:
				Fps_Sysrate=CIF_PAL_BITRATE.get(fpsIndex);
				break;
			case 3:
				Fps_Sysrate=P720_BITRATE.get(fpsIndex);
				break;
			case 7:
				Fps_Sysrate=CIF_PAL_BITRATE.get(fpsIndex);
				break;
			case 9:
				Fps_Sysrate=HD1_PAL_BITRATE.get(fpsIndex);
				break;
			case 10:
				Fps_Sysrate=D1_PAL_BITRATE.get(fpsIndex);
				break;
			}
		}else if(mCurrLoginRsp.getVideoFormat() == 1){
			switch (resolution) {
			case 0:
				Fps_Sysrate=D1_NTSC_BITRATE.get(fpsIndex);
				break;
			case 1:
				Fps_Sysrate=HD1_NTSC_BITRATE.get(fpsIndex);
				break;
			case 2:
				Fps_Sysrate=CIF_NTSC_BITRATE.get(fpsIndex);
				break;
			case 3:
				Fps_Sysrate=P720_BITRATE.get(fpsIndex);
				break;
			case 7:
				Fps_Sysrate=CIF_NTSC_BITRATE.get(fpsIndex);
				break;
			case 9:
				Fps_Sysrate=HD1_NTSC_BITRATE.get(fpsIndex);
				break;
			case 10:
				Fps_Sysrate=D1_NTSC_BITRATE.get(fpsIndex);
				break;
			}
		}	

		if(Fps_Sysrate==null){
			return;
		}

		mDBitrateDataList.clear();
		String[] dataArry = getResources().getStringArray(R.array.dvr_mainstream_bitrate_arr_sel);
		for(int i=Fps_Sysrate.getStart();i<=Fps_Sysrate.getEnd();i++){
			mDBitrateDataList.add(new PairData(i, dataArry[i]));
		}
		
		// In the enum mode the bitrate is selected here. A working bitrate outside the range
		// selects the range end. A resolution that differs from the loaded one selects the first
		// entry. Otherwise the working value is selected.
		if(mDevResolutionMode==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()){
			if (mConfDVRStreamData==null||mConfDVRStreamData.getConfMainStreamDatas()==null||mConfMainStreamDatas.size()<=mCurrPosition) {
				return;
			}
			ConfMainStreamData confMainStreamPreData = mConfMainStreamDatas.get(mCurrPosition);
			ConfMainStreamData confMainStreamData = mConfDVRStreamData.getConfMainStreamDatas().get(mCurrPosition);
			mDBitrateSpinnerAdapter.notifyDataSetChanged();
			if(confMainStreamPreData.getMainBitrate() < Fps_Sysrate.getStart()||confMainStreamPreData.getMainBitrate() > Fps_Sysrate.getEnd()){
				mMainStreamDBitrateSpinner.setSelection(getListIndex(mDBitrateDataList, Fps_Sysrate.getEnd()));
			}else if(confMainStreamPreData.getMainResolution() != confMainStreamData.getMainResolution()){
				mMainStreamDBitrateSpinner.setSelection(0);
			}else{
				mMainStreamDBitrateSpinner.setSelection(getListIndex(mDBitrateDataList, confMainStreamPreData.getMainBitrate()));
			}
		}
			
		// Stores the range under the code that the resolution spinner shows, which can differ from
		// the resolution argument. selResolutionRefresh reads these bounds just after this call.
		if(mDevResolutionMode==9||mDevResolutionMode==10||mDevResolutionMode==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()
				||(mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050300||mSubType==0x00050200)&&mDevResolutionMode==8)
				||(mMainType==0x52530002&&mSubType==0x00050200&&mDevResolutionMode==5)
				||(mMainType==0x52530003&&mDevResolutionMode==1)){
			PairData paitr=(PairData) mMainStreamResolutionSpinner.getSelectedItem();
			int selResolution=paitr.getValue();
			if(selResolution==10){
				WD1_Bitrate_minVal=Fps_Sysrate.getStart();
				WD1_Bitrate_maxVal=Fps_Sysrate.getEnd();
			}else if(selResolution==9){
				WHD1_Bitrate_minVal=Fps_Sysrate.getStart();
				WHD1_Bitrate_maxVal=Fps_Sysrate.getEnd();
			}else if(selResolution==7){
				WCIF_Bitrate_minVal=Fps_Sysrate.getStart();
				WCIF_Bitrate_maxVal=Fps_Sysrate.getEnd();
			}else if(selResolution==0){
				D1_Bitrate_minVal=Fps_Sysrate.getStart();
				D1_Bitrate_maxVal=Fps_Sysrate.getEnd();
			}else if(selResolution==1){
				HD1_Bitrate_minVal=Fps_Sysrate.getStart();
				HD1_Bitrate_maxVal=Fps_Sysrate.getEnd();
			}else if(selResolution==2){
				CIF_Bitrate_minVal=Fps_Sysrate.getStart();
				CIF_Bitrate_maxVal=Fps_Sysrate.getEnd();
			}
		}
	}

	/**
	 * Copies the selected frame rate (value plus one) and resolution into the working copy at
	 * mCurrPosition. The resolution goes into the 960 field under the same mode rules used in
	 * selResolutionRefresh. No budget check is made here.
	 */
	private void GetfpsAndResolution() {
		if(mConfMainStreamDatas.size()>=0&&mConfMainStreamDatas.size()>
				mCurrPosition){
			ConfMainStreamData data = mConfMainStreamDatas.get(mCurrPosition);
			int Fps = ((PairData) mMainStreamFpsSpinner.getSelectedItem())
					.getValue();
			int resolution = 0;
			PairData pairData = (PairData) mMainStreamResolutionSpinner
					.getSelectedItem();
			resolution = pairData.getValue();
			pairData=(PairData) mMainStreamResolutionModeSpinner.getSelectedItem();
			int selResolutionMode=pairData.getValue();
			if(mDevResolutionMode==1&&selResolutionMode==1){
				data.setMainResolution960(resolution);
			}else if((mDevResolutionMode==5||mDevResolutionMode==4)&&mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050200)&&selResolutionMode==1){
				data.setMainResolution960(resolution);
			}else{
			    data.setMainResolution(resolution);
			}
			data.setMainFps(Fps + 1);
		}
	}
	
	/**
	 * Linear search by value. It returns the first matching position, and 0 when nothing matches
	 * or the list is null or empty, so a missing value selects the first item. Example: for values
	 * 21, 25 and 26, the value 25 gives 1 and the value 22 gives 0.
	 */
	private int getListIndex(ArrayList<PairData> list,int value){
		int index=0;
		if(list!=null&&list.size()>0){
			int len=list.size();
			for(int i=0;i<len;i++){
				if(list.get(i).getValue()==value){
					return i;
				}
			}
		}
		return index;
	}
	
	/**
	 * Runs when the resolution mode changes. It rebuilds the resolution list and, in some modes,
	 * rewrites every channel's working copy, clamps bitrates with checkBitRat, and then reselects
	 * the current channel so that selChannelRefresh redraws the form.
	 */
	private void selResolutionModeRefresh() {
		if(mConfDVRStreamData!=null&&mConfDVRStreamData.getConfMainStreamDatas()!=null&&mConfMainStreamDatas.size()>mCurrPosition){
			ConfMainStreamData data = mConfMainStreamDatas.get(mCurrPosition);
			PairData pairData=(PairData) mMainStreamResolutionModeSpinner.getSelectedItem();
			int selResolutionMode = pairData.getValue();
			mResolutionDataList.clear();
			if(mDevResolutionMode==1&&selResolutionMode==1){
				mResolutionDataList.add(new PairData(10, "WD1"));
				mResolutionDataList.add(new PairData(9, "WHD1"));
				mResolutionDataList.add(new PairData(7, "WCIF"));
				data.getMainResolution960();
				totalCif=mCurrLoginRsp.getTotalFPS();
			}else if((mDevResolutionMode==1||mDevResolutionMode==7)&&selResolutionMode==2){
				int fpsCount;
				if(mCurrLoginRsp.getVideoFormat()==1){
					fpsCount=30;
				}else{
					fpsCount=25;
				}
				mFpsDataList.clear();
				for (int i = 0; i < fpsCount; i++) {
					mFpsDataList.add(new PairData(i, String.valueOf(i + 1)));
				}
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(3, "720P"));
				// Choosing 720P here sets every channel to code 3, the top frame rate and bitrate
				// 25, which discards per-channel edits. Choosing 1080P below does the same with
				// code 22 and 15 fps.
				for(int i=0;i<mCurrEyeHomeDevice.getChannelNum();i++) {
					ConfMainStreamData dataTmp = mConfMainStreamDatas.get(i);
					dataTmp.setMainResolution(3);
					dataTmp.setMainFps(fpsCount);
					dataTmp.setMainBitrate(25);
				}
				mFPSSpinnerAdapter.notifyDataSetChanged();
				mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList, data.getMainFps()-1));
			}else if((mDevResolutionMode==1||mDevResolutionMode==7)&&selResolutionMode==3){
				mFpsDataList.clear();
				for (int i = 0; i < 15; i++) {
					mFpsDataList.add(new PairData(i, String.valueOf(i + 1)));
				}
				mResolutionDataList.clear();
				mResolutionDataList.add(new PairData(22, "1080P"));
				for(int i=0;i<mCurrEyeHomeDevice.getChannelNum();i++) {
					ConfMainStreamData dataTmp = mConfMainStreamDatas.get(i);
					dataTmp.setMainResolution(22);
					dataTmp.setMainFps(15);
					dataTmp.setMainBitrate(25);
				}
				mFPSSpinnerAdapter.notifyDataSetChanged();
				if(data.getMainFps()>15){
					mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,14));
					data.setMainFps(15);
				}else{
					mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList, data.getMainFps()-1));
				}
			}else if((mDevResolutionMode==5||mDevResolutionMode==4)&&mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050200)){
				// On these devices, mode value 1 switches to the three wide resolutions and the
				// variable bitrate row. The current channel gets bitrate 25 if the mode differs
				// from the loaded one. The method then returns before reselecting the channel,
				// leaving the follow-up to the resolution spinner.
				if(selResolutionMode==1){
					mResolutionDataList.clear();
					mResolutionDataList.add(new PairData(10, "WD1"));
					mResolutionDataList.add(new PairData(9, "WHD1"));
					mResolutionDataList.add(new PairData(7, "WCIF"));
					totalCif=mCurrLoginRsp.getTotalFPS();
					mMainStreamDBitrateTableRow.setVisibility(View.VISIBLE);
					mMainStreamTBitrateTableRow.setVisibility(View.GONE);
					checkBitRat();
					if(selResolutionMode!=mConfDVRStreamData.getResolutionMode()){
						data.setMainBitrate(25);
					}
					mResolutionSpinnerAdapter.notifyDataSetChanged();
					mMainStreamResolutionSpinner.setSelection(getListIndex(mResolutionDataList,data.getMainResolution960()));
					return ;
				}
				if(selResolutionMode==2){
					mResolutionDataList.clear();
					mResolutionDataList.add(new PairData(3, "720P"));
					mMainStreamDBitrateTableRow.setVisibility(View.GONE);
					mMainStreamTBitrateTableRow.setVisibility(View.VISIBLE);
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(21, "2048"));
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
				}
			}else if (mMainType==0x52530005&&mSubType==0x00050103&&mDevResolutionMode==0) {
				if (selResolutionMode==2) {//720p
					mResolutionDataList.clear();
					mResolutionDataList.add(new PairData(3, "720P"));
					mResolutionSpinnerAdapter.notifyDataSetChanged();
					mMainStreamResolutionSpinner.setSelection(getListIndex(mResolutionDataList,3));
					for(int i=0;i<mCurrEyeHomeDevice.getChannelNum();i++){
						ConfMainStreamData dataTmp=mConfMainStreamDatas.get(i);
						dataTmp.setMainResolution(3);
					}
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(21, "2048"));
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
					mTBitrateSpinnerAdapter.notifyDataSetChanged();
					mFPSSpinnerAdapter.notifyDataSetChanged();
					if(selResolutionMode==mConfDVRStreamData.getResolutionMode()){
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,data.getMainBitrate()));
						mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,data.getMainFps()-1));
					}else{
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,25));
						mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,fpsLargeEnd-1));
						for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
							ConfMainStreamData msd = mFpsBitRateList.get(i);
							msd.setMainFps(fpsLargeEnd);
							msd.setMainBitrate(25);
						}
					}
				}else if (selResolutionMode==3) {//1080p
					mResolutionDataList.clear();
					mResolutionDataList.add(new PairData(22, "1080P"));
					mResolutionSpinnerAdapter.notifyDataSetChanged();
					mMainStreamResolutionSpinner.setSelection(getListIndex(mResolutionDataList,22));
					for(int i=0;i<mCurrEyeHomeDevice.getChannelNum();i++){
						ConfMainStreamData dataTmp=mConfMainStreamDatas.get(i);
						dataTmp.setMainResolution(22);
					}
					mTBitrateDataList.clear();
					mTBitrateDataList.add(new PairData(25, "4096"));
					mTBitrateDataList.add(new PairData(26, "6144"));
					mTBitrateDataList.add(new PairData(27, "8192"));
					mTBitrateSpinnerAdapter.notifyDataSetChanged();
					mFPSSpinnerAdapter.notifyDataSetChanged();
					if(selResolutionMode==mConfDVRStreamData.getResolutionMode()){
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,data.getMainBitrate()));
						mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,data.getMainFps()-1));
					}else{
						mMainStreamTBitrateSpinner.setSelection(getListIndex(mTBitrateDataList,27));
						mMainStreamFpsSpinner.setSelection(getListIndex(mFpsDataList,fpsLargeEnd-1));
						for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
							ConfMainStreamData msd = mFpsBitRateList.get(i);
							msd.setMainFps(fpsLargeEnd);
							msd.setMainBitrate(27);
						}
					}
				}
				return ;
			}else{
				mResolutionDataList.add(new PairData(0, "D1"));
				mResolutionDataList.add(new PairData(1, "HD1"));
				mResolutionDataList.add(new PairData(2, "CIF"));
				data.getMainResolution();
				totalCif=mCurrLoginRsp.getTotalFPS();
			}

			if(mDevResolutionMode!=7){
				checkBitRat();
			}
			mResolutionSpinnerAdapter.notifyDataSetChanged();
			// When the channel spinner already sits at mCurrPosition, setSelection would not fire,
			// so the channel refresh is called directly.
			PairData pd=(PairData) mMainStreamChannelSpinner.getSelectedItem();
			if(pd!=null){
				int value=pd.getValue();
				if(value==mCurrPosition){
					selChannelRefresh(value);
				}else{
					mMainStreamChannelSpinner.setSelection(mCurrPosition);
				}
			}else{
				mMainStreamChannelSpinner.setSelection(mCurrPosition);
			}
		}
	}

	// Resets each channel's bitrate to the range start when it lies outside the range for its resolution and frame rate.
	private void checkBitRat(){
		// The mode spinner decides which field is checked: value 0 uses the main resolution, and
		// any other value uses the 960 field. Codes with no table are skipped. Example: PAL, code
		// 0 at 10 fps reads row {10,20}, so a stored 5 becomes 10.
		if(mConfDVRStreamData!=null&&mConfDVRStreamData.getConfMainStreamDatas()!=null&&mConfMainStreamDatas.size()>0){
			for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
				ConfMainStreamData msd = mConfMainStreamDatas.get(i);
				List<SEData> lst = null;
				int Fps = msd.getMainFps()-1;
				int resolution=0;
				int mMainStreamResolutionModeVal=((PairData)mMainStreamResolutionModeSpinner.getSelectedItem()).getValue();
				if(mMainStreamResolutionModeVal==0){
					resolution = msd.getMainResolution();
				}else{
					resolution = msd.getMainResolution960();
				}
				if (mCurrLoginRsp.getVideoFormat() == 0) {
					switch(resolution) {
					case 0:
						lst = D1_PAL_BITRATE;break;
					case 1:
						lst = HD1_PAL_BITRATE;break;
					case 2:
						lst = CIF_PAL_BITRATE;break;
					case 3:
						lst = P720_BITRATE;break;
					case 7:
						lst = CIF_PAL_BITRATE;break;
					case 9:
						lst = HD1_PAL_BITRATE;break;
					case 10:
						lst = D1_PAL_BITRATE;break;
					}
				} else if (mCurrLoginRsp.getVideoFormat() == 1) {
					switch(resolution) {
					case 0:
						lst = D1_NTSC_BITRATE;break;
					case 1:
						lst = HD1_NTSC_BITRATE;break;
					case 2:
						lst = CIF_NTSC_BITRATE;break;
					case 3:
						lst = P720_BITRATE;break;
					case 7:
						lst = CIF_NTSC_BITRATE;break;
					case 9:
						lst = HD1_NTSC_BITRATE;break;
					case 10:
						lst = D1_NTSC_BITRATE;break;
					}
				}
				if (lst == null) {
					continue;
				}
				SEData Fps_Sysrate = lst.get(Fps);
				int cur_Bitrate = msd.getMainBitrate();
				if (cur_Bitrate < Fps_Sysrate.getStart() || cur_Bitrate > Fps_Sysrate.getEnd()) {
					msd.setMainBitrate(Fps_Sysrate.getStart());
				}
			}
		}
	}

	/**
	 * Stores the selected fixed bitrate in the working copy. On the 0x52530005/0x00050103 device
	 * in mode 0 with a changed resolution mode, it is also stored in the side list that
	 * progressSaveData copies from.
	 */
	private void selTBitrateRefresh() {
		if(mConfMainStreamDatas.size()>=0&&mConfMainStreamDatas.size()>
				mCurrPosition){
			PairData pairData=(PairData) mMainStreamResolutionModeSpinner.getSelectedItem();
			int selResolutionMode = pairData.getValue();
			ConfMainStreamData data = mConfMainStreamDatas.get(mCurrPosition);
			if(mMainType==0x52530005&&mSubType==0x00050103&&mDevResolutionMode==0&&selResolutionMode!=mConfDVRStreamData.getResolutionMode()){
				mFpsBitRateList.get(mCurrPosition).setMainBitrate(((PairData) mMainStreamTBitrateSpinner.getSelectedItem()).getValue());
				data.setMainBitrate(((PairData) mMainStreamTBitrateSpinner.getSelectedItem()).getValue());
			}else{
			    data.setMainBitrate(((PairData) mMainStreamTBitrateSpinner.getSelectedItem()).getValue());
			}
		}
	}

	/**
	 * Runs when the frame rate changes. In the changed-mode case on the 0x52530005/0x00050103
	 * device, it only records the rate in mFpsBitRateList. Otherwise it stores the rate through
	 * the budget check or GetfpsAndResolution, narrows the bitrate list, and reselects the stored
	 * bitrate, which falls back to the first entry when it is out of range.
	 */
	private void selFpsRefresh() {
		if(mConfDVRStreamData!=null&&mConfDVRStreamData.getConfMainStreamDatas()!=null&&mConfMainStreamDatas.size()>mCurrPosition){
			ConfMainStreamData data = mConfMainStreamDatas.get(mCurrPosition);
			PairData pairData=(PairData) mMainStreamResolutionModeSpinner.getSelectedItem();
			int selResolutionMode = pairData.getValue();
			if(mMainType==0x52530005&&mSubType==0x00050103&&mDevResolutionMode==0&&selResolutionMode!=mConfDVRStreamData.getResolutionMode()){
				mFpsBitRateList.get(mCurrPosition).setMainFps(((PairData) mMainStreamFpsSpinner.getSelectedItem()).getValue()+1);
			}else{
				if(mMainType==0x52530000){
					if(!syCifFun()){
						return;
					}
				}else{
					GetfpsAndResolution();
				}
				int mainStreamRes=0;
				if(mDevResolutionMode==1&&selResolutionMode==1){
					mainStreamRes=data.getMainResolution960();
				}else if((mDevResolutionMode==5||mDevResolutionMode==4)&&mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050200)&&selResolutionMode==1){
					mainStreamRes=data.getMainResolution960();
				}else{
				    mainStreamRes=data.getMainResolution();
				}
				tSysRate(mainStreamRes, data.getMainFps()-1);
				mTBitrateSpinnerAdapter.notifyDataSetChanged();
				mDBitrateSpinnerAdapter.notifyDataSetChanged();
				int position=getListIndex(mDBitrateDataList, data.getMainBitrate());
				if (position > mDBitrateDataList.size()) {
					position = mDBitrateDataList.size()-1;
				}
				mMainStreamDBitrateSpinner.setSelection(position);
			}
		}
	}

	/**
	 * Writes the variable bitrate selection into the working copy only for the device and mode
	 * combinations that show that row. The first matching rule wins, and other combinations ignore
	 * the spinner so that the fixed bitrate value stays.
	 */
	private void selDBitrateRefresh() {
		if(mConfDVRStreamData!=null&&mConfDVRStreamData.getConfMainStreamDatas()!=null&&mConfMainStreamDatas.size()>mCurrPosition){
			ConfMainStreamData data = mConfMainStreamDatas.get(mCurrPosition);
			PairData pairData=(PairData) mMainStreamResolutionModeSpinner.getSelectedItem();
			int selResolutionMode = pairData.getValue();
			if(mMainType==0x52530003&&mSubType==0x00050600&&mDevResolutionMode==1){
                data.setMainBitrate(((PairData) mMainStreamDBitrateSpinner.getSelectedItem()).getValue());
		    }else if(mDevResolutionMode==9||mDevResolutionMode==10||mDevResolutionMode ==ResolutionMode.RSMode_1080PCIF_720P_WX.getValue()||
                    (mMainType==0x52530002&&(mSubType==0x00070100||mSubType==0x00050300||mSubType==0x00050200)&&mDevResolutionMode==8)){
				PairData resolutionPD=(PairData) mMainStreamResolutionSpinner.getSelectedItem();
				int resulotion=resolutionPD.getValue();
				if(resulotion==10||resulotion==9||resulotion==7){
					data.setMainBitrate(((PairData) mMainStreamDBitrateSpinner.getSelectedItem()).getValue());
				}
			}else if(mMainType==0x52530002&&mSubType==0x00050200&&mDevResolutionMode==5){
				PairData resolutionPD=(PairData) mMainStreamResolutionSpinner.getSelectedItem();
				int resulotion=resolutionPD.getValue();
                //WD1/WHD1/WCIF
                if(resulotion==10||resulotion==9||resulotion==7){
                    data.setMainBitrate(((PairData) mMainStreamDBitrateSpinner.getSelectedItem()).getValue());
                }
			}else if(mMainType!=0x52530002&&mMainType!=0x52530005){
				data.setMainBitrate(((PairData) mMainStreamDBitrateSpinner.getSelectedItem()).getValue());
			}else if((mDevResolutionMode==5||mDevResolutionMode==4)&&mMainType==0x52530002&&mSubType==0x00070100&&selResolutionMode==1){
				data.setMainBitrate(((PairData) mMainStreamDBitrateSpinner.getSelectedItem()).getValue());
			}
		}
	}


	/**
	 * The selected position is stored as the audio value, so the conf_use_arr_sel order must match
	 * the device values.
	 */
	private void selAudioRefresh() {
		if(mConfDVRStreamData!=null&&mConfDVRStreamData.getConfMainStreamDatas()!=null&&mConfMainStreamDatas.size()>mCurrPosition){
			mConfMainStreamDatas.get(mCurrPosition).setMainAudio(mMainStreamAudioSpinner.getSelectedItemPosition());
		}	
	}

	/**
	 * The selected position is stored as the VBR value, with the same ordering rule as the audio
	 * spinner.
	 */
	private void selVBRRefresh() {
		if(mConfDVRStreamData!=null&&mConfDVRStreamData.getConfMainStreamDatas()!=null&&mConfMainStreamDatas.size()>mCurrPosition){
			mConfMainStreamDatas.get(mCurrPosition).setVbr(mMainStreamVBRSpinner.getSelectedItemPosition());
		}
	}
}
