/*
 * Checks and requests fine-location permission for CardDeviceActivity and sends the outcome to
 * that activity's annotated methods. showMainViewWithPermissionCheck either calls showMainView at
 * once or starts a system request under code 0. The activity must then hand the result to
 * onRequestPermissionsResult here, which proceeds, offers a retry, or points to settings.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CardDeviceActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWMAINVIEW = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_SHOWMAINVIEW = 0;

  /**
   * Holds static methods only, so no instances are made.
   */
  private CardDeviceActivityPermissionsDispatcher() {
  }

  static void showMainViewWithPermissionCheck(CardDeviceActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWMAINVIEW)) {
      target.showMainView();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWMAINVIEW, REQUEST_SHOWMAINVIEW);
    }
  }

  static void onRequestPermissionsResult(CardDeviceActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWMAINVIEW:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showMainView();
        } else {
          // After a denial, a false rationale flag means the system will not prompt again, so the
          // settings dialog is shown. A true flag is an ordinary denial, which gets the retry
          // dialog.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWMAINVIEW)) {
            target.showNeverAskDialog();
          } else {
            target.showDenyDialog();
          }
        }
        break;
      default:
        break;
    }
  }
}
