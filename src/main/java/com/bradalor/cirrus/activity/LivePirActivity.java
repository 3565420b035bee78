/*
 * Shows live video for one device channel and lets the user set and save a motion distance
 * percentage, while a background thread polls the device's PIR state once a second. onCreate reads
 * the device and channel from the intent, wires the views, starts the live stream and then starts
 * the polling thread. The worker threads never touch views; they post messages to ProcessHandler
 * on the main thread. That handler fills the slider once on the first load, closes the screen when
 * PIR testing is off, and blinks or stops the PIR icon. liveChannelData, motionDataList and
 * distance are shared between the poll thread and the main thread, and each poll replaces them.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gc.materialdesign.views.Slider;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.OpenGLSurfaceView;
import com.bradalor.cirrus.customwidget.VideoViewer;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.mediamanager.LiveVideoViewerManager;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.viewdata.MotionInfo;
import com.bradalor.cirrus.viewdata.PirMotionInfo;
import com.bradalor.cirrus.viewdata.PlayVideoData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Uses inherited members mHead, waitDialog, application and isRegister, plus the toast and dialog
 * helpers, none of which are declared here.
 */
public class LivePirActivity extends AppBaseActivity {
    private static final String TAG = LivePirActivity.class.getSimpleName();

    // 消息类型
    private static final int MSG_PLAY_VIDEO_VIEW_SUCCESSFUL = 15;
    /**
     * ProcessHandler handles these codes on the main thread; the load, save and two animation
     * codes are sent from worker threads in this class.
     */
    private static final int MSG_FRESH_VIDEO_VIEW = 109;
    private static final int MSG_LOAD_LIVE_CONF = 1102;
    private static final int MSG_SAVE_LIVE_DATAS = 1111;
    private static final int MSG_PIR_ANIMATION_START = 1155;
    private static final int MSG_PIR_ANIMATION_END = 1156;

    private LiveVideoViewerManager mLiveVideoViewerManager;

    private Handler mHandler;

    private DevicesManager mDevManager;

    private EyeHomeDevice mCurrEyeHomeDevice;

    public SCDevice mScDevice;

    /**
     * Latest PIR state, replaced on every poll; null until a load succeeds and again after
     * onDestroy, and that null blocks both resetLive and saveLiveDatas.
     */
    private PirMotionInfo liveChannelData;

    /**
     * Holds one entry per channel and is indexed by channel number; the whole list is sent back to
     * the device when saving.
     */
    private ArrayList<MotionInfo> motionDataList = new ArrayList<>();

    private String channelName;

    private VideoViewer videoViewer;

    private Slider lightSpeexBar;

    private TextView seekTextView;

    private RelativeLayout playBg;

    private Display display;

    /**
     * lightSpeed is the slider position shown; lightSpeedSetValue is what saveLiveDatas writes.
     * Both are set by the slider, and lightSpeedSetValue is also seeded once from the device on
     * the first load.
     */
    private int lightSpeed = 0;
    private int lightSpeedSetValue = 0;

    private DataUpdater mDataUpdater;
    private int dvrid;
    private int channel;
    private Thread mThread;
    private TextView distanceValue;
    private OpenGLSurfaceView mGLView = null;
    /**
     * Volatile because the poll thread reads it while the main thread sets it in onDestroy; the
     * thread checks it only once per pass.
     */
    private volatile boolean exit = false;
    private volatile boolean isFirstIn = true;
    /**
     * Set when the slider moves, so the change is saved on the next finger release.
     */
    private boolean gotoSave = false;
    private int distance;
    private ImageView image;
    private Animation animationIn;
    private Animation animationOut;

    /*
     * 功能：初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pirlayout);
        // initDevice must run first: setHeadListener needs channelName, and initView needs
        // mScDevice, mDataUpdater and the current device.
        initDevice();
        setHeadListener();
        initView();
        isFirstIn = true;
        // refreshView comes after initView because it writes to distanceValue.
        refreshView();
    }

    /*
     * 功能：初始化View
     */
    @SuppressWarnings("deprecation")
    private void initView() {
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        lightSpeexBar = (Slider) findViewById(R.id.lightseek);
        seekTextView = (TextView) findViewById(R.id.seek_text);
        playBg = (RelativeLayout) findViewById(R.id.layout_live);
        videoViewer = (VideoViewer) findViewById(R.id.videoview);
        mGLView = (OpenGLSurfaceView) findViewById(R.id.video_view);
        mGLView.setVisibility(View.GONE);
        image = (ImageView) findViewById(R.id.image);
        distanceValue = (TextView) findViewById(R.id.distancevalue);
        seekTextView.setVisibility(View.GONE);
        // 控制播放屏幕尺寸和全屏效果
        AppUtil.resetViewWidthAndHeight(playBg, 1.5);
        AppUtil.isTable(LivePirActivity.this);
        // 滚动条监听

        lightSpeexBar.setOnValueChangedListener(new Slider.OnValueChangedListener() {
            @Override
            public void onValueChanged(int i) {
                lightSpeed = i;
                lightSpeedSetValue = i;
                // Meter and feet strings are computed, but only the percentage is displayed.
                int meter = caculateDistanceMeter(lightSpeedSetValue);
                String distanceMeterStr = meter + "m";
                String distanceInchStr = caculateDistanceInch(meter) + "ft";
                Log.e(TAG, "onValueChanged: ====value=" + i);
                distanceValue.setText(i + "%");
                gotoSave = true;
            }
        });

        // Registering LiveVideoViewerManager with the shared DataUpdater lets it receive stream
        // data; onDestroy unregisters it.
        if(!isRegister){
            mDataUpdater.registerObserver(mLiveVideoViewerManager);
            isRegister = true;
        }
        // 启动码流
        if (mCurrEyeHomeDevice != null) {
            // Picks stream type 1 when the device reports a sub stream, otherwise 0; onRestart
            // repeats this call after onStop stops the stream.
            boolean isSubStream = AppUtil.checkHasSubStreamType(mCurrEyeHomeDevice,mScDevice);
            mScDevice.liveStart(mCurrEyeHomeDevice.getDvrId(), channel, (isSubStream == true ? 1 : 0), -1, true);
        }
        mDataUpdater.registerObserver(mLiveVideoViewerManager);
        // Shows the GL view that was hidden above and binds it to this device and channel.
        setGLSurfaceView(dvrid, channel, true);
        videoViewer.loadingRefresh(-1, -1, null);
        animationIn = getAlphaAnimationIn();
        animationOut = getAlphaAnimationOut();
        // The two listeners chain each animation's end to the other's start, so the icon fades out
        // and in continuously (one cycle is 1 s) until clearAnimation breaks the chain.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image.startAnimation(animationIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                image.startAnimation(animationOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void processPlayVideoViewSuccessful(PlayVideoData data) {
        videoViewer.playRefresh(data.getDvrId(), data.getChannel(), null);
    }

    /**
     * Runs on every poll while the PIR flag is 1, so the blink restarts each second.
     * View.startAnimation replaces the current animation, so the second call is the one that runs.
     */
    private void startAnimation() {
        image.clearAnimation();
        image.setImageDrawable(getDrawable(R.drawable.ic_pir_move));
        image.startAnimation(animationIn);
        image.startAnimation(animationOut);
    }


    /**
     * Runs on every poll where the flag is not 1, and from onDestroy; clearing the animation stops
     * the listener chain.
     */
    private void stopAnimation() {
        image.setImageDrawable(getDrawable(R.drawable.ic_pir_people));
        image.clearAnimation();
    }

    /*
     * 功能：将滑块百分比换算为米数（2~9米，四舍五入）
     */
    private int caculateDistanceMeter(int value) {
        double d = value;
        return (int) (d * 7.0 / 100.0 + 2.0 + 0.5);
    }

    /*
     * 功能：将米换算为英尺
     */
    private int caculateDistanceInch(int meter) {
        // Truncates: 2 m → (int)6.56 = 6, 9 m → (int)29.53 = 29.
        double d = meter;
        return (int) (d * 3.2808399);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Saving on ACTION_UP means a slider drag triggers one save when the finger lifts, not one
        // per value. Any release anywhere on the screen saves a pending change, and the flag is
        // cleared either way.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (gotoSave)
                saveLiveDatas();
            gotoSave = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /*
     * 功能：设置头的返回和下一步的监听
     */
    private void setHeadListener() {
        mHead = (HeadLayout) findViewById(R.id.preview_head);
        // Uses channelName from the intent extras, which is why this must run after initDevice.
        mHead.setTitle(R.string.undo, channelName, getString(R.string.bt_save));

        // 返回点击
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // 下一步点击（保存）
        mHead.mNextTextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saves the current lightSpeedSetValue even if the slider was never moved.
                saveLiveDatas();

            }
        });

    }

    /*
     * 功能：初始化设备和数据
     */
    private void initDevice() {
        // Created on the main thread in onCreate, so handleMessage runs there even when posted
        // from worker threads.
        mHandler = new ProcessHandler(this);
        if (mDevManager == null) {
            mDevManager = DevicesManager.getInstance(this);
        }
        if (mScDevice == null) {
            mScDevice = SCDevice.getInstance();
        }

        // A new activity instance starts with this field null, so the shared updater is attached
        // to SCDevice on every creation.
        if (mDataUpdater == null) {
            mDataUpdater = DataUpdater.getInstance();
            mScDevice.setDataUpdater(mDataUpdater);
        }
        mLiveVideoViewerManager = new LiveVideoViewerManager(mHandler);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                // With a missing or zero devid, no device is looked up and channel and channelName
                // keep their defaults; the stream and polling are then skipped, and connect_fail
                // is shown.
                dvrid = mBundle.getInt("devid");
                if (dvrid != 0) {
                    // 获取当前DVR
                    mCurrEyeHomeDevice = mDevManager.getEyeHomeDeviceByDvrID(dvrid);

                    channel = mBundle.getInt("channel");
                    channelName = mBundle.getString("channelName");
                }
            }
        }
    }

    /*
     * 功能：每秒轮询PIR状态
     */
    private void refreshView() {
        // Polling starts only for a logged-in device; otherwise one toast is shown and nothing
        // retries.
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {// 判断是否登录
            // 获取当前通道详细信息
            mThread = new Thread() {
                @Override
                public void run() {
                    while (!exit) {
                        try {
                            // Each pass reloads the device data, posts the load result, posts
                            // start or stop of the animation by PIR flag, then sleeps 1 s. An
                            // interrupt is only logged, and the loop carries on until exit is set.
                            int retcode = initConfLiveData();
                            Log.e("hdw", "===========initConfLiveData=======");
                            mHandler.sendMessage(mHandler.obtainMessage(MSG_LOAD_LIVE_CONF, retcode, 0));
                            // liveChannelData was just assigned by initConfLiveData on this same
                            // thread.
                            if (liveChannelData != null && liveChannelData.getPIRFlag() == 1) {
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_PIR_ANIMATION_START, retcode, 0));
                            } else {
                                mHandler.sendMessage(mHandler.obtainMessage(MSG_PIR_ANIMATION_END, retcode, 0));
                            }
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            mThread.start();

        } else {
            showToast(R.string.connect_fail);
        }
        // Shows whatever distance holds now; the first successful load later sets the real value
        // through resetLive.
        distanceValue.setText(distance + "%");

    }

    /*
     * 功能：加载PIR配置和移动侦测参数，失败返回0，成功返回1
     */
    private int initConfLiveData() {
        if (mScDevice != null) {
            if (mCurrEyeHomeDevice != null) {
                int pirResult = mScDevice.initLivePir(mCurrEyeHomeDevice.getDvrId(), channel);
                if (pirResult < 0) {
                    return 0;
                }
                int dvrid = mCurrEyeHomeDevice.getDvrId();
                liveChannelData = mScDevice.getLivePir(dvrid);
                motionDataList = mScDevice.getMotionDataList(dvrid);
                // distance and motionDataList are updated before the PIR null check, so they
                // change even on a pass that returns 0.
                distance = motionDataList.get(channel).getDistance();
                if (liveChannelData == null) {
                    return 0;
                }
            }
        }
        return 1;
    }

    @Override
    protected void onStop() {
        // Together with onRestart, this keeps the live stream running only while the screen is
        // visible.
        super.onStop();
        if (mCurrEyeHomeDevice != null) {
            mScDevice.liveStop(mCurrEyeHomeDevice.getDvrId(), channel);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mCurrEyeHomeDevice != null) {
            boolean isSubStream = AppUtil.checkHasSubStreamType(mCurrEyeHomeDevice,mScDevice);
            mScDevice.liveStart(mCurrEyeHomeDevice.getDvrId(), channel, (isSubStream == true ? 1 : 0), -1, true);
        }
    }

    /*
     * 功能：根据数据设置控件
     */
    private void resetLive() {
        // Called only on the first successful load. Seeding lightSpeedSetValue from the device
        // means a save without slider changes writes back the same distance.
        if (liveChannelData == null) {
            return;
        }
        lightSpeed = motionDataList.get(channel).getDistance();

        if (isFirstIn) {
            lightSpeedSetValue = motionDataList.get(channel).getDistance();
        }
        lightSpeexBar.setValue(lightSpeed);
        String distanceMeterStr = caculateDistanceMeter(lightSpeed) + "m";
        String distanceInchStr = caculateDistanceInch(caculateDistanceMeter(lightSpeed)) + "ft";
        distanceValue.setText(lightSpeed + "%");
    }

    /*
     * 功能：保存数据
     */
    private synchronized void saveLiveDatas() {
        if (liveChannelData == null) {
            return;
        }
        if (mCurrEyeHomeDevice != null && mCurrEyeHomeDevice.isLogined()) {
            // Dismissed when MSG_SAVE_LIVE_DATAS arrives; every MSG_LOAD_LIVE_CONF also dismisses
            // it.
            waitDialog.show();
            new Thread() {
                public void run() {
                    // Only this channel's entry is changed, but the whole list is sent to the
                    // device.
                    motionDataList.get(channel).setDistance(lightSpeedSetValue);
                    int saveResult = mScDevice.setMotionParameter(
                            mCurrEyeHomeDevice.getDvrId(),
                            motionDataList);

                    // A positive result counts as success, zero or negative as failure; the
                    // matching string resource id travels in arg1.
                    if (saveResult > 0) {
                        Message msg = mHandler.obtainMessage(MSG_SAVE_LIVE_DATAS, R.string.msg_save_success, 0);
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = mHandler.obtainMessage(MSG_SAVE_LIVE_DATAS, R.string.msg_save_failed, 0);
                        mHandler.sendMessage(msg);
                    }
                }
            }.start();
        } else {
            showToast(R.string.connect_fail);
        }


    }

    @Override
    protected void onResume() {
        sendFireBaseMessage(TAG);
        application.addActivity(this);
        initBroadcastReceiver();
        mGLView.onResume();
        mGLView.setClearFlag(true);
        // Rebinds the GL view to the device and channel each time the screen resumes.
        mGLView.setRenderDevice(dvrid, channel);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        application.removeActivity(this);
        AppUtil.cancelViewWidthAndHeight(playBg);
        // Clearing the animation here does not stop the poll thread; it stops on its next check of
        // exit, set below.
        stopAnimation();
        liveChannelData = null;
        // Setting mGLView to null is tolerated by setGLSurfaceView, which checks for null.
        mGLView = null;
        mDataUpdater.unRegisterObserver(mLiveVideoViewerManager);
        exit = true;
        isFirstIn = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /*
     * 功能：竖屏和横屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    private void setGLSurfaceView(int dvrid, int channel, boolean bNeedClear) {
        // set view
        if (mGLView != null) {
            mGLView.setVisibility(View.VISIBLE);
            mGLView.setClearFlag(bNeedClear);
            mGLView.setRenderDevice(dvrid, channel);
        }

    }

    /*
     * 功能：用Handler机制处理来自设备SDK的消息并动态更新界面数据
     */
    static class ProcessHandler extends Handler {
        /**
         * A weak reference lets queued messages arrive after the activity is collected;
         * handleMessage then simply returns.
         */
        WeakReference<LivePirActivity> mWeakReference;

        public ProcessHandler(LivePirActivity liveActivity) {
            mWeakReference = new WeakReference<LivePirActivity>(liveActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            LivePirActivity liveActivity = mWeakReference.get();
            if (liveActivity == null)
                return;

            switch (msg.what) {
                case MSG_LOAD_LIVE_CONF:
                    liveActivity.waitDialog.dismiss();

                    if (liveActivity.liveChannelData != null) {
                        // A PIRTestEnable of 0 closes the screen. Otherwise only the first load
                        // fills the slider, because isFirstIn is then cleared.
                        if (liveActivity.liveChannelData.getPIRTestEnable() == 0) {
                            liveActivity.finish();
                        } else {
                            if (liveActivity.isFirstIn) {
                                liveActivity.resetLive();
                                liveActivity.isFirstIn = false;
                            }
                        }
                    }

                    break;
                case MSG_SAVE_LIVE_DATAS:
                    liveActivity.waitDialog.dismiss();

                    // arg1 is the success or failure string id chosen in saveLiveDatas.
                    liveActivity
                            .showCustomDialogDelay(msg.arg1, liveActivity);
                    break;
                case MSG_PLAY_VIDEO_VIEW_SUCCESSFUL:
                    final PlayVideoData newPlayVideoData = (PlayVideoData) msg.obj;
                    if (newPlayVideoData != null) {
                        liveActivity.processPlayVideoViewSuccessful(newPlayVideoData);
                    }
                    break;
                case MSG_FRESH_VIDEO_VIEW:
                    final PlayVideoData freshVideoViewerData = (PlayVideoData) msg.obj;
                    if (freshVideoViewerData != null) {
                        // The message data is only checked for null; the whole viewer is redrawn.
                        liveActivity.videoViewer.draw();
                    }
                    break;
                case MSG_PIR_ANIMATION_START:
                    liveActivity.startAnimation();
                    break;
                case MSG_PIR_ANIMATION_END:
                    liveActivity.stopAnimation();
                    break;
                default:
                    break;
            }
        }
    }

    public Animation getAlphaAnimationIn() {
        // Goes from opaque to transparent over 500 ms with deceleration; getAlphaAnimationOut does
        // the reverse, and the two are chained in initView.
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(500);
        return alphaAnimation;
    }

    public Animation getAlphaAnimationOut() {
        Animation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(500);
        return alphaAnimation;
    }

}
