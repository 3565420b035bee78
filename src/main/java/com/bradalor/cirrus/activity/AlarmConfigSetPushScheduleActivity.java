/*
 * Shows a device's weekly push-notification schedule as a grid of 48 half-hour cells per day, per
 * channel, and sends the edited schedule back to the device. onResume registers the activity as a
 * DataObserver and asks for "getNotificationSchedule". viewInfoUpdate parses the reply into
 * alarmsList, and refreshView paints the grid once layout has run. The day and channel pickers
 * repaint the grid through resetConfScheduleInfo, and doChange copies the grid's edits back into
 * alarmsList. doSave sends every channel as "setNotificationSchedule" on a worker thread, and
 * ProcessHandler handles the result, storing the selection in the "push_schedule" preferences when
 * the device reports success.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cellview.HalfHourLayout;
import com.bradalor.cirrus.customadapter.multitype.ChildModel;
import com.bradalor.cirrus.customadapter.multitype.GroupModel;
import com.bradalor.cirrus.customadapter.multitype.MutiTypeExpandableAdapter;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.databinding.ActivityAlarmConfigSetPushScheduleBinding;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.DataObserver;
import com.bradalor.cirrus.viewdata.AlarmSchedule;
import com.bradalor.cirrus.viewdata.gsonbean.Channel;
import com.bradalor.cirrus.viewdata.gsonbean.MsgTypeBean;
import com.bradalor.cirrus.viewdata.gsonbean.data;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DataObserver so that DataUpdater can deliver device replies through viewInfoUpdate;
 * the activity is registered in onResume and unregistered in onDestroy.
 */
public class AlarmConfigSetPushScheduleActivity extends AppBaseActivity implements DataObserver {

    private static final String TAG = AlarmConfigSetPushScheduleActivity.class.getSimpleName();
    private DataUpdater mDataUpdater;
    private HorizontalScrollView channenlScrollLayout;
    private LinearLayout llTipLayout;
    private SCDevice mScDevice;
    private DevicesManager mDevManager;
    /**
     * Display names of the device's channels, rebuilt in initView; the position of a name is the
     * channel index used by the channel picker and by alarmsList.
     */
    private List<String> mChannelsList = new ArrayList<>();
    private ProcessHandler mHandler;
    /**
     * Device id read from the "dvrid" extra; it is the handle passed to SCDevice for both the
     * query and the save.
     */
    private int mCurrDeviceid;
    private ExpandableListView mListView;
    private ExpandableListView channelListView;
    /**
     * Handles a pick in the day list: it shows the chosen day as the group value, stores its index
     * in selectDay (0 is Sunday, following the child order in getGroupModel), repaints the grid
     * for the current channel and collapses the list.
     */
    MutiTypeExpandableAdapter.ChildCheckedListener onChildCheckedListener = new MutiTypeExpandableAdapter.ChildCheckedListener() {
        @Override
        public void childChecked(int groupPosition, int childPosition, boolean isChecked) {
            // Ignores callbacks whose group position is outside the current models, for example
            // while the lists are empty.
            if (mGroupModels == null || groupPosition >= mGroupModels.size())
                return;
            GroupModel groupModel = mGroupModels.get(groupPosition);
            List<ChildModel> childModels = groupModel.getChildModels();
            groupModel.setValueText(childModels.get(childPosition).getName());
            selectDay = childPosition;
            // Repainting does nothing until a schedule has been loaded, because
            // resetConfScheduleInfo returns early on an empty alarmsList.
            resetConfScheduleInfo(selectChannel, childPosition);
            mListView.collapseGroup(groupPosition);
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Handles a pick in the channel list. childPosition becomes selectChannel, which indexes
     * alarmsList, so the order of the channel names must match the order of the Channel array in
     * the device reply.
     */
    MutiTypeExpandableAdapter.ChildCheckedListener onChannelCheckedListener = new MutiTypeExpandableAdapter.ChildCheckedListener() {

        @Override
        public void childChecked(int groupPosition, int childPosition, boolean isChecked) {
            if (channelGroupModels == null || groupPosition >= channelGroupModels.size())
                return;
            GroupModel groupModel = channelGroupModels.get(groupPosition);
            List<ChildModel> childModels = groupModel.getChildModels();
            groupModel.setValueText(childModels.get(childPosition).getName());
            selectChannel = childPosition;
            resetConfScheduleInfo(selectChannel, selectDay);
            channelListView.collapseGroup(groupPosition);
            channelAdapter.notifyDataSetChanged();
        }
    };
    private MutiTypeExpandableAdapter mAdapter;
    private MutiTypeExpandableAdapter channelAdapter;
    /**
     * Device id taken from the EyeHomeDevice; it is saved to preferences and compared against the
     * saved value in getGroupModel.
     */
    private int dvrId;
    /**
     * No code in this class assigns this field, so it keeps its default of 0; it is the value
     * stored and compared under "channel_id" and passed by refreshView.
     */
    private int channel;
    private String channelName;
    /**
     * Backing lists for the two adapters. getGroupModel clears and refills these same instances,
     * so the adapters see the new contents after notifyDataSetChanged; replacing the list objects
     * would detach them from the adapters.
     */
    private List<GroupModel> mGroupModels = new ArrayList<>();
    private List<ChildModel> childModels = new ArrayList<>();

    private List<GroupModel> channelGroupModels = new ArrayList<>();
    private List<ChildModel> channelChildModels = new ArrayList<>();
    HeadLayout mHead;
    /**
     * Day index 0..6 into the first dimension of a channel's 7x48 schedule.
     */
    private int selectDay = 0;
    /**
     * Index into alarmsList of the channel being shown and edited.
     */
    private int selectChannel = 0;
    private EyeHomeDevice mCurrEyeHomeDevice;
    /**
     * One-shot flag so the global-layout listener paints the grid only on the first layout pass.
     */
    private boolean isInitConfScheduleInfo = false;
    /**
     * Set when the user chooses not to save, so that leaving the screen no longer prompts.
     */
    private boolean hasSaveSet = false;

    /**
     * One AlarmSchedule per channel from the latest device report, in report order. It is filled
     * by viewInfoUpdate, cleared in onResume, and edited in place by doChange.
     */
    ArrayList<AlarmSchedule> alarmsList = new ArrayList<>();

    private ActivityAlarmConfigSetPushScheduleBinding mBinding;
    private HalfHourLayout mChannelLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(AlarmConfigSetPushScheduleActivity.this, R.layout.activity_alarm_config_set_push_schedule);
        mChannelLayout = mBinding.channelLayout;
        channenlScrollLayout = mBinding.channelScrollview;
        llTipLayout = mBinding.llTipLayout;
        mListView = mBinding.expandList;
        channelListView = mBinding.channelExpandList;
        ButterKnife.bind(this);
        // initDevice must run before initView, because initView reads mCurrEyeHomeDevice to build
        // the channel names.
        initDevice();
        initView();
        setHeadListener();
        Log.e("333", "onCreate: ");
    }

    @SuppressWarnings("null")
    private void initView() {
        mChannelsList.clear();
        mChannelLayout.getMainView().setTypeSize(2);
        mChannelLayout.getMainView().setPushSchdule(true);
        // With no device, or a device with zero channels, mChannelsList stays empty and
        // getGroupModel adds no channel group.
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getChannelNum() > 0) {
            String chSrc = getString(R.string.conf_dev_channel_name_text);
            String ipChSrc = getString(R.string.conf_dev_ipchannel_name_text);
            int channlnum = mCurrEyeHomeDevice.getChannelNum();
            dvrId = mCurrEyeHomeDevice.getDvrId();
            // Names are generated from string resources only when the device has no channel status
            // list; otherwise AppUtil.getChannelName supplies each name.
            if (mCurrEyeHomeDevice.getChnStatusList().size() <= 0) {
                int chnIndex = 0;
                // For device type 6 with a login response, the first channels are labelled analog
                // and the rest are labelled as IP channels numbered from 1. Example with 6
                // channels and adChnNum 3: i = 0..3 gives analog 1..4 and adChnCount 4, then i = 4
                // gives IP 1 and i = 5 gives IP 2.
                if (mCurrEyeHomeDevice.getLoginRsp() != null && AppUtil.getDeviceType(mCurrEyeHomeDevice) == 6) {
                    int adChnNum = mCurrEyeHomeDevice.getLoginRsp().getAnalogChNum();
                    int adChnCount = 0;
                    for (int i = 0; i < channlnum; i++) {
                        chnIndex++;
                        if (i <= adChnNum) {
                            mChannelsList.add(chSrc + chnIndex);
                            adChnCount++;
                        } else {
                            int a = chnIndex - adChnCount;
                            mChannelsList.add(ipChSrc + a);
                        }
                    }
                } else {
                    for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
                        mChannelsList.add(chSrc + (i + 1));
                    }
                }
            } else {
                for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
                    String chName = AppUtil.getChannelName(mCurrEyeHomeDevice, i);
                    mChannelsList.add(chName);
                }
            }
        }
        final ArrayAdapter<String> cAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, mChannelsList.toArray(new String[0]));
        cAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter<String> ds = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, getResources().getStringArray(
                R.array.schedule_week_arr_sel));
        ds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        isCover(mChannelLayout);
        // On each move, hides the tip when the view is scrolled to the right edge, allowing 2 px
        // of slack, and shows it otherwise. Example: child width 1000, view width 400 and scrollX
        // 598 give 998 + 2 >= 1000, so the tip is hidden. Returning false lets the scroll view
        // still handle the touch.
        channenlScrollLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    HorizontalScrollView scrollView = (HorizontalScrollView) v;
                    int totalWidth = scrollView.getChildAt(0).getMeasuredWidth();//获得子布局的总宽度
                    int scrollWidth = v.getScrollX() + v.getWidth();
                    if (totalWidth <= scrollWidth + 2) {
                        llTipLayout.setVisibility(View.INVISIBLE);
                    } else {
                        llTipLayout.setVisibility(View.VISIBLE);
                    }

                }
                return false;
            }
        });

        // Relies on mChannelsList having been filled above.
        getGroupModel();
        getSharedPreferences("push_schedule", Context.MODE_PRIVATE);
        // Both adapters get a child index of 0 and their own listener; they share the model lists
        // that getGroupModel fills.
        mAdapter = new MutiTypeExpandableAdapter(AlarmConfigSetPushScheduleActivity.this, mGroupModels, 0, onChildCheckedListener);
        mListView.setAdapter(mAdapter);
        channelAdapter = new MutiTypeExpandableAdapter(AlarmConfigSetPushScheduleActivity.this, channelGroupModels, 0, onChannelCheckedListener);
        channelListView.setAdapter(channelAdapter);

    }

    /**
     * Returns false only when the view's visible rect covers its full measured width and height. A
     * view that is clipped, hidden or not yet laid out counts as covered.
     */
    protected boolean isCover(View v) {
        //判断该view是否被覆盖
        Rect r = new Rect();
        boolean vis = v.getLocalVisibleRect(r);
        if (vis && r.width() >= v.getMeasuredWidth() && r.height() >= v.getMeasuredHeight()) {
            return !vis;
        } else {
            return true;
        }
    }

    /**
     * Builds the "Day" group with seven children, Sunday through Saturday, and the "Channels"
     * group with one child per entry in mChannelsList. It reads the last saved selection from the
     * "push_schedule" preferences.
     */
    private void getGroupModel() {
        mGroupModels.clear();
        childModels.clear();
        channelGroupModels.clear();
        channelChildModels.clear();
        GroupModel groupModel1 = new GroupModel();
        groupModel1.setType(0);
        groupModel1.setShowArrow(true);
        groupModel1.setNameType("Day");

        ChildModel childModel1 = new ChildModel();
        childModel1.setName(getString(R.string.text_sunday));
        childModels.add(childModel1);
        ChildModel childModel2 = new ChildModel();
        childModel2.setName(getString(R.string.text_monday));
        childModels.add(childModel2);
        ChildModel childModel3 = new ChildModel();
        childModel3.setName(getString(R.string.text_tuesday));
        childModels.add(childModel3);
        ChildModel childModel4 = new ChildModel();
        childModel4.setName(getString(R.string.text_wednesday));
        childModels.add(childModel4);
        ChildModel childModel5 = new ChildModel();
        childModel5.setName(getString(R.string.text_thursday));
        childModels.add(childModel5);
        ChildModel childModel6 = new ChildModel();
        childModel6.setName(getString(R.string.text_friday));
        childModels.add(childModel6);
        ChildModel childModel7 = new ChildModel();
        childModel7.setName(getString(R.string.text_saturday));
        childModels.add(childModel7);
        groupModel1.setChildModels(childModels);

        SharedPreferences preferences = getSharedPreferences("push_schedule", Context.MODE_PRIVATE);
        int mselect = preferences.getInt("day_of_week", 0);
        int active_dvrid = preferences.getInt("dvr_id", 0);
        int lastCHildNum = preferences.getInt("channel_id", 0);
        // The saved day is discarded when the saved device id or channel differs from this
        // screen's values.
        if (active_dvrid != dvrId || lastCHildNum != channel) {
            mselect = 0;
        }

        // The day group always shows the first child, Sunday, as its value.
        groupModel1.setValueText(childModels.get(0).getName());
        mGroupModels.add(groupModel1);

        GroupModel groupModel2 = new GroupModel();
        groupModel2.setType(0);
        groupModel2.setShowArrow(true);
        groupModel2.setNameType("Channels");
        for (String item : mChannelsList) {
            channelChildModels.add(new ChildModel(item));
        }
        groupModel2.setChildModels(channelChildModels);
        int envid = 0;
        // Uses the saved channel_id only for the same device and when the saved day equals
        // selectDay. Example: saved dvr_id 5, day 0 and channel_id 2 with dvrId 5 and selectDay 0
        // shows the third channel; any other case shows the first.
        if (active_dvrid == dvrId && mselect == selectDay) {
            envid = lastCHildNum;
        }
        // With no channels the channel group is never added, so the channel picker stays empty.
        if (channelChildModels.size() == 0)
            return;
        groupModel2.setValueText(channelChildModels.get(envid).getName());

        channelGroupModels.add(groupModel2);

    }


    /**
     * Defers the first paint until the grid has been laid out. The listener is not removed, so the
     * flag is what stops later layout passes from repainting over the user's edits.
     */
    private void refreshView(int position) {
        mChannelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!AlarmConfigSetPushScheduleActivity.this.isInitConfScheduleInfo) {
                    AlarmConfigSetPushScheduleActivity.this.isInitConfScheduleInfo = true;
                    AlarmConfigSetPushScheduleActivity.this.resetConfScheduleInfo(channel, selectDay);
                }
            }
        });
    }

    /*按照byte的内容，刷新界面
    *
    * */
    private void resetConfScheduleInfo(int channel, int position) {
        // Paints nothing while no schedule is loaded, for example before the first report or just
        // after onResume clears the list.
        if (alarmsList.size() > 0) {
            byte[] normalHourBytes = new byte[48];
            byte[] motionhourBytes = new byte[48];
            byte[] alarmhourBytes = new byte[48];
            byte[] intelliB = new byte[48];
            // Takes the day row of the given channel; both indexes must be in range for the loaded
            // schedule.
            byte[] bytes = alarmsList.get(channel).getHour()[position];
            // Maps bit 0 of each half-hour value to the ASCII '1' or '0' form that the grid reads,
            // so 3 becomes '1' and 2 becomes '0'. The other three arrays are passed with every
            // byte zero.
            for (int i = 0; i < 48; i++) {
                if ((bytes[i] >> 0 & 0x1) != 1) {
                    motionhourBytes[i] = '0';

                } else {
                    motionhourBytes[i] = '1';
                }
            }
            mChannelLayout.getMainView().setHourCellDataAndRefreshUI(normalHourBytes, motionhourBytes, alarmhourBytes, intelliB);
        }
    }

    /**
     * Runs only after the device reports a successful save. It repaints the current view and
     * stores the day, device id and channel that getGroupModel reads on the next visit; commit
     * writes synchronously.
     */
    private void saveConfig() {
        resetConfScheduleInfo(selectChannel, selectDay);
        SharedPreferences preferences = this.getSharedPreferences("push_schedule", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("day_of_week", selectDay);
        editor.putInt("dvr_id", dvrId);
        editor.putInt("channel_id", channel);
        editor.commit();
    }

    /**
     * Offers two choices: the positive button's handler does nothing, while "not save" sets
     * hasSaveSet and finishes without sending anything to the device.
     */
    private void showSaveDialog() {
        AlertDialog saveNotehasChange = new AlertDialog(AlarmConfigSetPushScheduleActivity.this).builder()
                .setTitle(R.string.title_notice).setMsg(getString(R.string.channel_audio_save_config));
        saveNotehasChange.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        saveNotehasChange.setNegativeButton(R.string.lable_not_save,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasSaveSet = true;
                        finish();
                    }
                });
        saveNotehasChange.show();
    }

    /**
     * The undo button returns RESULT_OK with the device id under "dvrId", folds the grid edits
     * into alarmsList, and asks before leaving if the grid changed and the user has not already
     * chosen not to save. The save button calls doSave.
     */
    private void setHeadListener() {
        mHead = mBinding.confScheduleHead;
        mHead.setTitle(R.string.undo, getString(R.string.label_alarm_schedule), getString(R.string.bt_save));
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                if (mCurrEyeHomeDevice != null)
                    mIntent.putExtra("dvrId", mCurrEyeHomeDevice.getDvrId());
                setResult(RESULT_OK, mIntent);
                doChange();
                if (mChannelLayout.getMainView().isChange() && !hasSaveSet) {
                    showSaveDialog();
                    return;
                }
                finish();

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
     * Saves only for a logged-in device and shows a toast otherwise. doChange runs first so the
     * visible day's edits are included. The network call runs off the main thread, and its result
     * reaches mHandler as arg1, which ProcessHandler treats as success when it is greater than 0.
     */
    private void doSave() {// 保存通道设置
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
                doChange();
                waitDialog.show();
                /*  Convert the schedules of all channels into json and send them to the device */
                new Thread() {
                    @Override
                    public void run() {
                        MsgTypeBean typeBean = new MsgTypeBean();
                        typeBean.msgType = "setNotificationSchedule";
                        data mData = new data();

                        // Channels are numbered by their position in alarmsList, the same order in
                        // which the report was parsed, and each carries its full 7x48 Hour table.
                        Channel[] channels = new Channel[alarmsList.size()];
                        List<Channel> channelList = new ArrayList<>();
                        for (int i = 0; i < alarmsList.size(); i++) {
                            Channel channel = new Channel();
                            channel.Channel = i;
                            channel.Hour = alarmsList.get(i).getHour();
                            channels[i] = channel;
                        }
                        mData.Channel = channels;
                        typeBean.data = mData;
                        String json = new Gson().toJson(typeBean);
                        int result = mScDevice.setParamJsonM(mCurrDeviceid, json);
                        mHandler.sendMessage(mHandler.obtainMessage(
                                Intents.ACTION_SAVE_CONF_DATA,
                                result, 0));
                    }
                }.start();

        } else {
            showToast(R.string.connect_fail);
        }
    }


    /**
     * Inverse of resetConfScheduleInfo: it reads the grid's motion cells and writes 1 or 0 into
     * the Hour row of selectChannel and selectDay. It does nothing when the device is not logged
     * in, the grid returns no motion bytes, or no schedule is loaded.
     */
    private void doChange() {
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            byte[] normalHourBytes = mChannelLayout.getMainView().getNormalHourBytes();
            byte[] motionHourBytes = mChannelLayout.getMainView().getMotionHourBytes();
            byte[] alarmHourBytes = mChannelLayout.getMainView().getAlarmHourBytes();
            byte[] intellectHourBytes = mChannelLayout.getMainView().getIntellectHourBytes();

            if (motionHourBytes == null || alarmsList.size() < 1) {
                return;
            }

            int selChannelPos = selectChannel;
            Log.e("", "doChange: =========selChannelPos="+selChannelPos );
            int day = selectDay;
            for (int j = 0; j < 7; j++) {
                for (int i = 0; i < 48; i++) {
                    // A cell counts as set only when it holds the character '1'; any other byte is
                    // stored as 0.
                    if (motionHourBytes[i] == '1') {
                     alarmsList.get(selChannelPos).getHour()[day][i] = 1;
                    } else {
                        alarmsList.get(selChannelPos).getHour()[day][i] = 0;

                    }

                }
           }
        }

    }

    /**
     * Fetches the shared manager and device singletons once each and attaches DataUpdater to
     * SCDevice, which is how device replies reach viewInfoUpdate.
     */
    private void initDevice() {
        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(this);
        }

        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
        }
        if (mDataUpdater == null) {
            mDataUpdater = DataUpdater.getInstance();
            mScDevice.setDataUpdater(mDataUpdater);
        }

        Intent currIntent = this.getIntent();
        Bundle bundle = null;
        if (currIntent != null) {
            bundle = currIntent.getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is missing. An id of -1 leaves
                // mCurrEyeHomeDevice null, which leaves the channel list empty and turns saving
                // into a toast.
                mCurrDeviceid = bundle.getInt("dvrid");
                if (mCurrDeviceid != -1)
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(mCurrDeviceid);
            }
        }

        // The handler is also given to DevicesManager, so messages sent there are handled by
        // ProcessHandler.
        mHandler = new ProcessHandler(AlarmConfigSetPushScheduleActivity.this);
        mDevManager.setAlarmListHandler(mHandler);
    }

    /**
     * Handles only ACTION_DEVICE_PUSH_REPORT. It expects UTF-8 JSON shaped as
     * {"data":{"Channel":[{"Hour":[7 arrays of 48 values]},...]}}. An empty payload is ignored and
     * keeps the old list. On a JSONException, the channels parsed before the error stay in
     * alarmsList.
     */
    @Override
    public void viewInfoUpdate(int bizCode, int bizValue, byte[] infoValue, byte[] infoName, byte[] infoValueEx, byte[] infoNameEx, byte[] infoValueP2B, byte[] infoNameP2B, byte[] infoValueEx2, byte[] infoNameEx2) {
        if (bizCode == Intents.ACTION_DEVICE_PUSH_REPORT) {
            String paramJson = AppUtil.byteToUTF8Str(infoValue);
            if (paramJson.equals("")) return;
            alarmsList.clear();
            try {
                JSONObject pustObj = new JSONObject(paramJson);

                JSONObject alarmRecord = pustObj.getJSONObject("data");
                JSONArray chnnelList = alarmRecord.getJSONArray("Channel");
                for (int i = 0; i < chnnelList.length(); i++) {
                    AlarmSchedule alarmSchedule = new AlarmSchedule();
                    alarmSchedule.setChannel(i);
                    byte[][] bytes = new byte[7][48];
                    JSONArray Hours = chnnelList.getJSONObject(i).getJSONArray("Hour");
                    for (int j = 0; j < 7; j++) {
                        for (int k = 0; k < 48; k++) {
                            // Takes each element's hashCode as its value and narrows it to a byte;
                            // for an Integer element, hashCode equals the integer itself.
                            int Hour = ((JSONArray) Hours.get(j)).get(k).hashCode();
                            bytes[j][k] = (byte) Hour;
                            alarmSchedule.setHour(bytes);
                        }
                    }
                    alarmsList.add(alarmSchedule);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Triggers the deferred first paint of the grid.
            refreshView(0);
        }

    }

    /**
     * Registers before sending the query so the reply can be delivered, and clears the old
     * schedule so it is not painted. ProcessHandler dismisses the wait dialog on a save result or
     * on an ACTION_DEVICE_PUSH_REPORT message.
     */
    @Override
    protected void onResume() {
        sendFireBaseMessage(TAG);
        mDataUpdater.registerObserver(this);
        alarmsList.clear();

        waitDialog.show();
        queryParamJson();
        super.onResume();
    }

    /**
     * Sends the request with an empty data object; the reply arrives asynchronously through
     * viewInfoUpdate.
     */
    private void queryParamJson() {
        MsgTypeBean typeBean = new MsgTypeBean();
        typeBean.msgType = "getNotificationSchedule";
        typeBean.data = new data();
        String json = new Gson().toJson(typeBean);
        mScDevice.queryParamJsonM(mCurrDeviceid, json);
    }

    /**
     * Follows the same prompt-before-leaving rule as the undo button, but sets no result.
     */
    @Override
    public void onBackPressed() {
        doChange();
        if (mChannelLayout.getMainView().isChange() && !hasSaveSet) {
            showSaveDialog();
            return;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops DataUpdater callbacks to an activity that is being destroyed.
        mDataUpdater.unRegisterObserver(this);
        super.onDestroy();
    }

    /**
     * The remaining DataObserver callbacks are not used by this screen.
     */
    @Override
    public void viewInfoUpdate(int handle, int id, int h, int hm, int m, long ip) {
    }

    @Override
    public void viewUpdate(int event, int chnid, long errId) {
    }

    @Override
    public void wizardUpdate(int wiazardType, int curStep, int w, int d, int m, int y,
                             int hour, int min, int am, int brand, int tmType, int ddns,
                             int result, int ntp, int ptz, long dateTime, long timeP2P) {
    }

    @Override
    public void getHddInfo(int index, int status, int size, int type,
                           long total, long reservLen, long logicalReInfoLen,
                           long used, int bitValue) {
    }

    @Override
    public void getThumbnailDir(String dir) {
    }

    // Holds the activity through a weak reference so the handler does not leak it
    static class ProcessHandler extends Handler {

        /**
         * Lets the activity be collected while messages are still pending; handleMessage drops any
         * message that arrives after that.
         */
        WeakReference<AlarmConfigSetPushScheduleActivity> weakReference;

        public ProcessHandler(AlarmConfigSetPushScheduleActivity target) {
            weakReference = new WeakReference<AlarmConfigSetPushScheduleActivity>(target);
        }

        @Override
        public void handleMessage(Message msg) {
            AlarmConfigSetPushScheduleActivity alarmConfActivity = weakReference.get();
            if (alarmConfActivity == null) {
                return;
            }
            switch (msg.what) {
                case Intents.ACTION_SAVE_CONF_DATA:
                    alarmConfActivity.waitDialog.dismiss();
                    // A result greater than 0 means the device accepted the schedule, so the
                    // selection is stored and the success dialog is shown; any other value shows
                    // the failure dialog.
                    if (msg.arg1 > 0) {

                        alarmConfActivity.saveConfig();
                        alarmConfActivity.showCustomDialogDelay(R.string.msg_save_success, alarmConfActivity);
                    } else {
                        alarmConfActivity.showCustomDialogDelay(R.string.msg_save_failed, alarmConfActivity);
                    }
                    break;
                case Intents.ACTION_DEVICE_PUSH_REPORT:
                    alarmConfActivity.waitDialog.dismiss();
                    break;
            }
            super.handleMessage(msg);
        }
    }

}
