// Stand-in for stetho's com.facebook.stetho.common.LogUtil (stetho's jar is not served): the called member only.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "stetho";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
