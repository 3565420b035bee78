/*
 * Shows the configuration menu for one device, named by the "devicename" intent extra. Each time
 * it resumes, it looks up that device through DevicesManager and reads the device type, UI type
 * and admin flag from its login response. It then rebuilds listText, a list of string resource
 * ids, and ConfMenuAdapter draws one row per id and stamps that id onto the row view. The click
 * listener switches on the clicked view's id to pick the settings screen, forwarding the device
 * name and, for stream screens, a stream_type or the LoginRsp. ProcessHandler is registered with
 * the device manager on resume and relays channel-status messages back to it.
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
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.PlayInfo;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.DevAbility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *  系统配置界面
 */
public class ConfigurationActivity extends AppBaseActivity {
	private static final String TAG = "ConfigurationActivity";

	private ConfMenuAdapter mConfMenuAdapter;
	/**
	 * Stays -1 while the device is unknown or has no login response; with -1 the menu gets the
	 * mobile-stream entry (type != 0) but no record schedule (type not 0 or 1).
	 */
	private int mDevType = -1;

	/**
	 * String resource ids that serve both as row labels and as row view ids, which the click
	 * listener switches on.
	 */
	private List<Integer> listText = new ArrayList<Integer>();

	private EyeHomeDevice mCurrEyeHomeDevice; // 当前设备
	private String mCurrDeviceName;
	private DevicesManager mDevManager;
	private SCDevice mSCDevice;
	private ProcessHandler mHandler;
	/**
	 * Only read from the login response when mDevType is 1; the value 2 selects the half-hour
	 * schedule screen.
	 */
	private int mUiType = 0;
	/**
	 * A value above 0 opens the editable user screen, otherwise the browse-only user screen.
	 */
	private int mIsAdmin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//去掉标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu);

		this.setHeadListener();
		this.initView();

		if (mDevManager == null) {
			mDevManager = DevicesManager.getInstance(this);
		}
		if (mSCDevice == null) {
			mSCDevice = SCDevice.getInstance();
		}
	}

	@Override
	protected void onResume() {
		application.addActivity(this);
		initBroadcastReceiver();
		// A fresh handler is built on every resume and handed to the device manager, so
		// channel-status messages reach this activity while it is in front.
		mHandler = new ProcessHandler(ConfigurationActivity.this);
		mDevManager.setAddDevHandler(mHandler);
		super.onResume();

		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}
		// The same name is later put into every outgoing bundle under the same key, so the child
		// screens can look up the device themselves.
		mCurrDeviceName = bundle.getString("devicename");
		//取当前的设备
		mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(mCurrDeviceName);

		// Without a login response the type, UI type and admin fields keep their earlier values
		// (initially -1, 0 and 0).
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getLoginRsp() != null) {

			mDevType = AppUtil.getDeviceType(mCurrEyeHomeDevice);

			if(mDevType == 1){
				mUiType = mCurrEyeHomeDevice.getLoginRsp().getUiType();
			}
			mIsAdmin = mCurrEyeHomeDevice.getLoginRsp().getIsAdmin();
		}

		// Cleared first so that repeated resumes rebuild the menu rather than append duplicates.
		// Example: type 0 gives 7 rows (no mobile stream), type 1 gives 8, and type 2 gives 7 (no
		// record schedule).
		listText.clear();
		listText.add(R.string.lable_system_info);
		listText.add(R.string.lable_preview_set);
		listText.add(R.string.lable_main_stream);
		listText.add(R.string.lable_sub_stream);
		
		if(mDevType != 0)
			listText.add(R.string.conf_menu_mobilestream);
		
		if(mDevType == 0 || mDevType == 1)	
			listText.add(R.string.lable_record_schedule);
		listText.add(R.string.lable_network);
		listText.add(R.string.lable_users);

		// Needed because listText is changed in place and the adapter reads it directly.
		mConfMenuAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {

		// The handler given to mDevManager in onResume is only replaced when the next onResume
		// registers a new one.
		mHandler = null;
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

	private void initView(){

		ListView lv = (ListView) this.findViewById(R.id.mainmenulistview);

		//主菜单内容
    	mConfMenuAdapter = new ConfMenuAdapter(ConfigurationActivity.this);
		lv.setAdapter(mConfMenuAdapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				//当前设备为空或未登录
				if (mCurrEyeHomeDevice == null ||!mCurrEyeHomeDevice.isLogined()) {
					showToast(R.string.connect_fail);
					return;
				}

				DevAbility tmpDevAbility = mCurrEyeHomeDevice.getDevAbility();

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("devicename", mCurrDeviceName);
				// getView sets each row's id to its string resource id, so these cases match the
				// label that was tapped.
				switch (view.getId()) {
				case R.string.lable_system_info:
					intent.putExtras(bundle);
					intent.setClass(ConfigurationActivity.this,
							ConfInfoActivity.class);
					startActivity(intent);
					break;
				case R.string.lable_preview_set:
					// For type 1, the ability object must exist, report this ability and have its
					// status set; otherwise a toast is shown and no screen starts.
					if(mDevType == 1) {
						if (tmpDevAbility == null || !tmpDevAbility.isOSDAbility() || !tmpDevAbility.isStatus()) {
							showToast(R.string.title_has_notability);
							break;
						}
					}
					if(mDevType == 0) {
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfLiveActivity.class);
					}else if(mDevType == 1) {
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfNVRLiveActivity.class);
					}else if(mDevType == 2 || mDevType == 3 || mDevType == 4) {
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfNVRLiveActivity.class);
					}
					startActivity(intent);
					break;
				case R.string.lable_main_stream:
					if(mDevType == 1){
						if (tmpDevAbility == null || !tmpDevAbility.isMainStreamAbility() || !tmpDevAbility.isStatus()) {

							showToast(R.string.title_has_notability);
							break;
						}
					}

					if(mDevType == 0) {
						// Type 0 passes the whole login response as a Serializable extra instead
						// of a stream_type.
						bundle.putSerializable("LoginRsp", mCurrEyeHomeDevice.getLoginRsp());
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this, ConfMainStreamActivity.class);
					}else if(mDevType == 1) {
						// The stream_type extra tells the shared stream screen which stream to
						// edit: 0 here, 1 for the sub stream and 2 for the mobile stream.
						bundle.putInt("stream_type", 0);
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this, ConfNVRStreamActivity.class);
					}
					else if(mDevType == 2 || mDevType == 3 || mDevType == 4) {
						bundle.putInt("stream_type", 0);
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this, ConfIPCStreamActivity.class);
					}
					startActivity(intent);
					break;
				case R.string.lable_sub_stream:
					if(mDevType == 1){
						if (tmpDevAbility == null || !tmpDevAbility.isSubStreamAbility() || !tmpDevAbility.isStatus()) {

							showToast(R.string.title_has_notability);
							break;
						}
					}

					if(mDevType == 0) {
						bundle.putSerializable("LoginRsp",
								mCurrEyeHomeDevice.getLoginRsp());
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfSubStreamActivity.class);
					}else if(mDevType == 1) {
						bundle.putInt("stream_type", 1);
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfNVRStreamActivity.class);
					}
					else if(mDevType == 2 || mDevType == 3 || mDevType == 4) {
						bundle.putInt("stream_type", 1);
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfIPCStreamActivity.class);
					}
					startActivity(intent);
					break;
				case R.string.conf_menu_mobilestream:
					if(mDevType == 1){
						if (tmpDevAbility == null || !tmpDevAbility.isSnapStreamAbility() || !tmpDevAbility.isStatus()) {

							showToast(R.string.title_has_notability);
							break;
						}
					}
				
					if(mDevType == 0) {
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfSubStreamActivity.class);
					}else if(mDevType == 1) {
						bundle.putInt("stream_type", 2);
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfNVRStreamActivity.class);
					}
					
					if(mDevType == 2 || mDevType == 3 || mDevType == 4) {
						bundle.putInt("stream_type", 2);
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfIPCStreamActivity.class);
					}
					startActivity(intent);
					break;
				case R.string.lable_record_schedule:
					// A UI type of 2 can only occur for type 1 devices, since mUiType is read for
					// no other type.
					if(mUiType == 2){
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this, ConfScheduleHalfHourActivity.class);
					}else {
						intent.putExtras(bundle);
						intent.setClass(ConfigurationActivity.this,
								ConfScheduleActivity.class);
					}
					startActivity(intent);
					break;
					
				case R.string.lable_network:
					intent.putExtras(bundle);
					intent.setClass(ConfigurationActivity.this,
							ConfNetworkActivity.class);
					startActivity(intent);
					break;
				case R.string.lable_users:
					intent.putExtras(bundle);
					if(mIsAdmin > 0) {
						intent.setClass(ConfigurationActivity.this, ConfUserActivity.class);
					}
					else {
						intent.setClass(ConfigurationActivity.this, ConfUserBrowseActivity.class);
					}
					startActivity(intent);
					break;
				}
			}
		});
	}

	/**
	 * 标题栏初始化
	 */
	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.title_head);
		mHead.setTitle(R.string.undo, R.string.title_config_view, 0,0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConfigurationActivity.this.finish();
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	/**
	 * Static and holding only a weak reference, so queued messages do not keep a finished activity
	 * alive; messages arriving after collection are dropped.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<ConfigurationActivity> mWeakReference;

		public ProcessHandler(ConfigurationActivity activity) {

			mWeakReference = new WeakReference<ConfigurationActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {

			ConfigurationActivity activity = mWeakReference.get();

			if (activity == null) {
				return;
			}

			// 设备通道状态更新
			if (msg.what == Intents.ACTION_GET_CHANNELS_STATUS) {
				// A device status report refreshes only the channel in arg2; any other arg1
				// refreshes channel status through getChanneslStatus with the same arg2.
				if(msg.arg1 == PlayInfo.MsgDevStatReport.getValue()) {
					activity.mDevManager.getOneChannelStatus(msg.arg2);
				}
				else {
					activity.mDevManager.getChanneslStatus(msg.arg2);
				}
			}
		}

	}

	/**
	 * Non-static so that it reads the activity's listText directly; its count follows that list.
	 */
	class ConfMenuAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public ConfMenuAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {

			return listText.size();
		}

		@Override
		public Object getItem(int position) {

			// Both the item and its id are just the position; clicks are told apart by the view id
			// instead.
			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.menu_item, null);
				holder = new ViewHolder();
				holder.menuIcon = (ImageView) convertView
						.findViewById(R.id.icon);
				holder.menuText = (TextView) convertView
						.findViewById(R.id.text);
				// The icon is hidden once, when the row is first inflated, since recycled rows
				// keep that state.
				holder.menuIcon.setVisibility(View.GONE);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Set on every bind, because a recycled row still carries the id of the entry it last
			// showed.
			convertView.setId(listText.get(position));
			holder.menuText.setText(listText.get(position));

			return convertView;
		}

		class ViewHolder {
			ImageView menuIcon;
			TextView menuText;
		}
	}
}
