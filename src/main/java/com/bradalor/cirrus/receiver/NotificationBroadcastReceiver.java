package com.bradalor.cirrus.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.bradalor.cirrus.service.PNotificationService;

/**
 * Hands a received push broadcast, with its action and extras, to PNotificationService while
 * holding a wake lock; the service releases it with completeWakefulIntent once the push is handled.
 */
public class NotificationBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, PNotificationService.class);
        service.setAction(intent.getAction());
        if (intent.getExtras() != null) {
            service.putExtras(intent.getExtras());
        }
        startWakefulService(context, service);
    }
}
