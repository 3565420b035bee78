/*
 * Shows a device's current and available firmware versions and drives an HTTP upgrade. The version
 * data comes from the JSON held in the device's mMsgHttpUpgradeAlarm field. An upgrade starts
 * either from the confirmation dialog or straight away when startUpdate is set; it sends the
 * request and then listens to two device fields. A change of mMsgFtpUpgradeAlarm ends the wait:
 * the dialogs close, that listener is removed, and on success the stored JSON and the bound fields
 * are updated so the new version shows as current. onDestroy removes both listeners in case no
 * status ever arrived.
 */
package com.dallatia.camviewplus.remotesetting.channelset;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProcessDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.utils.HttpUpgradeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteSettingHttpUpgradeViewModel extends BaseRemoteSettingViewModel {
    public final ObservableField<String> obserCurVersion = new ObservableField<>();
    public final ObservableField<String> obserNewVersion = new ObservableField<>();
    public final ObservableField<String> obseTipMessage = new ObservableField<>();
    public final ObservableField<Boolean> hasNewVersion = new ObservableField<>(false);
    public final ObservableField<Boolean> hasTipMessage = new ObservableField<>(false);
    public final ObservableField<Boolean> upgradeFinish = new ObservableField<>(false);
    /**
     * Set after a successful upgrade, and cleared whenever mMsgHttpUpgradeAlarm changes while its
     * listener is registered.
     */
    public final ObservableField<Boolean> noteMessageIsVisible=new ObservableField<>(false);
    /**
     * When true, onCreate starts the upgrade without the confirmation dialog.
     */
    private final boolean startUpdate;

    private CustomDialog dialog;
    private ProcessDialog processDialog;
    /**
     * Registered on mMsgFtpUpgradeAlarm, whose change carries the upgrade's final status.
     */
    Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            processHttpProgressAlarm();
        }
    };
    private Observable.OnPropertyChangedCallback mMsgHttpUpgradeAlarmCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            processHttpUpgradeAlarm();
        }
    };
    private final RSDevice mDevice;

    public RemoteSettingHttpUpgradeViewModel(Activity activity, long devicePrimaryKey, boolean startUpdate) {
        super(activity);
        this.startUpdate = startUpdate;
        mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The support check only shows a finishing dialog. init and the optional upgrade still run
        // afterwards, and each returns early on a null device.
        checkSupportHttpUpgrade();
        init();
        if(startUpdate)
            updataFirmare();
    }

    private void init() {
        if (mDevice == null) return;
        // Expects JSON with the keys OldVersion, NewVersion and message. getString throws when any
        // key is missing, and the catch below then leaves all fields at their defaults.
        String httpUpgrad = mDevice.mMsgHttpUpgradeAlarm.get();
        if (!TextUtils.isEmpty(httpUpgrad)) {
            try {
                JSONObject upgrade = new JSONObject(httpUpgrad);
                String oldVersion = upgrade.getString("OldVersion");
                String newVersion = upgrade.getString("NewVersion");
                String noteMsg = upgrade.getString("message");
                obserCurVersion.set(oldVersion);
                // An empty or unchanged NewVersion counts as up to date. For example, OldVersion
                // "1.2" with NewVersion "1.2" shows the latest-version tip and offers no upgrade.
                if (TextUtils.isEmpty(newVersion) || newVersion.equals(oldVersion)) {
                    hasNewVersion.set(false);
                    obseTipMessage.set(mActivity.getResources().getString(R.string.DEVICESETTING_UPGRADE_LAST_VERSION));
                } else {
                    hasNewVersion.set(true);
                    obserNewVersion.set(newVersion);
                    obseTipMessage.set(noteMsg);
                }
                hasTipMessage.set(!TextUtils.isEmpty(obseTipMessage.get()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void checkSupportHttpUpgrade() {
        if (mDevice == null || !mDevice.isSupportHttpUpgrade()) {
            showFinishDialog(R.string.GET_DATA_FAILED);
        }
    }

    public void doUpgrade() {
        showHttpUpgradeDialog();
    }

    private void showHttpUpgradeDialog() {
        // The tap is ignored unless init found a newer version.
        if (!hasNewVersion.get()) {
            return;
        }
        // Any earlier confirmation is closed so that only one is open, and the new one is stored
        // so that dismiss can close it.
        if (this.dialog != null) {
            dialog.dismiss();
        }
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mActivity);
        CustomDialog dialog = builder.setTitle(R.string.IDS_NOTICE)
                .setMessage(R.string.DEVICESETTING_UPGRADE_NOTE)
                .addAction(R.string.IDS_OK, new CustomDialogAction.ActionListener() {

                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                        updataFirmare();
                    }
                })
                .setLeftAction(R.string.IDS_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                        // Cancel leaves the whole screen, not just the dialog.
                        ActivityUtils.finishActivity(mActivity);
                    }
                })
                .show();
        this.dialog = dialog;
    }

    private void processHttpUpgradeAlarm() {
        noteMessageIsVisible.set(false);
    }

    private void processHttpProgressAlarm() {
        try {
            // Any status ends the wait, so the dialogs close and this listener unregisters itself
            // before the status is checked. optInt gives 0 for a missing status, which counts as a
            // failure.
            JSONObject object = new JSONObject(mDevice.mMsgFtpUpgradeAlarm.get());
            int status = object.optInt("status");
            dismiss();
            mDevice.mMsgFtpUpgradeAlarm.removeOnPropertyChangedCallback(onPropertyChangedCallback);
            if (status == 1) {
            /*update version*/
                ToastUtils.showShort(R.string.HTTPUPGRADE_NEXT_TIME);
                // Rewrites OldVersion to the new version so that a later init sees equal versions
                // and offers no upgrade. For example, OldVersion A with NewVersion B becomes
                // OldVersion B.
                JSONObject json = new JSONObject(mDevice.mMsgHttpUpgradeAlarm.get());
                json.put("OldVersion", obserNewVersion.get());
                mDevice.mMsgHttpUpgradeAlarm.set(json.toString());
                hasNewVersion.set(false);
                obserCurVersion.set(obserNewVersion.get());
                // This must run after the store above: the store notifies
                // mMsgHttpUpgradeAlarmCallback, which hides the note, so setting it here keeps the
                // note visible.
                noteMessageIsVisible.set(true);
                hasTipMessage.set(!TextUtils.isEmpty(obseTipMessage.get()));
                upgradeFinish.set(true);
            } else {
                ToastUtils.showShort(R.string.Failed);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updataFirmare() {
        if (mDevice == null) {
            return;
        }
        // Only rs_fail stops here. rs_success also sets the latest-version tip, and every code
        // other than rs_fail goes on to show the loading dialog and wait for a status.
        RSDefine.RSErrorCode resultCode = HttpUpgradeUtil.httpUpgrade(mDevice);
        if (resultCode == RSDefine.RSErrorCode.rs_fail) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        } else if (resultCode == RSDefine.RSErrorCode.rs_success) {
            obseTipMessage.set(mActivity.getResources().getString(R.string.DEVICESETTING_UPGRADE_LAST_VERSION));
        }
        showLoadingDialog();
        // The listeners are added only after the request was not rejected, so a failed request
        // leaves none registered.
        mDevice.mMsgHttpUpgradeAlarm.addOnPropertyChangedCallback(mMsgHttpUpgradeAlarmCallback);
        mDevice.mMsgFtpUpgradeAlarm.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void dismiss() {
        // Besides the base dismissal, this closes the confirmation and progress dialogs if they
        // were ever created.
        super.dismiss();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        if (processDialog != null) {
            processDialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // One progress dialog is reused; an open one is dismissed before it is shown again with
        // the updating message.
        if (this.processDialog == null) {
            this.processDialog = new ProcessDialog(mActivity);
        } else {
            this.processDialog.dismiss();
        }
        this.processDialog.setMessage(R.string.DEVICESETTING_UPGRADE_UPDATING);
        this.processDialog.show();
    }

    /**
     * The progress callback is removed in processHttpProgressAlarm once a status arrives. Both
     * callbacks are removed here as well.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Guarded because the constructor's lookup can return null.
        if (mDevice != null) {
            mDevice.mMsgHttpUpgradeAlarm.removeOnPropertyChangedCallback(mMsgHttpUpgradeAlarmCallback);
            mDevice.mMsgFtpUpgradeAlarm.removeOnPropertyChangedCallback(onPropertyChangedCallback);
        }
    }

}
