/*
 * Looks up the current process's name among the running processes, and an application's label in
 * the package manager, each with a fallback value instead of an exception.
 */
package com.dallatia.common.log;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Process and application names for the log's start-up line and file name.
 */
class AppUtil {

    static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        // An empty name when the list is null or no entry has this process's pid.
        return "";
    }

    static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package is shown by its package name.
            return packageName;
        }
    }
}
