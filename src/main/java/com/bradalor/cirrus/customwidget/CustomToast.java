package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast shown for a given number of milliseconds rather than the platform's short or long time.
 */
public class CustomToast {

    private final Toast mToast;
    private final int mDuration;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private CustomToast(Toast toast, int duration) {
        mToast = toast;
        mDuration = duration;
    }

    /**
     * duration is in milliseconds; gravity places the toast, 0 keeping the platform's place.
     */
    public static CustomToast makeText(Context context, CharSequence text, int duration, int gravity) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        return new CustomToast(toast, duration);
    }

    public void show() {
        mToast.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mToast.cancel();
            }
        }, mDuration);
    }
}
