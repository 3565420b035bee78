/*
 * Starts the capture screen from DeviceAddActivity only once the CAMERA permission is held. If the
 * permission is missing, a pending request is stored and the system dialog is shown. The activity
 * must pass the dialog result to onRequestPermissionsResult, which runs the pending request on
 * grant. On denial it calls OnNeverAskAgain or OnDenyPermission, depending on whether a rationale
 * may still be shown.
 */
package com.bradalor.cirrus.activity;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class DeviceAddActivityPermissionsDispatcher {

  private static final int REQUEST_GOTOCAPTUREACTIVITY = 0;

  private static final String[] PERMISSION_GOTOCAPTUREACTIVITY = new String[] {
      "android.permission.CAMERA" };

  /**
   * One static slot shared by all calls; a second request before the result arrives replaces the
   * first.
   */
  private static GrantableRequest PENDING_GOTOCAPTUREACTIVITY;

  private DeviceAddActivityPermissionsDispatcher() {
  }

  static void gotoCaptureActivityWithPermissionCheck(DeviceAddActivity target, View v) {
    // With the permission already held, the capture screen opens at once and nothing is stored.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GOTOCAPTUREACTIVITY)) {
      target.gotoCaptureActivity(v);
    } else {
      PENDING_GOTOCAPTUREACTIVITY = new DeviceAddActivityGotoCaptureActivityPermissionRequest(target, v);
      ActivityCompat.requestPermissions(target, PERMISSION_GOTOCAPTUREACTIVITY, REQUEST_GOTOCAPTUREACTIVITY);
    }
  }

  static void onRequestPermissionsResult(DeviceAddActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GOTOCAPTUREACTIVITY:
        // Succeeds only if the result array is non-empty and every entry is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_GOTOCAPTUREACTIVITY != null) {
            PENDING_GOTOCAPTUREACTIVITY.grant();
          }
        } else {
          // After a denial, no rationale being allowed means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOTOCAPTUREACTIVITY)) {
            target.OnNeverAskAgain();
          } else {
            target.OnDenyPermission();
          }
        }
        // Cleared whatever the outcome, so a later result with this code finds nothing pending.
        PENDING_GOTOCAPTUREACTIVITY = null;
        break;
      default:
        break;
    }
  }

  private static final class DeviceAddActivityGotoCaptureActivityPermissionRequest implements GrantableRequest {
    /**
     * Weak, so a pending request does not keep a destroyed activity alive; every callback does
     * nothing once it is gone.
     */
    private final WeakReference<DeviceAddActivity> weakTarget;

    private final View v;
    private DeviceAddActivityGotoCaptureActivityPermissionRequest(DeviceAddActivity target, View v) {
      this.weakTarget = new WeakReference<DeviceAddActivity>(target);
      this.v = v;
    }

    @Override
    public void proceed() {
      DeviceAddActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same request code, so the answer comes back through
      // onRequestPermissionsResult as before.
      ActivityCompat.requestPermissions(target, PERMISSION_GOTOCAPTUREACTIVITY, REQUEST_GOTOCAPTUREACTIVITY);
    }

    @Override
    public void cancel() {
      DeviceAddActivity target = weakTarget.get();
      if (target == null) return;
      target.OnDenyPermission();
    }

    @Override
    public void grant() {
      DeviceAddActivity target = weakTarget.get();
      if (target == null) return;
      target.gotoCaptureActivity(v);
    }
  }
}
