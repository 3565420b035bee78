/*
 * Validates a password change typed into three fields and, if every check passes, sends the new
 * password to the device and returns it to the calling Activity. The UI fills the fields through
 * the setters before calling modifyDevicePassword. That method runs checkIsNull, then compares the
 * fields with the password read from the RSDevice at construction, and only then calls
 * modifyPasswordSuccess.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

public class CardDeviceModefyPswViewModel {

    private String mDeviceUserName = "";
    private String mDevPassword = "";

    private String mOriginalPassword = "";
    private String mNewPassword = "";
    private String mVerifyPassword = "";

    private RSDevice rsDevice;


   private  Context context;

    CardDeviceModefyPswViewModel(Context context,RSDevice mRSDevice){
        this.context = context;
        this.rsDevice = mRSDevice;
        // Read once here; the original-password check compares against this value, not against
        // what the device holds later.
        this.mDevPassword = mRSDevice.getPassword();
        this.mDeviceUserName = mRSDevice.getModel().getUserName();
    }

    public void modifyDevicePassword() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // fields non-empty, original matches the device password, new equals verify, new differs
        // from current. Example: device "a1", original "a1", new "b2", verify "b2" passes all four
        // and sends "b2".
        if (checkIsNull()) {
            if (mDevPassword.equals(mOriginalPassword)) {
                if (mNewPassword.equals(mVerifyPassword)) {
                    if (!mNewPassword.equals(mDevPassword)) {
                        modifyPasswordSuccess(rsDevice, mNewPassword);
                    } else {
                        ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP);
                    }
                } else {
                    ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
                }
            } else {
                ToastUtils.showLong(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP);
            }
        }
    }

    private void modifyPasswordSuccess(RSDevice rsDevice, String password) {
        RSDefine.RSErrorCode
                code = RSRemoteSetting.setParameter(rsDevice, SDKDefine.MessageType.MsgParamUser, SDKDefine.MODIFY_PSW, password);
        // Only rs_success closes the screen, with result code 2 and the new password under
        // "data_return". The cast requires the constructor to have been given an Activity context;
        // any other code keeps the screen open and shows a toast.
        if (code == RSDefine.RSErrorCode.rs_success) {
            Intent intent = new Intent();
            intent.putExtra("data_return", password);
            ((Activity) context).setResult(2, intent);
            ((Activity) context).finish();
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
        }

    }

    /**
     * Returns true only when all three fields are non-empty. The toasts are chained with else-if,
     * so only the first empty field is reported: with original and new both empty, just the
     * original-field tip shows.
     */
    private boolean checkIsNull() {
        if (TextUtils.isEmpty(mOriginalPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(mNewPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(mVerifyPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP);
        }

        return !TextUtils.isEmpty(mOriginalPassword) && !TextUtils.isEmpty(mNewPassword) && !TextUtils.isEmpty(mVerifyPassword);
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
