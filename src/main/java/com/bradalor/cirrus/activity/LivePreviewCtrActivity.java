/*
 * Lets the user view and change one camera channel's flood-light deterrence settings: the light
 * switch, warning-light mode, strobe frequency, brightness and how long the light stays on.
 * onCreate resolves the device and channel from the intent, wires the views, then loads
 * LiveFloodLightData through SCDevice on a worker thread. ProcessHandler brings the result back to
 * the main thread, where resetLive fills the switches and builds the expandable list of option
 * groups. Choices in the list and the switches edit the working copy liveFloodLightData, while
 * initliveFloodLightData holds a clone of the last loaded or saved state. Saving sends the working
 * copy on another worker thread, and back or undo compare the two copies to decide whether to ask
 * about unsaved changes.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.gc.materialdesign.views.Dialog;
import com.gc.materialdesign.views.Slider;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customadapter.multitype.ChildModel;
import com.bradalor.cirrus.customadapter.multitype.GroupModel;
import com.bradalor.cirrus.customadapter.multitype.MutiTypeExpandableAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.CustomEditText;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.IosLikeToggleButton;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.LiveFloodLightData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LivePreviewCtrActivity extends AppBaseActivity {

    private RelativeLayout advancedSetLayout;
    private IosLikeToggleButton enableSwitch;
    private IosLikeToggleButton advanceSwitch;
    private DevicesManager mDevManager;
    private EyeHomeDevice mCurrEyeHomeDevice;
    public SCDevice mScDevice;
    private ExpandableListView mListView;
    private MutiTypeExpandableAdapter mAdapter;
    /**
     * Strobe-frequency group, kept in a field so childChecked can insert it into or remove it from
     * mGroupModels when the warning-light mode changes.
     */
    GroupModel groupModel2;
    /**
     * Working copy that the switches, list and duration field write into; it stays null until a
     * load succeeds, and several handlers return early while it is null.
     */
    private LiveFloodLightData liveFloodLightData;
    /**
     * Snapshot cloned from the working copy after each load and after each save response; back and
     * undo compare against it field by field.
     */
    private LiveFloodLightData initliveFloodLightData;
    private TableRow advancelayout,arealayout,schedulelayout,enablelayout;
    private CustomEditText durationValue;
    private Slider lightSpeexBar;
    private TextView seekTextView;
    private LinearLayout seeklayout;
    private RadioGroup checkGroup;
    /**
     * Channel display name from the launching intent, passed on to the schedule screen.
     */
    private String channelName = "";
    private RadioButton rbLow,rbMiddel,rbHeigh;

    private int lightSpeed = 0;
    /**
     * Set when the user picks "not save" in the save dialog, so the following onBackPressed
     * finishes instead of asking again.
     */
    private boolean noSave = false;
    /**
     * Last value parsed from the duration field by its TextWatcher, with empty text counted as 0;
     * isShouldHideInput reads it to raise values under 5.
     */
    private int num;
    private static final String TAG = LivePreviewCtrActivity.class.getSimpleName();
    /**
     * Created in initDevice on the main thread, so messages posted by the worker threads are
     * handled on the main thread.
     */
    private Handler mHandler;
    /**
     * Channel index from the launching intent; used for the device queries and passed to both
     * settings screens.
     */
    private int channel;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The enable toggle maps to 1 for on and 0 for off in the working copy; nothing is
            // sent to the device until save.
            if (v.getId() == R.id.enable_switch){
                if (liveFloodLightData == null)
                    return;
                if (enableSwitch.isChecked()) {
                    liveFloodLightData.setFloodLightSwitch(1);
                } else{
                    liveFloodLightData.setFloodLightSwitch(0);
                }

            } else if(v.getId() == R.id.advance_switch){
                if (liveFloodLightData == null){
                    return;
                }
                // The advanced switch only shows or hides the advanced settings block and does not
                // change the working copy.
                if (advanceSwitch.isChecked()){
                    advancedSetLayout.setVisibility(View.VISIBLE);
                }else{
                    advancedSetLayout.setVisibility(View.GONE);
                }

            }else if (v.getId() == R.id.arealayout){
                // Opens the motion-area editor with request code 1, handing it the detection grid
                // size in rows and columns plus the current region array; the edited data comes
                // back through onActivityResult.
                Intent floodlightsetting = new Intent(getApplicationContext(), FloodLightMotionAreaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("dvrid", mCurrEyeHomeDevice.getDvrId());
                bundle.putInt("channel", channel);
                bundle.putInt("row", liveFloodLightData.getMbRow());
                bundle.putInt("col" , liveFloodLightData.getMbCol());
                bundle.putIntArray("RegionSetting3531",liveFloodLightData.getRegionSetting3531());
                floodlightsetting.putExtras(bundle);
                startActivityForResult(floodlightsetting,1);
            }else if (v.getId() == R.id.schedulelayout){
                // Opens the schedule editor with request code 2; unlike the area screen it
                // receives only device and channel identifiers, not any flood-light data.
                Intent floodlightsetting = new Intent(getApplicationContext(), FloodLightScheduleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("devicename", mCurrEyeHomeDevice.getDeviceName());
                bundle.putInt("dvrid", mCurrEyeHomeDevice.getDvrId());
                bundle.putInt("channel", channel);
                bundle.putString("channelName",channelName);
                floodlightsetting.putExtras(bundle);
                startActivityForResult(floodlightsetting,2);
            }
        }
    };


    /**
     * 数据源
     */
    private List<GroupModel> mGroupModels= new ArrayList<>();
    /**
     * Child options for the warning-light, strobe-frequency and brightness groups respectively;
     * resetLive fills them and getGroupModels indexes into them with values read from the device.
     */
    private List<ChildModel> childModels1 = new ArrayList<>();
    private List<ChildModel> childModels2 = new ArrayList<>();
    private List<ChildModel> childModels3 = new ArrayList<>();

    private ArrayList<String> mWarningLight = new ArrayList<>();
    private ArrayList<String> mStrobeFrequency = new ArrayList<>();
    private ArrayList<String> mBrightness = new ArrayList<>();
    private ArrayList<String> mResolutionDataList = new ArrayList<>();
    private ArrayList<String> mRecordTimeDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initDevice must run before initView, which reads mCurrEyeHomeDevice and
        // channel to decide row visibility, and before refreshView, which posts to the handler
        // initDevice creates. The head bar needs the content view set first.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.previewlayout);
        initDevice();
        initView();
        setHeadListener();
        refreshView();
        // Registers with the application's activity list; onDestroy removes it again.
        application.addActivity(this);
    }

    private void initView() {
        mListView = (ExpandableListView) findViewById(R.id.expand_list);
        advancedSetLayout = (RelativeLayout)findViewById(R.id.advanced_set);

        advancelayout = (TableRow) findViewById(R.id.advancelayout);
        enablelayout = (TableRow) findViewById(R.id.enablelayout);

        schedulelayout = (TableRow) findViewById(R.id.schedulelayout);
        schedulelayout.setOnClickListener(onClickListener);
        arealayout = (TableRow) findViewById(R.id.arealayout);
        arealayout.setOnClickListener(onClickListener);

        durationValue = (CustomEditText) findViewById(R.id.duration_edittext);
        durationValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Empty text is parsed as 0. Any value above 30 is replaced with "30", which fires
               // this callback again and leaves num at 30; typing 45 ends with the field showing
               // 30. The lower bound of 5 is applied only when focus leaves the field, in
               // isShouldHideInput.
               num = Integer.parseInt(s.toString().equals("")?"0":s.toString());
                if (num > 30)
                  durationValue.setText("30");

            }
        });

        seeklayout = (LinearLayout) findViewById(R.id.seeklayout);
        checkGroup = (RadioGroup)findViewById(R.id.layout_check);
        rbLow = (RadioButton) findViewById(R.id.rb_low);
        rbMiddel = (RadioButton)findViewById(R.id.rb_middle);
        rbHeigh = (RadioButton)findViewById(R.id.rb_heigh);
        // Device and channel capability decide which rows appear: the light check shows the
        // advanced row and the level radio group, the loud check shows the enable row. The seek
        // bar layout stays hidden in both branches.
        if (AppUtil.checkIsShowLight(mCurrEyeHomeDevice,channel)){
            advancelayout.setVisibility(View.VISIBLE);
            seeklayout.setVisibility(View.GONE);
            checkGroup.setVisibility(View.VISIBLE);
        }else{
            advancelayout.setVisibility(View.GONE);
            seeklayout.setVisibility(View.GONE);

            checkGroup.setVisibility(View.GONE);
        }
        if (AppUtil.checkIsShowLoud(mCurrEyeHomeDevice,channel)){
            enablelayout.setVisibility(View.VISIBLE);
        }else{
            enablelayout.setVisibility(View.GONE);
        }
        lightSpeexBar = (Slider) findViewById(R.id.lightseek);
        seekTextView = (TextView)findViewById(R.id.seek_text);
        lightSpeexBar.setOnValueChangedListener(new Slider.OnValueChangedListener() {
            @Override
            public void onValueChanged(int value) {

            }
        });

        enableSwitch = (IosLikeToggleButton) findViewById(R.id.enable_switch);
        enableSwitch.setOnClickListener(onClickListener);

        advanceSwitch = (IosLikeToggleButton) findViewById(R.id.advance_switch);
        advanceSwitch.setOnClickListener(onClickListener);

    }


    /**
     * Rebuilds mGroupModels from the working copy, choosing each group's displayed value by index.
     * The mode must be 0 or 1 and the strobe frequency 0 to 2, matching the two and three children
     * resetLive creates, otherwise get throws.
     */
    private void getGroupModels() {
        mGroupModels.clear();
        GroupModel groupModel1 = new GroupModel();
        groupModel1.setType(0);
        groupModel1.setNameType(getString(R.string.preview_warn_light));
        groupModel1.setChildModels(childModels1);
        groupModel1.setValueText(childModels1.get(liveFloodLightData.getFloodLightMode()).getName());

        groupModel2 = new GroupModel();
        groupModel2.setType(0);
        groupModel2.setNameType(getString(R.string.preview_strobe_frequncy));
        groupModel2.setChildModels(childModels2);
        groupModel2.setValueText(childModels2.get(liveFloodLightData.getStrobeFrequency()).getName());

        GroupModel groupModel3 = new GroupModel();
        groupModel3.setType(0);
        groupModel3.setNameType(getString(R.string.preview_brightness));
        groupModel3.setChildModels(childModels3);
        // Brightness is bucketed into the three children: 0 to 32 shows the first, 33 to 66 the
        // second, 67 to 100 the third. A value of 50 shows the second child; a value outside 0 to
        // 100 leaves the value text unset.
        if (liveFloodLightData.getFloodLightValue() >= 0 && liveFloodLightData.getFloodLightValue() < 33){
            groupModel3.setValueText(childModels3.get(0).getName());
        }else if (liveFloodLightData.getFloodLightValue() >= 33 && liveFloodLightData.getFloodLightValue() <= 66){
            groupModel3.setValueText(childModels3.get(1).getName());
        }else if (liveFloodLightData.getFloodLightValue() > 66 && liveFloodLightData.getFloodLightValue() <= 100){
            groupModel3.setValueText(childModels3.get(2).getName());
        }


        mGroupModels.add(groupModel1);

        //根据报警灯的不同，strobe设置要过滤掉
        if (liveFloodLightData != null) {
            // The strobe group is listed only when the warning-light mode is 1, giving two or
            // three groups, with strobe at position 1 when present.
            if (liveFloodLightData.getFloodLightMode() == 1) {
                mGroupModels.add(groupModel2);

            }
        }

        mGroupModels.add(groupModel3);

    }


    /**
     * Wires undo and save in the head bar; undo runs the same change check as onBackPressed.
     */
    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.preview_head);
        mHead.setTitle(R.string.undo, R.string.label_deterrence, R.string.bt_save, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (initliveFloodLightData == null || liveFloodLightData == null) {
                    finish();
                    return;
                }
                String durationText = durationValue.getText().toString();
                // Empty duration text counts as 0 here so the comparison with the stored bright
                // time does not fail on parsing.
                lastDuration = Integer.parseInt(durationText.equals("") ? "0" : durationText);
                // hasChange is set to true only here and in onBackPressed and is cleared only by
                // the save button, so once a difference is seen it stays flagged until a save,
                // even if the user reverts the edit.
                if (initliveFloodLightData.getFloodLightMode()!=liveFloodLightData.getFloodLightMode()||
                        initliveFloodLightData.getFloodLightSwitch() != liveFloodLightData.getFloodLightSwitch() ||
                        initliveFloodLightData.getStrobeFrequency() != liveFloodLightData.getStrobeFrequency() ||
                        initliveFloodLightData.getBrightTime() != lastDuration ||
                        initliveFloodLightData.getFloodLightValue() != liveFloodLightData.getFloodLightValue()
                         ){
                    hasChange = true;
                }

                if (hasChange && !noSave){
                    showSaveDialog();
                }else {
                    finish();
                }
            }
        });
        mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing hasChange first means a later back press after a save compares only
                // against the snapshot refreshed by the save response.
                hasChange = false;
                saveLiveDatas();
            }
        });

    }

    /**
     * Static handler holding the activity weakly, so queued messages from the worker threads do
     * not keep a destroyed activity alive; a message arriving after the activity is collected is
     * dropped.
     */
    static class ProcessHandler extends Handler {
        WeakReference<LivePreviewCtrActivity> mWeakReference;

        public ProcessHandler(LivePreviewCtrActivity previewCtrActivity){
            mWeakReference = new WeakReference<LivePreviewCtrActivity>(previewCtrActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final LivePreviewCtrActivity activity = mWeakReference.get();
            if (activity == null)
                return;
            switch (msg.what){
                // Load finished: the result code in arg1 is not read, and the views are filled
                // only when the worker managed to fetch data.
                case Intents.ACTION_GET_CONF_LIVE_DATA:
                    activity.waitDialog.dismiss();
                    if (activity.liveFloodLightData != null){
                        activity.resetLive();
                    }

                    break;
                case Intents.ACTION_SAVE_CONF_DATA:
                    activity.waitDialog.dismiss();
                    // The snapshot is refreshed whatever the save outcome; arg1 carries the string
                    // resource for the success or failure message shown next.
                    activity.initliveFloodLightData = (LiveFloodLightData) activity.liveFloodLightData.clone();
                    activity.showCustomDialogDelay(msg.arg1, activity);
                    break;

            }
        }
    }

    /**
     * Sets up the handler, device manager, SCDevice instance and the target device. A missing or
     * zero "devid" leaves mCurrEyeHomeDevice null, so refreshView later reports a connection
     * failure and nothing loads.
     */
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
                int devid = bundle.getInt("devid");
                if (devid != 0) {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(devid);
                    channel = bundle.getInt("channel");
                    channelName = bundle.getString("channelName");
                }
            }
        }
    }

    /**
     * Loads only for a logged-in device; the wait dialog stays up until the handler receives
     * ACTION_GET_CONF_LIVE_DATA.
     */
    private void refreshView() {
        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()){
            showToast(R.string.connect_fail);
            return;
        }
        waitDialog.show();
        new Thread() {
            @Override
            public void run() {
                // Runs off the main thread because the device query blocks; the result is handed
                // back through mHandler.
                int ret = initConfLiveData();    //比较耗时的操作属于加载
                mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_LIVE_DATA, ret, 0));
            };
        }.start();
    }

    /**
     * Returns 0 when the device request fails or no data is found for the device, 1 otherwise. On
     * success it assigns both the working copy and its snapshot from the worker thread before the
     * handler message is sent. If mScDevice is null it returns 1 without loading anything.
     */
    private int initConfLiveData() {
        if (mScDevice != null){
            if (mScDevice.initLiveFloodLightData(mCurrEyeHomeDevice.getDvrId(),channel)<0){
                 return 0;
            }
               int dvrid = mCurrEyeHomeDevice.getDvrId();
               liveFloodLightData = mScDevice.getLiveFloodLightData(dvrid);
               if (liveFloodLightData == null){
                   return 0;
               }
               initliveFloodLightData = (LiveFloodLightData) liveFloodLightData.clone();

        }
        return 1;
    }

    /**
     * Fills the views from the working copy and rebuilds the option list; called on the main
     * thread from the handler after a load.
     */
    private void resetLive() {
        String[] arrayWaringLight = getResources().getStringArray(R.array.preview_warning_light);
        String[] strobeFreq = getResources().getStringArray(R.array.preview_brightness);
        if (liveFloodLightData == null){
            return;
        }
            // Setting the bright time into the duration field triggers its TextWatcher and so also
            // updates num.
            durationValue.setText(""+liveFloodLightData.getBrightTime());
        if (liveFloodLightData.getFloodLightSwitch() == 1){
            enableSwitch.setChecked(true);
        }else{
            enableSwitch.setChecked(false);
        }

        // The advanced switch starts off after every load.
        advanceSwitch.setChecked(false);
        childModels1.clear();
        childModels2.clear();
        // The child lists receive three brightness entries, three strobe entries and two
        // warning-light entries; positions in these lists are what childChecked maps back to
        // device values.
        for (int i=0;i<3;i++){
            ChildModel childModel = new ChildModel();
            childModel.setName(strobeFreq[i]);
            childModels3.add(childModel);
        }
            for (int i=0;i<3;i++){
            ChildModel childModel = new ChildModel();
            childModel.setName(strobeFreq[i]);
            childModels2.add(childModel);
        }

        for (int i=0;i<2;i++){
            ChildModel childModel = new ChildModel();
            childModel.setName(arrayWaringLight[i]);
            childModels1.add(childModel);
        }

        getGroupModels();
        // The adapter reports option picks through onChildCheckedListener; a new adapter is built
        // on each load.
        mAdapter = new MutiTypeExpandableAdapter(this, mGroupModels, null, onChildCheckedListener);

        mListView.setAdapter(mAdapter);

    }

    /**
     * 获取修改后的灯光数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Both child screens return here, and request codes 1 and 2 are not told apart. When
            // the result carries a device id the working copy is re-read from SCDevice for that
            // id, while the snapshot is left as is so the change check sees the difference.
            if (data != null && data.getExtras() != null && data.getExtras().getInt("dvrId")>-1){
                liveFloodLightData = mScDevice.getLiveFloodLightData(data.getExtras().getInt("dvrId"));
            }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps a pick in the option list back to the working copy. Groups are identified by comparing
     * their title with the localized strings rather than by position, since the strobe group may
     * be absent.
     */
    MutiTypeExpandableAdapter.ChildCheckedListener onChildCheckedListener = new MutiTypeExpandableAdapter.ChildCheckedListener() {
        @Override
        public void childChecked(int groupPosition, int childPosition, boolean checked) {
            GroupModel groupModel =  mGroupModels.get(groupPosition);
            if (getString(R.string.preview_warn_light).equals(groupModel.getNameType())){

                // Picking child 1 of the warning light sets mode 1 and inserts the strobe group
                // right after it; child 0 sets mode 0 and removes it. Picking the option already
                // in effect only updates the label.
                if (childPosition == 1 && !mGroupModels.contains(groupModel2)) {
                    mGroupModels.add(1,groupModel2);
                    liveFloodLightData.setFloodLightMode(1);
                }else if (childPosition == 0 && mGroupModels.contains(groupModel2)){
                    mGroupModels.remove(groupModel2);
                    liveFloodLightData.setFloodLightMode(0);
                }
                groupModel.setValueText(groupModel.getChildModels().get(childPosition).getName());
            }else if (getString(R.string.preview_strobe_frequncy).equals(groupModel.getNameType())){
                if (childPosition == 0){
                    liveFloodLightData.setStrobeFrequency(0);
                } else if (childPosition == 1){
                    liveFloodLightData.setStrobeFrequency(1);
                }else if (childPosition == 2){
                    liveFloodLightData.setStrobeFrequency(2);
                }
                groupModel.setValueText(groupModel.getChildModels().get(childPosition).getName());
            }else if (getString(R.string.preview_brightness).equals(groupModel.getNameType())){
                // Brightness picks store the fixed levels 1, 50 and 100, which getGroupModels maps
                // back to the same three children on the next load.
                if (childPosition == 0){
                    liveFloodLightData.setFloodLightValue(1);
                } else if (childPosition == 1){
                    liveFloodLightData.setFloodLightValue(50);
                }else if (childPosition == 2){
                    liveFloodLightData.setFloodLightValue(100);
                }
                groupModel.setValueText(groupModel.getChildModels().get(childPosition).getName());
            }
            // Refreshes the list and closes the group so the new value text shows in its header.
            mAdapter.notifyDataSetChanged();
            mListView.collapseGroup(groupPosition);
        }
    };
    private Dialog mDialog = null;
    int lastDuration;

    /**
     * Synchronized so overlapping save clicks enter one at a time, though each still starts its
     * own worker thread. The duration field must hold a number here, since it is parsed directly.
     */
    private synchronized void saveLiveDatas() {
        if (liveFloodLightData == null)
            return;
        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
            showToast(R.string.connect_fail);
            return;
        }
        lastDuration = Integer.parseInt(durationValue.getText().toString());
        liveFloodLightData.setBrightTime(lastDuration);
        waitDialog.show();
        new Thread() {
            @Override
            public void run() {
                // A positive return from setLiveFloodLightData counts as success; zero or negative
                // gives the failure message.
                if (mScDevice.setLiveFloodLightData(mCurrEyeHomeDevice.getDvrId(),liveFloodLightData)>0){
                    Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA,R.string.msg_save_success,0);
                    mHandler.sendMessage(msg);
                }else {
                    Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA,R.string.msg_save_failed,0);
                    mHandler.sendMessage(msg);
                }

            }
        }.start();
    }

    /**
     * Builds the notice dialog once, afterwards only swaps its message, and shows it if it is not
     * already on screen.
     */
    private void showTipDialog(String msg) {
        if (mDialog == null) {
            mDialog = new Dialog(this, getString(R.string.title_notice),msg, "", getString(R.string.btn_ok));
        }else{
            mDialog.setMessage(msg);
        }
        if (!mDialog.isShowing())
            mDialog.show();
    }

    /**
     * Flag set by the change checks in undo and back and cleared by save.
     */
    private boolean hasChange = false;

    /**
     * Selects the radio button for a stored level: 1 is low, 50 middle, anything else high.
     */
    private void checkButton(int lightValue) {
        if (lightValue == 1){
            rbLow.setChecked(true);
        }else if (lightValue == 50){
            rbMiddel.setChecked(true);

        }else {
            rbHeigh.setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        sendFireBaseMessage(TAG);
        initBroadcastReceiver();
        Log.e(TAG,"onResume: 999999=="+getWindow().getCallback());
        super.onResume();


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down, hides the soft keyboard when the focused view is an EditText and the
        // touch falls outside it; the event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other actions go to the window first and reach onTouchEvent only if the window does not
        // consume them.
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch lies outside its window bounds. In that
     * case it also raises a duration under 5 to "5" and clears focus, so with the TextWatcher the
     * duration ends between 5 and 30; typing 2 and tapping elsewhere gives 5.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // getLocationInWindow fills left and top in window coordinates, and the event X and Y
            // are compared against them directly, with the edges themselves counted as outside.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                if (num < 5){
                    durationValue.setText("5");
                }
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate.
        application.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Asks whether to save. The negative button sets noSave and re-enters onBackPressed, which
     * then finishes without asking again.
     */
    private void showSaveDialog(){
        AlertDialog alertDialog = new AlertDialog(this).builder().
                setTitle(R.string.title_notice).setMsg(getString(R.string.channel_audio_save_config));
        alertDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        alertDialog.setNegativeButton(R.string.lable_not_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSave = true;
                onBackPressed();
            }
        });
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
        // Nothing was loaded, so there is nothing to compare and the screen simply closes.
        if (initliveFloodLightData == null || liveFloodLightData == null) {
            finish();
            super.onBackPressed();
            return;
        }
        String durationText = durationValue.getText().toString();
        lastDuration = Integer.parseInt(durationText.equals("") ? "0" : durationText);
        // Same five-field comparison as the undo button: mode, switch, strobe frequency, duration
        // field against stored bright time, and brightness value.
        if (initliveFloodLightData.getFloodLightMode()!=liveFloodLightData.getFloodLightMode()||
                initliveFloodLightData.getFloodLightSwitch() != liveFloodLightData.getFloodLightSwitch() ||
                initliveFloodLightData.getStrobeFrequency() != liveFloodLightData.getStrobeFrequency() ||
                initliveFloodLightData.getBrightTime() != lastDuration ||
                initliveFloodLightData.getFloodLightValue() != liveFloodLightData.getFloodLightValue()
                ){
                        hasChange = true;
                    }
        if (hasChange && !noSave){
         showSaveDialog();
        }else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Buckets a raw value to a stored level: 20 gives 1, 40 gives 50, 90 gives 100, while 0,
     * negatives and values above 100 give 1.
     */
    private int caculateLightValue(int o) {
        if (o > 0 && o <= 100){
            if (o <= 33){
                return 1;
            }
            else if(o <= 66){
                return 50;
            }else{
                return 100;
            }
        }else{
            return 1;
        }
    }

    /**
     * Returns a short label for a level: 1 is low, 50 middle, anything else high.
     */
    private String valueToString(int value){
        if (value == 1){
            return "低";
        }
        else if (value == 50){
            return "中";
        }else{
            return "高";
        }
    }
}
