/*
 * Gates StartupActivity.showMainView behind WRITE_EXTERNAL_STORAGE and RECORD_AUDIO. If both are
 * held, it calls showMainView at once. Otherwise it requests them with code 1, and the activity
 * forwards the result back here.
 */
package com.bradalor.cirrus.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/** Contains the Permissions-Checking logic for the Activity class "StartupActivity". */
final class StartupActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWMAINVIEW = 1;

  private static final String[] PERMISSION_SHOWMAINVIEW = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

  private StartupActivityPermissionsDispatcher() {
  }

  /** Calls targetView.showMainView once targetView has the permissions WRITE_EXTERNAL_STORAGE and RECORD_AUDIO. */
  static void showMainViewWithPermissionCheck(StartupActivity targetView) {
    if (PermissionUtils.hasSelfPermissions(targetView, PERMISSION_SHOWMAINVIEW)) {
      targetView.showMainView();
    }
    else {
      ActivityCompat.requestPermissions(targetView, PERMISSION_SHOWMAINVIEW, REQUEST_SHOWMAINVIEW);
    }
  }

  /** Handles request permission results for the showMainView request. */
  static void onRequestPermissionsResult(StartupActivity targetView, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWMAINVIEW:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        targetView.showMainView();
      }
      else {
        // After a denial, a false rationale flag means the system will not prompt again, so the
        // settings dialog is shown. Otherwise the retry dialog is shown.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(targetView, PERMISSION_SHOWMAINVIEW)) {
          targetView.showNeverAskDialog();
        }
        else {
          targetView.showDenyDialog();
        }
      }
    }
  }
}
