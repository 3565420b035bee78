/*
 * Edits the motion-detection settings of one device channel. The device id, channel, channel name
 * and flag come from the launching intent's extras. A worker thread loads every channel's
 * MotionInfo from SCDevice and posts the result to ProcessHandler, which builds the list groups
 * with getGroupModelList and then fills in their current values with resetLive; that order is
 * required because resetLive looks groups up by position. Child picks write into motionData, the
 * list entry for this channel, and save sends the whole list back. initMotionData is a clone taken
 * at load or after a successful save, which matchChange compares against to prompt before leaving.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;

import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.multitype.ChildModel;
import com.bradalor.cirrus.customadapter.multitype.GroupModel;
import com.bradalor.cirrus.customadapter.multitype.MutiTypeExpandableAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.MotionInfo;
import com.bradalor.cirrus.viewdata.PirMotionInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses waitDialog, application, mHead, showToast and the dialog helpers without declaring them, so
 * they come from AppBaseActivity.
 */
public class ChannelMotionActivity extends AppBaseActivity {

    /**
     * Shared SDK instance from SCDevice.getInstance(), assigned in initDevice only when still
     * null.
     */
    public SCDevice mScDevice;
    /**
     * Replaced wholesale by the device's list on load; one MotionInfo per channel, indexed by
     * channel number, and sent back in full on save.
     */
    private ArrayList<MotionInfo> motionDataList = new ArrayList<MotionInfo>();
    /**
     * Clone used only by matchChange as the baseline for detecting unsaved edits.
     */
    private MotionInfo initMotionData = new MotionInfo();
    /**
     * The element of motionDataList at index channel, not a copy, so setters called on it change
     * the list that saveLiveDatas sends.
     */
    private MotionInfo motionData = new MotionInfo();
    private ArrayAdapter<String> mSensitivityAdapter;
    private ArrayAdapter<String> mBuzzerAdapter;
    private ArrayList<String> mBuzzerList = new ArrayList<String>();
    private ArrayList<String> mSensitivityList = new ArrayList<String>();
    private List<GroupModel> mGroupModels = new ArrayList<>();
    private MutiTypeExpandableAdapter mAdapter = null;
    private ExpandableListView mListView;
    private int channel;
    private String channelName;
    /**
     * Read from the intent and only forwarded to MotionAreaActivity.
     */
    private long flag;
    String data;
    private DevicesManager mDevManager;
    private DBhelper mDBhelper;
    private EyeHomeDevice mCurrEyeHomeDevice;
    /**
     * PIR status filled by initConLivePirData on a worker thread and read by the handler.
     */
    private PirMotionInfo liveChannelData;
    /**
     * Kept in a field so the detection handler can remove it and later re-insert the same object
     * at index 0.
     */
    GroupModel sensitvitygroupModel;
    private Dialog mDialog;
    private Handler mHandler;
    private final static String TAG = "ChannelMotionActivity";

    /**
     * Eight sensitivity choices; child index i is labelled 8 - i, so index 0 is "8(high)" and
     * index 7 is "1(low)", and the index is what gets stored as ESensitivity.
     */
    private final static int SENSITVITY_COUNT = 8;
    /**
     * Five buzzer choices: off plus four durations.
     */
    private final static int BUZZER_COUNT = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.channel_motion_setting);
        // Must run first: setHeadListener and refreshView both read mCurrEyeHomeDevice, which is
        // set here, and the load thread posts to mHandler, which is also created here.
        initDevice();
        // The adapter must exist before refreshView, because the handler calls
        // notifyDataSetChanged on it when loading finishes.
        initView();
        setHeadListener();
        refreshView();
        application.addActivity(this);
    }

    private void initView() {
        mListView = (ExpandableListView) findViewById(R.id.expand_list);
        mListView.setOnGroupClickListener(mGroupClickListener);
        mListView.setGroupIndicator(null);
        // The adapter keeps the mGroupModels list itself, so later clear, add and remove calls
        // show up after notifyDataSetChanged.
        mAdapter = new MutiTypeExpandableAdapter(this, mGroupModels, mEmailListener, mChildCheckedListener);
        mListView.setAdapter(mAdapter);
    }

    private void getGroupModelList() {
        // Groups are rebuilt from scratch on each load, so repeated refreshes do not duplicate
        // them.
        mGroupModels.clear();

        sensitvitygroupModel = new GroupModel();
        sensitvitygroupModel.setNameType(getString(R.string.title_chlsetvc_motion_sensitivity));
        // Type 0 groups get a child option list here; type 1 groups get none and are handled in
        // mGroupClickListener.
        sensitvitygroupModel.setType(0);
        List<ChildModel> sensitvityList = getSensitvityList();
        if (sensitvityList != null && sensitvityList.size() > 0) {
            sensitvitygroupModel.setChildModels(sensitvityList);
        }
        // chnSwitch holds the detection child index, and 2 is the third option (person), which
        // hides the sensitivity group.
        if (motionData.getChnSwitch() != 2) {
            mGroupModels.add(sensitvitygroupModel);
        }
        // Shift binds tighter than &, so this is (pageBit >> 3) & 1. For example, pageBit 12
        // (binary 1100) >> 3 gives 1, and 1 & 1 gives 1, so the detection group is shown.
        int value = motionData.getPageBit() >> 3 & 1;
        if (value == 1) {
            GroupModel groupModel = new GroupModel();
            groupModel.setNameType(getString(R.string.title_chlsetvc_detection));
            groupModel.setType(0);
            List<ChildModel> detectionList = getDetectionList();
            if (detectionList != null && detectionList.size() > 0) {
                groupModel.setChildModels(detectionList);
            }
            mGroupModels.add(groupModel);
        }
        // Group order is: sensitivity (optional), detection (optional), area, distance (optional),
        // buzzer. With all present, the buzzer is at index 4; with none of the optional groups, it
        // is at index 1. resetLive hardcodes these positions.
        GroupModel groupModel = new GroupModel();
        groupModel.setNameType(getString(R.string.title_chlsetvc_motion_area_selection));
        groupModel.setType(1);
        mGroupModels.add(groupModel);

        GroupModel groupModelDis = new GroupModel();
        groupModelDis.setNameType(getString(R.string.title_chlsetvc_motion_distance));
        groupModelDis.setType(1);
        // The distance group appears only for devices that pass checkWirelessIsNew and have a
        // login response. resetLive repeats this same test to find the buzzer index.
        if (AppUtil.checkWirelessIsNew(mCurrEyeHomeDevice) && mCurrEyeHomeDevice.getLoginRsp() != null) {
            mGroupModels.add(groupModelDis);
        }

        GroupModel groupModelBuz = new GroupModel();
        groupModelBuz.setNameType(getString(R.string.title_chlsetvc_motion_buzzer));
        groupModelBuz.setType(0);
        List<ChildModel> buzzerList = getBuzzerList();
        if (buzzerList != null && buzzerList.size() > 0) {
            groupModelBuz.setChildModels(buzzerList);
        }
        mGroupModels.add(groupModelBuz);

        GroupModel groupModelEmail = new GroupModel();
        groupModelEmail.setNameType(getString(R.string.title_chlsetvc_motion_email_notifi));
        groupModelEmail.setType(3);

    }

    /**
     * A single list reused across calls: it is cleared and refilled, and the same object is handed
     * to the sensitivity group.
     */
    private List<ChildModel> sensitvityList = new ArrayList<>();

    private List<ChildModel> getSensitvityList() {
        sensitvityList.clear();
        for (int i = 0; i < SENSITVITY_COUNT; i++) {
            ChildModel childModel = new ChildModel();
            if (i == 0) {
                childModel.setName("8(" + getString(R.string.title_chlsetvc_motion_high) + ")");
            } else if (i == 7) {
                childModel.setName("1(" + getString(R.string.title_chlsetvc_motion_low) + ")");
            } else if (i == 1) {
                childModel.setName("7");
            } else if (i == 2) {
                childModel.setName("6");
            } else if (i == 3) {
                childModel.setName("5");
            } else if (i == 4) {
                childModel.setName("4");
            } else if (i == 5) {
                childModel.setName("3");
            } else if (i == 6) {
                childModel.setName("2");
            }
            sensitvityList.add(childModel);
        }
        return sensitvityList;
    }

    private List<ChildModel> detectionList = new ArrayList<>();

    /**
     * Child index 0 is OFF, 1 is motion and 2 is person; childChecked stores the picked index as
     * chnSwitch.
     */
    private List<ChildModel> getDetectionList() {
        detectionList.clear();
        for (int i = 0; i < 3; i++) {
            ChildModel childModel = new ChildModel();
            if (i == 0) {
                childModel.setName("OFF");
            } else if (i == 2) {
                childModel.setName(getString(R.string.alarm_type_person));
            } else if (i == 1) {
                childModel.setName(getString(R.string.alarm_type_motion));
            }
            detectionList.add(childModel);
        }

        return detectionList;
    }

    private List<ChildModel> buzzeryList = new ArrayList<>();

    /**
     * Index 0 is OFF, and indices 1 to 4 are 10, 20, 40 and 60 seconds; the picked index is stored
     * directly as the buzzer value.
     */
    private List<ChildModel> getBuzzerList() {
        buzzeryList.clear();
        for (int i = 0; i < BUZZER_COUNT; i++) {
            ChildModel childModel = new ChildModel();
            if (i == 0) {
                childModel.setName("OFF");
            } else if (i == 1) {
                childModel.setName("10" + getString(R.string.title_chlsetvc_seconds));
            } else if (i == 2) {
                childModel.setName("20" + getString(R.string.title_chlsetvc_seconds));
            } else if (i == 3) {
                childModel.setName("40" + getString(R.string.title_chlsetvc_seconds));
            } else if (i == 4) {
                childModel.setName("60" + getString(R.string.title_chlsetvc_seconds));
            }
            buzzeryList.add(childModel);
        }
        return buzzeryList;
    }

    /**
     * Fills the plain string lists in the same order as the child models, using fixed English text
     * instead of string resources.
     */
    private void getBuzzerAndSenList() {
        mBuzzerList.clear();
        mSensitivityList.clear();
        mBuzzerList.add("OFF");
        mBuzzerList.add("10 Seconds");
        mBuzzerList.add("20 Seconds");
        mBuzzerList.add("40 Seconds");
        mBuzzerList.add("60 Seconds");

        mSensitivityList.add("8(Highest sensitivity)");
        mSensitivityList.add("7");
        mSensitivityList.add("6");
        mSensitivityList.add("5");
        mSensitivityList.add("4");
        mSensitivityList.add("3");
        mSensitivityList.add("2");
        mSensitivityList.add("1(Lowest sensitivity)");

    }

    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.motion_head);
        // Devices that support person events get the alarm-setting title; others get the motion
        // title.
        if (AppUtil.isSupportPersonEvent(mCurrEyeHomeDevice)) {
            mHead.setTitle(R.string.undo, R.string.alarm_setting, R.string.bt_save, 0);
        } else {
            mHead.setTitle(R.string.undo, R.string.label_motion, R.string.bt_save, 0);
        }
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Prompts only when tracked fields differ from the snapshot and the user has not
                // already chosen not to save.
                if (matchChange() && !hasSaveSet) {
                    showSaveDialog();
                } else {
                    finish();
                }

            }
        });
        mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveLiveDatas();
            }
        });
    }

    private void initDevice() {
        // Created on the main thread in onCreate, so worker-thread results are handled on that
        // thread.
        mHandler = new ProcessHandler(this);
        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(this);
        }
        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
        }
        if (mDBhelper == null) {
            mDBhelper = DBhelper.getInstance(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing or zero devid leaves mCurrEyeHomeDevice null. refreshView then shows
                // connect_fail, and channel keeps its default of 0.
                int devId = bundle.getInt("devid", 0);
                if (devId != 0) {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(devId);
                    channel = bundle.getInt("channel");
                    channelName = bundle.getString("channelName");
                    flag = bundle.getLong("flag");
                }
            }
        }
    }

    /**
     * 跳转到实时检测页面
     */
    private void intent2LivePir() {
        Intent intent = new Intent(getApplicationContext(), LivePirActivity.class);
        Bundle bundle = new Bundle();
        // The live PIR screen is given the id under the key "devid", the same key this activity
        // reads.
        bundle.putInt("devid", mCurrEyeHomeDevice.getDvrId());
        bundle.putInt("channel", channel);
        if (channelName != null)
            bundle.putString("channelName", channelName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 连接设备 初始化实时数据
     */
    private int initConLivePirData() {

        // Returns 1 when the SDK or device is absent, and 0 when init fails or no data comes back.
        // The handler ignores this code and checks liveChannelData directly.
        if (mScDevice == null || mCurrEyeHomeDevice == null) {
            return 1;
        }
        int ret = mScDevice.initLivePir(mCurrEyeHomeDevice.getDvrId(), channel);
        if (ret < 0) {
            return 0;
        }
        int devId = mCurrEyeHomeDevice.getDvrId();
        liveChannelData = mScDevice.getLivePir(devId);
        if (liveChannelData == null) {
            return 0;
        }

        return 1;
    }

    /**
     * Opened from the distance group. The PIR fetch runs on a new thread, and the handler then
     * either shows a busy notice or opens LivePirActivity.
     */
    private void checkDeviceIsBusy() {
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
        }
        new Thread() {
            @Override
            public void run() {
                int result = initConLivePirData();

                // Posting through mHandler moves the dialog and navigation work back onto the main
                // thread.
                mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_LIVE_PIR_DATA, result, 0));
            }
        }.start();
    }

    private void refreshView() {
        // Loading is attempted only for a logged-in device; otherwise only a toast is shown and
        // the groups stay empty.
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            waitDialog.show();
            new Thread() {
                @Override
                public void run() {
                    int ret = initConfLiveData();
                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_LIVE_DATA, ret, 0));
                }
            }.start();
        } else {
            showToast(R.string.connect_fail);
        }
    }

    /**
     * 调用SDK接口同步数据
     */
    private int initConfLiveData() {
        // Returns 1 without loading when mScDevice is null. It returns 0 when init returns a
        // negative value or the list is null.
        if (mScDevice != null) {
            int ret = mScDevice.initMotionParameter(mCurrEyeHomeDevice.getDvrId());
            if (ret < 0) {
                return 0;
            }
            int devId = mCurrEyeHomeDevice.getDvrId();

            ArrayList<MotionInfo> list = mScDevice.getMotionDataList(devId);
            if (list == null) {
                return 0;
            }
            motionDataList = list;
            // channel is used directly as a list index, so it must be below the list size.
            motionData = motionDataList.get(channel);
            Log.e("qq", "=============getESensitivity=>" + motionData.getESensitivity());
            // Taken right after load, so matchChange reports no change until the user picks
            // something.
            initMotionData = (MotionInfo) motionData.clone();
        }
        return 1;
    }

    /**
     * Sets each group's displayed value from motionData. Stored values are used as child indices,
     * so chnSwitch must be 0 to 2, buzzer 0 to 4 and ESensitivity 0 to 7.
     */
    private void resetLive() {
        if (motionData.getChnSwitch() != 2) {
            int value = motionData.getPageBit() >> 3 & 1;
            if (value == 1) {
                int chnSwitchPosition = motionData.getChnSwitch();
                // With sensitivity shown at index 0, detection sits at index 1.
                ChildModel childModel = mGroupModels.get(1).getChildModels().get(chnSwitchPosition);
                mGroupModels.get(1).setValueText(childModel.getName());
                // The buzzer is at index 4 when the distance group is present and at 3 when it is
                // not. For example, sensitivity 0, detection 1, area 2 and distance 3 put the
                // buzzer at 4.
                int buzPosition = AppUtil.checkWirelessIsNew(mCurrEyeHomeDevice) && mCurrEyeHomeDevice.getLoginRsp() != null ? 4 : 3;
                ChildModel childModelBuz = mGroupModels.get(buzPosition).getChildModels().get(motionData.getBuzzer());
                mGroupModels.get(buzPosition).setValueText(childModelBuz.getName());
                mGroupModels.get(buzPosition).setValue(motionData.getBuzzer());
            } else {
                // No detection group, so the buzzer moves up one place: 3 with distance, 2
                // without.
                if (AppUtil.checkWirelessIsNew(mCurrEyeHomeDevice) && mCurrEyeHomeDevice.getLoginRsp() != null) {
                    ChildModel childModelBuzNew = mGroupModels.get(3).getChildModels().get(motionData.getBuzzer());
                    mGroupModels.get(3).setValueText(childModelBuzNew.getName());
                    mGroupModels.get(3).setValue(motionData.getBuzzer());
                    motionData.getSendemail();
                } else {
                    ChildModel childModelBuzNew = mGroupModels.get(2).getChildModels().get(motionData.getBuzzer());
                    mGroupModels.get(2).setValueText(childModelBuzNew.getName());
                    mGroupModels.get(2).setValue(motionData.getBuzzer());
                }
            }
            ChildModel childModelSenty = mGroupModels.get(0).getChildModels().get(motionData.getESensitivity());
            mGroupModels.get(0).setValueText(childModelSenty.getName());
        } else {
            int value = motionData.getPageBit() >> 3 & 1;
            if (value == 1) {
                int chnSwitchPosition = motionData.getChnSwitch();
                ChildModel childModel = mGroupModels.get(0).getChildModels().get(chnSwitchPosition);
                mGroupModels.get(0).setValueText(childModel.getName());
                // Detection is at 0 and area at 1, so the buzzer is at 3 with distance or 2
                // without.
                int buzPosition = AppUtil.checkWirelessIsNew(mCurrEyeHomeDevice) && mCurrEyeHomeDevice.getLoginRsp() != null ? 3 : 2;
                ChildModel childModelBuz = mGroupModels.get(buzPosition).getChildModels().get(motionData.getBuzzer());
                mGroupModels.get(buzPosition).setValueText(childModelBuz.getName());
                mGroupModels.get(buzPosition).setValue(motionData.getBuzzer());
            } else {
                if (AppUtil.checkWirelessIsNew(mCurrEyeHomeDevice) && mCurrEyeHomeDevice.getLoginRsp() != null) {
                    ChildModel childModelBuzNew = mGroupModels.get(2).getChildModels().get(motionData.getBuzzer());
                    mGroupModels.get(2).setValueText(childModelBuzNew.getName());
                    mGroupModels.get(2).setValue(motionData.getBuzzer());

                } else {
                    ChildModel childModelBuzNew = mGroupModels.get(1).getChildModels().get(motionData.getBuzzer());
                    mGroupModels.get(1).setValueText(childModelBuzNew.getName());
                    mGroupModels.get(1).setValue(motionData.getBuzzer());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 保存实时数据
     */
    private synchronized void saveLiveDatas() {
        if (motionDataList == null)
            return;

        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            waitDialog.show();
            new Thread() {
                @Override
                public void run() {
                    int ret = mScDevice.setMotionParameter(mCurrEyeHomeDevice.getDvrId(), motionDataList);
                    // Only a positive return counts as success; 0 and negative values both report
                    // failure.
                    if (ret > 0) {
                        Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, R.string.msg_save_success, 0);
                        mHandler.sendMessage(msg);
                        // Refreshes the baseline so leaving after a successful save does not
                        // prompt.
                        initMotionData = (MotionInfo) motionData.clone();
                    } else {
                        Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, R.string.msg_save_failed, 0);
                        mHandler.sendMessage(msg);
                    }
                }
            }.start();
        } else {
            showToast(R.string.connect_fail);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs after MotionAreaActivity (request code 1) returns. A non-negative dvrId reloads the
        // list from SCDevice and repoints motionData at the new entry for this channel;
        // initMotionData is left as it was.
        Bundle bundle = data.getExtras();
        int dvrId = bundle.getInt("dvrId");
        if (dvrId > -1) {
            motionDataList = mScDevice.getMotionDataList(bundle.getInt("dvrId"));
            motionData = motionDataList.get(channel);
        }
        super.onActivityResult(requestCode, resultCode, data);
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

    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed activity alive;
     * messages arriving after collection are ignored.
     */
    static class ProcessHandler extends Handler {

        WeakReference<ChannelMotionActivity> mWeakReference;

        public ProcessHandler(ChannelMotionActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ChannelMotionActivity mActivity = mWeakReference.get();
            if (mActivity != null) {

                switch (msg.what) {
                    case Intents.ACTION_GET_CONF_LIVE_DATA:
                        mActivity.waitDialog.dismiss();

                        // Groups are rebuilt only when data exists. The toast still reflects arg1,
                        // so a failed load shows the refresh-failed message over empty groups.
                        if (mActivity.motionDataList != null && mActivity.motionDataList.size() > 0) {
                            mActivity.getGroupModelList();
                            mActivity.resetLive();
                        }
                        if (msg.arg1 <= 0) {
                            mActivity.showToast(R.string.msg_refresh_failed);
                        } else {
                            mActivity.showToast(R.string.msg_refresh_success);
                        }
                        break;
                    case Intents.ACTION_SAVE_CONF_DATA:
                        mActivity.waitDialog.dismiss();
                        // arg1 carries the string resource id chosen in saveLiveDatas.
                        mActivity.showCustomDialogDelay(msg.arg1, mActivity);
                        break;
                    case Intents.ACTION_GET_CONF_LIVE_PIR_DATA:
                        if (mActivity.waitDialog != null) {
                            mActivity.waitDialog.dismiss();
                        }
                        if (mActivity.liveChannelData != null) {
                            // A PIRTestEnable of 0 is treated as the device being busy; any other
                            // value opens the live PIR screen.
                            if (mActivity.liveChannelData.getPIRTestEnable() == 0) {
                                mActivity.showDialogDelay(R.string.title_notice, R.string.text_device_busy);
                            } else {
                                mActivity.intent2LivePir();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Groups are matched by their displayed title rather than by position, because positions shift
     * when sensitivity is removed or re-added. Returning false lets the list expand and collapse
     * as usual.
     */
    ExpandableListView.OnGroupClickListener mGroupClickListener = new ExpandableListView.OnGroupClickListener() {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

            GroupModel groupModel = mGroupModels.get(groupPosition);
            if (getString(R.string.title_chlsetvc_motion_area_selection).equals(groupModel.getNameType())) {
                if (motionDataList != null && motionDataList.size() > 0) {
                    // Area selection needs both a login response and a logged-in state. It passes
                    // the grid size and the current region array to MotionAreaActivity.
                    if (mCurrEyeHomeDevice.getLoginRsp() != null && mCurrEyeHomeDevice.isLogined()) {
                        Intent intent = new Intent(getApplicationContext(), MotionAreaActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("dvrid", mCurrEyeHomeDevice.getDvrId());
                        bundle.putInt("channel", channel);
                        bundle.putLong("flag", flag);
                        bundle.putInt("row", motionData.getMbRow());
                        bundle.putInt("col", motionData.getMbCol());
                        bundle.putIntArray("RegionSetting3531", motionData.getRegionSetting3531());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 1);
                    }
                }
            } else if (getString(R.string.title_chlsetvc_motion_distance).equals(groupModel.getNameType())) {
                checkDeviceIsBusy();
            }
            return false;
        }
    };

    MutiTypeExpandableAdapter.EmailNotificateListener mEmailListener = new MutiTypeExpandableAdapter.EmailNotificateListener() {

        @Override
        public void openEmailNotificate() {
            // Opening notifications stores 0 and closing stores 1. The email setting is not part
            // of matchChange.
            motionData.setSendemail(0);

        }

        @Override
        public void closeEmailNotificate() {
            motionData.setSendemail(1);
        }
    };

    MutiTypeExpandableAdapter.ChildCheckedListener mChildCheckedListener = new MutiTypeExpandableAdapter.ChildCheckedListener() {

        // Writes the picked child index into the matching MotionInfo field, updates the group's
        // label, and collapses the group.
        @Override
        public void childChecked(int groupPosition, int childPosition, boolean isChecked) {
            GroupModel groupModel = mGroupModels.get(groupPosition);
            if (getString(R.string.title_chlsetvc_motion_sensitivity).equals(groupModel.getNameType())) {
                if (motionDataList != null && motionDataList.size() > 0) {
                    motionData.setESensitivity(childPosition);
                    groupModel.setValueText(groupModel.getChildModels().get(childPosition).getName());
                }
            } else if (getString(R.string.title_chlsetvc_detection).equals(groupModel.getNameType())) {
                if (detectionList != null && detectionList.size() > 0) {
                    groupModel.setValueText(groupModel.getChildModels().get(childPosition).getName());
                    // Picking person (index 2) removes the sensitivity group; any other choice
                    // restores it at index 0. This shifts the positions of all other groups by
                    // one.
                    motionData.setChnSwitch(childPosition);
                }
                if (motionData.getChnSwitch() == 2) {
                    mGroupModels.remove(sensitvitygroupModel);
                } else if (motionData.getChnSwitch() != 2) {
                    if (!mGroupModels.contains(sensitvitygroupModel)) {
                        // The restored group's label is recomputed from the current ESensitivity,
                        // because it may have been out of the list when the value was set.
                        ChildModel childModel = sensitvitygroupModel.getChildModels().get(motionData.getESensitivity());
                        sensitvitygroupModel.setValueText(childModel.getName());
                        mGroupModels.add(0, sensitvitygroupModel);
                    }

                }
            } else if (getString(R.string.title_chlsetvc_motion_buzzer).equals(groupModel.getNameType())) {
                if (motionDataList != null && motionDataList.size() > 0) {
                    motionData.setBuzzer(childPosition);
                    groupModel.setValueText(groupModel.getChildModels().get(childPosition).getName());
                }
            }
            mAdapter.notifyDataSetChanged();
            mListView.collapseGroup(groupPosition);

        }
    };

    /**
     * Set when the user picks not-save, so the following back press finishes instead of prompting
     * again.
     */
    private boolean hasSaveSet = false;

    /**
     * Compares only buzzer, sensitivity and chnSwitch, so email or area edits alone do not trigger
     * the prompt. An empty list means nothing was loaded, so it reports no change.
     */
    private boolean matchChange() {
        if (motionDataList.size() == 0)
            return false;

        return !(initMotionData.getBuzzer() == motionData.getBuzzer()
                && initMotionData.getESensitivity() == motionData.getESensitivity() && initMotionData.getChnSwitch() == motionData.getChnSwitch());
    }

    private void showSaveDialog() {
        AlertDialog dialog = new AlertDialog(this).builder();
        dialog.setTitle(R.string.title_notice)
                .setMsg(getString(R.string.channel_audio_save_config));
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        // Not-save sets hasSaveSet and then re-enters onBackPressed, which now takes the finish
        // branch.
        dialog.setNegativeButton(R.string.lable_not_save, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hasSaveSet = true;
                onBackPressed();

            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Same guard as the undo button, so system back and the header button behave alike.
        if (matchChange() && !hasSaveSet) {
            showSaveDialog();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Reuses one Dialog, updating its title and message on later calls, and shows it only if it is
     * not already visible.
     */
    private void showTipDialog(String title, String msg) {
        if (mDialog == null) {
            mDialog = new Dialog(this, title, msg, "", getString(R.string.btn_ok));
        } else {
            mDialog.setTitle(title);
            mDialog.setMessage(msg);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

}
