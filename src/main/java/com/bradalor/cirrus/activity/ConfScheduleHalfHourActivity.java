/*
 * Shows and edits one recorder channel's weekly recording schedule as a grid of 48 half-hour cells
 * per day, with a Day selector for Sunday to Saturday. onCreate reads the recorder id and channel
 * from the launching intent, builds the views and day list, then refreshView loads the schedule on
 * a worker thread. ProcessHandler brings the result back to the UI thread, where
 * resetConfScheduleInfo turns the selected day's bytes into cells. doChange does the reverse,
 * writing the grid back into mConfScheduleData, so it must run before selectDay changes and before
 * saving. After a successful save, saveConfig stores the day, recorder and channel so the same day
 * reopens next time.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cellview.HalfHourLayout;
import com.bradalor.cirrus.customadapter.multitype.ChildModel;
import com.bradalor.cirrus.customadapter.multitype.GroupModel;
import com.bradalor.cirrus.customadapter.multitype.MutiTypeExpandableAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ConfScheduleData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ConfScheduleHalfHourActivity extends AppBaseActivity {

	private static final String TAG = "ConfScheduleHalfHourActivity";
	private DevicesManager mDevManager;

	/**
	 * Display names of the recorder's channels, filled in initView; cleared first so a rebuilt
	 * view does not append duplicates.
	 */
	private List<String> mChannelsList = new ArrayList<String>();

	private LinearLayout llTipLayout;
	private LinearLayout llContinousLayout;
	private Handler mHandler;
	/**
	 * One-shot guard so the global layout listener added in refreshView pushes data into the grid
	 * only on the first layout, not on every later layout pass.
	 */
	private boolean isInitConfScheduleInfo = false;

	private int channel, dvrId;
	private String channelName;
	public SCDevice mScDevice;

	/**
	 * Runs when a day is picked in the Day group. doChange is called before selectDay is updated,
	 * so the grid edits are written into the day that was on screen. resetConfScheduleInfo then
	 * loads the new day; in the other order the edits would land in the wrong day.
	 */
	MutiTypeExpandableAdapter.ChildCheckedListener onChildCheckedListener = new MutiTypeExpandableAdapter.ChildCheckedListener() {
		@Override
		public void childChecked(int groupPosition, int childPosition, boolean isChecked) {
			// Guards against a stale group position if the model list was rebuilt.
			if (null != mGroupModels
					&& groupPosition < mGroupModels.size()) {

				// 获取GroupModel 的ValueText的内容并进行保存修改
				GroupModel groupModel = mGroupModels.get(groupPosition);

				groupModel.setValueText(groupModel.getChildModels().get(childPosition).getName());

				doChange();
				selectDay = childPosition;
				resetConfScheduleInfo(channel,selectDay);
				mListView.collapseGroup(groupPosition);
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	private List<GroupModel> mGroupModels = new ArrayList<GroupModel>();
	private List<ChildModel> childModels = new ArrayList<>();

	AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Only the week spinner changes the day; the new position is used directly as the row
			// index into the schedule data.
			if (parent.getId() == R.id.schedule_week_spinner) {
				selectDay = position;
				resetConfScheduleInfo(channel,selectDay);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Index 0 to 6 of the shown day, Sunday first. It selects both the Day child and the row of
	 * mConfScheduleData's half-hour table.
	 */
	private int selectDay = 0;
	private ExpandableListView mListView;
	private MutiTypeExpandableAdapter mAdapter;

	/**
	 * One listener for all four buttons, told apart by view id. The refresh button reloads the
	 * selected day from the device, replacing any unsaved grid edits once the load succeeds.
	 */
	View.OnClickListener mCopyOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.schedule_copy_week_btn) {
				doCopyWeek();

			}
			else if (v.getId() == R.id.schedule_copy_channel_btn) {
				doCopyChannels();
			}
			else if (v.getId() == R.id.schedule_ref_channels_info) {
				refreshView(selectDay);
			}
			else if (v.getId() == R.id.schedule_save_channels_info) {
				doSave();
			}
		}
	};
	private ArrayList<Integer> mCopySelWeekList;
	private ArrayList<Integer> mCopySelChannelList;
	private EyeHomeDevice  mCurrEyeHomeDevice;
	private HorizontalScrollView channenlScrollLayout;
	private HalfHourLayout mChannelLayout;
	/**
	 * Schedule read from the device. Each row of getHalfHour is one day of 48 half-hour bytes,
	 * where bit 0 marks the continuous slot and bit 1 the motion slot.
	 */
	private ConfScheduleData mConfScheduleData;
	/**
	 * Set when the user declines to save, so the next back press finishes instead of asking again.
	 */
	private boolean hasSaveSet = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.conf_halfhour_schedule);
		// initDevice must run before initView, because initView needs mCurrEyeHomeDevice and
		// channel to build the names and the remembered day.
		initDevice();
		initView();
		setHeadListener();
		refreshView(0);
	}

	private void initDevice() {
		// Created on the UI thread, so messages posted from the worker threads are handled there.
		mHandler = new ProcessHandler(this);
		if (null == mDevManager) {
			mDevManager = DevicesManager.getInstance(this);
		}
		if (null == mScDevice) {
			mScDevice = SCDevice.getInstance();
		}

		Intent intent = getIntent();
		if (null != intent) {
			Bundle bundle = intent.getExtras();
			if (null != bundle) {
				int dvrId = bundle.getInt("dvrid");

				String devName = bundle.getString("devicename");
				channelName = bundle.getString("channelName");
				channel = bundle.getInt("channel");

				// The device is looked up only when a device name came with the intent; otherwise
				// mCurrEyeHomeDevice stays null and every network action shows the connect-failure
				// toast.
				if (null != devName) {
					mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
				}
			}
		}
	}

	private void initView() {

		mListView = (ExpandableListView) findViewById(R.id.expand_list);
		mChannelLayout = (HalfHourLayout) findViewById(R.id.channel_layout);
		channenlScrollLayout = (HorizontalScrollView) findViewById(R.id.channel_scrollview);
		llTipLayout = (LinearLayout) findViewById(R.id.ll_tip_layout);
		llContinousLayout = (LinearLayout) findViewById(R.id.layout_continuous);
		TextView record_type = (TextView) findViewById(R.id.record_type);

		if (mCurrEyeHomeDevice != null && AppUtil.isSupportPersonEvent(mCurrEyeHomeDevice)) {
			record_type.setText(R.string.label_motion_person);

		}

		mChannelsList.clear();
		List<String> nameList = new ArrayList<>();
		nameList.add(getString(R.string.label_all_record));
		int index = 0 ;
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getChannelNum() > 0) {
			String analogPix = getString(R.string.conf_dev_channel_name_text);
			String ipPix = getString(R.string.conf_dev_ipchannel_name_text);
			int channelNum = mCurrEyeHomeDevice.getChannelNum();
			dvrId = mCurrEyeHomeDevice.getDvrId();

			// With no channel status list, names are built from a prefix and a counter; otherwise
			// each channel's name comes from AppUtil.
			if (mCurrEyeHomeDevice.getChnStatusList().size() <= 0){
				// 模拟与IP通道需分开
				if (mCurrEyeHomeDevice.getLoginRsp() != null && AppUtil.getDeviceType(mCurrEyeHomeDevice) == 6){
					int analogNum =  mCurrEyeHomeDevice.getLoginRsp().getAnalogChNum();
					for (int i = 1; i <= channelNum; i++) {
						index++;
						if(i<=analogNum){
							mChannelsList.add(analogPix + index);
							nameList.add(analogPix + index);
						}else {
							mChannelsList.add(ipPix + (index-analogNum));
							nameList.add(ipPix + (index-analogNum));
						}
					}
				}else {
					for (int i = 1; i <= mCurrEyeHomeDevice.getChannelNum(); i++) {
						index++;
						mChannelsList.add(analogPix + i);
						nameList.add(analogPix + i);
					}
				}
			}
			else {
				// index stays 0 in this branch, which only sizes the toArray argument below;
				// toArray still returns every name.
				for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
					mChannelsList.add(AppUtil.getChannelName(mCurrEyeHomeDevice, i));
				}
			}
		}

		ArrayAdapter<String> channelAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_item,
				mChannelsList.toArray(new String[index]));
		channelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		ArrayAdapter weekAdapter = new ArrayAdapter(this, R.layout.custom_spinner_item, this.getResources().getStringArray(R.array.schedule_week_arr_sel));
		weekAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		isCover(mChannelLayout);

		channenlScrollLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only move events are checked; returning false lets the scroll view scroll as
				// usual.
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					HorizontalScrollView scrollView = (HorizontalScrollView) v;

					// hide the scroll tip once the right edge is reached
					if (scrollView.getChildAt(0).getMeasuredWidth() <= scrollView.getScrollX()
							+ scrollView.getWidth() + 2) {
						llTipLayout.setVisibility(View.INVISIBLE);
					}
					else {
						llTipLayout.setVisibility(View.VISIBLE);
					}

				}
				return false;
			}
		});

		// Depends on dvrId having been set above, since the stored day is matched against it.
		getGroupModel();
		SharedPreferences preferences = getSharedPreferences("conf_schedule", Context.MODE_PRIVATE);
		
		// The stored day is reused only for the same recorder and channel, like the header text
		// set in getGroupModel.
		if (preferences.getInt("dvr_id", 0) == dvrId && preferences.getInt("channel_id", 0) == channel) {
			selectDay = preferences.getInt("day_of_week", selectDay);
		}

		mAdapter = new MutiTypeExpandableAdapter(this, mGroupModels, 0, onChildCheckedListener);
		mListView.setAdapter(mAdapter);

	}

	/**
	 * Builds the single expandable Day group with seven children, Sunday through Saturday, whose
	 * order matches selectDay's indexes. The header shows the stored day only when the stored
	 * recorder and channel match the current ones; otherwise it shows Sunday.
	 */
	private void getGroupModel() {
		mGroupModels.clear();
		childModels.clear();
		GroupModel groupModel = new GroupModel();
		groupModel.setType(0);
		groupModel.setShowArrow(true);
		groupModel.setNameType("Day");

		ChildModel sunday = new ChildModel();
		sunday.setName(getString(R.string.text_sunday));
		childModels.add(sunday);

		ChildModel monday = new ChildModel();
		monday.setName(getString(R.string.text_monday));
		childModels.add(monday);

		ChildModel tuesday = new ChildModel();
		tuesday.setName(getString(R.string.text_tuesday));
		childModels.add(tuesday);

		ChildModel wednesday = new ChildModel();
		wednesday.setName(getString(R.string.text_wednesday));
		childModels.add(wednesday);

		ChildModel thursday = new ChildModel();
		thursday.setName(getString(R.string.text_thursday));
		childModels.add(thursday);

		ChildModel friday = new ChildModel();
		friday.setName(getString(R.string.text_friday));
		childModels.add(friday);

		ChildModel saturday = new ChildModel();
		saturday.setName(getString(R.string.text_saturday));
		childModels.add(saturday);

		groupModel.setChildModels(childModels);
		SharedPreferences preferences = getSharedPreferences("conf_schedule", Context.MODE_PRIVATE);
		int lastSelectDayPos = preferences.getInt("day_of_week", 0);
		int lastSelectDvrId = preferences.getInt("dvr_id", 0);
		int lastSelectChannelId = preferences.getInt("channel_id", 0);
		if (lastSelectDvrId != dvrId || lastSelectChannelId != channel) {
			lastSelectDayPos = 0;
		}
		groupModel.setValueText(childModels.get(lastSelectDayPos).getName());
		mGroupModels.add(groupModel);
	}

	/**
	 * Opens the copy screen in week mode (sel_type 1) with request code 10000. It needs a
	 * logged-in device with at least one channel.
	 */
	private void doCopyWeek() {
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() && mCurrEyeHomeDevice.getChannelNum() > 0) {
			Intent intent = new Intent(this, ConfCopyChannelActivity.class);
			intent.putExtra("sel_type", 1);
			intent.putIntegerArrayListExtra("sel_week", mCopySelWeekList);
			startActivityForResult(intent, 10000);
		}
		else {
			showToast(R.string.connect_fail);
		}
	}

	/**
	 * Same copy screen in channel mode (sel_type 0), which also receives the channel count so it
	 * can list the channels to copy to.
	 */
	private void doCopyChannels() {
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() && mCurrEyeHomeDevice.getChannelNum() > 0) {
			Intent intent = new Intent(this, ConfCopyChannelActivity.class);
			intent.putExtra("sel_type", 0);
			intent.putExtra("channel_num", mCurrEyeHomeDevice.getChannelNum());
			intent.putIntegerArrayListExtra("sel_channels", mCopySelChannelList);
			startActivityForResult(intent, 10000);
		}
		else {
			showToast(R.string.connect_fail);
		}

	}

	/**
	 * Copies the grid into the selected day's row of mConfScheduleData, slot by slot. A cell byte
	 * of 49 ('1') sets the bit and anything else clears it. Bit 0 is touched only when bit 0 of
	 * the page bits is on; bit 1 (motion) is always written. For example, a slot holding 1 with
	 * its motion cell set becomes 3. Without a logged-in device or loaded data, nothing is
	 * written.
	 */
	private void doChange() {
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() ) {

			byte[] normalBytes = mChannelLayout.getMainView().getNormalHourBytes();
			byte[] motionBytes = mChannelLayout.getMainView().getMotionHourBytes();
			byte[] alarmBytes = mChannelLayout.getMainView().getAlarmHourBytes();
			byte[] intellecBytes = mChannelLayout.getMainView().getIntellectHourBytes();

			int channel = this.channel;
			if (mConfScheduleData != null) {
				int day = selectDay;
				byte[][] halfhourList = mConfScheduleData.getHalfHour();
				for (int i = 0; i < 48; i++) {
					if (((mConfScheduleData.getPageBit() >> 0) & 0x0001) == 1) {
						if (normalBytes[i] == 49) {
							halfhourList[day][i] |= 1;
						}
						else {
							halfhourList[day][i] &= ~1;
						}
					}

					if (motionBytes[i] == 49) {
						halfhourList[day][i] |= 2;
					}
					else {
						halfhourList[day][i] &= ~2;
					}

				}
			}
		}
	}

	/**
	 * doChange runs first so the current grid edits are part of the data sent. The result code
	 * goes back as arg1, and the handler treats any value above zero as success.
	 */
	private void doSave() {
		doChange();
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
			waitDialog.show();
			Thread th = new Thread() {
				public void run() {
					int ret = mScDevice.setScheduleParameter(mCurrEyeHomeDevice.getDvrId(), mConfScheduleData,
							channel);

					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, ret, 0));
				}
			};
			th.start();
		}
		else {
			showToast(R.string.connect_fail);
		}
	}

	/**
	 * Determines whether the view is completely blocked.
	 */
	protected boolean isCover(View view) {
		Rect rect = new Rect();
		boolean getRect = view.getLocalVisibleRect(rect);
		if (getRect && rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight()) {
			return !getRect;
		}
		return true;
	}

	private void setHeadListener() {
		mHead = (HeadLayout) findViewById(R.id.conf_schedule_head);
		mHead.setTitle(R.string.undo, channelName, getString(R.string.bt_save));
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doChange();
				// Undo acts like back: if the grid has unsaved changes and the user has not
				// declined saving, it asks first; otherwise it closes.
				if ( (mChannelLayout!=null && mChannelLayout.getMainView().isChange()) && !hasSaveSet ) {
					showSaveDialog();
				}
				else {
					finish();
				}
			}
		});
		mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSave();
			}
		});
	}

	/**
	 * Loads the schedule from the device on a worker thread and posts the result with selectDay,
	 * read when the load ends, as arg2. It also registers the first-layout hook and empties both
	 * copy selection lists.
	 */
	private void refreshView(int dayOfWeek) {

		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
			this.waitDialog.show();

			Thread thread = new Thread() {
				public void run() {
					int ret = initConfScheduleData();

					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_SCHEDULE_DATA, ret, selectDay));
				}
			};
			thread.start();
		}
		else {
			showToast(R.string.connect_fail);
		}

		// The grid may not be laid out yet when data arrives, so the first layout pass also
		// applies the data; resetConfScheduleInfo returns at once while data is still null.
		mChannelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (!isInitConfScheduleInfo) {
					isInitConfScheduleInfo = true;
					resetConfScheduleInfo(channel,selectDay);
				}
			}
		});

		if (null != mCopySelChannelList && mCopySelChannelList.size() > 0) {
			mCopySelChannelList.clear();
		}

		if (null != mCopySelWeekList && mCopySelWeekList.size() > 0) {
			mCopySelWeekList.clear();
		}
	}

	/**
	 * Runs off the UI thread. It returns 0 when the device cannot prepare the schedule (negative
	 * code) or returns no data, and 1 otherwise. When mScDevice is null it returns 1 without
	 * loading anything.
	 */
	private int initConfScheduleData() {
		if (mScDevice != null) {
			int ret = mScDevice.initScheduleParameter(mCurrEyeHomeDevice.getDvrId(), channel );
			if (ret < 0) {
				return 0;
			}

			int dvrId = mCurrEyeHomeDevice.getDvrId();

			mConfScheduleData = mScDevice.getScheduleParameter(dvrId, channel);

			if (mConfScheduleData == null) {
				return 0;
			}
		}
		return 1;
	}

	/**
	 * Sets the Day header back to the first child, Sunday, when the group and that child exist.
	 */
	private void resetWeekToSunday() {
		ChildModel sunday = null;

		if (mGroupModels != null && mGroupModels.size() > 0) {
			if (mGroupModels.get(0).getChildModels() != null && mGroupModels.get(0).getChildModels().get(0) != null) {
				sunday = mGroupModels.get(0).getChildModels().get(0);
				mGroupModels.get(0).setValueText(sunday.getName());
			}
		}

	}

	/**
	 * Turns one day's 48 bytes into cell arrays of '1' (49) or '0' (48) and hands them to the
	 * grid. The page bits decide the layout: with bit 0 set, the grid shows three rows and the
	 * continuous legend; otherwise two rows, the legend is hidden and normal cells stay
	 * zero-filled. A byte of 2 gives normal '0' and motion '1'; a byte of 3 gives both '1'. The
	 * channelIndex argument is not read.
	 */
	private void resetConfScheduleInfo(int channelIndex,int selectDay) {
		if (mConfScheduleData == null) {
			return;
		}
		if (mConfScheduleData != null) {
			int i = 0;
			int day = selectDay;
			byte[] normalCells  = new byte[48];
			byte[] motionCells  = new byte[48];
			byte[] alarmCells  = new byte[48];
			byte[] intellecCells  = new byte[48];

			byte[][] halfhourList = mConfScheduleData.getHalfHour();
			byte[] lastInfos = halfhourList[day];
			byte lastValue;

			if (((mConfScheduleData.getPageBit() >> 0) & 0x0001) == 1) {
				mChannelLayout.getMainView().setTypeSize(3);
				llContinousLayout.setVisibility(View.VISIBLE);
			} else {
				mChannelLayout.getMainView().setTypeSize(2);
				llContinousLayout.setVisibility(View.GONE);
			}

			// cells are '1' (49) when the slot is set, '0' (48) otherwise
			for (i = 0; i < 48; i++) {
				lastValue = lastInfos[i];

				if (((mConfScheduleData.getPageBit() >> 0) & 0x0001) == 0x0001) {
					if (((lastValue >> 0) & 0x0001) == 0x0001) {
						normalCells[i] = 49;
					}
					else {
						normalCells[i] = 48;
					}
				}

				if (((lastValue >> 1) & 0x0001) == 0x0001) {
					motionCells[i] = 49;
				} else {
					motionCells[i] = 48;
                }
			}

			// alarmCells and intellecCells are passed as allocated, with no values set.
			mChannelLayout.getMainView().setHourCellDataAndRefreshUI(normalCells,motionCells,alarmCells,intellecCells);
		}

	}

	/**
	 * Called only after a successful save. It redraws the grid from the saved data, then stores
	 * day, recorder and channel together, because initView and getGroupModel reuse the day only
	 * when both ids match. commit writes synchronously.
	 */
	private void saveConfig() {
		resetConfScheduleInfo(channel,selectDay);
		SharedPreferences preferences = getSharedPreferences("conf_schedule", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("day_of_week", selectDay);
		editor.putInt("dvr_id", dvrId);
		editor.putInt("channel_id", channel);
		editor.commit();
	}

	/**
	 * Holds the activity through a weak reference so messages from worker threads do not keep a
	 * closed activity alive. If it has already been collected, the message is dropped.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<ConfScheduleHalfHourActivity> mWeakReference;

		public ProcessHandler(ConfScheduleHalfHourActivity activity) {
			mWeakReference = new WeakReference<ConfScheduleHalfHourActivity>(activity);
		}

		@Override
		public void handleMessage (Message msg) {
			ConfScheduleHalfHourActivity activity = mWeakReference.get();
			if (null == activity) {
				return;
			}

			switch (msg.what) {
				case Intents.ACTION_GET_CONF_SCHEDULE_DATA:
					activity.waitDialog.dismiss();
					// arg1 is initConfScheduleData's 1 or 0, and arg2 is the day to show.
					if (msg.arg1 == 1) {
						activity.resetConfScheduleInfo(activity.channel, msg.arg2);
					}

					if (msg.arg1 == 0) {
						activity.showToast(R.string.msg_refresh_failed);
					}

					break;

				case Intents.ACTION_SAVE_CONF_DATA:
					activity.waitDialog.dismiss();

					if (msg.arg1 > 0) {
						activity.saveConfig();
						activity.showCustomDialogDelay(R.string.msg_save_success, activity);
					} else {
						activity.showCustomDialogDelay(R.string.msg_save_failed, activity);
					}

					break;

				default:
					break;
			}
		}
	}

	@Override
	protected void onResume() {
		// The activity registers itself with the application here and removes itself in onDestroy.
		application.addActivity(this);

		initBroadcastReceiver();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();
	}


	/**
	 * The positive button does nothing extra. The negative one sets hasSaveSet and calls
	 * onBackPressed again, which now finishes, because hasSaveSet skips this prompt.
	 */
	private void showSaveDialog() {
		AlertDialog alertDialog = new AlertDialog(this).builder().setTitle(R.string.title_notice)
				.setMsg(getString(R.string.channel_audio_save_config));

		alertDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		alertDialog.setNegativeButton(R.string.lable_not_save, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hasSaveSet = true;
				onBackPressed();

			}
		});
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		// doChange first, so edits on the current day are in the data before isChange is checked.
		doChange();
		if (mChannelLayout!=null && mChannelLayout.getMainView().isChange() && !hasSaveSet) {
			showSaveDialog();
		}
		else {
			finish();
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
