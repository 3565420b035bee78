/*
 * Runs the camera permission flow for ServerListFragment. If CAMERA is already held it calls
 * doCamera directly; otherwise it requests it with code 2. When the fragment forwards the result,
 * it calls doCamera if every permission was granted and doWithoutCamera otherwise.
 */
package com.dallatia.camviewplus.serverlist;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class ServerListFragmentPermissionsDispatcher {
    private static final int REQUEST_DOCAMERA = 2;

    private static final String[] PERMISSION_DOCAMERA = new String[]{"android.permission.CAMERA"};

    private ServerListFragmentPermissionsDispatcher() {
    }

    static void doCameraWithPermissionCheck(ServerListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_DOCAMERA)) {
            target.doCamera();
        } else {
            target.requestPermissions(PERMISSION_DOCAMERA, REQUEST_DOCAMERA);
        }
    }

    static void onRequestPermissionsResult(ServerListFragment target, int requestCode, int[] grantResults) {
        // Results for other request codes are ignored.
        switch (requestCode) {
            case REQUEST_DOCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doCamera();
                } else {
                    target.doWithoutCamera();
                }
                break;
            default:
                break;
        }
    }
}
