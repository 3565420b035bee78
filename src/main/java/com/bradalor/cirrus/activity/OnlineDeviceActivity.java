/*
 * Lists devices found by a network search, lets the user tick some of them, and saves the ticked
 * ones into the local database and the device manager. onCreate sets up the shared singletons and
 * starts the search. Each result reaches viewInfoUpdate and is posted to ProcessHandler, which
 * appends it to mOnlineDeviceInfoList and refreshes OnlineDeviceAdapter. Ticks are kept twice, as
 * the adapter's isSelected map and as deviceIDList, both keyed by list position. The add button
 * turns the list into EyeHomeDevice objects, skips duplicates, then saves and optionally logs in.
 * The observer is registered in onResume and removed in onStop.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.viewdata.OnlineDeviceInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OnlineDeviceActivity extends AppBaseActivity implements DataObserver{
	private static final String TAG = "OnlineDeviceActivity";
	
	private SwipeMenuListView listView = null;
	
	private OnlineDeviceAdapter onlineDeviceAdapter = null;
	
	private DevicesManager mDevManager = null;
	
	private DBhelper mDBhelper = null;
	
	private EyeHomeDevice mCurrDevice;
	
	private Handler mHandler = null; 
	
	/**
	 * Devices already stored, re-read on every pass of the add loop and scanned by both duplicate
	 * checks.
	 */
	private EyeHomeDevice[] mAllEyeHomeDevice;
	
	/**
	 * Built from mOnlineDeviceInfoList at add time, so array index equals list position and the
	 * entries of deviceIDList can index it.
	 */
	private EyeHomeDevice[] mAllOnlineDevice;
	
	private boolean isAllSelect = false;

	private LinearLayout nosearch_device_layout;

	private SCDevice mSCDevice;
	
	/**
	 * Stored-device count plus one, written into the last column of the saved row and used as the
	 * dvr id.
	 */
	private int devicesIndex;
	
	/**
	 * Name to save under; the duplicate checks may replace it with a suffixed name such as
	 * "Cam(2)".
	 */
	private String devname;
	
	private int mDevicesCount = 0;
	
	private boolean isAddToDecicemaneger = false;

	private Button add_btn;
	
	/**
	 * Positions of ticked rows, kept in step with the true entries of the adapter's isSelected
	 * map.
	 */
	private List<Integer> deviceIDList  = new LinkedList<Integer>();

	
	private boolean isLoginDevice = false;
	
	private DataUpdater mDataUpdater;
	
	/**
	 * Scratch values filled per element in getAllOnlineDevices; type 0 means the device is reached
	 * by IP, 1 by ID.
	 */
	private int type;
	
	private String DevName;
	private String IpOrId;
	private int Port;
	private String Username;
	private String Password;
	
	/**
	 * Search results in arrival order; a result's index here is the key used by isSelected,
	 * deviceIDList and the row position.
	 */
	private LinkedList<OnlineDeviceInfo> mOnlineDeviceInfoList = new LinkedList<OnlineDeviceInfo>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.online_device);
        
        //切换设置解析度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        // Must run before the search call, since mSCDevice is only assigned inside initManagers.
        initManagers();
        
        mSCDevice.searchOnlineDev(0);
        
		setHeadListener();
		
		initView();
		
		// Runs after initView because it returns early while listView is still null.
		selectChildEvent();
	}
	
	private void initView(){
		listView = (SwipeMenuListView) findViewById(R.id.onlinedevicelistview);
		nosearch_device_layout = (LinearLayout) findViewById(R.id.nosearch_device);
		// The starting intent must carry extras, or getExtras returns null and this throws; a
		// missing "islogin" key reads as false.
		isLoginDevice = this.getIntent().getExtras().getBoolean("islogin");
		add_btn = (Button) findViewById(R.id.add_btn);
		add_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Number of ticked rows; with none ticked the button does nothing.
				int istrue = deviceIDList.size();
				mAllOnlineDevice = getAllOnlineDevices();
				if(istrue>0){
					int[] a = new int[istrue];
					int i = 0;
					
					Iterator iterator = null;
					// Copies the ticked positions in the order they were ticked.
					for(iterator = deviceIDList.iterator();iterator.hasNext();i++){
						    a[i] = (Integer) iterator.next();
					} 
					// Walks the ticks newest first, e.g. ticking rows 2 then 0 gives a = {2, 0},
					// so row 0 is handled before row 2.
					for(int k=a.length-1;k>=0;k--){
						EyeHomeDevice mEyeHomeDevice = mAllOnlineDevice[a[k]];
						devname = mEyeHomeDevice.getDeviceName();
						// 设备信息
						if (null != mEyeHomeDevice) {
							// Re-read on each pass, after earlier passes may have called
							// insertDevice, so the index and the duplicate checks see the current
							// stored set.
							mAllEyeHomeDevice = mDevManager.getAllDevices();
							if(mAllEyeHomeDevice == null){
								devicesIndex = 1;
							}else{
								// For example, three stored devices give index 4.
								devicesIndex = mAllEyeHomeDevice.length + 1;
							}	
							int devicePort = mEyeHomeDevice.getDevicePort();
							if (mEyeHomeDevice.isUseDDNSid()) {
								String ddnsid = mEyeHomeDevice.getDdnsid();
								// 新增设备前，判断是否与DB中已有设备IP或是ID重复，防止重复新增设备
								 if(!isDevicIdDuplicate(ddnsid, devicePort,mEyeHomeDevice.getDeviceName())){
									// devname may have been renamed by the duplicate check, so the
									// device takes that name before it is saved.
									mEyeHomeDevice.setDeviceName(devname);
									saveDeviceInfo(mEyeHomeDevice);
									isAddToDecicemaneger = true;
								}
							} else {
								String deviceIP = mEyeHomeDevice.getDeviceIP();
								// 新增设备前，判断是否与DB中已有设备IP或是ID重复，防止重复新增设备
								 if(!isDevicIpPortDuplicate(deviceIP, devicePort,mEyeHomeDevice.getDeviceName())){
								
									mEyeHomeDevice.setDeviceName(devname);
									saveDeviceInfo(mEyeHomeDevice);
									isAddToDecicemaneger = true;
								}
							}
						}
						
						// Sent once per ticked device, whether or not it was saved.
						Intent mIntent = new Intent();
						mIntent.setAction("com.dallatia.intent.action.REFRESH_SELCHANNELVIEW_MSG");
						LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(mIntent);
							// Login is tried for every ticked device when islogin was passed,
							// including ones skipped as duplicates.
							if(isLoginDevice){
								mDevManager.loginDev(mEyeHomeDevice);
							}
					}
					// The screen closes only if at least one device was saved; otherwise it stays
					// open with an "already exists" toast. Duration 0 is Toast.LENGTH_SHORT.
					if(isAddToDecicemaneger){
						Toast.makeText(getApplicationContext(), R.string.msg_add_succeed, 0).show();
						OnlineDeviceActivity.this.finish();
					}else{
						Toast.makeText(getApplicationContext(), R.string.msg_online_devexist, 0).show();
					}
				}
				
			}

		});
	}
	
	private void setHeadListener()
	{
		mHead = (HeadLayout) findViewById(R.id.onlinedevice_head);
		mHead.setTitle(R.string.undo, R.string.btn_adddevice_online, 0, R.drawable.allcancel);
		
		mHead.mUndoBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v)
			{
				finish();
			}	
		});
		
		mHead.mNextBtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v)
			{
				// Toggles between ticking every row and clearing every row, and swaps the header
				// icon to match.
				isAllSelect = !isAllSelect;
				if (isAllSelect)
				{
					mHead.mNextBtn.getIcon().setImageResource(R.drawable.allselect);
					selectAll();
				}
				else
				{
					mHead.mNextBtn.getIcon().setImageResource(R.drawable.allcancel);
					cancelAll();
				}
				onlineDeviceAdapter.notifyDataSetChanged();
			}	
		});
	}
	
	/**
	 * Rebuilds a device object for each search result, in list order. A result whose id is empty
	 * or "&" is treated as IP-based (type 0); any other id makes it ID-based. The user name is
	 * always "admin".
	 */
	private EyeHomeDevice[] getAllOnlineDevices(){
		EyeHomeDevice[] mEyeHomeDevice = new EyeHomeDevice[mOnlineDeviceInfoList.size()];
		for (int i = 0; i < mOnlineDeviceInfoList.size(); i++) {	
			
			DevName = AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(i).getDeviceName());
			if (AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(i).getId()).equals("")
					|| AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(i).getId()).equals("&")) {
				IpOrId = AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(i).getIp());
				type = 0;
			} else {
				IpOrId = AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(i).getId());
				type = 1;
			}
			Port = mOnlineDeviceInfoList.get(i).getPort();
			// IP CAMERA 默认密码为 admin，其他设备默认密码为空
			if (AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(i).getDevType()).equals("IP CAMERA")) {
				Username = "admin";
				Password = "admin";
			} else {
				Username = "admin";
				Password = "";
			}
			EyeHomeDevice newDevice = new EyeHomeDevice();
			newDevice.setDeviceName(DevName);
			newDevice.setDevicePort(Port);
			newDevice.setUsrName(Username);
			newDevice.setUsrPassword(Password);
			if (type == 1) {
				newDevice.setUseDDNSid(true);
				newDevice.setDdnsid(IpOrId);
			} else {
				newDevice.setUseDDNSid(false);
				newDevice.setDeviceIP(IpOrId);
			}
			mEyeHomeDevice[i] = newDevice;
		}
		
		return mEyeHomeDevice;
	}
	
	/**
	 * Returns true only when a stored ID-based device has the same ddnsid and the same port. When
	 * only the name matches, it bumps the persisted counter and sets devname to name +
	 * "(counter+1)" instead. Example: no stored counter reads as 1, so "Cam" becomes "Cam(2)" and
	 * 2 is stored; the next clash gives "Cam(3)". The counter is shared by all names and by both
	 * checks, and each matching stored device bumps it again.
	 */
	private boolean isDevicIdDuplicate(String ddnsId,int devicePort,String oldDeviceName){
		if (null != mAllEyeHomeDevice && mAllEyeHomeDevice.length > 0) {
			for (EyeHomeDevice device : mAllEyeHomeDevice) {
				if (device.isUseDDNSid()) {
					if (!"".equals(ddnsId) && device.getDdnsid().equals(ddnsId)) {
						if (devicePort == device.getDevicePort()) {
							return true;
						}else if((!"".equals(oldDeviceName) && device.getDeviceName().equals(oldDeviceName))){
							// Mode 0 is Context.MODE_PRIVATE.
							SharedPreferences mPreferences = getSharedPreferences("devicescount", 0);
							mDevicesCount = mPreferences.getInt("devicecount", 1);
							devname = oldDeviceName + "(" + (mDevicesCount+1) + ")";
							SharedPreferences.Editor edit = mPreferences.edit();
							edit.putInt("devicecount", mDevicesCount+1);
							edit.commit();
						}
					}
					else if(!"".equals(oldDeviceName) && device.getDeviceName().equals(oldDeviceName)){
						SharedPreferences mPreferences = getSharedPreferences("devicescount", 0);
						mDevicesCount = mPreferences.getInt("devicecount", 1);
						devname = oldDeviceName + "(" + (mDevicesCount + 1) + ")";
						SharedPreferences.Editor edit = mPreferences.edit();
						edit.putInt("devicecount", mDevicesCount+1);
						edit.commit();
					}
				}
				
			}
		}
		return false;
	}
	
	/**
	 * Same rules as isDevicIdDuplicate, but only stored IP-based devices are compared, by IP and
	 * port.
	 */
	private boolean isDevicIpPortDuplicate(String deviceIP,int devicePort,String oldDeviceName) {
		if (null != mAllEyeHomeDevice && mAllEyeHomeDevice.length > 0) {
			for (EyeHomeDevice device : mAllEyeHomeDevice) {
				if (!device.isUseDDNSid()) {
					if (!"".equals(deviceIP) && device.getDeviceIP().equals(deviceIP)) {
						if (devicePort == device.getDevicePort()) {
							return true;
						}else if((!"".equals(oldDeviceName) && device.getDeviceName().equals(oldDeviceName))){
							SharedPreferences mPreferences = getSharedPreferences("devicescount", 0);
							mDevicesCount = mPreferences.getInt("devicecount", 1);
							devname = oldDeviceName + "(" + (mDevicesCount+1) + ")";
							SharedPreferences.Editor edit = mPreferences.edit();
							edit.putInt("devicecount", mDevicesCount+1);
							edit.commit();
						}
					}
					else if(!"".equals(oldDeviceName) && device.getDeviceName().equals(oldDeviceName)){
						SharedPreferences mPreferences = getSharedPreferences("devicescount", 0);
						mDevicesCount = mPreferences.getInt("devicecount", 1);
						devname = oldDeviceName + "(" + (mDevicesCount + 1) + ")";
						SharedPreferences.Editor edit = mPreferences.edit();
						edit.putInt("devicecount", mDevicesCount+1);
						edit.commit();
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * 保存设备信息。
	 * @param recDev --设备信息
	 */
	private void saveDeviceInfo(EyeHomeDevice recDev) {
		// Name, user and password are escaped before being placed in the SQL text; the password is
		// then encoded by encodeDevPwd.
		String encodeSecurityDvrName = AppUtil.sqliteEscape(recDev.getDeviceName());
		String encodeSecurityUserName = AppUtil.sqliteEscape(recDev.getUsrName());
		String encodeSecuritypasswd = AppUtil.sqliteEscape(recDev.getUsrPassword());

		mCurrDevice = new EyeHomeDevice();
		// Concatenating this null writes the text "null" into that column.
		String ddns = null;
		String insertCmd = "";
		// 创建新设备入库保存，判断是IP接入，还是DDNS接入
		if (recDev.isUseDDNSid()) {
			// ID-based row: the IP column is left empty, the ddnsid fills two columns and the flag
			// column is '1'.
			insertCmd = "insert into dvr_usr values(null,'" + encodeSecurityDvrName + "','','" + recDev.getDevicePort()
					+ "','" + encodeSecurityUserName + "','" + AppUtil.encodeDevPwd(encodeSecuritypasswd) + "','" + ddns
					+ "','" + AppUtil.sqliteEscape(recDev.getDdnsid()) + "','1','"
					+ AppUtil.sqliteEscape(recDev.getDdnsid()) + "','0','0','" + devicesIndex + "');";
			mCurrDevice.setDdnsid(recDev.getDdnsid());
			mCurrDevice.setUseDDNSid(true);
		} else {
			// IP-based row: the flag column is '0', and String.valueOf turns an unset ddnsid into
			// "null".
			insertCmd = "insert into dvr_usr values(null,'" + encodeSecurityDvrName + "','"
					+ AppUtil.sqliteEscape(recDev.getDeviceIP())
					+ "','" + recDev.getDevicePort() + "','" + encodeSecurityUserName + "','"
					+ AppUtil.encodeDevPwd(encodeSecuritypasswd) + "','" + ddns + "','','0','"
					+ AppUtil.sqliteEscape(String.valueOf(recDev.getDdnsid()))
					+ "','0','0','" + devicesIndex + "');";
			mCurrDevice.setDeviceIP(recDev.getDeviceIP());
			mCurrDevice.setUseDDNSid(false);
		}
		// 插入新数据
		try {
			// On any failure the database is copied again via copyDatabase and the insert is
			// retried once; a second failure is thrown to the caller.
			mDBhelper.getSqlDB().execSQL(insertCmd);
		} catch (Exception localSQLException) {
			AppUtil.copyDatabase(this, true);
			mDBhelper.getSqlDB().execSQL(insertCmd);
		}
		// 删除先前保存的通道信息
		String deleteCmd = "delete from channelinfo where devicename='" + encodeSecurityDvrName + "';";
		mDBhelper.getSqlDB().execSQL(deleteCmd);
		mCurrDevice.setDeviceName(recDev.getDeviceName());
		mCurrDevice.setDevicePort(recDev.getDevicePort());
		mCurrDevice.setUsrName(recDev.getUsrName());
		mCurrDevice.setUsrPassword(recDev.getUsrPassword());
		mCurrDevice.setDvrId(devicesIndex);

		// Mirrors the saved row into the device manager with the same dvr id.
		mDevManager.insertDevice(mCurrDevice);
	}
	
	/**
	 * Each helper is obtained only while its field is still null, so repeat calls change nothing.
	 */
	private void initManagers()
	{

		if (mHandler == null)
		{
			mHandler = new ProcessHandler(this);
		}
		
		if (mDBhelper == null)
		{
   			mDBhelper = DBhelper.getInstance(this);
		}
		if (mDevManager == null)
		{
   			mDevManager = DevicesManager.getInstance(this);
		}
		
    	if (mSCDevice == null)
    	{
    		mSCDevice = SCDevice.getInstance();
    		// init runs only the first time this activity gets the SCDevice instance.
    		mSCDevice.init();
    	}
    	
    	if (mDataUpdater == null)
    	{
    		mDataUpdater = DataUpdater.getInstance();
    		// Hands the updater to SCDevice so that search results can reach observers such as
    		// this activity.
    		mSCDevice.setDataUpdater(mDataUpdater);
    	}
	}

	
	private void changeState()
	{
		if (onlineDeviceAdapter != null)
		{
			onlineDeviceAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Paired with unRegisterObserver in onStop.
		mDataUpdater.registerObserver(this);
		onlineApplication.addOnlineActivity(this);
		if (onlineDeviceAdapter == null)
		{
			// Created on the first resume only. Handler messages run later on the same thread, so
			// the adapter exists before any result is handled.
			onlineDeviceAdapter = new OnlineDeviceAdapter(this);
			listView.setAdapter(onlineDeviceAdapter);
		}
		changeState();
	}
	
	//listview item点击事件
	private void selectChildEvent(){
    	
		if(listView == null)
		{
			return;
		}
		listView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("port", mOnlineDeviceInfoList.get(position).getPort());
				bundle.putString("MacAddr", AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getMacAddr()));
				if (AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getId()).equals("")
						|| AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getId()).equals("&")) {
					bundle.putInt("type", 0);
					bundle.putString("Iporid", AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getIp()));
				} else {
					bundle.putInt("type", 1);
					bundle.putString("Iporid", AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getId()));
				}
				bundle.putString("DevVersion",
						AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getDevVersion()));
				bundle.putString("NetMask", AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getNetMask()));
				bundle.putString("Gateway", AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getGateway()));
				bundle.putString("DeviceName",
						AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getDeviceName()));
				bundle.putBoolean("isLogin", isLoginDevice);
				intent.putExtras(bundle);
				intent.setClass(OnlineDeviceActivity.this, OnlineDeviceDetailsActivity.class);
				startActivity(intent);
			}
		});
    }
	
	
	@Override
	protected void onStop()
	{
		mDataUpdater.unRegisterObserver(this);
		super.onStop();
	}
	
		
	@Override
	protected void onDestroy()
	{
		onlineApplication.removeOnlineActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void viewInfoUpdate(int model, int arg, byte[] byte1, byte[] byte2, byte[] byte3, 
			 				   byte[] byte4, byte[] byte5, byte[] byte6, byte[] byte7, byte[] byte8)
	{
		// Only model 6 is handled here; every other model is ignored.
		switch (model) {
		case 6://在线设备
		{
			if (mHandler != null)
			{
				OnlineDeviceInfo mOnlineDeviceInfo = null;
				// A result is built only when byte1 and byte3 decode to non-empty text; otherwise
				// a null message is posted.
				if(!AppUtil.byteToUTF8Str(byte1).equals("") && !AppUtil.byteToUTF8Str(byte3).equals("")){
					mOnlineDeviceInfo= new OnlineDeviceInfo(arg, byte1, byte2, byte3, byte4, byte5, byte6, byte7, byte8);
				}
				// Posting through the handler moves list and adapter changes onto the UI thread,
				// where onCreate created the handler.
				Message msg = mHandler.obtainMessage();
				msg.obj = mOnlineDeviceInfo;
				// 收到在线设备消息
				msg.what = Intents.REFRESH_ONLINE_DEVICE_LIST;
				mHandler.sendMessage(msg);
			}
		}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 取消被选中的值
	 */
	private void cancelAll()
	{
      // Clears every tick in both the map and deviceIDList.
      for (int i=0;i<mOnlineDeviceInfoList.size();i++) {
			onlineDeviceAdapter.getIsSelected().put(i, false);
			if(deviceIDList.contains(i)){
				deviceIDList.remove(Integer.valueOf(i));
			}
		}
      	onlineDeviceAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 全部被选中
	 */
	private void selectAll()
	{
    	// Ticks every row, adding each position to deviceIDList at most once.
    	for (int i=0;i<mOnlineDeviceInfoList.size();i++) {
			onlineDeviceAdapter.getIsSelected().put(i, true);
			if(!deviceIDList.contains(i)){
				deviceIDList.add(i);
			}
    	}
    	onlineDeviceAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Holds the activity weakly so a queued message does not keep a closed screen alive; messages
	 * that arrive after it is collected are dropped.
	 */
	static class ProcessHandler extends Handler
	{
		WeakReference<OnlineDeviceActivity> mWeakReference;
		
		public ProcessHandler(OnlineDeviceActivity activity)
		{
			mWeakReference = new WeakReference<OnlineDeviceActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg)
		{
			final OnlineDeviceActivity activity = mWeakReference.get();
			if (activity == null)
			{
				return;
			}
			
			switch (msg.what) {
			case Intents.REFRESH_ONLINE_DEVICE_LIST: 
				if(msg.obj!=null)
				{	
					// Each new result clears every tick: the list grows, initDate resets the map
					// to false for every position, including the new one, and deviceIDList is
					// emptied. getView runs later, after initDate has added the entry that it
					// unboxes.
					activity.mOnlineDeviceInfoList.add((OnlineDeviceInfo) msg.obj);
					activity.onlineDeviceAdapter.notifyDataSetChanged();
					activity.onlineDeviceAdapter.initDate();
					activity.deviceIDList.clear();
				}else{
					// A null result only shows the "no device" layout, and only while the list is
					// still empty.
					if(activity.mOnlineDeviceInfoList.size()<1)
					{
						activity.nosearch_device_layout.setVisibility(View.VISIBLE);
					}
				}
                break;
                
			default:
				break;
			
			}
		}
	}
	
	/**
	 * This screen uses only viewInfoUpdate with model 6; the empty callbacks below exist only to
	 * satisfy DataObserver.
	 */
	@Override
	public void viewUpdate(int model, int arg0, long arg1) {
		
	}

	@Override
	public void viewInfoUpdate(int model, int arg0, int arg1, int arg2,
			int arg3, long arg4) {
		
	}

	@Override
	public void getHddInfo(int model, int devIndex, int nNumber, int nCapcity,
			long total, long free, long used, long reserver, int nManager) {
		
	}

	@Override
	public void getThumbnailDir(String directory) {
		
	}


	@Override
	public void wizardUpdate(int model, int arg0, int arg1, int devtype,
			int channel, int nResolution, int nTakePhotoInterval,
			int nRecordPreTime, int nRecordDelayTime, int status, int mode,
			int evMsg, int graphStatus, int dwTmpSection, int dwTmpValue,
			long formatStatus, long formatPercent) {
		
	}
	
	/**
	 * Cached in each row view's tag so that recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView deviceTypeText;
		TextView device_iporid_Text;
		ImageView devStatusImg;
		CheckBox checkSelect;
	}
	
	class OnlineDeviceAdapter extends BaseAdapter {

		private LayoutInflater mInflater = null;
		/**
		 * Tick state keyed by list position; getView unboxes it, so every position needs an entry.
		 */
		private HashMap<Integer, Boolean> isSelected;

		public OnlineDeviceAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
			isSelected = new HashMap<Integer, Boolean>();
			initDate();
		}

		/**
		 * Sets every current position to false, which also resets ticks that were already set.
		 */
		public void initDate() {
			
			if(mOnlineDeviceInfoList.size()>0){
				for (int i=0; i<mOnlineDeviceInfoList.size();i++) {
					getIsSelected().put(i, false);
				}
			}
				
		}

		@Override
		public int getCount() {
			return mOnlineDeviceInfoList.size();
		}
		
		@Override
		public void notifyDataSetChanged()
		{
			super.notifyDataSetChanged();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself; callers read data from mOnlineDeviceInfoList by index.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder;
			// Inflates a new row only when none is recycled; otherwise it reuses the cached
			// holder.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.online_device_item,
						null);
				holder = new ViewHolder();

				holder.devStatusImg = (ImageView) convertView.
						findViewById(R.id.device_status_img);
				holder.deviceTypeText = (TextView) convertView.findViewById(R.id.device_type);
				holder.device_iporid_Text = (TextView) convertView.findViewById(R.id.device_iporid);
				holder.checkSelect = (CheckBox) convertView.findViewById(R.id.listview_checkbox);
				holder.checkSelect.setSelected(false);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			
			StringBuilder displayInfo1 = new StringBuilder();
			displayInfo1.append(getResources().getString(R.string.label_device_type)).append(" : ").
			append(AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getDevType()));
			
			
			// Shows the IP when the id is empty or "&", and the id otherwise.
			if (AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getId()).equals("")
					|| AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getId()).equals("&")) {
				holder.device_iporid_Text.setText(AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getIp()));
			} else {
				holder.device_iporid_Text.setText(AppUtil.byteToUTF8Str(mOnlineDeviceInfoList.get(position).getId()));
			}
			
			
			holder.deviceTypeText.setText(displayInfo1);
			
			/** 为Button添加点击事件 */
        	holder.checkSelect.setOnClickListener(new OnClickListener() {
        		@Override
				public void onClick(View arg0)
				{
					// Flips this position's tick and keeps deviceIDList in step. The listener is
					// set again on every bind, so a recycled row acts on its current position.
					if (isSelected.get(position)) {
						isSelected.put(position, false);
						setIsSelected(isSelected);
						if(deviceIDList.contains(position)){
							deviceIDList.remove(Integer.valueOf(position));
						}
					} else {
						isSelected.put(position, true);
						setIsSelected(isSelected);
						if(!deviceIDList.contains(position)){
							deviceIDList.add(position);
						}
					}
					
					//如果Item已经全部被选中，则更改全选按钮图标(显示全选)，否则更改全选按钮图标（显示取消）
					if (deviceIDList.size() == mOnlineDeviceInfoList.size())
					{
						mHead.mNextBtn.getIcon().setImageResource(R.drawable.allselect);
					}
					else
					{
						mHead.mNextBtn.getIcon().setImageResource(R.drawable.allcancel);
					}
				}
			});
        	// Applies the stored state on every bind, so a recycled CheckBox shows this row's
        	// tick, not the previous row's.
        	holder.checkSelect.setChecked(getIsSelected().get(position));
			return convertView;
		}

		public HashMap<Integer, Boolean> getIsSelected() {
			return isSelected;
		}

		public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
			// Writes through the activity's adapter reference; the callers pass the map that
			// adapter already holds.
			OnlineDeviceActivity.this.onlineDeviceAdapter.isSelected = isSelected;
		}

	}
	
	
}
