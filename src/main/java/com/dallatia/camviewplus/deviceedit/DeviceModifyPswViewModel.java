/*
 * Validates a device password change form and, when every check passes, sends the new password to
 * the device and returns it to the calling Activity. The constructor loads the device and its
 * stored password from the device repository, and the three user-entered strings arrive through
 * the setters. modifyDevicePassword runs its checks in a fixed order: all fields filled, original
 * equals stored, not the default password when the config forbids it, length 8 to 15, confirmation
 * matches, new differs from stored. The first failing check shows a toast and stops; only a full
 * pass reaches modifyPasswordSuccess.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

public class DeviceModifyPswViewModel {
    /**
     * Password currently stored for the device. It is used both to verify the original the user
     * typed and to reject an unchanged new password.
     */
    private String mDevPassword = "";
    /**
     * The three inputs start as "", so a field the setters never touched counts as empty in
     * checkIsNull.
     */
    private String mOriginalPassword = "";
    private String mNewPassword = "";
    private String mVerifyPassword = "";
    private Context context;
    private RSDevice rsDevice;

    /**
     * devPrimarykey is used as a list index into the repository list. With -1 no device is loaded,
     * rsDevice stays null and mDevPassword stays "", so no non-empty original can ever match.
     */
    DeviceModifyPswViewModel(Context context, int devPrimarykey) {
        this.context = context;
        if (devPrimarykey != -1) {
            rsDevice = DeviceRepostiory.INSTANCE.getList().get(devPrimarykey);
            mDevPassword = rsDevice.getPassword();
        }
    }

    public void modifyDevicePassword() {
        // checkIsNull returns true when all three fields are filled, despite its name; it has
        // already shown the toast on failure.
        if (!checkIsNull())
            return;

        // 判断原始密码是否正确
        if (!mDevPassword.equals(mOriginalPassword)) {
            ToastUtils.showLong(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP);
            return;
        }

        // 不支持设置默认密码时，新密码不能与默认密码相同
        if((!ProductUtil.appConfig.supportSetDefaultPWD()) && ProductUtil.appConfig.getDefaultPWD().equals(mNewPassword)) {
            ToastUtils.showShort("不能设置为初始密码");
            return;
        }

        // 判断密码长度是否在8-15位
        if (mNewPassword.length() < 8 || mNewPassword.length() > 15) {
            ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_CHECK_PASSWORD_LENGTH2);
            return;
        }
        // 判断两次输入新密码是否一致
        if (!mNewPassword.equals(mVerifyPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
            return;
        }

        // 判断新旧密码是否一样
        if (mNewPassword.equals(mDevPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP);
            return;
        }
        modifyPasswordSuccess(rsDevice, mNewPassword);
    }

    private void modifyPasswordSuccess(RSDevice device, String password) {
        // Only rs_success counts as done. On success, result code 2 carries the new password under
        // "data_return"; context must be an Activity or the casts throw.
        if (RSRemoteSetting.setParameter(device, SDKDefine.MessageType.MsgParamUser, SDKDefine.MODIFY_PSW, password) ==
                RSDefine.RSErrorCode.rs_success) {
            Intent intent = new Intent();
            intent.putExtra("data_return", password);
            ((Activity) context).setResult(2, intent);
            ((Activity) context).finish();
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
        }
    }

    /**
     * Shows a toast for only the first empty field, in the order original, new, verify, but
     * returns false if any is empty. TextUtils.isEmpty also treats null as empty.
     */
    private boolean checkIsNull() {
        if (TextUtils.isEmpty(mOriginalPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(mNewPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(mVerifyPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP);
        }
        return !(TextUtils.isEmpty(mOriginalPassword) || TextUtils.isEmpty(mNewPassword) ||
                TextUtils.isEmpty(mVerifyPassword));
    }


    public String getOriginalPassword() {
        return mOriginalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        mOriginalPassword = originalPassword;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public void setNewPassword(String newPassword) {
        mNewPassword = newPassword;
    }

    public String getVerifyPassword() {
        return mVerifyPassword;
    }

    public void setVerifyPassword(String verifyPassword) {
        mVerifyPassword = verifyPassword;
    }
}
