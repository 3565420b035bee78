/*
 * Shows every known device with its channels in an expandable list and returns the user's choice
 * to the calling activity as a result. initData reads the request code and the channels already
 * playing from the extras. getDeviceFromManager turns the DevicesManager device array into one
 * GroupInfo per device with a ChildInfo per channel, and the adapter renders groupList.
 * requestCode sets the mode: 4 shows a select button that returns the checked channels, while 2 or
 * 5 make a channel tap return that single device and channel. Manager callbacks, the adapter and
 * dialogs post to ProcessHandler, which refreshes the list, opens sub-activities or finishes with
 * a result; a local broadcast rebuilds the whole view.
 */
package com.bradalor.cirrus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.gc.materialdesign.views.ButtonIconText;
import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.ChannelSelExpandableAdapter;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.LiveSnapPopupWindow;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.ToastUtil;
import com.bradalor.cirrus.viewdata.ChildInfo;
import com.bradalor.cirrus.viewdata.GroupInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Expects extras from the caller; requestCode is also passed to setResult as the result code, so
 * the caller gets back the same number it sent.
 */
public class ChannelSetActivity extends AppBaseActivity {

    private static final String TAG = ChannelSetActivity.class.getSimpleName();
    /**
     * Shared connection object, obtained and initialised once per activity instance in initDevice,
     * which runs again on each initView.
     */
    public SCDevice scDevice;
    /**
     * Read from the "first_in" preferences in onCreate; it is true only on the first visit, since
     * onCreate writes false right after reading it.
     */
    private boolean isFirstToChannelList = false;
    /**
     * One entry per device, in the same order as the devices array; refreshGroupData relies on
     * that index alignment.
     */
    private List<GroupInfo> groupList = new ArrayList<>();
    private ExpandableListView exListView = null;
    private ChannelSelExpandableAdapter exAdapter = null;
    private Handler mHandler = null;
    /**
     * Stays -1 when the activity starts without extras, so neither the select button nor the
     * channel tap path is enabled.
     */
    private int requestCode = -1;
    private boolean isFavorite = false;
    private DataUpdater mDataUpdater;
    private DevicesManager devManager = null;
    /**
     * Snapshot of DevicesManager.getAllDevices(), read again whenever initDevice runs.
     */
    private EyeHomeDevice[] devices = null;
    private SQLiteDatabase db = null;
    private DBhelper dbhelper = null;
    private LinearLayout mSelectChnlayout;
    private ButtonIconText mSelectBtn;
    private HeadLayout mHead;
    private View mGoBackView;
    /**
     * Channels the caller already has playing, parsed from the dataList extra; children that match
     * an entry get setStop(true) through checkChannleIsPlay.
     */
    private List<PlayVideoData> mPlayVideoDataList = new ArrayList<>();

    /**
     * Hint popup, created by ACTION_SHOW_FIRSTINLIVECHANNEL_MESSAGE and dismissed by
     * ACTION_HIDE_SNAPORRECORD_MESSAGE.
     */
    private LiveSnapPopupWindow PopupMenu;

    //broadcast
    protected ChannelSetActivity.LocalBroadcastReceiver mNotifyReceiver;
    /**
     * Built lazily in initBroadcastReceiver and set to null in onDestroy.
     */
    protected IntentFilter mIntentFilter;
    protected LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Sets up the window, views and data, and on the first visit queues the hint popup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
/**全屏设置：隐藏窗口所有装饰 */
        if (!isOrientationPort()) {
            // Any orientation other than portrait hides the status bar; portrait clears the flag
            // so the bar shows again.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.remoteplayback);

        // The handler must exist before initView, which hands it to the adapter and to
        // DevicesManager as the live list handler.
        mHandler = new ProcessHandler(this);

        // initData must come before initView: requestCode picks the select layout and the mode,
        // and mPlayVideoDataList supplies each child's stop state.
        initData();
        initView(true);

        final SharedPreferences preferences = getSharedPreferences("first_in", MODE_PRIVATE);
        isFirstToChannelList = preferences.getBoolean("isFirstToChannelList", true);
        // On the first visit the hint appears after 500 ms and the hide message fires at 5500 ms,
        // so the popup stays up for about five seconds.
        if (isFirstToChannelList) {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = Intents.ACTION_SHOW_FIRSTINLIVECHANNEL_MESSAGE;
                mHandler.sendMessageDelayed(message, 500);
            }

            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = Intents.ACTION_HIDE_SNAPORRECORD_MESSAGE;
                mHandler.sendMessageDelayed(message, 5500);
            }
        }

        // Written every time, so any later visit reads false and skips the hint.
        SharedPreferences.Editor editor = getSharedPreferences("first_in", MODE_PRIVATE).edit();
        editor.putBoolean("isFirstToChannelList", false);
        editor.commit();

        application.addActivity(this);
    }

    /**
     * Parses the dataList extra, a ';'-separated list of "channel:deviceName:stop" entries. For
     * example "0:Cam:true;3:Door:false" yields two entries: channel 0 of Cam with stop true, and
     * channel 3 of Door with stop false. Each entry needs at least three ':' fields and an integer
     * first field. Boolean.valueOf gives false for anything but "true" in any letter case.
     */
    private void initData() {
        // Cleared first so that a repeat call does not add duplicate entries.
        mPlayVideoDataList.clear();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            requestCode = bundle.getInt("requestCode");
            isFavorite = bundle.getBoolean("isFavorite");
            String currentDeviceName = bundle.getString("dataList");
            if (currentDeviceName != null && !"".equals(currentDeviceName)) {
                String strings[] = currentDeviceName.split(";");
                if (strings.length > 0) {
                    for (String str : strings) {
                        String children[] = str.split(":");
                        PlayVideoData data = new PlayVideoData();
                        data.setChannel(Integer.valueOf(children[0]));
                        data.setDeviceName(children[1]);
                        data.setStop(Boolean.valueOf(children[2]));
                        mPlayVideoDataList.add(data);
                    }
                }
            }
        }
    }

    /**
     * Binds the views, sets up the device singletons and, when createFragment is true, rebuilds
     * groupList from fresh GroupInfo objects before creating a new adapter. It is called from
     * onCreate, after a configuration change and on the refresh broadcast.
     */
    private void initView(boolean createFragment) {

        exListView = (ExpandableListView) findViewById(R.id.playbacklistview);
        mSelectChnlayout = (LinearLayout) findViewById(R.id.select_chn_layout);

        // requestCode 4 is the multi-select mode: the bottom select button is shown and wired to
        // progressSelDevs.
        if (requestCode == 4) {
            mSelectChnlayout.setVisibility(View.VISIBLE);
            mSelectBtn = (ButtonIconText) findViewById(R.id.select_btn);
            mSelectBtn.getTextView().setTextColor(getResources().getColor(R.color.white));
            mSelectBtn.setOnClickListener(onClickListener);
        } else {
            mSelectChnlayout.setVisibility(View.GONE);
        }

        // 横屏时关闭按钮的点击事件
        if (isOrientationLand()) {
            // The view is looked up only in landscape, and the layout may lack it, so the listener
            // is set only when it is found.
            mGoBackView = findViewById(R.id.goback_view);
            if (mGoBackView != null) {
                mGoBackView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through the handler as ACTION_GOBACK_VIEW, which calls
                        // onBackPressed and so finish().
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(Intents.ACTION_GOBACK_VIEW);
                        }
                    }
                });
            }
        }

        // true shows the header, whose undo button only calls finish() and sets no result.
        initHeadListener(true);
        // initDevice has to run before getDeviceFromManager, which reads the devices array and
        // devManager that it fills.
        initDevice();

        boolean isSelMode = false;
        if (requestCode == 4) {
            isSelMode = true;
        }

        if (createFragment) {
            getDeviceFromManager();
        }

        // The adapter wraps groupList itself, so later in-place changes to the list need only
        // notifyDataSetChanged.
        exAdapter = new ChannelSelExpandableAdapter(this, groupList, false, isSelMode, false, false, false);
        // Adapter events reach ProcessHandler through this handler.
        exAdapter.setmHandler(mHandler);
        exAdapter.setFromLiveChannelSel(true);

        exListView.setAdapter(exAdapter);
        if (exAdapter != null) {
            exAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gets the manager, SCDevice, DataUpdater and DBhelper singletons only while the fields are
     * null. Repeated initView calls therefore neither re-init SCDevice nor re-attach the updater,
     * while devices is read again on every call.
     */
    private void initDevice() {
        if (devManager == null) {
            devManager = DevicesManager.getInstance(this);
        }

        if (scDevice == null) {
            scDevice = SCDevice.getInstance();
            scDevice.init();
        }

        if (mDataUpdater == null) {
            mDataUpdater = DataUpdater.getInstance();
            scDevice.setDataUpdater(mDataUpdater);
        }

        if (dbhelper == null) {
            dbhelper = DBhelper.getInstance(this);
        }

        if (devices == null) {
            devices = devManager.getAllDevices();
        } else {
            // Reference comparison: when the manager returns a different array object, it replaces
            // the cached one.
            if (devices != devManager.getAllDevices()) {
                devices = devManager.getAllDevices();
            }
        }
        // Makes the manager send its live list messages to ProcessHandler.
        devManager.setLiveListHandler(mHandler);
    }

    /**
     * With init_event false the header is hidden and no listener is set; this class always passes
     * true.
     */
    private void initHeadListener(boolean init_event) {

        mHead = (HeadLayout) findViewById(R.id.remoteplayback_head);

        if (!init_event) {
            mHead.setVisibility(View.GONE);
            return;
        }

        mHead.setTitle(R.string.undo, R.string.title_config_device, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Updates the name, stop state and online state of existing children in place, without adding
     * or removing any. It assumes groupList[i] was built from devices[i], and touches a group only
     * if its dvrId still matches. A break on a zero channel count or an empty child list leaves
     * the outer loop, so later groups are not updated in that pass. Each logged-in group needs at
     * least channelNum children, since child j is read by index.
     */
    private void refreshGroupData() {
        int groupCount = groupList.size();
        for (int i = 0; i < groupCount; i++) {
            EyeHomeDevice device = devices[i];
            if (groupList.get(i).getDvrId() == device.getDvrId()) {
                GroupInfo group = groupList.get(i);
                group.setDeviceName(device.getDeviceName());
                if (device.isLogined()) {
                    int channelNum = device.getLoginRsp().getChannelNum();

                    if (channelNum < 1) {
                        break;
                    }
                    int nums = 0;
                    // For device type 6 the analog channel count goes to the fallback name
                    // builder; for other types it stays 0.
                    if (device.getLoginRsp() != null && AppUtil.getDeviceType(device) == 6) {
                        nums = device.getLoginRsp().getAnalogChNum();
                    }

                    if (group.getListChilds().size() < 1) {
                        break;
                    }

                    for (int j = 0; j < channelNum; j++) {
                        String channel_name = AppUtil.getChannelName(device, j);
                        // A null or empty name from the device falls back to a name generated from
                        // the index j and nums.
                        if (channel_name == null || channel_name.equals("")) {
                            channel_name = AppUtil.getChannelName(ChannelSetActivity.this, j, nums);
                        }

                        ChildInfo childInfo = group.getListChilds().get(j);
                        childInfo.setDvrId(group.getDvrId());
                        childInfo.setDeviceName(device.getDeviceName());
                        childInfo.setName(channel_name);
                        childInfo.setStop(checkChannleIsPlay(device.getDeviceName(), j));
                        childInfo.setOnline(devManager.checkChannleIsOnline(device.getDvrId(), j));
                        // An online channel whose name still contains "Channel" triggers a request
                        // to the device for its real channel names.
                        if (childInfo.isOnline() && channel_name.contains("Channel")) {
                            AppUtil.reGetRealChannelName(scDevice, device);
                        }
                    }
                }
            }
        }
    }


    /**
     * 从manager中获取设备信息
     */
    private void getDeviceFromManager() {
        // Rebuilds groupList from scratch: one group per device in array order, with a child per
        // channel only for logged-in devices. Logged-out devices still appear, as groups without
        // children.
        groupList.clear();
        if (devices != null) {
            int j;
            GroupInfo group;
            ChildInfo childInfo;
            // the channel count is kept from the previous device when a device has no login response
            int channelNum = 0;
            int devicesLength = devices.length;
            for (int i = 0; i < devicesLength; i++) {
                EyeHomeDevice device = devices[i];
                group = new GroupInfo(device.getDeviceName(), device.getDvrId());
                group.setDvrId(device.getDvrId());
                group.setFavorite(false);//列表设备，其为false

                if (device.getLoginRsp() != null) {
                    channelNum = device.getLoginRsp().getChannelNum();
                }

                int nums = 0;
                if (device.getLoginRsp() != null && AppUtil.getDeviceType(device) == 6) {
                    nums = device.getLoginRsp().getAnalogChNum();
                }

                if (device.isLogined()) {
                    for (j = 0; j < channelNum; j++) {
                        String channel_name = AppUtil.getChannelName(device, j);
                        if (channel_name == null || channel_name.equals("")) {
                            channel_name = AppUtil.getChannelName(ChannelSetActivity.this, j, nums);
                        }

                        childInfo = new ChildInfo(device.getDeviceName(), channel_name, j, null);
                        childInfo.setDvrId(group.getDvrId());
                        // Marked as stopped when the caller's playing list holds this device name
                        // and channel.
                        childInfo.setStop(checkChannleIsPlay(device.getDeviceName(), j));
                        childInfo.setOnline(devManager.checkChannleIsOnline(device.getDvrId(), j));

                        group.getListChilds().add(childInfo);
                    }

                }

                groupList.add(group);
            }

        }

    }


    /**
     * Only the select button is handled; other view ids are ignored.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.select_btn) {
                progressSelDevs();
            }
        }
    };

    /**
     * Collects the checked children of checked groups only. For example, if group A is checked
     * with children 0 and 2 checked, and group B is unchecked with child 1 checked, sel_list holds
     * A0 and A2. With at least one child it returns them under "sel_list" with requestCode as the
     * result code and finishes; with none it shows a toast and stays open.
     */
    private void progressSelDevs() {
        ArrayList<ChildInfo> selList = new ArrayList<>();
        int groupCount = groupList.size();

        for (int i = 0; i < groupCount; i++) {
            GroupInfo group = groupList.get(i);
            if (group.isSelect()) {
                List<ChildInfo> listChilds = group.getListChilds();
                int childrenCount = listChilds.size();
                for (int childSel = 0; childSel < childrenCount; childSel++) {
                    ChildInfo child = listChilds.get(childSel);
                    if (child.isSelect()) {
                        selList.add(child);
                    }
                }
            }
        }

        // The result is set and the activity finished right here, inside the handler null check.
        if (selList.size() > 0) {
            if (exAdapter != null) {
                exAdapter.notifyDataSetChanged();
            }

            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = Intents.ACTION_PROGRESS_SEL_DEVS;
                message.arg1 = requestCode;
                Bundle data = new Bundle();
                data.putString("devicename", "");
                data.putInt("channel", 0);
                data.putBoolean("isFavorite", false);
                data.putParcelableArrayList("sel_list", selList);
                setResult(requestCode, new Intent().putExtras(data));
                ChannelSetActivity.this.finish();

                message.setData(data);
            }

        } else {
            ToastUtil.showToast(ChannelSetActivity.this, R.string.no_selected_devices, 0);
        }
    }

    /**
     * Returns true when any entry has the same channel and a device name that is equal after
     * trimming, ignoring case. For example " Cam " with channel 2 matches an entry "cam" with
     * channel 2, but not "cam" with channel 3. An empty list gives false.
     */
    private boolean checkChannleIsPlay(String deviceName, int channel) {
        int size = mPlayVideoDataList.size();

        if (size > 0) {
            for (int j = 0; j < size; j++) {
                PlayVideoData data = mPlayVideoDataList.get(j);
                if (deviceName.trim().equalsIgnoreCase(data.getDeviceName().trim())
                        && channel == data.getChannel()) {
                    return true;
                }
            }
        }

        return false;
    }

    // -------------------------------------------------------//

    static class ProcessHandler extends Handler {

        /**
         * A weak reference, so pending delayed messages such as the 5500 ms hide do not keep a
         * finished activity in memory; messages that arrive after it is collected are dropped.
         */
        WeakReference<ChannelSetActivity> mWeakReference;

        public ProcessHandler(ChannelSetActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChannelSetActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                // arg2 carries the dvrId of the device whose connection attempt ended; both
                // outcomes refresh that one group.
                case Intents.ADD_DEV_CON_SUCCESSFUL:
                case Intents.ADD_DEV_CON_FAIL:
                    activity.refreshDevicesData(msg.arg2);
                    if (activity.exAdapter != null) {
                        activity.exAdapter.notifyDataSetChanged();
                    }
                    break;

                // Copies the selection from the message data into a new result bundle, with arg1
                // as the result code, and finishes.
                case Intents.ACTION_PROGRESS_SEL_DEVS:
                    Bundle data = msg.getData();
                    Bundle bundle = new Bundle();
                    bundle.putString("devicename", data.getString("devicename"));
                    bundle.putInt("channel", 0);
                    bundle.putBoolean("isFavorite", false);
                    bundle.putParcelableArrayList("sel_list", data.getParcelableArrayList("sel_list"));
                    activity.setResult(msg.arg1, new Intent().putExtras(bundle));
                    activity.finish();
                    break;

                // Returns a single device and channel choice with its favorite flag, using arg1 as
                // the result code.
                case Intents.ACTION_PROGRESS_RESULT:
                    data = msg.getData();
                    bundle = new Bundle();
                    bundle.putString("devicename", data.getString("devicename"));
                    bundle.putInt("channel", data.getInt("channel"));
                    bundle.putBoolean("isFavorite", data.getBoolean("isFavorite"));
                    activity.setResult(msg.arg1, new Intent().putExtras(bundle));
                    activity.finish();
                    break;

                // sent after the device password has been changed
                case Intents.UPDATE_PASSWORD_LOGINED:
                    // Reached after onActivityResult has stored the new password and logged in
                    // again; it returns the device and channel the user first tapped.
                    data = msg.getData();
                    activity.sendbackResult(data.getString("deviceName"), data.getInt("channel"), false);
                    break;

                case Intents.ACTION_REFRESH_LIVELIST:
                    // Refreshes children in place, with no rebuild, then redraws.
                    activity.refreshGroupData();
                    if (activity.exAdapter != null) {
                        activity.exAdapter.notifyDataSetChanged();
                    }
                    break;

                case Intents.DEVICE_ADD:

                    Intent intent = new Intent();
                    intent.setClass(activity, DeviceAddActivity.class);
                    intent.putExtras(msg.getData());
                    // msg.what doubles as the request code, so onActivityResult gets DEVICE_ADD or
                    // UPDATE_PASSWORD as its requestCode.
                    activity.startActivityForResult(intent, msg.what);
                    break;
                case Intents.UPDATE_PASSWORD:
                    intent = new Intent(activity, UpdatePasswdActivity.class);
                    intent.putExtras(msg.getData());
                    activity.startActivityForResult(intent, msg.what);
                    break;

                case Intents.ACTION_SHOW_FIRSTINLIVECHANNEL_MESSAGE:
                    // Full-window hint anchored to the list view; it is given the handler as well.
                    activity.PopupMenu = new LiveSnapPopupWindow(activity, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, activity.mHandler, R.string.firstinlivelist);
                    activity.PopupMenu.showPopupWindow(activity.exListView);
                    break;

                // Relies on ACTION_SHOW_FIRSTINLIVECHANNEL_MESSAGE having run first. It is queued 5
                // seconds earlier, but if it never ran, PopupMenu is null here.
                case Intents.ACTION_HIDE_SNAPORRECORD_MESSAGE:
                    activity.PopupMenu.dismiss();
                    break;

                case Intents.ACTION_GOBACK_VIEW:
                    activity.onBackPressed();
                    break;

                default:
                    break;
            }
        }

    }

    //---------------events------------------------//

    private void selectChildEvent() {
        // Attaches long-click and child-click listeners to the current list view;
        // onConfigurationChanged calls it again because setContentView there creates a new list
        // view.
        if (exListView != null) {

            exListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    // The adapter stores group and child positions as view tags; a child position
                    // of -1 marks a group row.
                    int groupPosition = (Integer) view.getTag(R.id.device_status_img);
                    int childPosition = (Integer) view.getTag(R.id.channel_icon_view);

                    GroupInfo group = (GroupInfo) exAdapter.getGroup(groupPosition);

                    if (childPosition == -1) {

                        EyeHomeDevice device = devManager.getEyeHomeDeviceByDvrID(group.getDvrId());

                        // 判断ＤＶＲ是否在线
                        if (device.isLogined() && device.getLoginRsp() != null) {

                            // Device settings open only for a logged-in device that has a login
                            // response; the version and upgrade details go along in the extras.
                            Intent intent = new Intent(ChannelSetActivity.this, LiveDeviceSetActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("dvrid", group.getDvrId());

                            bundle.putString("oldversion", device.getOldVersion());
                            bundle.putString("newversion", device.getNewVersion());
                            bundle.putString("message", device.getMessageOfUpgrade());
                            bundle.putBoolean("isOpenUpdate", device.isSupportHttpUpgrade());

                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    } else {

                        ChildInfo child = group.getListChilds().get(childPosition);
                        // Channel settings open only for an online channel.
                        if (child.isOnline()) {
                            Intent intent = new Intent(ChannelSetActivity.this, LiveChannelSetActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("channel", child.getChannel()); // 通道号
                            bundle.putInt("dvrid", group.getDvrId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    // Returning true consumes the long press.
                    return true;
                }
            });

            exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Taps act only in modes 2 and 5, and only on channels that are not already
                    // playing; a tap on a playing channel does nothing.
                    if (groupList.size() > 0) {

                        if (requestCode == 2 || requestCode == 5) {

                            ChildInfo child = groupList.get(groupPosition).getListChilds().get(childPosition);
                            if (!checkChannleIsPlay(child.getDeviceName(), child.getChannel())) {
                                checkLoginStatus(child.getDeviceName(), child.getChannel(), false);
                            }
                        }

                    }
                    // Always consumes the tap, whatever the mode.
                    return true;
                }
            });
        }
    }

    /**
     * Does nothing for an unknown or logged-out device. A logged-in device whose stored password
     * equals the fixed string and whose login is an admin gets a dialog leading to UPDATE_PASSWORD
     * instead of a result. Every other logged-in case calls sendbackResult at once.
     */
    private void checkLoginStatus(String deviceName, final int tempChannel, boolean isFavorite) {

        final EyeHomeDevice dev = devManager.getEyeHomeDeviceByDevName(deviceName);
        if (dev == null) {
            return;
        }

        if (dev.isLogined()) // 暂时去掉未登录情况
        {

            // Compared with a fixed string, ignoring case; a match alone does not block, because
            // the admin check below decides.
            if ("00000000".equalsIgnoreCase(dev.getUsrPassword())) {

                // Only an admin login (IsAdmin == 1) is prompted; other accounts fall through to
                // sendbackResult.
                if (dev.getLoginRsp().getIsAdmin() == 1) {

                    Dialog dialog = new Dialog(this, getString(R.string.title_change_password), getString(R.string.msg_change_default_pwd), null, getString(R.string.confirm));
                    // Neither back nor a touch outside dismisses the dialog, so the user has to
                    // confirm.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mHandler != null) {

                                // Handled as case UPDATE_PASSWORD, which opens
                                // UpdatePasswdActivity with request code 200. The channel and
                                // playReqCode travel along so playback can resume afterwards.
                                Message message = mHandler.obtainMessage();
                                message.what = Intents.UPDATE_PASSWORD;
                                Bundle bundle = new Bundle();
                                bundle.putInt("dvrId", dev.getDvrId());
                                bundle.putInt("pwdReqCode", 200);
                                bundle.putInt("playReqCode", requestCode);
                                bundle.putString("devicename", dev.getDeviceName());
                                bundle.putInt("channel", tempChannel);
                                message.setData(bundle);
                                mHandler.sendMessage(message);
                            }
                        }
                    });
                    dialog.show();

                    // Leaves without a result; the choice is returned only once the password flow
                    // reaches onActivityResult.
                    return;
                }
            }

            sendbackResult(deviceName, tempChannel, isFavorite);
        }
    }

    /**
     * Returns the device name, channel and favorite flag with requestCode as the result code, then
     * finishes. It is also reached from UPDATE_PASSWORD_LOGINED after a password change.
     */
    public void sendbackResult(String deviceName, final int tempChannel, boolean isFavorite) {

        if (exAdapter != null) {
            // 使能播放的背景
            exAdapter.notifyDataSetChanged();
        }

        Bundle bundle = new Bundle();
        bundle.putString("devicename", deviceName);
        bundle.putInt("channel", tempChannel);
        bundle.putBoolean("isFavorite", isFavorite);
        setResult(requestCode, new Intent().putExtras(bundle));
        ChannelSetActivity.this.finish();
    }


    //------------------Lifecycle----------------------//

    private void refreshDevicesData(int dvrId) {
        // Handles ADD_DEV_CON_SUCCESSFUL and ADD_DEV_CON_FAIL. It updates only the non-favorite
        // group whose dvrId and name match the manager's current device. A logged-out device loses
        // its children. A logged-in one has its children rebuilt only when their count differs
        // from the device's channel count, so equal counts keep the existing names.
        int groupCount = groupList.size();
        for (int i = 0; i < groupCount; i++) {
            GroupInfo group = groupList.get(i);
            if (group.isFavorite()) {
                continue;
            }

            if (group.getDvrId() == dvrId) {

                EyeHomeDevice device = devManager.getEyeHomeDeviceByDvrID(dvrId);
                if (device == null) {
                    // break leaves the whole loop when the manager no longer knows this dvrId.
                    break;
                }

                if (group.getDeviceName().equals(device.getDeviceName())) {

                    if (device.isLogined()) {

                        int channelNum = device.getChannelNum();

                        if (group.getListChilds().size() != channelNum) {

                            group.getListChilds().clear();
                            for (int j = 0; j < channelNum; j++) {
                                // Builds a two-digit index: j = 0 gives "01", j = 8 gives "09" and
                                // j = 9 gives "10". The name is the localized channel string, a
                                // space, then that index.
                                String channelIndex = String.valueOf(j + 1);
                                if (j + 1 < 10) {
                                    channelIndex = "0" + (j + 1);
                                }
                                String channel_name = getResources().getString(R.string.channel) + " " + channelIndex;

                                ChildInfo childInfo = new ChildInfo(device.getDeviceName(), channel_name, j, null);
                                childInfo.setOnline(devManager.checkChannleIsOnline(device.getDvrId(), j));
                                childInfo.setStop(checkChannleIsPlay(device.getDeviceName(), j));
                                group.getListChilds().add(childInfo);
                            }
                        }

                    } else {
                        group.getListChilds().clear();
                    }
                }
            }
        }
    }

    /**
     * Creates the receiver, filter and manager once, then registers for the refresh action. It
     * runs on every onResume and is paired with the unregister in onPause.
     */
    @Override
    protected void initBroadcastReceiver() {
        super.initBroadcastReceiver();
        if (mNotifyReceiver == null) {
            mNotifyReceiver = new ChannelSetActivity.LocalBroadcastReceiver();
        }
        if (mIntentFilter == null) {
            mIntentFilter = new IntentFilter();
        }
        if (mLocalBroadcastManager == null) {
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        }
        mIntentFilter.addAction("com.dallatia.intent.action.REFRESH_DEV_LIST");
        mLocalBroadcastManager.registerReceiver(mNotifyReceiver, mIntentFilter);
    }

    @Override
    protected void onResume() {
        sendFireBaseMessage(TAG);
        initBroadcastReceiver();
        // Restores the database path when the application's stored path is null or empty.
        if (ApplicationAttr.getEyehomedbdir() == null || ApplicationAttr.getEyehomedbdir().equalsIgnoreCase("")) {
            AppUtil.initDBPath(ChannelSetActivity.this);
        }
        //监听通道的单击事件
        selectChildEvent();

        // Registers ProcessHandler as the manager's add-device handler each time the activity
        // resumes.
        devManager.setAddDevHandler(mHandler);

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Unregisters so that no refresh broadcast rebuilds the views while paused; onResume
        // registers again.
        if (mLocalBroadcastManager != null && mNotifyReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mNotifyReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        application.removeActivity(this);

        groupList.clear();
        exAdapter = null;
        exListView = null;
        // With mHandler null, the null checks in this class skip sending any new messages.
        mHandler = null;

        mNotifyReceiver = null;
        mLocalBroadcastManager = null;
        mIntentFilter = null;

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Back only finishes and sets no result of its own.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * A result code of 200 carries a new password. It is escaped, encoded and written to dvr_usr
     * for that device name, then stored on the device object. The device is then logged out and in
     * again before UPDATE_PASSWORD_LOGINED returns the original device and channel. Any other
     * result code finishes this activity at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (200 == resultCode) {

            Bundle bundle = data.getExtras();
            String newPwd = bundle.getString("passwd");
            String deviceName = bundle.getString("devicename");
            int channel = bundle.getInt("channel");

            String escapedPwd = AppUtil.sqliteEscape(newPwd);
            String escapedName = AppUtil.sqliteEscape(deviceName);
            EyeHomeDevice dev = devManager.getEyeHomeDeviceByDevName(deviceName);

            // An unknown device name returns early, leaving the activity open and the database
            // unchanged.
            if (dev == null) {
                return;
            }

            String update_pwd_sql = "update dvr_usr set usrpwd='"
                    + AppUtil.encodeDevPwd(escapedPwd) + "' where devicename='"
                    + escapedName + "'";
            dbhelper.getSqlDB().execSQL(update_pwd_sql);
            dev.setUsrPassword(newPwd);

            // Logging out and back in makes the device reconnect with the new password.
            devManager.deviceLogout(dev.getDvrId(), dev.isUseDDNSid(), dev.getP2pType(), dev.getDdnsid(), false);
            devManager.deviceLogin(dev);

            if (mHandler != null) {

                // Handled as case UPDATE_PASSWORD_LOGINED, which sends the playback result back
                // for the same device and channel.
                Message message = mHandler.obtainMessage();
                message.what = Intents.UPDATE_PASSWORD_LOGINED;
                Bundle b = new Bundle();
                b.putString("deviceName", deviceName);
                b.putInt("channel", channel);
                message.setData(b);
                mHandler.sendMessage(message);
                // Returns so the finish below does not run; UPDATE_PASSWORD_LOGINED finishes
                // through sendbackResult.
                return;
            }

        }

        // Reached for any result code other than 200, and for 200 when the handler is already
        // gone.
        ChannelSetActivity.this.finish();

    }

    private boolean isOrientationPort() {
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);// 检测屏幕的方向：纵向或横向
    }

    /**
     * Redoes onCreate's window and view setup for the new orientation: flags, layout, a rebuilt
     * list and adapter, then the list listeners for the new list view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (!isOrientationPort()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.remoteplayback);
        initView(true);
        selectChildEvent();
        super.onConfigurationChanged(newConfig);
    }

    private boolean isOrientationLand() {
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);// 检测屏幕的方向：纵向或横向
    }

    /*------------broadcast---------------*/
    class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context mcontext, Intent intent) {
            String action = intent.getAction();
            // Each REFRESH_DEV_LIST broadcast rebuilds groupList and the adapter from the
            // manager's current devices through initView(true).
            if (action.equals("com.dallatia.intent.action.REFRESH_DEV_LIST")) {
                Log.e(TAG, "onReceive: =====111=======REFRESH_DEV_LIST=");
                initView(true);
            }
        }
    }

}
