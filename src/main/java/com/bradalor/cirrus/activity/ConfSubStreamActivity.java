/*
 * Shows and edits the per-channel sub-stream settings (video, audio, VBR, frame rate and bitrate)
 * of one device, which the launching intent's extras name and describe. On create, the device and
 * its login response are resolved, spinners are bound to backing lists, and frame-rate limits and
 * bitrate ranges are chosen from the device type, video format and restriction mode; a worker
 * thread then fetches the device's records. The records come back through a handler on the main
 * thread and are copied into one working entry per channel. Every spinner change writes into the
 * working entry of the selected channel. Copy spreads one channel's values to channels picked in
 * another screen; save checks the frame budget, copies working values into the fetched records and
 * sends them on a worker thread.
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
import android.widget.TableRow;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.viewdata.ConfSubStreamData;
import com.bradalor.cirrus.viewdata.LoginRsp;
import com.bradalor.cirrus.viewdata.PairData;
import com.bradalor.cirrus.viewdata.SEData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on AppBaseActivity for mHead, waitDialog, application, showToast and
 * initBroadcastReceiver, none of which are declared here.
 */
public class ConfSubStreamActivity extends AppBaseActivity {
    private TableRow mSubStreamVBRTableRow;
    private TableRow mSubStreamFpsTableRow;
    private TableRow mSubStreamBitrateTableRow;
    private TableRow mSubStreamAudioTableRow;

    private Spinner mSubStreamChannelSpinner;
    private Spinner mSubStreamVideoSpinner;
    private Spinner mSubStreamFpsSpinner;
    private Spinner mSubStreamBitrateSpinner;
    private Spinner mSubStreamAudioSpinner;

    private ButtonIconText mSubStreamCopyBtn;
    private ButtonIconText mSubStreamRefreshBtn;
    private ButtonIconText mSubStreamSaveBtn;

    private ArrayAdapter<PairData> mChannelSpinnerAdapter;
    private ArrayAdapter<PairData> mFPSSpinnerAdapter;
    private ArrayAdapter<PairData> mBitrateSpinnerAdapter;
    private ArrayAdapter<PairData> mResolutionSpinnerAdapter;
    private Spinner mSubStreamVBRSpinner;
    private Spinner mSubStreamResolutionSpinner;

    /**
     * Backing lists for the adapters built in initView; they are cleared and refilled in place and
     * the adapter is then notified, so the spinners show new items without new adapters.
     */
    private List<PairData> mChannelsList = new ArrayList<PairData>();
    private ArrayList<PairData> mResolutionDataList = new ArrayList<PairData>();
    private ArrayList<PairData> mFpsDataList = new ArrayList<PairData>();
    private ArrayList<PairData> mBitrateDataList = new ArrayList<PairData>();

    private DevicesManager mDevManager;
    public SCDevice mScDevice;
    private Handler mHandler;

    /**
     * Records fetched from the device by initConfSubStreamData on a worker thread; null until a
     * fetch succeeds, and the same objects are sent back on save.
     */
    private ArrayList<ConfSubStreamData> mConfSubStreamDatas;

    private static final String TAG = "ConfSubStreamActivity";
    private EyeHomeDevice mCurrEyeHomeDevice;
    /**
     * Channel indexes last chosen in the copy screen; passed back to it as the preselection and
     * cleared by refreshView.
     */
    private ArrayList<Integer> mCopySelList;
    /**
     * High and low 32 bits of the login response's device type, split in initDevice and compared
     * against fixed type codes in initData.
     */
    private int mMainType = 0;
    private int mSubType = 0;
    private int mDevResolutionMode = 0;

    /**
     * Index of the channel shown in the spinners; the refresh methods for video, audio, FPS,
     * bitrate and VBR all write into the working entry at this index.
     */
    private int mCurrPosition = 0;

    private LoginRsp mCurrLoginRsp = new LoginRsp();
    /**
     * Working copy with one entry per channel, rebuilt by resetSubStreamInfo; spinner edits land
     * here and reach mConfSubStreamDatas only on save.
     */
    private List<ConfSubStreamData> mCurrConfStreamDatas = new ArrayList<ConfSubStreamData>();

    private ArrayList<ConfSubStreamData> mFpsBitRateList = new ArrayList<ConfSubStreamData>();
    /**
     * Bitrate labels from a string-array resource, indexed by bitrate value: a list entry with
     * value i shows XML_INDEX.get(i), so every bitrate value used must be below the array's
     * length.
     */
    private  List<String> XML_INDEX = new ArrayList<String>();


    /**
     * Per-rate bitrate ranges, one {start, end} pair per frame rate with row fps-1 for that rate;
     * used only when auto frame sizing is on. P serves video format 0 and N any other format.
     */
    private List<SEData> N_Bitrate_Min_Max ;
    private List<SEData> P_Bitrate_Min_Max ;
    private List<SEData> defaultSubRate ;
    /**
     * tempSubfps is the rate any channel may reach freely, and above it only one channel may stay;
     * defaultSubFps is what the other channels drop to. initData sets both from the device type.
     */
    int defaultSubFps=5,tempSubfps=5,totalSubFps=60;
    /**
     * totalFPS is the frame budget, channel count times 10; usedFPS is the sum of all channels'
     * sub rates, recounted after edits and checked on save when getTotalFrameRes() is 1.
     */
    int totalFPS = 0,usedFPS = 0;

    /**
     * One listener for the copy, refresh and save buttons, dispatching on the clicked view's id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // 复制
            if (v.getId() == R.id.substream_copy_channels_info) {
                copySelSubStreamData();
            }
            // 刷新
            else if (v.getId() == R.id.substream_ref_channels_info) {
                refreshView();
            }
            // 保存
            else if (v.getId() == R.id.substream_save_channels_info) {
                saveSubStreamDatas();
            }
        }
    };


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.conf_substream);

        // Order matters: initView's call to initData reads mCurrEyeHomeDevice and mCurrLoginRsp,
        // so initDevice must run first, and refreshView needs both the handler and the adapters in
        // place.
        initDevice();
        initView();
        setHeadListener();
        refreshView();
    }

    private void initDevice() {
        // Created on the main thread, so its messages are handled there and may update views.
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
                String deviceName = bundle.getString("devicename");
                mCurrLoginRsp = (LoginRsp) bundle.getSerializable("LoginRsp");
                if (deviceName != null) {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(deviceName);
                    // The 64-bit type packs two codes: the shift keeps the upper 32 bits for
                    // mMainType and the narrowing cast keeps the lower 32 for mSubType, so
                    // 0x0000000100000002L gives main 1 and sub 2.
                    long longDevType = mCurrLoginRsp.getDevType();
                    mMainType = (int)(longDevType >> 32);
                    mSubType =(int) longDevType;
                    mDevResolutionMode = mCurrLoginRsp.getResolutionMode();
                }
            }
        }
    }

    private void initView() {
        mSubStreamVBRTableRow = (TableRow)findViewById(R.id.substream_vbr_tablerow);
        mSubStreamFpsTableRow = (TableRow)findViewById(R.id.substream_fps_tablerow);
        mSubStreamBitrateTableRow = (TableRow)findViewById(R.id.substream_bitrate_tablerow);
        mSubStreamAudioTableRow = (TableRow)findViewById(R.id.substream_audio_tablerow);

        mSubStreamChannelSpinner = (Spinner)findViewById(R.id.substream_channel_spinner);
        mSubStreamVideoSpinner = (Spinner)findViewById(R.id.substream_video_spinner);
        mSubStreamFpsSpinner = (Spinner)findViewById(R.id.substream_fps_spinner);
        mSubStreamBitrateSpinner = (Spinner)findViewById(R.id.substream_bitrate_spinner);
        mSubStreamAudioSpinner = (Spinner)findViewById(R.id.substream_audio_spinner);
        mSubStreamCopyBtn = (ButtonIconText)findViewById(R.id.substream_copy_channels_info);
        mSubStreamRefreshBtn = (ButtonIconText)findViewById(R.id.substream_ref_channels_info);
        mSubStreamSaveBtn = (ButtonIconText)findViewById(R.id.substream_save_channels_info);
        mSubStreamVBRSpinner = (Spinner)findViewById(R.id.substream_vbr_spinner);
        mSubStreamResolutionSpinner = (Spinner)findViewById(R.id.substream_resolution_spinner);

        // 通道
        mChannelSpinnerAdapter = new ArrayAdapter<PairData>(ConfSubStreamActivity.this, R.layout.custom_spinner_item, mChannelsList);
        mChannelSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSubStreamChannelSpinner.setAdapter(mChannelSpinnerAdapter);
        // Fires for a tap and also for setSelection in resetSubStreamInfo, loading that channel's
        // working entry into the other spinners.
        mSubStreamChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selChannelRefresh(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 分辨率
        mResolutionSpinnerAdapter = new ArrayAdapter<PairData>(ConfSubStreamActivity.this, R.layout.custom_spinner_item, mResolutionDataList);
        mResolutionSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSubStreamResolutionSpinner.setAdapter(mResolutionSpinnerAdapter);
        mSubStreamResolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selResolutionRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 视频
        ArrayAdapter<String> videoArradapter = new ArrayAdapter<String>(ConfSubStreamActivity.this, R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.conf_use_arr_sel));
        // Video and audio share one string array, and the selected position itself is stored as
        // the channel's value.
        videoArradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSubStreamVideoSpinner.setAdapter(videoArradapter);
        mSubStreamVideoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selVideoRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // FPS
        mFPSSpinnerAdapter = new ArrayAdapter<PairData>(ConfSubStreamActivity.this, R.layout.custom_spinner_item, mFpsDataList);
        mFPSSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSubStreamFpsSpinner.setAdapter(mFPSSpinnerAdapter);
        mSubStreamFpsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selFpsRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 码流
        mBitrateSpinnerAdapter = new ArrayAdapter<PairData>(ConfSubStreamActivity.this, R.layout.custom_spinner_item, mBitrateDataList);
        mBitrateSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSubStreamBitrateSpinner.setAdapter(mBitrateSpinnerAdapter);
        mSubStreamBitrateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selBitrateRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 语音
        ArrayAdapter<String> audioArradapter = new ArrayAdapter<String>(ConfSubStreamActivity.this, R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.conf_use_arr_sel));
        audioArradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSubStreamAudioSpinner.setAdapter(audioArradapter);
        mSubStreamAudioSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selAudioRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // vbr
        ArrayAdapter<String> vbrAdapter = new ArrayAdapter<String>(ConfSubStreamActivity.this, R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.conf_vbr_arr_sel));
        // Visible only when the login response's VBR flag is 1 (see initData); the position is
        // stored as the channel's vbr value.
        vbrAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSubStreamVBRSpinner.setAdapter(vbrAdapter);
        mSubStreamVBRSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selVBRRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSubStreamCopyBtn.setOnClickListener(onClickListener);
        mSubStreamRefreshBtn.setOnClickListener(onClickListener);
        mSubStreamSaveBtn.setOnClickListener(onClickListener);

        // 初始化帧率，码流
        initData();
    }

    /**
     * Runs once from initView, before any records are fetched, and fixes the bitrate labels, the
     * per-rate bitrate ranges, the frame-rate thresholds and the FPS spinner's length. Later
     * blocks override earlier ones, so their order decides the final values.
     */
    private void initData() {
        // Budget checked on save and after edits: 4 channels give 40.
        totalFPS = mCurrEyeHomeDevice.getChannelNum()*10;
        mBitrateDataList.clear();
        // Placeholder items with values 0 to 5 until selChannelRefresh rebuilds this list for a
        // channel.
        mBitrateDataList.add(new PairData(0, "8"));
        mBitrateDataList.add(new PairData(1, "16"));
        mBitrateDataList.add(new PairData(2, "24"));
        mBitrateDataList.add(new PairData(3, "32"));
        mBitrateDataList.add(new PairData(4, "48"));
        mBitrateDataList.add(new PairData(5, "64"));
        XML_INDEX.clear();
        String[] sarray =getResources().getStringArray(R.array.substream_bitrate_arr_sel);
        for(String s : sarray)
        {
            XML_INDEX.add(s);
        }
        // With this switch at 1 the frame-rate and bitrate rows are hidden, but the working values
        // for them are still sent on save.
        if(mCurrLoginRsp.getVideoActivateSwitch() ==1)
        {
            mSubStreamFpsTableRow.setVisibility(View.GONE);
            mSubStreamBitrateTableRow.setVisibility(View.GONE);

        }
        if(mCurrLoginRsp.getVbrFlag() ==1)
        {
            mSubStreamVBRTableRow.setVisibility(View.VISIBLE);
        }
        else
        {
            mSubStreamVBRTableRow.setVisibility(View.GONE);
        }
        int[][] datas =  {{5,64},{6,80},{7,96},{8,128},{8,128},{8,128},{9,160},{9,160},{9,160},{10,192},{10,192},{10,192},{11,224},{11,224},{12,256},{12,256},{13,320},{13,320},{14,384},{14,384},{14,384},{15,448},{15,448},{15,448},{16,512},{16,512},{16,512},{16,512},{16,512},{ 16,512}};
        defaultSubRate =   arrayToList(datas);
        // Thirty rows, one per frame rate from 1 to 30, matching the longest FPS list initData
        // builds; row 0, {0,2}, lets 1 fps use bitrate values 0 through 2, and a {0,0} row allows
        // only value 0.
        int[][] data1 = {{0,2},{0,5},{3,8},{3,8},{3,10},{3,10},{3,10},{3,10},{3,13},{3,13},{3,13},{3,14},{3,14},{3,14},{3,14},{3, 14},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16},{0,0},{0,0},{0,0},{0,0},{0,0}};
        P_Bitrate_Min_Max = arrayToList(data1);
        int[][] data2 = {{0,2},{0,5},{3,8},{3,8},{3,10},{3,10},{3,10},{3,10},{3,13},{3,13},{3,13},{3,14},{3,14},{3,14},{3,14},{3, 14},{4,15},{4,15},{4,15},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16},{4,16}};
        N_Bitrate_Min_Max = arrayToList(data2);
        // Thresholds per device type: for each listed sub type, video format 0 takes the first set
        // and any other format the second; unlisted types keep the field defaults 5, 5 and 60.
        if (mMainType == 0x52530000 ) {
            // Multiplying by 1 leaves mSubType unchanged; the switch matches its low 32-bit code.
            switch (mSubType*0x00000001) {
                case 0x00010100:
                case 0x00010101:
                    if(mCurrLoginRsp.getVideoFormat() == 0)
                    {
                        tempSubfps = 25;
                        defaultSubFps = 5;
                        totalSubFps = 100;
                    }
                    else
                    {
                        tempSubfps = 30;
                        defaultSubFps = 6;
                        totalSubFps = 120;
                    }
                    break;
                case 0x00010200:
                case 0x00010201:
                    if(mCurrLoginRsp.getVideoFormat() == 0)
                    {
                        tempSubfps = 25;
                        defaultSubFps = 3;
                        totalSubFps = 200;
                    }
                    else
                    {
                        tempSubfps = 30;
                        defaultSubFps = 4;
                        totalSubFps = 240;
                    }
                    break;
                case 0x00010300:
                    if(mCurrLoginRsp.getVideoFormat() == 0)
                    {
                        tempSubfps = 5;
                        defaultSubFps = 3;
                        totalSubFps = 80;
                    }
                    else
                    {
                        tempSubfps = 6;
                        defaultSubFps =  4;
                        totalSubFps = 96;
                    }
                    break;
                case 0x00020300:
                case 0x00020301:
                case 0x01020300:
                    if(mCurrLoginRsp.getVideoFormat() == 0)
                    {
                        tempSubfps = 5;
                        defaultSubFps = 3;
                        totalSubFps = 100;
                    }
                    else
                    {
                        tempSubfps = 6;
                        defaultSubFps =  4;
                        totalSubFps = 120;
                    }
                    break;
                default:
                    break;
            }
        }
        else if (mMainType == 0x52530001) {
            switch (mSubType*0x00000001) {
                case 0x00010100:
                    if(mCurrLoginRsp.getVideoFormat() == 0)
                    {
                        tempSubfps =  5;
                        defaultSubFps = 5;
                        totalSubFps = 40;
                    }
                    else
                    {
                        tempSubfps = 6;
                        defaultSubFps = 6;
                        totalSubFps = 48;
                    }
                    break;
                case 0x00020200:
                    if(mCurrLoginRsp.getVideoFormat() == 0)
                    {
                        tempSubfps = 5;
                        defaultSubFps = 3;
                        totalSubFps = 60;
                    }
                    else
                    {
                        tempSubfps = 6;
                        defaultSubFps = 4;
                        totalSubFps = 72;
                    }
                    break;
                case 0x00020300:
                    if(mCurrLoginRsp.getVideoFormat() == 0)
                    {
                        tempSubfps = 5;
                        defaultSubFps = 3;
                        totalSubFps = 100;
                    }
                    else
                    {
                        tempSubfps = 6;
                        defaultSubFps =  4;
                        totalSubFps = 120;
                    }
                    break;
                default:
                    break;
            }
        }

        // Restriction mode 1 raises the free rate to the format's full rate and scales the total
        // by channel count: 8 channels at format 0 give 25 and 200.
        if(mCurrLoginRsp.getSubStreamRestrict() ==1)
        {
            if(mCurrLoginRsp.getVideoFormat() == 0)
            {
                tempSubfps = 25;
                totalSubFps =  mCurrEyeHomeDevice.getChannelNum()*25;
            }
            else
            {
                tempSubfps = 30;
                totalSubFps =  mCurrEyeHomeDevice.getChannelNum()*30;
            }
        }

        // Number of rates the FPS spinner offers, labelled 1 up to fpsRatio.
        int fpsRatio =0;
        // Because && binds tighter than ||, this holds for either listed type pair or for
        // restriction mode 0; the spinner length and the free rate then drop to 5 (format 0) or 6,
        // undoing the mode-1 rate above for those two types.
        if(mMainType == 0x52530000  && mSubType ==0x00010300 || mMainType == 0x52530000  && mSubType ==0x00070500 || mCurrLoginRsp.getSubStreamRestrict() == 0   )
        {
            if(mCurrLoginRsp.getVideoFormat() == 0)
            {
                tempSubfps = 5;
                fpsRatio = 5;
            }
            else
            {
                tempSubfps = 6;
                fpsRatio = 6;
            }

        }
        else
        {
            if(mCurrLoginRsp.getVideoFormat() == 0)
            {
                fpsRatio = 25;
            }
            else
            {
                fpsRatio = 30;
            }
        }
        if(mCurrLoginRsp.getSubStreamRestrict() ==2 )
        {
            if(mMainType == 0x52530005 )
            {
                if(mSubType ==0x00070102 || mSubType ==  0x00050202)
                {
                    fpsRatio = tempSubfps = 30;
                }
                else
                {
                    fpsRatio = tempSubfps = 15;
                }
            }
            else
            {
                fpsRatio = tempSubfps = 15;
            }

        }
        // Runs after the block above for the same mode 2, so these format-based values are the
        // ones that remain: format 0 gives 25 rates and any other format gives 30.
        if( mCurrLoginRsp.getSubStreamRestrict() == 2 )
        {
            if(mCurrLoginRsp.getVideoFormat() == 0)
            {
                tempSubfps = 25;
                fpsRatio = 25;
            }
            else
            {
                tempSubfps = 30;
                fpsRatio = 30;
            }

        }

        // Items hold zero-based values with one-based labels: fpsRatio 6 gives values 0 to 5 shown
        // as "1" to "6", so value plus one is the rate.
        mFpsDataList.clear();
        for (int i = 0; i < fpsRatio; i++) {
            mFpsDataList.add(new PairData(i, String.valueOf(i + 1)));
        }
    }

    private void setHeadListener() {
        // The header's back button closes the screen without saving, so edits still in the working
        // copy are dropped.
        mHead = (HeadLayout)findViewById(R.id.conf_substream_head);
        mHead.setTitle(R.string.undo, R.string.lable_sub_stream, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Runs on the main thread after every fetch, successful or not; it returns early when no
     * records were ever fetched, otherwise rebuilds the channel list and working copy and
     * redisplays channel mCurrPosition. When a later fetch fails before replacing
     * mConfSubStreamDatas, the earlier records are shown again.
     */
    private void resetSubStreamInfo() {

        if(mConfSubStreamDatas == null){
            return;
        }

        mChannelsList.clear();
        mCurrConfStreamDatas.clear();
        mFpsBitRateList.clear();

        if(mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getChannelNum() > 0){
            String nameString = getString(R.string.conf_dev_channel_name_text);
            // Labels are one-based (name + i) while values are zero-based, so a channel's value
            // equals its spinner position and its working-copy index.
            for (int i = 1; i <= mCurrEyeHomeDevice.getChannelNum(); i++) {
                mChannelsList.add(new PairData(i-1, nameString+i));
                mCurrConfStreamDatas.add(new ConfSubStreamData());
                mFpsBitRateList.add(new ConfSubStreamData());
            }
        }
        mChannelSpinnerAdapter.notifyDataSetChanged();

        // 更新当前结构的参数
        if(mCurrConfStreamDatas!= null){
            // Each fetched record is copied into the working entry at the same index, which
            // requires the device to return no more records than the channel count.
            int len = mConfSubStreamDatas.size();
            for (int i = 0; i < len; i++) {
                ConfSubStreamData copyData = mConfSubStreamDatas.get(i);
                mCurrConfStreamDatas.get(i).copy(copyData);
            }
        }

        if(mCurrConfStreamDatas != null && mCurrConfStreamDatas.size() > mCurrPosition){
            // Totals every channel's sub rate; mCurrPosition is 0 after refreshView, so this runs
            // whenever there is at least one channel.
            usedFPS = 0;
            for(int i = 0 ; i < mCurrEyeHomeDevice.getChannelNum(); i++)
            {
                ConfSubStreamData currConfStreamData = mCurrConfStreamDatas.get(i);
                currConfStreamData.getSubFps();
                usedFPS = usedFPS +currConfStreamData.getSubFps();
            }

            PairData pairData = (PairData)mSubStreamChannelSpinner.getSelectedItem();
            // setSelection on the position already selected does not call onItemSelected, so that
            // case refreshes the channel directly and the other relies on the listener.
            if (pairData == null || mCurrPosition != pairData.getValue()) {
                mSubStreamChannelSpinner.setSelection(mCurrPosition);
            } else {
                selChannelRefresh(mCurrPosition);
            }
        }
    }


    // 初始化子码流的参数
    private int initConfSubStreamData(){
        // Runs on the worker thread from refreshView and returns 1 when records were fetched, 0
        // otherwise, which the handler turns into a failure toast. A negative result from
        // initSubStreamParameter skips the fetch and keeps any earlier records.
        if(mScDevice != null){

            int dvrId = mCurrEyeHomeDevice.getDvrId();
            if(mScDevice.initSubStreamParameter(dvrId) < 0){
                return 0;
            }else{
                mConfSubStreamDatas = mScDevice.getSubStreamParameter(mCurrEyeHomeDevice.getChannelNum(), mCurrEyeHomeDevice.getDvrId());
                if(mConfSubStreamDatas == null){
                    return 0;
                }
                return 1;
            }
        }
        return 0;
    }

    // 复制
    private void copySelSubStreamData(){
        // Only offered for a logged-in device with channels; the chosen channels come back through
        // onActivityResult.
        if(mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined() && mCurrEyeHomeDevice.getChannelNum() > 0 ){
            Intent intent = new Intent(ConfSubStreamActivity.this, ConfCopyChannelActivity.class);
            intent.putExtra("sel_type", 0);
            intent.putExtra("channel_num", mCurrEyeHomeDevice.getChannelNum());
            intent.putIntegerArrayListExtra("sel_channels", mCopySelList);
            // The request code is not checked on return; onActivityResult keys on result code
            // 10001.
            startActivityForResult(intent, 10000);
        }else{
            showToast(R.string.connect_fail);
        }
    }

    // 刷新
    private void refreshView() {
        // Every refresh returns to the first channel.
        mCurrPosition = 0;

        if(mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()){
            waitDialog.show();

            // Device calls run off the main thread; the result comes back as arg1 of an
            // ACTION_GET_CONF_SUBSTREAM_DATA message, handled by ProcessHandler on the main
            // thread.
            new Thread(){
                @Override
                public void run() {
                    int isRefresh = initConfSubStreamData();
                    mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_SUBSTREAM_DATA, isRefresh, 0));
                };
            }.start();
        }else{
            showToast(R.string.connect_fail);
        }

        // Cleared even when not logged in, so the next copy screen opens with nothing preselected.
        if (mCopySelList != null && mCopySelList.size() > 0) {
            mCopySelList.clear();
        }

    }

    // 保存
    private synchronized void saveSubStreamDatas() {

        // Saving needs both fetched records and working entries, which exist only after a
        // successful refresh.
        if(mConfSubStreamDatas == null || mCurrConfStreamDatas.isEmpty())
        {
            showToast(R.string.msg_save_failed);
            return;
        }

        // With total-frame restriction on, the channels' rates must fit totalFPS: 4 channels give
        // 40, and rates 15, 10, 10 and 10 sum to 45, so the toast shows 40 and -5 and nothing is
        // sent.
        if(mCurrLoginRsp.getTotalFrameRes() == 1)
        {
            usedFPS =0;
            for(int i = 0 ; i < mCurrEyeHomeDevice.getChannelNum(); i++)
            {
                ConfSubStreamData currConfStreamData = mCurrConfStreamDatas.get(i);
                usedFPS = usedFPS +currConfStreamData.getSubFps();
            }
            if(totalFPS-usedFPS <0)
            {
                showToast(getString(R.string.substream_tip1)+ totalFPS +", "+getString(R.string.substream_tip2)+(totalFPS-usedFPS)+", "+getString(R.string.substream_tip3));
                return;
            }
        }
        // Only these six fields move from the working copy; all other fields of the fetched
        // records go back to the device as fetched.
        for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
            ConfSubStreamData subStreamData = mCurrConfStreamDatas.get(i);
            ConfSubStreamData copySubStreamData = mConfSubStreamDatas.get(i);
            copySubStreamData.setSubResolution(subStreamData.getSubResolution());
            copySubStreamData.setSubFps(subStreamData.getSubFps());
            copySubStreamData.setSubBitrate(subStreamData.getSubBitrate());
            copySubStreamData.setSubAudio(subStreamData.getSubAudio());
            copySubStreamData.setSubVideo(subStreamData.getSubVideo());
            copySubStreamData.setVbr(subStreamData.getVbr());
        }

        waitDialog.show();

        // The result arrives as arg1 of an ACTION_SAVE_CONF_DATA message, where any value above 0
        // counts as success.
        new Thread(){
            @Override
            public void run() {
                int result = mScDevice.setSubStreamParameter(mCurrEyeHomeDevice.getDvrId(), mConfSubStreamDatas);
                mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA, result, 0));
            };
        }.start();

    }

    @Override
    protected void onResume() {
        // Adds this screen to the application's list on every resume; onDestroy removes it.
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

        // Any other result code, including a cancel, leaves the channels unchanged.
        if (resultCode == 10001) {
            mCopySelList = data.getIntegerArrayListExtra("sel_channels");
            progressCopySelList();
        }
    }

    /**
     * Copies the six settings of channel mCurrPosition onto each selected channel in the working
     * copy only; nothing is sent until save.
     */
    private void progressCopySelList() {
        int copySize = 0;
        int channelNum = mCurrEyeHomeDevice.getChannelNum();
        // A channel above tempSubfps cannot be copied, because selFpsRefresh lets only one channel
        // keep a rate above that limit.
        if(mCurrConfStreamDatas.get(mCurrPosition).getSubFps() > tempSubfps )
        {
            showToast(R.string.substream_copy_err);
            return;
        }
        if (mCopySelList != null && mCopySelList.size() > 0) {
            int selSize = mCopySelList.size();
            ConfSubStreamData copySubStreamData = mCurrConfStreamDatas.get(mCurrPosition);
            for (int i = 0; i < selSize; i++) {
                int pos = mCopySelList.get(i);
                // The source channel is skipped and not counted, so selecting only it gives no
                // success toast.
                if (pos != mCurrPosition) {
                    ConfSubStreamData subStreamData = mCurrConfStreamDatas.get(pos);
                    subStreamData.setSubResolution(copySubStreamData.getSubResolution());
                    subStreamData.setSubFps(copySubStreamData.getSubFps());
                    subStreamData.setSubBitrate(copySubStreamData.getSubBitrate());
                    subStreamData.setSubAudio(copySubStreamData.getSubAudio());
                    subStreamData.setSubVideo(copySubStreamData.getSubVideo());
                    subStreamData.setVbr(copySubStreamData.getVbr());
                    copySize++;
                }
            }
        }

        if (copySize != 0) {
            showToast(R.string.msg_copy_success);
        }

        if(mCurrLoginRsp.getTotalFrameRes() == 1)
        {
            usedFPS = 0;
            for(int i = 0 ; i < channelNum; i++)
            {
                ConfSubStreamData currConfStreamData = mCurrConfStreamDatas.get(i);

                usedFPS = usedFPS +currConfStreamData.getSubFps();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    // 通道刷新
    private void selChannelRefresh(final int position){
        // Set before the empty-data check, so later spinner callbacks write to the chosen channel.
        mCurrPosition = position;

        if(mConfSubStreamDatas == null || mConfSubStreamDatas.size() <= position){ // Empty Data
            return;
        }

        //重新获取新的显示区域
        // The chosen channel is shown from its working copy. Edits made on other channels are
        // kept until save or refresh.
        ConfSubStreamData confSubStreamData = mCurrConfStreamDatas.get(position);
        // Each setSelection may fire its listener, which writes the same value back into this
        // working entry.
        mSubStreamVideoSpinner.setSelection(confSubStreamData.getSubVideo());
        mSubStreamAudioSpinner.setSelection(confSubStreamData.getSubAudio());
        mSubStreamVBRSpinner.setSelection(confSubStreamData.getVbr());

        mBitrateDataList.clear();
        // With auto frame sizing the bitrate choices follow the channel's rate: format 0 at 3 fps
        // reads P row 2, {3,8}, giving values 3 through 8. Otherwise the range is the login
        // response's sub-stream min to max.
        if(mCurrLoginRsp.getFrameAutoFlag() == 1)
        {
            int min = 0;
            int max = 0;
            if(mCurrLoginRsp.getVideoFormat() == 0)
            {
                min = P_Bitrate_Min_Max.get(confSubStreamData.getSubFps()-1).getStart();
                max = P_Bitrate_Min_Max.get(confSubStreamData.getSubFps()-1).getEnd();
            }
            else
            {
                min = N_Bitrate_Min_Max.get(confSubStreamData.getSubFps()-1).getStart();
                max = N_Bitrate_Min_Max.get(confSubStreamData.getSubFps()-1).getEnd();
            }
            for (int i = min; i<= max; i++) {
                mBitrateDataList.add(new PairData(i , XML_INDEX.get(i)));
            }
        }
        else
        {
            for (int i=mCurrLoginRsp.getSubStreamMin(); i<=mCurrLoginRsp.getSubStreamMax(); i++) {
                mBitrateDataList.add(new PairData(i , XML_INDEX.get(i)));
            }
        }


        // Only the first getAudioNum() channels have audio: with 4 audio inputs, channels 0 to 3
        // show the row.
        if(mCurrPosition >=mCurrLoginRsp.getAudioNum())
        {
            mSubStreamAudioTableRow.setVisibility(View.GONE);
        }
        else
        {
            mSubStreamAudioTableRow.setVisibility(View.VISIBLE);
        }

        // Settling the FPS spinner leads to selFpsRefresh, either directly when the stored rate is
        // already shown or through the listener after setSelection; that method then settles the
        // bitrate spinner.
        mFPSSpinnerAdapter.notifyDataSetChanged();
        PairData pairData = (PairData)mSubStreamFpsSpinner.getSelectedItem();
        if (pairData != null) {
            // FPS items hold the zero-based value, shown as value + 1
            if (pairData.getValue() == confSubStreamData.getSubFps()-1) {
                selFpsRefresh();
            } else {
                // getListIndex returns 0 when the rate is not in the list, so a stored rate beyond
                // fpsRatio is shown as 1.
                mSubStreamFpsSpinner.setSelection(getListIndex(mFpsDataList, confSubStreamData.getSubFps()-1));
            }
        } else {
            mSubStreamFpsSpinner.setSelection(getListIndex(mFpsDataList, confSubStreamData.getSubFps()-1));
        }

    }

    // 视频刷新
    private void selVideoRefresh(){
        // The bounds check ignores callbacks that come before any working entry exists, such as
        // the first selection after setAdapter.
        if(mCurrConfStreamDatas != null && mCurrConfStreamDatas.size() > mCurrPosition){
            mCurrConfStreamDatas.get(mCurrPosition).setSubVideo(mSubStreamVideoSpinner.getSelectedItemPosition());
        }
    }

    // 语音刷新
    private void selAudioRefresh(){
        if(mCurrConfStreamDatas != null && mCurrConfStreamDatas.size() > mCurrPosition){
            mCurrConfStreamDatas.get(mCurrPosition).setSubAudio(mSubStreamAudioSpinner.getSelectedItemPosition());
        }
    }

    // FPS刷新
    private void selFpsRefresh(){
        // Stores the chosen rate for the current channel, applies the one-high-channel rule, then
        // rebuilds or reselects the bitrate so it fits the new rate.
        if(mCurrConfStreamDatas != null && mCurrConfStreamDatas.size() > mCurrPosition){
            boolean isAutoSize = false;
            PairData pairData = (PairData)mSubStreamFpsSpinner.getSelectedItem();
            int value = pairData.getValue()+1;
            // Above the per-channel limit only one channel may keep a high rate; reset the others
            if(value > tempSubfps )
            {
                int len = mCurrEyeHomeDevice.getChannelNum();
                for(int i =0 ; i < len; i++)
                {
                    ConfSubStreamData c_confSubStreamData = mCurrConfStreamDatas.get(i);
                    // Example: with tempSubfps 5 and defaultSubFps 3, picking 10 on channel 0
                    // while channel 2 holds 8 sets channel 2 to 3; channels at 5 or below stay.
                    if(i !=mCurrPosition  && c_confSubStreamData.getSubFps() > tempSubfps  )
                    {
                        c_confSubStreamData.setSubFps(defaultSubFps);
                    }
                }
            }
            ConfSubStreamData confSubStreamData = mCurrConfStreamDatas.get(mCurrPosition);
            confSubStreamData.setSubFps(((PairData)mSubStreamFpsSpinner.getSelectedItem()).getValue() + 1);
            if(mCurrLoginRsp.getFrameAutoFlag() == 1)
            {
                isAutoSize = true;
                mBitrateDataList.clear();
                int min = 0;
                int max = 0;
                if(mCurrLoginRsp.getVideoFormat() == 0)
                {
                    min = P_Bitrate_Min_Max.get(confSubStreamData.getSubFps()-1).getStart();
                    max = P_Bitrate_Min_Max.get(confSubStreamData.getSubFps()-1).getEnd();
                }
                else
                {
                    min = N_Bitrate_Min_Max.get(confSubStreamData.getSubFps()-1).getStart();
                    max = N_Bitrate_Min_Max.get(confSubStreamData.getSubFps()-1).getEnd();
                }
                for (int i = min; i<= max; i++) {
                    mBitrateDataList.add(new PairData(i , XML_INDEX.get(i)));
                }
                mBitrateSpinnerAdapter.notifyDataSetChanged();
                // A stored bitrate inside [min, max] is kept; one outside it, above or below, is
                // replaced by the first entry, which holds min because the list starts there, and
                // that value is written back.
                if(confSubStreamData.getSubBitrate()<= max  && confSubStreamData.getSubBitrate()>= min)
                {
                    mSubStreamBitrateSpinner.setSelection(getListIndex(mBitrateDataList, confSubStreamData.getSubBitrate()));
                }
                else
                {
                    if(confSubStreamData.getSubBitrate() < min)
                    {
                        mSubStreamBitrateSpinner.setSelection(0);
                    }
                    else
                    {
                        mSubStreamBitrateSpinner.setSelection(getListIndex(mBitrateDataList, min));
                    }

                    confSubStreamData.setSubBitrate(((PairData)mSubStreamBitrateSpinner.getSelectedItem()).getValue());
                }
            }
            // Without auto sizing the list from selChannelRefresh is kept; when the spinner
            // already shows the stored bitrate its listener will not fire, so selBitrateRefresh is
            // called directly.
            if(!isAutoSize)
            {
                mBitrateSpinnerAdapter.notifyDataSetChanged();
                PairData pairData1 = (PairData)mSubStreamBitrateSpinner.getSelectedItem();
                if (pairData1 != null) {
                    if (pairData1.getValue() == confSubStreamData.getSubBitrate()) {
                        selBitrateRefresh();
                    } else {
                        mSubStreamBitrateSpinner.setSelection(getListIndex(mBitrateDataList, confSubStreamData.getSubBitrate()));
                    }
                } else {
                    mSubStreamBitrateSpinner.setSelection(getListIndex(mBitrateDataList, confSubStreamData.getSubBitrate()));
                }
            }

            // Recounted because the reset above may have lowered other channels.
            if(mCurrLoginRsp.getTotalFrameRes() == 1)
            {
                usedFPS = 0;
                for(int i = 0 ; i < mCurrEyeHomeDevice.getChannelNum(); i++)
                {
                    ConfSubStreamData currConfStreamData = mCurrConfStreamDatas.get(i);
                    usedFPS = usedFPS +currConfStreamData.getSubFps();
                }
            }
        }
    }

    // 码流刷新
    private void selBitrateRefresh(){
        // Stores the item's value, not its position, since the bitrate list may start above 0.
        if(mCurrConfStreamDatas != null && mCurrConfStreamDatas.size() > mCurrPosition){
            mCurrConfStreamDatas.get(mCurrPosition).setSubBitrate(((PairData)mSubStreamBitrateSpinner.getSelectedItem()).getValue());
        }
    }

    private void selVBRRefresh(){
        if(mCurrConfStreamDatas != null && mCurrConfStreamDatas.size() > mCurrPosition){
            mCurrConfStreamDatas.get(mCurrPosition).setVbr(mSubStreamVBRSpinner.getSelectedItemPosition());
        }
    }

    private void selResolutionRefresh(){
    }

    /**
     * Linear search for the first item with the given value; it returns 0 for a match at index 0
     * and also for no match or an empty or null list, so a missing value selects the first item.
     */
    private int getListIndex(ArrayList<PairData> list, int value){
        int position = 0;
        if(list != null && list.size() > 0){
            int len = list.size();
            for (int i = 0; i < len; i++) {
                if(list.get(i).getValue() == value){
                    return i;
                }
            }
            return position;
        }
        return position;
    }

    /**
     * Static and holding only a weak reference, so queued messages from the worker threads do not
     * keep a closed activity alive; messages arriving after it is collected are dropped.
     */
    static class ProcessHandler extends Handler
    {
        WeakReference<ConfSubStreamActivity> mWeakReference;

        public ProcessHandler(ConfSubStreamActivity activity)
        {
            mWeakReference = new WeakReference<ConfSubStreamActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            ConfSubStreamActivity activity = mWeakReference.get();
            if(activity == null)
            {
                return;
            }

            switch(msg.what)
            {
                case Intents.ACTION_GET_CONF_SUBSTREAM_DATA:
                {
                    activity.waitDialog.dismiss();
                    // Called even after a failed fetch; resetSubStreamInfo returns early when
                    // there are no records.
                    activity.resetSubStreamInfo();
                    if(msg.arg1 == 0){
                        activity.showToast(R.string.msg_refresh_failed);
                    }
                }
                break;
                case Intents.ACTION_SAVE_CONF_DATA:{
                    activity.waitDialog.dismiss();
                    if(msg.arg1 > 0){
                        activity.showToast(R.string.msg_save_success);
                    }else{
                        activity.showToast( R.string.msg_save_failed);
                    }
                }
                break;
                default:
                    ;
            }
        }
    }
    /**
     * Turns each {start, end} row into an SEData in the same order, so index fps-1 still picks the
     * row for that rate.
     */
    private List<SEData> arrayToList(int[][] infos) {
        List<SEData> list = new ArrayList<SEData>();
        for(int[] info : infos)
        {
            list.add(new SEData(info[0], info[1]));
        }
        return list;
    }
}
