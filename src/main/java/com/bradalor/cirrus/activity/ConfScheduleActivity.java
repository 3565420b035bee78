/*
 * Lets the user view, edit, copy and save a device's recording schedule, held as three per-day
 * values (normal, motion, alarm) in one ConfScheduleData. onCreate must find the device before
 * building the spinners, and must build the views before refreshView loads data on a worker
 * thread. Worker threads report back through ProcessHandler, which runs on the UI thread. The
 * selected day is read from and written to the hour view through AppUtil conversions. Day copies
 * come back from ConfCopyChannelActivity through onActivityResult. Saving sends the whole
 * ConfScheduleData back to SCDevice on another worker thread.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.cellview.HourLayout;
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

/**
 * Screen for one device, named by the "devicename" extra; every network action needs that device
 * to be found and logged in.
 */
public class ConfScheduleActivity extends AppBaseActivity {
    private static final String TAG = "ConfScheduleActivity";
    /**
     * Loaded schedule for the current device; null until a load succeeds. A worker thread assigns
     * it, and the UI thread reads and edits it.
     */
    private ConfScheduleData mConfScheduleData;
    /**
     * Created on the UI thread in initDevice, so worker-thread results are handled on the main
     * thread.
     */
    private Handler mHandler;
    private DevicesManager mDevManager;
    private EyeHomeDevice mCurrEyeHomeDevice;
    public SCDevice mScDevice;
    private Spinner mScheduleChannelSpinner;
    private Spinner mScheduleWeekSpinner;
    private HourLayout mChannelLayout;
    
    private ButtonIconText mCopyWeekBtn;
    private ButtonIconText mCopyChannelBtn;
    private ButtonIconText mRefreshViewBtn;
    private ButtonIconText mSaveBtn;
    
    /**
     * Channel names shown by the channel spinner, one entry per device channel, numbered from 1.
     */
    private List<String> mChannelsList = new ArrayList<String>();
    
    /**
     * Makes the global-layout listener fill the hour view only once. Later layout passes, and
     * listeners added by later refreshView calls, do nothing.
     */
    private boolean isInitConfScheduleInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.conf_schedule);
        // Runs first so mCurrEyeHomeDevice is known when initView builds the channel list.
        initDevice();
        initView();
        setHeadListener();
        // Needs mChannelLayout from initView for its layout listener.
        refreshView();
    }
    
    private void initDevice() {
        // A Handler built with no Looper argument binds to the calling thread's Looper, here the
        // main thread.
        mHandler = new ProcessHandler(ConfScheduleActivity.this);
        if (mDevManager == null)
            mDevManager = DevicesManager.getInstance(this);
        if (mScDevice == null)
            mScDevice = SCDevice.getInstance();
        // If the extra is missing or names no known device, mCurrEyeHomeDevice stays null and
        // every load, save or copy just shows connect_fail.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String name = bundle.getString("devicename");
                if (name != null) {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(name);
                }
            }
        }
    }

    private void initView() {
        mScheduleChannelSpinner = (Spinner) findViewById(R.id.schedule_channel_spinner);
        mScheduleWeekSpinner = (Spinner) findViewById(R.id.schedule_week_spinner);
        mChannelLayout = (HourLayout) findViewById(R.id.channel_layout);
        mCopyWeekBtn = (ButtonIconText) findViewById(R.id.schedule_copy_week_btn);
        mCopyChannelBtn = (ButtonIconText) findViewById(R.id.schedule_copy_channel_btn);
        mRefreshViewBtn = (ButtonIconText) findViewById(R.id.schedule_ref_channels_info);
        mSaveBtn = (ButtonIconText) findViewById(R.id.schedule_save_channels_info);
        
        mCopyWeekBtn.setOnClickListener(mCopyOnClickListener);
        mCopyChannelBtn.setOnClickListener(mCopyOnClickListener);
        mRefreshViewBtn.setOnClickListener(mCopyOnClickListener);
        mSaveBtn.setOnClickListener(mCopyOnClickListener);
        // channel
        mChannelsList.clear();
        List<String> channels = new ArrayList<String>();
        channels.add(getString(R.string.label_all_record));
        // For a device with 4 channels this adds the prefix followed by 1 through 4.
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getChannelNum() > 0) {
            String prefixName = getString(R.string.conf_dev_channel_name_text);
            for (int i = 1; i <= mCurrEyeHomeDevice.getChannelNum(); i++) {
                mChannelsList.add(prefixName + i);
                channels.add(prefixName + i);
            }
        }
        int channelNum = 0;
        if (mCurrEyeHomeDevice != null) {
            channelNum = mCurrEyeHomeDevice.getChannelNum();
        }

        // The array is sized to the channel count, which equals the list size, so toArray fills it
        // in place. With no device the spinner is empty.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item,
                mChannelsList.toArray(new String[channelNum]));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mScheduleChannelSpinner.setAdapter(adapter);
        mScheduleChannelSpinner.setSelection(0);
        mScheduleChannelSpinner.setOnItemSelectedListener(onItemSelectedListener);
        
        // week
        adapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.schedule_week_arr_sel));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mScheduleWeekSpinner.setAdapter(adapter);
        mScheduleWeekSpinner.setSelection(0);
        mScheduleWeekSpinner.setOnItemSelectedListener(onItemSelectedListener);
    }
    
    /**
     * One listener serves both spinners and tells them apart by the parent's view id.
     */
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int viewId = parent.getId();
            if (viewId == R.id.schedule_channel_spinner) {
                // A new channel returns the week spinner to the first day and shows that day's
                // values.
                mScheduleWeekSpinner.setSelection(0);
                resetConfScheduleInfo(position, 0);
            } else if (viewId == R.id.schedule_week_spinner) {
                // Only the day position picks which stored values are shown.
                resetConfScheduleInfo(mScheduleChannelSpinner.getSelectedItemPosition(), position);
            }
            
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    
    /**
     * Days or channels returned by the last copy dialog. They stay null until a result arrives,
     * are sent back as the preselection, and are cleared by refreshView.
     */
    private ArrayList<Integer> mCopySelChannelList;
    private ArrayList<Integer> mCopySelWeekList;
    View.OnClickListener mCopyOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.schedule_copy_week_btn) {
                doCopyWeek();
            } else if (v.getId() == R.id.schedule_copy_channel_btn) {
                doCopyChannels();
            } else if (v.getId() == R.id.schedule_ref_channels_info) {
                refreshView();
            } else if (v.getId() == R.id.schedule_save_channels_info) {
                doSave();
            }
        }
    };
    
    /**
     * Opens the copy dialog in day mode (sel_type 1). Its answer arrives in onActivityResult with
     * result code 10002.
     */
    private void doCopyWeek() {
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() && mCurrEyeHomeDevice.getChannelNum() > 0) {
            Intent intent = new Intent(ConfScheduleActivity.this, ConfCopyChannelActivity.class);
            intent.putExtra("sel_type", 1);
            intent.putIntegerArrayListExtra("sel_week", mCopySelWeekList);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            showToast(R.string.connect_fail);
        }
    }
    
    /**
     * Opens the copy dialog in channel mode (sel_type 0), passing the channel count so the dialog
     * can list the channels.
     */
    private void doCopyChannels() {
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() && mCurrEyeHomeDevice.getChannelNum() > 0) {
            Intent intent = new Intent(ConfScheduleActivity.this, ConfCopyChannelActivity.class);
            intent.putExtra("sel_type", 0);
            intent.putExtra("channel_num", mCurrEyeHomeDevice.getChannelNum());
            intent.putIntegerArrayListExtra("sel_channels", mCopySelChannelList);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            showToast(R.string.connect_fail);
        }
    }
    
    private void doSave() {
        // First writes the shown day's edits from the hour view into its slot, so the saved data
        // includes the edits not yet stored.
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() && mConfScheduleData != null) {
            byte[] normalBytes = mChannelLayout.getMainView().getNormalHourBytes();
            byte[] moBytes = mChannelLayout.getMainView().getMotionHourBytes();
            byte[] alBytes = mChannelLayout.getMainView().getAlarmHourBytes();
            mScheduleChannelSpinner.getSelectedItemPosition();
            int week = mScheduleWeekSpinner.getSelectedItemPosition();
            mConfScheduleData.getNormalHourList()[week] = AppUtil.bytes2Int(normalBytes);
            mConfScheduleData.getMotionHourList()[week] = AppUtil.bytes2Int(moBytes);
            mConfScheduleData.getAlarmHourList()[week] = AppUtil.bytes2Int(alBytes);
            
            waitDialog.show();
            // The network call runs off the UI thread. Its result travels back in arg1, where a
            // value above 0 means success.
            new Thread() {
                public void run() {
                    int result = mScDevice.setScheduleParameter(mCurrEyeHomeDevice.getDvrId(), mConfScheduleData, mCurrEyeHomeDevice.getChannelNum());
                    // save finished
                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, result, 0));
                }
            }.start();
        } else {
            showToast(R.string.connect_fail);
        }
    }

    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.conf_schedule_head);
        mHead.setTitle(R.string.undo, R.string.lable_record_schedule, 0, 0);

        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    /**
     * Reloads the schedule in the background and clears the copy selections, so the next copy
     * dialog starts with nothing selected.
     */
    private void refreshView() {
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            waitDialog.show();
            new Thread() {
                public void run() {
                    int result = initConfScheduleData();
                    // refresh finished
                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_SCHEDULE_DATA, result, 0));
                }
            }.start();
        } else {
            showToast(R.string.connect_fail);
        }
        // Waits for the first layout pass before showing day 0. If the data has not arrived yet,
        // resetConfScheduleInfo returns at once, and the handler fills the view when loading
        // finishes.
        mChannelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            
            @Override
            public void onGlobalLayout() {
                if(!isInitConfScheduleInfo) {
                    isInitConfScheduleInfo = true;
                    resetConfScheduleInfo(0, 0);
                }
            }
        });
        if (mCopySelChannelList !=null && mCopySelChannelList.size() > 0) {
            mCopySelChannelList.clear();
        }
        if (mCopySelWeekList !=null && mCopySelWeekList.size() > 0) {
            mCopySelWeekList.clear();
        }
    }
    
    /**
     * Runs on the worker thread and is only reached when mCurrEyeHomeDevice is non-null and logged
     * in. It returns 0 if initialising fails (negative result) or no schedule comes back, and 1
     * otherwise. If mScDevice is null, it also returns 1 without loading.
     */
    private int initConfScheduleData() {
        if (mScDevice != null) {
            int result = mScDevice.initScheduleParameter(mCurrEyeHomeDevice.getDvrId(), mCurrEyeHomeDevice.getChannelNum());
            if (result < 0)
                return 0;
            int id = mCurrEyeHomeDevice.getDvrId();
            mConfScheduleData = mScDevice.getScheduleParameter(id, mCurrEyeHomeDevice.getChannelNum());
            if(mConfScheduleData == null){
            	return 0;
            }
        }
        return 1;
    }
    
    /**
     * Copies the stored values for day dayPos into the hour view. dayPos must be a valid index
     * into the three hour lists. Before any load it does nothing.
     */
    private void resetConfScheduleInfo(int channelPos,int dayPos) {
        if (mConfScheduleData == null)
            return;
        if (mConfScheduleData != null) {
            byte[] normalBytes = AppUtil.int2Bytes(mConfScheduleData.getNormalHourList()[dayPos]);
            byte[] moBytes = AppUtil.int2Bytes(mConfScheduleData.getMotionHourList()[dayPos]);
            byte[] alBytes = AppUtil.int2Bytes(mConfScheduleData.getAlarmHourList()[dayPos]);
            mChannelLayout.getMainView().setHourCellDataAndRefreshUI(normalBytes, moBytes, alBytes);
        }
    }
    
    @Override
    protected void onResume() {
        // Registers with the application and sets up the broadcast receiver on every resume.
        // onDestroy undoes the registration.
        application.addActivity(this);
        initBroadcastReceiver();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        application.removeActivity(ConfScheduleActivity.this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    
    /**
     * Request code shared by both copy dialogs. The dialog's result code, not this one, tells the
     * two apart.
     */
    private final static int REQUEST_CODE = 10000;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mConfScheduleData == null)
            return;
        // Saves the shown day's current edits into the data first, so a copy spreads the latest
        // values.
        byte[] normalBytes = mChannelLayout.getMainView().getNormalHourBytes();
        byte[] moBytes = mChannelLayout.getMainView().getMotionHourBytes();
        byte[] alBytes = mChannelLayout.getMainView().getAlarmHourBytes();
        mScheduleChannelSpinner.getSelectedItemPosition();
        int week = mScheduleWeekSpinner.getSelectedItemPosition();
        mConfScheduleData.getNormalHourList()[week] = AppUtil.bytes2Int(normalBytes);
        mConfScheduleData.getMotionHourList()[week] = AppUtil.bytes2Int(moBytes);
        mConfScheduleData.getAlarmHourList()[week] = AppUtil.bytes2Int(alBytes);
        // 10001: channels selected, 10002: week days selected
        if (resultCode == 10001) {
            // Kept so the next channel-copy dialog opens with these channels already selected.
            mCopySelChannelList = data.getIntegerArrayListExtra("sel_channels");
            int copyCount = mCopySelChannelList != null ? mCopySelChannelList.size() : 0;
            if (copyCount != 0) {
                for (int i = 0; i < copyCount; i++) {
                    mCopySelChannelList.get(i);
                    ConfScheduleData tmpScheduleInfo = mConfScheduleData;
                    for (int j = 0; j < 7; j++) {
                        tmpScheduleInfo.getNormalHourList()[j] = mConfScheduleData.getNormalHourList()[j];
                        tmpScheduleInfo.getMotionHourList()[j] = mConfScheduleData.getMotionHourList()[j];
                        tmpScheduleInfo.getAlarmHourList()[j] = mConfScheduleData.getAlarmHourList()[j];
                    }
                }
            }
        } else if (resultCode == 10002) {
            // Each returned index is a day slot that receives the shown day's three values. For
            // example, with day 2 shown and [0, 5] returned, slots 0 and 5 take day 2's values.
            // The shown day itself is unchanged, so the view is not redrawn.
            mCopySelWeekList = data.getIntegerArrayListExtra("sel_week");
            int copyCount = mCopySelWeekList != null ? mCopySelWeekList.size() : 0;
            if (copyCount != 0) {
                mScheduleChannelSpinner.getSelectedItemPosition();
                ConfScheduleData tmpScheduleInfo = mConfScheduleData;
                for (int i = 0; i < copyCount; i++) {
                    int w = mCopySelWeekList.get(i);
                    tmpScheduleInfo.getNormalHourList()[w] = mConfScheduleData.getNormalHourList()[week];
                    tmpScheduleInfo.getMotionHourList()[w] = mConfScheduleData.getMotionHourList()[week];
                    tmpScheduleInfo.getAlarmHourList()[w] = mConfScheduleData.getAlarmHourList()[week];
                }
            }
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
    }
    
    /**
     * Static with a weak reference, so a message still queued cannot keep a finished activity
     * alive. If the activity has been collected, the message is dropped.
     */
    static class ProcessHandler extends Handler {
        WeakReference<ConfScheduleActivity> mWeakReference;
        public ProcessHandler(ConfScheduleActivity activity) {
            mWeakReference = new WeakReference<ConfScheduleActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            ConfScheduleActivity activity = mWeakReference.get();
            if (activity == null)
                return;
            switch (msg.what) {
                case Intents.ACTION_GET_CONF_SCHEDULE_DATA:
                    activity.waitDialog.dismiss();
                    // If the channel spinner is not already at 0, moving it there fires
                    // onItemSelected, which resets the week and redraws day 0. If it is already at
                    // 0, no callback fires, so the redraw is done here directly.
                    int position = activity.mScheduleChannelSpinner.getSelectedItemPosition();
                    if (position != 0) {
                        activity.mScheduleChannelSpinner.setSelection(0);
                    } else {
                        activity.resetConfScheduleInfo(0, 0);
                        activity.mScheduleWeekSpinner.setSelection(0);
                    }
                    // arg1 is the 0 or 1 returned by initConfScheduleData.
                    if (msg.arg1 == 0) {
                        activity.showToast(R.string.msg_refresh_failed);
                    }
                    break;
                case Intents.ACTION_SAVE_CONF_DATA: {
                    activity.waitDialog.dismiss();
                    // arg1 is the value returned by setScheduleParameter.
                    if (msg.arg1 > 0) {
                        activity.showToast(R.string.msg_save_success);
                    } else {
                        activity.showToast(R.string.msg_save_failed);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    
}
