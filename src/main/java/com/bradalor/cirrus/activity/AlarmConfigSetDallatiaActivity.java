/*
 * Lets the user choose which alarm types and channels a device pushes notifications for, then
 * saves that choice as a push subscription. onCreate reads the stored filter and capability JSON
 * for the dvrId from DBhelper. initData packs each supported alarm type's channels into a 32-word
 * bitmask in arraryList and the storage alarms into the bit field stroageValue. initView and
 * onResume build the two expandable lists and their adapters. Adapter clicks reach ProcessHandler,
 * which swaps in the edited masks, and the save button runs convertDatatoFilterBean and subscribe
 * on a worker thread, reporting back through the same handler.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.AlarmExpandableAdapterNew;
import com.bradalor.cirrus.customadapter.AlarmHddExpandableAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.Switch;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.util.DallaTiaPushUtil;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.FilterBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken.TokenBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as a DataObserver in onResume so that push-service replies arrive in
 * viewInfoUpdate.
 */
public class AlarmConfigSetDallatiaActivity extends AppBaseActivity implements DataObserver {
	private static final String TAG = "AlarmConfigSetDallatiaActivity";
	/**
	 * Raw filter JSON from DBhelper; it stays empty when no device matches the pushid, and Gson
	 * then yields a null filterBean.
	 */
	private String data = "";//报警设置filterbean
	private Handler mHandler;
	private ExpandableListView hddListview;//存储报警
	private ExpandableListView anotherListview;//报警类型
	private ExpandableListView smartAlarmListView;
	private AlarmExpandableAdapterNew exAdapter = null;
	private AlarmHddExpandableAdapter hddExpandableAdapter = null;//存储报警
	/**
	 * Labels of the supported alarm types, index-aligned with arraryList: entry k of each list
	 * belongs to the same type, because initData always adds them in pairs.
	 */
	private ArrayList<String> AlarmTypeList;
	/**
	 * Labels of the supported storage alarms in the fixed order unformatted, error, full, null,
	 * read-only, with unsupported ones skipped.
	 */
	private ArrayList<String> HddTypeList;
	private EyeHomeDevice dev;
	private DevicesManager devManager;
	private SCDevice mScDevice;
	private DBhelper mDBhelper;
	/**
	 * Overwritten whenever extras exist; if they lack "dvrid", Bundle.getInt gives 0 rather than
	 * keeping -1.
	 */
	private int dvrId = -1;
	private String pushid;
	QueryBaseBean queryBaseBean;
	DallaTiaPushUtil dallaTiaPushUtil;
	Gson mGson;
	FilterBean filterBean;
	/**
	 * Bit field of enabled storage alarms: 1 unformatted, 2 error, 4 full, 8 null, 16 read-only.
	 * For example, error plus full gives 6.
	 */
	private int stroageValue = 0;
	private DataUpdater mDataUpdater;
	private List<GroupInfo> groupList;
	private List<GroupInfo> hddgroupList;
	private ArrayList<int[]> arraryList;//所有报警类型和通道
	/**
	 * Deep copy of arraryList taken once in onResume; compareTwoList checks edits against it.
	 */
	private ArrayList<int[]> initArray;
	/**
	 * Becomes true after a successful subscribe or after the user chooses not to save; together
	 * with hasChangeSet it decides whether back asks to save.
	 */
	private boolean hasSaveSet = false;
	private boolean hasChangeSet = false;
	protected ProgressDialog waitDialog;
	private RelativeLayout intellectLayout;
	private LinearLayout nvrintellectLayout;
	private LinearLayout alarmPush;
	private Switch intellectSwitch;

	/**
	 * Static and holding only a weak reference, so queued messages do not keep a finished activity
	 * alive; every case writes activity fields on the thread that created the handler.
	 */
	static class ProcessHandler extends Handler {
		WeakReference<AlarmConfigSetDallatiaActivity> mWeakReference;

		public ProcessHandler(AlarmConfigSetDallatiaActivity activity) {
			mWeakReference = new WeakReference<>(activity);
		}

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// When the activity is gone, a marker is written through CrashHandler and the message
			// is dropped.
			if (mWeakReference == null) {
				CrashHandler.saveCrashInfo2File("AlarmConfigSetDallatiaActivity-889");
				return;
			}
			AlarmConfigSetDallatiaActivity mActivity = mWeakReference.get();
			if (mActivity == null) {
				CrashHandler.saveCrashInfo2File("AlarmConfigSetDallatiaActivity-888");
				return;
			}
			switch (msg.what) {
				case Intents.ACTION_CLICK_ITEM_ANOTHER_ALARM:
					// The adapter sends its whole mask list; compareTwoList then reports whether
					// any word differs from the initial snapshot.
					mActivity.arraryList = (ArrayList<int[]>)msg.obj;
					if (!mActivity.compareTwoList()) {
						mActivity.hasChangeSet = true;
					} else {
						mActivity.hasChangeSet = false;
					}
					break;
				case Intents.ACTION_CLICK_ITEM_HDD_ALARM:
					// Storage edits arrive as the complete bit field in arg2 and leave
					// hasChangeSet untouched, so the back-press prompt depends on channel edits
					// alone.
					mActivity.stroageValue = msg.arg2;
					break;
				case Intents.ACTION_SAVE_CONF_DATA:
					// arg1 carries the subscribe status from the save thread, and any positive
					// value counts as success.
					mActivity.waitDialog.dismiss();
					if (msg.arg1 > 0) {
						mActivity.showCustomDialogDelay(R.string.msg_save_success, mActivity);
					} else {
						mActivity.showCustomDialogDelay(R.string.msg_save_failed, mActivity);
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_config_set_dallatia);
		Intent intent = getIntent();
		mGson = new Gson();
		Bundle extras = null;
		if (intent != null) {
			extras = intent.getExtras();
		}
		if (extras != null) {
			pushid = extras.getString("pushid");
			dvrId = extras.getInt("dvrid");
		}
		setHeadListener();
		initDevice();
		String queryBaseJson = "";
		// Without a device matching the pushid nothing is loaded, so both JSON strings stay empty
		// and both beans come out null.
		if (dev != null) {
			data = mDBhelper.getAlarmFilterBeanById(dvrId);
			queryBaseJson = mDBhelper.getAlarmQueryBeanById(dvrId);
		}
		filterBean = mGson.fromJson(data, FilterBean.class);
		queryBaseBean = mGson.fromJson(queryBaseJson, QueryBaseBean.class);
		Log.e("9999999999", "onCreate: data==="+data);
		initData();
		initView();
	}

	/**
	 * Creates or fetches the shared helpers. The null checks make SCDevice.init and setDataUpdater
	 * run only when those fields are still unset, and dev is resolved by pushid, not by dvrId.
	 */
	private void initDevice() {
		if (mScDevice == null) {
			mScDevice = SCDevice.getInstance();
			mScDevice.init();
		}
		if (dallaTiaPushUtil == null) {
			dallaTiaPushUtil = new DallaTiaPushUtil(this, mHandler);
		}

		if (mDBhelper == null) {
			mDBhelper = DBhelper.getInstance(this);
		}
		if (mDataUpdater == null) {
			mDataUpdater = DataUpdater.getInstance();
			mScDevice.setDataUpdater(mDataUpdater);
		}
		devManager = DevicesManager.getInstance(this);

		waitDialog = new ProgressDialog(this);
		// The no-argument Handler binds to the looper of the creating thread, here the main
		// thread, so save results and adapter clicks are handled there.
		mHandler = new ProcessHandler(this);
		if (pushid != null && !pushid.equals("")) {
			dev = devManager.getEyeHomeDeviceByPushID(pushid);
		}
	}

	/**
	 * Does its work only with a loaded filter. Each supported type adds one label and one mask
	 * together, and the fixed type order here is what convertDatatoFilterBean relies on when it
	 * walks arraryList by index.
	 */
	private void initData() {
		AlarmTypeList = new ArrayList<String>();
		HddTypeList = new ArrayList<String>();
		arraryList = new ArrayList<>();
		if (filterBean != null) {
			arraryList.clear();

			if (queryBaseBean.data.Default.LowBattery) {
				// Each listed channel number c sets bit c % 32 of word c / 32. For example,
				// channels [0, 2, 5] give 1 + 4 + 32 = 37 in array[0].
				int[] array = new int[32];
				// 32 words give room for channels 0 to 1023; a larger channel number would index
				// past the array.
				int size = filterBean.LowBattery.Channel.size();
				for (int i = 0; i < size; i++) {
					array[filterBean.LowBattery.Channel.get(i) / 32] |= 1 << (filterBean.LowBattery.Channel.get(i) % 32);
				}
				arraryList.add(array);
				AlarmTypeList.add(getString(R.string.alarm_name_low_battery));
			}
			if (queryBaseBean.data.Default.Motion) {
				int[] array = new int[32];
				int size = filterBean.Motion.Channel.size();
				for (int i = 0; i < size; i++) {
					array[filterBean.Motion.Channel.get(i) / 32] |= 1 << (filterBean.Motion.Channel.get(i) % 32);
				}
				AlarmTypeList.add(getString(R.string.alarm_name_motion));
				arraryList.add(array);
			}
			if (queryBaseBean.data.Default.IOAlarm) {
				// 驱动报警
				int[] array = new int[32];
				int size = filterBean.IOAlarm.Channel.size();
				for (int i = 0; i < size; i++) {
					array[filterBean.IOAlarm.Channel.get(i) / 32] |= 1 << (filterBean.IOAlarm.Channel.get(i) % 32);
				}
				AlarmTypeList.add(getString(R.string.alarm_name_io));
				arraryList.add(array);
			}
			if (queryBaseBean.data.Default.PIRAlarm) {
				int[] array = new int[32];
				int size = filterBean.PIRAlarm.Channel.size();
				for (int i = 0; i < size; i++) {
					array[filterBean.PIRAlarm.Channel.get(i) / 32] |= 1 << (filterBean.PIRAlarm.Channel.get(i) % 32);
				}
				arraryList.add(array);
				AlarmTypeList.add(getString(R.string.alarm_name_pir));
			}
			if (queryBaseBean.data.Default.Intellect) {
				int[] array = new int[32];
				int size = filterBean.Intellect.Channel.size();
				for (int i = 0; i < size; i++) {
					array[filterBean.Intellect.Channel.get(i) / 32] |= 1 << (filterBean.Intellect.Channel.get(i) % 32);
				}
				arraryList.add(array);
				AlarmTypeList.add(getString(R.string.alarm_name_intell));
			}
			if (queryBaseBean.data.Default.VideoLoss) {
				int[] array = new int[32];
				int size = filterBean.VideoLoss.Channel.size();
				for (int i = 0; i < size; i++) {
					array[filterBean.VideoLoss.Channel.get(i) / 32] |= 1 << (filterBean.VideoLoss.Channel.get(i) % 32);
				}
				arraryList.add(array);
				AlarmTypeList.add(getString(R.string.alarm_name_video_loss));
			}
			if (queryBaseBean.data.Default.Person) {
				int[] array = new int[32];
				int size = filterBean.Person.Channel.size();
				for (int i = 0; i < size; i++) {
					array[filterBean.Person.Channel.get(i) / 32] |= 1 << (filterBean.Person.Channel.get(i) % 32);
				}
				AlarmTypeList.add(getString(R.string.alarm_name_person));
				arraryList.add(array);
			}

			// Storage alarms carry no channels: only whether the filter holds the bean matters,
			// and its presence sets that type's bit.
			if (queryBaseBean.data.Default.StorageUnformatted) {
				HddTypeList.add(getString(R.string.title_unformatted));
				if (filterBean.StorageUnformatted != null) {
					stroageValue += 1;
				}
			}
			if (queryBaseBean.data.Default.StorageError) {
				HddTypeList.add(getString(R.string.title_error));
				if (filterBean.StorageError != null) {
					stroageValue += 2;
				}
			}
			if (queryBaseBean.data.Default.StorageFull) {
				HddTypeList.add(getString(R.string.title_full));
				if (filterBean.StorageFull != null) {
					stroageValue += 4;
				}
			}
			if (queryBaseBean.data.Default.StorageNull) {
				HddTypeList.add(getString(R.string.title_null));
				if (filterBean.StorageNull != null) {
					stroageValue += 8;
				}
			}
			if (queryBaseBean.data.Default.StorageReadOnly) {
				HddTypeList.add(getString(R.string.title_read_only));
				if (filterBean.StorageReadOnly != null) {
					stroageValue += 16;
				}
			}
		}
		// Fresh empty lists; getDeviceFromManager and getHddType fill them from initView.
		groupList = new ArrayList<>();
		hddgroupList = new ArrayList<>();
	}

	/**
	 * Reverses initData: j walks arraryList in the same type order, so these blocks must stay in
	 * the order initData uses. Only channels below dev.getChannelNum are decoded; for example, a
	 * mask word of 37 with 8 channels gives [0, 2, 5].
	 */
	private void convertDatatoFilterBean() {
		int j = 0;
		int channelNum = dev.getChannelNum();
		if (queryBaseBean.data.Default.LowBattery) {
			int[] array = arraryList.get(j++);
			List<Integer> channelList = new ArrayList<>();
			for (int i = 0; i < channelNum; i++) {
				// Reads bit i % 32 of word i / 32, the inverse of the packing in initData.
				int tmp_bit = (array[i / 32] >> (i % 32)) & 1;
				if (tmp_bit == 1) {
					channelList.add(i);
				}
			}
			filterBean.LowBattery.Channel = channelList;
		}
		if (queryBaseBean.data.Default.Motion) {
			int[] array = arraryList.get(j++);
			List<Integer> channelList = new ArrayList<>();
			for (int i = 0; i < channelNum; i++) {
				int tmp_bit = (array[i / 32] >> (i % 32)) & 1;
				if (tmp_bit == 1) {
					channelList.add(i);
				}
			}
			filterBean.Motion.Channel = channelList;
		}
		if (queryBaseBean.data.Default.IOAlarm) {
			int[] array = arraryList.get(j++);
			List<Integer> channelList = new ArrayList<>();
			for (int i = 0; i < channelNum; i++) {
				int tmp_bit = (array[i / 32] >> (i % 32)) & 1;
				if (tmp_bit == 1) {
					channelList.add(i);
				}
			}
			filterBean.IOAlarm.Channel = channelList;
		}
		if (queryBaseBean.data.Default.PIRAlarm) {
			int[] array = arraryList.get(j++);
			List<Integer> channelList = new ArrayList<>();
			for (int i = 0; i < channelNum; i++) {
				int tmp_bit = (array[i / 32] >> (i % 32)) & 1;
				if (tmp_bit == 1) {
					channelList.add(i);
				}
			}
			filterBean.PIRAlarm.Channel = channelList;
		}

		if (queryBaseBean.data.Default.Intellect) {
			int[] array = arraryList.get(j++);
			List<Integer> channelList = new ArrayList<>();
			for (int i = 0; i < channelNum; i++) {
				int tmp_bit = (array[i / 32] >> (i % 32)) & 1;
				if (tmp_bit == 1) {
					channelList.add(i);
				}
			}
			filterBean.Intellect.Channel = channelList;
		}

		if (queryBaseBean.data.Default.VideoLoss) {
			int[] array = arraryList.get(j++);
			List<Integer> channelList = new ArrayList<>();
			for (int i = 0; i < channelNum; i++) {
				int tmp_bit = (array[i / 32] >> (i % 32)) & 1;
				if (tmp_bit == 1) {
					channelList.add(i);
				}
			}
			filterBean.VideoLoss.Channel = channelList;
		}

		if (queryBaseBean.data.Default.Person) {
			int[] array = arraryList.get(j++);
			List<Integer> channelList = new ArrayList<>();
			for (int i = 0; i < channelNum; i++) {
				int tmp_bit = (array[i / 32] >> (i % 32)) & 1;
				if (tmp_bit == 1) {
					channelList.add(i);
				}
			}
			filterBean.Person.Channel = channelList;
		}

		// A set bit becomes a fresh empty bean and a clear bit becomes null. initData never sets
		// bits for unsupported types, so those stay null unless the adapter sets them.
		int tmp_bit = (stroageValue >> 0) & 1;
		if (tmp_bit == 1) {
			StorageUnformattedBean storageUnformattedBean = new StorageUnformattedBean();
			filterBean.StorageUnformatted = storageUnformattedBean;
		} else {
			filterBean.StorageUnformatted = null;
		}

		tmp_bit = (stroageValue >> 1) & 1;
		if (tmp_bit == 1) {
			StorageErrorBean storageErrorBean = new StorageErrorBean();
			filterBean.StorageError = storageErrorBean;
		} else {
			filterBean.StorageError = null;
		}

		tmp_bit = (stroageValue >> 2) & 1;
		if (tmp_bit == 1) {
			StorageFullBean storageFullBean = new StorageFullBean();
			filterBean.StorageFull = storageFullBean;
		} else {
			filterBean.StorageFull = null;
		}

		tmp_bit = (stroageValue >> 3) & 1;
		if (tmp_bit == 1) {
			StorageNullBean storageNullBean = new StorageNullBean();
			filterBean.StorageNull = storageNullBean;
		} else {
			filterBean.StorageNull = null;
		}

		tmp_bit = (stroageValue >> 4) & 1;
		if (tmp_bit == 1) {
			StorageReadOnlyBean storageReadOnlyBean = new StorageReadOnlyBean();
			filterBean.StorageReadOnly = storageReadOnlyBean;
		} else {
			filterBean.StorageReadOnly = null;
		}
	}

	/**
	 * Wires the header: undo behaves like back, and the save button keeps subscribe off the main
	 * thread, showing the wait dialog until the handler hears back.
	 */
	private void setHeadListener() {
		mHead = (HeadLayout)findViewById(R.id.alarmconfig_head);
		mHead.setTitle(R.string.undo, R.string.push_set_title, R.string.bt_save, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				waitDialog.show();
				new Thread() {
					@Override
					public void run() {
						int status = 0;
						// With no device or no loaded filter nothing is sent and status stays 0,
						// which the handler reports as a failed save.
						if (dev != null && filterBean != null) {
							convertDatatoFilterBean();
							// Rebuilds the filter from the current masks and storage bits just
							// before sending, together with the access token stored for this
							// dvrId.
							status = dallaTiaPushUtil.subscribe(dvrId, mDBhelper.getAlarmDevTokenById(dvrId), filterBean);
						}
						if (status > 0) {
							hasSaveSet = true;
						}
						// Always report back so the wait dialog is dismissed on failure too
						Message message = mHandler.obtainMessage();
						message.what = Intents.ACTION_SAVE_CONF_DATA;
						message.arg1 = status;
						mHandler.sendMessage(message);
					}
				}.start();
			}
		});
	}

	/**
	 * Looks up the views, decides which optional sections show, and fills groupList and
	 * hddgroupList; the adapters are attached later, in onResume.
	 */
	private void initView() {
		hddListview = (ExpandableListView)findViewById(R.id.alarmhddlistview);
		anotherListview = (ExpandableListView)findViewById(R.id.alarmothersetlistview);
		intellectLayout = (RelativeLayout)findViewById(R.id.intellectlayout);
		intellectSwitch = (Switch)findViewById(R.id.intellect_switch);
		nvrintellectLayout = (LinearLayout)findViewById(R.id.smartalarmlist);
		alarmPush = (LinearLayout)findViewById(R.id.alarm_push_schedule_table);
		if (AppUtil.isSupportPushSchedule(devManager.getEyeHomeDeviceByDvrID(dvrId))) {
			alarmPush.setVisibility(View.VISIBLE);
		} else {
			alarmPush.setVisibility(View.GONE);
		}
		alarmPush.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AlarmConfigSetDallatiaActivity.this,
						AlarmConfigSetPushScheduleActivity.class);
				intent.putExtra("dvrid", dvrId);
				startActivity(intent);
			}
		});
		if (dev != null && dev.getLoginRsp() != null) {
			// The intelligence section needs both bits 3 and 5 of the login page-control value.
			// The device-type field in bits 40 to 43 then picks intellectLayout when it equals 4,
			// and nvrintellectLayout otherwise.
			if (((dev.getLoginRsp().getPageControl() >> 3) & 0x01) == 1 &&
					((dev.getLoginRsp().getPageControl() >> 5) & 0x01) == 1) {
				if (((dev.getLoginRsp().getDevType() >> 40) & 0x0FL) == 0x04L) {
					intellectLayout.setVisibility(View.VISIBLE);
					nvrintellectLayout.setVisibility(View.GONE);
				} else {
					intellectLayout.setVisibility(View.GONE);
					nvrintellectLayout.setVisibility(View.VISIBLE);
				}
			} else {
				intellectLayout.setVisibility(View.GONE);
				nvrintellectLayout.setVisibility(View.GONE);
			}
		} else {
			intellectLayout.setVisibility(View.GONE);
			nvrintellectLayout.setVisibility(View.GONE);
		}
		// Lists are built only for a resolved device; otherwise both group lists stay empty.
		if (dev != null) {
			getDeviceFromManager(dev, AlarmTypeList);
			getHddType(HddTypeList);
		}
	}

	/**
	 * Builds the single storage group. Its size comes from the argument while the labels come from
	 * the HddTypeList field, which is the same list in the only call. A row is ticked when its bit
	 * in stroageValue is set, and the group is ticked if any row is.
	 */
	private void getHddType(ArrayList<String> AlarmTypeList) {
		hddgroupList.clear();
		int size = AlarmTypeList.size();
		GroupInfo groupInfo = new GroupInfo(getString(R.string.label_hdd_stroage), -1);// 找到group位置填充child数据
		int selectSize = 0;
		for (int j = 0; j < size; j++) {
			ChildInfo childInfo = new ChildInfo(null, HddTypeList.get(j), j, null);
			if (filterBean != null && ((stroageValue >> getHddBit(j)) & 1) != 0) {
				childInfo.setSelect(true);
				selectSize += 1;
			} else {
				childInfo.setSelect(false);
			}
			groupInfo.getListChilds().add(childInfo);
		}
		if (selectSize > 0) {
			groupInfo.setSelect(true);
		}
		hddgroupList.add(groupInfo);
	}

	/**
	 * Maps a row of HddTypeList to the fixed storage bit of its type.
	 */
	private int getHddBit(int row) {
		// Counts supported types in bit order until reaching the row-th one. For example, with
		// only error, null and read-only supported, rows 0, 1 and 2 give bits 1, 3 and 4; a row
		// past the supported count falls back to the row itself.
		boolean[] supported = {queryBaseBean.data.Default.StorageUnformatted,
				queryBaseBean.data.Default.StorageError, queryBaseBean.data.Default.StorageFull,
				queryBaseBean.data.Default.StorageNull, queryBaseBean.data.Default.StorageReadOnly};
		int seen = 0;
		for (int bit = 0; bit < supported.length; bit++) {
			if (supported[bit]) {
				if (seen == row) {
					return bit;
				}
				seen++;
			}
		}
		return row;
	}

	/**
	 * Builds one group per alarm type, index-aligned with arraryList so that getNumInArray(i, j)
	 * reads the right mask. Channels are listed only while the device is logged in, and a group is
	 * ticked once any of its channels is.
	 */
	private void getDeviceFromManager(EyeHomeDevice item, ArrayList<String> AlarmTypeList) {
		groupList.clear();
		if (item != null) {
			int size = AlarmTypeList.size();
			for (int i = 0; i < size; i++) {
				// For devices passing checkIsWireless8Add4, group 1 lists channels 0 to 7, group 2
				// lists channels 8 up to the channel count, and later groups get no children;
				// group 0 always takes the general path below.
				if (AppUtil.checkIsWireless8Add4(item) && i != 0) {
					GroupInfo groupInfo = new GroupInfo(AlarmTypeList.get(i), item.getDvrId());// 找到group位置填充child数据

					groupInfo.setDvrId(item.getDvrId());
					groupInfo.setFavorite(false);
					int ChnNum = item.getChannelNum();
					int start = 0;
					if (item.getLoginRsp() != null) {
						// When AppUtil.getDeviceType returns 6, start becomes the analog channel
						// count and is passed to the fallback channel-name lookup.
						int type = AppUtil.getDeviceType(item);
						if (type == 6)
							start = item.getLoginRsp().getAnalogChNum();
					}
					if (item.isLogined()) {
						if (i == 1) {
							int selectSize = 0;
							for (int j = 0; j < 8; j++) {
								// A blank name from the device falls back to one generated by
								// AppUtil from the channel index and start.
								String name = AppUtil.getChannelName(item, j);
								if (name == null || name.equals(""))
									name = AppUtil.getChannelName(this, j, start);
								ChildInfo childInfo = new ChildInfo(item.getDeviceName(), name, j, null);
								childInfo.setDvrId(groupInfo.getDvrId());
								int num = getNumInArray(i, j);
								if (num == 1) {
									childInfo.setSelect(true);
									selectSize += 1;
								} else {
									childInfo.setSelect(false);
								}
								if (selectSize > 0) {
									groupInfo.setSelect(true);
								}
								groupInfo.getListChilds().add(childInfo);
							}
						} else if (i == 2) {
							int selectSize = 0;
							for (int j = 8; j < ChnNum; j++) {
								String name = AppUtil.getChannelName(item, j);
								if (name == null || name.equals(""))
									name = AppUtil.getChannelName(this, j, start);
								ChildInfo childInfo = new ChildInfo(item.getDeviceName(), name, j, null);
								childInfo.setDvrId(groupInfo.getDvrId());
								int num = getNumInArray(i, j);
								if (num == 1) {
									childInfo.setSelect(true);
									selectSize += 1;
								} else {
									childInfo.setSelect(false);
								}
								if (selectSize > 0) {
									groupInfo.setSelect(true);
								}
								groupInfo.getListChilds().add(childInfo);
							}
						}
					}
					groupList.add(groupInfo);
				} else {
					GroupInfo groupInfo = new GroupInfo(AlarmTypeList.get(i), item.getDvrId());// 找到group位置填充child数据

					groupInfo.setDvrId(item.getDvrId());
					groupInfo.setFavorite(false);
					int ChnNum = item.getChannelNum();
					int start = 0;
					if (item.getLoginRsp() != null) {
						int type = AppUtil.getDeviceType(item);
						if (type == 6)
							start = item.getLoginRsp().getAnalogChNum();
					}
					if (item.isLogined()) {// 判断设备是否在线，在线在设置
						// Devices passing checkWirelessIsNew list a channel only when its current
						// state from SCDevice is 2 or 6; other devices list the channels that
						// devManager reports as online.
						if (AppUtil.checkWirelessIsNew(item)) {
							int selectSize = 0;
							for (int j = 0; j < ChnNum; j++) {
								int onlineState = mScDevice.getChanneslStatus(item.getDvrId(),
										item.getChannelNum()).get(j).getChnInfo().getCurChnState();
								if (onlineState == 2 || onlineState == 6) {
									String name = AppUtil.getChannelName(item, j);
									if (name == null || name.equals(""))
										name = AppUtil.getChannelName(this, j, start);
									ChildInfo childInfo = new ChildInfo(item.getDeviceName(), name, j, null);
									childInfo.setDvrId(groupInfo.getDvrId());
									int num = getNumInArray(i, j);
									if (num == 1) {
										childInfo.setSelect(true);
										selectSize += 1;
									} else {
										childInfo.setSelect(false);
									}
									if (selectSize > 0) {
										groupInfo.setSelect(true);
									}
									groupInfo.getListChilds().add(childInfo);
								}
							}
						} else {
							int selectSize = 0;
							for (int j = 0; j < ChnNum; j++) {

								boolean onlineState = devManager.checkChannleIsOnline(item.getDvrId(), j);

								if (onlineState) {// 设置通道显示
									String name = AppUtil.getChannelName(item, j);
									if (name == null || name.equals(""))
										name = AppUtil.getChannelName(this, j, start);
									ChildInfo childInfo = new ChildInfo(item.getDeviceName(), name, j, null);
									childInfo.setDvrId(groupInfo.getDvrId());
									childInfo.setOnline(onlineState);
									int num = getNumInArray(i, j);
									if (num == 1) {
										childInfo.setSelect(true);
										selectSize += 1;
									} else {
										childInfo.setSelect(false);
									}
									if (selectSize > 0) {
										groupInfo.setSelect(true);
									}
									groupInfo.getListChilds().add(childInfo);
								}
							}
						}
					}
					groupList.add(groupInfo);
				}
			}
		}
	}

	/**
	 * Returns bit j % 32 of word j / 32 in the mask of alarm type i, or 0 when no masks were
	 * loaded. For example, channel 37 reads bit 5 of word 1.
	 */
	private int getNumInArray(int i, int j) {
		int num = 0;
		int bit = j % 32;
		int k = j / 32;
		if (arraryList.size() > 0) {
			num = (arraryList.get(i)[k] >> bit) & 1;
		} else {
			num = 0;
		}
		return num;
	}

	@Override
	protected void onResume() {
		// Each adapter is built only while its field is still null, so later resumes just
		// re-register the observer. The snapshot is taken right after exAdapter receives
		// arraryList, so it holds the loaded state before any edit.
		super.onResume();
		sendFireBaseMessage(TAG);
		mDataUpdater.registerObserver(this);
		if (hddExpandableAdapter == null) {
			hddExpandableAdapter = new AlarmHddExpandableAdapter(getApplicationContext(), hddgroupList, stroageValue, 0);
			hddExpandableAdapter.setmHandler(mHandler);
			hddListview.setAdapter(hddExpandableAdapter);
			hddListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
					// Consuming every group click stops the storage group from expanding or
					// collapsing on tap.
					return true;
				}
			});
			hddExpandableAdapter.notifyDataSetChanged();
		}

		if (exAdapter == null && filterBean != null) {
			exAdapter = new AlarmExpandableAdapterNew(getApplicationContext(), groupList,
					filterBean, arraryList);
			exAdapter.setmHandler(mHandler);

			anotherListview.setAdapter(exAdapter);
			anotherListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
					// Only a click on group 0 of an empty list is consumed; every other click
					// falls through to the normal expand and collapse.
					if (groupList.size() != 0 || groupPosition != 0) {
						return false;
					} else
						return true;
				}
			});
			exAdapter.notifyDataSetChanged();
			try {
				// A serialized copy, so later edits to the int[] masks shared with the adapter
				// cannot also change the snapshot.
				initArray = (ArrayList<int[]>) deepCopy(arraryList);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Asks before leaving with unsaved channel edits. The positive listener has no action of its
	 * own, while the negative one marks the state as saved so the exit is not blocked again, then
	 * finishes.
	 */
	private void showSaveDialog() {
		final AlertDialog mDialog = new AlertDialog(this).builder().setTitle(R.string.title_notice)
				.setMsg(getString(R.string.channel_audio_save_config));
		mDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		mDialog.setNegativeButton(R.string.lable_not_save, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				hasSaveSet = true;
				finish();
			}
		});
		mDialog.show();
	}

	@Override
	public void onBackPressed() {
		// Prompts only when the masks differ from the snapshot and no successful save or discard
		// has happened yet.
		if (hasChangeSet && !hasSaveSet) {
			showSaveDialog();
		} else {
			finish();
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerObserver call in onResume.
		mDataUpdater.unRegisterObserver(this);
	}

	/**
	 * Copies by serializing the list to a byte array and reading it back, so every element must be
	 * Serializable; ArrayList and int[] both are.
	 */
	public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(byteOut);
		out.writeObject(src);

		ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
		ObjectInputStream in = new ObjectInputStream(byteIn);
		@SuppressWarnings("unchecked")
		List<T> dest = (List<T>) in.readObject();
		return dest;
	}

	private boolean compareTwoList() {
		// True when every mask equals the snapshot at the same index, and the first differing mask
		// stops the scan. Indices follow arraryList, so the snapshot must hold at least as many
		// entries.
		boolean flag = true;
		for (int i = 0; i < arraryList.size(); i++) {
			boolean tag = compareTwoArray(arraryList.get(i), initArray.get(i));
			if (!tag) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	private boolean compareTwoArray(int[] i, int[] j) {
		// Equal when both have the same length and the same value in each word.
		if (i.length != j.length) {
			return false;
		}
		for (int k = 0; k < i.length; k++) {
			if (i[k] != j[k]) {
				return false;
			}
		}
		return true;
	}


	@Override
	public void viewInfoUpdate(int state, int sessionId, byte[] pbuffer, byte[] restultString, byte[] info, byte[] jsonRuleListByNumber,
			byte[] resultBuffer, byte[] byte1, byte[] byte2, byte[]  buffer) {
		// Handles push-service replies: pbuffer holds UTF-8 JSON, and the request kind is told by
		// substring. A token reply without AccessToken ends handling, while a query reply triggers
		// a new subscribe for that session with an empty token and the current filter.
		switch (state) {

			case Intents.ACTION_DEVICE_PUSH_REPORT:
				String data = AppUtil.byteToUTF8Str(pbuffer);

				Log.e("", "======data received");
				if (data.contains("GetAccessToken")) {
					TokenBean BaseBeanToken = mGson.fromJson(data, TokenBean.class);
					if (BaseBeanToken.data.AccessToken == null) {
						return;
					}
				} else if (data.contains("Query")) {
					QueryBaseBean BaseBeanQuery = mGson.fromJson(data, QueryBaseBean.class);

					dallaTiaPushUtil.subscribe(sessionId, "", filterBean);
				}
				Log.e("", "getAccessToken=====222");
				break;

			default:
				break;
		}
	}

	/**
	 * The remaining DataObserver callbacks have no work on this screen and stay empty.
	 */
	@Override
	public void getHddInfo(int state, int sessionId, int ret, int type, long total1, long total2, long free1, long free2, int hddIndex) {

	}

	@Override
	public void getThumbnailDir(String sPath) {

	}

	@Override
	public void viewInfoUpdate(int dvrId, int msgType, int updateType, int value, int subId, long pThis) {

	}

	@Override
	public void viewUpdate(int state, int value, long pThis) {

	}

	@Override
	public void wizardUpdate(int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8, int value9, int value10, int value11, int value12, int value13, int value14, int value15, long handle1, long handle2) {

	}
}
