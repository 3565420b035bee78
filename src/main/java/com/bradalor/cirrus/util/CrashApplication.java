/*
 * Sets up logging, crash reporting and device state when the process starts, and tracks whether
 * any activity is visible. onCreate creates log directories and initializes Firebase, Stetho and a
 * crash handler. Only when ApplicationAttr.isUseExportLog is set does it add file logging, an
 * RxJava error handler and Bugly. It then loads devices and channels once per process and
 * registers lifecycle callbacks. Those callbacks count started activities: at zero a task logs out
 * every device one minute later, and the next start cancels it and logs devices back in. Screens
 * add themselves to one of four activity lists so each group can be finished together.
 */
package com.bradalor.cirrus.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.facebook.stetho.Stetho;
import com.firebase.client.Firebase;
import com.google.firebase.FirebaseApp;
import com.bradalor.cirrus.customwidget.DataUpdater;
import com.bradalor.cirrus.customwidget.Intents;
import com.bradalor.cirrus.db.ApplicationAttr;
import com.bradalor.cirrus.db.DevicesManager;
import com.bradalor.cirrus.network.SCDevice;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class CrashApplication extends MultiDexApplication {
    private static final String TAG = CrashApplication.class.getSimpleName();
    public static boolean isInitBaiduLib = false;

    /**
     * Set to this instance in onCreate; getApplication() returns null before that point.
     */
    public static CrashApplication mAPPContext;
    /**
     * finishActivity finishes everything in this list and then ends the process. As with the other
     * three lists, add keeps duplicates and remove drops only the first matching entry.
     */
    ArrayList<Activity> list = new ArrayList<>();
    ArrayList<Activity> OnlineList = new ArrayList<>();
    ArrayList<Activity> wizardActivityList = new ArrayList<>();
    ArrayList<Activity> wizardActivityList2 = new ArrayList<>();

    /**
     * Number of activities started but not yet stopped, kept by the callbacks registered in
     * isRunningForeground; zero means no activity is visible.
     */
    public int mCount = 0;
    /**
     * Starts true so the very first activity start counts as entering the foreground and triggers
     * loginAllDevices.
     */
    private boolean isBackground = true;
    ArrayList<Activity> mActivities = new ArrayList<>();

    public static CrashApplication getApplication() {
        return mAPPContext;
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread building the
     * application, which is the main thread; the delayed logout runnable runs there.
     */
    private Handler mConnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int code = msg.what;
        }
    };

    /**
     * Posted by startTimer and cancelled by stopTimer, so it runs only if the app stays in the
     * background for the whole delay.
     */
    private Runnable mLoginOutRunnable = new Runnable() {
        @Override
        public void run() {
            android.util.Log.e("application", "logout");
            DevicesManager.getInstance(getApplicationContext()).logoutAllDevices();
        }
    };

    @Override
    public void onCreate() {
        CrashApplication.initFileDir();
        Log.e("CrashApplication", "onCreate");
        FirebaseApp.initializeApp(this);
        mAPPContext = this;
        Stetho.initializeWithDefaults(this);
        Firebase.setAndroidContext(this);

        MultiDex.install(this);
        CrashHandler.getInstance().init(this);

        // File logs go to a log folder under the app's private files directory, and crash
        // reporting is enabled only on this path.
        if (ApplicationAttr.isUseExportLog) {
            RSLog.init(this, "BradalorCirrus", getFilesDir().getAbsolutePath() + File.separator + "log" + File.separator);

            // RxJava sends errors that cannot reach a subscriber to this handler instead of the
            // thread's uncaught-exception handler; the catch keeps a logging failure inside it.
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    try {
                        String msg = throwable.getMessage();
                        RSLog.e(TAG, throwable, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            initCrashLib(this);
            CrashReport.enableBugly(true);
        }

        com.blankj.utilcode.util.Utils.init(this);

        // Static flag set at the end of this block, so this loading runs once per process. When
        // checkDatabase returns false, startInit runs before init.
        if (!Intents.isInitLib) {
            if (!AppUtil.checkDatabase()) {
                AppUtil.startInit(getApplicationContext());
                Log.e("CrashApplication", "startInit");
            }

            AppUtil.init(getApplicationContext());
            Log.e("CrashApplication", "loadAllDevicesFromDB");
            AppUtil.loadAllDevicesFromDB(getApplicationContext());
            AppUtil.loadAllChannelInfo(this);
            Intents.isInitLib = true;
        }

        SCDevice.getInstance().setDataUpdater(DataUpdater.getInstance());
        // Despite its name, this registers the lifecycle callbacks that drive foreground tracking
        // and returns nothing.
        isRunningForeground();

        super.onCreate();
    }

    /**
     * 设置对崩溃信息的控制策略。
     */
    private void initCrashLib(final Context context) {
        // 获取CrashReport策略实例
        final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel("_release");
        // Crash的回调
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            // Runs when Bugly handles a crash: RSLog is flushed and closed so the last entries
            // reach disk before the process goes down. Returning null attaches no extra data to
            // the report.
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                                                                       String errorStack) {
                Log.e(TAG, "onCrashHandleStart, crashType: " + getCrashType(crashType)
                                + "\nonCrashHandleStart: errorMessage: " + errorMessage
                                + "\nerrorStack: " + errorStack);

                RSLog.appenderFlush();
                RSLog.close();
                return null;
            }

            // Turns the numeric crash type into a label for the log line; codes without a case,
            // such as 3, give Unknown Crash.
            private String getCrashType(int crashType) {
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

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setIsDevelopmentDevice(this, false);
        BuglyLog.setCache(30 * 1024);
    }

    public static void initFileDir() {
        FileUtils.createOrExistsDir(ApplicationAttr.LOG_PATH);
        FileUtils.createOrExistsDir(ApplicationAttr.LOG_TEMP_PATH);
    }

    public void removeActivity(Activity activity) {
        list.remove(activity);
    }

    public void removeWizardActivity(Activity activity) {
        wizardActivityList.remove(activity);
    }

    public void removeWizardActivity2(Activity activity) {
        wizardActivityList2.remove(activity);
    }

    public void removeOnlineActivity(Activity activity) {
        OnlineList.remove(activity);
    }

    public void addActivity(Activity activity) {
        list.add(activity);
    }

    public void addWizardActivity(Activity activity) {
        wizardActivityList.add(activity);
    }

    public void addWizardActivity2(Activity activity) {
        wizardActivityList2.add(activity);
    }

    public void addOnlineActivity(Activity activity) {
        OnlineList.add(activity);
    }

    //finish activity
    public void finishWizardActivity() {
        // Null entries are skipped, and the list is cleared afterwards so a later call does not
        // finish the same activities again.
        for (Activity activity : wizardActivityList) {
            if (null != activity) {
                activity.finish();
            }
        }
        wizardActivityList.clear();
    }

    public void finishWizardActivity2() {
        for (Activity activity : wizardActivityList2) {
            if (null != activity) {
                activity.finish();
            }
        }
        wizardActivityList2.clear();
    }

    public void finishActivity() {
        for (Activity activity : list) {
            if (null != activity) {
                activity.finish();
            }
        }
        list.clear();

        // Ends this app's own process right after asking each tracked activity to finish, so
        // calling this exits the app.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void finishOnlineActivity() {
        for (Activity activity : OnlineList) {
            if (null != activity) {
                activity.finish();
            }
        }
        OnlineList.clear();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate uses them.
        MultiDex.install(this);
    }

    public boolean isBackground() {
        return isBackground;
    }

    private void startTimer() {
        // 60 * 1000 = 60000 ms: devices are logged out only after a full minute in the background.
        mConnectHandler.postDelayed(mLoginOutRunnable, 60 * 1000);
    }

    private void stopTimer() {
        mConnectHandler.removeCallbacks(mLoginOutRunnable);
    }

    public void isRunningForeground() {
        // Below KITKAT no callbacks are registered, so isBackground stays true and this class
        // never logs devices in or out. Each call adds another callback; onCreate calls it once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // Example: the first activity starts, so mCount goes from 0 to 1 while
                    // isBackground is true. The flag clears, any pending logout is cancelled and
                    // all devices log in. Opening another screen starts it before the old one
                    // stops, so the count goes 1, 2, 1 and never reaches zero.
                    mCount++;
                    if (mCount > 0 && isBackground) {
                        isBackground = false;

                        android.util.Log.e("application", "\u8fdb\u5165\u524d\u53f0" + ((DevicesManager.getInstance(getApplicationContext()).getAllDevices() != null) ? DevicesManager.getInstance(getApplicationContext()).getAllDevices().length : 0));
                        stopTimer();
                        DevicesManager.getInstance(getApplicationContext()).loginAllDevices();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // When the last visible activity stops, mCount reaches 0 and the delayed
                    // logout is scheduled; the isBackground check keeps it from being scheduled
                    // twice.
                    mCount--;
                    if (mCount == 0) {
                        if (!isBackground) {
                            isBackground = true;
                            startTimer();
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }

            });
        }
    }
}
