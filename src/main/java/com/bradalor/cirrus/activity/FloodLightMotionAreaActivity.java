/*
 * Shows a device's live video with an editable grid of motion-detection cells laid over it, and
 * lets the user reload, clear, fill or save that grid. onCreate resolves the device and grid size
 * from the launching intent, starts an off-thread load of the flood-light settings, then wires the
 * buttons and starts the stream. Worker threads and stream callbacks report back through
 * ProcessHandler messages, which redraw the grid on the main thread. The grid as it was at launch
 * or last successful save is kept in initRegionSetting3531, and leaving with a different grid asks
 * for confirmation first.
 */
package com.bradalor.cirrus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.gc.materialdesign.views.ButtonIcon;
import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.MotionRectView;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.LiveVideoViewerManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.LiveFloodLightData;
import com.bradalor.cirrus.viewdata.PlayVideoData;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class FloodLightMotionAreaActivity extends AppBaseActivity {

    private static final String TAG = "FloodLightMotionAreaActivity";

    private RelativeLayout motionLayout;

    private DevicesManager mDevManager;
    private EyeHomeDevice mCurrEyeHomeDevice;
    public SCDevice mScDevice;
    private VideoViewer videoViewer;
    private LiveFloodLightData liveFloodLightData;
    private LiveFloodLightData initLiveFloodLightData;
    private Button refreshBtn;
    private Button clearBtn;
    private Button selectAllBtn;
    private Button saveBtn;
    private MotionRectView motionRectView;
    private LiveVideoViewerManager mLiveVideoViewerManager;
    private DataUpdater mDataUpdater;
    /**
     * True while mLiveVideoViewerManager is registered with mDataUpdater; it keeps initView and
     * onResume from registering twice and lets onResume know the stream must be restarted after
     * onStop.
     */
    private boolean isRegister = false;
    private ButtonIcon cancelBtn;
    private Handler mHandler;
    private int channel;
    /**
     * Passed unchanged from the intent extras to liveStart.
     */
    private long flag;
    /**
     * Grid dimensions from the intent; row * col is the number of cells, packed eight per element
     * of RegionSetting3531.
     */
    private int row, col;
    /**
     * initRegionSetting3531 is the baseline the back and cancel paths compare the on-screen grid
     * against.
     */
    private int[] RegionSetting3531, initRegionSetting3531;
    /**
     * Set by the "not save" button so the next back press finishes instead of prompting again.
     */
    private boolean hasSaveSet = false;
    private Dialog mDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_flood_light_motion_area);
        // initDevice must run first because it creates mHandler and mCurrEyeHomeDevice, which
        // refreshView and initView both use.
        initDevice();
        // Its result message is handled only after onCreate returns, so initView has already found
        // motionLayout by the time the grid is drawn.
        refreshView();
        initView();
    }

    private void playVideo() {
        mScDevice.liveStart(mCurrEyeHomeDevice.getDvrId(), channel, 1, flag, true);
    }

    private void showSaveDialog() {
        AlertDialog dialog = new AlertDialog(this).builder()
                .setTitle(R.string.title_notice)
                .setMsg(getString(R.string.channel_audio_save_config));

        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override

            public void onClick(View v) {

            }
        });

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
        // The result is set before the check so it is in place whichever branch runs.
        Intent intent = new Intent();
        intent.putExtra("dvrId", mCurrEyeHomeDevice.getDvrId());
        setResult(RESULT_OK, intent);
        // Arrays.equals compares element by element; it is also true when both arrays are null.
        if (motionRectView != null && !(Arrays.equals(initRegionSetting3531, motionRectView.RegionSetting3531)) && !hasSaveSet) {
            showSaveDialog();
        } else {
            finish();
            super.onBackPressed();
        }

    }

    private void initView() {

        cancelBtn = (ButtonIcon) findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("dvrId", mCurrEyeHomeDevice.getDvrId());
                setResult(RESULT_OK, intent);
                // Same check as onBackPressed, but this path ends with finish only.
                if (motionRectView != null && !(Arrays.equals(initRegionSetting3531, motionRectView.RegionSetting3531)) && !hasSaveSet) {
                    showSaveDialog();
                } else {
                    finish();
                }

            }
        });

        motionLayout = (RelativeLayout) findViewById(R.id.motionrect_layout);
        videoViewer = (VideoViewer) findViewById(R.id.videoviewer_layout);
        // On first creation this registers and starts playback, so the onResume that follows sees
        // isRegister true and does not start the stream a second time.
        if (!isRegister) {
            mDataUpdater.registerObserver(mLiveVideoViewerManager);
            isRegister = true;
        }
        playVideo();
        // The -1 arguments are passed as they stand to draw the loading state before the first
        // frame arrives.
        videoViewer.loadingRefresh(-1, -1, null);

        saveBtn = (Button) findViewById(R.id.save);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLiveDatas();
            }
        });
        refreshBtn = (Button) findViewById(R.id.refresh);
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh load; the grid is redrawn again from the new data when
                // ACTION_GET_CONF_LIVE_DATA arrives.
                refreshView();
                if (liveFloodLightData != null)
                    refreshRectView(liveFloodLightData.getRegionSetting3531());
            }
        });

        clearBtn = (Button) findViewById(R.id.clear);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveFloodLightData != null)
                    refreshRectView(getRecData(false));
            }
        });

        selectAllBtn = (Button) findViewById(R.id.SelectAll);
        selectAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveFloodLightData != null)
                    refreshRectView(getRecData(true));
            }
        });
    }

    /**
     * Writes the state of all row * col cells into the array from liveFloodLightData, one bit
     * each, and returns that array. Cell k lives in element k / 8 at bit k % 8; for example cell
     * 10 is element 1, mask 1 << 2 = 4.
     */
    private int[] getRecData(boolean SelectAll) {

        for (int k = 0; k < row * col; k++) {
            int bit = k / 8;
            int bright = k % 8;

            // The array is fetched again on every pass, so RegionSetting3531 ends up holding
            // whatever getRegionSetting3531 returns.
            RegionSetting3531 = liveFloodLightData.getRegionSetting3531();

            if (SelectAll) {
                // Select-all ORs in the cell's bit, leaving other bits of the element unchanged.
                RegionSetting3531[bit] |= 1 << bright;
            } else
                RegionSetting3531[bit] &= 0 << bright;
        }
        return RegionSetting3531;
    }

    private void refreshRectView(int[] regionSetting) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The overlay is made 5 pixels larger than the layout in each direction; the layout must
        // already be measured, otherwise both sizes are 0 + 5.
        int rectHeight = motionLayout.getHeight() + 5;
        int rectWidth = motionLayout.getWidth() + 5;

        // The previous overlay is removed so that only one grid is ever stacked on the video.
        if (motionRectView != null) {
            motionLayout.removeView(motionRectView);
        }

        motionRectView = new MotionRectView(getApplicationContext(), rectWidth, rectHeight, row,
                col, regionSetting, true);
        // Half transparency keeps the video visible beneath the grid.
        motionRectView.setAlpha(0.5f);
        motionLayout.setGravity(Gravity.CENTER);
        motionLayout.addView(motionRectView);
    }

    /**
     * synchronized makes a second call wait until the first has started its thread; it does not
     * stop two saves from running at once.
     */
    private synchronized void saveLiveDatas() {
        if (liveFloodLightData == null)
            return;

        // Saving needs a logged-in device; otherwise only a toast is shown and no thread starts.
        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
            showToast(R.string.connect_fail);
            return;
        }
        waitDialog.show();
        new Thread() {
            @Override
            public void run() {
                // setLiveFloodLightData blocks, so it runs off the main thread; a result of zero
                // or less counts as failure.
                int errorcode = mScDevice.setLiveFloodLightData(mCurrEyeHomeDevice.getDvrId(),
                        liveFloodLightData);
                if (errorcode <= 0) {
                    // The string resource id travels in arg1 and ProcessHandler passes it to
                    // showCustomDialogDelay.
                    Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA,
                            R.string.msg_save_failed, 0);
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = mHandler.obtainMessage(Intents.ACTION_SAVE_CONF_DATA,
                    R.string.msg_save_success, 0);
                    mHandler.sendMessage(msg);
                    if (motionRectView != null) {
                        // After a successful save the on-screen grid becomes the new baseline, so
                        // leaving no longer prompts.
                        initRegionSetting3531 = motionRectView.RegionSetting3531.clone();
                    }
                }
            }
        }.start();
    }

    public void showAlertDialog() {
        new AlertDialog(this).builder()
                .setTitle(R.string.title_notice)
                .setMsg(R.string.text_please_select_motion_area)
                .setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    /**
     * The device call blocks, so the load runs on a worker thread and its outcome comes back as
     * message ACTION_GET_CONF_LIVE_DATA. When the device is missing or logged out, it returns
     * before showing the wait dialog, and liveFloodLightData stays unloaded.
     */
    private void refreshView() {

        if (mCurrEyeHomeDevice == null || !mCurrEyeHomeDevice.isLogined()) {
            showToast(R.string.connect_fail);
            return;
        }
        waitDialog.show();
        new Thread() {
            @Override
            public void run() {
                int msgResult = initConfLiveData();
                mHandler.sendMessage(mHandler.obtainMessage(Intents.ACTION_GET_CONF_LIVE_DATA, msgResult, 0));
            }
        }.start();
    }

    /**
     * Returns 1 on success and 0 on failure, for ACTION_GET_CONF_LIVE_DATA to read as arg1. When
     * mScDevice is null it returns 1 without loading anything, and the handler then skips drawing
     * because liveFloodLightData stays null.
     */
    private int initConfLiveData() {
        int nRet = 1;
        if (mScDevice != null) {
            nRet = mScDevice.initLiveFloodLightData(mCurrEyeHomeDevice.getDvrId(), channel);
            if (nRet < 0) {
                return 0; // failed
            }
            int dvrid = mCurrEyeHomeDevice.getDvrId();
            liveFloodLightData = mScDevice.getLiveFloodLightData(dvrid);
            if (liveFloodLightData == null) {
                return 0;
            }
            // A separate copy of the loaded settings is kept in initLiveFloodLightData.
            initLiveFloodLightData = (LiveFloodLightData) liveFloodLightData.clone();
        }

        return 1; // success
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the stream and unregistering here pairs with onResume, which restarts both once
        // isRegister is false.
        mScDevice.liveStop(mCurrEyeHomeDevice.getDvrId(), channel);
        mDataUpdater.unRegisterObserver(mLiveVideoViewerManager);
        isRegister = false;
    }

    private void initDevice() {
        // Created first because DevicesManager and LiveVideoViewerManager are both handed this
        // handler; built on the main thread, it delivers messages there.
        mHandler = new ProcessHandler(this);
        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(FloodLightMotionAreaActivity.this);
            mDevManager.setPlayHandler(mHandler);
        }

        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
            mScDevice.init();
        }

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The key here is "dvrid", while the result intent uses "dvrId". A value of 0
                // skips every extra, leaving mCurrEyeHomeDevice and the grid arrays unset.
                int dvrId = bundle.getInt("dvrid");
                if (dvrId != 0) {
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrId);
                    channel = bundle.getInt("channel");
                    flag = bundle.getLong("flag");
                    row = bundle.getInt("row");
                    col = bundle.getInt("col");
                    RegionSetting3531 = bundle.getIntArray("RegionSetting3531");
                    // The copy taken at launch is the baseline for the unsaved-changes check.
                    initRegionSetting3531 = RegionSetting3531.clone();
                }
            }
        }

        mLiveVideoViewerManager = new LiveVideoViewerManager(mHandler);
        if (mDataUpdater == null) {
            mDataUpdater = DataUpdater.getInstance();
            mScDevice.setDataUpdater(mDataUpdater);
        }
    }

    static class ProcessHandler extends Handler {
        /**
         * A weak reference lets a finished activity be collected even while messages for it are
         * still queued.
         */
        WeakReference<FloodLightMotionAreaActivity> mWeakReference;

        public ProcessHandler(FloodLightMotionAreaActivity activity) {
            mWeakReference = new WeakReference<FloodLightMotionAreaActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FloodLightMotionAreaActivity activity = mWeakReference.get();
            // Messages arriving after the activity was collected are dropped.
            if (activity == null) {
                return;
            }
            switch (msg.what) {

                case Intents.ACTION_REFRESH_VIDEO_VIEW: {
                    // Refresh video area
                    PlayVideoData object = (PlayVideoData) msg.obj;
                    if (object != null) {
                        activity.videoViewer.draw();
                    }
                    break;
                }
                case Intents.NET_MSG_PREVIEW_OPEN_STREAM_SUCCESS: {
                    // Refresh live video area
                    PlayVideoData object = (PlayVideoData) msg.obj;
                    if (object != null) {
                        // This fires once video is playing. The motion grid is drawn from here,
                        // once refreshView has loaded liveFloodLightData.
                        activity.processPlayVideoViewSuccessful(object);
                    }
                    break;
                }
                case Intents.ACTION_GET_CONF_LIVE_DATA: {
                    activity.waitDialog.dismiss();
                    // arg1 is initConfLiveData's result, 0 for failure and 1 for success.
                    if (msg.arg1 <= 0) {
                        activity.showToast(R.string.msg_refresh_failed);
                    } else {
                        activity.showToast(R.string.msg_refresh_success);
                        // The grid is drawn from the data just loaded.
                        if (activity.liveFloodLightData != null)
                            activity.refreshRectView(activity.liveFloodLightData.getRegionSetting3531());
                    }
                    break;
                }
                case Intents.ACTION_SAVE_CONF_DATA: {
                    activity.waitDialog.dismiss();
                    activity.showCustomDialogDelay(msg.arg1, activity);
                    break;
                }
                case Intents.ACTION_REPLAY_VIDEO_VIEW: {
                    PlayVideoData object = (PlayVideoData) msg.obj;
                    // Replay requests for other devices are ignored; arg1 carries the target
                    // dvrId.
                    if (activity.mCurrEyeHomeDevice.getDvrId() == msg.arg1) {
                        if (AppUtil.checkChannelStatusIsSix(activity.mCurrEyeHomeDevice,
                                activity.channel)) {
                            // The stream is stopped before playVideo so it restarts cleanly, and
                            // only when AppUtil.checkChannelStatusIsSix returns true for this
                            // channel.
                            activity.mScDevice.liveStop(activity.mCurrEyeHomeDevice.getDvrId(),
                                    activity.channel);

                            activity.playVideo();
                        }
                    }

                    break;
                }
            }
        }
    }

    private void processPlayVideoViewSuccessful(PlayVideoData object) {
        Log.e(TAG, "processPlayVideoViewSuccessful: ==object="+object.getChannel());
        // The null third argument is passed through unchanged.
        videoViewer.playRefresh(object.getDvrId(), object.getChannel(), null);
        // If the settings load has not finished yet, the ACTION_GET_CONF_LIVE_DATA message draws
        // the grid later.
        if (liveFloodLightData != null)
            refreshRectView(liveFloodLightData.getRegionSetting3531());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendFireBaseMessage(TAG);
        // After onStop, isRegister is false, so returning to the screen re-registers the observer
        // and restarts playback.
        if (!isRegister) {
            mDataUpdater.registerObserver(mLiveVideoViewerManager);
            isRegister = true;
            playVideo();
        }
    }

    private void showTipDialog(String title, String content) {
        // The dialog is built once and reused, with later calls only replacing its title and
        // message.
        if (mDialog == null) {
            mDialog = new Dialog(FloodLightMotionAreaActivity.this,
                    title,
                    content,
                    getString(R.string.bt_cancel),
                    getString(R.string.btn_ok));

        } else {
            mDialog.setTitle(title);
            mDialog.setMessage(content);
        }
        // The isShowing check avoids calling show again on a dialog that is already on screen.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

}
