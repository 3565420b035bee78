/*
 * Application subclass that sets up shared helpers in every process, and in the main process also
 * sets up the database, crash reporting, audio and activity tracking. Created activities are kept
 * in a static set and the resumed one in curActivity, which showDialog uses to pick its window;
 * when the set empties, an exit event goes out on the RxBus. Process lifecycle events drive device
 * connections: going to the background posts an event and schedules a device logout and a P2P
 * release, and returning to the foreground cancels both, logs every device back in and posts a
 * foreground event.
 */
package com.dallatia.camviewplus;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.customwidget.AlertDialog;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingHDDSetActivity;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.AudioUtil;
import com.dallatia.camviewplus.utils.BuglyUtil;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.dallatia.camviewplus.utils.NetworkStateUtil;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;
import com.dallatia.common.log.RSLog;
import com.dallatia.sdkwrapper.functions.JniHandler;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DallaTiaApplication extends Application implements LifecycleObserver {

    private static final String TAG = "DallaTiaApplication";
    /**
     * Set at the start of onCreate, so getInstance returns null until then.
     */
    private static DallaTiaApplication sInstance;
    /**
     * Holds each activity between its create and destroy callbacks; being a set, the same activity
     * is never counted twice. It fills only in the main process, because the callbacks are
     * registered only there.
     */
    private static final Set<Activity> activities = new HashSet<>();
    /**
     * 判断App是否已经进入后台
     **/
    public static boolean isAppBackgrounded = true;
    /**
     * Set on resume and cleared on pause, so it is null whenever no activity is in front,
     * including the gap while one activity hands over to another.
     */
    private static Activity curActivity;

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            activities.add(activity);
            RSLog.d(TAG, "add " + activity.getComponentName().getClassName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            curActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            curActivity = null;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            RSLog.d(TAG, "remove " + activity.getComponentName().getClassName());
            activities.remove(activity);
            // The exit event is posted only when the last tracked activity is destroyed, not when
            // the app goes to the background.
            if (activities.size() == 0) {
                RSLog.d(TAG, "activity set empty");
                RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ObserveExitApp, 0));
            }
        }
    };

    /**
     * Keeps the dialog from the latest showDialog call; each call overwrites it.
     */
    private  static AlertDialog hddDialog = null;
    /**
     * Made while the Application is constructed on the main thread, so it takes the main looper
     * and the delayed runnables run there.
     */
    private Handler mConnectHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();

        sInstance = this;

        // These calls run in every process, before the main-process check; Utils.init comes before
        // the ProcessUtils and AppUtils helpers that rely on the context it registers.
        ProductUtil.initProduct();
        Utils.init(this);

        AppUtil.initFileDir();
        AppUtil.initSdkWrapper("bradalor");

        // Each non-main process writes its own log; for a process named "pkg:worker" the file name
        // is the app name plus "_worker", and a name without a colon keeps the plain app name.
        if (!ProcessUtils.isMainProcess()) {
            String curProcessName = AppUtil.getCurProcessName(this);
            String logFileName = AppUtils.getAppName();
            if (curProcessName.contains(":")) {
                logFileName += "_" + curProcessName.substring(curProcessName.indexOf(":")+1);
            }
            RSLog.init(this, logFileName, AppUtil.logPath, true);
            RSLog.i(TAG, "init RSLog && curProcessName: %s, logFileName: %s", curProcessName, logFileName);
        }

        if (ProcessUtils.isMainProcess()) {
            // Registering here makes onAppBackgrounded and onAppForegrounded fire for the process
            // as a whole, not for single activities.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

            GreenDaoHelper.initGreenDao();
            RSLog.i(TAG, "onCreate SDK :" + JniHandler.getSdkVersion());
            RSLog.i(TAG, "onCreate IP Address(IPv4) :" + NetworkUtils.getIPAddress(true));
            RSLog.i(TAG, "onCreate, AppVersion: %s, BuildDate: %s, Device Manufacturer: %s, Model: %s, Android VersionName：%s",
                    BuildConfig.VERSION_NAME, BuildConfig.BuildTime, DeviceUtils.getManufacturer(), DeviceUtils.getModel(), DeviceUtils.getSDKVersionName());

            CrashHandler.getInstance().init(this);
            // With a global handler set, errors that RxJava cannot deliver to a subscriber are
            // logged rather than rethrown on the thread.
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    RSLog.e(TAG, e, e.getMessage());
                }
            });
            initCrashReport(getApplicationContext());

            // The stored flag defaults to false, so reporting stays off until the preference is
            // saved as true.
            if (SharePreferenceUtil.getBoolean(this, "enableBugly", false)) {
                BuglyUtil.enableBugly(this, true);
            } else {
                BuglyUtil.enableBugly(this, false);
            }

            AudioUtil.getManager().init(this);
            registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    private void initCrashReport(Context context) {
        RSLog.d(TAG, "initCrashLib");
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        userStrategy.setAppChannel("lorexcirrus_release");
        userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            synchronized public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                String crashTypeName = getCrashType(crashType);
                RSLog.e(TAG, "onCrashHandleStart, crashType: " + crashTypeName
                        + "\nonCrashHandleStart: errorMessage: " + errorMessage
                        + "\nerrorStack: " + errorStack);
                RSLog.appenderFlush();
                RSLog.close();
                return null;
            }

            private String getCrashType(int crashType) {
                // Codes are mapped to labels for the log only; for example 2 gives "Native Crash",
                // and any code not listed, such as 3, gives "Unknown Crash".
                switch (crashType) {
                    case 0:
                        return "Java Crash";
                    case 1:
                        return "Java Caught Exception";
                    case 2:
                        return "Native Crash";
                    case 4:
                        return "ANR";
                    case 7:
                        return "Block";
                    default:
                        return "Unknown Crash";
                }
            }
        });
        // The app id is read from the manifest meta-data entry named BUGLY_APPID.
        CrashReport.initCrashReport(context, com.dallatia.camviewplus.utils.Utils.getMetaValue(getApplicationContext(), "BUGLY_APPID"), BuildConfig.DEBUG, userStrategy);
        String userData = "process name:" + ProcessUtils.getCurrentProcessName() + ", process id:" + android.os.Process.myPid() + ", uid:" + android.os.Process.myUid();
        CrashReport.putUserData(context, "errorMessage", userData);
        StringBuilder providerInfoSB = null;
        // Lists the content providers declared by this package for the current uid; their names
        // are joined with three spaces each, and a null result is recorded as a fixed message
        // instead.
        List<ProviderInfo> providers = context.getPackageManager().queryContentProviders(context.getPackageName(), android.os.Process.myUid(), 0);
        if (providers != null) {
            providerInfoSB = new StringBuilder();
            for (ProviderInfo p : providers) {
                providerInfoSB.append(p.name).append("   ");
            }
        } else {
            providerInfoSB = new StringBuilder("can not find providers");
        }
        CrashReport.putUserData(context, "providerInfo", providerInfoSB.toString());
        CrashReport.setIsDevelopmentDevice(this, BuildConfig.DEBUG);
        // 1024 * 30 gives a cache of 30720 for attached log lines.
        BuglyLog.setCache(1024 * 30);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes kept in secondary dex files can be loaded by everything
        // that onCreate touches.
        MultiDex.install(this);
    }

    public static DallaTiaApplication getInstance() {
        return sInstance;
    }

    public static void showDialog(DeviceModel device) {
        Activity activity = curActivity;
        // No dialog is shown when nothing is in front or when the HDD settings screen is already
        // the front activity.
        if (activity == null || activity.getClass().equals(RemoteSettingHDDSetActivity.class)) {
            return;
        }
        // The dialog is built on each call for the activity in front and the given device.
        hddDialog = new AlertDialog(activity)
                .builder()
                .setTitle(R.string.FILE_ALERTOR_TITLE)
                .setMsg(device.getDevName() + "\n"
                        + activity.getResources().getString(R.string.DEVICESETTING_FORMAT_HDD_NOTICE_CONTENT) + "\n ")
                .setCancelable(false)
                .setPositiveButton(R.string.CHANNELSETTING_CONFIRM, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The device's primary key travels under "device_primarykey" so the
                        // settings screen can open that device; setCancelable(false) above means
                        // the user must press one of the two buttons.
                        Intent intent = new Intent(activity, RemoteSettingHDDSetActivity.class);
                        intent.putExtra("device_primarykey", device.getPrimaryKey());
                        ActivityUtils.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.IDS_CANCEL, v -> {
                });
        hddDialog.show();
    }

    /**
     * Finishes every tracked activity, empties the set and then kills the own process, so nothing
     * placed after a call to this method runs.
     */
    public static void finishAllActivity() {
        for (Activity mActivity : activities) {
            if (mActivity != null) {
                mActivity.finish();
            }
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The process-wide ON_STOP arrives after the last visible activity has stopped, not on each
     * activity change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        RSLog.i(TAG, "App in background");
        isAppBackgrounded = true;
        RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ObserveBackground));
        startTimer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        isAppBackgrounded = false;
        RSLog.i(TAG, "App in foreground");
        stopTimer();

        RSLog.i(TAG, "loginAllDevices");
        // Runs on every return to the foreground, including the first start, whether or not the
        // earlier logout ran.
        DeviceRepostiory.INSTANCE.loginAllDevices();
        RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ObserveForeground));
    }

    private void startTimer() {
        // Both delays count from the same moment: devices log out 60000 ms after going to the
        // background and P2P resources are released at 120000 ms; a return before 60 s cancels
        // both, and one between 60 and 120 s cancels only the release.
        mConnectHandler.postDelayed(mLoginOutRunnable, 60 * 1000);
        mConnectHandler.postDelayed(mReleaseP2PRunnable, 120 * 1000);
    }

    private void stopTimer() {
        RSLog.i(TAG, "remove mLoginOutRunnable");
        // Removing callbacks that are not queued does nothing, so calling this on the first start
        // is harmless.
        mConnectHandler.removeCallbacks(mLoginOutRunnable);
        RSLog.i(TAG, "remove mReleaseP2PRunnable");
        mConnectHandler.removeCallbacks(mReleaseP2PRunnable);
    }

    private Runnable mLoginOutRunnable = new Runnable() {
        @Override
        public void run() {
            RSLog.d(TAG, "logoutAllDevices");
            DeviceRepostiory.INSTANCE.logoutAllDevices();
        }
    };

    private Runnable mReleaseP2PRunnable = new Runnable() {
        @Override
        public void run() {
            releaseP2P();
        }
    };

    /**
     * The empty string marks that no network state has been seen yet.
     */
    private String mNetState = "";
    private void initp2p(){
    }


    private void releaseP2P() {
        RSLog.i(TAG, "releaseP2P, call JniHandler.rs_destroy_p2p_resource_enter_background");
        JniHandler.rs_destroy_p2p_resource_enter_background();
    }

    private void initNetworkStateListener() {
        NetworkStateUtil.INSTANCE.init(this);
        // observeForever ties the observer to no lifecycle owner, so it keeps getting changes even
        // while no activity exists.
        NetworkStateUtil.INSTANCE.getNetState().observeForever(new Observer<NetworkStateUtil.NetworkState>() {
            @Override
            public void onChanged(@Nullable NetworkStateUtil.NetworkState networkState) {
                if (networkState == null) return;
                // The first state is only recorded, with no reconnect.
                if ("".equals(mNetState)) {
                    RSLog.i(TAG, "NetWork init state [%s] ", networkState.getType());
                    mNetState = networkState.getType();
                } else {
                    // In the background the new type is stored without resetting connections, so
                    // after a return the next change is compared with the latest type.
                    if (isAppBackgrounded) {
                        RSLog.i(TAG, "NetWork app is background state [%s] ", networkState.getType());
                        mNetState = networkState.getType();
                        return;
                    }
                    RSLog.i(TAG, "NetWork changed pre state [%s] changed state [%s] ", mNetState, networkState.getType());
                    // Connections reset only when the type differs from the stored one and is not
                    // "unknown"; a move from type A to "unknown" only stores "unknown", and the
                    // following change from "unknown" back to A then resets.
                    if (!mNetState.equals(networkState.getType()) && !networkState.getType().equals("unknown")) {
                        RSLog.i(TAG, "NetWork changed pre state [%s], call resetConnection", mNetState);
                        DeviceRepostiory.INSTANCE.resetConnection();
                        mNetState = networkState.getType();
                    } else {
                        mNetState = networkState.getType();
                    }
                }

            }
        });
    }
}
