/*
 * Loads one device's network settings through SCDevice, shows them in a form, and writes the
 * edited values back to the device. onCreate finds the device from the "devicename" extra and
 * builds the views. Each onResume calls refreshView, which fetches the settings on a worker thread
 * and posts ACTION_GET_CONF_NETWORK_DATA to ProcessHandler; the handler then fills the form
 * through resetNetworkInfo. The network-type spinner position drives refreshStatus, which shows or
 * hides rows and locks or unlocks fields. Saving copies the form into the held mConfNetworkData
 * and sends it on a worker thread, and the result comes back as ACTION_SAVE_CONF_DATA.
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ConfNetworkData;
import com.bradalor.cirrus.viewdata.LoginRsp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ConfNetworkActivity extends AppBaseActivity {
	private static final String TAG = "ConfNetworkActivity";

	/**
	 * Shared instance from SCDevice.getInstance; reads and writes of network parameters are both
	 * keyed by the current device's DvrId.
	 */
	public SCDevice mScDevice ;

	private DevicesManager mDevManager;
	private Handler mHandler;
	/**
	 * Resolved in initDevice from the "devicename" extra. initView reads its LoginRsp directly, so
	 * the activity expects a name that DevicesManager can resolve.
	 */
	private EyeHomeDevice mCurrEyeHomeDevice ;
	/**
	 * Set only when the device and its LoginRsp are both present; otherwise it keeps its default
	 * of 0.
	 */
	private int mDevType;
	
	//通信方式
	private Spinner mNetworkTypeSpinner;
	
	//PPPoE 用户名,密码
	private TableRow mUserNameTableRow;
	private EditText mUserNameEditText;
	
	private TableRow mPasswdTableRow;
	private EditText mPasswdEditText;
	//3G APN,拨号码,用户名,密码
	private TableRow mANPTableRow;
	private EditText mANPEditText;
	
	private TableRow mDialCodeTableRow;
	private EditText mDialCodeEditText;
	
	private TableRow m3GUserNameTableRow;
	private EditText m3GUserNameEditText;
	
	private TableRow m3GPasswdTableRow;
	private EditText  m3GPasswdEditText;
	
	//客户端端口
	private EditText mClientPortEditText;
	//HTTP端口
	private EditText mHttpPortEditText;
	//手机监听端口
	private TableRow mMobliePortTableRow;
	private EditText mMobilePortEditText;
	
	private EditText mIPAddrEditText;
	
	//子网掩码    静态地址配置
	private TableRow mSubnetMaskTableRow;
	private EditText mSubnetMaskEditText;
	
	//网关        静态地址配置
	private TableRow mGateWayTableRow;
	private EditText  mGateWayEditText;
	
	// IP地址   静态地址配置
	private TableRow mIPAddrTableRow;
	
	// DNS1	静态地址配置
	private EditText  mDNS1EditText;
	// DNS2	静态地址配置
	private EditText  mDNS2EditText;
	
	//UPNP
	private Spinner mUPNPSpinner;

	private ButtonIconText mRefreshBtn;//刷新按钮
	private ButtonIconText mSaveBtn ;  // 保存按钮
	
	/**
	 * The parameters from the last fetch, or null before any fetch succeeds. saveNetworkInfo edits
	 * this same object in place and sends it back, so any field the form does not touch keeps its
	 * fetched value.
	 */
	private ConfNetworkData mConfNetworkData;

	@Override 
	protected void onCreate(Bundle savedInstanceState) {   
		super.onCreate(savedInstanceState);  
		
		// requestWindowFeature has to run before setContentView; calling it afterwards makes
		// Android throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.conf_network);
		
		// initDevice must run before initView, because initView reads mCurrEyeHomeDevice.
		initDevice();
		
		setHeadListener();
		
		initView();
		
	}
	
	private void initDevice() { 
		// The handler is created on the UI thread, so messages posted from the worker threads are
		// handled on the main thread, where touching views is allowed.
		mHandler = new ProcessHandler(this) ;
		if(null == mDevManager) {
			mDevManager = DevicesManager.getInstance(this);
		}
		if(null == mScDevice) { 
			mScDevice = SCDevice.getInstance();
		}
		Intent mIntent = this.getIntent();
		if(mIntent != null) {
			Bundle mBundle = mIntent.getExtras();
			if(mBundle != null) {
				String mDevName = mBundle.getString("devicename");
				if(mDevName != null) {
					mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(mDevName);
					if(mCurrEyeHomeDevice != null &&
						   mCurrEyeHomeDevice.getLoginRsp() != null) {
						mDevType = AppUtil.getDeviceType(mCurrEyeHomeDevice);
					}
				}
			}
		}
	}
	
	/**
	 * 设置头部的一些内容
	 */
	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.conf_network_head);
		mHead.setTitle(R.string.undo, R.string.lable_network, 0, 0);
		// The back button in the header only closes the screen; nothing is saved.
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				ConfNetworkActivity.this.finish();
			}
        });
	}
	
	private void initView() {
		mUserNameTableRow = (TableRow)findViewById(R.id.network_usename_tablerow);
		mPasswdTableRow = (TableRow)findViewById(R.id.network_password_tablerow);
		m3GUserNameTableRow  = (TableRow)findViewById(R.id.network_3gusename_tablerow);
		m3GPasswdTableRow = (TableRow)findViewById(R.id.network_3gpassword_tablerow);
		
		mIPAddrTableRow = (TableRow)findViewById(R.id.network_ip_addr_tablerow);
		mSubnetMaskTableRow = (TableRow)findViewById(R.id.network_subnet_mask_tablerow);
		mGateWayTableRow = (TableRow)findViewById(R.id.network_gataway_tablerow);
		
		mMobliePortTableRow = (TableRow)findViewById(R.id.network_mobile_port_tablerow);
		mANPTableRow = (TableRow)findViewById(R.id.network_anp_tablerow);
		mDialCodeTableRow = (TableRow)findViewById(R.id.network_dialcode_tablerow);
		
		mNetworkTypeSpinner = (Spinner)findViewById(R.id.network_type_spinner);
		
		List<String> allArray = new ArrayList<String>();
		String[] strCur = getResources().getStringArray(R.array.network_type_arr_sel);
		for(String str :strCur) {
			allArray.add(str);
		}
		
		// The 3G entry is appended only when both 3G flags equal 1. refreshStatus and
		// saveNetworkInfo treat position 3 as 3G, so this entry matches that rule only when
		// network_type_arr_sel holds exactly three items.
		LoginRsp mLoginRsp = mCurrEyeHomeDevice.getLoginRsp();
		if(mLoginRsp != null && mLoginRsp.getC3GFlagSwitch() == 1 && mLoginRsp.getC3GFlag() == 1) {
			allArray.add(getString(R.string.network_type_3g));
		}
		
		ArrayAdapter<String> curSelAdapter = new ArrayAdapter<String>(this,R.layout.custom_spinner_item, allArray); 
		curSelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		mNetworkTypeSpinner .setAdapter(curSelAdapter);
		mNetworkTypeSpinner.setSelection(0);
		mNetworkTypeSpinner .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Every change of selection reapplies row visibility and field editability for the
				// new mode.
				refreshStatus();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
        });
		
		mClientPortEditText = (EditText)findViewById(R.id.network_clieat_port_edittext);
		mHttpPortEditText = (EditText)findViewById(R.id.network_http_port_edittext);
		mMobilePortEditText = (EditText)findViewById(R.id.network_mobile_port_edittext);
		
		mIPAddrEditText = (EditText)findViewById(R.id.network_ip_addr_edittext);
		mSubnetMaskEditText = (EditText)findViewById(R.id.network_subnet_mask_edittext);
		mGateWayEditText = (EditText)findViewById(R.id.network_gateway_edittext);
		
		mDNS1EditText = (EditText)findViewById(R.id.network_dns1_edittext);
		mDNS2EditText = (EditText)findViewById(R.id.network_dns2_edittext);
		
		mUserNameEditText = (EditText)findViewById(R.id.network_usename_edittext);
		mPasswdEditText = (EditText)findViewById(R.id.network_password_edittext);
		m3GUserNameEditText = (EditText)findViewById(R.id.network_3gusename_edittext);
		m3GPasswdEditText = (EditText)findViewById(R.id.network_3gpassword_edittext);
		
		mANPEditText = (EditText)findViewById(R.id.network_anp_edittext);
		mDialCodeEditText = (EditText)findViewById(R.id.network_dialcode_edittext);
		
		mSaveBtn = (ButtonIconText) findViewById(R.id.conf_network_save_channels_info);
		mRefreshBtn = (ButtonIconText) findViewById(R.id.conf_network_ref_channels_info);
		
		mUPNPSpinner = (Spinner)findViewById(R.id.network_upnp_spinner); 
		// The position in this spinner is stored directly as the UseUPNP value when loading and
		// saving, so the order of the array must match the device's values.
		ArrayAdapter<String> curSelAdapter1 = new ArrayAdapter<String>(this,R.layout.custom_spinner_item, getResources().getStringArray(R.array.conf_use_arr_sel)); 
		curSelAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		mUPNPSpinner .setAdapter(curSelAdapter1);
		mUPNPSpinner.setSelection(0);
		mUPNPSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
        });
		
		mSaveBtn.setOnClickListener(onClickListener);
		mRefreshBtn.setOnClickListener(onClickListener);
	}
	
	/**
	 * One listener serves both buttons and picks the action by view id.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.conf_network_ref_channels_info:
				refreshView();
				break;
			case R.id.conf_network_save_channels_info:
				saveNetworkInfo();
				break;
			default:
				break;
			}
		}
	};
	
	private void refreshView() {	
		// A fetch happens only while the device is logged in. Otherwise a toast is shown and the
		// form keeps whatever it showed before.
		if(mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()){
	        waitDialog.show();

			new Thread() {
				public void run() {
					// This runs off the UI thread; its 1 (success) or 0 (failure) reaches the
					// handler as arg1.
					int mAuth = initConfNetwrokData();
					ConfNetworkActivity.this.mHandler.sendMessage(ConfNetworkActivity.this.mHandler.obtainMessage(
							Intents.ACTION_GET_CONF_NETWORK_DATA, mAuth, 0));
				}
			}.start();
		} else {
			showToast(R.string.connect_fail);
		}
	}



	@Override
	protected void onResume() {
		application.addActivity(this);
		initBroadcastReceiver();
		// A fresh fetch runs every time the screen returns to the foreground. If it succeeds, any
		// edits not yet saved are replaced by the device's values.
		refreshView();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();
	}
	
	

	@Override
	public void onBackPressed() {
		ConfNetworkActivity.this.finish();
		super.onBackPressed();
	}

	private void resetNetworkInfo() {
		if(mConfNetworkData == null) return;
		
		// The stored network mode is used as the spinner position; for example, mode 1 selects the
		// PPPoE layout in refreshStatus.
		mNetworkTypeSpinner.setSelection(mConfNetworkData.getNetworkMode());
		mClientPortEditText.setText(String.valueOf(mConfNetworkData.getPort()));
		mHttpPortEditText.setText(String.valueOf(mConfNetworkData.getWebPort()));
		mMobilePortEditText.setText(String.valueOf(mConfNetworkData.getMobilePort()));
		
		// Addresses are held as bytes and turned into dotted text by AppUtil; saveNetworkInfo
		// converts them back with IPStrToByte.
		mIPAddrEditText.setText(AppUtil.byteToIPStr(mConfNetworkData.getIpAddress()));
		mSubnetMaskEditText.setText(AppUtil.byteToIPStr(mConfNetworkData.getNetMask()));
		mGateWayEditText.setText(AppUtil.byteToIPStr(mConfNetworkData.getGateway()));
		
		mDNS1EditText.setText(AppUtil.byteToIPStr(mConfNetworkData.getDns1()));
		mDNS2EditText.setText(AppUtil.byteToIPStr(mConfNetworkData.getDns2()));
		
		mUPNPSpinner.setSelection(mConfNetworkData.getUseUPNP());
		
		mUserNameEditText.setText(AppUtil.byteToUTF8Str(mConfNetworkData.getpPPOEuser()));
		mPasswdEditText.setText(AppUtil.byteToUTF8Str(mConfNetworkData.getPassword()));
		
		mANPEditText.setText(AppUtil.byteToUTF8Str(mConfNetworkData.getApn()));
		mDialCodeEditText.setText(AppUtil.byteToUTF8Str(mConfNetworkData.getDialCode()));
		m3GUserNameEditText.setText(AppUtil.byteToUTF8Str(mConfNetworkData.getWirelessUser()));
		m3GPasswdEditText.setText(AppUtil.byteToUTF8Str(mConfNetworkData.getWirelessPwd()));
		
		// This is called directly because setSelection to the position already selected may not
		// fire onItemSelected, and the rows would then keep their old visibility.
		refreshStatus();
	}
	
	private void refreshStatus() {
		// Positions as handled here: 0 is DHCP, 1 is PPPoE, 3 is 3G, and any other value takes the
		// static branch.
		int type = mNetworkTypeSpinner.getSelectedItemPosition();
		if(type == 1) { // PPOE pppoe客户端
			mUserNameTableRow.setVisibility(View.VISIBLE);
			mPasswdTableRow.setVisibility(View.VISIBLE);
			
			mANPTableRow.setVisibility(View.GONE);
			mDialCodeTableRow.setVisibility(View.GONE);
			
			mSubnetMaskTableRow.setVisibility(View.VISIBLE);
			mGateWayTableRow.setVisibility(View.VISIBLE);
			
			m3GUserNameTableRow.setVisibility(View.GONE);
			m3GPasswdTableRow.setVisibility(View.GONE);
		} else if(type == 3) { // 3G
			mANPTableRow.setVisibility(View.VISIBLE);
			mDialCodeTableRow.setVisibility(View.VISIBLE);

			mSubnetMaskTableRow.setVisibility(View.GONE);
			mGateWayTableRow.setVisibility(View.GONE);
			
			m3GUserNameTableRow.setVisibility(View.VISIBLE);
			m3GPasswdTableRow.setVisibility(View.VISIBLE);
			
			mUserNameTableRow.setVisibility(View.GONE);
			mPasswdTableRow.setVisibility(View.GONE);
		} else {
			mUserNameTableRow.setVisibility(View.GONE);
			mPasswdTableRow.setVisibility(View.GONE);
			
			mANPTableRow.setVisibility(View.GONE);
			mDialCodeTableRow.setVisibility(View.GONE);
			
			mSubnetMaskTableRow.setVisibility(View.VISIBLE);
			mGateWayTableRow.setVisibility(View.VISIBLE);
			
			m3GUserNameTableRow.setVisibility(View.GONE);
			m3GPasswdTableRow.setVisibility(View.GONE);
		}
		
		// The mobile-port row is hidden in every mode; saveNetworkInfo copies the HTTP port into
		// the mobile port.
		mMobliePortTableRow.setVisibility(View.GONE);
		// Focusable, focusableInTouchMode and enabled are switched together, so a locked field
		// cannot take focus by touch or keyboard and cannot accept input.
		if(type == 0) { // dhcp (自动获取IP地址) IP、掩码、网关和DNS1不可编辑
			mIPAddrEditText.setFocusableInTouchMode(false);
			mIPAddrEditText.setFocusable(false);
			mIPAddrEditText.setEnabled(false);
			
			mSubnetMaskEditText.setFocusableInTouchMode(false);
			mSubnetMaskEditText.setFocusable(false);
			mSubnetMaskEditText.setEnabled(false);
			
			mGateWayEditText.setFocusableInTouchMode(false);
			mGateWayEditText.setFocusable(false);
			mGateWayEditText.setEnabled(false);
			
			mDNS1EditText.setFocusableInTouchMode(false);
			mDNS1EditText.setFocusable(false);
			mDNS1EditText.setEnabled(false);
			
			//可编辑
			mDNS2EditText.setFocusableInTouchMode(true);
			mDNS2EditText.setFocusable(true);
			mDNS2EditText.setEnabled(true);
		} else if(type == 3) { // 3G
			// In 3G mode the mask and gateway rows are hidden, so their editable state is left as
			// it was set by an earlier mode.
			mIPAddrEditText.setFocusableInTouchMode(false);
			mIPAddrEditText.setFocusable(false);
			mIPAddrEditText.setEnabled(false);
			
			mDNS1EditText.setFocusableInTouchMode(false);
			mDNS1EditText.setFocusable(false);
			mDNS1EditText.setEnabled(false);
			
			mDNS2EditText.setFocusableInTouchMode(false);
			mDNS2EditText.setFocusable(false);
			mDNS2EditText.setEnabled(false);
		} else {
			// PPPoE and static modes make every address field editable, DNS2 included.
			mIPAddrEditText.setFocusableInTouchMode(true);
			mIPAddrEditText.setFocusable(true);
			mIPAddrEditText.setEnabled(true);
			
			mSubnetMaskEditText.setFocusableInTouchMode(true);
			mSubnetMaskEditText.setFocusable(true);
			mSubnetMaskEditText.setEnabled(true);
			
			mGateWayEditText.setFocusableInTouchMode(true);
			mGateWayEditText.setFocusable(true);
			mGateWayEditText.setEnabled(true);
			
			mDNS1EditText.setFocusableInTouchMode(true);
			mDNS1EditText.setFocusable(true);
			mDNS1EditText.setEnabled(true);
			
			mDNS2EditText.setFocusableInTouchMode(true);
			mDNS2EditText.setFocusable(true);
			mDNS2EditText.setEnabled(true);
		}
	}

	/**
	 * Returns 1 only when the init call is not negative and a non-null parameter object is
	 * returned. A null result also clears mConfNetworkData, after which saving does nothing until
	 * a later fetch succeeds.
	 */
	private int initConfNetwrokData() {
		if(mScDevice != null) {
			// A negative result exits before the fetch, so mConfNetworkData keeps the values from
			// any earlier fetch.
			if(mScDevice.initNetworkParameter(mCurrEyeHomeDevice.getDvrId()) < 0) {
				return 0;
			}
			mConfNetworkData = mScDevice.getNetworkParameter(mCurrEyeHomeDevice.getDvrId());
			if(mConfNetworkData == null)  return 0;
		}else{
			return 0;
		}
		
		return 1;
	}
	
	private void saveNetworkInfo() {
		// Nothing can be saved until a fetch has produced data to edit.
		if(mConfNetworkData == null) return;
		
		int type = mNetworkTypeSpinner.getSelectedItemPosition();
		// Fields are written into the held object as each check passes, so a check that fails
		// partway leaves the earlier fields already changed in mConfNetworkData.
		mConfNetworkData.setNetworkMode(mNetworkTypeSpinner.getSelectedItemPosition());
		
		String mClientPort = mClientPortEditText.getText().toString().trim();
		if("".equals(mClientPort)) {
			showToast(R.string.save_network_client_port_null);
			return;
		}
		// Integer.valueOf turns non-numeric text into an exception, answered with the same toast
		// as an empty field; for example, "80a" is rejected. The range is not checked, so "99999"
		// is accepted.
		try {
			mConfNetworkData.setPort(Integer.valueOf(mClientPort));
		} catch (NumberFormatException e) {
			showToast(R.string.save_network_client_port_null);
			return;
		}
		
		String mHttpPort = mHttpPortEditText.getText().toString().trim();
		if("".equals(mHttpPort)) {
			showToast(R.string.save_network_http_port_null);
			return;
		}
		try {
			mConfNetworkData.setWebPort(Integer.valueOf(mHttpPort));
		} catch (NumberFormatException e) {
			showToast(R.string.save_network_http_port_null);
			return;
		}
	    // The mobile port always takes the HTTP port; for example, HTTP 8080 sets the mobile port
	    // to 8080 too.
	    mConfNetworkData.setMobilePort(Integer.valueOf(mHttpPort));
		
	    // The address checks below only require non-empty text. They run in every mode, so in 3G
	    // the hidden mask and gateway fields must still hold text.
	    String mIpAddr = mIPAddrEditText.getText().toString().trim();
		if("".equals(mIpAddr)) {
			showToast(R.string.save_network_ip_addr_null);
			return;
		}
		mConfNetworkData.setIpAddress(AppUtil.IPStrToByte(mIpAddr));
		
		String mSubnetMask = mSubnetMaskEditText.getText().toString().trim();
		if("".equals(mSubnetMask)) {
			showToast(R.string.save_network_subnet_mask_null);
			return;
		}
		mConfNetworkData.setNetMask(AppUtil.IPStrToByte(mSubnetMask));
		
		String mGateWay = mGateWayEditText.getText().toString().trim();
		if("".equals(mGateWay)) {
			showToast(R.string.save_network_gateway_null);
			return;
		}
		mConfNetworkData.setGateway(AppUtil.IPStrToByte(mGateWay));
		
		String mDns1 = mDNS1EditText.getText().toString().trim();
		if("".equals(mDns1)) {
			showToast(R.string.save_network_dns1_null);
			return;
		}
		mConfNetworkData.setDns1(AppUtil.IPStrToByte(mDns1));		
		
		String mDns2 = mDNS2EditText.getText().toString().trim();
		if("".equals(mDns2)) {
			showToast(R.string.save_network_dns2_null);
			return;
		}
		mConfNetworkData.setDns2(AppUtil.IPStrToByte(mDns2));
		
		// The UPnP spinner position is stored as the flag value, as in resetNetworkInfo.
		mConfNetworkData.setUseUPNP(mUPNPSpinner.getSelectedItemPosition());
		
		// Only the credentials of the selected mode are written; the others keep their fetched
		// values. String.getBytes uses the platform default charset, which on Android is UTF-8 and
		// so matches byteToUTF8Str on load.
		if(type == 1) { // PPOE pppoe客户端
			mConfNetworkData.setpPPOEuser(mUserNameEditText.getText().toString().trim().getBytes());
			mConfNetworkData.setPassword(mPasswdEditText.getText().toString().trim().getBytes());
		} else  if(type == 3) { // 3G
			mConfNetworkData.setApn(mANPEditText.getText().toString().trim().getBytes());
			mConfNetworkData.setDialCode(mDialCodeEditText.getText().toString().trim().getBytes());
			mConfNetworkData.setWirelessPwd(m3GPasswdEditText.getText().toString().trim().getBytes());
			mConfNetworkData.setWirelessUser(m3GUserNameEditText.getText().toString().trim().getBytes());
		}
		
        waitDialog.show();

		new Thread() {
			public void run() {
				// The device call runs on a worker thread; its raw result travels as arg1 and the
				// handler decides success from its sign.
				int result = mScDevice.setNetworkParameter(mCurrEyeHomeDevice.getDvrId(),mConfNetworkData);
				ConfNetworkActivity.this.mHandler.sendMessage(ConfNetworkActivity.this.mHandler.obtainMessage(
						Intents.ACTION_SAVE_CONF_DATA, result, 0));
			}
		}.start(); 
		
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Declared static and holding the activity weakly, so a queued message does not keep a
	 * destroyed activity alive. If the activity has already been collected, handleMessage returns
	 * without doing anything.
	 */
	static class ProcessHandler extends Handler{
		WeakReference <ConfNetworkActivity> mWeakReference; 
		
		public ProcessHandler(ConfNetworkActivity mActivity){
			mWeakReference = new WeakReference<ConfNetworkActivity>(mActivity);
		}
	
		@Override
		public void handleMessage(Message msg) {
			ConfNetworkActivity mActivity = mWeakReference.get();
			if(mActivity == null) return;
			
			switch (msg.what) {
				case Intents.ACTION_GET_CONF_NETWORK_DATA: // 读取网络参数完成
					// The dialog is dismissed and the form refilled whatever the result. With null
					// data resetNetworkInfo returns at once; after a failed init it shows the
					// values from the previous fetch again.
					mActivity.waitDialog.dismiss();
					
					mActivity.resetNetworkInfo();
					if(msg.arg1 == 0) {
						mActivity.showToast(R.string.msg_refresh_failed);
					}
					break;
				case Intents.ACTION_SAVE_CONF_DATA: // 保存网络参数完成
					mActivity.waitDialog.dismiss();
					// Only a negative result counts as failure; zero or any positive value shows
					// the success toast.
					if(msg.arg1 < 0) {
						mActivity.showToast(R.string.save_network_data_fail);
						return;
					} else {
					    mActivity.showToast(R.string.save_network_data_successful);
					}
					break;
				default:
					break;
			}
		}
	}
}
