/*
 * Broadcast receiver whose onReceive has no body, so every broadcast it receives is ignored.
 */
package com.bradalor.cirrus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
