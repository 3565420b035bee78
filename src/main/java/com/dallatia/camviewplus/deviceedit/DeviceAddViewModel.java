/*
 * Backs the add/edit device screen. It is built either for a new device or for one picked by
 * position from the repository list. It keeps the typed address, port, user name and password
 * apart from a baseline copy, and enables saving only when the two differ. Lifecycle hooks attach
 * listeners to the device's observable connection fields in onCreate and detach the same instances
 * in onDestroy. Connection changes drive the default-password prompt and, once connected with a
 * non-default password, either open the setup wizard or close the screen. onSave fills empty
 * inputs from the baseline, validates, then updates or inserts through the repository and resets
 * the baseline.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.customwidget.AlertDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.DeviceEvent;
import com.dallatia.camviewplus.utils.ConnectionHelper;
import com.dallatia.camviewplus.utils.RegularUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import org.greenrobot.eventbus.EventBus;

public class DeviceAddViewModel extends LifecycleViewModel {
    private CustomDialog dialog;
    private boolean isFromOnline;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    private ObservableField<DeviceModel> deviceModel = new ObservableField<>();
    // 用户是否更改了port username password address
    public final ObservableBoolean isSaveEnable = new ObservableBoolean(false);
    /**
     * Holds View.GONE or View.VISIBLE for the setup entry, taken from wizardFlag, and only updated
     * while the device reports connected.
     */
    public final ObservableField<Integer> obserSetupVisiblity = new ObservableField<>(View.GONE);
    /**
     * Becomes VISIBLE when the device is connected and the password has more than 7 characters.
     */
    public final ObservableField<Integer> obserShowChangePassword = new ObservableField<>(View.GONE);
    /**
     * Port kept as text so the field can be empty; parsePort turns it into a number, with -1 for
     * empty or non-numeric text.
     */
    public final ObservableField<String> obserPort = new ObservableField<>("");

    /**
     * Working values typed by the user; isSaveEnable() compares them with the mInit* baseline
     * below.
     */
    private String mAddress = "";
    private String mPassword = "";
    private String mUserName = "admin";
    private Activity activity;
    /**
     * Gates the default-password alert so repeated connection-state callbacks show it only once,
     * until the user confirms it.
     */
    private boolean isShowDialog = true;
    /**
     * Baseline values. For a new device they keep these defaults; for an existing one setInitValue
     * copies them from the device, and saveDeviceInfo refreshes them after a save attempt.
     */
    private int mInitPort = ProductUtil.appConfig.getDefaultPort();
    private String mInitAddress = "";
    private String mInitPassword = "";
    private String mInitUserName = "admin";
    /**
     * Index into the repository list, or -1 when adding a new device; also passed on to the
     * password screen.
     */
    private int pos;
    public RSDevice rsDevice;
    private boolean isFromDevice;

    public DeviceAddViewModel(Activity activity, int pos) {
        this.activity = activity;
        this.pos = pos;
        // -1 selects add mode, with a fresh DeviceModel wrapped in a new RSDevice; any other value
        // picks an existing device from the repository list.
        if (pos != -1) {
            this.rsDevice = deviceRepostiory.getList().get(pos);
            deviceModel.set(rsDevice.getModel());
            isFromDevice = true;
            // The baseline is taken from the same device that seeds the working values below, so
            // the two start out equal.
            setInitValue();
            mAddress = rsDevice.getModel().getAddress();
            obserPort.set(String.valueOf(rsDevice.getModel().getPort()));
            mUserName = rsDevice.getModel().getUserName();
            // The password is read from the RSDevice, not from its model.
            mPassword = rsDevice.getPassword();
        } else {
            deviceModel.set(new DeviceModel());
            this.rsDevice = new RSDevice(deviceModel.get());
            isFromDevice = false;
        }
    }

    private void setInitValue() {
        if (rsDevice != null && rsDevice.getModel() != null) {
            mInitPort = rsDevice.getModel().getPort();
            mInitAddress = rsDevice.getModel().getAddress();
            mInitPassword = rsDevice.getPassword();
            mInitUserName = rsDevice.getModel().getUserName();
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Listeners attach here and detach in onDestroy, using the same callback fields both
        // times.
        addOnPropertyChangedCallback();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Runs on every resume, so returning from another screen re-evaluates setup visibility and
        // the default-password prompt.
        isSetupVisiblity();
        checkIsDefultPassword(this.rsDevice);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        removeOnPropertyChangedCallback();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called on resume and whenever mConnectionState changes. The state counts as connected when
     * it equals the localized SERVERLIST_CONNECTED text. When connected, a password over 7
     * characters (for example 8) reveals the change-password entry. If the device also still uses
     * the app's default password, a non-cancelable alert offers to open ModifyDefaultPWDActivity
     * for this device's primary key.
     */
    private void checkIsDefultPassword(final RSDevice device) {
        String connectionState = rsDevice.mConnectionState.get();
        if (device == null) {
            return;
        }
        if (activity.getResources().getString(R.string.SERVERLIST_CONNECTED).equals(connectionState)) {
            if (mPassword.length() > 7)
                obserShowChangePassword.set(View.VISIBLE);
        }
        if (ProductUtil.appConfig.getDefaultPWD().equals(rsDevice.getPassword()) && activity.getResources().getString(R.string.SERVERLIST_CONNECTED).equals(connectionState)) {
            // The builder runs on every such call, but the alert is only shown while isShowDialog
            // is set.
            final AlertDialog aa = new AlertDialog(activity).builder()
                    .setTitle(R.string.SERVERLIST_BUTTON_MODIFYPSW)
                    .setMsg(activity.getResources().getString(R.string.SERVERLIST_CHANGE_DEFAULT_PWD) + "\n ")
                    .setCancelable(false)
                    .setPositiveButton(R.string.CHANNELSETTING_CONFIRM, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, ModifyDefaultPWDActivity.class);
                            intent.putExtra("primaryKey", device.getModel().getPrimaryKey());
                            ActivityUtils.startActivity(intent);
                            // Re-arms the alert so it can appear again after returning, if the
                            // password is still the default.
                            isShowDialog = true;
                        }

                    });
            if (isShowDialog) {
                aa.show();
                isShowDialog = false;
            }
        }
    }

    /**
     * Runs when isConnected or mMsgDevParamChangeReport changes. Nothing happens until the device
     * is connected with a non-default password. Then a device needing the wizard opens setup;
     * otherwise the screen finishes and a DeviceEvent carrying the primary key is posted on the
     * default EventBus.
     */
    private void checkWizardStatus() {
        if (rsDevice != null && rsDevice.isConnected.get()) {
            if (!ProductUtil.appConfig.getDefaultPWD().equals(rsDevice.getPassword())) {
                if (rsDevice.wizardFlag()) {
                    deviceSetup();
                } else {
                    if (isFromOnline) {
                        // When opened from the online flow, the caller receives RESULT_OK with a
                        // "finish view" flag, the same key as DeviceEditAction.VIEW_FINISH.
                        Intent intent = new Intent();
                        intent.putExtra("finish view", true);
                        activity.setResult(Activity.RESULT_OK, intent);
                    }
                    ActivityUtils.finishActivity(activity);
                    DeviceEvent event = new DeviceEvent<>("device_primarykey", rsDevice.getModel().getPrimaryKey());
                    EventBus.getDefault().post(event);
                }
            }
            // Visibility is updated whenever the device is connected, even if the password is
            // still the default.
            obserSetupVisiblity.set(rsDevice.wizardFlag() ? View.VISIBLE : View.GONE);
        }
    }

    private void isSetupVisiblity() {
        if (rsDevice != null && rsDevice.isConnected.get()) {
            obserSetupVisiblity.set(rsDevice.wizardFlag() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens the password screen for a result with request code 1, passing the working password and
     * the list position; DeviceModifyPswActivity reads the position to build its view model.
     */
    public void modifyDevicePsw() {
        Intent intent = new Intent(activity, DeviceModifyPswActivity.class);
        intent.putExtra("devicePsw", mPassword);
        intent.putExtra("position", pos);
        ActivityUtils.startActivityForResult(activity, intent, 1);
    }

    /**
     * Does nothing unless connected; the setup screen finds the device by its primary key.
     */
    public void deviceSetup() {
        if (rsDevice != null && rsDevice.isConnected.get()) {
            Intent intent = new Intent(activity, DeviceSetupActivity.class);
            intent.putExtra("primaryKey", rsDevice.getModel().getPrimaryKey());
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Empty inputs fall back to the baseline, so editing a device and leaving the address blank
     * keeps mInitAddress. The values go into the model held in deviceModel, which in edit mode is
     * the object rsDevice.getModel() returned at construction.
     */
    public void onSave() {
        if (deviceModel.get() == null) return;
        deviceModel.get().setPassword("".equals(mPassword) ? mInitPassword : mPassword);
        deviceModel.get().setUserName("".equals(mUserName) ? mInitUserName : mUserName);
        deviceModel.get().setAddress("".equals(mAddress) ? mInitAddress : mAddress);
        // Port text "8080" stores 8080; "" or "abc" gives -1, and the baseline port is kept
        // instead.
        deviceModel.get().setPort(parsePort() != -1 ? parsePort() : mInitPort);
        saveDeviceInfo();
    }

    /**
     * Returns -1 for empty or non-numeric text; any other number, negatives included, is returned
     * as parsed.
     */
    private int parsePort() {
        if (!TextUtils.isEmpty(obserPort.get()))
            try {
                return Integer.parseInt(obserPort.get());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        return -1;
    }

    /**
     * Re-evaluates whether saving is allowed each time the port text changes, including changes
     * made by setPort from afterAddressTextChanged.
     */
    Observable.OnPropertyChangedCallback onPortPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Amounts to setting the isSaveEnable field to the result of isSaveEnable().
            if (!isSaveEnable()) {
                isSaveEnable.set(false);
            } else {
                isSaveEnable.set(true);
            }
        }
    };

    /**
     * Shared by isConnected and mMsgDevParamChangeReport, so a change in either re-runs the wizard
     * check.
     */
    Observable.OnPropertyChangedCallback connectedPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int i) {
            checkWizardStatus();
        }
    };

    Observable.OnPropertyChangedCallback connectedStatePropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            checkIsDefultPassword(rsDevice);
        }
    };

    /**
     * Each callback registered here must be removed with the same instance in
     * removeOnPropertyChangedCallback; otherwise the device's observables keep calling into this
     * view model after destroy.
     */
    private void addOnPropertyChangedCallback() {
        rsDevice.isConnected.addOnPropertyChangedCallback(connectedPropertyChangedCallback);
        rsDevice.mMsgDevParamChangeReport.addOnPropertyChangedCallback(connectedPropertyChangedCallback);
        obserPort.addOnPropertyChangedCallback(onPortPropertyChangedCallback);
        rsDevice.mConnectionState.addOnPropertyChangedCallback(connectedStatePropertyChangedCallback);
    }

    private void removeOnPropertyChangedCallback() {
        rsDevice.isConnected.removeOnPropertyChangedCallback(connectedPropertyChangedCallback);
        rsDevice.mMsgDevParamChangeReport.removeOnPropertyChangedCallback(connectedPropertyChangedCallback);
        obserPort.removeOnPropertyChangedCallback(onPortPropertyChangedCallback);
        rsDevice.mConnectionState.removeOnPropertyChangedCallback(connectedStatePropertyChangedCallback);
    }

    /**
     * The address must pass the "ip" P2P type check or bradalorType before anything is stored.
     */
    private void saveDeviceInfo() {
        // A failing check shows a toast and returns before isSaveEnable and the baseline are
        // reset.
        if (!"ip".equals(ConnectionHelper.getP2PType(deviceModel.get().getAddress()))
                && !ConnectionHelper.bradalorType(deviceModel.get().getAddress())) {
            ToastUtils.showShort(R.string.SERVERLIST_DEVICE_ID_INCORRECT);
            return;
        }
        // Length must be 6 to 15 inclusive: "12345" is rejected and "123456" accepted.
        if (mPassword.length() < 6 || mPassword.length() > 15) {
            ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_CHECK_PASSWORD_LENGTH);
            return;
        }
        // A primary key marks a stored device, which is updated; a device without one is inserted
        // unless checkExist finds a match.
        if (deviceModel.get().getPrimaryKey() != null) {
            rsDevice.mBradalorIdExchangeFailed = false;
            if (deviceRepostiory.updateDevice(rsDevice)) {
                if (!ProductUtil.appConfig.forbidenModifyDefaultPWD()) {
                    // Result code 1 and finishing are skipped when the app config forbids
                    // modifying the default password.
                    activity.setResult(1);
                    activity.finish();
                }
            } else {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                // After a failed update the model's address and port go back to the baseline; user
                // name and password stay as entered.
                rsDevice.getModel().setAddress(mInitAddress);
                rsDevice.getModel().setPort(mInitPort);
            }
        } else {
            if (!deviceRepostiory.checkExist(rsDevice.getModel())) {
                deviceRepostiory.insertDevice(rsDevice);
                if (!ProductUtil.appConfig.forbidenModifyDefaultPWD()) {
                    activity.setResult(1);
                    activity.finish();
                }
            } else {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
            }
        }
        // Reached after either branch, whether it succeeded or not: saving is disabled and the
        // baseline is re-read from the device.
        isSaveEnable.set(false);
        setInitValue();
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        // Trimmed before storing, so "  abc " is compared against the baseline as "abc".
        this.mAddress = mAddress.trim();
        if (!isSaveEnable()) {
            isSaveEnable.set(false);
        } else {
            isSaveEnable.set(true);
        }
    }

    public void setPort(Integer obserPort) {
        // Clamps only from above: 70000 becomes "65535", and smaller values, negatives included,
        // are written unchanged. Setting obserPort fires onPortPropertyChangedCallback.
        if (obserPort > 65535) {
            this.obserPort.set(String.valueOf(65535));
        } else {
            this.obserPort.set(String.valueOf(obserPort));
        }
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName.trim();
        if (!isSaveEnable()) {
            isSaveEnable.set(false);
        } else {
            isSaveEnable.set(true);
        }
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String mPassword) {
        // Not trimmed, unlike address and user name, so spaces count toward the 6–15 length check.
        this.mPassword = mPassword;
        if (!isSaveEnable()) {
            isSaveEnable.set(false);
        } else {
            isSaveEnable.set(true);
        }
    }

    /**
     * True when the address, port, user name or password differs from the baseline. The port is
     * compared as a parsed number, so "080" equals a baseline of 80.
     */
    private boolean isSaveEnable() {   // 用户是否更改了
        return !mInitAddress.equals(mAddress) || mInitPort != parsePort()
                || !mInitUserName.equals(mUserName) || !mInitPassword.equals(mPassword);
    }

    /**
     * Only for new devices; suggests a port from the typed address. Fewer than 3 characters clears
     * the port. Exactly 3 characters starting with a digit, or an "ip" P2P type, also clears it.
     * Otherwise a prefix of LHA or ECO in any case gives 9000, and anything else gives 35000. For
     * example, "1ab" clears the port and "eco12" gives 9000 unless it is reported as "ip".
     */
    public void afterAddressTextChanged(Editable s) {
        if (deviceModel.get().getPrimaryKey() != null) {
            // 本地设备编辑修改地址时不对端口做调整
            return;
        }

        String address = s.toString();
        if (TextUtils.isEmpty(address) || address.length() < 3) {
            obserPort.set("");
            return;
        } else if (address.length() <= 3 && RegularUtil.isZeroTo9(s.subSequence(0, 1)) || "ip" == ConnectionHelper.getP2PType(address)) {
            obserPort.set("");
        } else {
            String prefix = address.substring(0, 3);
            if ("LHA".equalsIgnoreCase(prefix) || "ECO".equalsIgnoreCase(prefix)) {
                setPort(9000);
            } else {
                setPort(35000);
            }
        }
    }

    /**
     * Read by checkWizardStatus to decide whether to return RESULT_OK before finishing.
     */
    public void setFromOnline(boolean isFromOnline) {
        this.isFromOnline = isFromOnline;
    }
}
