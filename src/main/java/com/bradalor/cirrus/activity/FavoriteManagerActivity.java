/*
 * Shows each device with its channels in an expandable list, where tapping a channel of a
 * logged-in device adds it to or removes it from the favorites table. onResume builds the groups
 * from DBhelper.loadAllChannelInFavorite using the device array that initDevice caches, and
 * registers a ProcessHandler with DevicesManager. When that handler gets a connect success or
 * failure message, refreshDevicesData rebuilds the channels of the device whose ID is in arg2,
 * reading favorite flags from channelinfo, and changeState redraws. The adapter holds groupList
 * itself, so the list is cleared and refilled in place rather than replaced.
 */
package com.bradalor.cirrus.activity;

import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.ExpandableAdapter;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FavoriteManagerActivity extends AppBaseActivity {

	private static final String TAG = ChannelSetActivity.class.getSimpleName();
	private List<GroupInfo> groupList = new ArrayList<GroupInfo>();
	private ExpandableListView exListView = null;
	private ExpandableAdapter exAdapter = null;
	/**
	 * Never read or written elsewhere in this class.
	 */
	private int requestCode = -1;

	private DevicesManager devManager = null;
	private EyeHomeDevice[] devices = null;
	public SCDevice scDevice;

	private DBhelper dbhelper = null;
	private Handler localHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Landscape starts fullscreen here; onConfigurationChanged keeps the flag in step after
		// rotation.
		if (isOrientationLand()) {
			//全屏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.setContentView(R.layout.remoteplayback);

		exListView = (ExpandableListView) findViewById(R.id.playbacklistview);
		initHeadListener();
	}

	private void changeState() {
		//刷新列表
		if (exAdapter != null) { exAdapter.notifyDataSetChanged(); }
	}

	@Override
	protected void onResume() {
		application.addActivity(this);
		initBroadcastReceiver();

		// Created before initDevice so that setAddDevHandler receives this resume's handler.
		localHandler = new ProcessHandler(this);
		if (ApplicationAttr.getEyehomedbdir() == null ||
				ApplicationAttr.getEyehomedbdir().equalsIgnoreCase("")) {
			AppUtil.initDBPath(this);
		}
		// Must run before the load below, since it sets dbhelper and devices on the first resume.
		initDevice();
		selectChildEvent();
		//先清空列表数据
		groupList.clear();
		List<GroupInfo> data = dbhelper.loadAllChannelInFavorite(devices);
		if (data != null && data.size() > 0) {
			groupList.addAll(data);
		}
		// The adapter is built once and keeps a reference to groupList, so later resumes only
		// refill the list and notify.
		if (exAdapter == null) {
			exAdapter = new ExpandableAdapter(this, groupList, true,false, false
					,false, false);
			exListView.setAdapter(exAdapter);
		}
		exAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();
		// Drops the rows and view references after teardown.
		groupList.clear();
		exAdapter = null;
		exListView = null;
	}

	private void initDevice() {
		if (devManager == null) { devManager = DevicesManager.getInstance(this); }
		devManager.setAddDevHandler(localHandler);
		// SCDevice is fetched and init() called only once per activity instance.
		if (scDevice == null) {
			scDevice = SCDevice.getInstance();
			scDevice.init();
		}
		if (dbhelper == null) { dbhelper = DBhelper.getInstance(this); }
		// The device array is cached on first use, so devices added later are not seen here.
		if (devices == null) { devices = devManager.getAllDevices(); }
	}

	@Override
	protected void onPause() {
		localHandler = null;
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void initHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.remoteplayback_head);
		mHead.setTitle(R.string.undo, R.string.title_config_device, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * ID is the DVR ID from the handler message, and only the group whose device name matches that
	 * device is changed.
	 */
	private void refreshDevicesData(int ID) {
		int len = groupList.size();
		for (int i = 0; i < len; i++) {
			GroupInfo dateInfo = groupList.get(i);
			EyeHomeDevice dev = devManager.getEyeHomeDeviceByDvrID(ID);
			// 只处理当前设备
			if (dev == null || !dateInfo.getDeviceName().equals(dev.getDeviceName())) {
				continue;
			}
			// Logged-out devices lose their channel rows.
			if (!dev.isLogined()) {
				//若未登录,则清空该设备下的通道列表
				dateInfo.getListChilds().clear();
				continue;
			}
			int channelnum = dev.getChannelNum();
			// A group whose child count already equals the channel count is kept, along with its
			// current favorite flags.
			if (dateInfo.getListChilds().size() == channelnum) { continue; }
			dateInfo.getListChilds().clear();
			String sql = "select " +
					"devicename, " +
					"chnum, " +
					"favorite from channelinfo where devicename='";
			// The device name is passed through sqliteEscape because it is joined straight into
			// the SQL string.
			sql = sql + AppUtil.sqliteEscape(dev.getDeviceName()) + "'";
			Cursor cursor = dbhelper.getSqlDB().rawQuery(sql, null);

			for (int j = 0; j < channelnum; j++) {
				String channelname = String.valueOf(j+1);
				// Numbers below ten get a leading zero, so j = 0 gives "01" and j = 11 gives "12",
				// then the channel string and a space are prefixed.
				if (j+1 < 10) { channelname = "0" + (j+1); }
				channelname = getResources().getString(R.string.channel) + " " + channelname;

				ChildInfo childInfo = new ChildInfo(
						dev.getDeviceName(),
						channelname,
						j,
						null);
				dateInfo.getListChilds().add(childInfo);
				int nameIndex = 0;
				int chIndex = 1;
				int favoriteIndex = 2;
				if (cursor != null && cursor.getCount() > 0) {
					// Every row is scanned for every channel, so a device with 16 channels and 16
					// rows costs 256 row reads.
					while (cursor.moveToNext()) {
						String deviceName = cursor.getString(nameIndex);
						int chNum = cursor.getInt(chIndex);
						int favorite = cursor.getInt(favoriteIndex);

						if (childInfo.getDeviceName().equals(deviceName) &&
								childInfo.getChannel() == chNum) {
							childInfo.setFavoriteFlag(favorite);
						}
					}
					// 回到第一行之前,下一个通道从头遍历
					cursor.moveToPosition(-1);
				}
			}
			cursor.close();
		}
	}

	/**
	 * 点击设置
	 */
	private void selectChildEvent() {
		if (exListView != null) {
			exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				@Override
				public boolean onChildClick(ExpandableListView parent, View v,
								int groupPosition, int childPosition, long id) {
					// Looked up through the adapter, so positions match what the user sees.
					GroupInfo groupInfo = (GroupInfo) exAdapter.getGroup(groupPosition);
					EyeHomeDevice dev = devManager.
							getEyeHomeDeviceByDevName(groupInfo.getDeviceName());

					// Returning false when the list is empty or the device is offline leaves the
					// click unhandled and the checkbox unchanged.
					if (groupList.size() > 0 && dev.isLogined()) {
						ChildInfo childInfo = groupInfo.getListChilds().get(childPosition);
						CheckBox checkBox = (CheckBox) v.findViewById(R.id.favorite_channel_check);
						int val = 0;
						// The checkbox state decides the action: checked means delete the favorite
						// row, unchecked means save one. The row's flag is then set to 0 or 1 to
						// match.
						if (checkBox.isChecked()) {
							dbhelper.deleteFavorite(childInfo.getDeviceName(), childInfo.getChannel());
							checkBox.setChecked(false);
						} else {
							dbhelper.saveFavorite(childInfo.getDeviceName(), childInfo.getChannel());
							checkBox.setChecked(true);
							val = 1;
						}
						childInfo.setFavoriteFlag(val);

						return true;
					}
					return false;
				}
			});
		}
	}

	// 是否竖直方向
	private boolean isOrientationPort() {
		return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
	}

	// 是否横向
	private boolean isOrientationLand() {
		return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (isOrientationPort()) {
			//退出全屏
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (isOrientationLand()) {
			//全屏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Static and holding only a weak reference, so a message still queued after the activity is
	 * gone is dropped instead of keeping it alive.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<FavoriteManagerActivity> mWeakReference;

		public ProcessHandler(FavoriteManagerActivity activity) {
			mWeakReference = new WeakReference<FavoriteManagerActivity>(activity);
		}

		@Override
		public void handleMessage(final Message msg) {
			final FavoriteManagerActivity activity = mWeakReference.get();
			if (activity == null) { return; }
			switch (msg.what) {
				// 设备添加成功
				case Intents.ADD_DEV_CON_SUCCESSFUL:
				// Success and failure both fall through to the same refresh, because either can
				// change a device's login state.
				case Intents.ADD_DEV_CON_FAIL:
					activity.refreshDevicesData(msg.arg2);
					activity.changeState();
					break;
			}
		}
	}
}
