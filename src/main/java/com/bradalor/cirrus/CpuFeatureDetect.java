package com.bradalor.cirrus;

import android.util.Log;

/**
 * Java side of the native CPU feature check. Like MobileAPI, it only declares the native method;
 * isLoadLib tells whether its library loaded, and a failed load is only logged.
 */
public class CpuFeatureDetect {
    private final static String TAG = CpuFeatureDetect.class.getSimpleName();
    public static boolean isLoadLib = false;

    static {
        try {
            System.loadLibrary("CpuFeatureDetect");
            isLoadLib = true;
        } catch (UnsatisfiedLinkError e) {
            Log.i(TAG, "can't load CpuFeatureDetect library");
        }
    }

    /**
     * Below 0 when the CPU has no NEON unit.
     */
    public native int cpuSupportNeon();
}
