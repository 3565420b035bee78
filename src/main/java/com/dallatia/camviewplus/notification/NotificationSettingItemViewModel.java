/*
 * Backs one row of the notification settings list for a single RSDevice. It decides whether the
 * row offers an alarm-settings entry and whether its push switch is enabled, and it turns user
 * switch changes into a push request bundle for the interaction listener. The owning lifecycle
 * drives it: onCreate binds PushRegisterIntentService2 and watches the device's isConnected field,
 * and onDestroy undoes both. openPush starts the service with such a bundle. The service's
 * obserEvent then reports success or failure, and events for this row's device reach the listener
 * on the main thread.
 */
package com.dallatia.camviewplus.notification;

import android.arch.lifecycle.LifecycleOwner;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterEvent;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService2;
import com.dallatia.camviewplus.utils.SharePreferenceUtil;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSettingItemViewModel extends BaseExpandItemModel {

    private static final String TAG = NotificationSettingItemViewModel.class.getSimpleName();
    private final Context mContext;

    public RSDevice rsDevice;

    /**
     * Starts false; setAlarmSetting sets it from the device's push type or from its login
     * response.
     */
    public ObservableField<Boolean> obserSupportAlarmSetting = new ObservableField<>(false);

    /**
     * Holds the result of switchEnabled, first set by the constructor and refreshed on connection
     * changes, errors and push results.
     */
    public final ObservableField<Boolean> obserSwitchEnabled = new ObservableField<>();

    /**
     * Records the last state seen by onSwitchChange, including changes that start no push request.
     */
    public boolean switchIsChecked;

    private PushRegisterIntentService2 pushService;

    private OnDevicePushInterationListener interationListener;

    public NotificationSettingItemViewModel(Context context , RSDevice device , OnDevicePushInterationListener pushInterationListener){
        mContext = context;
        rsDevice = device;
        interationListener = pushInterationListener;

        //设置布防控制
        setAlarmSetting();
        //设置开关控制
        setSwitchEnable();

    }

    @Override
    public int getItemType() {
        return R.layout.layout_notificationsetting;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        bindPushService();
        addPropertyChangedCallback();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Order matters: removePushCallback needs pushService, which unBindPushService clears.
        removePropertyChangedCallback();
        removePushCallback();
        unBindPushService();
    }

    /**
     * Re-evaluates both row flags whenever the device's connection state changes; the sender check
     * ignores any other observable this callback may be attached to.
     */
    Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (rsDevice != null && rsDevice.isConnected == sender) {
                setAlarmSetting();
                setSwitchEnable();
            }
        }
    };

    private void removePropertyChangedCallback() {
        if (rsDevice != null)
            rsDevice.isConnected.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    private void addPropertyChangedCallback() {
        // Removing first keeps a repeated onCreate from registering the same callback twice.
        removePropertyChangedCallback();
        if (rsDevice != null)
            rsDevice.isConnected.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    private void setSwitchEnable() {
        obserSwitchEnabled.set(switchEnabled());
    }

    private void setAlarmSetting() {
        if (rsDevice != null) {
            DeviceModel deviceModel = rsDevice.getModel();

            // DallaTia and GCM push devices always offer alarm settings. Other types depend on
            // ControlBit2 in the login response.
            if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                obserSupportAlarmSetting.set(true);
            } else if (deviceModel.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                obserSupportAlarmSetting.set(true);
            }  else {
                showAlarmSetting();
            }
        }
    }

    /**
     * Reads bit 10 of ControlBit2. For example, 1024 gives (1024 >> 10) & 1 = 1 and shows the
     * entry, while 1023 gives 0 and hides it. A missing or non-numeric key clears the flag, and a
     * missing login response leaves it unchanged.
     */
    private void showAlarmSetting() {
        if (rsDevice == null)
            obserSupportAlarmSetting.set(false);
        JSONObject mLoginRsp = rsDevice.getmLoginRsp();
        if (mLoginRsp != null) {
            try {
                long controlBit2 = mLoginRsp.getLong("ControlBit2");
                if (((controlBit2 >> 10) & 1) == 1L) {
                    obserSupportAlarmSetting.set(true);
                } else {
                    obserSupportAlarmSetting.set(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                obserSupportAlarmSetting.set(false);
            }
        }

    }

    public void onSetting() {
        if (rsDevice != null && rsDevice.isConnected.get()) {
            DeviceModel deviceModel = rsDevice.getModel();
            if (deviceModel != null) {
                Long primaryKey = deviceModel.getPrimaryKey();
                Intent intent = new Intent();

                // DallaTia push devices open NotificationSubscriptionActivity and every other type
                // opens PushSubscriptionActivity, passing the primary key. Nothing opens if the
                // device is offline or has no model.
                if (rsDevice.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                    intent.setClass(mContext, NotificationSubscriptionActivity.class);
                } else {
                    intent.setClass(mContext, PushSubscriptionActivity.class);
                }
                intent.putExtra("primaryKey", primaryKey);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    private Boolean isTouched = false;
    /**
     * Marks the next switch change as made by the user; returning false lets the switch still
     * handle the touch itself.
     */
    public boolean onSwitchTouch(View view, MotionEvent event) {
        isTouched = true;
        return false;
    }

    /**
     * Hands the error string to the listener, then refreshes obserSwitchEnabled.
     */
    private void unSupportPush(@StringRes int strId) {
        if (interationListener != null) {
            interationListener.onUnSupport(this, strId);
        }
        setSwitchEnable();
    }

    public void onSwitchChange(CompoundButton view, boolean ischecked) {
        // An offline device can only be switched off; an attempt to turn it on is dropped before
        // anything is recorded.
        if (!rsDevice.isConnected.get() && ischecked) {
            return;
        }

        switchIsChecked = ischecked;
        // Changes not preceded by onSwitchTouch stop here. The flag is consumed, so each touch
        // starts at most one request.
        if (isTouched) {
            isTouched = false;
            Bundle bundle = new Bundle();
            DeviceModel deviceModel = rsDevice.getModel();
            if (deviceModel != null) {

                int value = deviceModel.getPushType();
                Log.e(TAG, "pushType: " + value);

                // Each push type needs its own prerequisite before a request is built: app support
                // and a Firebase token for DallaTia, a stored non-blank Baidu token for Baidu, the
                // device's push ID for GCM, and a Firebase token for Tutk. A missing prerequisite
                // or an unknown type reports an error through unSupportPush and sends nothing.
                if (deviceModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                    String FCTToken = FirebaseInstanceId.getInstance().getToken();
                    if (!ProductUtil.appConfig.isSupportRSPush() || TextUtils.isEmpty(FCTToken)) {
                        unSupportPush(R.string.NOTIFICATIONS_PUSH_RS_INIT_ERROR);
                        return;
                    }
                    bundle.putInt("PushType", RSDefine.RSPushType.DallaTiaPush.getValue());
                } else if (deviceModel.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
                    String baiduToken = SharePreferenceUtil.getString(view.getContext(), "baiduToken", "");
                    if (TextUtils.isEmpty(baiduToken.trim())) {
                        unSupportPush(R.string.NOTIFICATIONS_PUSH_BAIDU_INIT_ERROR);
                        return;
                    }
                    bundle.putInt("PushType", RSDefine.RSPushType.BaiDuPush.getValue());
                } else if (deviceModel.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                    if (TextUtils.isEmpty(deviceModel.getPushID())) {
                        unSupportPush(R.string.NOTIFICATIONS_PUSH_GCM_INIT_ERROR);
                        return;
                    }
                    bundle.putInt("PushType", RSDefine.RSPushType.GCMPush.getValue());
                } else if (deviceModel.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
                    String recall_id= FirebaseInstanceId.getInstance().getToken();
                    if (TextUtils.isEmpty(recall_id)) {
                        unSupportPush(R.string.NOTIFICATIONS_PUSH_TUTK_INIT_ERROR);
                        return;
                    }
                    bundle.putInt("PushType", RSDefine.RSPushType.TutkPush.getValue());
                } else {
                    unSupportPush(R.string.NOTIFICATIONS_PUSH_NOTSUPPORT);
                    return;
                }

                // The bundle carries PushType, PrimaryKey and open (1 to turn push on, 0 to turn
                // it off), and the listener receives it together with the checked state.
                bundle.putLong("PrimaryKey", deviceModel.getPrimaryKey());
                bundle.putInt("open", ischecked ? 1 : 0);

                if (interationListener != null) {
                    interationListener.onStratPush(this, bundle, ischecked);
                }

            }
        }

    }

    /**
     * A connected device always gets an enabled switch, and an offline one only while
     * pushOnObservable is true. Together with the early return in onSwitchChange, this lets an
     * offline device have push switched off but not on.
     */
    public boolean switchEnabled() {
        if (rsDevice.isConnected.get())
            return true;
        else if (!rsDevice.isConnected.get() && rsDevice.pushOnObservable.get())
            return true;
        return false;
    }

    private void removePushCallback() {
        if (pushService != null)
            pushService.obserEvent.removeOnPropertyChangedCallback(onPushCallback);
    }

    private void addPushCallback() {
        removePushCallback();
        if (pushService != null)
            pushService.obserEvent.addOnPropertyChangedCallback(onPushCallback);
    }

    private void bindPushService() {
        // BIND_AUTO_CREATE creates the service if needed; pushService stays null until
        // onServiceConnected runs.
        Intent intent = new Intent(mContext, PushRegisterIntentService2.class);
        mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unBindPushService() {
        mContext.unbindService(serviceConnection);
        pushService = null;
        serviceConnection = null;
    }

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only this service's binder type is accepted, and the push callback is attached once
            // the service instance is known.
            if (service instanceof PushRegisterIntentService2.ServiceBinder) {
                pushService = ((PushRegisterIntentService2.ServiceBinder) service).getService();
                addPushCallback();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Starts the service with a request bundle such as the one onSwitchChange builds; a null
     * bundle is ignored.
     */
    public void openPush(Bundle bundle) {
        if (bundle == null)
            return;
        Intent intent = new Intent(mContext, PushRegisterIntentService2.class);
        intent.putExtras(bundle);
        mContext.startService(intent);
    }

    Observable.OnPropertyChangedCallback onPushCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Only events whose data is this row's own device, compared by reference, are handled.
            if (pushService != null && pushService.obserEvent == sender) {
                final PushRegisterEvent obserEvent = pushService.obserEvent.get();
                if (obserEvent == null)
                    return;
                if (rsDevice == obserEvent.getData()){
                    // results are handled on the main thread
                    io.reactivex.Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data -> {
                                // Event types other than these two are ignored; both outcomes
                                // notify the listener first, then refresh the switch's enabled
                                // state.
                                switch (obserEvent.getEventType()) {
                                    case "on failed":
                                        if (interationListener != null) {
                                            interationListener.onPushFailed(NotificationSettingItemViewModel.this);
                                        }
                                        setSwitchEnable();
                                        break;
                                    case "on success":
                                        if (interationListener != null) {
                                            interationListener.onPushSuccesse(NotificationSettingItemViewModel.this);
                                        }
                                        setSwitchEnable();
                                        break;
                                }
                            });
                }

            }
        }
    };

}
