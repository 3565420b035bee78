/*
 * Callbacks for a push-setting row: unsupported with an error string resource, push started with a
 * Bundle and flag, succeeded, or failed.
 */
package com.dallatia.camviewplus.notification;

import android.os.Bundle;
import android.support.annotation.StringRes;

public interface OnDevicePushInterationListener {
    void onUnSupport(NotificationSettingItemViewModel item, @StringRes int errorMsg);
    void onStratPush(NotificationSettingItemViewModel item, Bundle bundle,boolean isComplateSet);
    void onPushSuccesse(NotificationSettingItemViewModel item);
    void onPushFailed(NotificationSettingItemViewModel item);
}
