/*
 * Loads a device's alarm push configuration through the SCDevice singleton and shows it as
 * expandable lists. There is one group per alarm type, with per-channel choices read from bitmask
 * arrays, plus one disk-state group read from the hdd push bits. onCreate reads the extras, wires
 * the header, resolves the device and loading labels in initDevice, then fetches the config before
 * initView builds the bitmask list that group building reads. The adapters are attached in
 * onResume and report edits back as ProcessHandler messages, which update alarmConfigInfo and the
 * change flag. The save button sends alarmConfigInfo to the device on a worker thread and posts
 * the result to the same handler; back navigation prompts while a reported change has not been
 * saved.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.AlarmExpandableAdapter;
import com.bradalor.cirrus.customadapter.AlarmHddExpandableAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.Switch;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.bradalor.cirrus.viewdata.AlarmConfigInfo;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AlarmConfigSetActivity extends AppBaseActivity {
    /**
     * Used as the analytics screen name in onResume and as the prefix of the crash-info tags
     * written by ProcessHandler.
     */
    private static final String TAG = AlarmConfigSetActivity.class.getSimpleName();
    /**
     * Filled lazily in initDevice; init() runs only when this field is still null, which per
     * instance is the first call.
     */
    private SCDevice mScDevice;
    private DevicesManager devManager;

    private ExpandableListView hddListview;
    private ExpandableListView anotherListview;
    private ExpandableListView smartAlarmListView;

    /**
     * Alarm-type groups rebuilt by getDeviceFromManager; the same list is handed to
     * AlarmExpandableAdapter and read by its group click listener.
     */
    private List<GroupInfo> groupList; // 缓存list
    /**
     * Holds the single disk-state group built by getHddType.
     */
    private List<GroupInfo> hddgroupList; // 缓存list
    private AlarmExpandableAdapter exAdapter = null;

    private AlarmHddExpandableAdapter hddExpandableAdapter = null;
    private RelativeLayout intellectLayout;
    private Switch intellectSwitch;
    private LinearLayout nvrintellectLayout;
    private LinearLayout alarmPush;
    private AlarmConfigInfo alarmConfigInfo;
    private String pushid;
    private EyeHomeDevice dev;
    protected ProgressDialog waitDialog;
    private Handler mHandler;
    /**
     * Taken from the extras and forwarded to the push schedule screen. It stays -1 only when there
     * are no extras, because Bundle.getInt yields 0 for a missing key. Config loading uses
     * dev.getDvrId() instead.
     */
    private int dvrId = -1;
    private AlarmConfigInfo lastAlarmConfigInfo;
    /**
     * Alarm type labels; the position of each label is the index i that getNumInArray uses to pick
     * its bitmask from arraryList.
     */
    private ArrayList<String> AlarmTypeList;// 报警类型list
    /**
     * One int array per alarm type, each int holding selection bits for 32 channels.
     */
    private ArrayList<int[]> arraryList;

    /**
     * Disk-state labels; label i is tied to bit i + 2 of the config's hddPushSub.
     */
    private ArrayList<String> HddTypeList;

    /**
     * Set after a save attempt, whether or not it succeeded, or when the user chooses not to save;
     * with hasChangeSet it decides whether back navigation prompts.
     */
    private boolean hasSaveSet = false;
    /**
     * Set or cleared only by adapter messages handled in ProcessHandler.
     */
    private boolean hasChangeSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alarmconfigset);
        // With no intent or extras, pushid stays null, dev is never resolved, and the screen shows
        // no alarm groups.
        Intent intent = getIntent();
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }

        if (extras != null) {
            pushid = extras.getString("pushid");
            dvrId = extras.getInt("dvrid");
        }

        // The header listeners read dev and alarmConfigInfo only when clicked, so wiring them
        // before initDevice is fine.
        setHeadListener();
        initDevice();

        if (dev != null) {
            // The push data is read only after initPushParameter returns a positive value.
            // Otherwise alarmConfigInfo stays null, initView then leaves arraryList empty, and
            // onResume creates no adapters.
            int ret = mScDevice.initPushParameter(dev.getDvrId());
            if (ret > 0) {
                alarmConfigInfo = mScDevice.getPushDataList(dev.getDvrId());
            }
        }
        // Must follow config loading, because initView reads alarmConfigInfo to set the switch and
        // build arraryList.
        initView();
    }

    private void initDevice() {

        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
            mScDevice.init();
        }
        devManager = DevicesManager.getInstance(AlarmConfigSetActivity.this);

        // Shown while a save runs and dismissed by ProcessHandler when the result message arrives.
        waitDialog = new ProgressDialog(this);
        // The handler holds this activity only through a weak reference; it receives the save
        // result and the adapters' edit messages.
        mHandler = new ProcessHandler(this);

        if (pushid != null) {
            // The device is looked up by push ID only; without one, dev stays null for the whole
            // screen.
            dev = devManager.getEyeHomeDeviceByPushID(pushid);
        }

        // group和child数据需要从数据库取到后再初始化适配器
        AlarmTypeList = new ArrayList<>();
        // Wireless devices get the low battery label first. Index 0 is then low battery and index
        // 1 is motion, while other devices have motion at index 0.
        if (AppUtil.checkIsWirelessDevice(dev)) {
            AlarmTypeList.add(getString(R.string.alarm_name_low_battery));
            AlarmTypeList.add(getString(R.string.alarm_name_motion));
        } else {
            AlarmTypeList.add(getString(R.string.alarm_name_motion));
        }

        if (AppUtil.checkIsSupportIntellect(dev)) {
            // The smart alarm label, when supported, is always the last type.
            AlarmTypeList.add(getString(R.string.alarm_name_smart));
        }

        HddTypeList = new ArrayList<>();
        // These three labels map to hddPushSub bits 2, 3 and 4 in getHddType.
        HddTypeList.add(getString(R.string.title_unformatted));
        HddTypeList.add(getString(R.string.title_error));
        HddTypeList.add(getString(R.string.title_full));

        groupList = new ArrayList<>();
        hddgroupList = new ArrayList<>();
    }

    private void initView() {
        hddListview = findViewById(R.id.alarmhddlistview);
        anotherListview = findViewById(R.id.alarmothersetlistview);

        intellectLayout = findViewById(R.id.intellectlayout);
        intellectSwitch = findViewById(R.id.intellect_switch);
        nvrintellectLayout = findViewById(R.id.smartalarmlist);
        alarmPush = findViewById(R.id.alarm_push_schedule_table);
        // The push schedule entry is shown only for devices that support it; otherwise it is
        // hidden.
        if (AppUtil.isSupportPushSchedule(dev)) {
            alarmPush.setVisibility(View.VISIBLE);
        } else {
            alarmPush.setVisibility(View.GONE);
        }

        alarmPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlarmConfigSetActivity.this, AlarmConfigSetPushScheduleActivity.class);
                // Passes the dvrId from the extras, not dev.getDvrId().
                intent.putExtra("dvrid", dvrId);
                startActivity(intent);
            }
        });


        // 根据智能报警标志判断报警设置中是否显示智能报警
        if (dev != null && dev.getLoginRsp() != null) {
            // 根据登录pageControl第3位和第5位Bit,判断智能报警是否可用
            if (((dev.getLoginRsp().getPageControl() >> 3) & 1) == 1 &&
                    ((dev.getLoginRsp().getPageControl() >> 5) & 1) == 1) {
                // Takes bits 40 to 43 of the device type as a 4-bit value. A value of 4 shows the
                // single intellect switch; any other value shows the list layout instead.
                int type = (int) ((dev.getLoginRsp().getDevType() >> 40) & 0x0f);
                if (type == 4) {
                    intellectLayout.setVisibility(View.VISIBLE);
                    nvrintellectLayout.setVisibility(View.GONE);
                } else {
                    intellectLayout.setVisibility(View.GONE);
                    nvrintellectLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Either bit 3 or bit 5 of pageControl being clear hides both intellect layouts;
                // for example, pageControl 40 (binary 101000) passes the check.
                intellectLayout.setVisibility(View.GONE);
                nvrintellectLayout.setVisibility(View.GONE);
            }
        } else {
            intellectLayout.setVisibility(View.GONE);
            nvrintellectLayout.setVisibility(View.GONE);
        }

        if (alarmConfigInfo != null) {
            // The switch is checked only for intellect 1; with no config it keeps its layout
            // default.
            if (alarmConfigInfo.getIntellect() == 1) {
                intellectSwitch.setChecked(true);
            } else {
                intellectSwitch.setChecked(false);
            }
        }

        intellectSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded config, a tap only toggles the switch visually and nothing is
                // recorded.
                if (alarmConfigInfo == null) {
                    return;
                }
                if (intellectSwitch.isChecked()) {
                    alarmConfigInfo.setIntellect(1);
                } else {
                    alarmConfigInfo.setIntellect(0);
                }
            }
        });
        // Built in the same order as AlarmTypeList so that index i in getNumInArray reaches that
        // type's mask. It stays empty when no config was loaded, and lookups then return 0.
        arraryList = new ArrayList<>();
        if (alarmConfigInfo != null) {
            arraryList.clear();
            if (AppUtil.checkIsWirelessDevice(dev)) {
                arraryList.add(alarmConfigInfo.getLowPower());
                arraryList.add(alarmConfigInfo.getMotionAlarm());
            } else {
                arraryList.add(alarmConfigInfo.getMotionAlarm());
            }
            // For these devices, the video loss, low power and motion arrays are appended after
            // the entries added above.
            if (AppUtil.checkIsWireless8Add4(dev)) {
                arraryList.add(alarmConfigInfo.getVideoLoss()); // 视频丢失
                arraryList.add(alarmConfigInfo.getLowPower()); // 低电压
                arraryList.add(alarmConfigInfo.getMotionAlarm()); // 动态检测
            }

            if (AppUtil.checkIsSupportIntellect(dev)) {
                // Added last, matching the smart alarm label at the end of AlarmTypeList.
                arraryList.add(alarmConfigInfo.getSmartAlarm());
            }
        }

        /**
         * 初始化groupList
         */
        if (dev != null) {
            // Groups are built only for a resolved device, after arraryList exists, because group
            // building reads bits from it.
            getDeviceFromManager(dev, AlarmTypeList);// 从数据库取数据，并准备好数据结构
            getHddType(HddTypeList);// 磁盘状态报警

        }
    }

    /**
     * Offered from onBackPressed when a change was reported but nothing was saved yet.
     */
    private void showSaveDialog() {
        AlertDialog alertDialog = new AlertDialog(this).builder().setTitle(R.string.title_notice)
                .setMsg(this.getString(R.string.channel_audio_save_config));
        alertDialog.setPositiveButton(R.string.btn_ok, new OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        alertDialog.setNegativeButton(R.string.lable_not_save, new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves the screen without sending alarmConfigInfo to the device.
                hasSaveSet = true;
                AlarmConfigSetActivity.this.finish();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Example: after an adapter message with arg1 1 and no save, back opens the dialog; after
        // any save attempt, back finishes directly.
        if (hasChangeSet && hasSaveSet == false) {
            showSaveDialog();
        } else {
            finish();
            // finish() is already requested above, so the superclass call only completes the
            // default back handling.
            super.onBackPressed();
        }

    }

    private void setHeadListener() {
        // mHead is an inherited field; its undo and next-text buttons are wired here.
        mHead = findViewById(R.id.alarmconfig_head);
        mHead.setTitle(R.string.undo, R.string.push_set_title, R.string.bt_save, 0);
        mHead.mUndoBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Routing undo through onBackPressed makes it show the same unsaved-change prompt.
                AlarmConfigSetActivity.this.onBackPressed();
            }
        });
        mHead.mNextTextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Without a device or loaded config there is nothing to send, so a failure notice
                // is shown at once.
                if (dev == null || alarmConfigInfo == null) {
                    showCustomDialogDelay(R.string.msg_save_failed, AlarmConfigSetActivity.this);
                    return;
                }
                waitDialog.show();
                // 做一个子线程
                new Thread() {
                    @Override
                    public void run() {
                        int ret = mScDevice.setAlarmPushParameter(dev.getDvrId(), alarmConfigInfo);
                        hasSaveSet = true;
                        mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, ret, 0));
                    }
                }.start();
            }
        });
    }

    /**
     * Builds one GroupInfo per label in AlarmTypeList, with a child for each channel shown and
     * each child's selection taken from the matching bitmask. A group is marked selected as soon
     * as one of its children is.
     */
    private void getDeviceFromManager(EyeHomeDevice dev, ArrayList<String> AlarmTypeList) {
        groupList.clear();
        if (dev == null)
            return;

        /**
         * 初始化groupList的内容循环遍历AlarmTypeList（报警类型）
         */
        for (int i = 0, size = AlarmTypeList.size(); i < size; i++) {
            // Devices with push type 6 list every online channel for each type, without checking
            // whether the device is logged in.
            if (dev.getLoginRsp() != null && dev.getLoginRsp().getPushType() == 6) {
                GroupInfo group = new GroupInfo(AlarmTypeList.get(i), dev.getDvrId());
                group.setDvrId(dev.getDvrId());
                group.setFavorite(false);
                int count = 0;
                int selecCount = 0;
                count = dev.getChannelNum();
                int analogChNum = 0;
                // The analog channel count is read only for device type 6; otherwise 0 is passed
                // to the default-name helper.
                if (dev.getLoginRsp() != null) {
                    if (AppUtil.getDeviceType(dev) == 6) {
                        analogChNum = dev.getLoginRsp().getAnalogChNum();
                    }
                }
                for (int j = 0; j < count; j++) {
                    // 判断通道是否在线
                    if (devManager.checkChannleIsOnline(dev.getDvrId(), j)) {
                        String name = AppUtil.getChannelName(dev, j);
                        // An empty or missing stored name falls back to a generated default name
                        // built from the channel index and analog count.
                        if (name == null || name.equals("")) {
                            // 使用默认通道名
                            name = AppUtil.getChannelName(AlarmConfigSetActivity.this, j, analogChNum);
                        }
                        ChildInfo child = new ChildInfo(dev.getDeviceName(), name, j, null);
                        child.setDvrId(group.getDvrId());
                        int bit = 0;
                        bit = getNumInArray(i, j);
                        if ((bit) == 1) {
                            child.setSelect(true);
                            selecCount++; // 通道是否选中

                        } else {
                            child.setSelect(false);
                        }

                        // selecCount only grows, so once a child is selected the group stays
                        // selected for the rest of the loop.
                        if (selecCount > 0) {
                            group.setSelect(true);
                        }
                        group.getListChilds().add(child);
                    }
                }
                groupList.add(group);
            } else {
                // Here the type at index 0 goes to the default branch below, while types 1 and 2
                // get fixed channel ranges without any online check.
                if (AppUtil.checkIsWireless8Add4(dev) && i != 0) {
                    GroupInfo group = new GroupInfo(AlarmTypeList.get(i), dev.getDvrId());
                    group.setDvrId(dev.getDvrId());
                    group.setFavorite(false);
                    int count = 0;
                    int selecCount = 0;
                    count = dev.getChannelNum();
                    int analogChNum = 0;
                    if (dev.getLoginRsp() != null) {
                        if (AppUtil.getDeviceType(dev) == 6) {
                            analogChNum = dev.getLoginRsp().getAnalogChNum();
                        }
                    }
                    // When the device is not logged in, the group is still added but has no
                    // children.
                    if (dev.isLogined()) {
                        if (i == 1) {
                            // Type 1 covers channels 0 to 7.
                            for (int j = 0; j < 8; j++) {
                                String name = AppUtil.getChannelName(dev, j);
                                if (name == null || name.equals("")) {
                                    // 使用默认通道名
                                    name = AppUtil.getChannelName(AlarmConfigSetActivity.this, j, analogChNum);
                                }
                                ChildInfo child = new ChildInfo(dev.getDeviceName(), name, j, null);
                                child.setDvrId(group.getDvrId());
                                int bit = 0;
                                bit = getNumInArray(i, j);
                                if ((bit) == 1) {
                                    child.setSelect(true);
                                    selecCount++; // 通道是否选中

                                } else {
                                    child.setSelect(false);
                                }

                                if (selecCount > 0) {
                                    group.setSelect(true);
                                }
                                group.getListChilds().add(child);
                            }
                        } else if (i == 2) {
                            // Type 2 covers channels 8 up to the channel count, so with 12
                            // channels it lists channels 8 to 11. Other indices leave the group
                            // empty.
                            for (int j = 8; j < count; j++) {
                                String name = AppUtil.getChannelName(dev, j);
                                if (name == null || name.equals("")) {
                                    // 使用默认通道名
                                    name = AppUtil.getChannelName(AlarmConfigSetActivity.this, j, analogChNum);
                                }
                                ChildInfo child = new ChildInfo(dev.getDeviceName(), name, j, null);
                                child.setDvrId(group.getDvrId());
                                int bit = 0;
                                bit = getNumInArray(i, j);
                                if ((bit) == 1) {
                                    child.setSelect(true);
                                    selecCount++; // 通道是否选中

                                } else {
                                    child.setSelect(false);
                                }

                                if (selecCount > 0) {
                                    group.setSelect(true);
                                }
                                group.getListChilds().add(child);
                            }
                        }

                    }
                    groupList.add(group);
                } else {
                    GroupInfo group = new GroupInfo(AlarmTypeList.get(i), dev.getDvrId());
                    group.setDvrId(dev.getDvrId());
                    group.setFavorite(false);
                    int count = 0;
                    int selecCount = 0;
                    count = dev.getChannelNum();
                    int analogChNum = 0;
                    if (dev.getLoginRsp() != null) {
                        if (AppUtil.getDeviceType(dev) == 6) {
                            analogChNum = dev.getLoginRsp().getAnalogChNum();
                        }
                    }
                    if (dev.isLogined()) {
                        // Both branches list only online channels; only the second one also marks
                        // each child as online.
                        if (AppUtil.checkWirelessIsNew(dev)) {
                            for (int j = 0; j < count; j++) {
                                // 判断通道是否在线
                                if (devManager.checkChannleIsOnline(dev.getDvrId(), j)) {
                                    String name = AppUtil.getChannelName(dev, j);
                                    if (name == null || name.equals("")) {
                                        // 使用默认通道名
                                        name = AppUtil.getChannelName(AlarmConfigSetActivity.this, j, analogChNum);
                                    }
                                    ChildInfo child = new ChildInfo(dev.getDeviceName(), name, j, null);
                                    child.setDvrId(group.getDvrId());
                                    int bit = 0;
                                    bit = getNumInArray(i, j);
                                    if ((bit) == 1) {
                                        child.setSelect(true);
                                        selecCount++; // 通道是否选中

                                    } else {
                                        child.setSelect(false);
                                    }

                                    if (selecCount > 0) {
                                        group.setSelect(true);
                                    }
                                    group.getListChilds().add(child);
                                }
                            }
                        } else {
                            for (int j = 0; j < count; j++) {
                                // 判断通道是否在线
                                if (devManager.checkChannleIsOnline(dev.getDvrId(), j)) {
                                    String name = AppUtil.getChannelName(dev, j);
                                    if (name == null || name.equals("")) {
                                        // 使用默认通道名
                                        name = AppUtil.getChannelName(AlarmConfigSetActivity.this, j, analogChNum);
                                    }
                                    ChildInfo child = new ChildInfo(dev.getDeviceName(), name, j, null);
                                    child.setDvrId(group.getDvrId());
                                    child.setOnline(true);
                                    int bit = 0;
                                    bit = getNumInArray(i, j);
                                    if ((bit) == 1) {
                                        child.setSelect(true);
                                        selecCount++; // 通道是否选中

                                    } else {
                                        child.setSelect(false);
                                    }

                                    if (selecCount > 0) {
                                        group.setSelect(true);
                                    }
                                    group.getListChilds().add(child);
                                }
                            }
                        }
                    }

                    groupList.add(group);
                }
            }

        }
    }

    /**
     * 取第i类报警中通道j的选中位
     *
     * @param i 报警类型索引
     * @param j 通道号
     * @return 1为选中，0为未选中
     */
    private int getNumInArray(int i, int j) {
        // Example: channel 37 gives element 37 / 32 = 1 and bit 37 % 32 = 5, so bit 5 of the
        // second int is read.
        int arrayNum = j / 32;// 所在的数组元素
        int shift = j % 32;// 元素内的位
        // An empty list means no config was loaded, and every channel then reads as unselected.
        if (arraryList.size() > 0) {
            return (arraryList.get(i)[arrayNum] >> (shift)) & 1;
        } else {
            return 0;
        }
    }

    /**
     * Builds a single group titled with the disk storage label and dvrId -1, with one child per
     * disk-state label.
     */
    private void getHddType(ArrayList<String> HddTypeList) {
        hddgroupList.clear();

        int typeSize = HddTypeList.size();
        GroupInfo group = new GroupInfo(getString(R.string.label_hdd_stroage), -1);
        int selecCount = 0;
        for (int i = 0; i < typeSize; i++) {
            ChildInfo child = new ChildInfo(null, HddTypeList.get(i), i, null);

            if (alarmConfigInfo != null) {
                // A state is selected only when hddPush is non-zero and its bit i + 2 is set.
                // Example: hddPushSub 20 (binary 10100) selects states 0 and 2, and state 1 (bit
                // 3) stays clear.
                if ((alarmConfigInfo.getHddPush() == 0) || (((alarmConfigInfo.getHddPushSub() >> (i + 2)) & 1) == 0)) {
                    child.setSelect(false);
                } else {
                    child.setSelect(true);
                    selecCount++; // 通道是否选中
                }

            } else {
                child.setSelect(false);
            }
            group.getListChilds().add(child);
        }
        // The group is selected when any disk state is selected.
        if (selecCount > 0) {
            group.setSelect(true);
        }
        hddgroupList.add(group);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);



        // Adapters are created once, only after config loaded. The null checks stop a resume from
        // replacing them, and a failed load never creates them.
        if (hddExpandableAdapter == null && alarmConfigInfo != null) {
            hddExpandableAdapter = new AlarmHddExpandableAdapter(getApplicationContext(), hddgroupList, alarmConfigInfo.getHddPush(), alarmConfigInfo.getHddPushSub());
            hddExpandableAdapter.setmHandler(mHandler);
            hddListview.setAdapter(hddExpandableAdapter);
            hddListview.setOnGroupClickListener(new OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView ExpandableListView, View view, int groupPosition, long id) {
                    // Consuming every group click keeps the disk group from being expanded or
                    // collapsed by a tap.
                    return true;
                }
            });
            hddExpandableAdapter.notifyDataSetChanged();
        }
        if (exAdapter == null && alarmConfigInfo != null) {
            // The adapter gets the config and the bitmask list, and reports edits back through
            // mHandler.
            exAdapter = new AlarmExpandableAdapter(getApplicationContext(), groupList, alarmConfigInfo, arraryList);
            exAdapter.setmHandler(mHandler);
            anotherListview.setAdapter(exAdapter);
            anotherListview.setOnGroupClickListener(new OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView ExpandableListView, View view, int groupPosition, long id) {
                    // 只有一个分组或第二个分组时允许展开
                    return groupList.size() != 1 && groupPosition != 1;
                }
            });
            exAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A static nested class with a weak reference, so queued messages do not keep a finished
     * activity reachable.
     */
    static class ProcessHandler extends Handler {
        WeakReference<AlarmConfigSetActivity> mWeakReference;

        public ProcessHandler(AlarmConfigSetActivity mainActivity) {
            mWeakReference = new WeakReference<AlarmConfigSetActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference != null) {
                AlarmConfigSetActivity mActivity = mWeakReference.get();
                // Once the activity has been collected, the message is dropped after a crash-info
                // entry tagged -888 is written.
                if (mActivity == null) {
                    CrashHandler.saveCrashInfo2File(TAG + "-888");
                    return;
                }

                switch (msg.what) {

                    // 保存结果
                    case Intents.ACTION_SAVE_CONF_DATA: {
                        // Handles the result posted by the save thread; arg1 carries the device
                        // call's return value.
                        mActivity.waitDialog.dismiss();
                        if (msg.arg1 > 0) {
                            mActivity.showCustomDialogDelay(R.string.msg_save_success, mActivity);
                        } else {
                            mActivity.showCustomDialogDelay(R.string.msg_save_failed, mActivity);
                        }
                        break;
                    }
                    // 磁盘报警类型变更
                    case Intents.ACTION_CLICK_ITEM_HDD_ALARM: {
                        // The adapter sends the full new disk-state bitmask in arg1, which
                        // replaces hddPushSub as a whole. This runs only when the adapter exists,
                        // which implies the config was loaded.
                        mActivity.alarmConfigInfo.setHddPushSub(msg.arg1);
                        break;
                    }
                    // 报警配置变更
                    case Intents.ACTION_CLICK_ITEM_ANOTHER_ALARM: {
                        // The adapter's config object in obj replaces the current one. arg1 1
                        // marks a change and any other value clears the flag, so a later message
                        // can undo an earlier mark.
                        mActivity.alarmConfigInfo = (AlarmConfigInfo) msg.obj;
                        if (msg.arg1 == 1) {
                            mActivity.hasChangeSet = true;
                        } else {
                            mActivity.hasChangeSet = false;
                        }
                        break;
                    }

                }
            } else {
                // A handler without a reference writes a crash-info entry tagged -889 and ignores
                // the message.
                CrashHandler.saveCrashInfo2File(TAG + "-889");
            }
        }
    }
}
