/*
 * Presents a list of remote-setting screens for the device named by the "devicename" extra and
 * opens the one tapped. onResume looks up the device, works out its type from the login response
 * and refills the menu with two string resource ids. Each row's view id is set to its string
 * resource id, and the click handler switches on that id to choose the target activity. It
 * forwards the device name to whichever activity it opens. Navigation happens only for a logged-in
 * device; otherwise a connect-fail toast is shown.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RemoteSettingConfigurationActivity extends AppBaseActivity{
	
	private final static String 	TAG					=  "RemoteSettingConfigurationActivity";

	private DevicesManager mDevManager;			//设备管理器
	private ConfMenuAdapter mConfMenuAdapter;
	private String  mCurrDeviceName;
	private EyeHomeDevice mCurrEyeHomeDevice;
	private ProcessHandler mHandler ;
	private SCDevice							mSCDevice ;
	
	/**
	 * Stays -1 until a login response lets AppUtil compute the type. Any value other than 0,
	 * including -1, sends the preview entry to ConfNVRLiveActivity.
	 */
	private int mDevType 	= -1;
	/**
	 * Holds string resource ids, which serve both as the row text and as the row's view id.
	 */
	private List<Integer> listText=new ArrayList<Integer>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu);
		setHeadListener();
		initView();
		// Created after initView but before onResume, which calls setAddDevHandler and the device
		// lookup on it.
		if(mDevManager==null)
			mDevManager =DevicesManager.getInstance(this);	//初始化设备管理器
		if(mSCDevice==null)
			mSCDevice = SCDevice.getInstance();
	}

	@Override
	protected void onResume() {
		application.addActivity(this);
		initBroadcastReceiver() ;
		
		
		// A fresh handler is made on each resume and handed to DevicesManager; onPause drops this
		// activity's reference to it.
		mHandler = new ProcessHandler(this) ;
		mDevManager.setAddDevHandler(mHandler);
		super.onResume();
		Intent intent = getIntent();
		if (intent != null) {
			Bundle data = intent.getExtras();
			if (data != null) {
				mCurrDeviceName = data.getString("devicename");
				mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(mCurrDeviceName);
				if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getLoginRsp()!=null) {
					mDevType = AppUtil.getDeviceType(mCurrEyeHomeDevice);
				}
				// Cleared first so that repeated resumes do not add the two entries again.
				listText.clear();
				listText.add(R.string.lable_preview_set);
				listText.add(R.string.remote_io_setting);
				mConfMenuAdapter.notifyDataSetChanged();
			}
			}
		}

	@Override
	protected void onPause() {
		mHandler=null;
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}
	
	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();

	}
	
	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}

	private void initView() {
		ListView listView=(ListView)findViewById(R.id.mainmenulistview);
		mConfMenuAdapter=new ConfMenuAdapter(this);
		listView.setAdapter(mConfMenuAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (mCurrEyeHomeDevice != null&&mCurrEyeHomeDevice.isLogined()) {
					mCurrEyeHomeDevice.getDevAbility();
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putString("devicename", mCurrDeviceName);
						// The view id was set in getView to the row's string resource id, so the
						// id identifies which menu entry was tapped.
						switch (view.getId()) {
							case R.string.lable_preview_set :
								if (mDevType == 0) {
									intent.putExtras(bundle);
									intent.setClass(RemoteSettingConfigurationActivity.this, ConfLiveActivity.class);
								} else {
									intent.putExtras(bundle);
									intent.setClass(RemoteSettingConfigurationActivity.this, ConfNVRLiveActivity.class);
								}
								startActivity(intent);
								break;
							case R.string.remote_io_setting :
				
								intent.putExtras(bundle);
								intent.setClass(RemoteSettingConfigurationActivity.this, RemoteSettingAlarmTypeActivity.class);
								startActivity(intent);
								break;
						}
				} else {
					showToast(R.string.connect_fail);	//连接失败
				}

			}
		});
	}

	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.title_head);
		mHead.setTitle(R.string.undo, R.string.title_menu_setting, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	class ConfMenuAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public ConfMenuAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return listText.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses its ViewHolder from the tag instead of looking up its child
			// views again.
			if (convertView == null) {
				//创建项目图标和文字绑定
				convertView = mInflater.inflate(R.layout.menu_item, null);
				holder = new ViewHolder();
				holder.menuIcon = (ImageView) convertView.findViewById(R.id.icon);
				holder.menuText = (TextView) convertView.findViewById(R.id.text);
				holder.menuIcon.setVisibility(View.GONE);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Set on every bind, recycled rows included, so the view id always matches the entry
			// currently shown.
			convertView.setId(listText.get(position));
			holder.menuText.setText(listText.get(position));
			return convertView;
		}

		class ViewHolder {
			ImageView menuIcon;
			TextView menuText;
		}
	}

	/**
	 * Holds the activity weakly, so a late message to a finished activity is ignored.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<RemoteSettingConfigurationActivity> mWeakReference;
		public ProcessHandler(RemoteSettingConfigurationActivity activity) {

			mWeakReference = new WeakReference<RemoteSettingConfigurationActivity>(
					activity);
		}

		public void handleMessage(Message msg) {
			final RemoteSettingConfigurationActivity act = mWeakReference.get();

			if (act == null)
				return;

			switch (msg.what) {
			
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
