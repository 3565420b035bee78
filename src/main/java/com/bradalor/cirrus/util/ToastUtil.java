package com.bradalor.cirrus.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages. A new message replaces the one still on screen, so quick repeats do not
 * queue up.
 */
public class ToastUtil {
    private static Toast mToast;

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration);
    }

    public static void showToast(Context context, String msg, int duration) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        mToast.show();
    }
}
