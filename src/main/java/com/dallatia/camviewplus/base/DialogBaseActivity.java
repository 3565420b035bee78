/*
 * Activity base that owns a non-cancelable progress dialog with a timeout. showProgressDialog
 * shows the dialog and posts a delayed task that dismisses it after setDialogShowDelay
 * milliseconds and then calls dialogShowTimeOut. Dismissing the dialog early removes all pending
 * callbacks on the handler. The dialog is also dismissed in onStop, and pending callbacks are
 * cleared in onDestroy. The LoadingCallback methods move show and dismiss onto the main thread.
 */
package com.dallatia.camviewplus.base;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.WeakReferenceHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class DialogBaseActivity extends BaseActivity implements LoadingCallback {

    /**
     * A main-looper handler that holds this activity weakly and carries the pending timeout task.
     */
    private WeakMainThreadHandler mMainThreadHandler = new WeakMainThreadHandler(this);
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initProgressDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is closed when the activity stops, which also cancels its timeout.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RSLog.d("DialogBaseActivity", "onDestory");
        // Clears any timeout still pending, so none fires after destroy.
        if (mMainThreadHandler != null) {
            mMainThreadHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Neither back nor an outside touch can close it. Only the dismiss methods or the timeout
        // do.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    public void showProgressDialog() {
        // The check on isShowing stops a second timeout from being posted. The check on
        // isFinishing avoids showing a window for an activity that is closing.
        if (mProgressDialog != null && !mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
            // With the default delay, a dialog still open after 30,000 ms is dismissed and then
            // dialogShowTimeOut runs.
            mMainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                        dialogShowTimeOut();
                    }
                }
            }, setDialogShowDelay());
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            if (mMainThreadHandler != null) {
                // Passing null removes every pending callback and message on this handler, not
                // only the timeout. This runs only when the dialog was showing.
                mMainThreadHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    public void dismissProgressDialog(String msg) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss(msg);
            if (mMainThreadHandler != null) {
                mMainThreadHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void callShowProgressDialog() {
        // Can be called from any thread. Observable.just(1) acts as a one-shot hop onto the main
        // thread, and its value is ignored.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> showProgressDialog());
    }

    @Override
    public void callDismissProgressDialog() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> dismissProgressDialog());
    }

    /**
     * Hook that runs after the timeout dismisses the dialog. By default it does nothing.
     */
    protected void dialogShowTimeOut() {
    }

    /**
     * Returns the timeout in milliseconds. BaseLifecycleActivity overrides it with 24 h.
     */
    protected long setDialogShowDelay() {
        return 30 * 1000;
    }

    private static class WeakMainThreadHandler extends WeakReferenceHandler<DialogBaseActivity> {

        WeakMainThreadHandler(DialogBaseActivity target) {
            super(target, Looper.getMainLooper());
        }

        @Override
        protected void handleMessage(DialogBaseActivity target, Message msg) {
            if (target.isDestroyed()) {
                return;
            }
            // Runs a Runnable carried in msg.obj, unless the activity has already been destroyed.
            if (msg.obj instanceof Runnable) {
                ((Runnable) msg.obj).run();
            }
        }
    }
}
