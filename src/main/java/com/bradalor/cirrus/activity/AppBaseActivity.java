/*
 * Base activity that gives subclasses shared UI helpers: toasts, alert and loading dialogs (some
 * hidden again after one second), a wait dialog closed by a tick timer, analytics logging, and a
 * local broadcast receiver that refreshes the header alarm icon or shows an alarm snack bar.
 * onCreate sets up the application references, analytics, the wait dialog and a one-thread daemon
 * scheduler before calling the platform's onCreate, and onDestroy shuts that scheduler down. The
 * receiver is registered only when a subclass calls initBroadcastReceiver and is unregistered on
 * every pause. Dialog fields keep the instance currently shown so the matching hide or close
 * method can dismiss it.
 */
package com.bradalor.cirrus.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.CustomDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.LoadingDialog;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.customwidget.SnackBar;
import com.bradalor.cirrus.util.CrashApplication;
import com.bradalor.cirrus.util.ToastUtil;
import com.bradalor.cirrus.viewdata.AlarmInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

public class AppBaseActivity extends Activity {

    protected CrashApplication application;
    protected CrashApplication wizardApplication;
    protected CrashApplication wizardApplication2;
    protected CrashApplication onlineApplication;
    private FirebaseAnalytics firebaseAnalytics;
    protected HeadLayout mHead;
    /**
     * Static, so one snack bar is shared by every instance of this class and its subclasses;
     * showNotificationDialog dismisses whichever one is still showing before replacing it.
     */
    public static SnackBar mSnackBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        application = (CrashApplication) getApplication();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        wizardApplication = (CrashApplication) this.getApplication();
        wizardApplication2 = (CrashApplication) this.getApplication();
        onlineApplication = (CrashApplication) this.getApplication();
        waitDialog = new ProgressDialog(this);
        waitDialog.setCancelable(true);
        scheduledExecutorService = new ScheduledThreadPoolExecutor(1,
                new BasicThreadFactory.Builder().namingPattern("thread-pools").daemon(true).build());
        super.onCreate(savedInstanceState);
    }

    protected ExecutorService executorService;
    public ScheduledExecutorService scheduledExecutorService;
    protected Dialog dialog;
    AlertDialog alertDialog;
    CustomDialog mDialog;

    /**
     * Custom loading box
     */
    protected ProgressDialog waitDialog;

    protected LocalBroadcastManager mLocalBroadcastManager;
    protected BroadcastReceiver mBroadcastReceiver;
    protected IntentFilter mIntentFilter;
    protected boolean isRegister = false;

    @Override
    protected void onResume() {
        super.onResume();

        // The header is optional; subclasses that set mHead get the alarm icon refreshed each time
        // the activity returns to the foreground.
        if (mHead != null)
            mHead.refreshAlarmIcon();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (scheduledExecutorService != null) {
            // shutdownNow drops queued tasks and interrupts a running one, so scheduled work from
            // this activity stops with it.
            scheduledExecutorService.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pairs with initBroadcastReceiver: after a pause, subclasses must call it again to keep
        // receiving alarm broadcasts.
        unregisterReceiver();
        super.onPause();
    }

    /**
     * Registers one receiver for the two alarm actions with the app-wide LocalBroadcastManager;
     * isRegister keeps repeated calls from registering it a second time.
     */
    protected void initBroadcastReceiver() {

        if (mLocalBroadcastManager == null) {
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        }

        if (!isRegister) {

            if (mBroadcastReceiver == null) {
                mBroadcastReceiver = new LocalBroadcastReceiver();
            }

            if (mIntentFilter == null) {
                mIntentFilter = new IntentFilter();
            }

            mIntentFilter.addAction("com.dallatia.intent.action.REFRESH_ALARM_MSG");
            mIntentFilter.addAction("com.dallatia.intent.action.SHOW_ALARM_DIALOG");

            mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mIntentFilter);

            isRegister = true;
        }
    }

    protected void unregisterReceiver() {
        // Only undoes a real registration, so calling this when initBroadcastReceiver never ran,
        // or twice in a row, does nothing.
        if (isRegister && mBroadcastReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            isRegister = false;
        }
    }

    /**
     * LocalBroadcastManager delivers to registered receivers on the main thread, so both branches
     * can touch views directly.
     */
    class LocalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.dallatia.intent.action.REFRESH_ALARM_MSG")) {
                if (mHead != null)
                    mHead.refreshAlarmIcon();
            } else if (action.equals("com.dallatia.intent.action.SHOW_ALARM_DIALOG")) {
                showNotificationDialog(intent);
            }
        }
    }

    protected void showNotificationDialog(Intent intent) {
        // Nothing is shown when the intent has no extras; the alarm payload is read from the
        // serializable "alarmInfo" extra.
        if (intent == null || intent.getExtras() == null) return;
        Bundle bundle = intent.getExtras();
        if (mSnackBar != null && mSnackBar.isShowing()) {
            mSnackBar.dismiss();
        }
        mSnackBar = new SnackBar(this, (AlarmInfo) bundle.getSerializable("alarmInfo"));
        mSnackBar.show();
    }

    /**
     * Shows a short toast
     *
     * @param resId ID of the message string
     */
    protected void showToast(int resId) {
        ToastUtil.showToast(this, resId, Toast.LENGTH_SHORT);
    }


    /**
     * Shows a short toast
     *
     * @param msg Prompt information
     */
    protected void showToast(String msg) {
        ToastUtil.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows at most one loading dialog: while one is open, further calls are ignored, message
     * included, until closeUpgradeDialog clears the field.
     */
    public void showUpgradeDialog(String message) {
        if (dialog == null) {
            dialog = LoadingDialog.createLoadingDialog(this, message);
            dialog.show();
        }
    }

    public void closeUpgradeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference lets the next showUpgradeDialog build a new dialog with its
            // own message.
            dialog = null;
        }
    }

    /**
     * 提示框
     */
    public void showAlertDialog(int resTitle, int resMsg) {
        // Stored in alertDialog so hideAlertDialog and showDialogDelay can dismiss it; the
        // one-argument variants below are not stored, so hideAlertDialog does not reach them.
        alertDialog = new AlertDialog(this).builder()
                .setTitle(resTitle)
                .setMsg(resMsg);
        alertDialog.show();
    }

    public void showAlertDialog(String title, String msg) {
        alertDialog = new AlertDialog(this)
                .builder()
                .setTitle(title)
                .setMsg(msg);
        alertDialog.show();
    }

    public void showAlertDialog(String tip) {
        new AlertDialog(this)
                .builder()
                .setTitle(R.string.title_notice)
                .setMsg(tip)
                .setPositiveButton(R.string.btn_ok, v -> {

                }).show();
    }

    public void showAlertDialog(int msgID) {
        new AlertDialog(this)
                .builder()
                .setTitle(R.string.title_notice)
                .setMsg(msgID)
                .setPositiveButton(R.string.btn_ok, v -> {

                }).show();
    }

    public void hideAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * delay waits on RxJava's computation scheduler by default, and observeOn moves the dismissal
     * back to the main thread where dialogs must be touched.
     */
    public void showDialogDelay(int resTitle, int resMsg) {
        showAlertDialog(resTitle, resMsg);
        Observable.just("")
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> hideAlertDialog());
    }

    /**
     * The dialog is built once with the first message id; later calls show the same instance
     * again, keeping that first message.
     */
    private void showCustomDialog(int msgId) {
        if (mDialog == null) {
            mDialog = new CustomDialog(this).emptyBuilder().setMsg(msgId);
        }
        mDialog.show();
    }

    public void hideCustomDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Same one-second auto-hide as showDialogDelay, but the dismissal is skipped when the passed
     * activity has been destroyed by the time the delay ends.
     */
    public void showCustomDialogDelay(int resMsg, Activity activity) {
        showCustomDialog(resMsg);
        Observable.just("")
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!activity.isDestroyed()) {
                        hideCustomDialog();
                    }
                });
    }

    /**
     * Logs an analytics event
     *
     * @param simpleName name of the event source
     */
    public void sendFireBaseMessage(String simpleName) {
        // Each event carries the wall-clock time in milliseconds and the caller's name under
        // "key"; the user property and user id are set again on every call with fixed values.
        Bundle bundle = new Bundle();
        bundle.putLong("occur_time", System.currentTimeMillis());
        bundle.putString("key", simpleName);

        firebaseAnalytics.logEvent("bradalor_event", bundle);

        firebaseAnalytics.setUserProperty("property", "bradalor");
        firebaseAnalytics.setUserId("bradalor_id");
    }

    Disposable sm;

    /**
     * interval emits 0, 1, 2 and so on one second apart, the first a second after subscribe, so
     * second = 3 matches on the fourth tick, about four seconds in; a negative value never matches
     * and the timer runs until cancelTimeClock. Only the latest timer is kept in sm, so one
     * started by an earlier call can no longer be cancelled here.
     */
    public void startTimeClock(int second) {
        final Disposable[] self = new Disposable[1];
        sm = self[0] = Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe(number -> {
                    // dismiss the wait dialog once the given number of ticks has passed
                    if (number == second) {
                        // Ticks arrive on a computation thread; the dismissal is skipped once the
                        // activity is finishing or destroyed.
                        if (waitDialog != null && !isInvalidContext()) {
                            waitDialog.dismiss();
                        }
                        // self[0] is assigned before the first tick arrives, one second after subscribe
                        // returns.
                        self[0].dispose();
                    }
                });
    }

    public void cancelTimeClock() {
        if (sm != null) {
            sm.dispose();
        }
    }

    private boolean isInvalidContext() {
        return isDestroyed() || isFinishing();
    }

}
