/*
 * Base fragment with the same kind of UI helpers as the activity base: toasts, a titled alert that
 * hides itself after one second, a single loading dialog, a cancelable wait dialog and analytics
 * logging. onCreate needs an attached host activity, since the analytics instance and the wait
 * dialog are built from getActivity(). The header alarm icon is refreshed on each resume when a
 * subclass has set mHead.
 */
package com.bradalor.cirrus.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bradalor.cirrus.customwidget.AlertDialog;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.LoadingDialog;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.bradalor.cirrus.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

public class AppBaseFragment extends Fragment {

    AlertDialog alertDialog;

    /**
     * Custom loading box
     */
    protected ProgressDialog waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        waitDialog = new ProgressDialog(getActivity());
        waitDialog.setCancelable(true);
        // One daemon worker thread, exposed publicly so subclasses and callers can schedule
        // background work on it.
        scheduledExecutorService = new ScheduledThreadPoolExecutor(1,
                new BasicThreadFactory.Builder().namingPattern("thread-pools").daemon(true).build());
    }

    private Dialog loadingDialog;
    private FirebaseAnalytics firebaseAnalytics;
    public ScheduledThreadPoolExecutor scheduledExecutorService;
    protected HeadLayout mHead;

    @Override
    public void onResume() {
        super.onResume();
        refreshAlarmIcon();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void refreshAlarmIcon() {
        if (mHead != null)
            mHead.refreshAlarmIcon();
    }

    /**
     * Shows a short toast
     *
     * @param resId ID of the prompt message
     */
    protected void showToast(int resId) {
        ToastUtil.showToast(getActivity(), resId, Toast.LENGTH_SHORT);
    }


    /**
     * Shows a short toast
     *
     * @param msg Prompt information
     */
    protected void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * Stores the alert so hideTipDialog can reach it, then dismisses it about one second later on
     * the main thread; a second call within that second replaces the stored reference, so both
     * pending timers dismiss the newer alert.
     */
    protected void showTipDialog(int resTitle, int resMessage) {
        alertDialog = new AlertDialog(getActivity()).builder()
                .setTitle(resTitle)
                .setMsg(resMessage);
        alertDialog.show();

        Observable.just("")
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String old) throws Exception {
                        hideTipDialog();
                    }
                });
    }

    /**
     * At most one loading dialog at a time; closeUpgradeDialog clears the field so the next call
     * can show a new one.
     */
    public void showUpgradeDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createLoadingDialog(getActivity(), message);
            loadingDialog.show();
        }
    }

    public void closeUpgradeDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void hideTipDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Logs an analytics event
     *
     * @param simpleName name of the event source
     */
    public void sendFireBaseMessage(String simpleName) {
        Bundle bundle = new Bundle();
        bundle.putLong("occur_time", System.currentTimeMillis());
        bundle.putString("key", simpleName);
        // Returns without logging while onCreate has not yet set up analytics, so calls made
        // before then are dropped.
        if (firebaseAnalytics == null) {
            return;
        }
        firebaseAnalytics.logEvent("bradalor_event", bundle);

        firebaseAnalytics.setUserProperty("property", "bradalor");
        firebaseAnalytics.setUserId("bradalor_id");

    }

    int num = 1;
}
