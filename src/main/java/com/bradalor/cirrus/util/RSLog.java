package com.bradalor.cirrus.util;

import android.content.Context;

/**
 * The log of the older version: hands each call on to the app's logger,
 * com.dallatia.common.log.RSLog, which writes to logcat and to "&lt;name&gt;.log" in the folder given.
 */
public class RSLog {

    public static void init(Context context, String logName, String logPath) {
        com.dallatia.common.log.RSLog.init(context, logName, logPath, true);
    }

    public static void e(String tag, Throwable t, String msg, Object... args) {
        com.dallatia.common.log.RSLog.e(tag, t, msg, args);
    }

    public static void appenderFlush() {
        com.dallatia.common.log.RSLog.appenderFlush();
    }

    public static void close() {
        com.dallatia.common.log.RSLog.close();
    }
}
