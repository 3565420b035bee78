/*
 * Lets the user view and edit each channel's live-view overlay settings for one device (channel
 * name, show-name flag, show-date/time flag, date format, time format, flicker control) and send
 * them back to the device. onCreate finds the device from the "devicename" extra and fills the
 * spinners. refreshView then loads the settings on a worker thread through SCDevice and posts the
 * result to ProcessHandler, which shows channel 0. The widgets show one entry of mConfNVRLiveDatas
 * at a time, chosen by mCurrChannelPos, and saveCurrLiveData writes them back into that entry.
 * Saving sends the whole list on a worker thread; the copy screen returns channel indexes that
 * receive the shown channel's values.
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
import com.bradalor.cirrus.viewdata.ConfLiveOsdSetData;
import com.bradalor.cirrus.viewdata.ConfNVRLiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * mConfLiveOsdSetData and mConfNVRLiveDatas are assigned on a worker thread in initConfLiveData
 * and read on the UI thread; results reach the UI only through mHandler messages.
 */
public class ConfNVRLiveActivity extends AppBaseActivity{
    private static final String TAG = "ConfNVRLiveActivity";

    // 在实时画面设置界面的通道列表
    private List<String> mChannelsList = new ArrayList<String>();
    private Spinner mLiveChannelSpinner;
    private Spinner mLiveShowNameSpinner;
    private Spinner mLiveShowTimeSpinner;
    private Spinner mLiveDateFormatSpinner;
    private Spinner mLiveTimeFormatSpinner;
    private Spinner mLiveFlickerControlSpinner;

    private BottomLineEditText mLiveNameTextView;
    private ButtonIconText mLiveCopyBtn;
    private ButtonIconText mLiveRefreshBtn;
    private ButtonIconText mLiveSaveBtn;

    private TextView live_show_name_text;
    private TextView live_show_time_text;
    private TextView live_date_format_text;
    private TextView live_time_format_text;
    private TextView live_flicker_ctrl_text;


    private EyeHomeDevice mCurrEyeHomeDevice;
    public SCDevice mScDevice;
    private DevicesManager mDevManager;
    /**
     * Set only when the device has a login response; otherwise it stays 0. The value 1 turns on
     * the per-channel check in the channel spinner listener.
     */
    private int mDevType = 0;//设备类型
    /**
     * Index of the channel whose values the widgets show. saveCurrLiveData writes into this entry,
     * so it may change only after the outgoing channel's edits are stored.
     */
    private int mCurrChannelPos = 0;

    // data
    private ConfLiveOsdSetData mConfLiveOsdSetData;
    /**
     * Fetched for getChannelNum() channels, one entry per channel in spinner order.
     */
    private ArrayList<ConfNVRLiveData> mConfNVRLiveDatas;
    /**
     * Channel indexes returned by the copy screen. They are sent back to it as the preselection on
     * the next copy, and refreshView clears them.
     */
    private ArrayList<Integer> mCopySelList;

    /**
     * Created in initDevice; carries worker-thread results, in arg1, back to the UI thread.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.conf_nvr_live);

        initDevice();
        initView();
        setHeadListener();
        refreshView();
    }

    private void initView() {
        mLiveChannelSpinner = (Spinner) findViewById(R.id.live_channel_spinner);
        mLiveShowNameSpinner = (Spinner) findViewById(R.id.live_show_name_spinner);
        mLiveShowTimeSpinner = (Spinner) findViewById(R.id.live_show_time_spinner);
        mLiveDateFormatSpinner = (Spinner) findViewById(R.id.live_date_format_spinner);
        mLiveTimeFormatSpinner = (Spinner) findViewById(R.id.live_time_format_spinner);
        mLiveFlickerControlSpinner = (Spinner) findViewById(R.id.live_flicker_ctrl_spinner);

        mLiveNameTextView = (BottomLineEditText) findViewById(R.id.live_name_edittext);
        mLiveCopyBtn = (ButtonIconText) findViewById(R.id.live_copy_channels_info);
        mLiveRefreshBtn = (ButtonIconText) findViewById(R.id.live_ref_channels_info);
        mLiveSaveBtn = (ButtonIconText) findViewById(R.id.live_save_channels_info);

        mChannelsList.clear();

        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getChannelNum() > 0) {
            if (mCurrEyeHomeDevice.getLoginRsp() != null && AppUtil.getDeviceType(mCurrEyeHomeDevice) == 6) {
                mCurrEyeHomeDevice.getLoginRsp().getAnalogChNum();
            }
            // 添加通道名字
            for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
                String channelName = AppUtil.getChannelName(mCurrEyeHomeDevice,i);;
                mChannelsList.add(channelName);
            }
        }

        // Sizes the array handed to toArray; when the device has channels this equals the number
        // of names just added.
        int count = 0;
        if (mCurrEyeHomeDevice != null) {
            count = mCurrEyeHomeDevice.getChannelNum();
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, mChannelsList
                .toArray(new String[count]));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mLiveChannelSpinner.setAdapter(arrayAdapter);
        // Android fires onItemSelected for the initial selection once the spinner is laid out; at
        // position 0 with mCurrChannelPos 0 nothing is saved, and resetLive does nothing until
        // data has loaded.
        mLiveChannelSpinner.setSelection(0);
        mLiveChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Only this device type checks each channel before showing it. A refused channel
                // restores the last accepted one. mCurrChannelPos stays
                // unchanged on refusal.
                if (position != mCurrChannelPos) {
                    // Stores the outgoing channel's widget values before the widgets are reloaded.
                    // Example: switching from channel 0 to 2 writes the edits into entry 0,
                    // resetLive(2) shows entry 2, then mCurrChannelPos becomes 2.
                    saveCurrLiveData();
                }
                if (mDevType == 1) {
                    if (mDevManager != null) {
                        if (!mDevManager.checkStatusRight(mCurrEyeHomeDevice.getDvrId(), position,
                                3)) {
                            showToast(R.string.ids_stream_not_support);
                            // Re-fires this listener with the old position, which equals
                            // mCurrChannelPos, so nothing is saved again and the old channel's
                            // values are reloaded.
                            mLiveChannelSpinner.setSelection(mCurrChannelPos);
                            return;
                        } else {
                            resetLive(position);
                        }
                    }
                } else {
                    resetLive(position);
                }

                mCurrChannelPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 是否显示
        ArrayAdapter<String> mNameAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, getResources().getStringArray(R.array.conf_use_arr_sel));
        mNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLiveShowNameSpinner.setAdapter(mNameAdapter);

        ArrayAdapter<String> mTimeAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, getResources().getStringArray(R.array.conf_use_arr_sel));
        mTimeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLiveShowTimeSpinner.setAdapter(mTimeAdapter);
        mLiveShowTimeSpinner.setSelection(0);

        // 日期显示格式
        ArrayAdapter<String> mDateAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, getResources().getStringArray(R.array.live_date_format_arr_sel));
        mDateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLiveDateFormatSpinner.setAdapter(mDateAdapter);

        // 时间显示格式
        ArrayAdapter<String> mGuideModeAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, getResources().getStringArray(R.array.live_time_format_arr_sel));
        mGuideModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLiveTimeFormatSpinner.setAdapter(mGuideModeAdapter);


        // 闪烁控制
        ArrayAdapter<String> mSignAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, getResources().getStringArray(R.array.live_flicker_ctrl_arr_sel));
        mSignAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mLiveFlickerControlSpinner.setAdapter(mSignAdapter);

        mLiveCopyBtn.setOnClickListener(onClickListener);
        mLiveRefreshBtn.setOnClickListener(onClickListener);
        mLiveSaveBtn.setOnClickListener(onClickListener);
    }

    /**
     * The undo button finishes without saving, so edits not yet sent with Save are dropped.
     */
    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.conf_live_head);
        mHead.setTitle(R.string.undo, R.string.lable_preview_set, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns 1 on success, and also when mScDevice is null. It returns 0 when the device init
     * reports a negative value or when either fetch returns null. If the list fetch fails, the
     * previous mConfNVRLiveDatas stays in place.
     */
    private int initConfLiveData() {
        int result = 1;
        if (mScDevice != null) {
            result = mScDevice.initNVRLiveParameter(mCurrEyeHomeDevice.getDvrId());
            if (result < 0) {
                return 0;
            }
            int nDVRID = mCurrEyeHomeDevice.getDvrId();

            // Both fetches key on the same device id; the list is requested for the device's
            // current channel count.
            mConfLiveOsdSetData = mScDevice.getNVRConfLiveOsdSetData((nDVRID));
            if (mConfLiveOsdSetData == null) {
                return 0;
            }

            mConfNVRLiveDatas = mScDevice.getNVRConfLiveDataList(nDVRID, mCurrEyeHomeDevice.getChannelNum());
            if (mConfNVRLiveDatas == null) {
                return 0;
            }
        }

        return 1;
    }

    // init input
    private void resetLive(int position) {
        // position must be below the list size; the spinner provides that only while the list
        // holds one entry per channel.
        if (mConfLiveOsdSetData != null) {
            if (mConfNVRLiveDatas == null || mConfNVRLiveDatas.size() <= 0) {
                return;
            }
            ConfNVRLiveData data = mConfNVRLiveDatas.get(position);
            // Names are stored as bytes; saveCurrLiveData encodes with getBytes(), which is UTF-8
            // on Android, so this decoding round-trips.
            mLiveNameTextView.setText(AppUtil.byteToUTF8Str(data.getChnName()));
            mLiveShowNameSpinner.setSelection(data.getShowChnNameFlag());

            mLiveShowTimeSpinner.setSelection(data.getShowDateTimeFlag());
            mLiveDateFormatSpinner.setSelection(data.getDateMode());
            mLiveTimeFormatSpinner.setSelection(data.getTimeMode());
            mLiveFlickerControlSpinner.setSelection(data.getFlickerCtrl());
        }
    }

    /**
     * Routes the three buttons by view id to copy, refresh and save.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.live_copy_channels_info) {
                copySelLiveData();
            } else if (v.getId() == R.id.live_ref_channels_info) {
                refreshView();
            } else if (v.getId() == R.id.live_save_channels_info) {
                saveLiveDatas();
            }
        }
    };

    /**
     * If the extra is missing or names no known device, mCurrEyeHomeDevice stays null, and copy,
     * refresh and save then only show connect_fail.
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
                String devName = bundle.getString("devicename");
                if (devName != null) {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(devName);
                    if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getLoginRsp() != null) {
                        mDevType = AppUtil.getDeviceType(mCurrEyeHomeDevice);
                    }
                }
            }
        }
    }

    // 拷贝功能
    private void copySelLiveData() {
        // Copying needs a logged-in device with at least one channel, because the copy screen
        // lists channels by count.
        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()
                || mCurrEyeHomeDevice.getChannelNum() <= 0) {
            showToast(R.string.connect_fail);
            return;
        }

        Intent mIntent = new Intent(ConfNVRLiveActivity.this, ConfCopyChannelActivity.class);
        mIntent.putExtra("sel_type", 0);
        mIntent.putExtra("channel_num",
                (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getChannelNum() > 0) ? mCurrEyeHomeDevice
                        .getChannelNum() : 0);
        mIntent.putIntegerArrayListExtra("sel_channels", mCopySelList);
        // onActivityResult does not check this request code; it acts only on result code 10001.
        startActivityForResult(mIntent, 10000);
    }

    // 刷新功能
    private void refreshView() {
        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
            showToast(R.string.connect_fail);
        } else {
            waitDialog.show();
            new Thread() {
                @Override
                public void run() {
                    int error = initConfLiveData();
                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_LIVE_DATA, error, 0));
                }
            }.start();
        }

        if (mCopySelList != null && mCopySelList.size() > 0) {
            mCopySelList.clear();
        }
    }

    // 保存功能
    private synchronized void saveLiveDatas() {
        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
            showToast(R.string.connect_fail);
            return;
        }

        // Widget values reach the list here, in onActivityResult and on a channel switch. This
        // writes the shown channel's edits before the whole list is sent.
        saveCurrLiveData();
        if (mConfNVRLiveDatas == null) {
            showToast(R.string.msg_save_failed);
            return;
        }

        waitDialog.show();
        new Thread() {
            @Override
            public void run() {
                // Sends every channel's entry, not only the shown one, together with the OSD set
                // data from the last refresh. The list keeps its edited values whatever the
                // result, so Save can be retried.
                int error = mScDevice.setNVRLiveParameter(mCurrEyeHomeDevice.getDvrId(), mConfNVRLiveDatas,
                        mConfLiveOsdSetData, 0);
                mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, error, 0));
            }
        }.start();

    }

    /**
     * Does nothing until data has loaded. Example: "  Gate 1 " typed in the name field is stored
     * as the bytes of "Gate 1", since the text is trimmed before encoding.
     */
    private void saveCurrLiveData() {
        if (mConfNVRLiveDatas == null || mConfNVRLiveDatas.size() <= 0) {
            return;
        }
        int position = mCurrChannelPos;
        ConfNVRLiveData data = mConfNVRLiveDatas.get(position);
        data.setChnName(mLiveNameTextView.getText().toString().trim().getBytes());

        data.setShowChnNameFlag(mLiveShowNameSpinner.getSelectedItemPosition());

        data.setShowDateTimeFlag(mLiveShowTimeSpinner.getSelectedItemPosition());
        data.setDateMode(mLiveDateFormatSpinner.getSelectedItemPosition());
        data.setTimeMode(mLiveTimeFormatSpinner.getSelectedItemPosition());
        data.setFlickerCtrl(mLiveFlickerControlSpinner.getSelectedItemPosition());
    }

    @Override
    protected void onResume() {
        // Registers this activity with the application on each resume; onDestroy removes it.
        application.addActivity(this);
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
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores the on-screen edits first, even when the copy screen was cancelled, so the copy
        // source below holds what the user sees.
        saveCurrLiveData();

        if (resultCode == 10001) {
            mCopySelList = data.getIntegerArrayListExtra("sel_channels");
            if (mCopySelList != null && mCopySelList.size() > 0 && mConfNVRLiveDatas != null) {
                int count = mCopySelList.size();
                // After a completed selection the spinner position equals mCurrChannelPos, so the
                // source is the channel whose edits were just saved.
                int position = mLiveChannelSpinner.getSelectedItemPosition();
                ConfNVRLiveData mCopySourceData = mConfNVRLiveDatas.get(position);
                for (int i = 0; i < count; i++) {
                    int pos = mCopySelList.get(i);
                    // Example: source channel 1 with selection [0, 3] overwrites entries 0 and 3.
                    // The show-name flag is not among the copied fields, and the targets' widgets
                    // are not shown until they are selected.
                    ConfNVRLiveData mCopyTargetData = mConfNVRLiveDatas.get(pos);
                    mCopyTargetData.setChnName(mCopySourceData.getChnName());
                    mCopyTargetData.setShowDateTimeFlag(mCopySourceData.getShowDateTimeFlag());
                    mCopyTargetData.setDateMode(mCopySourceData.getDateMode());
                    mCopyTargetData.setTimeMode(mCopySourceData.getTimeMode());
                    mCopyTargetData.setFlickerCtrl(mCopySourceData.getFlickerCtrl());
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Holds the activity weakly so that queued worker results do not keep a finished activity
     * alive; messages arriving after it is collected are dropped.
     */
    static class ProcessHandler extends Handler {

        WeakReference<ConfNVRLiveActivity> mWeakReference;

        public ProcessHandler(ConfNVRLiveActivity activity) {
            mWeakReference = new WeakReference<ConfNVRLiveActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ConfNVRLiveActivity mActivity = mWeakReference.get();
            if (mActivity == null) {
                return;
            }

            int result = 1;
            switch (msg.what) {
                case Intents.ACTION_GET_CONF_LIVE_DATA:
                    mActivity.waitDialog.dismiss();
                    // Resetting the position before setSelection means the listener, if it fires
                    // for position 0, sees no channel change and does not write old widget values
                    // over the freshly loaded entry 0. resetLive(0) is still called because
                    // setSelection(0) on an already selected 0 fires no listener.
                    mActivity.mCurrChannelPos = 0;
                    mActivity.mLiveChannelSpinner.setSelection(0);
                    if (mActivity.mConfNVRLiveDatas != null && mActivity.mConfNVRLiveDatas.size() > 0) {
                        mActivity.resetLive(0);
                    }
                    result = msg.arg1;
                    // A zero or negative result is reported as a failure.
                    if (result <= 0) {
                        mActivity.showToast(R.string.msg_refresh_failed);
                    } else {
                        mActivity.showToast(R.string.msg_refresh_success);
                    }
                    break;
                case Intents.ACTION_SAVE_CONF_DATA:
                    mActivity.waitDialog.dismiss();

                    result = msg.arg1;
                    // Only a positive result counts as success; zero and negative results show the
                    // failure message.
                    if (result > 0) {
                        mActivity.showToast(R.string.msg_save_success);
                    } else {
                        mActivity.showToast(R.string.msg_save_failed);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
