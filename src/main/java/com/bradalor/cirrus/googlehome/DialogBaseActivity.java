/*
 * Gives activities a non-cancelable progress dialog that closes itself after a timeout.
 * showProgressDialog shows the dialog and posts a delayed runnable on a main-looper handler; if
 * the dialog is still up when that runs, it is dismissed and the dialogShowTimeOut hook fires.
 * dismissProgressDialog, onStop and onDestroy clear the handler's pending work, so a stale timeout
 * does not fire later. The LoadingCallback methods move to the main thread first, so they may be
 * called from any thread.
 */
package com.bradalor.cirrus.googlehome;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.bradalor.cirrus.activity.AppBaseActivity;
import com.bradalor.cirrus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.base.LoadingCallback;
import com.dallatia.camviewplus.utils.WeakReferenceHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * description dialog基类
 */

public abstract class DialogBaseActivity extends AppBaseActivity implements LoadingCallback{

    private ProgressDialog mProgressDialog;
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private WeakMainThreadHandler mMainThreadHandler = new WeakMainThreadHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initProgressDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMainThreadHandler != null) {
            mMainThreadHandler.removeCallbacksAndMessages(null);
        }
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    public void showProgressDialog() {
        // The isShowing check stops repeated calls from stacking extra timeout runnables, and
        // isFinishing avoids showing a dialog on a closing activity.
        if (mProgressDialog != null && !mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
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
                // A null token clears every pending callback and message on this handler, not just
                // the timeout.
                mMainThreadHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void callShowProgressDialog() {
        // The emitted 1 is ignored; observeOn only moves the call onto the main thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                showProgressDialog();
            }
        });
    }

    @Override
    public void callDismissProgressDialog() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                dismissProgressDialog();
            }
        });
    }

    protected void dialogShowTimeOut() {

    }

    protected long setDialogShowDelay() {
        // Milliseconds before the dialog times out: 30 * 1000L = 30000, which is 30 seconds.
        // Subclasses may override this.
        return 30 * 1000L;
    }


    private static class WeakMainThreadHandler extends WeakReferenceHandler<DialogBaseActivity> {

        WeakMainThreadHandler(DialogBaseActivity reference) {
            super(reference, Looper.getMainLooper());
        }

        @Override
        protected void handleMessage(DialogBaseActivity reference, Message msg) {
            // Drops the work once the activity is destroyed.
            if (reference.isDestroyed()) {
                return;
            }
            if (msg.obj instanceof Runnable) {
                ((Runnable) msg.obj).run();
            }
        }
    }
}
