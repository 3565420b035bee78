package com.bradalor.cirrus.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanning screen when it has been left alone for INACTIVITY_DELAY_MS: the time
 * starts again on each onActivity(), stops while the screen is paused, and ends with shutdown().
 */
final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            mActivity.finish();
        }
    };

    InactivityTimer(Activity activity) {
        mActivity = activity;
        onActivity();
    }

    void onActivity() {
        mHandler.removeCallbacks(mFinish);
        mHandler.postDelayed(mFinish, INACTIVITY_DELAY_MS);
    }

    void onPause() {
        mHandler.removeCallbacks(mFinish);
    }

    void onResume() {
        onActivity();
    }

    void shutdown() {
        mHandler.removeCallbacks(mFinish);
    }
}
