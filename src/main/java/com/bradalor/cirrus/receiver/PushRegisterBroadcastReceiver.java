/*
 * Broadcast receiver that reads the incoming intent's action and discards the result, so a
 * received broadcast has no effect; the two string fields are not read.
 */
package com.bradalor.cirrus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushRegisterBroadcastReceiver extends BroadcastReceiver {
    private final String TAG = PushRegisterBroadcastReceiver.class.getSimpleName();

    String SYSTEM_REASON = "reason";
    String SYSTEM_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
    }

}
