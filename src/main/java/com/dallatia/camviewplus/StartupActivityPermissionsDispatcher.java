/*
 * Checks for storage and vibrate permission before calling showMainView, or requests them and, on
 * the result, either calls showMainView or shows the deny or never-ask dialog.
 */
package com.dallatia.camviewplus;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StartupActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWMAINVIEW = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.VIBRATE"};

  private static final int REQUEST_SHOWMAINVIEW = 3;

  private StartupActivityPermissionsDispatcher() {
  }

  static void showMainViewWithPermissionCheck(StartupActivity target) {
    // Both permissions must already be held; otherwise a request is sent under code 3.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWMAINVIEW)) {
      target.showMainView();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWMAINVIEW, REQUEST_SHOWMAINVIEW);
    }
  }

  static void onRequestPermissionsResult(StartupActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWMAINVIEW:
      // Every result must be granted. After a denial, a false rationale flag means never ask
      // again, and true means a plain denial; other request codes are ignored.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showMainView();
      } else {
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
