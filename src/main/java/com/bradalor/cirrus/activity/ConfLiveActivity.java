/*
 * Edits the live-preview settings of a logged-in device channel by channel and sends them back to
 * the device. onCreate finds the device from the "devicename" extra, builds the spinners, then
 * loads the device's settings on a worker thread; ProcessHandler takes the result on the main
 * thread and fills the form for channel 0. The form shows one entry of mConfLiveDatas at a time.
 * saveCurrLiveData writes the form back into that entry before another channel is shown, before
 * Save sends every entry, and before a copy result spreads its values to other channels. When
 * mUiType is 3 the preview-time and record-time choices live in each channel's entry; otherwise
 * they live in the single mConfLiveOsdSetData that all channels share.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.BottomLineEditText;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ConfLiveData;
import com.bradalor.cirrus.viewdata.ConfLiveOsdSetData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 配置->预览设置页面
 * 
 */

public class ConfLiveActivity extends AppBaseActivity
{
    private final static String TAG = "ConfLiveActivity";
    public SCDevice mScDevice; // 设备通信类
    /**
     * Read from the login response. The value 3 stores the two time choices per channel; any other
     * value keeps them in mConfLiveOsdSetData.
     */
    private int mUiType = 0;
    private DevicesManager mDevManager;

    private TextView live_position_text;
    private TextView live_covert_text;
    private TextView live_show_time_text;
    private TextView live_record_time_text;
    
    private Spinner mLiveChannelSpinner;
    private Spinner mLivePositionSpinner;
    private Spinner mLiveCovertSpinner;
    private Spinner mLiveShowTimeSpinner;
    private Spinner mLiveRecordTimeSpinner;
    private BottomLineEditText mLiveNameTextView;

    private ButtonIconText mLiveCopyBtn;
    private ButtonIconText mLiveRefreshBtn;
    private ButtonIconText mLiveSaveBtn;

    /**
     * Display names in channel order, so a channel spinner position is also an index into
     * mConfLiveDatas.
     */
    private List<String> mChannelsList = new ArrayList<String>();

    private EyeHomeDevice mCurrEyeHomeDevice;

    /**
     * Filled by the worker thread in initConfLiveData, then read on the main thread once the
     * handler reports the load.
     */
    private ConfLiveOsdSetData mConfLiveOsdSetData;
    /**
     * One entry per channel, edited in place by saveCurrLiveData and by the copy step, and sent
     * whole by saveLiveDatas.
     */
    private ArrayList<ConfLiveData> mConfLiveDatas;
    private int mCurrChannelPos = 0; // channel whose values the form shows

    /**
     * Null until the first copy result arrives. It is passed back to the copy page as its
     * preselection and emptied on each refresh.
     */
    private ArrayList<Integer> mCopySelList; // 复制预览配置时保存目标通道


    /**
     * Created in initDevice on the main thread, so its messages are handled on that thread.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.conf_live);

        // The order matters: initDevice sets mCurrEyeHomeDevice and mHandler. initView reads the
        // device for the channel names, and refreshView needs the handler to report the load.
        initDevice();
        initView();
        setHeadListener();
        refreshView();

    }

    private void initView()
    {
        mLiveChannelSpinner = (Spinner) findViewById(R.id.live_channel_spinner);
        mLivePositionSpinner = (Spinner) findViewById(R.id.live_position_spinner);
        mLiveCovertSpinner = (Spinner) findViewById(R.id.live_covert_spinner);
        mLiveShowTimeSpinner = (Spinner) findViewById(R.id.live_show_time_spinner);
        mLiveRecordTimeSpinner = (Spinner) findViewById(R.id.live_record_time_spinner);
        mLiveNameTextView = (BottomLineEditText) findViewById(R.id.live_name_edittext);

        mLiveCopyBtn = (ButtonIconText) findViewById(R.id.live_copy_channels_info);
        mLiveRefreshBtn = (ButtonIconText) findViewById(R.id.live_ref_channels_info);
        mLiveSaveBtn = (ButtonIconText) findViewById(R.id.live_save_channels_info);

        // With no device or zero channels, the list stays empty and the channel spinner has no
        // items.
        mChannelsList.clear();
        if(mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getChannelNum() > 0)
        {
            if(mCurrEyeHomeDevice.getLoginRsp() != null
                    && AppUtil.getDeviceType(mCurrEyeHomeDevice) == 6)
            {
                mCurrEyeHomeDevice.getLoginRsp().getAnalogChNum();
            }
            for(int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++)
            {
                String chNa = AppUtil.getChannelName(mCurrEyeHomeDevice, i);
                mChannelsList.add(chNa);
            }
        }

        // toArray reuses an array of this size when the list fits in it; after the loop above,
        // both equal the channel count.
        int len = mCurrEyeHomeDevice != null ? mCurrEyeHomeDevice.getChannelNum() : 0;
        ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<String>(this, R.layout.custom_spinner_item,
                mChannelsList.toArray(new String[len]));
        spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLiveChannelSpinner.setAdapter(spinnerAdapter1);
        mLiveChannelSpinner.setSelection(0);
        // The spinner also reports its first selection after layout. No data is loaded at that
        // point, so resetLive returns without touching the form.
        mLiveChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The shown channel's edits are stored before another channel is loaded.
                if(position != mCurrChannelPos && mConfLiveOsdSetData != null && mConfLiveDatas != null && mConfLiveDatas.size() > 0)
                {
                    saveCurrLiveData();
                }
                // mCurrChannelPos changes only after the old channel has been saved and the new
                // one loaded, so saveCurrLiveData targets the channel the form was showing.
                resetLive(position);
                mCurrChannelPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // Spinner item indexes are the raw stored values: the position spinner takes
        // ConfLiveData's position number as is, and the two time spinners take the time-set
        // numbers.
        String[] mLivePositionList = getResources().getStringArray(R.array.live_position_arr_sel);
        ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mLivePositionList);
        spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLivePositionSpinner.setAdapter(spinnerAdapter2);
        mLivePositionSpinner.setSelection(0);

        
        // Item 0 means preview allowed and item 1 means not allowed, which is the inverse of the
        // stored preview flag.
        String[] mLiveOpenList = getResources().getStringArray(R.array.conf_use_arr_sel);
        ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mLiveOpenList);
        spinnerAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLiveCovertSpinner.setAdapter(spinnerAdapter3);
        mLiveCovertSpinner.setSelection(0);

        String[] mLiveShowTimeList = getResources().getStringArray(R.array.conf_use_arr_sel);
        ArrayAdapter<String> spinnerAdapter4 = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mLiveShowTimeList);
        spinnerAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLiveShowTimeSpinner.setAdapter(spinnerAdapter4);
        mLiveShowTimeSpinner.setSelection(0);

        String[] mLiveRecordTimeList = getResources().getStringArray(R.array.conf_use_arr_sel);
        ArrayAdapter<String> spinnerAdapter5 = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mLiveRecordTimeList);
        spinnerAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLiveRecordTimeSpinner.setAdapter(spinnerAdapter5);
        mLiveRecordTimeSpinner.setSelection(0);
        
        mLiveCopyBtn.setOnClickListener(onClickListener);
        mLiveRefreshBtn.setOnClickListener(onClickListener);
        mLiveSaveBtn.setOnClickListener(onClickListener);
    }

    private void setHeadListener()
    {
        mHead = (HeadLayout) findViewById(R.id.conf_live_head);
        mHead.setTitle(R.string.undo, R.string.lable_preview_set, 0, 0);
        // Leaves the page without saving, so edits not sent with the Save button are not written
        // to the device.
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Runs on the worker thread started by refreshView. Returns 1 on success, and 0 if the device
     * call fails or either result comes back null. With no mScDevice it loads nothing and returns
     * 1.
     */
    private int initConfLiveData()
    {
        if(mScDevice != null)
        {
            int ret = mScDevice.initLiveParameter(mCurrEyeHomeDevice.getDvrId());
            if(ret < 0) return 0;
            mConfLiveOsdSetData = mScDevice.getConfLiveOsdSetData(mCurrEyeHomeDevice.getDvrId());
            if(mConfLiveOsdSetData == null) return 0;
            mConfLiveDatas = mScDevice.getConfLiveDataList(mCurrEyeHomeDevice.getDvrId());
            if(mConfLiveDatas == null) return 0;
        }

        return 1;
    }

    /**
     * Fills the form from channel selID. It returns early until data has loaded, and selID must be
     * a valid index into mConfLiveDatas.
     */
    private void resetLive(int selID)
    {
        if(mConfLiveOsdSetData == null || mConfLiveDatas == null || mConfLiveDatas.size() <= 0) return;

        ConfLiveData tmpLiveData;
        tmpLiveData = mConfLiveDatas.get(selID);

        mLiveNameTextView.setText(AppUtil.byteToUTF8Str(tmpLiveData.getChannelName()));
        mLivePositionSpinner.setSelection(tmpLiveData.getPosition());
        // Example: a stored preview of 0 selects item 1 (not allowed); any other value, such as 1,
        // selects item 0.
        if(tmpLiveData.getPreview() == 0)
        {
            mLiveCovertSpinner.setSelection(1);//1:不允许，0:允许
        }
        else
        {
            mLiveCovertSpinner.setSelection(0);
        }

        // Outside UI type 3, every channel shows the same global time choices from
        // mConfLiveOsdSetData.
        if(mUiType != 3)
        {
        	mLiveShowTimeSpinner.setSelection(mConfLiveOsdSetData.getPreviewTimeSet());
        	mLiveRecordTimeSpinner.setSelection(mConfLiveOsdSetData.getRecordTimeSet());
        }
        else
        {
        	mLiveShowTimeSpinner.setSelection(tmpLiveData.getPreviewTimeSet());
        	mLiveRecordTimeSpinner.setSelection(tmpLiveData.getRecordTimeSet());
        }
    }

    /**
     * Looks up the device named by the "devicename" extra. If the extra, the device or its login
     * is missing, mCurrEyeHomeDevice can be null or mUiType stays 0, and refreshView then shows
     * the connect-fail toast.
     */
    private void initDevice()
    {
        mHandler = new ProcessHandler(this);

        if(mDevManager == null)
        {
            mDevManager = DevicesManager.getInstance(this);
        }

        if(mScDevice == null)
        {
            mScDevice = SCDevice.getInstance();
        }
        Intent mainIntent = getIntent();
        if(mainIntent != null)
        {
            Bundle bundle = mainIntent.getExtras();
            if(bundle != null)
            {
                String devidString = bundle.getString("devicename");
                if(devidString != null)
                {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(devidString);
                    if(mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined())
                    {
                    	mUiType = mCurrEyeHomeDevice.getLoginRsp().getUiType();
                    }
                }
            }
        }
    }

    /**
     * Opens the channel picker with the channel count and the previous choice; its answer comes
     * back in onActivityResult.
     */
    private void copySelLiveData()
    {
        if(mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()
            || mCurrEyeHomeDevice.getChannelNum() <= 0)
        {
            showToast(R.string.connect_fail);
            return;
        }
        Intent intent = new Intent(ConfLiveActivity.this, ConfCopyChannelActivity.class);
        intent.putExtra("sel_type", 0);
        intent.putExtra("channel_num", mCurrEyeHomeDevice.getChannelNum());
        intent.putIntegerArrayListExtra("sel_channels", mCopySelList);
        startActivityForResult(intent, 10000);
    }

    /**
     * Starts a reload only for a logged-in device. The wait dialog stays up until ProcessHandler
     * receives ACTION_GET_CONF_LIVE_DATA.
     */
    private void refreshView()
    {
        if(mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined())
        {
            waitDialog.show();

            new Thread()
            {
                @Override
                public void run()
                {
                    int result = initConfLiveData();

                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_LIVE_DATA, result, 0));
                }
            }.start();
        }
        else
        {
            showToast(R.string.connect_fail);
        }

        // The copy selection is emptied right away, not after the load, so the next copy page
        // starts with nothing preselected.
        if(mCopySelList != null && mCopySelList.size() > 0)
        {
            mCopySelList.clear();
        }
    }

    /**
     * Needs loaded data. The form is written into the current channel first so that the on-screen
     * edits are part of what is sent.
     */
    private synchronized void saveLiveDatas()
    {
        if(mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined())
        {
            showToast(R.string.connect_fail);
            return;
        }

        if(mConfLiveOsdSetData == null || mConfLiveDatas == null || mConfLiveDatas.size() <= 0)
        {
            showToast(R.string.msg_save_failed);
            return;
        }

        saveCurrLiveData();

        waitDialog.show();

        new Thread()
        {
            @Override
            public void run()
            {
                int nSaveResult = 0;

                // The whole channel list and the shared OSD data go out together, and the handler
                // treats a result above 0 as success.
                nSaveResult = mScDevice.setLiveParameter(mCurrEyeHomeDevice.getDvrId(), mConfLiveDatas, mConfLiveOsdSetData, 0);

                mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, nSaveResult, 0));
            }
        }.start();
    }


    /**
     * Precondition: mConfLiveOsdSetData and mConfLiveDatas are loaded and mCurrChannelPos indexes
     * a channel; every caller checks the data before calling.
     */
    private void saveCurrLiveData()
    {
        if(mUiType != 3)
        {
        	mConfLiveOsdSetData.setPreviewTimeSet(mLiveShowTimeSpinner.getSelectedItemPosition());
        	mConfLiveOsdSetData.setRecordTimeSet(mLiveRecordTimeSpinner.getSelectedItemPosition());
        }

        ConfLiveData tmpLivedata;
        int selID = mCurrChannelPos;
        tmpLivedata = mConfLiveDatas.get(selID);
        // The name is trimmed and stored as bytes in the platform default charset, and resetLive
        // reads it back with byteToUTF8Str.
        tmpLivedata.setChannelName(mLiveNameTextView.getText().toString().trim().getBytes());
        tmpLivedata.setPosition(mLivePositionSpinner.getSelectedItemPosition());
        // Item 0 (allowed) stores preview 1 and item 1 stores 0, which reverses the mapping in
        // resetLive.
        if(mLiveCovertSpinner.getSelectedItemPosition() == 0)
        {
            tmpLivedata.setPreview(1);
        }
        else
        {
            tmpLivedata.setPreview(0);
        }
        // The time choices are kept per channel only in UI type 3; otherwise they were stored in
        // the shared OSD data above.
        if(mUiType == 3)
        {
        	tmpLivedata.setPreviewTimeSet(mLiveShowTimeSpinner.getSelectedItemPosition());
        	tmpLivedata.setRecordTimeSet(mLiveRecordTimeSpinner.getSelectedItemPosition());
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if(v.getId() == R.id.live_copy_channels_info)
            {
                copySelLiveData();
            }
            else if(v.getId() == R.id.live_ref_channels_info)
            {
                refreshView();
            }
            else if(v.getId() == R.id.live_save_channels_info)
            {
                saveLiveDatas();
            }
        }
    };


    /**
     * Holds the activity through a weak reference, so queued worker results do not keep a finished
     * page alive; a message that arrives after the page is gone is dropped.
     */
    static class ProcessHandler extends Handler
    {
        WeakReference<ConfLiveActivity> mWeakReference;

        public ProcessHandler(ConfLiveActivity activity)
        {
            mWeakReference = new WeakReference<ConfLiveActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            ConfLiveActivity activity = mWeakReference.get();
            if(activity == null)
            {
                return;
            }

            switch(msg.what)
            {
                case Intents.ACTION_GET_CONF_LIVE_DATA:
                    activity.waitDialog.dismiss();
                    // mCurrChannelPos is reset before the selection. If the spinner then reports
                    // position 0, the listener sees no change and does not save the old form over
                    // the freshly loaded channel 0.
                    activity.mCurrChannelPos = 0;
                    activity.mLiveChannelSpinner.setSelection(0);
                    // resetLive is called directly because a spinner already at 0 reports no new
                    // selection. After a failed load this still redraws any data left from an
                    // earlier load.
                    if(activity.mConfLiveDatas != null && activity.mConfLiveDatas.size() > 0)
                    {
                        activity.resetLive(0);
                    }
                    if(msg.arg1 <= 0)
                    {
                        activity.showToast(R.string.msg_refresh_failed);
                    }
                    else
                    {
                        activity.showToast(R.string.msg_refresh_success);
                    }
                    break;

                case Intents.ACTION_SAVE_CONF_DATA:
                    activity.waitDialog.dismiss();
                    if(msg.arg1 > 0)
                    {
                        activity.showToast(R.string.msg_save_success);
                    }
                    else
                    {
                        activity.showToast(R.string.msg_save_failed);
                    }
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    protected void onResume()
    {
        // Registers the page with the shared application object while it is in front; onDestroy
        // removes it.
        application.addActivity(this);
        initBroadcastReceiver();

        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        application.removeActivity(this);

        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // finish() runs first, and the default back handling that follows also finishes the page.
        finish();

        super.onBackPressed();
    }

    /**
     * Handles the copy picker's answer. Loaded data is needed, and the copy runs only for
     * resultCode 10001, whatever the requestCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(mConfLiveOsdSetData == null || mConfLiveDatas == null || mConfLiveDatas.size() <= 0)
        {
            return;
        }
        // Writes the on-screen edits of the current channel back into its data first, so the copy
        // below reads up-to-date source values. Once the data has loaded, this runs for every
        // result, including a cancelled copy.
        saveCurrLiveData();
        if(resultCode == 10001)
        {
            // The returned list is kept so the next copy page opens with the same channels chosen.
            mCopySelList = data.getIntegerArrayListExtra("sel_channels");
            if(mCopySelList != null && mCopySelList.size() > 0)
            {
                ConfLiveData tmpCopyData;
                ConfLiveData savecopyDta = null;
                // The source is the channel shown in the form, which was just saved above. Each
                // target index is used directly in mConfLiveDatas, so it must be below the channel
                // count.
                int currIndex = mLiveChannelSpinner.getSelectedItemPosition();
                savecopyDta = mConfLiveDatas.get(currIndex);

                int size = mCopySelList.size();
                for(int i = 0; i < size; i++)
                {
                    currIndex = mCopySelList.get(i);
                    tmpCopyData = mConfLiveDatas.get(currIndex);
                    // Copies the position, the preview flag (read from the form, which matches the
                    // saved source) and, in UI type 3, both time choices; the channel name is not
                    // copied. Example: with channel 0 shown and targets [2, 3], channels 2 and 3
                    // receive channel 0's position and preview flag.
                    tmpCopyData.setPosition(savecopyDta.getPosition());
                    if(mLiveCovertSpinner.getSelectedItemPosition() == 0)
                    {
                        tmpCopyData.setPreview(1);
                    }
                    else
                    {
                        tmpCopyData.setPreview(0);
                    }
                    // Outside UI type 3 the times are global, so there is nothing per channel to
                    // copy.
                    if(mUiType == 3)
                    {
                    	tmpCopyData.setPreviewTimeSet(savecopyDta.getPreviewTimeSet());
                    	tmpCopyData.setRecordTimeSet(savecopyDta.getRecordTimeSet());
                    }
                }
            }
        }
    }


    /**
     * Only the default handling runs here; the form is not rebuilt.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {  
        super.onConfigurationChanged(newConfig);
    }
}
