package com.bradalor.cirrus.util;

/**
 * Told whether a push subscription request (add or remove a device) succeeded.
 */
public interface PushCallback {
    void callback(boolean bSuccess);
}
