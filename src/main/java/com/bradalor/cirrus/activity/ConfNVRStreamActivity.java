/*
 * Shows and edits the per-channel stream settings of one device: resolution, frame rate, bitrate
 * mode and value, audio and, for stream type 2, a video switch. The device and stream type come
 * from the "devicename" and "stream_type" extras. refreshView loads all channels on a worker
 * thread through SCDevice. It then posts message 1103 to ProcessHandler, which fills the form for
 * channel 0. Switching channels writes the shown form back into mConfStreamDatas before loading
 * the new entry. Saving writes the form into the selected channel and any channels picked in the
 * copy screen, then sends the whole list on a worker thread and reports through message 1109.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonIconText;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.ConfRateRangeData;
import com.bradalor.cirrus.viewdata.ConfStreamData;
import com.bradalor.cirrus.viewdata.PairData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The channel spinner position is used directly as the index into mConfStreamDatas, into the range
 * list of each entry, and into the copy selection.
 */
public class ConfNVRStreamActivity extends AppBaseActivity {
    /**
     * Instance from SCDevice.getInstance(), used to load and save stream parameters from worker
     * threads.
     */
    public SCDevice mScDevice;
    /**
     * Per-channel parameters from the device, null until a load succeeds; entries are edited in
     * place by saveCurrConfMainStreamData and the whole list is sent back on save.
     */
    private ArrayList<ConfStreamData> mConfStreamDatas;
    private Handler mHandler;

    private EyeHomeDevice mCurrEyeHomeDevice;
    private DevicesManager mDevManager;
    /**
     * These three lists back the resolution, fps and bitrate adapters, so they are cleared and
     * refilled followed by notifyDataSetChanged; replacing the list objects would leave the
     * spinners showing old data.
     */
    private ArrayList<String> mResolutionList = new ArrayList<String>();
    private ArrayList<String> mFpsList = new ArrayList<String>();
    private ArrayList<String> mBitrateList = new ArrayList<String>();
    private Spinner mMainStreamChannelSpinner;
    private Spinner mMainStreamResolutionSpinner;
    private Spinner mMainStreamFpsSpinner;
    private Spinner mMainStreamBitrateModeSpinner;
    private Spinner mMainStreamBitrateSpinner;
    private Spinner mMainStreamAudioSpinner;
    private ButtonIconText mMainStreamCopyBtn;
    private ButtonIconText mMainStreamRefreshBtn;
    private ButtonIconText mMainStreamSaveBtn;
    private CheckBox mVideoSwitchCheckBox;

    private ArrayAdapter<String> mResolutionAdapter;
    private ArrayAdapter<String> mFpsAdapter;
    private ArrayAdapter<String> mBitrateAdapter;
    private List<PairData> mChannelsList = new ArrayList<PairData>();
    private static final String TAG = "ConfNVRStreamActivity";
    /**
     * Stays -1 unless the device has a login response; value 1 turns on the per-channel support
     * check and values 2, 3 and 4 pick the default bitrate tables.
     */
    private int mDevType = -1;
    /**
     * Read from the "stream_type" extra, default 0; 0, 1 and 2 choose the bitrate table, the title
     * and the type passed to SCDevice.
     */
    private int mStreamType = 0;
    /**
     * Full bitrate table for the stream type, in resource order; ConfStreamData stores a bitrate
     * as an index into this list, while mBitrateList holds the allowed, sorted subset shown in the
     * spinner.
     */
    private ArrayList<String> mBitrateValueList = new ArrayList<String>();
    /**
     * Set by refreshDataInfo when it moves the resolution selection, so the next resolution
     * listener call returns early instead of resetting the bitrate to a default.
     */
    private boolean isInit = false;
    /**
     * Channel whose values the form holds; the form is saved to it before switching, and the
     * spinner is reset to it when a channel is refused.
     */
    private int mCurrChannelPos = 0;

    private TextView mBitrateTextView;
    private TableRow mBitrateEditeTableRow;
    private TableRow mBitrateSpinnerTableRow;
    private EditText mBitrateEditText;

    /**
     * Channel positions returned by the copy screen; null until a result arrives and cleared by
     * refreshView.
     */
    private ArrayList<Integer> mCopySelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.conf_nvr_stream);

        // initDevice runs first because initView and setHeadListener read mStreamType and
        // mCurrEyeHomeDevice, and refreshView needs the handler and views to exist.
        initDevice();

        initView();

        setHeadListener();

        refreshView();

    }

    private void initDevice() {
        // Created on the main thread, so messages posted from the worker threads are handled on
        // the UI thread.
        mHandler = new ProcessHandler(this);
        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(this);
        }

        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String devName = extras.getString("devicename");
                mStreamType = extras.getInt("stream_type", 0);
                if (devName != null) {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDevName(devName);
                    if (mCurrEyeHomeDevice != null
                            && mCurrEyeHomeDevice.getLoginRsp() != null) {
                        // The device type is only computed when a login response exists.
                        mDevType = AppUtil.getDeviceType(mCurrEyeHomeDevice);
                    }
                }
            }
        }
    }

    private void initView() {

        mVideoSwitchCheckBox = (CheckBox) findViewById(R.id.mainstream_video_switch_checkbox);
        // The video switch is shown only for stream type 2, and saveCurrConfMainStreamData writes
        // it back only for that type.
        if (mStreamType == 2) {
            mVideoSwitchCheckBox.setVisibility(View.VISIBLE);
        } else {
            mVideoSwitchCheckBox.setVisibility(View.GONE);
        }
        mVideoSwitchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on each state change, including setChecked from refreshDataInfo, so a
                // loaded video switch of 0 also disables every editor of the form.
                if (isChecked) {
                    mMainStreamResolutionSpinner.setEnabled(true);
                    mMainStreamFpsSpinner.setEnabled(true);
                    mMainStreamBitrateSpinner.setEnabled(true);
                    mMainStreamAudioSpinner.setEnabled(true);
                    mMainStreamBitrateModeSpinner.setEnabled(true);
                    mBitrateEditText.setEnabled(true);
                    mVideoSwitchCheckBox.setText(R.string.label_enable);
                } else {
                    mMainStreamResolutionSpinner.setEnabled(false);
                    mMainStreamFpsSpinner.setEnabled(false);
                    mMainStreamBitrateSpinner.setEnabled(false);
                    mMainStreamAudioSpinner.setEnabled(false);
                    mMainStreamBitrateModeSpinner.setEnabled(false);
                    mBitrateEditText.setEnabled(false);
                    mVideoSwitchCheckBox.setText(R.string.mobliestream_disable_text);
                }
            }
        });
        // Each branch clears and refills mBitrateValueList in resource order, the order that
        // stored bitrate indexes refer to.
        if (mStreamType == 0) {
            String[] bitrateArr = getResources().getStringArray(
                    R.array.ipc_mainstream_bitrate_arr_sel);
            int bitrateLength = bitrateArr.length;
            mBitrateValueList.clear();
            for (int i = 0; i < bitrateLength; i++) {
                mBitrateValueList.add(bitrateArr[i]);
            }
        } else if (mStreamType == 1) {
            String[] bitrateArr = getResources().getStringArray(
                    R.array.ipc_substream_bitrate_arr_sel);
            int bitrateLength = bitrateArr.length;
            mBitrateValueList.clear();
            for (int i = 0; i < bitrateLength; i++) {
                mBitrateValueList.add(bitrateArr[i]);
            }
        } else if (mStreamType == 2) {
            String[] bitrateArr = getResources().getStringArray(
                    R.array.ipc_mobilestream_bitrate_arr_sel);
            int bitrateLength = bitrateArr.length;
            mBitrateValueList.clear();
            for (int i = 0; i < bitrateLength; i++) {
                mBitrateValueList.add(bitrateArr[i]);
            }
        }
        mMainStreamChannelSpinner = (Spinner) findViewById(R.id.mainstream_channel_spinner);
        mMainStreamResolutionSpinner = (Spinner) findViewById(R.id.mainstream_resolution_spinner);
        mMainStreamFpsSpinner = (Spinner) findViewById(R.id.mainstream_fps_spinner);
        mMainStreamBitrateSpinner = (Spinner) findViewById(R.id.mainstream_bitrate_spinner);
        mMainStreamAudioSpinner = (Spinner) findViewById(R.id.mainstream_audio_spinner);
        mMainStreamBitrateModeSpinner = (Spinner) findViewById(R.id.mainstream_bitrate_mode_spinner);
        mMainStreamCopyBtn = (ButtonIconText) findViewById(R.id.mainstream_copy_channels_info);
        mMainStreamRefreshBtn = (ButtonIconText) findViewById(R.id.mainstream_ref_channels_info);
        mMainStreamSaveBtn = (ButtonIconText) findViewById(R.id.mainstream_save_channels_info);

        mBitrateEditText = (EditText) findViewById(R.id.mainstream_bitrate_edit);
        mBitrateTextView = (TextView) findViewById(R.id.mainstream_bitrate_textview);
        mBitrateEditeTableRow = (TableRow) findViewById(R.id.mainstream_bitrate_edit_tablerow);
        mBitrateSpinnerTableRow = (TableRow) findViewById(R.id.mainstream_bitrate_spinner_tablerow);

        // Entry i is labelled with i + 1, so position 0 shows as channel 1; the list stays empty
        // with no device or zero channels.
        mChannelsList.clear();
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.getChannelNum() > 0) {
            String channelStr = getString(R.string.conf_dev_channel_name_text);
            for (int i = 0; i < mCurrEyeHomeDevice.getChannelNum(); i++) {
                mChannelsList.add(new PairData(i, channelStr + (i + 1)));
            }
        }
        if (mCurrEyeHomeDevice != null) {
            mCurrEyeHomeDevice.getChannelNum();
        }
        ArrayAdapter<PairData> channelAdapter = new ArrayAdapter<PairData>(this,
                R.layout.custom_spinner_item, mChannelsList);
        channelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMainStreamChannelSpinner.setAdapter(channelAdapter);
        mMainStreamChannelSpinner.setSelection(0);
        mMainStreamChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For device type 1, the channel is first checked with
                // DevicesManager.checkStatusRight; channelType equals mStreamType for 0 to 2 and
                // is 0 otherwise.
                if (mDevType == 1) {
                    if (mDevManager != null) {
                        int channelType = 0;
                        if (mStreamType == 0) {
                            channelType = 0;
                        } else if (mStreamType == 1) {
                            channelType = 1;
                        } else if (mStreamType == 2) {
                            channelType = 2;
                        }
                        if (!mDevManager
                                .checkStatusRight(mCurrEyeHomeDevice.getDvrId(), position, channelType)) {
                            showToast(R.string.ids_stream_not_support);
                            // On refusal the spinner goes back to the last accepted channel and
                            // mCurrChannelPos is left unchanged.
                            if (mCurrChannelPos != position) {
                                mMainStreamChannelSpinner.setSelection(mCurrChannelPos);
                            }
                            return;
                        }
                        // Runs before mCurrChannelPos is updated, so resetMainStreamInfo can still
                        // save the form into the previously shown channel.
                        resetMainStreamInfo(position);
                    }
                } else {
                    resetMainStreamInfo(position);
                }
                mCurrChannelPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mResolutionAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item,
                mResolutionList);
        mResolutionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMainStreamResolutionSpinner.setAdapter(mResolutionAdapter);
        mMainStreamResolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Consumes the one callback caused by refreshDataInfo moving the selection.
                if (isInit) {
                    isInit = false;
                    return;
                }
                if (mConfStreamDatas != null) {
                    // A user-chosen resolution passes false, so the bitrate falls back to the
                    // default for the new resolution instead of the stored one.
                    autoRefreshFPSBitrate(position, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mFpsAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mFpsList);
        mFpsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMainStreamFpsSpinner.setAdapter(mFpsAdapter);

        mBitrateAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mBitrateList);
        mBitrateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMainStreamBitrateSpinner.setAdapter(mBitrateAdapter);

        ArrayAdapter<String> bitrateModeAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item, getResources().getStringArray(
                        R.array.mainstream_bitrate_mode_arr_sel));
        bitrateModeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMainStreamBitrateModeSpinner.setAdapter(bitrateModeAdapter);
        mMainStreamBitrateModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mode position 0 shows the bitrate spinner and any other mode shows the free-text
                // field; checkCustomBitrate and saveCurrConfMainStreamData use the same position-0
                // test.
                if(position == 0){
                    mBitrateSpinnerTableRow.setVisibility(View.VISIBLE);
                    mBitrateEditeTableRow.setVisibility(View.GONE);
                }else{
                    mBitrateSpinnerTableRow.setVisibility(View.GONE);
                    mBitrateEditeTableRow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The audio spinner position is stored directly as the audio switch value.
        ArrayAdapter<String> audioAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.conf_use_arr_sel));
        audioAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mMainStreamAudioSpinner.setAdapter(audioAdapter);

        mMainStreamCopyBtn.setOnClickListener(onClickListener);
        mMainStreamRefreshBtn.setOnClickListener(onClickListener);
        mMainStreamSaveBtn.setOnClickListener(onClickListener);

    }

    private void resetMainStreamInfo(int position) {
        // Does nothing until data is loaded or when the position is beyond the loaded channels.
        if (mConfStreamDatas != null && mConfStreamDatas.size() > position) {
            // The shown channel's edits are stored before another channel is loaded.
            if (position != mCurrChannelPos && !mBitrateList.isEmpty() && checkCustomBitrate()) {
                saveCurrConfMainStreamData(mCurrChannelPos);
            }
            refreshDataInfo(position);
        }
    }

    /**
     * Returns the position of a bitrate string in the shown, sorted list, or 0 when it is absent,
     * so an unmatched default such as "" selects the lowest allowed bitrate.
     */
    private int getBitrateIndex(String bitrate) {
        int bitrateIndex = 0;
        for (int i = 0, l = mBitrateList.size(); i < l; i++) {
            if (bitrate.equals(mBitrateList.get(i))) {
                bitrateIndex = i;
                break;
            }
        }
        return bitrateIndex;
    }

    /**
     * Returns the position of a bitrate string in the full table, the index form ConfStreamData
     * stores; 0 when absent.
     */
    private int getBitrateValueIndex(String bitrate) {
        int bitrateIndex = 0;
        for (int i = 0, l = mBitrateValueList.size(); i < l; i++) {
            if (bitrate.equals(mBitrateValueList.get(i))) {
                bitrateIndex = i;
                break;
            }
        }
        return bitrateIndex;
    }

    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.conf_mainstream_head);

        // The title follows the stream type, and the undo button just closes the activity.
        if (mStreamType == 0) {
            mHead.setTitle(R.string.undo, R.string.lable_main_stream, 0, 0);
        } else if (mStreamType == 1) {
            mHead.setTitle(R.string.undo, R.string.lable_sub_stream, 0, 0);
        } else if (mStreamType == 2) {
            mHead.setTitle(R.string.undo, R.string.conf_menu_mobilestream, 0, 0);
        }

        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs on a worker thread and returns 1 on success after posting message 1103, or 0 when there
     * is no SCDevice, initialisation returns a negative value, or no list comes back; it needs
     * mCurrEyeHomeDevice, which refreshView checks before starting the thread.
     */
    private int initConfMainStreamData() {
        if (mScDevice != null) {
            if (mScDevice.initStreamParameter(mStreamType, mCurrEyeHomeDevice.getChannelNum(), mCurrEyeHomeDevice.getDvrId()) < 0) {
                return 0;
            }
            mConfStreamDatas = mScDevice.getStreamParameter(mCurrEyeHomeDevice.getChannelNum(), mCurrEyeHomeDevice.getDvrId());
            if(mConfStreamDatas == null){
                return 0;
            }
            // The form is filled by the handler, since views may only be touched on the main
            // thread.
            mHandler.sendEmptyMessage(1103);
            return 1;
        }
        return 0;
    }

    private void refreshDataInfo(int position) {
        if (mConfStreamDatas == null) {
            return;
        }
        mResolutionList.clear();
        ConfStreamData mainStreamData = mConfStreamDatas.get(position);
        // The checkbox is set first so its listener enables or disables the editors before the
        // other values are shown.
        if(mainStreamData.getVideoSwitch() == 1){
            mVideoSwitchCheckBox.setChecked(true);
        }else {
            mVideoSwitchCheckBox.setChecked(false);
        }
        mMainStreamAudioSpinner.setSelection(mainStreamData.getAudioSwitch());
        // The stored mode is used as the spinner position, and the mode listener then switches
        // between the spinner row and the text row.
        mMainStreamBitrateModeSpinner.setSelection(mainStreamData.getBitRateMode());
        mMainStreamAudioSpinner.setSelection(mainStreamData.getAudioSwitch());
        if (mainStreamData != null) {
            if (mainStreamData.getRangeList() != null) {
                // Builds one "width x height" label per range entry, for example 1280 and 720 give
                // "1280 x 720"; the resolution spinner position therefore equals the range list
                // index.
                int num = mainStreamData.getNum();
                for (int i = 0; i < num; i++) {
                    ConfRateRangeData rangeData = mainStreamData.getRangeList().get(i);
                    mResolutionList.add(rangeData.getResolutionWidth() + " x "
                            + rangeData.getResolutionHight());
                }
                mResolutionAdapter.notifyDataSetChanged();
                int oldResolutionSel = mMainStreamResolutionSpinner.getSelectedItemPosition();
                mMainStreamResolutionSpinner.setSelection(mainStreamData.getResolutionsetIndex());
                // Set only when the selection changes, so the listener call that follows is
                // ignored; the lists are then rebuilt directly with the stored bitrate kept (true).
                isInit = oldResolutionSel != mainStreamData.getResolutionsetIndex();
                autoRefreshFPSBitrate(mainStreamData.getResolutionsetIndex(), true);
            }
        }

    }

    /**
     * position is a range list index of the channel currently selected in the channel spinner;
     * true keeps the stored bitrate and false picks a default for the resolution.
     */
    private void autoRefreshFPSBitrate(int position, boolean isNeedResetBitrate) {
        mFpsList.clear();
        mBitrateList.clear();
        ConfStreamData mainStreamData = mConfStreamDatas.get(mMainStreamChannelSpinner.getSelectedItemPosition());
        ConfRateRangeData rangeData = mainStreamData.getRangeList().get(position);
        int fpsSelIndex = 0;
        // Fills whole frame rates from min to max inclusive, for example min 1 and max 25 give "1"
        // to "25"; a stored fps of 15 selects index 14, and a stored fps outside the range leaves
        // index 0.
        for (int i = rangeData.getFrameRateMin(), j = 0; i <= rangeData.getFrameRateMax(); i++, j++) {
            mFpsList.add(String.valueOf(i));
            if (mainStreamData.getFps() == i) {
                fpsSelIndex = j;
            }
        }
        mFpsAdapter.notifyDataSetChanged();
        mMainStreamFpsSpinner.setSelection(fpsSelIndex);
        // A range of -1 allows every value of the full table.
        if (rangeData.getBitrateRange() == -1) {
            mBitrateList.addAll(mBitrateValueList);
        } else {
            // each '1' digit of the range bit string enables the matching bitrate value
            byte[] bytes = AppUtil.int2Bytes(rangeData.getBitrateRange());
            byte b;
            // j counts from the last byte, so the last byte decides table index 0, the one before
            // it index 1, and so on.
            for (int k = bytes.length - 1, j = 0; k >= 0; k--, j++) {
                b = bytes[k];
                if (b == 0x31) {
                    mBitrateList.add(mBitrateValueList.get(j));
                }
            }
        }

        // Numeric sorting puts the lowest allowed bitrate first and the highest last, which
        // checkCustomBitrate and saveCurrConfMainStreamData use as the bounds.
        Collections.sort(mBitrateList, comparator);
        mBitrateAdapter.notifyDataSetChanged();
        int bitrateSelIndex = 0;
        String bitrate = "";
        if (isNeedResetBitrate) {
            // The stored table index is turned into its string, then located in the filtered list;
            // for example stored index 3 gives mBitrateValueList.get(3), whose position in
            // mBitrateList is selected.
            bitrateSelIndex = getBitrateIndex(mBitrateValueList.get(mainStreamData
                    .getBitrate()));
        } else {
            // Default bitrate by device type, stream type and resolution width; for example device
            // type 2, stream 0 and width 1280 give "3072". Any other combination leaves "", which
            // getBitrateIndex maps to index 0.
            if (mDevType == 2) {
                if (mStreamType == 0) {// 主
                    if (rangeData.getResolutionWidth() == 640
                            || rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    } else if (rangeData.getResolutionWidth() == 1280) {  //720p
                        bitrate = "3072";
                    } else if (rangeData.getResolutionWidth() == 1920) { //1080p
                        bitrate = "4096";
                    }
                } else if (mStreamType == 1) {// 子
                    if (rangeData.getResolutionWidth() == 320
                            || rangeData.getResolutionWidth() == 352) {
                        bitrate = "256";
                    } else if (rangeData.getResolutionWidth() == 640) {
                        bitrate = "1024";
                    }
                } else if (mStreamType == 2) { // 手
                    if (rangeData.getResolutionWidth() == 320) {
                        bitrate = "128";
                    }
                }
            } else if (mDevType == 3) {
                if (mStreamType == 0) {// 主
                    if (rangeData.getResolutionWidth() == 640
                            || rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    } else if (rangeData.getResolutionWidth() == 1280) {  //720p
                        bitrate = "3072";
                    } else if (rangeData.getResolutionWidth() == 1920) { //1080p
                        bitrate = "4096";
                    }
                } else if (mStreamType == 1) {// 子
                    if (rangeData.getResolutionWidth() == 320
                            || rangeData.getResolutionWidth() == 352) {
                        bitrate = "256";
                    } else if (rangeData.getResolutionWidth() == 640) {
                        bitrate = "1024";
                    } else if (rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    }
                } else if (mStreamType == 2) { // 手
                    if (rangeData.getResolutionWidth() == 320) {
                        bitrate = "128";
                    }
                }
            } else if (mDevType == 4) {
                if (mStreamType == 0) {// 主
                    if (rangeData.getResolutionWidth() == 640
                            || rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    } else if (rangeData.getResolutionWidth() == 1280) {  //720p
                        bitrate = "3072";
                    } else if (rangeData.getResolutionWidth() == 1920) { //1080p
                        bitrate = "4096";
                    }
                } else if (mStreamType == 1) {// 子
                    if (rangeData.getResolutionWidth() == 320
                            || rangeData.getResolutionWidth() == 352) {
                        bitrate = "256";
                    } else if (rangeData.getResolutionWidth() == 640) {
                        bitrate = "1024";
                    } else if (rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    }
                } else if (mStreamType == 2) { // 手
                    if (rangeData.getResolutionWidth() == 320) {
                        bitrate = "128";
                    }
                }
            }
            bitrateSelIndex = getBitrateIndex(bitrate);
        }
        // The text field and the spinner get the same value, so switching the mode keeps showing
        // the current bitrate.
        mBitrateEditText.setText(mBitrateList.get(bitrateSelIndex));
        mMainStreamBitrateSpinner.setSelection(bitrateSelIndex);
    }

   /**
    * Orders numeric strings by value; a string that is not an integer makes Integer.parseInt throw
    * NumberFormatException.
    */
   Comparator<String> comparator = new Comparator<String>() {

        @Override
        public int compare(String lhs, String rhs) {
            return Integer.parseInt(lhs) - Integer.parseInt(rhs);
        }
    };

    /**
     * Needs a logged-in device with channels, then opens ConfCopyChannelActivity with request code
     * 10000, passing the current selection; the returned choice is read in onActivityResult.
     */
    private synchronized void copySelMainStreamData() {
        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()
                || mCurrEyeHomeDevice.getChannelNum() <= 0) {
            showToast(R.string.connect_fail);
            return;
        }

        Intent selIntent = new Intent(ConfNVRStreamActivity.this, ConfCopyChannelActivity.class);
        selIntent.putExtra("sel_type", 0);
        selIntent.putExtra("channel_num", mCurrEyeHomeDevice.getChannelNum());
        selIntent.putIntegerArrayListExtra("sel_channels", mCopySelList);
        startActivityForResult(selIntent, 10000);
    }

    private void refreshView() {
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            waitDialog.show();
            // A failed load posts message 1109 with the failure text; a successful one is reported
            // by the 1103 message from initConfMainStreamData.
            new Thread() {

                @Override
                public void run() {
                    int result = initConfMainStreamData();
                    if (result == 0) {
                        Message msg = mHandler.obtainMessage(1109,
                                R.string.msg_refresh_failed, 0);
                        mHandler.sendMessage(msg);
                    }
                }

            }.start();
        } else {
            showToast(R.string.connect_fail);
        }
        // Clearing the copy selection means a save after a reload affects only the selected
        // channel until channels are picked again.
        if (mCopySelList != null && mCopySelList.size() > 0) {
            mCopySelList.clear();
        }
    }

    /**
     * Validates the custom bitrate, copies the form into every channel in the copy selection and
     * into the selected channel, then sends the whole list on a worker thread.
     */
    private synchronized void saveMainStreamDatas() {
        if (mConfStreamDatas != null && mConfStreamDatas.size() > 0) {
            if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
                showToast(R.string.connect_fail);
                return;
            }
            if (!checkCustomBitrate()) {
                return;
            }
            // With channel 2 selected, a copy list of [0, 2] writes channels 0 and 2, while [1]
            // writes channels 1 and 2; isContains keeps the selected channel from being written
            // twice.
            boolean isContains = false;
            if (mCopySelList != null && mCopySelList.size() > 0) {
                int sel = mMainStreamChannelSpinner.getSelectedItemPosition();
                for (int i = 0, j = mCopySelList.size(); i < j; i++) {
                    int channel = mCopySelList.get(i);
                    if (sel == channel) {
                        isContains = true;
                    }
                    saveCurrConfMainStreamData(channel);
                }

            }
            if (!isContains) {
                saveCurrConfMainStreamData(mMainStreamChannelSpinner.getSelectedItemPosition());
            }

            waitDialog.show();
            new Thread() {

                @Override
                public void run() {

                    // The whole list is sent, so channels not touched in this session go back with
                    // their loaded or earlier saved values; a result above 0 counts as success.
                    int result = mScDevice.setStreamParameter(mStreamType, mCurrEyeHomeDevice.getDvrId(), mConfStreamDatas);
                    if (result > 0) {
                        Message msg = mHandler.obtainMessage(1109,
                                R.string.msg_save_success, 0);
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = mHandler.obtainMessage(1109,
                                R.string.msg_save_failed, 0);
                        mHandler.sendMessage(msg);
                    }
                }

            }.start();
        }
    }

    /**
     * Fixed mode always passes; otherwise the text must parse and lie within the first and last
     * shown bitrates. For example, with the list 256 to 4096, "5000" shows the error with
     * "256~4096" and returns false; text that does not parse becomes Integer.MIN_VALUE and so
     * fails the lower bound.
     */
    private boolean checkCustomBitrate() {
        if (mMainStreamBitrateModeSpinner.getSelectedItemPosition() == 0) {
            return true;
        }
        String min = mBitrateList.get(0);
        String max = mBitrateList.get(mBitrateList.size() - 1);
        int value;
        try {
            value = Integer.parseInt(mBitrateEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = Integer.MIN_VALUE;
        }
        if (value < Integer.parseInt(min) || value > Integer.parseInt(max)) {
            showToast(getString(R.string.save_mainstream_bitrate_size_err) + min + "~" + max);
            return false;
        }
        return true;
    }

    /**
     * Copies the current form into the given channel entry; the same form values go to every
     * channel in the copy selection.
     */
    private void saveCurrConfMainStreamData(int channel) {
        ConfStreamData mainstreamData = mConfStreamDatas.get(channel);
        
        mainstreamData.setBitRateMode(mMainStreamBitrateModeSpinner.getSelectedItemPosition());
        int bitrateSelIndex = mMainStreamBitrateSpinner.getSelectedItemPosition();
        // Stores the table index of the shown bitrate; for example, if "2048" is at index 5 of the
        // table, 5 is stored.
        int bitrate = getBitrateValueIndex(mBitrateList.get(bitrateSelIndex));
        mainstreamData.setBitrate(bitrate);
        String bitrateCustom;
        // In mode 0 the custom value is the table value just chosen; otherwise it is the typed
        // text.
        if (mainstreamData.getBitRateMode() == 0) {
            bitrateCustom = mBitrateValueList.get(bitrate);
        }else{
            bitrateCustom = mBitrateEditText.getText().toString().trim();
        }
        // The bounds are the first and last entries of the sorted list, i.e. the lowest and
        // highest allowed values for the current resolution. saveMainStreamDatas rejects
        // non-numeric or out-of-range custom input before this runs.
        if (Integer.parseInt(bitrateCustom) < Integer.parseInt(mBitrateList.get(0))
                || Integer.parseInt(bitrateCustom) > Integer.parseInt(mBitrateList
                        .get(mBitrateList.size() - 1))) {
            showToast(getString(R.string.save_mainstream_bitrate_size_err) + mBitrateList.get(0)
                    + "~" + mBitrateList.get(mBitrateList.size() - 1));
        }
        mainstreamData.setCustomBitrate(Integer.parseInt(bitrateCustom));
        mainstreamData.setAudioSwitch(mMainStreamAudioSpinner.getSelectedItemPosition());
        int fpsSelIndex = mMainStreamFpsSpinner.getSelectedItemPosition();
        // Frame rate is stored as the number itself, while resolution is stored as the spinner
        // position, which is the range list index.
        mainstreamData.setFps(Integer.parseInt(mFpsList.get(fpsSelIndex)));
        mainstreamData.setResolutionsetIndex(mMainStreamResolutionSpinner.getSelectedItemPosition());
        if(mStreamType == 2){
            if(mVideoSwitchCheckBox.isChecked()){
                mainstreamData.setVideoSwitch(1);
            }else{
                mainstreamData.setVideoSwitch(0);
            }
            
        }
    }
    
    @Override
    protected void onResume() {
        // Resetting the flag keeps a stale value from swallowing the first resolution change made
        // after returning to the screen.
        isInit = false;
        // Registers with the application's activity list, and onDestroy removes it.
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10001 replaces the copy selection; other results keep the previous one.
        if (resultCode == 10001) {
            mCopySelList = data.getIntegerArrayListExtra("sel_channels");
        }
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a closed activity alive, and
     * messages arriving after it is collected are dropped.
     */
    static class ProcessHandler extends Handler {

        WeakReference<ConfNVRStreamActivity> mWeakReference;

        public ProcessHandler(ConfNVRStreamActivity mainActivity) {
            mWeakReference = new WeakReference<ConfNVRStreamActivity>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            ConfNVRStreamActivity mainActivity = mWeakReference.get();
            if (mainActivity == null) {
                return;
            }
            switch (msg.what) {
            case 1103:
                mainActivity.waitDialog.dismiss();
                // mCurrChannelPos is reset before the selection so the channel listener sees no
                // change of channel and does not save the old form into the freshly loaded data.
                mainActivity.mCurrChannelPos = 0;
                mainActivity.mMainStreamChannelSpinner.setSelection(0);
                mainActivity.refreshDataInfo(0);
                break;
            // arg1 carries the string resource shown in the toast.
            case 1109:
                mainActivity.waitDialog.dismiss();
                mainActivity.showToast(msg.arg1);
                break;
            }
        }
    }
    
    /**
     * One listener serves the copy, refresh and save buttons, dispatching by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.mainstream_copy_channels_info) {
                copySelMainStreamData();
            } else if (v.getId() == R.id.mainstream_ref_channels_info) {
                refreshView();
            } else if (v.getId() == R.id.mainstream_save_channels_info) {
                saveMainStreamDatas();
            }
        }
    };

}
