/*
 * Shows and edits the weekly flood-light schedule of one device channel as 48 half-hour cells per
 * day. onCreate reads the device and channel from the launching intent and builds the views and
 * the day picker. It then calls refreshView, which loads data through SCDevice on a background
 * thread and posts the result to ProcessHandler; the handler repaints the selected day's cells on
 * the main thread. doChange writes the on-screen cells back into the shared liveFloodLightData
 * rows, doSave sends the whole object to the device, and a successful save stores the day, DVR id
 * and channel in preferences so the same day is shown next time for that device and channel.
 */
package com.bradalor.cirrus.activity;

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

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cellview.HalfHourLayout;
import com.bradalor.cirrus.cellview.HalfHourView;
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
import com.bradalor.cirrus.viewdata.LiveFloodLightData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FloodLightScheduleActivity extends AppBaseActivity {

	private final static String TAG = FloodLightScheduleActivity.class.getSimpleName();

	/**
	 * Hosts the HalfHourView whose cells are read by doChange and repainted by
	 * resetConfScheduleInfo.
	 */
	private HalfHourLayout mChannelLayout;

	private LinearLayout llTipLayout;

	private HorizontalScrollView channenlScrollLayout;

	private List<String> mChannelsList = new ArrayList<String>();

	/**
	 * Set on the first global layout so the initial repaint from the layout listener happens at
	 * most once.
	 */
	private boolean isInitConfScheduleInfo = false;// 用来判断是否已经设置过主视图UI

	/**
	 * Assigned only in initView when the device has channels; it stays 0 otherwise, and is
	 * compared with the stored "dvr_id" preference.
	 */
	private int dvrId; // 设备的DVR_ID

	/**
	 * Read from the "channel" extra, 0 when absent; compared with the stored "channel_id"
	 * preference.
	 */
	private int channel; // 设备通道

	private String channelName;

	/**
	 * Working copy that doChange edits and doSave sends; null until a load succeeds, and every
	 * schedule step skips while it is null.
	 */
	private LiveFloodLightData liveFloodLightData;

	/**
	 * Snapshot cloned right after each successful load.
	 */
	private LiveFloodLightData initLiveFloodLightData;

	// 可展开列表
	private ExpandableListView mListView;

	// 可展开列表适配器
	private MutiTypeExpandableAdapter mAdapter;

	// 可展开列表第一级列表描述
	private List<GroupModel> mGroupModels = new ArrayList<GroupModel>();

	// 可展开列表第二级列表描述
	private List<ChildModel> childModels = new ArrayList<ChildModel>();

	/**
	 * Created in initDevice, before any worker thread can post to it, so results are delivered on
	 * the thread that ran onCreate.
	 */
	private Handler mHandler;

	AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (parent.getId() == R.id.schedule_week_spinner) {

				// Updates selectDay before repainting, so a later save or doChange targets the
				// newly picked day.
				selectDay = position;
				resetConfScheduleInfo(channel, position);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};

	/**
	 * Day index 0–6 with Sunday first, matching both the child order in getGroupModel and the
	 * first index of the schedule array.
	 */
	private int selectDay = 0;

	private EyeHomeDevice mCurrEyeHomeDevice;

	private DevicesManager mDevManager;

	public SCDevice mScDevice;

	/**
	 * Passed as extras to the copy screen and emptied on each refresh; null until something
	 * assigns it.
	 */
	private ArrayList<Integer> mCopySelWeekList;

	private ArrayList<Integer> mCopySelChannelList;

	View.OnClickListener mCopyOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.schedule_copy_week_btn) {
				doCopyWeek();
			} else if (v.getId() == R.id.schedule_copy_channel_btn) {
				doCopyChannels();
			} else if (v.getId() == R.id.schedule_ref_channels_info) {
				refreshView(selectDay);
			} else if (v.getId() == R.id.schedule_save_channels_info) {
				doSave();
			}
		}
	};

	/**
	 * Set when the user declines to save, so the next back press exits without asking again.
	 */
	private boolean hasSaveSet = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_flood_light_schedule);
		// Must run before initView, which reads mCurrEyeHomeDevice to build channel names and set
		// dvrId.
		initDevice();
		initView();
		setHeadListener();

		// The message posted by refreshView carries selectDay as the day to paint.
		refreshView(0);

		application.addActivity(this);
	}

	private void initDevice() {
		mHandler = new ProcessHandler(this);
		if (mDevManager == null) {
			mDevManager = DevicesManager.getInstance(this);
		}

		if (mScDevice == null) {
			mScDevice = SCDevice.getInstance();
		}
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				String devName = bundle.getString("devicename");
				// getInt yields 0 when the key is missing.
				int extraDvrId = bundle.getInt("dvrid");
				channelName = bundle.getString("channelName");
				channel = bundle.getInt("channel");
				// The device is looked up only when a "devicename" extra exists; otherwise it
				// stays null and every device action shows connect_fail.
				if (devName != null) {
					mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(extraDvrId);
				}
			}
		}
	}

	private void initView() {

		mListView = (ExpandableListView) findViewById(R.id.expand_list);

		mChannelLayout = ((HalfHourLayout) findViewById(R.id.channel_layout));
		HalfHourView mainView = mChannelLayout.getMainView();
		mainView.setFloodLight(true);
		channenlScrollLayout = (HorizontalScrollView) findViewById(R.id.channel_scrollview);
		llTipLayout = (LinearLayout) findViewById(R.id.ll_tip_layout);

		mChannelsList.clear();
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getChannelNum() > 0) {
			String ana_channel = getString(R.string.conf_dev_channel_name_text);
			String ipc_channel = getString(R.string.conf_dev_ipchannel_name_text);
			int channelNum = mCurrEyeHomeDevice.getChannelNum();
			dvrId = mCurrEyeHomeDevice.getDvrId();
			// Uses the device's own channel names when it reported channel status; otherwise
			// builds names locally.
			if (mCurrEyeHomeDevice.getChnStatusList().size() > 0) {
				// 设备在线时返回出来的通道名称
				for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
					mChannelsList.add(AppUtil.getChannelName(mCurrEyeHomeDevice, i));
				}
			} else {
				// For device type 6 the first analog channels get the analog prefix and the rest
				// are renumbered from 1 with the IP prefix. For example, with 4 analog of 6
				// channels: i=1..4 give analog 1–4 and raise ipcStartChan to 5, then i=5 gives IP
				// 5-4=1 and i=6 gives IP 2.
				if (mCurrEyeHomeDevice.getLoginRsp() != null && AppUtil.getDeviceType(mCurrEyeHomeDevice) == 6) {
					int localChnNum = mCurrEyeHomeDevice.getLoginRsp().getAnalogChNum();
					int ipcStartChan = 1;
					int ch = 0;
					for (int i = 1; i <= channelNum; i++) {
						ch++;
						String chName;
						String sscurrChannName = ch + "";
						if (i <= localChnNum) {
							chName = ana_channel + sscurrChannName;
							ipcStartChan++;
						} else {
							chName = ipc_channel + (ch - (ipcStartChan - 1));
						}

						mChannelsList.add(chName);

					}
				} else {
					for (int i = 1; i <= mCurrEyeHomeDevice.getChannelNum(); i++) {
						String currChannName = i + "";
						mChannelsList.add(ana_channel + currChannName);
					}
				}

			}

		}
		// 设置通道的下拉框
		ArrayAdapter<String> channelAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mChannelsList.toArray(new String[0]));
		channelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 设置星期的下拉框
		ArrayAdapter<String> weekAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, getResources().getStringArray(R.array.schedule_week_arr_sel));
		weekAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 判断是否重叠
		isCover(mChannelLayout);
		channenlScrollLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_MOVE:
					// 是否显示箭头
					int measureWidth = ((HorizontalScrollView) v).getChildAt(0).getMeasuredWidth();
					int nOffset = v.getWidth();
					int colum2 = 2;
					int ivvisiable = View.VISIBLE;
					// Hides the scroll hint once the right edge is reached, with 2 px slack. For
					// example, with a child width of 1000, a view width of 400 and scrollX 598,
					// 1000 <= 1000 and the hint hides.
					if (measureWidth <= v.getScrollX() + nOffset + colum2) {
						llTipLayout.setVisibility(View.INVISIBLE);// 隐藏
					} else {
						llTipLayout.setVisibility(ivvisiable);// 显示
					}
					break;

				default:
					break;
				}
				// Returning false lets the scroll view still handle the touch and scroll.
				return false;
			}

		});

		getGroupModel();
		SharedPreferences logininfo = getSharedPreferences("flood_light_schedule", MODE_PRIVATE);
		// The stored day is adopted only if it was saved for this same DVR and channel; otherwise
		// selectDay keeps 0.
		int currOfweek = logininfo.getInt("day_of_week", selectDay);
		if (logininfo.getInt("dvr_id", 0) == dvrId && logininfo.getInt("channel_id", 0) == channel) {
			selectDay = currOfweek;
		}
		mAdapter = new MutiTypeExpandableAdapter(FloodLightScheduleActivity.this, mGroupModels, 0, onChildCheckedListener);
		mListView.setAdapter(mAdapter);
	}

	/**
	 * Rebuilds the single "Day" group with seven children, Sunday through Saturday, and shows the
	 * restored day as its value text.
	 */
	private void getGroupModel() {
		GroupModel groupModel;
		mGroupModels.clear();
		childModels.clear();
		groupModel = new GroupModel();
		groupModel.setType(0);

		groupModel.setShowArrow(true);
		groupModel.setNameType("Day");
		ChildModel model = new ChildModel();
		model.setName(getString(R.string.text_sunday));
		childModels.add(model);

		model = new ChildModel();
		model.setName(getString(R.string.text_monday));
		childModels.add(model);

		model = new ChildModel();
		model.setName(getString(R.string.text_tuesday));
		childModels.add(model);

		model = new ChildModel();
		model.setName(getString(R.string.text_wednesday));
		childModels.add(model);

		model = new ChildModel();
		model.setName(getString(R.string.text_thursday));
		childModels.add(model);

		model = new ChildModel();
		model.setName(getString(R.string.text_friday));
		childModels.add(model);

		model = new ChildModel();
		model.setName(getString(R.string.text_saturday));

		childModels.add(model);

		groupModel.setChildModels(childModels);

		SharedPreferences logininfo = getSharedPreferences("flood_light_schedule", MODE_PRIVATE);
		int currOfweek = logininfo.getInt("day_of_week", 0);
		int q_dvrId = logininfo.getInt("dvr_id", 0);
		int q_channel = logininfo.getInt("channel_id", 0);
		int currIdex = 0;
		// The stored day comes only from saveConfig's selectDay, so it is a valid 0–6 index into
		// childModels.
		if (q_dvrId == dvrId && q_channel == channel) {
			currIdex = currOfweek;
		} else {
			currIdex = 0;
		}

		groupModel.setValueText(childModels.get(currIdex).getName());

		mGroupModels.add(groupModel);

	}

	// 星期监听
	MutiTypeExpandableAdapter.ChildCheckedListener onChildCheckedListener = new MutiTypeExpandableAdapter.ChildCheckedListener() {

		@Override
		public void childChecked(int postionType, int childPostion, boolean isChecked) {

			// APP自定义星期保存
			if (mGroupModels == null || postionType >= mGroupModels.size()) {
				return;
			}
			GroupModel model = mGroupModels.get(postionType);
			ChildModel childModel = model.getChildModels().get(childPostion);
			model.setValueText(childModel.getName());

			// Runs before selectDay changes, so the cells still showing the old day are written
			// into the old day's row before the new day is painted.
			doChange();
			selectDay = childPostion;
			resetConfScheduleInfo(channel, childPostion);
			// Collapses the group after a pick so the chosen day shows as the group's value.
			mListView.collapseGroup(postionType);
			mAdapter.notifyDataSetChanged();
		}

	};

	// 复制一周的数据到另外几天
	private void doCopyWeek() {
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() && mCurrEyeHomeDevice.getChannelNum() > 0) {

			Intent intent = new Intent(FloodLightScheduleActivity.this, ConfCopyChannelActivity.class);
			intent.putExtra("sel_type", 1);// 复制周
			intent.putIntegerArrayListExtra("sel_week", mCopySelWeekList);
			// Request code 10000 is shared by both copy modes; onActivityResult only forwards to
			// super.
			startActivityForResult(intent, 10000);
		} else {
			showToast(R.string.connect_fail);
		}
	}

	// 复制数据到选中的通道
	private void doCopyChannels() {
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() && mCurrEyeHomeDevice.getChannelNum() > 0) {

			Intent intent = new Intent(FloodLightScheduleActivity.this, ConfCopyChannelActivity.class);
			intent.putExtra("sel_type", 0);// 复制通道
			int channelNum = mCurrEyeHomeDevice.getChannelNum();
			intent.putExtra("channel_num", channelNum);
			intent.putIntegerArrayListExtra("sel_channels", mCopySelChannelList);
			startActivityForResult(intent, 10000);
		} else {
			showToast(R.string.connect_fail);
		}

	}

	/**
	 * Copies the 48 motion cells of the main view into row selectDay, setting or clearing both bit
	 * 0 and bit 1 from the same cell and leaving higher bits alone. For example, cell '1' on byte
	 * 0b100 gives 0b111, and cell '0' gives 0b100.
	 */
	private void doChange() {
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() && liveFloodLightData != null) {
			// 通道中选择的时间段

			mChannelLayout.getMainView().getNormalHourBytes();
			byte[] motionHours = mChannelLayout.getMainView().getMotionHourBytes();
			mChannelLayout.getMainView().getAlarmHourBytes();
			mChannelLayout.getMainView().getIntellectHourBytes();

			int _weekday = selectDay;

			byte[][] schedule = liveFloodLightData.getTimeSchedule();
			// 保存排程数据到对象中
			for (int i = 0; i < 48; i++) {
				if (motionHours[i] == '1') {// 动测时间段
					schedule[_weekday][i] |= 1 << 0;
				} else {
					schedule[_weekday][i] &= ~(1 << 0);
				}
				if (motionHours[i] == '1') {// 动测时间段
					schedule[_weekday][i] |= 1 << 1;
				} else {
					schedule[_weekday][i] &= ~(1 << 1);
				}
			}
		}
	}

	// 保存按钮
	private void doSave() {
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
			doChange();
			// The dialog is dismissed by ProcessHandler when the save result arrives.
			waitDialog.show();
			// 提交给设备保存
			new Thread() {
				public void run() {
					int result = 0;

					result = mScDevice.setLiveFloodLightData(mCurrEyeHomeDevice.getDvrId(), liveFloodLightData);

					// A result above 0 counts as success in ProcessHandler; the value goes out as
					// arg1.
					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, result, 0));

				}
			}.start();
		} else {
			showToast(R.string.connect_fail);
		}
	}

	// 判断view是否重叠
	protected boolean isCover(View mBoutLayout) {
		// Returns false when the view is fully on screen and true when it is clipped or not
		// visible at all.
		Rect rect = new Rect();
		// rect 就是这个view在手机上的边界
		boolean result;
		result = mBoutLayout.getLocalVisibleRect(rect);
		if (result && rect.width() >= mBoutLayout.getMeasuredWidth() && rect.height() >= mBoutLayout.getMeasuredHeight()) {
			// 在屏幕完整显示
			result = !result;
		} else {
			result = true;
		}
		return result;
	}

	private void setHeadListener() {
		mHead = ((HeadLayout) findViewById(R.id.conf_schedule_head));
		// Title row: undo on the left, the channel name in the middle, save on the right.
		mHead.setTitle(R.string.undo, channelName, getString(R.string.bt_save));

		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				if (mCurrEyeHomeDevice != null) {
					intent.putExtra("dvrId", mCurrEyeHomeDevice.getDvrId());
				}
				// The result is set before the change check, so both exit paths return dvrId when
				// the device is known.
				setResult(RESULT_OK, intent);
				doChange();

				// Prompts only when the cells differ from what was loaded and the user has not
				// already declined to save.
				if (mChannelLayout.getMainView().isChange() && !hasSaveSet) {
					showSaveDialog();
				} else {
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

	private void refreshView(int day) {
		if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
			// Shown here and dismissed in ProcessHandler whether the load succeeded or not.
			waitDialog.show();
			new Thread() {
				@Override
				public void run() {
					int result = 0;
					result = initConfScheduleData();
					mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_SCHEDULE_DATA, result, selectDay));

				}
			}.start();
		} else {
			showToast(R.string.connect_fail);
		}
		// A new listener is added on each call, but the flag stays true after the first firing, so
		// later listeners only repaint from ProcessHandler.
		mChannelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				if (!isInitConfScheduleInfo) {
					isInitConfScheduleInfo = true;
					resetConfScheduleInfo(channel, selectDay);
				}
			}
		});
		// Each reload empties the copy selections so a later copy starts with nothing selected.
		if (mCopySelChannelList != null && mCopySelChannelList.size() > 0) {
			mCopySelChannelList.clear();
		}
		if (mCopySelWeekList != null && mCopySelWeekList.size() > 0) {
			mCopySelWeekList.clear();
		}
	}

	// 初始化排程数据
	private int initConfScheduleData() {
		// Returns 1 on success and 0 on failure, passed to the handler as arg1. With no SCDevice
		// it returns 1 without loading, and the repaint then skips because liveFloodLightData is
		// null.
		if (mScDevice != null) {
			int result = 0;
			int objId = mCurrEyeHomeDevice.getDvrId();
			result = mScDevice.initLiveFloodLightData(objId, channel);
			// A negative init result is reported as failure before any data is read.
			if (result < 0) {
				return 0;
			}
			liveFloodLightData = mScDevice.getLiveFloodLightData(objId);

			if (liveFloodLightData != null) {
				// Cloned so the loaded state is kept apart from the copy that doChange edits.
				initLiveFloodLightData = (LiveFloodLightData) liveFloodLightData.clone();
				return 1;
			} else {
				return 0;
			}
		}

		return 1;
	}

	// 刷新排程主视图数据和UI
	private void resetConfScheduleInfo(int channel, int weekday) {
		if (liveFloodLightData != null) {
			byte[] normalHours = new byte[48];
			byte[] motionHours = new byte[48];
			byte[] alarmHours = new byte[48];
			byte[] intellectHours = new byte[48];

			byte[][] schedule = liveFloodLightData.getTimeSchedule();

			// weekday selects one row of 48 half-hour bytes.
			byte[] weeksch = schedule[weekday];

			// Type size 2 is set before the cell data is pushed.
			mChannelLayout.getMainView().setTypeSize(2);
			// 从对象中读取排程数据
			for (int i = 0; i < 48; i++) {
				// Only bit 0 drives the display. For example, a byte of 0b11 shows '1' and 0b10
				// shows '0'; the normal, alarm and intellect arrays stay all zero.
				if ((weeksch[i] >> 0 & 1) == 1) {
					motionHours[i] = '1';
				} else {
					motionHours[i] = '0';
				}
			}
			mChannelLayout.getMainView().setHourCellDataAndRefreshUI(normalHours, motionHours, alarmHours, intellectHours);
		}

	}

	// 设置星期为周日
	private void resetWeekToSunday() {
		// Resets only the group's shown text to the first child (Sunday); selectDay and the cells
		// are left unchanged.
		if (mGroupModels != null && mGroupModels.size() > 0 && mGroupModels.get(0).getChildModels() != null && mGroupModels.get(0).getChildModels().get(0) != null) {
			ChildModel childModel = mGroupModels.get(0).getChildModels().get(0);
			mGroupModels.get(0).setValueText(childModel.getName());
		}

	}

	/**
	 * Holds the activity weakly so pending messages do not keep a closed screen alive; messages
	 * that arrive after it is collected are dropped.
	 */
	static class ProcessHandler extends Handler {

		WeakReference<FloodLightScheduleActivity> mWeakReference;

		public ProcessHandler(FloodLightScheduleActivity activity) {
			mWeakReference = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final FloodLightScheduleActivity activity = mWeakReference.get();
			if (activity == null) {
				return;
			}

			switch (msg.what) {

			case Intents.ACTION_GET_CONF_SCHEDULE_DATA:
				activity.waitDialog.dismiss();

				if (msg.arg1 == 1) {
					// arg2 is the day the worker captured when it posted, not necessarily the
					// current selectDay.
					activity.resetConfScheduleInfo(activity.channel, msg.arg2);
				}
				if (msg.arg1 == 0) {
					activity.showToast(R.string.msg_refresh_failed);
				}

				break;

			case Intents.ACTION_SAVE_CONF_DATA:
				activity.waitDialog.dismiss();
				if (msg.arg1 > 0) {
					// Repaints from the saved data and records day, DVR and channel only after the
					// device accepts the save.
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

	/**
	 * commit writes synchronously, so the preferences are stored before the success dialog
	 * appears.
	 */
	private void saveConfig() {
		resetConfScheduleInfo(channel, selectDay);
		SharedPreferences db = getSharedPreferences("flood_light_schedule", MODE_PRIVATE);
		SharedPreferences.Editor ed = db.edit();
		ed.putInt("day_of_week", selectDay);
		ed.putInt("dvr_id", dvrId);
		ed.putInt("channel_id", channel);
		ed.commit();
	}

	@Override
	protected void onResume() {
		sendFireBaseMessage(TAG);
		initBroadcastReceiver();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		application.removeActivity(this);
		super.onDestroy();
	}

	private void showSaveDialog() {

		AlertDialog alertDialog = new AlertDialog(this).builder().setTitle(R.string.title_notice).setMsg(getString(R.string.channel_audio_save_config));
		// The OK handler runs no code of its own, so the user stays on the schedule screen.
		alertDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		alertDialog.setNegativeButton(R.string.lable_not_save, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting the flag first makes the onBackPressed call skip the prompt and finish.
				hasSaveSet = true;
				onBackPressed();
			}
		});
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {

		Intent intent = new Intent();
		if (mCurrEyeHomeDevice != null) {
			intent.putExtra("dvrId", mCurrEyeHomeDevice.getDvrId());
		}
		// The result is set before the change check, so either exit path returns dvrId when the
		// device is known.
		setResult(RESULT_OK, intent);
		// Writes pending cell edits before isChange is checked, matching the undo button's order.
		doChange();

		if (mChannelLayout.getMainView().isChange() && !hasSaveSet) {
			showSaveDialog();
		} else {
			// finish is called before super.onBackPressed, so the screen closes even if the
			// default back handling does nothing more.
			finish();
			super.onBackPressed();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Copy-screen results are passed to the base class only; no selection is read from data
		// here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

}
