/*
 * Holds the observable fields that the remote-setting screen binds to for device firmware upgrade
 * over FTP, and drives that upgrade through a single RSDeviceFtpGrade. checkDeviceFtpNewVersion
 * shows or hides the FTP area according to the app configuration and, for a device that supports
 * it, starts a version check. Results come back through ftpCallback, which updates the status
 * texts and whether the upgrade button can be pressed. onFtpUpgrade starts the upgrade only after
 * a check has created the grader.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSDeviceFtpGrade;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

public class RemoteSettingOptionViewModel {
    public final ObservableField<String> updateStatus = new ObservableField<>("");
    public final ObservableField<Boolean> updateClickable = new ObservableField<>(false);
    public final ObservableField<String> progressStatus = new ObservableField<>("");
    public final ObservableField<Integer> ftpLayoutVisibility = new ObservableField<>(View.INVISIBLE);
    public final ObservableField<Integer> upGradeVisibility = new ObservableField<>(View.INVISIBLE);
    private final Context mContext; 
    private RSDeviceFtpGrade rsDeviceFtpGrade;

    public RemoteSettingOptionViewModel(Context context) {
        this.mContext = context;
    }

    public void checkDeviceFtpNewVersion(RSDevice device) {
        if (device == null) {
            return;
        }
        boolean isFtpDevice = ProductUtil.appConfig.isSupportUpgradeFTP();
        if (isFtpDevice) {
            ftpLayoutVisibility.set(View.VISIBLE);
            if (device.isSupportFTPUpdate()) {
                // The grader is created once and reused on later calls, so it keeps the device
                // passed on the first call.
                if (rsDeviceFtpGrade == null) {
                    rsDeviceFtpGrade = new RSDeviceFtpGrade(device, ftpCallback);
                }
                rsDeviceFtpGrade.checkDeviceFtpNewVersion();
            }
        } else {
            ftpLayoutVisibility.set(View.GONE);
        }
    }


    RSDeviceFtpGrade.FTPCallback ftpCallback = new RSDeviceFtpGrade.FTPCallback() {
        @Override
        public void ftpStatusCallback(int status) {
            // Callbacks are ignored until a grader exists. After that, every status report makes
            // the upgrade row visible.
            if (rsDeviceFtpGrade == null) {
                return;
            }
            upGradeVisibility.set(View.VISIBLE);
            // 1: a new version was found
            if (status == 1) {
                updateStatus.set(mContext.getString(R.string.REMOTESETTING_DEVICE_FTP_UP_GRADE));
                progressStatus.set(mContext.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
                updateClickable.set(true);
            } else {
                updateStatus.set(mContext.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS));
                progressStatus.set("");
                updateClickable.set(false);
            }
        }

        @Override
        public void ftpProgressCallback(int status, int progress) {
            // Every progress report disables the button so the upgrade cannot be started again
            // while it runs. Example: a status-1 report with progress 42 shows 42%.
            updateClickable.set(false);
            // 1: upgrade in progress, 0: upgrade finished
            if (status == 1) {
                progressStatus.set(String.valueOf(progress) + "%");
            } else if (status == 0) {
                updateStatus.set(mContext.getString(R.string.REMOTESETTING_DEVICE_FTP_GRADE_SUCCESS));
                updateStatus.set(mContext.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS));
            }
        }
    };

    /**
     * Does nothing unless checkDeviceFtpNewVersion has already created the grader.
     */
    public void onFtpUpgrade() {
        if (rsDeviceFtpGrade == null) {
            return;
        }
        rsDeviceFtpGrade.upgradeFtp();
    }
}
