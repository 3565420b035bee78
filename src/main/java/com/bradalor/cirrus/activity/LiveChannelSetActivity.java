/*
 * Loads one channel's live settings from a device, lets the user edit its name, recording length,
 * video resolution, audio, white light and siren, and saves them back. onCreate reads the intent
 * extras in initDevice, builds the views, then refreshView fetches the data on a worker thread.
 * The worker posts to ProcessHandler, which sets the switches and calls resetLive to build the
 * expandable list. Edits change liveChannelData in place, while the init* fields and the
 * initliveChannelData clone keep the loaded values so back and undo can tell whether anything is
 * unsaved. A successful save also rewrites the device and alarm rows in the local database.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.multitype.ChildModel;
import com.bradalor.cirrus.customadapter.multitype.GroupModel;
import com.bradalor.cirrus.customadapter.multitype.MutiTypeExpandableAdapter;
import com.bradalor.cirrus.customwidget.AlarmMsgTextLayout;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.IosLikeToggleButton;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.LiveChannelData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveChannelSetActivity extends AppBaseActivity {

    private static final String TAG = "LiveChannelSetActivity";
    /**
     * Resolution labels appended by resetLive in the same order as childModels2.
     */
    private ArrayList<String> mResolutionDataList = new ArrayList<>();
    /**
     * Record-time labels appended by resetLive for each entry that becomes a child in
     * childModels1.
     */
    private ArrayList<String> mRecordTimeDataList = new ArrayList<>();
    private ArrayAdapter<String> mResolutionAdapter, mRecordTimeAdapter;
    private EyeHomeDevice mCurrEyeHomeDevice;
    private DevicesManager mDevManager;
    private DBhelper mDBhelper;
    private LiveChannelData liveChannelData;
    /**
     * Snapshot cloned after a load and after each successful save; only its white-light and siren
     * values are compared against liveChannelData.
     */
    private LiveChannelData initliveChannelData;
    private EditText mLiveNameTextView;
    private Button mGotoDeviceSetBtn;
    /**
     * -1 means no value has been recorded yet, and the change checks treat -1 as unchanged.
     * resetLive sets recordLenIndex to the device value, but resolutionIndex is only set when the
     * user picks a resolution.
     */
    private int recordLenIndex = -1, resolutionIndex = -1;
    /**
     * hasChangeSet is recomputed on every back or undo press. hasNoSave becomes true when the user
     * picks "not save" in showSaveDialog, so the following onBackPressed finishes without asking
     * again.
     */
    private boolean hasChangeSet = false, hasNoSave = false;
    private ExpandableListView mListView;
    private MutiTypeExpandableAdapter mAdapter;
    private RelativeLayout motionLayout, scheduleLayout, audioLayout, previewLayout;
    AlarmMsgTextLayout updateFirmwareChannel;
    String initChnNanme = "";
    /**
     * endAudioState stays -1 until the audio switch handler runs with a loaded liveChannelData; it
     * then holds 0 or 1 for comparison with initenAudio.
     */
    int initrecordLenIndex, initresolutionIndex, initenAudio, endAudioState = -1;
    /**
     * Firmware upgrade details taken from the intent and passed on unchanged to
     * LiveDeviceSetActivity.
     */
    String oldVersion, newVersion, messageOfUpgrade;
    TextView motionTv;
    IosLikeToggleButton audioSwitch, lightSwitch, sirenSwitch;
    boolean isNotFirstOpenAudio;// 是否已提示过打开音频
    private int channel;
    /**
     * Read from the intent and forwarded only to ChannelMotionActivity.
     */
    private long flag;
    public SCDevice mScDevice;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.live_channel_setting);
        // initDevice must run first: initView reads mCurrEyeHomeDevice and channel, and
        // refreshView needs the mHandler it creates.
        initDevice();
        initView();
        setHeadListener();
        refreshView();
        // mHandler runs on the main thread, so the load result is handled only after onCreate
        // returns. That means this flag is already set when the audio switch is first updated.
        SharedPreferences sharePrefer = getSharedPreferences("first_in", Context.MODE_PRIVATE);
        isFirstToChangeAudio = sharePrefer.getBoolean("isFirstToChangeAudio", true);
        application.addActivity(this);
    }

    private void initView() {
        mListView = (ExpandableListView) findViewById(R.id.expand_list);
        motionLayout = (RelativeLayout) findViewById(R.id.motionlayout);
        motionTv = (TextView) findViewById(R.id.motionBtn);
        motionLayout.setOnClickListener(onClickListener);
        scheduleLayout = (RelativeLayout) findViewById(R.id.shedulelayout);
        scheduleLayout.setOnClickListener(onClickListener);
        previewLayout = (RelativeLayout) findViewById(R.id.previewlayout);
        previewLayout.setOnClickListener(onClickListener);
        audioLayout = (RelativeLayout) findViewById(R.id.audiolayout);
        audioSwitch = (IosLikeToggleButton) findViewById(R.id.audio_switch);
        audioSwitch.setOnCheckedChangeListener(CheckedChangeListener);
        lightSwitch = (IosLikeToggleButton) findViewById(R.id.light_switch);
        sirenSwitch = (IosLikeToggleButton) findViewById(R.id.siren_switch);
        lightSwitch.setOnCheckedChangeListener(CheckedChangeListener);
        sirenSwitch.setOnCheckedChangeListener(CheckedChangeListener);
        // Devices that support person events get the motion entry relabelled as alarm settings.
        if (AppUtil.isSupportPersonEvent(mCurrEyeHomeDevice)) {
            motionTv.setText(R.string.alarm_setting);
        }

        // Audio, motion and schedule entries are shown only when both AppUtil checks pass; every
        // other device hides all three together.
        if (AppUtil.checkWirelessIsNew(mCurrEyeHomeDevice) && mCurrEyeHomeDevice.getRxMode() == 0) {// 是新协议
            audioLayout.setVisibility(View.VISIBLE);
            motionLayout.setVisibility(View.VISIBLE);
            scheduleLayout.setVisibility(View.VISIBLE);
        } else {
            audioLayout.setVisibility(View.GONE);
            motionLayout.setVisibility(View.GONE);
            scheduleLayout.setVisibility(View.GONE);
        }

        if (AppUtil.checkIsShowLoud(mCurrEyeHomeDevice, channel) && !AppUtil.isAutoWhiteLightSet(mCurrEyeHomeDevice)) {// 有灯光显示项并且不是自动报警模式的才显示
            previewLayout.setVisibility(View.VISIBLE);
        } else {
            previewLayout.setVisibility(View.GONE);
        }
        mLiveNameTextView = (EditText) findViewById(R.id.live_name_edittext);
        mGotoDeviceSetBtn = (Button) findViewById(R.id.goto_deviceset);
        mGotoDeviceSetBtn.setOnClickListener(onClickListener);
    }

    /**
     * The OK button only closes the dialog and keeps the user on the screen. "Not save" sets
     * hasNoSave and calls onBackPressed again, which then skips the change check's prompt and
     * finishes.
     */
    private void showSaveDialog() {
        AlertDialog setDialog = new AlertDialog(this).builder()
                .setTitle(R.string.title_notice)
                .setMsg(getString(R.string.channel_audio_save_config));
        setDialog.setPositiveButton(R.string.btn_ok, new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setDialog.setNegativeButton(R.string.lable_not_save, new OnClickListener() {
            @Override
            public void onClick(View v) {
                hasNoSave = true;
                onBackPressed();
            }
        });

        setDialog.show();
    }

    /**
     * Asks whether to enable audio recording; each button sets the audio switch to match the
     * user's choice.
     */
    private void showAudioDialog() {
        AlertDialog dialog = new AlertDialog(this).builder()
                .setTitle(R.string.title_notice)
                .setMsg(getString(R.string.channel_audio_open));
        dialog.setPositiveButton(R.string.btn_ok, new OnClickListener() {
            @Override
            public void onClick(View v) {
                audioSwitch.setChecked(true);
            }
        });
        dialog.setNegativeButton(R.string.bt_cancel, new OnClickListener() {
            @Override
            public void onClick(View v) {
                audioSwitch.setChecked(false);

            }
        });
        dialog.show();
    }

    /**
     * The undo button runs the same change check as onBackPressed. If nothing changed, it returns
     * a result with isOpenUpdate and channel; if something changed, it asks via the save dialog.
     * The save button starts saveLiveDatas.
     */
    private void setHeadListener() {// 点击事件
        mHead = (HeadLayout) findViewById(R.id.conf_live_head);
        mHead.setTitle(R.string.undo, R.string.channelname_title, R.string.bt_save, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setting is compared in turn, and the first difference makes hasChangeSet
                // true. For example, with the name unchanged, resolutionIndex -1, recordLenIndex
                // equal to its initial value, endAudioState -1 and only the siren flag differing
                // from the snapshot, the innermost test fails and hasChangeSet becomes true.
                if (initChnNanme.equals(mLiveNameTextView.getText().toString())) {// 如果 chnName没有修改
                    if (resolutionIndex == -1 || initresolutionIndex == resolutionIndex) {
                        if (recordLenIndex == -1 || initrecordLenIndex == recordLenIndex) {
                            if (endAudioState == -1 || initenAudio == endAudioState) {
                                if (liveChannelData == null || initliveChannelData == null
                                        || (liveChannelData.getEnWhiteLight() == initliveChannelData.getEnWhiteLight() && liveChannelData.getEnSiren() == initliveChannelData.getEnSiren())) {
                                    hasChangeSet = false;
                                } else {
                                    hasChangeSet = true;
                                }
                            } else {
                                hasChangeSet = true;
                            }
                        } else {
                            hasChangeSet = true;
                        }
                    } else {
                        hasChangeSet = true;
                    }
                } else {
                    hasChangeSet = true;
                }

                if (hasChangeSet && !hasNoSave) {
                    // The prompt goes through the handler: arg1 2 makes setAudioRecord show the
                    // save dialog instead of the audio prompt.
                    Message obtainMessage = mHandler.obtainMessage();
                    obtainMessage.what = Intents.ACTION_DEVICE_AUDIO_CHANGE;
                    obtainMessage.arg1 = 2;
                    mHandler.sendMessage(obtainMessage);
                } else {
                    Intent inten = new Intent();
                    inten.putExtra("isOpenUpdate", isOpenVersionUpdate);
                    inten.putExtra("channel", channel);
                    setResult(RESULT_OK, inten);
                    LiveChannelSetActivity.this.finish();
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
        // Created here on the main thread so the worker threads started later can post results
        // back to it.
        mHandler = new ProcessHandler(this);
        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(this);
        }
        if (mDBhelper == null) {
            mDBhelper = DBhelper.getInstance(this);
        }

        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
        }
        updateFirmwareChannel = (AlarmMsgTextLayout) findViewById(R.id.update_firmware_channel);
        // Tablets get a fixed offset for the firmware update badge.
        if (AppUtil.isTable(getApplicationContext())) {
            updateFirmwareChannel.setY(25);
            updateFirmwareChannel.setX(-10);
        }

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                int dvrId = extras.getInt("dvrid");
                // All channel and upgrade extras are read only when a non-zero dvrid is given.
                // Otherwise mCurrEyeHomeDevice stays null and refreshView shows the connection
                // failure toast.
                if (dvrId != 0) {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
                    channel = extras.getInt("channel");
                    flag = extras.getLong("flag");
                    oldVersion = extras.getString("oldversion");
                    newVersion = extras.getString("newversion");
                    messageOfUpgrade = extras.getString("message");
                    isOpenVersionUpdate = extras.getBoolean("isOpenUpdate");
                    // The badge is shown only when the caller says an update is open;
                    // onActivityResult can hide it again.
                    if (isOpenVersionUpdate) {
                        updateFirmwareChannel.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    private void refreshView() {
        // The device query runs off the main thread while the wait dialog is shown. The handler
        // ignores the arg1 result and decides by whether liveChannelData was set.
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            waitDialog.show();
            new Thread() {
                @Override
                public void run() {
                    int res = initConfLiveData();

                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_LIVE_DATA, res, 0));
                }
            }.start();
        } else {
            showToast(R.string.connect_fail);
        }
    }

    /**
     * 获取模块数据接口
     */
    private int initConfLiveData() {
        // Returns 0 when the device query reports a negative result. Otherwise it stores the
        // channel data, clones it as the baseline and records the initial name, record-time index,
        // resolution index and audio flag. It returns 1 in every other path, including when
        // mScDevice is null.
        if (mScDevice != null) {
            if (mScDevice.initLiveChannelData(mCurrEyeHomeDevice.getDvrId(), channel) < 0) {
                return 0;
            }
            int dvrId = mCurrEyeHomeDevice.getDvrId();
            liveChannelData = mScDevice.getLiveChannelData(dvrId);
            initliveChannelData = (LiveChannelData) liveChannelData.clone();

            initChnNanme = AppUtil.byteToUTF8Str(liveChannelData.getChannelName());
            initrecordLenIndex = liveChannelData.getRecordtimeIndex();
            initresolutionIndex = liveChannelData.getResolutionIndex();
            initenAudio = liveChannelData.getEnAudio();
            if (liveChannelData == null) return 0;
        }
        return 1;
    }

    /**
     * Backing lists for the expandable list. childModels1 holds record-time options, childModels2
     * holds resolutions, and mRecordTimeIndexList maps each childModels1 position to its index in
     * the device's record-time list.
     */
    private List<GroupModel> mGroupModels = new ArrayList<>();
    private List<ChildModel> childModels1 = new ArrayList<>();
    private List<ChildModel> childModels2 = new ArrayList<>();
    private List<Integer> mRecordTimeIndexList = new ArrayList<>();

    /**
     * Rebuilds the two groups and shows each one's current value. Record time goes through the
     * index map. For example, device times [0, 10, 20] on a device with RxMode not 0 give children
     * for 10 and 20 and a map of [1, 2], so device index 2 gives position 1. An index whose entry
     * was skipped gives -1 and no value text.
     */
    private void getGroupModels() {
        mGroupModels.clear();
        //创建分组一
        GroupModel groupModel1 = new GroupModel();
        groupModel1.setType(0);
        groupModel1.setNameType(getString(R.string.label_recording_length));

        groupModel1.setChildModels(childModels1);
        int recordPos = mRecordTimeIndexList.indexOf(liveChannelData.getRecordtimeIndex());
        if (childModels1 != null && recordPos >= 0 && childModels1.size() > recordPos) {
            groupModel1.setValueText(childModels1.get(recordPos).getName());
        }
        GroupModel groupModel2 = new GroupModel();
        groupModel2.setType(0);
        groupModel2.setNameType(getString(R.string.label_video_resolution));

        groupModel2.setChildModels(childModels2);
        // Every resolution entry becomes a child, so the device's resolution index is used as the
        // child position directly.
        if (childModels2 != null && childModels2.size() > liveChannelData.getResolutionIndex()) {
            groupModel2.setValueText(childModels2.get(liveChannelData.getResolutionIndex()).getName());
        }

        // Only wireless devices get the two groups; for all others the list stays empty.
        if (AppUtil.checkIsWirelessDevice(mCurrEyeHomeDevice)) {// 只有无线设备才显示
            mGroupModels.add(groupModel1);
            mGroupModels.add(groupModel2);
        }
    }

    /**
     * 刷新UI
     */
    private void resetLive() {
        childModels1.clear();
        childModels2.clear();
        mRecordTimeIndexList.clear();
        if (liveChannelData != null) {
            mLiveNameTextView.setText(AppUtil.byteToUTF8Str(liveChannelData.getChannelName()));
            initChnNanme = mLiveNameTextView.getText().toString();
            mLiveNameTextView.setSelection(initChnNanme.length());
            if (liveChannelData.getResolutionList() != null) {
                if (liveChannelData.getResolutionList().size() > 0) {
                    // The loop runs to getResolutionCount, not to the list size. A width of 1920
                    // is labelled "1080p", 1280 is "720p", and any other width falls back to "W x
                    // H", for example "640 x 480".
                    for (int i = 0; i < liveChannelData.getResolutionCount(); i++) {
                        String resoname = liveChannelData.getResolutionList().get(i).getResolutionWidth() + " x " + liveChannelData.getResolutionList().get(i).getResolutionHight();
                        ChildModel childModel2 = new ChildModel();

                        String resolution_name = "";
                        if (liveChannelData.getResolutionList().get(i).getResolutionWidth() == 1920) {
                            resolution_name = "1080p";
                        } else if (liveChannelData.getResolutionList().get(i).getResolutionWidth() == 1280) {
                            resolution_name = "720p";
                        }
                        if (resolution_name != "") {
                            childModel2.setName(resolution_name);
                            mResolutionDataList.add(resolution_name);
                        } else {
                            childModel2.setName(resoname);
                            mResolutionDataList.add(resoname);
                        }

                        childModels2.add(childModel2);
                    }
                }
            }
        }

        if (liveChannelData != null && liveChannelData.getRecordtimeList() != null) {
            if (liveChannelData.getRecordtimeList().size() > 0) {
                for (int i = 0; i < liveChannelData.getRecordtimeCount(); i++) {
                    ChildModel childModel2 = new ChildModel();
                    // A record time of 0 becomes "Continuous" only when RxMode is 0. Zero entries
                    // on other devices add no child and no index mapping, which is why positions
                    // and device indexes can differ.
                    if (liveChannelData.getRecordtimeList().get(i).getRecordtime() == 0 && mCurrEyeHomeDevice.getRxMode() == 0) {
                        childModel2.setName("Continuous");
                        mRecordTimeDataList.add("Continuous");
                        childModels1.add(childModel2);
                        mRecordTimeIndexList.add(i);
                    } else {
                        if (liveChannelData.getRecordtimeList().get(i).getRecordtime() != 0) {
                            String resoname = liveChannelData.getRecordtimeList().get(i).getRecordtime() + " " + getString(R.string.title_chlsetvc_seconds);
                            childModel2.setName(resoname);
                            mRecordTimeDataList.add(resoname);
                            childModels1.add(childModel2);
                            mRecordTimeIndexList.add(i);
                        }
                    }
                }
            }
        }
        // Seeds the current selection with the device value so childChecked can compare against
        // it.
        recordLenIndex = liveChannelData.getRecordtimeIndex();
        getGroupModels();

        // A new adapter is created on every rebuild, using onChildCheckedListener for selections.
        mAdapter = new MutiTypeExpandableAdapter(LiveChannelSetActivity.this, mGroupModels, null, onChildCheckedListener);

        mListView.setAdapter(mAdapter);

    }

    /**
     * Returns without doing anything until a load has produced liveChannelData. The name typed by
     * the user is applied before the device call, and the send itself runs on a worker thread.
     */
    private synchronized void saveLiveDatas() {
        if (liveChannelData == null) {
            return;
        }

        String temp = mLiveNameTextView.getText().toString();
        // Removes characters in the range U+2E80 to U+9FFF. The name is replaced only if 1 to 35
        // characters remain. For example, "Door门" becomes "Door" and is stored; a name made only
        // of such characters leaves the previous name in place.
        Pattern p = Pattern.compile("[\u2e80-\u9fff]");
        Matcher m = p.matcher(temp);
        String afterReplace = m.replaceAll("");
        if (afterReplace.length() > 0 && afterReplace.length() < 36) {
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            liveChannelData.setChannelName(afterReplace.getBytes());
        }

        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            waitDialog.show();
            new Thread() {
                @Override
                public void run() {
                    hasChangeSet = false;
                    // The baseline snapshot is refreshed only when the device accepts the data
                    // with a positive result; either outcome is reported through
                    // ACTION_SAVE_CONF_DATA.
                    if (mScDevice.setLiveChannelData(mCurrEyeHomeDevice.getDvrId(), liveChannelData) > 0) {
                        initliveChannelData = (LiveChannelData) liveChannelData.clone();
                        Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, R.string.msg_save_success, 0);
                        mHandler.sendMessage(msg);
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

    /**
     * Runs after a successful save. It first moves the init* baselines to the saved values, so a
     * later back press sees no change, then rewrites this device's dvr_usr row.
     */
    private void updateDeviceName() {
        if (null == mCurrEyeHomeDevice) return;
        if (liveChannelData != null) {
            initChnNanme = AppUtil.byteToUTF8Str(liveChannelData.getChannelName());
            initrecordLenIndex = liveChannelData.getRecordtimeIndex();
            initresolutionIndex = liveChannelData.getResolutionIndex();
            initenAudio = liveChannelData.getEnAudio();
        }

        int port = mCurrEyeHomeDevice.getDevicePort();
        String devicename = AppUtil.sqliteEscape(mCurrEyeHomeDevice.getDeviceName());
        String username = AppUtil.sqliteEscape(mCurrEyeHomeDevice.getUsrName());
        String devicePwd = mCurrEyeHomeDevice.getUsrPassword();
        int chnum = mCurrEyeHomeDevice.getChannelNum();
        String ddnsId = mCurrEyeHomeDevice.getDdnsid();
        String pushid = mCurrEyeHomeDevice.getPushId();
        String deviceip = mCurrEyeHomeDevice.getDeviceIP();
        String sql;
        Object[] args;
        // 未转义的值通过绑定参数传入
        if (mCurrEyeHomeDevice.getLoginType() == 1) {
            sql = "update dvr_usr set devicename='" + devicename + "',deviceport=" + port + ",usrname='" + username
                    + "',usrpwd=?,chnum=" + chnum + ",ddnsid=?"
                    + ",pushid=?,useddnsid=1"
                    + " where id='" + mCurrEyeHomeDevice.getDvrId() + "'";
            args = new Object[]{String.valueOf(AppUtil.encodeDevPwd(devicePwd)), String.valueOf(ddnsId),
                    String.valueOf(pushid)};
        } else {
            sql = "update dvr_usr set devicename='" + devicename + "',deviceip=?,deviceport=" + port + ",usrname='" + username
                    + "',usrpwd=?,chnum=" + chnum + ", ddnsid='',useddnsid=0 "
                    + ",pushid=? where id='" + mCurrEyeHomeDevice.getDvrId() + "'";
            args = new Object[]{String.valueOf(deviceip), String.valueOf(AppUtil.encodeDevPwd(devicePwd)),
                    String.valueOf(pushid)};
        }
        mDBhelper.getSqlDB().execSQL(sql, args);
    }

    /**
     * Passes the new text from the field together with initChnNanme as the old name, so it must
     * run before updateDeviceName overwrites initChnNanme.
     */
    private void updateAlarmInfoChannelName() {
        if (null == mCurrEyeHomeDevice) return;
        String chnName = mLiveNameTextView.getText().toString();
        mDBhelper.updataAlarmInfoChannelName(mCurrEyeHomeDevice, chnName, initChnNanme);
    }

    @Override
    protected void onResume() {
        // Reports the screen name and registers the broadcast receiver each time the screen
        // resumes, before the superclass runs.
        sendFireBaseMessage(TAG);
        initBroadcastReceiver();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (initChnNanme.equals(mLiveNameTextView.getText().toString())) {// 如果 chnName没有修改
            if (resolutionIndex == -1 || initresolutionIndex == resolutionIndex) {
                if (recordLenIndex == -1 || initrecordLenIndex == recordLenIndex) {
                    if (endAudioState == -1 || initenAudio == endAudioState) {
                        if (liveChannelData == null || initliveChannelData == null
                                || (liveChannelData.getEnWhiteLight() == initliveChannelData.getEnWhiteLight() && liveChannelData.getEnSiren() == initliveChannelData.getEnSiren())) {
                            hasChangeSet = false;
                        } else {
                            hasChangeSet = true;
                        }
                    } else {
                        hasChangeSet = true;
                    }
                } else {
                    hasChangeSet = true;
                }
            } else {
                hasChangeSet = true;
            }
        } else {
            hasChangeSet = true;
        }

        // Unsaved changes go to the save dialog through the handler unless the user has already
        // chosen not to save.
        if (hasChangeSet && !hasNoSave) {
            Message obtainMessage = mHandler.obtainMessage();
            obtainMessage.what = Intents.ACTION_DEVICE_AUDIO_CHANGE;
            obtainMessage.arg1 = 2;
            mHandler.sendMessage(obtainMessage);
        } else {
            // Unlike the undo path, this result also carries dvrid when mCurrEyeHomeDevice is
            // set.
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            i.putExtra("isOpenUpdate", isOpenVersionUpdate);
            i.putExtra("channel", channel);
            if (mCurrEyeHomeDevice != null) {
                bundle.putInt("dvrid", mCurrEyeHomeDevice.getDvrId());
            }
            i.putExtras(bundle);
            setResult(RESULT_OK, i); //RESULT_OK 表示成功
            finish();
            super.onBackPressed();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the LiveDeviceSetActivity launch. The badge is hidden only when that
        // screen returns isOpenUpdate as false; a true result leaves the current state unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                boolean isOpenUpdate = data.getBooleanExtra("isOpenUpdate", false);
                if (!isOpenUpdate) {
                    this.isOpenVersionUpdate = false;
                    updateFirmwareChannel.setVisibility(View.GONE);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Loaded from the "first_in" preferences in onCreate; the audio switch handler writes false to
     * the preference but leaves this field as it was loaded.
     */
    private boolean isFirstToChangeAudio = false;

    /**
     * arg1 1 shows the audio prompt at most once per activity instance, tracked by
     * isNotFirstOpenAudio. Any other value shows the save dialog.
     */
    private void setAudioRecord(int arg1) {
        if (arg1 == 1) {
            if (!isNotFirstOpenAudio) {
                showAudioDialog();
                isNotFirstOpenAudio = true;
            }
        } else {
            showSaveDialog();
        }

    }

    /**
     * The audio switch posts the prompt only while the first-time flag is set, then stores false
     * so later screens skip it. Audio changes also record endAudioState for the change check.
     * Light and siren changes only update liveChannelData, and the check detects them by comparing
     * against the snapshot.
     */
    IosLikeToggleButton.OnCheckedChangeListener CheckedChangeListener = new IosLikeToggleButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(IosLikeToggleButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.audio_switch:
                    if (isChecked) {
                        if (isFirstToChangeAudio) {
                            Message obtainMessage = mHandler.obtainMessage();
                            obtainMessage.what = Intents.ACTION_DEVICE_AUDIO_CHANGE;
                            obtainMessage.arg1 = 1;
                            mHandler.sendMessage(obtainMessage);
                        }
                        SharedPreferences shared = getSharedPreferences("first_in", Context.MODE_PRIVATE);
                        Editor edit1 = shared.edit();
                        edit1.putBoolean("isFirstToChangeAudio", false);
                        // commit writes the preference synchronously before the handler continues.
                        edit1.commit();
                        if (null != liveChannelData) {
                            liveChannelData.setEnAudio(1);
                            endAudioState = 1;
                        }
                    } else {
                        if (null != liveChannelData) {
                            liveChannelData.setEnAudio(0);
                            endAudioState = 0;
                        }
                    }
                    break;
                case R.id.light_switch:
                    // Toggles made before the data has loaded are ignored for light and siren.
                    if (null == liveChannelData) break;
                    if (isChecked) {
                        liveChannelData.setEnWhiteLight(1);
                    } else {
                        liveChannelData.setEnWhiteLight(0);
                    }
                    break;
                case R.id.siren_switch:
                    if (null == liveChannelData) break;
                    if (isChecked) {
                        liveChannelData.setEnSiren(1);
                    } else {
                        liveChannelData.setEnSiren(0);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Device settings open only for a logged-in device with a login response, using
            // request code 1 so onActivityResult can handle the upgrade badge.
            if (v.getId() == R.id.goto_deviceset) {
                if (mCurrEyeHomeDevice.isLogined() && mCurrEyeHomeDevice.getLoginRsp() != null) {
                    Intent intent = new Intent(getApplicationContext(), LiveDeviceSetActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("dvrid", mCurrEyeHomeDevice.getDvrId());// 设备ID
                    bundle.putString("oldversion", oldVersion);
                    bundle.putString("newversion", newVersion);
                    bundle.putString("message", messageOfUpgrade);
                    bundle.putBoolean("isOpenUpdate", isOpenVersionUpdate);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            } else if (v.getId() == R.id.shedulelayout) {
                Intent intent = new Intent(getApplicationContext(), ConfScheduleHalfHourActivity.class);
                Bundle bundle = new Bundle();
                // The schedule screen receives the device id under "dvrid", while the motion and
                // preview screens receive it under "devid".
                bundle.putInt("dvrid", mCurrEyeHomeDevice.getDvrId());
                bundle.putString("devicename", mCurrEyeHomeDevice.getDeviceName());
                bundle.putInt("channel", channel);// 通道号
                if (liveChannelData != null) {
                    bundle.putString("channelName", AppUtil.byteToUTF8Str(liveChannelData.getChannelName()));// 通道名字
                }
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (v.getId() == R.id.motionlayout) {
                Intent intent = new Intent(getApplicationContext(), ChannelMotionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("devid", mCurrEyeHomeDevice.getDvrId());
                bundle.putInt("channel", channel);// 通道号
                bundle.putLong("flag", flag);

                if (liveChannelData != null) {
                    bundle.putString("channelName", AppUtil.byteToUTF8Str(liveChannelData.getChannelName()));// 通道名字
                }

                intent.putExtras(bundle);
                startActivity(intent);
            } else if (v.getId() == R.id.previewlayout) {
                Intent intent = new Intent(getApplicationContext(), LivePreviewCtrActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("devid", mCurrEyeHomeDevice.getDvrId());
                bundle.putInt("channel", channel);// 通道号
                if (liveChannelData != null) {
                    bundle.putString("channelName", AppUtil.byteToUTF8Str(liveChannelData.getChannelName()));// 通道名字
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };
    boolean isOpenVersionUpdate = false;

    /**
     * 保存菜单 菜单Item的回调更新
     **/
    MutiTypeExpandableAdapter.ChildCheckedListener onChildCheckedListener = new MutiTypeExpandableAdapter.ChildCheckedListener() {

        @Override
        public void childChecked(int groupPosition, int childPosition, boolean isChecked) {
            GroupModel groupModel = mGroupModels.get(groupPosition);
            if (getString(R.string.label_recording_length).equals(groupModel.getNameType())) {
                int recordIndex = mRecordTimeIndexList.get(childPosition);
                if (recordLenIndex < recordIndex) {
                    new AlertDialog(LiveChannelSetActivity.this).builder()
                            .setTitle(R.string.title_notice)
                            .setMsg(R.string.msg_chlsetvc_battery_life_note)
                            .setNegativeButton(R.string.btn_ok, new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                }

                liveChannelData.setRecordtimeIndex(recordIndex);
                recordLenIndex = recordIndex;
                groupModel.setValueText(groupModel.getChildModels().get(childPosition).getName());
            } else if (getString(R.string.label_video_resolution).equals(groupModel.getNameType())) {
                liveChannelData.setResolutionIndex(childPosition);
                resolutionIndex = childPosition;
                groupModel.setValueText(groupModel.getChildModels().get(childPosition).getName());
            }

            mAdapter.notifyDataSetChanged();
            mListView.collapseGroup(groupPosition);
        }
    };

    /**
     * 操作结果的回调处理Handler
     */
    static class ProcessHandler extends Handler {
        WeakReference<LiveChannelSetActivity> mWeakReference;

        public ProcessHandler(LiveChannelSetActivity activity) {
            mWeakReference = new WeakReference<LiveChannelSetActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveChannelSetActivity activity = mWeakReference.get();
            if (null == activity) return;

            switch (msg.what) {
                case Intents.ACTION_SAVE_CONF_DATA://保存set的回调处理
                    activity.waitDialog.dismiss();

                    // arg1 carries the string resource for the success or failure message, and
                    // that same value selects the database updates below.
                    activity.showCustomDialogDelay(msg.arg1, activity);
                    if (R.string.msg_save_success == msg.arg1) {
                        // Must come before updateDeviceName, because it needs the old initChnNanme
                        // that updateDeviceName replaces.
                        activity.updateAlarmInfoChannelName();
                        activity.updateDeviceName();
                    }
                    break;
                case Intents.ACTION_GET_CONF_LIVE_DATA:// 初始化回调处理 liveChannelData
                    activity.waitDialog.dismiss();
                    // A failed load leaves liveChannelData null, so the switches and list stay as
                    // first built.
                    if (activity.liveChannelData != null) {
                        activity.audioSwitch.setChecked(activity.liveChannelData.getEnAudio() == 1);
                        activity.lightSwitch.setChecked(activity.liveChannelData.getEnWhiteLight() == 1);
                        activity.sirenSwitch.setChecked(activity.liveChannelData.getEnSiren() == 1);
                        activity.resetLive();
                    }
                    break;
                case Intents.ACTION_DEVICE_AUDIO_CHANGE:
                    // arg1 is 1 from the audio switch (audio prompt) and 2 from the back and undo
                    // checks (save dialog).
                    activity.setAudioRecord(msg.arg1);
                default:
                    break;
            }
        }
    }
}
