package com.dallatia.camviewplus.utils;

import android.os.Build;

/**
 * The phone's model and Android version, e.g. for the feedback mail's subject.
 */
public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
