/*
 * Thin wrappers around the Bugly crash reporter: one initializes it, the other switches reporting
 * on or off and stores that choice under the "enableBugly" preference.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyUtil {

    /**
     * 是否启用bugly
     */
    public static void enableBugly(Context context,boolean isEnable){
        CrashReport.enableBugly(isEnable);
        if(isEnable)
            SharePreferenceUtil.setBoolean(context,"enableBugly",true);
        else
            SharePreferenceUtil.setBoolean(context,"enableBugly",false);
    }



    /**
     * Bugly 异常捕捉
     */
    public static void initBuglyCrashReport(Context context) {
        CrashReport.initCrashReport(context);
    }
}
