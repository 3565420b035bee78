/*
 * Runs LiveFragment.doTalk only once RECORD_AUDIO is granted. If the permission is already held,
 * doTalk runs at once; otherwise the fragment requests it with request code 1.
 * onRequestPermissionsResult then calls doTalk on a grant or doWithoutRecord on a denial. The
 * fragment must forward its permission-result callback here for the deferred path to finish.
 */
package com.dallatia.camviewplus.live;

import permissions.dispatcher.PermissionUtils;

final class LiveFragmentPermissionsDispatcher {

  private static final int REQUEST_DOTALK = 1;

  private static final String[] PERMISSION_DOTALK = new String[]{"android.permission.RECORD_AUDIO"};

  private LiveFragmentPermissionsDispatcher() {
  }

  static void doTalkWithPermissionCheck(LiveFragment target) {
    // The check uses the fragment's activity, so it must be attached when this is called.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_DOTALK)) {
      target.doTalk();
    } else {
      target.requestPermissions(PERMISSION_DOTALK, REQUEST_DOTALK);
    }
  }

  static void onRequestPermissionsResult(LiveFragment target, int requestCode, int[] grantResults) {
    // Other request codes are ignored, so the fragment can share its result callback with other
    // requests.
    switch (requestCode) {
    case REQUEST_DOTALK:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.doTalk();
      } else {
        target.doWithoutRecord();
      }
      break;
    default:
      break;
    }
  }
}
