// Stand-in for stetho's Stetho (not served): the Chrome developer-tools bridge is a debugging host that is not rebuilt here; starting it only notes the application, once.
package com.facebook.stetho;

import android.content.Context;

import com.facebook.stetho.common.LogUtil;

public class Stetho {
    private static Context initializedContext;

    private Stetho() {
    }

    public static synchronized void initializeWithDefaults(Context context) {
        if (initializedContext == null) {
            initializedContext = context.getApplicationContext();
            LogUtil.e("developer-tools bridge not available; " + initializedContext.getPackageName() + " runs without it");
        }
    }
}
