package com.bradalor.cirrus;

import android.util.Log;

/**
 * Java side of the native Wi-Fi smart connection library, which sends the network name and
 * password to a device that is not on the network yet. Like MobileAPI, it only declares the
 * native methods; a failed library load is only logged, and a call then throws
 * UnsatisfiedLinkError.
 */
public class ElianNative {
    private final static String TAG = ElianNative.class.getSimpleName();

    static {
        try {
            System.loadLibrary("elianjni");
        } catch (UnsatisfiedLinkError e) {
            Log.i(TAG, "can't load elianjni library");
        }
    }

    public native int InitSmartConnection(String target, int sendV1, int sendV4);

    /**
     * 0 when the sending started.
     */
    public native int StartSmartConnection(String ssid, String password, String custom, byte authMode);
}
