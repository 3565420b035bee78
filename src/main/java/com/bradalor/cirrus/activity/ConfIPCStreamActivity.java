/*
 * Lets the user view and edit one video stream's encoding settings on a logged-in device and send
 * them back to it. onCreate reads the device name and stream type from the intent, builds the
 * controls, then refreshView loads the stream parameters on a worker thread. ProcessHandler brings
 * the result back to the main thread, where refreshDataInfo fills the controls and
 * autoRefreshFPSBitrate works out which frame rates and bitrates the chosen resolution allows.
 * When the user picks another resolution, that derivation runs again and picks a default bitrate
 * by device type, stream type and width. saveStreamDatas copies the controls into the shared
 * mConfStreamData, checks the bitrate and I-frame entries, and sends the object on another worker
 * thread, reporting the outcome through the same handler.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ConfIPCStreamActivity extends AppBaseActivity {
    private static final String TAG = "ConfIPCStreamActivity";
    /**
     * Main-thread handler; the worker threads started by refreshView and saveStreamDatas reach the
     * views only by sending messages to it.
     */
    private Handler mHandler;
    private DevicesManager mDevManager;
    public SCDevice mScDevice;
    private EyeHomeDevice mCurrEyeHomeDevice;
    /**
     * Parameters of the one stream being edited. It is set on the loading thread from the first
     * returned entry, filled from and into the controls, and sent back whole on save. It stays
     * null until a load succeeds, which is why refreshDataInfo and saveStreamDatas return early
     * when it is null.
     */
    private ConfStreamData mConfStreamData = null;

    /**
     * These lists are shared with their adapters: they are cleared and refilled in place and then
     * notifyDataSetChanged is called, so each adapter keeps the same list object.
     */
    private ArrayList<String> mResolutionList = new ArrayList<String>();
    private ArrayList<String> mFpsList = new ArrayList<String>();
    private ArrayList<String> mBitrateList = new ArrayList<String>();
    private ArrayList<String> mVideoLevelList = new ArrayList<String>();

    private Spinner mStreamResolutionSpinner;
    private Spinner mStreamFpsSpinner;
    private Spinner mStreamBitrateSpinner;
    private Spinner mStreamAudioSpinner;
    private Spinner mStreamRateControlSpinner;
    private Spinner mStreamBitrateModeSpinner;
    private Spinner mStreamVideoQualitySpinner;
    private Spinner mStreamVideoTypeSpinner;
    private Spinner mStreamVideoLevelSpinner;
    private ArrayAdapter<String> mResolutionAdapter;
    private ArrayAdapter<String> mFpsAdapter;
    private ArrayAdapter<String> mBitrateAdapter;
    private ArrayAdapter<String> mVideoLevelSpinnerAdapter;
    private EditText mIFrameIntervalEditText;
    private EditText mBitrateEditText;
    private TextView mBitrateTextView;
    private TableRow mVideoQualityTableRow;
    private TableRow mBitrateEditeTableRow;
    private TableRow mBitrateSpinnerTableRow;
    private ButtonIconText mStreamRefreshBtn;
    private ButtonIconText mStreamSaveBtn;
    private CheckBox mVideoSwitchCheckBox;

    private TableRow mVideoCodeTypeTableRow;
    private TableRow mVideoCodeLevelTableRow;

    /**
     * Device model code from AppUtil. It stays -1 when the device is not found or has no login
     * response; the code-type and level rows then stay hidden and no default-bitrate rule in
     * autoRefreshFPSBitrate matches.
     */
    private int mDevType = -1;
    /**
     * Values 0, 1 and 2 pick the titles and bitrate arrays named for the main, sub and mobile
     * stream, and the same value is passed to the device calls. Any other value leaves the title
     * unset and mBitrateValueList empty.
     */
    private int mStreamType = 0;
    /**
     * Full bitrate list for this stream type, in resource order. The device stores a bitrate as an
     * index into this list, while mBitrateList holds only the sorted subset allowed at the current
     * resolution, so positions must be converted between the two.
     */
    private ArrayList<String> mBitrateValueList = new ArrayList<String>();
    /**
     * Set by refreshDataInfo just before its setSelection triggers the resolution callback, so
     * that one callback is skipped; onResume clears it so a leftover flag cannot swallow a real
     * user change.
     */
    private boolean isInit = false;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.mainstream_ref_channels_info) {
                // Reloads from the device; once the load arrives, refreshDataInfo overwrites any
                // unsaved edits in the controls.
                refreshView();
            } else if (v.getId() == R.id.mainstream_save_channels_info) {
                saveStreamDatas();
            }
        }
    };

    /**
     * Orders numeric strings by value, so "256" comes before "1024" even though it would sort
     * after it as text. Every entry must parse as an int, or sorting throws NumberFormatException.
     */
    Comparator<String> comparator = new Comparator<String>() {

        @Override
        public int compare(String lhs, String rhs) {
            return Integer.parseInt(lhs) - Integer.parseInt(rhs);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.conf_ipc_stream);
        // The order matters: initDevice sets mStreamType and mDevType, which initView and
        // setHeadListener read, and refreshView needs mCurrEyeHomeDevice.
        initDevice();
        initView();
        setHeadListener();
        refreshView();
    }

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
                // The device is looked up by the "devicename" extra; when it is missing or
                // unknown, mCurrEyeHomeDevice stays null and refreshView only shows the
                // connection-failure toast.
                String deviceName = bundle.getString("devicename");
                // stream type
                mStreamType = bundle.getInt("stream_type", 0);
                if (deviceName != null) {
                    mCurrEyeHomeDevice = mDevManager
                            .getEyeHomeDeviceByDevName(deviceName);
                    if (null != mCurrEyeHomeDevice
                            && mCurrEyeHomeDevice.getLoginRsp() != null) {
                        mDevType = AppUtil.getDeviceType(mCurrEyeHomeDevice);
                    }
                }
            }
        }
    }

    private void initView() {
        mVideoSwitchCheckBox = (CheckBox) findViewById(R.id.mainstream_video_switch_checkbox);
        // The on/off checkbox is shown only for stream type 2, and only that type writes the
        // switch back in saveStreamDatas.
        if(mStreamType == 2){
            mVideoSwitchCheckBox.setVisibility(View.VISIBLE);
        }else{
            mVideoSwitchCheckBox.setVisibility(View.GONE);
        }
        // Unchecking disables every stream setting control but leaves Refresh and Save active. The
        // listener reads fields assigned further down in initView; it only runs on a later state
        // change, by which time they are set.
        mVideoSwitchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    mStreamResolutionSpinner.setEnabled(true);
                    mStreamFpsSpinner.setEnabled(true);
                    mStreamBitrateSpinner.setEnabled(true);
                    mStreamAudioSpinner.setEnabled(true);
                    mStreamRateControlSpinner.setEnabled(true);
                    mStreamBitrateModeSpinner.setEnabled(true);
                    mStreamVideoQualitySpinner.setEnabled(true);
                    mStreamVideoTypeSpinner.setEnabled(true);
                    mStreamVideoLevelSpinner.setEnabled(true);
                    mIFrameIntervalEditText.setEnabled(true);
                    mBitrateEditText.setEnabled(true);
                    mVideoSwitchCheckBox.setText(R.string.label_enable);
                }else{
                    mStreamResolutionSpinner.setEnabled(false);
                    mStreamFpsSpinner.setEnabled(false);
                    mStreamBitrateSpinner.setEnabled(false);
                    mStreamAudioSpinner.setEnabled(false);
                    mStreamRateControlSpinner.setEnabled(false);
                    mStreamBitrateModeSpinner.setEnabled(false);
                    mStreamVideoQualitySpinner.setEnabled(false);
                    mStreamVideoTypeSpinner.setEnabled(false);
                    mStreamVideoLevelSpinner.setEnabled(false);
                    mIFrameIntervalEditText.setEnabled(false);
                    mBitrateEditText.setEnabled(false);
                    mVideoSwitchCheckBox.setText(R.string.mobliestream_disable_text);
                }
            }
        });
        // Fills mBitrateValueList from the array for this stream type; the three branches differ
        // only in the resource used.
        if (mStreamType == 0) {
            String[] bitrateArr = getResources().getStringArray(R.array.ipc_mainstream_bitrate_arr_sel);
            int size = bitrateArr.length;
            mBitrateValueList.clear();
            for (int i = 0; i < size; i++) {
                mBitrateValueList.add(bitrateArr[i]);
            }
        } else if (mStreamType == 1) {
            String[] bitrateArr = getResources().getStringArray(R.array.ipc_substream_bitrate_arr_sel);
            int size = bitrateArr.length;
            mBitrateValueList.clear();
            for (int i = 0; i < size; i++) {
                mBitrateValueList.add(bitrateArr[i]);
            }
        }else if (mStreamType == 2) {
            String[] bitrateArr = getResources().getStringArray(R.array.ipc_mobilestream_bitrate_arr_sel);
            int size = bitrateArr.length;
            mBitrateValueList.clear();
            for (int i = 0; i < size; i++) {
                mBitrateValueList.add(bitrateArr[i]);
            } 
        }
        mStreamResolutionSpinner = (Spinner) this.findViewById(R.id.mainstream_resolution_spinner);
        mStreamFpsSpinner = (Spinner) this.findViewById(R.id.mainstream_fps_spinner);
        mStreamBitrateSpinner = (Spinner) this.findViewById(R.id.mainstream_bitrate_spinner);
        mStreamAudioSpinner = (Spinner) this.findViewById(R.id.mainstream_audio_spinner);
        mStreamRateControlSpinner = (Spinner) this.findViewById(R.id.mainstream_rate_control_spinner);
        mStreamBitrateModeSpinner = (Spinner) this.findViewById(R.id.mainstream_bitrate_mode_spinner);
        mStreamVideoQualitySpinner = (Spinner) this.findViewById(R.id.mainstream_video_quality_spinner);
        mStreamVideoTypeSpinner = (Spinner) this.findViewById(R.id.mainstream_video_type_spinner);
        mStreamVideoLevelSpinner = (Spinner) this.findViewById(R.id.mainstream_video_level_spinner);
        mStreamRefreshBtn = (ButtonIconText) findViewById(R.id.mainstream_ref_channels_info);
        mStreamSaveBtn = (ButtonIconText) findViewById(R.id.mainstream_save_channels_info);
        mIFrameIntervalEditText = (EditText) findViewById(R.id.mainstream_iframeinterval_edit);
        mBitrateEditText = (EditText) findViewById(R.id.mainstream_bitrate_edit);
        mBitrateTextView = (TextView) findViewById(R.id.mainstream_bitrate_textview);
        mVideoQualityTableRow = (TableRow) findViewById(R.id.mainstream_video_quality_tablerow);
        mBitrateEditeTableRow = (TableRow) findViewById(R.id.mainstream_bitrate_edit_tablerow);
        mBitrateSpinnerTableRow = (TableRow) findViewById(R.id.mainstream_bitrate_spinner_tablerow);
        mVideoCodeTypeTableRow = (TableRow) findViewById(R.id.mainstream_video_type_tablerow);
        mVideoCodeLevelTableRow = (TableRow) findViewById(R.id.mainstream_video_level_tablerow);
        // The code type and level rows appear only for device type 3; for other types those
        // spinners stay hidden but their positions are still saved.
        if (mDevType == 3) {
            mVideoCodeTypeTableRow.setVisibility(View.VISIBLE);
            mVideoCodeLevelTableRow.setVisibility(View.VISIBLE);
        } else {
            mVideoCodeTypeTableRow.setVisibility(View.GONE);
            mVideoCodeLevelTableRow.setVisibility(View.GONE);
        }
        mResolutionAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mResolutionList);
        mResolutionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStreamResolutionSpinner.setAdapter(mResolutionAdapter);
        mStreamResolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips exactly the one callback caused by refreshDataInfo; a user change instead
                // picks new fps and bitrate lists with a default bitrate. The null check covers
                // callbacks that come before any data has loaded.
                if (isInit) {
                    isInit = false;
                } else {
                    // 刷帧率
                    if (mConfStreamData != null) {
                        autoRefreshFPSBitrate(position, false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mFpsAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mFpsList);
        mFpsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStreamFpsSpinner.setAdapter(mFpsAdapter);
        mBitrateAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mBitrateList);
        mBitrateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStreamBitrateSpinner.setAdapter(mBitrateAdapter);

        String[] item = getResources().getStringArray(R.array.mainstream_bitrate_mode_arr_sel);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStreamBitrateModeSpinner.setAdapter(arrayAdapter);
        mStreamBitrateModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 offers bitrates from the spinner; any other position shows the
                // free-entry field, whose text saveStreamDatas then checks and saves instead.
                if (position == 0) {// bitrate
                    mBitrateSpinnerTableRow.setVisibility(View.VISIBLE);
                    mBitrateEditeTableRow.setVisibility(View.GONE);
                } else {
                    mBitrateSpinnerTableRow.setVisibility(View.GONE);
                    mBitrateEditeTableRow.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        item = getResources().getStringArray(R.array.mainstream_rate_control_arr_sel);
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStreamRateControlSpinner.setAdapter(arrayAdapter);
        mStreamRateControlSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 hides the quality row; the quality spinner's position is saved in
                // either case.
                if (position == 0) {
                    mVideoQualityTableRow.setVisibility(View.GONE);
                } else {
                    mVideoQualityTableRow.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        item = getResources().getStringArray(R.array.mainstream_video_quality_arr_sel);
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStreamVideoQualitySpinner.setAdapter(arrayAdapter);

        item = getResources().getStringArray(R.array.conf_use_arr_sel);
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStreamAudioSpinner.setAdapter(arrayAdapter);

        item = getResources().getStringArray(R.array.mainstream_video_type_arr_sel);
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStreamVideoTypeSpinner.setAdapter(arrayAdapter);

        mStreamVideoTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Rebuilds the level list whenever the code type changes: position 1 gets every
                // level, and any other type gets only the second entry of the level array, which
                // matches the fixed level 1 that saveStreamDatas writes for those types.
                mVideoLevelList.clear();
                String[] array = getResources().getStringArray(R.array.mainstream_video_level_arr_sel);
                if (position == 1) {
                    int size = array.length;
                    for (int i = 0; i < size; i++) {
                        mVideoLevelList.add(array[i]);
                    }
                } else {
                    mVideoLevelList.add(array[1]);
                }
                mVideoLevelSpinnerAdapter.notifyDataSetChanged();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mVideoLevelSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, mVideoLevelList);
        mVideoLevelSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mStreamVideoLevelSpinner.setAdapter(mVideoLevelSpinnerAdapter);
        mStreamRefreshBtn.setOnClickListener(onClickListener);
        mStreamSaveBtn.setOnClickListener(onClickListener);
    }

    /**
     * Searches the sorted, resolution-filtered mBitrateList. A value that is not there gives 0,
     * the lowest allowed bitrate after sorting, rather than -1, so callers always get a usable
     * position when the list is not empty.
     */
    private int getBitrateIndex(String bitrate) {
        int size = mBitrateList.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            if (bitrate.equals(mBitrateList.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same search over the full mBitrateValueList; the result is the index form the device stores.
     * A value that is not there also gives 0.
     */
    private int getBitrateValueIndex(String bitrate) {
        int size = mBitrateValueList.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            if (bitrate.equals(mBitrateValueList.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }
    
    private void setHeadListener() {
        // mHead is inherited from the base activity; the title follows the stream type and the
        // undo button closes the screen.
        mHead = (HeadLayout) findViewById(R.id.conf_mainstream_head);
        if (mStreamType == 0) {
            mHead.setTitle(R.string.undo, R.string.lable_main_stream, 0, 0);
        } else if (mStreamType == 1) {
            mHead.setTitle(R.string.undo, R.string.lable_sub_stream, 0, 0);
        }else if (mStreamType == 2) {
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
     * Runs on the worker thread. It returns 1 only when the init call succeeds and at least one
     * entry comes back, and then only the first entry is kept and message 1103 is posted. A
     * negative init result, or a null or empty list, gives 0, which refreshView turns into the
     * refresh-failed toast. It needs mCurrEyeHomeDevice non-null, which refreshView checks before
     * starting the thread.
     */
    private int initConfStreamData() {
        int ret = 0;
        if (mScDevice != null) {
            if (mScDevice.initStreamParameter(mStreamType, 1,
                    mCurrEyeHomeDevice.getDvrId()) < 0) {
                ret = 0;
            } else {
                ArrayList<ConfStreamData> confStreamList = mScDevice.getStreamParameter(1,
                        mCurrEyeHomeDevice.getDvrId());
                if (confStreamList != null && confStreamList.size() != 0) {
                    mConfStreamData = confStreamList.get(0);
                    mHandler.sendEmptyMessage(1103);
                    ret = 1;
                }
            }

        }
        return ret;
    }

    private void refreshDataInfo() {

        if (null == mConfStreamData) {
            return;
        }
        mResolutionList.clear();
        mVideoLevelList.clear();

        // A value of 1 checks the box and any other value unchecks it. The checkbox listener,
        // which enables or disables the controls, only runs when the checked state actually
        // changes.
        int videoSwitch = mConfStreamData.getVideoSwitch();
        if(videoSwitch  == 1){
            mVideoSwitchCheckBox.setChecked(true);
        }else{
            mVideoSwitchCheckBox.setChecked(false);
        }

        String[] levelArr = getResources().getStringArray(R.array.mainstream_video_level_arr_sel);
        // Encoding type 1 gets every level, as in the code type listener; the list is filled
        // before the level spinner's selection is set.
        if (1 == mConfStreamData.getVideoEncType()) {
            int size = levelArr.length;
            for (int i = 0; i < size; i++) {
                mVideoLevelList.add(levelArr[i]);
            }
        } else {
            mVideoLevelList.add(levelArr[1]);
        }
        mVideoLevelSpinnerAdapter.notifyDataSetChanged();
        mStreamVideoLevelSpinner.setSelection(mConfStreamData.getProfileLevel());

        // If this changes the code type position, the type listener runs later and rebuilds the
        // level list by the same rule.
        mStreamVideoTypeSpinner.setSelection(mConfStreamData.getVideoEncType());
        mStreamAudioSpinner.setSelection(mConfStreamData.getAudioSwitch());
        mStreamRateControlSpinner.setSelection(mConfStreamData.getBitrateType());
        mStreamVideoQualitySpinner.setSelection(mConfStreamData.getVideoQuality());
        mIFrameIntervalEditText.setText(String.valueOf(mConfStreamData.getiFrameInterval()));
        mStreamBitrateModeSpinner.setSelection(mConfStreamData.getBitRateMode());

        mStreamAudioSpinner.setSelection(mConfStreamData.getAudioSwitch());

        if (null != mConfStreamData && null != mConfStreamData.getRangeList()) {
            // The first getNum() range entries become resolutions labelled as width x height, for
            // example "1280 x 720". A spinner position is therefore also an index into the range
            // list, which autoRefreshFPSBitrate and the saved resolution index rely on.
            int size = mConfStreamData.getNum();
            for (int i = 0; i < size; i++) {
                ConfRateRangeData rangeData = mConfStreamData.getRangeList().get(i);
                mResolutionList.add(rangeData.getResolutionWidth() + " x "
                        + rangeData.getResolutionHight());
            }
            mResolutionAdapter.notifyDataSetChanged();
            int oldResolutionSel = mStreamResolutionSpinner.getSelectedItemPosition();
            mStreamResolutionSpinner.setSelection(mConfStreamData.getResolutionsetIndex());
            // Set only when the selection changes, since only then a selection callback follows.
            // It is set before that callback runs, so the callback is skipped and the device
            // values filled in below stay in place.
            isInit = oldResolutionSel != mConfStreamData.getResolutionsetIndex();
            // isRefresh is true here, so the bitrate shown is the one stored on the device, not a
            // default.
            autoRefreshFPSBitrate(mConfStreamData.getResolutionsetIndex(), true);
        }
    }
    
    /**
     * Rebuilds the fps and bitrate lists from the range entry at position and then selects values
     * in both. With isRefresh true, after a load, it selects the device's stored bitrate; with
     * false, after the user picks a resolution, it selects a default by device type, stream type
     * and width.
     */
    private void autoRefreshFPSBitrate(int position, boolean isRefresh) {
        int fpsPosition = 0;
        int position2 = 0;
        mFpsList.clear();
        mBitrateList.clear();
        ConfRateRangeData rangeData = mConfStreamData.getRangeList().get(position);
        // Frame rates run from min to max inclusive: min 1 and max 25 give "1" to "25", and a
        // stored fps of 15 selects position 14. A stored fps outside the range leaves position 0,
        // the minimum.
        for (int j = rangeData.getFrameRateMin(); j <= rangeData.getFrameRateMax(); j++) {
            mFpsList.add(String.valueOf(j));
            if (mConfStreamData.getFps() == j) {
                fpsPosition = position2;
            }
            position2++;
        }

        mFpsAdapter.notifyDataSetChanged();

        mStreamFpsSpinner.setSelection(fpsPosition);
        position2 = 0;
        // A range of -1 allows every bitrate for this stream type.
        if (rangeData.getBitrateRange() == -1) {// -1,all bitrateRange
            mBitrateList.addAll(mBitrateValueList);
        } else {
            // Otherwise the bytes are read from last to first, and position2 counts up with them:
            // the last byte stands for mBitrateValueList index 0, the one before it for index 1,
            // and so on. Each byte equal to 0x31 keeps the entry at that index.
            byte[] byteData = AppUtil.int2Bytes(rangeData.getBitrateRange());
            for (int i = byteData.length - 1; i >= 0; --i) {
                if (byteData[i] == 0x31) {
                    mBitrateList.add(mBitrateValueList.get(position2));
                }
                position2++;
            }
        }

        // Sorting makes the first and last entries the minimum and maximum that saveStreamDatas
        // checks a bitrate against, and makes index 0 the lowest value.
        Collections.sort(mBitrateList, comparator);
        mBitrateAdapter.notifyDataSetChanged();

        String bitrate = "";
        int index = 0;
        // auto refresh bitrate spinner
        if(isRefresh){
            // The stored bitrate is an index into the full list; it is turned into a value and
            // then into a position in the filtered list. A value not allowed at this resolution
            // ends up at position 0.
            bitrate = mBitrateValueList.get(mConfStreamData.getBitrate());
            index = getBitrateIndex(bitrate);
        }else{
            // Defaults are chosen by width. For example, device type 2, main stream and width 1280
            // give "3072". If that value is not in the filtered list, or no rule matches the
            // width, getBitrateIndex falls back to 0, the lowest allowed bitrate.
            if (mDevType == 2) {
                if (mStreamType == 0) {
                    if (rangeData.getResolutionWidth() == 640 || rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    } else if (rangeData.getResolutionWidth() == 1280) {
                        bitrate = "3072";
                    } else if (rangeData.getResolutionWidth() == 1920) {
                        bitrate = "4096";
                    }

                } else if (mStreamType == 1) {
                    if (rangeData.getResolutionWidth() == 320 || rangeData.getResolutionWidth() == 352) {
                        bitrate = "256";
                    } else if (rangeData.getResolutionWidth() == 640) {
                        bitrate = "1024";
                    }

                } else if (mStreamType == 2) {
                    if (rangeData.getResolutionWidth() == 320) {
                        bitrate = "128";
                    }
                }
            } else if (mDevType == 3) {
                // In this branch the encoding-type check runs after the width rules, so for width
                // 1920 it replaces the 4096 chosen above: with encoding type 1, width 1920 or 2048
                // gets 8192, and otherwise 4096. It reads the encoding type last loaded or saved,
                // not the current code type spinner.
                if (mStreamType == 0) {
                    if (rangeData.getResolutionWidth() == 640 || rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    } else if (rangeData.getResolutionWidth() == 1280) {
                        bitrate = "3072";
                    } else if (rangeData.getResolutionWidth() == 1920) {
                        bitrate = "4096";
                    }
                    // the default for 1920/2048 wide depends on the encoding type
                    if (mConfStreamData.getVideoEncType() == 1) {
                        if (rangeData.getResolutionWidth() == 1920 || rangeData.getResolutionWidth() == 2048) {
                            bitrate = "8192";
                        }
                    } else {
                        if (rangeData.getResolutionWidth() == 1920 || rangeData.getResolutionWidth() == 2048) {
                            bitrate = "4096";
                        }
                    }

                } else if (mStreamType == 1) {
                    if (rangeData.getResolutionWidth() == 320 || rangeData.getResolutionWidth() == 352) {
                        bitrate = "256";
                    } else if (rangeData.getResolutionWidth() == 640) {
                        bitrate = "1024";
                    } else if (rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    }
                } else if (mStreamType == 2) {
                    if (rangeData.getResolutionWidth() == 320) {
                        bitrate = "128";
                    }

                }
            } else if (mDevType == 4) {
                if (mStreamType == 0) {
                    if (rangeData.getResolutionWidth() == 640 || rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    } else if (rangeData.getResolutionWidth() == 1280) {
                        bitrate = "3072";
                    } else if (rangeData.getResolutionWidth() == 1920) {
                        bitrate = "4096";
                    }
                } else if (mStreamType == 1) {
                    if (rangeData.getResolutionWidth() == 320 || rangeData.getResolutionWidth() == 352) {
                        bitrate = "256";
                    } else if (rangeData.getResolutionWidth() == 640) {
                        bitrate = "1024";
                    } else if (rangeData.getResolutionWidth() == 704) {
                        bitrate = "2048";
                    }
                } else if (mStreamType == 2) {
                    if (rangeData.getResolutionWidth() == 320) {
                        bitrate = "128";
                    }

                }
            }
            index = getBitrateIndex(bitrate);
        }

        // The edit field gets the same value, so switching to free entry starts from the selected
        // bitrate.
        mBitrateEditText.setText(mBitrateList.get(index));
        mStreamBitrateSpinner.setSelection(index);
    }

    private void refreshView() {
        // The login check runs on the main thread before any dialog is shown; the wait dialog is
        // then dismissed by the handler for both message 1103 and message 1109.
        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
            showToast(R.string.connect_fail);
            return;
        }
        waitDialog.show();
        new Thread() {
            public void run() {
                // Success is posted as 1103 inside initConfStreamData; only failure is posted
                // here, with the message's string id in arg1.
                if (initConfStreamData() == 0) {
                    Message msg = mHandler.obtainMessage(1109,
                            R.string.msg_refresh_failed, 0);
                    mHandler.sendMessage(msg);
                }
            };
        }.start();
    }

    /**
     * The lock is on the activity and covers only the checks and setters here; the send runs on
     * its own thread after this method has returned.
     */
    private synchronized void saveStreamDatas() {
        if (mConfStreamData == null) {
            return;
        }
        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
            showToast(R.string.connect_fail);
            return;
        }
        int ibitRateMode = mStreamBitrateModeSpinner.getSelectedItemPosition();
        mConfStreamData.setBitRateMode(ibitRateMode);

        // Converts the spinner position in the filtered list into the index in the full list that
        // the device stores. For example, with a filtered list 256, 512, 1024 and a full list 128,
        // 256, 512, 1024, position 2 gives "1024" and index 3.
        int position = mStreamBitrateSpinner.getSelectedItemPosition();
        int bitRate = getBitrateValueIndex(mBitrateList.get(position));

        mConfStreamData.setBitrate(bitRate);
        String customBitrate;
        // In mode 0 the value checked is the spinner's own value; otherwise it is the typed text.
        // The nine-digit limit in the check below keeps parseInt from overflowing, since 999999999
        // is below Integer.MAX_VALUE.
        if (mConfStreamData.getBitRateMode() == 0) {// bitrate mode
            customBitrate = mBitrateValueList.get(bitRate);
        } else {
            customBitrate = mBitrateEditText.getText().toString().trim();
        }
        // The allowed range is the first to the last entry of the sorted mBitrateList. For
        // example, with entries 256 to 2048, a typed 3000 is rejected with the message ending in
        // "256~2048", and nothing is saved. An empty or non-numeric entry gets the same message.
        if (!customBitrate.matches("\\d{1,9}") || Integer.parseInt(customBitrate)<Integer.parseInt(mBitrateList.get(0)) || Integer.parseInt(customBitrate)> Integer.parseInt(mBitrateList.get(mBitrateList.size()-1))) {
            showToast(getString(R.string.save_mainstream_bitrate_size_err) + mBitrateList.get(0) + "~"
                    + mBitrateList.get(mBitrateList.size() - 1));
            return;
        }
        mConfStreamData.setCustomBitrate(Integer.parseInt(customBitrate));
        mConfStreamData.setBitrateType(mStreamRateControlSpinner.getSelectedItemPosition());
        mConfStreamData.setVideoQuality(mStreamVideoQualitySpinner.getSelectedItemPosition());

        mConfStreamData.setAudioSwitch(mStreamAudioSpinner.getSelectedItemPosition());
        // An empty or non-digit interval makes valueOf throw; the toast is shown and nothing is
        // sent.
        try {
            mConfStreamData.setiFrameInterval(Integer.valueOf(mIFrameIntervalEditText.getText()
                    .toString().trim()));
        } catch (NumberFormatException e) {
            showToast(R.string.LIVE_INVALID_INPUT);
            return;
        }

        position = mStreamFpsSpinner.getSelectedItemPosition();
        // The fps spinner holds numeric strings built in autoRefreshFPSBitrate, so the selected
        // text parses directly.
        mConfStreamData.setFps(Integer.parseInt(mFpsList.get(position)));
        // The resolution position is saved as is, because it equals the index into the range list.
        mConfStreamData.setResolutionsetIndex(mStreamResolutionSpinner.getSelectedItemPosition());
        mConfStreamData.setVideoEncType(mStreamVideoTypeSpinner.getSelectedItemPosition());
        // Only encoding type 1 saves the chosen level; other types always save 1, matching the
        // single entry their level list offers.
        if (mConfStreamData.getVideoEncType() == 1) {
            mConfStreamData.setProfileLevel(mStreamVideoLevelSpinner.getSelectedItemPosition());
        } else {
            mConfStreamData.setProfileLevel(1);
        }
        
        // Other stream types leave the switch value as it was loaded.
        if(mStreamType == 2){
            if(mVideoSwitchCheckBox.isChecked()){
                mConfStreamData.setVideoSwitch(1);
            }else{
                mConfStreamData.setVideoSwitch(0);
            }
        }
        // The list sent holds the shared mConfStreamData object itself. A result above 0 shows the
        // save-success toast, and any other result shows the save-failed toast, both through
        // message 1109.
        waitDialog.show();
        new Thread() {
            public void run() {
                ArrayList<ConfStreamData> confStreamList = new ArrayList<ConfStreamData>();
                confStreamList.add(mConfStreamData);
                if (mScDevice.setStreamParameter(mStreamType, mCurrEyeHomeDevice.getDvrId(),
                        confStreamList) > 0) {
                    Message msg = mHandler.obtainMessage(1109,
                            R.string.msg_save_success, 0);
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = mHandler.obtainMessage(1109,
                            R.string.msg_save_failed, 0);
                    mHandler.sendMessage(msg);
                }
            };
        }.start();
    }

    /**
     * Static, and holding the activity only weakly, so queued messages do not keep a finished
     * activity in memory; once the activity is collected, messages are ignored.
     */
    static class ProcessHandler extends Handler {
        WeakReference<ConfIPCStreamActivity> mWeakReference;

        public ProcessHandler(ConfIPCStreamActivity activity) {
            mWeakReference = new WeakReference<ConfIPCStreamActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ConfIPCStreamActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Posted after a successful load; fills the controls on the main thread.
                    case 1103:
                        activity.waitDialog.dismiss();
                        activity.refreshDataInfo();
                        break;
                    // arg1 carries the string resource id to show.
                    case 1109:
                        activity.waitDialog.dismiss();
                        activity.showToast(msg.arg1);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Clears any leftover skip flag before the activity registers itself with the application
        // and sets up the receiver from the base class.
        isInit = false;
        application.addActivity(this);
        initBroadcastReceiver();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration done in onResume.
        application.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
