/*
 * Runs the app's main screen: a ResideMenu side list whose rows swap fragments into
 * R.id.main_fragment. Each fragment is tagged with the string form of its menu drawable id, and
 * that same id is the row's view id and the value kept in currIndexMenu, so lookup, highlighting
 * and click routing all key on one number. onCreate picks the first fragment from the stored
 * devices or from alarm extras in the launching intent. onResume forwards pending alarm extras to
 * PNotificationService, offers to import devices from a QR image and refreshes the alarm badge.
 * After that, local broadcasts and ProcessHandler messages drive playback, alarm-page and
 * orientation changes.
 */
package com.bradalor.cirrus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.gc.materialdesign.views.Dialog;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlarmMsgTextLayout;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.EditTextAlertDialog;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.customwidget.MenuItemLinearLayout;
import com.bradalor.cirrus.customwidget.ResideMenu;
import com.bradalor.cirrus.customwidget.SnackBar;
import com.bradalor.cirrus.customwidget.badgeview.Badge;
import com.bradalor.cirrus.customwidget.badgeview.QBadgeView;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DBhelper;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.db.EyeHomeDevice;
import com.bradalor.cirrus.network.SCDevice;
import com.bradalor.cirrus.service.PNotificationService;
import com.bradalor.cirrus.util.AppUtil;
import com.bradalor.cirrus.util.CrashApplication;
import com.bradalor.cirrus.util.GCMPushUtil;
import com.bradalor.cirrus.util.ToastUtil;
import com.bradalor.cirrus.util.TuTkPushUtil;
import com.bradalor.cirrus.viewdata.AlarmInfo;
import com.bradalor.cirrus.viewdata.AppMigration_devices;
import com.bradalor.cirrus.viewdata.MenuData;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import vv.tool.c2sgsonclass.RelationUpdateBean;

public class MainActivity extends FragmentActivity {
    private static final String TAG = "MainActivity";
    protected LocalBroadcastManager mLocalBroadcastManager;
    protected CrashApplication application;
    private DisplayMetrics metric;
    private int mWidth;
    private int mHeight;
    public ResideMenu resideMenu;
    /**
     * Both indexes hold drawable resource ids such as R.drawable.menu_live, not list positions; 0
     * means no fragment has been chosen yet, which destoryInit checks. oldIndexMenu lets the click
     * listener treat a tap on the row already shown as "just close the menu".
     */
    private int currIndexMenu = 0;
    private int oldIndexMenu = 0;
    private View mCurrItemView;
    /**
     * Height of one menu row: a tenth of the screen height, so a 1920 px tall screen gives 192 px
     * rows. It is recomputed in onConfigurationChanged and applied through setItemWidth.
     */
    private int itemHeight = 0;
    /**
     * -1 means not read yet; the rotation watcher thread then mirrors the system
     * ACCELEROMETER_ROTATION setting as 0 or 1. Because -1 matches neither value, the thread's
     * first pass always takes the "setting changed" branch.
     */
    private int isEnableRotationInSystem = -1;
    /**
     * Set from the launching intent's "isFromAlarm" extra and used in onCreate to choose between
     * the normal start page and the alarm routes. getAlarmDataNew resets it.
     */
    private boolean isFromClickAlarm = false;
    /**
     * Filled by restorePushToken with the token saved in the previous onStop; stays "" when
     * nothing was saved.
     */
    private String pushtoken = "";

    /**
     * Chromecast
     **/
    private CastSession mCastSession;
    /**
     * Only ever assigned null in this class, so the cast listener registration in onResume and the
     * removal in onStop both run only if it is set to a non-null context.
     */
    private CastContext mCastContext = null;
    /**
     * Keeps mCastSession pointing at the started or resumed session and clears it when that same
     * session ends.
     */
    private final SessionManagerListener<CastSession> mSessionManagerListener = new MySessionManagerListener();
    private CastStateListener mCastStateListener;

    private DevicesManager mDevManager;
    private MainMenuAdapter mMainMenuAdapter;
    public Handler mHandler;
    protected LocalBroadcastReceiver mNotifyReceiver;
    /**
     * Static, so other classes can read it: true from onCreate until the double-back exit in
     * onBackPressed.
     */
    public static boolean isCreate = false;
    static boolean onExitProgress;
    /**
     * Fragment most recently swapped in. It receives refreshAlarmIcon calls, and
     * dispatchTouchEvent checks its type to forward landscape touches.
     */
    private AppBaseFragment currFragment;
    private FragmentManager mFragmentManager;
    private TuTkPushUtil mTutkPushUtil;
    private GCMPushUtil gcmPushUtil;
    /**
     * Makes the push token restore in onResume run only on the first resume of this activity
     * instance.
     */
    private boolean isSyncPushDevice = false;

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView; the platform refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);


        // Building the Cast listener sits inside a try that also catches NoSuchMethodError and
        // NoSuchFieldError. A failure there only leaves mCastStateListener null, and onCreate
        // carries on.
        try {
            mCastStateListener = new CastStateListener() {

                @Override
                public void onCastStateChanged(int newState) {
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        application = CrashApplication.getApplication();
        mFragmentManager = getSupportFragmentManager();
        // Must run before anything that reads mDevManager: the choice of start fragment below and
        // the background synchTutkPushDev.
        initManagers();
        isCreate = true;
        // Created on the UI thread, so it handles messages on the main looper. It holds the
        // activity only weakly.
        mHandler = new ProcessHandler(this);
        if (mDBhelper == null)
            mDBhelper = DBhelper.getInstance(this);
        metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mWidth = metric.widthPixels;
        mHeight = metric.heightPixels;
        // Example: 1280 px height gives 128 px menu rows.
        itemHeight = mHeight / 10;
        // Must come before the start-fragment block, which calls resideMenu and mMainMenuAdapter.
        setUpMenu();

        // Runs on an RxJava io thread, so onCreate does not wait for the push library to
        // initialise.
        synchTutkPushDev();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs().build();
        // Universal Image Loader set up once per creation. LIFO ordering serves the most recently
        // requested image first, and the MD5 generator names the disk cache files.
        ImageLoader.getInstance().init(config);

        // Kept for getAlarmDataNew, which re-reads the current intent on each resume.
        BgAlarmStartActivityIntent = getIntent();
        //Hawk
        Hawk.init(getApplicationContext()).build();

        String pushID;
        // The alarm flags are read only when a "pushID" string extra exists. Otherwise pushID is
        // "" and isFromClickAlarm keeps its false default.
        if (BgAlarmStartActivityIntent != null && BgAlarmStartActivityIntent.getExtras() != null && BgAlarmStartActivityIntent.getExtras()
                .getString("pushID") != null) {
            pushID = BgAlarmStartActivityIntent.getExtras().getString("pushID");
            isFromClickAlarm = BgAlarmStartActivityIntent.getExtras().getBoolean("isFromAlarm", false);

        } else {
            pushID = "";
        }
        // Only on a fresh start. After a restore the FragmentManager brings back the fragments
        // itself, so no start page is chosen here.
        if (savedInstanceState == null) {
            // Records in the "first_in" preferences that the app has been opened; commit writes it
            // synchronously.
            SharedPreferences preferences = getSharedPreferences("first_in", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirstIn", false);
            editor.commit();

            // Normal launch: if at least one device is stored, open the live page, otherwise open
            // device management so the user can add one. findFragmentByTag reuses an existing
            // instance before a new one is built.
            if (!isFromClickAlarm) {
                EyeHomeDevice[] mDeviceList = mDevManager.getAllDevices(); 
                if (mDeviceList != null && mDeviceList.length > 0) {
                    LiveActivity fragment = (LiveActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_live));
                    fragment = fragment == null ? new LiveActivity() : fragment;
                    changeFragment(fragment, R.drawable.menu_live);
                    this.currIndexMenu = R.drawable.menu_live;
                    this.oldIndexMenu = R.drawable.menu_live;
                    currFragment = fragment;
                } else {
                    DeviceManagerActivity fragment = (DeviceManagerActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.config_menu_device));
                    fragment = fragment == null ? new DeviceManagerActivity() : fragment;
                    changeFragment(fragment, R.drawable.config_menu_device);
                    this.currIndexMenu = R.drawable.config_menu_device;
                    this.oldIndexMenu = R.drawable.config_menu_device;
                    currFragment = fragment;
                }
            } else {
                // Launch relayed with "isFromStartActivity": the live page is opened here only
                // when no stored device has this push id. When one matches, nothing is shown yet
                // and onResume's getAlarmDataNew forwards the alarm to PNotificationService.
                if (BgAlarmStartActivityIntent.getExtras().getBoolean("isFromStartActivity", false)) {
                    EyeHomeDevice pushDev = mDevManager.getEyeHomeDeviceByPushID(pushID);
                    if (pushDev == null) {
                        LiveActivity fragment = (LiveActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_live));
                        fragment = fragment == null ? new LiveActivity() : fragment;
                        changeFragment(fragment, R.drawable.menu_live);
                        this.currIndexMenu = R.drawable.menu_live;
                        this.oldIndexMenu = R.drawable.menu_live;
                        currFragment = fragment;
                    }
                } else {
                    // Any other alarm tap is handled at once, so the flag is reset. "isPlayLive"
                    // true goes to live view; false opens playback with the PLAY_ALARM_VIDEO
                    // action, the same route a local broadcast would take.
                    isFromClickAlarm = false;
                    Bundle bundle = BgAlarmStartActivityIntent.getExtras();
                    if (BgAlarmStartActivityIntent.getExtras().getBoolean("isPlayLive")) {
                        gotoLivePlayVideo(bundle);
                    } else {
                        gotoPlaybackVideo("com.dallatia.intent.action.PLAY_ALARM_VIDEO", BgAlarmStartActivityIntent.getExtras());
                    }

                }
            }
            // Closes the menu onto the chosen page and rebinds the rows so that page's row is
            // highlighted. If no branch set currIndexMenu, it is still 0 and no row highlights.
            resideMenu.initMenuAnimation();
            resideMenu.closeMenu(this.currIndexMenu);
            this.mMainMenuAdapter.notifyDataSetChanged();
        }
        // Registers with CrashApplication's activity list; onDestroy removes it again.
        application.addActivity(this);
        // Registered after the start fragment is chosen because the receiver's handlers look up
        // those fragments by tag.
        initBroadcastReceiver();

        // Needs mHandler, so it must follow ProcessHandler creation.
        gcmPushUtil = new GCMPushUtil(this, mHandler);

        loadPushFromDB();

        // Fullscreen only in landscape, the same rule onConfigurationChanged applies when the
        // screen turns.
        if (isOrientationPort()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }
    /**
     * Fills the shared static alarm list from the database only when the list exists and is empty.
     * A null list is left null, and a non-empty one is kept as it is.
     */
    private void loadPushFromDB() {
        if (PNotificationService.mAlarmInfoList != null && PNotificationService.mAlarmInfoList.size() == 0) {
            PNotificationService.mAlarmInfoList = mDBhelper.loadLocalALarmInfoList();
        }
    }
    /**
     * Intent that launched or last reached the activity, read for alarm extras. Null once its
     * alarm has been forwarded.
     */
    private Intent BgAlarmStartActivityIntent;


    /**
     * Turns string extras into typed values for PNotificationService. An empty or absent
     * "alarmType" or "hddSubType" becomes 0, and "3" becomes 3; a non-numeric value throws
     * NumberFormatException. A "timeDiff" of 0, or an absent one, is sent as -1. The keys it sends
     * ("channelID", "alarmType", "alarmTime") differ from the ones getAlarmDataNew sends.
     */
    private void getAlarmData() {
        if (BgAlarmStartActivityIntent != null) {
            Bundle extras = BgAlarmStartActivityIntent.getExtras();
            if (extras != null && extras.size() > 0) {
                if (extras.getBoolean("isFromStartActivity")) {
                    String pushID = extras.getString("pushID");
                    String channel = extras.getString("channelID");
                    String channelName = extras.getString("channelName");
                    int event_type = 0;
                    if (extras.getString("alarmType") != null && !extras.getString("alarmType").equals("")) {
                        event_type = Integer.valueOf(extras.getString("alarmType"));
                    } else {
                        event_type = 0;
                    }
                    String eventtime = extras.getString("alarmTime");
                    int hddSubType = 0;
                    if (extras.getString("hddSubType") != null && !extras.getString("hddSubType").equals("")) {
                        hddSubType = Integer.valueOf(extras.getString("hddSubType"));
                    }
                    String HDDSN = "";
                    String HDDModel = "";
                    if (extras.getString("HDDSN") != null) {
                        HDDSN = extras.getString("HDDSN");
                    }
                    if (extras.getString("HDDModel") != null) {
                        HDDModel = extras.getString("HDDModel");
                    }
                    long timeDiff = -1;
                    if (extras.getLong("timeDiff") != 0) {
                        timeDiff = extras.getLong("timeDiff");
                    }

                    // Without a push id no service call is made, but the stored intent is still
                    // cleared below.
                    if (pushID != null) {
                        Intent intent = new Intent(this, PNotificationService.class);
                        intent.setAction("com.dallatia.intent.action.gcmbg.RECEIVE");
                        Bundle bundle = new Bundle();
                        bundle.putString("pushID", pushID);
                        bundle.putString("channelID", channel);
                        bundle.putInt("alarmType", event_type);
                        bundle.putString("alarmTime", eventtime);
                        bundle.putInt("hddSubType", hddSubType);
                        bundle.putString("HDDSN", HDDSN);
                        bundle.putString("HDDModel", HDDModel);
                        bundle.putString("channelName", channelName);
                        bundle.putLong("timeDiff", timeDiff);
                        intent.putExtras(bundle);
                        startService(intent);
                    }
                    // Cleared so that a second call cannot send the same alarm again.
                    BgAlarmStartActivityIntent = null;
                }
            }
        }
    }

    /**
     * Builds TuTkPushUtil lazily and then hands it the current TUTK device list. Both creation and
     * initTutkPush run on RxJava io threads, off the UI thread.
     */
    private void synchTutkPushDev() {
        Observable.create(new ObservableOnSubscribe<TuTkPushUtil>() {
            @Override
            public void subscribe(ObservableEmitter<TuTkPushUtil> e) throws Exception {
                if (mTutkPushUtil == null) {
                    mTutkPushUtil = new TuTkPushUtil(getApplicationContext());
                }
                e.onNext(mTutkPushUtil);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<TuTkPushUtil>() {
            @Override
            public void accept(TuTkPushUtil pushUtil) throws Exception {
                Log.e(TAG, "=============>> synchTutkPushDev" + mDevManager.getTutkDeviceList());
                mTutkPushUtil.initTutkPush(mDevManager.getTutkDeviceList());
            }
        });
    }


    /**
     * Compares the push ids of stored devices with the device ids the GCM helper reports from the
     * server. Ids known only locally are announced as unbound through a local broadcast, and ids
     * known only on the server are removed through gcmPushUtil.
     */
    private void syncPushDev() {
        ArrayList<RelationUpdateBean.Devices> gcmPushDevArrayList = gcmPushUtil.getDeviceList();
        EyeHomeDevice[] devices = mDevManager.getAllDevices();
        ArrayList<String> pushIDList = new ArrayList<String>();
        ArrayList<String> pushIDListOnServer = new ArrayList<String>();
        for (RelationUpdateBean.Devices dev : gcmPushDevArrayList) {
            pushIDListOnServer.add(dev.dev_id);
        }
        // A null or empty local array leaves pushIDList empty, so every server id then counts as
        // server-only.
        if (devices != null && devices.length != 0) {
            for (int i = 0; i < devices.length; i++) {
                pushIDList.add(devices[i].getPushId());
            }

        }
        ArrayList<String> sameList = new ArrayList<String>(pushIDList);
        sameList.retainAll(new ArrayList<String>(pushIDListOnServer));

        // push ids known locally but missing on the server
        ArrayList<String> diffList = new ArrayList<String>(pushIDList);
        diffList.removeAll(new ArrayList<String>(pushIDListOnServer));

        // push ids on the server with no local device
        ArrayList<String> diffList1 = new ArrayList<String>(pushIDListOnServer);
        diffList1.removeAll(new ArrayList<String>(pushIDList));

        // For each local-only id a DEVICE_UNBIND_SUCCESSFUL broadcast carries it under "pushid".
        // If a matching device has a login response whose push type is not 1, the method returns
        // at once, and the remaining ids and the server-side loop are not processed.
        for (String pushID : diffList) {
            EyeHomeDevice pushDev = mDevManager.getEyeHomeDeviceByPushID(pushID);
            if (pushDev != null) {
                if (pushDev.getLoginRsp() != null)
                    if (!(pushDev.getLoginRsp().getPushType() == 1)) {
                        return;
                    }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("pushid", pushID);
            Log.i(TAG,"222##### unbind ok");
            intent.setAction("com.dallatia.intent.action.DEVICE_UNBIND_SUCCESSFUL");
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }

        // Server ids with no local device are removed one by one, with a null second argument.
        for (String pushID : diffList1) {
            Bundle bundle = new Bundle();
            bundle.putString("pushid", pushID);
            gcmPushUtil.removePushDevice(bundle, null);
        }
    }

    /**
     * Returns true when no stored device's name equals ddnsid. It counts mismatches: with 3
     * devices and no match the count is 3, which equals the length, giving true. An empty array
     * gives 0 == 0, also true. It needs a non-null array from getAllDevices.
     */
    private boolean isAllAlarmDevNotInDevlist(String ddnsid) {
        boolean isNot = false;
        int devCount = 0;
        EyeHomeDevice[] devices = mDevManager.getAllDevices();
        for (int i = 0; i < devices.length; i++) {
            EyeHomeDevice dev = devices[i];
            if (!ddnsid.equals(dev.getDeviceName())) {
                devCount++;
            }
        }
        if (devCount == devices.length) {
            isNot = true;
        }
        return isNot;
    }

    private Thread screenRotateThread;
    private boolean isStartMyScreenOrientationListener;

    /**
     * Polls the system auto-rotate setting every 500 ms until interrupted; onDestroy interrupts
     * it. When the setting turns on, the window is locked to NOSENSOR and ProcessHandler is asked
     * to start this activity's own OrientationEventListener. When it turns off, that listener is
     * disabled.
     */
    private void startscreenRotateThread() {
        screenRotateThread = new Thread() {
            public void run() {
                while (!this.isInterrupted()) {
                    // An unchanged setting only sleeps and polls again, so the branches below run
                    // once per change, not on every pass.
                    if (isEnableRotationInSystem == Settings.System.getInt(getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0)) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    } else {
                        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                                0) == 1) {
                            isEnableRotationInSystem = 1;
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                            // Starting the listener is passed to ProcessHandler so it happens on
                            // the main looper rather than on this thread.
                            mHandler.sendEmptyMessage(Intents.ROTATION_SCREEN);
                            isStartMyScreenOrientationListener = true;
                        } else {
                            isEnableRotationInSystem = 0;
                            if (isStartMyScreenOrientationListener) {
                                stopScreenOrientationListener();
                                isStartMyScreenOrientationListener = false;
                            }
                        }
                    }
                    if (isEnableRotationInSystem == -1) {
                        isEnableRotationInSystem = Settings.System.getInt(getContentResolver(),
                                Settings.System.ACCELEROMETER_ROTATION, 0);
                    }
                }
            }
        };
        screenRotateThread.start();
    }

    /**
     * Attaches the side menu to this activity and gives it the row adapter. onCreate and onResume
     * both need resideMenu and mMainMenuAdapter to exist.
     */
    private void setUpMenu() {
        // attach to current activity;
        resideMenu = new ResideMenu(this);
        resideMenu.attachToActivity(this);
        resideMenu.setScaleAndTranslationValue(0.8f, 0.75f);
        // create menu items;
        this.mMainMenuAdapter = new MainMenuAdapter(this);
        resideMenu.setLeftMenuListAdapter(this.mMainMenuAdapter);
    }

    /**
     * Used after a device login broadcast. If the live page is already showing, it plays straight
     * away with the new bundle. Otherwise the bundle is stored on the fragment before it is
     * swapped in, and the menu state is moved to the live row.
     */
    private void loginedLivePlayVideo(Bundle bundle) {
        LiveActivity fragment = (LiveActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_live));
        fragment = fragment == null ? new LiveActivity() : fragment;
        Log.e(TAG, "loginedLivePlayVideo: " + bundle);
        fragment.setPlayVideoBundle(bundle);
        if (this.currIndexMenu == R.drawable.menu_live) {
            fragment.playVideoForDeviceLogined();
        } else {
            changeFragment(fragment, R.drawable.menu_live);
            currFragment = fragment;
            this.currIndexMenu = R.drawable.menu_live;
            this.oldIndexMenu = R.drawable.menu_live;
            this.mMainMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same routing as loginedLivePlayVideo, but an already visible live page is told to play from
     * a notification instead.
     */
    private void gotoLivePlayVideo(Bundle bundle) {
        LiveActivity fragment = (LiveActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_live));
        fragment = fragment == null ? new LiveActivity() : fragment;
        fragment.setPlayVideoBundle(bundle);
        if (this.currIndexMenu == R.drawable.menu_live) {
            fragment.playVideoByNotification();
        } else {
            changeFragment(fragment, R.drawable.menu_live);
            currFragment = fragment;
            this.currIndexMenu = R.drawable.menu_live;
            this.oldIndexMenu = R.drawable.menu_live;
            this.mMainMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Playback counterpart: the action string is passed on so the fragment can tell an alarm-play
     * request from a screen on/off event when it is already visible.
     */
    private void gotoPlaybackVideo(String action, Bundle bundle) {
        Log.e(TAG, "gotoPlaybackVideo: ===1111111111111=====");
        RemoteVideoPlayActivity fragment = (RemoteVideoPlayActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_playback));
        fragment = fragment == null ? new RemoteVideoPlayActivity() : fragment;
        fragment.setPlayVideoBundle(bundle);
        if (this.currIndexMenu == R.drawable.menu_playback) {
            fragment.progressReceive(action, bundle);
        } else {
            changeFragment(fragment, R.drawable.menu_playback);
            currFragment = fragment;
            this.currIndexMenu = R.drawable.menu_playback;
            this.oldIndexMenu = R.drawable.menu_playback;
            this.mMainMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces whatever is in R.id.main_fragment and tags the new fragment with the drawable id,
     * which is the tag every findFragmentByTag here uses. commitAllowingStateLoss lets broadcast
     * handlers switch pages even after state was saved, at the cost that such a switch can be lost
     * if the activity is later restored.
     */
    private void changeFragment(Fragment targetFragment, int tag) {
        mFragmentManager.beginTransaction().replace(R.id.main_fragment, targetFragment, String.valueOf(tag))
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    /**
     * The static badge is built only once and bound to the alarm row's icon, drawn white on red at
     * the top end. On tablets it is moved 30 down. onPause resets it to null so the next inflated
     * alarm row binds a new badge.
     */
    private void initBadge(Context context, View target) {
        if (badge == null) {
            badge = new QBadgeView(context).bindTarget(target)
                    .setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(Gravity.TOP | Gravity.END).setBadgeBackgroundColor(Color.RED)
                    .setExactMode(true);
            if (AppUtil.isTable(context)) {
                badge.setGravityOffset(0f, 30f,false);
            }
        }
    }

    /**
     * Called from ProcessHandler with msg.arg1. It only moves the highlight; the fragment and
     * oldIndexMenu are left unchanged.
     */
    public void refreshMenuItemStatus(int imageID) {
        this.currIndexMenu = imageID;
        this.mMainMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by all menu rows. A row's view id is its drawable id, set in getView, so the switch
     * maps the tapped row to its page. A tap on the page already shown just closes the menu.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (oldIndexMenu == view.getId()) {
                resideMenu.closeMenu(oldIndexMenu);
                return;
            }
            switch (view.getId()) {
                case R.drawable.menu_live:
                    LiveActivity liveFragment = (LiveActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_live));
                    liveFragment = liveFragment == null ? new LiveActivity() : liveFragment;
                    changeFragment(liveFragment, view.getId());
                    currFragment = liveFragment;
                    break;
                case R.drawable.menu_playback:
                    RemoteVideoPlayActivity remoteFragment = (RemoteVideoPlayActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_playback));
                    remoteFragment = remoteFragment == null ? new RemoteVideoPlayActivity() : remoteFragment;
                    changeFragment(remoteFragment, view.getId());
                    currFragment = remoteFragment;
                    break;
                case R.drawable.menu_remote_settting:
                    RemoteSettingManagerActivity mRemoteSettingManagerFragment = (RemoteSettingManagerActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_remote_settting));
                    mRemoteSettingManagerFragment = mRemoteSettingManagerFragment == null ? new RemoteSettingManagerActivity() : mRemoteSettingManagerFragment;
                    changeFragment(mRemoteSettingManagerFragment, view.getId());
                    currFragment = mRemoteSettingManagerFragment;
                    break;
                case R.drawable.menu_image:
                    SnapShotManagerActivity mPicManagerFragment = (SnapShotManagerActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_image));
                    mPicManagerFragment = mPicManagerFragment == null ? new SnapShotManagerActivity() : mPicManagerFragment;
                    changeFragment(mPicManagerFragment, view.getId());
                    currFragment = mPicManagerFragment;
                    break;
                case R.drawable.menu_record:
                    RecordManagerActivity recordFragment = (RecordManagerActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_record));
                    recordFragment = recordFragment == null ? new RecordManagerActivity() : recordFragment;
                    changeFragment(recordFragment, view.getId());
                    currFragment = recordFragment;
                    break;
                case R.drawable.menu_settting:
                    ConfigMenuFragment fragment = (ConfigMenuFragment) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_settting));
                    fragment = fragment == null ? new ConfigMenuFragment() : fragment;
                    changeFragment(fragment, view.getId());
                    currFragment = fragment;
                    break;
                case R.drawable.menu_privacy:
                    ConfigPrivacyFragment configPrivacyFragment = (ConfigPrivacyFragment) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_privacy));
                    configPrivacyFragment = configPrivacyFragment == null ? new ConfigPrivacyFragment() : configPrivacyFragment;
                    changeFragment(configPrivacyFragment, view.getId());
                    currFragment = configPrivacyFragment;
                    break;
                case R.drawable.config_menu_alarm:
                    AlarmMsgManagerActivity alarmFragment = (AlarmMsgManagerActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.config_menu_alarm));
                    alarmFragment = alarmFragment == null ? new AlarmMsgManagerActivity() : alarmFragment;
                    changeFragment(alarmFragment, view.getId());
                    currFragment = alarmFragment;
                    break;
                case R.drawable.config_menu_device:
                    DeviceManagerActivity deviceFragment = (DeviceManagerActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.config_menu_device));
                    deviceFragment = deviceFragment == null ? new DeviceManagerActivity() : deviceFragment;
                    changeFragment(deviceFragment, view.getId());
                    currFragment = deviceFragment;
                    break;
            }
            // Both indexes move even when the id matched no case, so an unknown row still becomes
            // the highlighted one without any page change.
            oldIndexMenu = currIndexMenu = view.getId();
            resideMenu.closeMenu(currIndexMenu);
            mMainMenuAdapter.notifyDataSetChanged();
            mCurrItemView = view;
        }
    };
    /**
     * Order here is the order of the rows in the menu.
     */
    private List<MenuData> mMenuDataList = new ArrayList<MenuData>();

    /**
     * Rebuilt by every MainMenuAdapter constructor, so recreating the adapter in onResume also
     * reloads the titles in the current language. Each MenuData's image id doubles as the row's
     * view id and the fragment tag.
     */
    private void getMenuData() {
        mMenuDataList.clear();
        mMenuDataList.add(new MenuData(getString(R.string.title_menu_live), R.drawable.menu_live, R.drawable.menu_live_on));

        mMenuDataList.add(new MenuData(getString(R.string.title_menu_remote_play), R.drawable.menu_playback,
                R.drawable.menu_playback_on));
        mMenuDataList.add(new MenuData(getString(R.string.title_menu_local_play), R.drawable.menu_record, R.drawable.menu_record_on));
        mMenuDataList.add(new MenuData(getString(R.string.title_image_manager), R.drawable.menu_image, R.drawable.menu_image_on));
        mMenuDataList.add(new MenuData(getString(R.string.title_menu_alarm), R.drawable.config_menu_alarm, R.drawable.config_menu_alarm_on));
        mMenuDataList.add(new MenuData(getString(R.string.title_menu_device), R.drawable.config_menu_device, R.drawable.config_menu_device_on));
        mMenuDataList.add(new MenuData(getString(R.string.title_helpandlock), R.drawable.menu_settting, R.drawable.menu_settting_on));
        mMenuDataList.add(new MenuData(getString(R.string.title_menu_privacy), R.drawable.menu_privacy, R.drawable.menu_privacy_on));
    }

	/**
	 * When the activity handles a configuration change itself, it reapplies the fullscreen rule,
	 * reads the new screen size, and resizes the menu and row height. Rows already on screen take
	 * the new height only when getView next rebinds them.
	 */
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (isOrientationPort()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mWidth = metric.widthPixels;
        mHeight = metric.heightPixels;

        resideMenu.setmMenuWidth(mWidth);

        itemHeight = mHeight / 10;
    }

    private boolean isOrientationPort() {
        return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
    }

    private boolean isOrientationLand() {
        return getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Window for the double-back exit, in milliseconds.
     */
    private long waitTime = 3000;
    private long touchTime = 0;

    /**
     * The first press shows a toast and records the time; a second press within 3000 ms finishes
     * every activity. Example: a press at 10000 toasts; one at 12000 is 2000 ms later and exits;
     * one at 14000 would be 4000 ms later and toast again. touchTime starts at 0, so the very
     * first press always toasts.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - touchTime) >= waitTime) {
            ToastUtil.showToast(this, R.string.press_twotime_quit, Toast.LENGTH_SHORT);
            touchTime = currentTime;
        } else {
            super.onBackPressed();
            isCreate = false;
            ActivityUtils.finishAllActivities();
        }
    }

    /**
     * Stops the current page's fragment, shuts down the P2P layer, database helper and device
     * objects, flags the library as de-initialised, then ends the process with System.exit. It
     * expects the fragment tagged with currIndexMenu to be present whenever the index is non-zero.
     */
    public void destoryInit() {
        if (this.currIndexMenu != 0) {
            Fragment currFragment = mFragmentManager.findFragmentByTag(String.valueOf(this.currIndexMenu));
            currFragment.onStop();
            currFragment.onDestroy();

        }
        SCDevice.getInstance().deInitP2P();
        DBhelper.getInstance(this).destroy();
        SCDevice.getInstance();
        SCDevice.destroyAll();
        DevicesManager.getInstance(this).deleteAllDevices();
        Intents.isDeInitLib = true;
        Intents.isInitLib = false;
        onStop();
        onDestroy();
        System.exit(0);
    }

    /**
     * Replacing the stored intent lets the following onResume, through getAlarmDataNew, read the
     * alarm extras of a notification that reached the running activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Static and holding only a weak reference, so messages still queued do not keep a finished
     * activity alive. Once the activity has been collected, messages are dropped.
     */
    static class ProcessHandler extends Handler {
        WeakReference<MainActivity> mWeakReference;

        public ProcessHandler(MainActivity activity) {
            mWeakReference = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity mainActivity = mWeakReference.get();
            if (mainActivity == null) {
                return;
            }
            switch (msg.what) {
                case Intents.EXIT_APP:
                    System.exit(0);
                    break;
                case Intents.DESTROY_INIT:
                    mainActivity.destoryInit();
                    break;
                case Intents.ROTATION_SCREEN:
                    mainActivity.startScreenOrientationListener();
                    break;

                case Intents.REFRASH_MENU_BACKGROUND:
                    mainActivity.refreshMenuItemStatus(msg.arg1);
                    break;
            }
        }
    }

    /**
     * Runs on the main thread, as LocalBroadcastManager delivers there. It routes each registered
     * action to a page switch or to a call on a fragment found by tag.
     */
    class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            switch (action) {
                case "com.dallatia.rxcamhd.DEV_LOGIN_SUCCESSFUL_PLAY_VIDEO":
                    loginedLivePlayVideo(intent.getExtras());
                    break;
                case "com.dallatia.intent.action.PLAY_ALARM_VIDEO":
                    progressAlarmPlay(action, bundle);
                    break;
                // The alarm page redraws only if it is the current page; the current page's alarm
                // icon and the menu badge are refreshed either way.
                case "com.dallatia.intent.action.REFRESH_ALARM_MSG":
                    if (currIndexMenu == R.drawable.config_menu_alarm) {
                        AlarmMsgManagerActivity fragment = (AlarmMsgManagerActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.config_menu_alarm));
                        fragment = fragment == null ? new AlarmMsgManagerActivity() : fragment;
                        fragment.changeState();
                    }
                    if (currFragment != null) {
                        currFragment.refreshAlarmIcon();
                    }
                    if (mMainMenuAdapter != null) {
                        mMainMenuAdapter.notifyDataSetChanged();
                    }
                    break;
                // These system actions go through LocalBroadcastManager, so they arrive only when
                // some part of the app sends them locally. They matter only while the playback
                // page is showing.
                case Intent.ACTION_SCREEN_ON:
                case Intent.ACTION_SCREEN_OFF:
                    if (currIndexMenu == R.drawable.menu_playback) {
                        gotoPlaybackVideo(action, bundle);
                    }
                    break;
                case "com.dallatia.intent.action.SHOW_ALARM_DIALOG":
                    showNotificationDialog(intent);
                    break;
                case "com.dallatia.intent.action.REFRESH_VIDEOSTATUS":
                    // Missing extras read as 0 through getInt.
                    int dvrId  = intent.getExtras().getInt("dvrId");
                    int type = intent.getExtras().getInt("type");
                    int channel = intent.getExtras().getInt("channel");
                    refreshVideoStatus(dvrId, type,channel);
                    break;
                case "com.dallatia.intent.action.REFRESH_DEVICENAME":
                    int id = intent.getExtras().getInt("dvrId");
                    refreshDiviceName(id);
                    break;
                // Opens the alarm list unless it is already showing, and updates both indexes so
                // the menu highlights it.
                case "com.dallatia.intent.action.GOTO_NOTIFICATION":
                    AlarmMsgManagerActivity fragment = (AlarmMsgManagerActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.config_menu_alarm));
                    fragment = fragment == null ? new AlarmMsgManagerActivity() : fragment;
                    if (currIndexMenu != R.drawable.config_menu_alarm) {
                        changeFragment(fragment, R.drawable.config_menu_alarm);
                        currFragment = fragment;
                        oldIndexMenu = currIndexMenu = R.drawable.config_menu_alarm;
                        mMainMenuAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    }

    protected IntentFilter mIntentFilter;

    /**
     * Each object is created only if missing, so calling this again reuses the same receiver and
     * filter. CLOSE_SYSTEM_DIALOGS is accepted by the filter but no case handles it.
     */
    private void initBroadcastReceiver() {
        if (mNotifyReceiver == null)
            mNotifyReceiver = new LocalBroadcastReceiver();
        if (mIntentFilter == null)
            mIntentFilter = new IntentFilter();
        if (mLocalBroadcastManager == null)
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        mIntentFilter.addAction("com.dallatia.intent.action.PLAY_ALARM_VIDEO");
        mIntentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        mIntentFilter.addAction("com.dallatia.intent.action.REFRESH_ALARM_MSG");
        mIntentFilter.addAction("com.dallatia.intent.action.SHOW_ALARM_DIALOG");
        mIntentFilter.addAction("android.intent.action.SCREEN_OFF");
        mIntentFilter.addAction("android.intent.action.SCREEN_ON");
        mIntentFilter.addAction("com.dallatia.rxcamhd.DEV_LOGIN_SUCCESSFUL_PLAY_VIDEO");
        mIntentFilter.addAction("com.dallatia.intent.action.REFRESH_VIDEOSTATUS");
        mIntentFilter.addAction("com.dallatia.intent.action.REFRESH_DEVICENAME");
        mIntentFilter.addAction("com.dallatia.intent.action.GOTO_NOTIFICATION");
        mIntentFilter.addAction("com.dallatia.intent.action.REFRESH_ALARM_MSG");
        // Registered for the activity's lifetime; onDestroy unregisters it.
        mLocalBroadcastManager.registerReceiver(mNotifyReceiver, mIntentFilter);

    }

    /**
     * Static and shared by every adapter instance; null between onPause and the next inflation of
     * the alarm row.
     */
    private static Badge badge;

    /**
     * Asks the current page to refresh its alarm icon, then rebinds the menu so the badge count is
     * re-read from PNotificationService.
     */
    private void refreshAlarmCountBtn() {
        if (currFragment != null) {
            currFragment.refreshAlarmIcon();
        }

        if (mMainMenuAdapter != null) {
            mMainMenuAdapter.notifyDataSetChanged();
        }
    }

    /* Dialog */
    protected void showNotificationDialog(Intent intent) {
        // Shows only while the activity is between onResume and onStop. Any SnackBar already
        // showing, held in AppBaseActivity's static field, is dismissed first so only one alarm
        // bar is ever visible; the new one is built from the "alarmInfo" extra.
        if (isOnStart) {
            if (intent != null && intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                if (AppBaseActivity.mSnackBar != null && AppBaseActivity.mSnackBar.isShowing()) {
                    AppBaseActivity.mSnackBar.dismiss();
                }
                AppBaseActivity.mSnackBar = new SnackBar(this, (AlarmInfo) bundle.getSerializable("alarmInfo"));
                AppBaseActivity.mSnackBar.show();
            }
        }
    }

    /**
     * Restarts the screen with the same intent; progressAlarmPlay uses this when an alarm
     * broadcast carries no extras.
     */
    public void reload() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * Routes an alarm broadcast to live or playback by "isPlayLive"; without a bundle it reloads
     * the activity. The later refreshAlarmIcon call needs currFragment to be set.
     */
    private void progressAlarmPlay(String action, Bundle bundle) {
        if (bundle != null) {
            if (bundle.getBoolean("isPlayLive") == true) {
                gotoLivePlayVideo(bundle);
            } else {
                gotoPlaybackVideo(action, bundle);
            }
        } else {
            reload();
        }

        currFragment.refreshAlarmIcon();
        if (this.mMainMenuAdapter != null) {
            this.mMainMenuAdapter.notifyDataSetChanged();
        }
    }

    private OrientationEventListener mOrientationListener;
    private int mRotation = 0;
    private int mOldRotation = 0;
    /**
     * Maps raw sensor degrees to four buckets: 0–20 or 340–360 is 0, 160–200 is 1, 71–109 is 2,
     * 251–289 is 3. Angles in between change nothing. Phones request portrait, reverse portrait,
     * reverse landscape or landscape respectively. Screens of 10 inches or more use the swapped
     * mapping when the current configuration differs. When it already matches, a jump of 180
     * degrees or more from the previous raw reading picks the other of the two orientations: from
     * 350 to 5 the difference is 345, so a pad already in landscape requests reverse landscape.
     */
    private final void startScreenOrientationListener() {
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(final int rotation) {
                // No rotation while the side menu is open or still animating, so a turn cannot
                // reorient the screen under it.
                if (resideMenu.isOpened() || !resideMenu.isAnimationEnd()) {
                    return;
                }
                // -1 is OrientationEventListener's value for an unknown angle, for example a
                // device lying flat.
                if (rotation == -1) {
                    return;
                }

                // ignore changes until the device has been turned for at least 900 ms
                if (mRotationStartTIme == 0) {
                    mRotationStartTIme = System.currentTimeMillis();
                    return;
                } else {
                    mRotationEndTIme = System.currentTimeMillis();
                    duringTime = mRotationEndTIme - mRotationStartTIme;
                    if (duringTime < 900) {
                        return;
                    } else {
                        mRotationStartTIme = 0;
                    }
                }

                if ((rotation >= 0 && rotation <= 20) || (rotation >= 340 && rotation <= 360)) {
                    mRotation = 0;
                    // A request is made only when the bucket differs from the last one acted on,
                    // so small wobbles inside one bucket cause no repeated calls.
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        if (isPad()) {
                            if (MainActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            } else {
                                if (Math.abs(rotation - oldRotation) >= 180) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                            }
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }

                } else if (rotation >= 160 && rotation <= 200) {
                    mRotation = 1;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        if (isPad()) {
                            if (MainActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            } else {
                                if (Math.abs(rotation - oldRotation) >= 180) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                                }
                            }
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        }
                    }

                } else if ((rotation > 70 && rotation < 110)) {
                    mRotation = 2;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        if (isPad()) {
                            if (MainActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            } else {
                                if (Math.abs(rotation - oldRotation) >= 180) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                }
                            }
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        }
                    }
                } else if ((rotation > 250 && rotation < 290)) {
                    mRotation = 3;
                    if (mRotation != mOldRotation) {
                        mOldRotation = mRotation;
                        if (isPad()) {
                            if (MainActivity.this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                            } else {
                                if (Math.abs(rotation - oldRotation) >= 180) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                } else {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                            }
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                }
                // Raw degrees of the last processed reading, compared on the next one. It starts
                // at -1.
                oldRotation = rotation;
            }

        };
        mOrientationListener.enable();
    }

    /**
     * Debounce state for the orientation listener: the stamp of the first reading in the current
     * wait, and the latest reading's time and elapsed gap.
     */
    private long duringTime;
    private long mRotationEndTIme = 0;
    private long mRotationStartTIme = 0;
    private int oldRotation = -1;

    /**
     * Disables the listener without discarding it; startScreenOrientationListener builds a new one
     * anyway.
     */
    private final void stopScreenOrientationListener() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    /**
     * In landscape, while live view or playback is showing, the down x and the up x/y are copied
     * to the fragment before normal dispatch. The event still goes on to the views as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isOrientationLand() && currFragment != null) {
            if (currFragment instanceof LiveActivity || currFragment instanceof RemoteVideoPlayActivity) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (currFragment instanceof LiveActivity) {
                            ((LiveActivity) currFragment).setTouchDown(ev.getX());
                        } else {
                            ((RemoteVideoPlayActivity) currFragment).setTouchDown(ev.getX());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (currFragment instanceof LiveActivity) {
                            ((LiveActivity) currFragment).setTouchUp(ev.getX(), ev.getY());
                        } else {
                            ((RemoteVideoPlayActivity) currFragment).setTouchUp(ev.getX(), ev.getY());
                        }
                        break;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    /**
     * Shared singleton; it is fetched once per activity instance.
     */
    private void initManagers() {
        if (mDevManager == null)
            mDevManager = DevicesManager.getInstance(this);
    }

    @Override
    protected void onPause() {
        // Cleared so the badge is rebuilt and rebound to the fresh row views that onResume's new
        // adapter inflates.
        MainActivity.badge = null;
        // Dismissed here so no dialog window outlives the paused activity.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (errorAlertDialog != null) {
            errorAlertDialog.dismiss();
        }
        if (editTextAlertDialog != null) {
            editTextAlertDialog.dismiss();
        }
        if (delImageAlertDialog !=null){
            delImageAlertDialog.dismiss();
        }
        if (importSuccessAlertDialog != null){
            importSuccessAlertDialog.dismiss();
        }
        // Any device list waiting for import is dropped; the next resume scans the QR image again.
        devicesOfQR.clear();
        super.onPause();
    }

    public static float density = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // An absent key leaves imported false, so the QR import check runs on every resume until
        // the success dialog's OK stores true.
        if (Hawk.get("isimported") != null)
            imported = Hawk.get("isimported", false);
        if (!imported) {
            getBradalorSecureDevices();
        }

        // Once per activity instance: restorePushToken reads and then clears the saved token.
        if (!isSyncPushDevice) {
            restorePushToken();
            String s = pushtoken;
            if (!"".equals(s)) {
                s.equals(FirebaseInstanceId.getInstance().getToken());
            }
            isSyncPushDevice = true;
        }

        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager()
                    .addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }

        // A new adapter also reloads the menu titles, so a language change shows up on return.
        this.mMainMenuAdapter = new MainMenuAdapter(this);
        resideMenu.setLeftMenuListAdapter(this.mMainMenuAdapter);
        isOnStart = true;

        mRotation = this.getWindowManager().getDefaultDisplay().getRotation();
        // Re-initialises the app's storage paths when any of them is null, as after the process
        // was recreated.
        if (ApplicationAttr.getSnapshotImageDir() == null || ApplicationAttr.getRecordVideoDir() == null
                || ApplicationAttr.getCrashLogSaveDir() == null || ApplicationAttr.getEyehomedbdir() == null) {
            AppUtil.initProgramName(this);
        }
        // Runs after isOnStart is set and before the badge refresh, so a forwarded alarm is
        // counted in the same pass.
        getAlarmDataNew();
        refreshAlarmCountBtn();

    }

    /**
     * Reads the current intent, which onNewIntent may have replaced. For a "isFromStartActivity"
     * launch whose push id matches a stored device, the alarm is sent to PNotificationService
     * under the keys "channel", "event_type" and "eventtime". If no device matches, it returns
     * early and leaves the intent in place, so the same extras are read again on the next resume.
     */
    private void getAlarmDataNew() {
        BgAlarmStartActivityIntent = getIntent();
        if (BgAlarmStartActivityIntent != null) {
            Bundle extras = BgAlarmStartActivityIntent.getExtras();
            if (extras != null && extras.size() > 0) {
                if (extras.getBoolean("isFromStartActivity")) {
                    String pushID = extras.getString("pushID", "");
                    EyeHomeDevice pushDev = mDevManager.getEyeHomeDeviceByPushID(pushID);
                    if (pushDev == null) {
                        return;
                    }
                    extras.putString("devicename", pushDev.getDeviceName());
                    if (extras != null && extras.size() > 0) {
                        if (extras.getBoolean("isFromStartActivity")) {
                            String pushID2 = extras.getString("pushID");
                            String channel = extras.getString("channelID");
                            String channelName = extras.getString("channelName");
                            int event_type = 0;
                            // getInt gives 0 for a missing key, and -1 is also turned into 0, so
                            // only real event types pass through.
                            if (extras.getInt("alarmType") != -1) {
                                event_type = extras.getInt("alarmType");
                            } else {
                                event_type = 0;
                            }
                            String eventtime = extras.getString("alarmTime");

                            int hddSubType = 0;
                            // A numeric string such as "2" becomes 2; an empty or absent value
                            // becomes 0, and non-numeric text throws NumberFormatException.
                            if (extras.getString("hddSubType") != null && !extras.getString("hddSubType").equals("")) {
                                hddSubType = Integer.valueOf(extras.getString("hddSubType"));
                            } else {
                                hddSubType = 0;
                            }

                            String HDDSN = "";
                            String HDDModel = "";

                            if (extras.getString("HDDSN") != null) {
                                HDDSN = extras.getString("HDDSN");
                            }
                            if (extras.getString("HDDModel") != null) {
                                HDDModel = extras.getString("HDDModel");
                            }
                            long timeDiff = -1;
                            // A "timeDiff" of 0, or an absent one, is sent as -1.
                            if (extras.getLong("timeDiff") != 0) {
                                timeDiff = extras.getLong("timeDiff");
                            }
                            if (pushID2 != null) {
                                Intent intent = new Intent(this, PNotificationService.class);
                                intent.setAction("com.dallatia.intent.action.gcmbg.RECEIVE");
                                Bundle bundle = new Bundle();
                                bundle.putString("pushID", pushID2);
                                bundle.putString("channel", channel);
                                bundle.putInt("event_type", event_type);
                                bundle.putString("eventtime", eventtime);
                                bundle.putInt("hddSubType", hddSubType);
                                bundle.putString("HDDSN", HDDSN);
                                bundle.putString("HDDModel", HDDModel);
                                bundle.putString("channelName", channelName);
                                bundle.putLong("timeDiff", timeDiff);
                                intent.putExtras(bundle);
                                startService(intent);
                            }

                        }
                    }


                }
            }
            // Swapping in a plain intent to MainActivity means later resumes find no alarm extras
            // and do not forward the same alarm twice.
            isFromClickAlarm = false;
            this.setIntent(new Intent(this, MainActivity.class));
            BgAlarmStartActivityIntent = null;
        }
    }


    /**
     * Static flag: true from onResume to onStop. showNotificationDialog only acts while it is
     * true.
     */
    public static boolean isOnStart;

    @Override
    protected void onStop() {
        isOnStart = false;
        // Stores the current Firebase token each time the screen is stopped; restorePushToken
        // reads it back on the first resume.
        savePushToken();
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's registrations, stops both rotation mechanisms, and empties the static
        // alarm list shared with PNotificationService.
        if (mNotifyReceiver != null)
            this.mLocalBroadcastManager.unregisterReceiver(mNotifyReceiver);
        application.removeActivity(this);
        Intents.isStartInit = false;
        stopScreenOrientationListener();
        if (screenRotateThread != null) {
            screenRotateThread.interrupt();
        }

        if (PNotificationService.mAlarmInfoList != null) {
            PNotificationService.mAlarmInfoList.clear();
        }
        super.onDestroy();
    }

    private DBhelper mDBhelper;
    AlertDialog alertDialog, errorAlertDialog, importSuccessAlertDialog;
    EditTextAlertDialog editTextAlertDialog, loginDialog, delImageAlertDialog;
    List<AppMigration_devices> devicesList = new ArrayList<AppMigration_devices>();
    /**
     * Devices waiting for import from the QR image. It is filled by the QR scan in onResume,
     * consumed by importDevices, and cleared on pause, on "later" and after import.
     */
    List<EyeHomeDevice> devicesOfQR = new ArrayList<EyeHomeDevice>();
    /**
     * Mirrors Hawk's "isimported" flag; while false, every resume looks for the QR image.
     */
    private boolean imported = false;

    /**
     * Looks for CIRRUSAPP_.jpg in the snapshot folder of external storage. It reads the QR code,
     * Base64-decodes it, uncompresses it and parses the UTF-8 text as a JSON array: element 0
     * holds the import password, and each later element describes a device. Devices already stored
     * are left out, and a dialog asks to import the rest. Without the file it returns silently.
     */
    private void getBradalorSecureDevices() {
        devicesOfQR.clear();

        String filename = "CIRRUSAPP_.jpg";
        final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/snapshot/" + filename);
        if (!file.exists()) {
            return;
        }
        // the QR image holds a base64 encoded, compressed JSON device list
        String result = QRCodeDecoder.syncDecodeQRCode(file.getPath());
        byte[] bytes = AppUtil.uncompress(EncodeUtils.base64Decode(result));
        final String result1 = AppUtil.byteToUTF8Str(bytes);
        final String finalPassword;
        String password = "";
        EyeHomeDevice[] dbdevices = mDevManager.getAllDevices();
        try {

            JSONArray deviceJsonArray = new JSONArray(result1);
            password = deviceJsonArray.getJSONObject(0).getString("passWord");
            // Devices start at index 1 because index 0 carries only the password; the first device
            // parsed is flagged to be played after import.
            int j = 1;
            for (int i = j; i < deviceJsonArray.length(); i++) {
                EyeHomeDevice eyeHomeDevice = new EyeHomeDevice();
                if (i == j) {
                    eyeHomeDevice.setImprotToPlay(true);
                }

                eyeHomeDevice.setUsrName(deviceJsonArray.getJSONObject(i).optString("userName"));
                eyeHomeDevice.setDeviceName(deviceJsonArray.getJSONObject(i).optString("deviceName"));
                // A missing or non-numeric "deviceType" throws NumberFormatException, which the
                // JSONException handler below does not catch.
                eyeHomeDevice.setDeviceType(Integer.parseInt(deviceJsonArray.getJSONObject(i).optString("deviceType")));
                eyeHomeDevice.setUsrPassword(deviceJsonArray.getJSONObject(i).optString("passWord"));
                String ip = deviceJsonArray.getJSONObject(i).getString("ip");
                // The "ip" value is also used as the push id, with push type 1.
                eyeHomeDevice.setPushId(ip);
                eyeHomeDevice.setPushType(1);
                // A value containing a dot is used as an IP address; anything else is a DDNS id
                // whose first three letters pick the port. "ECO" or "LHA" in any case gives 9000,
                // all others 35000. Ids shorter than three characters make substring throw.
                if (ip.contains(".")) {
                    eyeHomeDevice.setDeviceIP(ip);
                    eyeHomeDevice.setUseDDNSid(false);
                } else {
                    eyeHomeDevice.setUseDDNSid(true);
                    eyeHomeDevice.setDdnsid(ip);
                    String substring = ip.substring(0, 3);
                    if (substring.equalsIgnoreCase("LHA") || substring.equalsIgnoreCase("ECO")) {
                        eyeHomeDevice.setDevicePort(9000);
                    } else {
                        eyeHomeDevice.setDevicePort(35000);
                    }
                }
                devicesOfQR.add(eyeHomeDevice);
                // skip devices that already exist locally
                if (devicesOfQR.size() > 0 && dbdevices != null && dbdevices.length > 0) {
                    for (EyeHomeDevice dbdev : dbdevices) {
                        if (eyeHomeDevice.isUseDDNSid()) {
                            if (eyeHomeDevice.getDdnsid().equals(dbdev.getDdnsid())) {
                                devicesOfQR.remove(eyeHomeDevice);
                            }
                        } else {
                            if (eyeHomeDevice.getDeviceIP().equals(dbdev.getDeviceIP())) {
                                devicesOfQR.remove(eyeHomeDevice);

                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The prompt is built even when nothing is left to import, but it is shown only if
        // devicesOfQR is non-empty and it is not already open.
        alertDialog = new AlertDialog(this).builder1()
                .setMsg(R.string.title_is_import_devices);
        // Copied into a final local so the nested click listeners can capture it.
        finalPassword = password;
        alertDialog.setPositiveButton(R.string.btn_ok,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editTextAlertDialog = new EditTextAlertDialog(MainActivity.this)
                                .builder1();
                        final EditText mPassword = editTextAlertDialog.getPasswordEditText();
                        editTextAlertDialog.setTitle(R.string.title_inputpassword);
                        editTextAlertDialog
                                .setPositiveButton(R.string.btn_ok,
                                        new View.OnClickListener() {

                                            @Override
                                            public void onClick(
                                                    View v) {
                                                // Typed text must equal element 0's password
                                                // exactly; otherwise the error dialog opens and can
                                                // bring the password dialog back.
                                                if (mPassword.getText().toString()
                                                        .equals(finalPassword)) {
                                                    importDevices(file);
                                                } else {
                                                    showAlertDialog(getResources().getString(R.string.title_input_password_error));

                                                }

                                            }
                                        });
                        editTextAlertDialog
                                .setNegativeButton(R.string.bt_cancel,
                                        new View.OnClickListener() {

                                            @Override
                                            public void onClick(
                                                    View v) {

                                            }
                                        });
                        editTextAlertDialog.show();
                    }
                });
        // "Later" only drops the list; imported stays false, so the user is asked again on the
        // next resume.
        alertDialog.setNegativeButton(R.string.bt_later,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                devicesOfQR.clear();
                            }
                        });
        if (devicesOfQR.size() > 0) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

    /**
     * Shows msg with an OK button. When msg is the wrong-password text, OK clears the password
     * field and reopens the password dialog, so the user can retry without starting over.
     */
    public void showAlertDialog(final String msg) {
        errorAlertDialog = new AlertDialog(this).builder();
        errorAlertDialog.setMsg(msg)
                .setPositiveButton(R.string.btn_ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (msg.equals(getResources().getString(R.string.title_input_password_error))) {
                                    editTextAlertDialog.getPasswordEditText().setText("");
                                    editTextAlertDialog.show();
                                }
                            }
                        }).show();

    }

    /**
     * Saves the pending devices, starts a login for each, and empties the list. It then prepares a
     * dialog that previews the QR image and can delete the file, and shows a success dialog.
     * Pressing OK there stores "isimported" in Hawk, which stops further scans. If device
     * management is showing, its onResume is called so the new devices appear.
     */
    private void importDevices(final File file) {
        mDBhelper.insertEyeHomeDevices1(devicesOfQR);

        for (EyeHomeDevice eyeHomeDevice : devicesOfQR) {
            AppUtil.loginDevices(eyeHomeDevice, getApplicationContext());
        }
        devicesOfQR.clear();

        delImageAlertDialog = new EditTextAlertDialog(MainActivity.this).builder2();
        delImageAlertDialog
                .setTitle(R.string.title_is_delete)
                .setTxt_msg(R.string.msg_is_delete);
        Bitmap bm = BitmapFactory.decodeFile(file.getPath());
        delImageAlertDialog.getDelImage().setImageBitmap(bm);
        delImageAlertDialog.setPositiveButton(R.string.bt_delete,
                new View.OnClickListener() {

                    public void onClick(View v) {
                        file.delete();
                    }
                });
        delImageAlertDialog.setNegativeButton(R.string.bt_notallow,
                        new View.OnClickListener() {

                            public void onClick(View v) {


                            }
                        });

        importSuccessAlertDialog = new AlertDialog(this).builder();
        importSuccessAlertDialog
                .setMsg(R.string.title_import_succced)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.btn_ok, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Hawk.put("isimported", true);

                    }
                }).show();
        if (currIndexMenu == R.drawable.config_menu_device) {
            DeviceManagerActivity fragment = (DeviceManagerActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.config_menu_device));
            fragment = fragment == null ? new DeviceManagerActivity() : fragment;
            fragment.onResume();
        }
    }

    /**
     * Estimates the diagonal in inches from pixel counts and physical dpi, and counts 10 inches or
     * more as a pad. Example: 2560×1600 px at 300 dpi on both axes gives 8.53 and 5.33 inches, a
     * diagonal of about 10.06, so true.
     */
    private boolean isPad() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);

        double screenInches = Math.sqrt(x + y);

        if (screenInches >= 10.0) {
            return true;
        }
        return false;
    }

    /**
     * Sets or clears the window's keep-screen-on flag; a missing window is ignored.
     */
    private void keepScreenOn(boolean on) {
        if (on) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } else {
            if (getWindow() != null) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Forwards to the live page found by tag. If none is tagged, a new unattached instance
     * receives the call instead.
     */
    private void refreshVideoStatus(int dvrId, int type,int channel) {
        LiveActivity fragment = (LiveActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_live));
        fragment = fragment == null ? new LiveActivity() : fragment;
        fragment.refreshVideoStatus(dvrId, type,channel);
    }

    private void refreshDiviceName(int id) {
        LiveActivity fragment = (LiveActivity) mFragmentManager.findFragmentByTag(String.valueOf(R.drawable.menu_live));
        fragment = fragment == null ? new LiveActivity() : fragment;
        fragment.refreshDiviceName(id);
    }

    /**
     * Confirmation dialog whose accept button finishes only this activity; cancel does nothing
     * beyond closing it.
     */
    private void exitApp() {
        Dialog dialog = new com.gc.materialdesign.views.Dialog(this, null,
                getString(R.string.exit_msg),
                getString(R.string.sel_type_dialog_cancel),
                getString(R.string.sel_type_dialog_confirm));
        dialog.setOnAcceptButtonClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setOnCancelButtonClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * Chromecast
     */
    private class MySessionManagerListener implements SessionManagerListener<CastSession> {

        /**
         * Clears mCastSession only if the ended session is the one being tracked, then rebuilds
         * the options menu.
         */
        @Override
        public void onSessionEnded(CastSession session, int error) {
            if (session == mCastSession) {
                mCastSession = null;
            }
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            mCastSession = session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            mCastSession = session;
            invalidateOptionsMenu();

        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }

    }

    /**
     * Writes the current Firebase token to the "push" preferences; commit writes synchronously
     * before onStop continues.
     */
    private void savePushToken() {
        SharedPreferences preferences = getSharedPreferences("push",
                0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("pushtoken", FirebaseInstanceId.getInstance().getToken());
        editor.commit();
    }

    /**
     * Reads the saved token into pushtoken and then clears the whole "push" file. The value can
     * therefore be read only once per save; the next onStop writes it again.
     */
    private void restorePushToken() {
        SharedPreferences preferences = getSharedPreferences("push",
                0);
        SharedPreferences.Editor editor = preferences.edit();
        pushtoken = preferences.getString("pushtoken", "");
        editor.clear();
        editor.commit();
    }

    /**
     * Builds the menu rows from mMenuDataList. Items and ids are simply positions; clicks are
     * routed by view id instead.
     */
    class MainMenuAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public MainMenuAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            getMenuData();
        }

        @Override
        public int getCount() {
            return mMenuDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            ImageView menuIcon;
            TextView menuText;
            AlarmMsgTextLayout alarmCountIcon;
        }

        /**
         * A newly inflated row gets the item's drawable id as its view id, which onClickListener
         * and currIndexMenu rely on. Only the alarm row binds the badge, on first inflation. The
         * row matching currIndexMenu gets the pressed icon, background and text color.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            MenuData menuData = mMenuDataList.get(position);
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.menulist, null);
                holder = new ViewHolder();
                holder.menuIcon = (ImageView) convertView.findViewById(R.id.icon);
                holder.menuText = (TextView) convertView.findViewById(R.id.text);
                holder.alarmCountIcon = (AlarmMsgTextLayout) convertView.findViewById(R.id.alarm_msg_count_icon);
                convertView.setId(menuData.getImage());
                convertView.setTag(holder);
                // Alarm row only: the shared badge is created and bound to its icon, then set to
                // the unselected-alarm count from PNotificationService, or 0 when there are none.
                if (getString(R.string.title_menu_alarm).equals(menuData.getName())) {
                    initBadge(MainActivity.this, holder.menuIcon);
                    if (PNotificationService.mAlarmInfoList != null && PNotificationService
                            .getAlarmListNotSel() > 0) {
                        if (MainActivity.badge != null) {
                            MainActivity.badge.setBadgeNumber(PNotificationService.getAlarmListNotSel());
                        }
                    } else {
                        MainActivity.badge.setBadgeNumber(0);
                    }
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ((MenuItemLinearLayout) convertView).setmHandler(mHandler);
            if (menuData.getImage() == currIndexMenu) {
                convertView.setBackgroundResource(R.color.list_transparent_click);
                holder.menuIcon.setImageResource(menuData.getImagePre());
                holder.menuText.setTextColor(getResources().getColor(R.color.menu_text_color));
            } else {
                convertView.setBackgroundResource(R.color.transparent_menu);
                holder.menuIcon.setImageResource(menuData.getImage());
                holder.menuText.setTextColor(getResources().getColor(R.color.menu_text_color_up));
            }

            // unread alarm count badge on the alarm menu item
            if (getString(R.string.title_menu_alarm).equals(menuData.getName())) {
                if (PNotificationService.mAlarmInfoList != null && PNotificationService
                        .getAlarmListNotSel() > 0) {
                    if (MainActivity.badge != null) {
                        MainActivity.badge.setBadgeNumber(PNotificationService.getAlarmListNotSel());
                    }
                } else {
                    if (MainActivity.badge != null) {
                        MainActivity.badge.setBadgeNumber(0);
                    }
                }
            }
            // The layout's own count view stays hidden; the badge shows the count instead.
            holder.alarmCountIcon.setVisibility(View.GONE);
            holder.menuText.setText(menuData.getName());
            convertView.setOnClickListener(onClickListener);
            setItemWidth(convertView);

            return convertView;
        }


        /**
         * Gives the row the current itemHeight, creating list layout params when the row has none
         * yet.
         */
        private void setItemWidth(View view) {

            AbsListView.LayoutParams param = (AbsListView.LayoutParams) view.getLayoutParams();
            if (param == null) {
                view.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
            } else {
                param.height = itemHeight;
            }
        }
    }

}
