/*
 * Bound variant of the push-registration service. It handles intents that start it in the same way
 * as the other push service, but it checks no action and posts no RxBus events; instead it
 * publishes each outcome in the obserEvent field. A client in the same process binds, calls
 * ServiceBinder.getService, and observes obserEvent. onHandleIntent runs only for intents sent by
 * starting the service, so binding alone only exposes the field. Success stores the device's push
 * state and then sets an ONSUCCESS event; failure sets only ONFAILED.
 */
package com.dallatia.camviewplus.notification.service;

import android.app.IntentService;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.IPushInterface;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.pushUtil.GCMPushUtil;
import com.dallatia.camviewplus.notification.pushUtil.DallaTiaPushUtil;
import com.dallatia.camviewplus.notification.pushUtil.TuTkPushUtil;
import com.dallatia.camviewplus.utils.RSLog;

public class PushRegisterIntentService2 extends IntentService implements IPushInterface {
    public static final String TAG = PushRegisterIntentService2.class.getSimpleName();
    private GCMPushUtil mGcmPushUtil;
    private DallaTiaPushUtil mDallaTiaPushUtil;
    private TuTkPushUtil mTuTkPushUtil;

    /**
     * Each outcome sets a newly created event object, so registered callbacks are notified even
     * when the same result repeats for the same device.
     */
    public final ObservableField<PushRegisterEvent<RSDevice>> obserEvent = new ObservableField<>();

    /**
     * Created in onCreate, which runs before onBind, so onBind hands out the same binder to every
     * client.
     */
    private ServiceBinder mBinder;

    /**
     * A local binder that gives a same-process client this service object directly, with no
     * interprocess calls.
     */
    public class ServiceBinder extends Binder {
        public PushRegisterIntentService2 getService() {
            return PushRegisterIntentService2.this;
        }
    }

    public PushRegisterIntentService2() {
        super("PushRegisterIntentService2");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mBinder = new ServiceBinder();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        RSLog.e(TAG, "================>>onHandleIntent ");
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        // There is no action check, so any started intent with extras is treated as a push
        // request.
        if (bundle == null) {
            return;
        }

        // Missing keys read as 0; an "open" of 0 means unregister, and a key with no stored device
        // ends handling silently.
        Long primaryKey = bundle.getLong("PrimaryKey");
        int pushType = bundle.getInt("PushType", -1);
        int open = bundle.getInt("open");

        RSDevice baseRSDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey);
        if (baseRSDevice == null) {
            return;
        }

        if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            processDallaTiaPush(baseRSDevice, open);
        } else if (pushType == RSDefine.RSPushType.GCMPush.getValue()) {
            processGCMPush(baseRSDevice, open);
        } else if (pushType == RSDefine.RSPushType.TutkPush.getValue()) {
            processTutkPush(baseRSDevice, open);
        }
    }

    private void processGCMPush(RSDevice baseRSDevice, int open) {
        if (mGcmPushUtil == null) {
            mGcmPushUtil = new GCMPushUtil(this);
        }
        RSLog.e(TAG, "================>>processGCMPush open: " + open);
        if (open == 1) {
            mGcmPushUtil.addPushDevice(getBaseContext(), baseRSDevice);
        } else {
            mGcmPushUtil.removePushDevice(getBaseContext(), baseRSDevice);
        }

    }

    /**
     * The open value is the callback's operationType: 1 stores push as on and any other value
     * stores it as off, and only on success.
     */
    private void updateDevicePushState(RSDevice baseRSDevice, boolean isSuccess, int open) {
        if (baseRSDevice != null) {
            DeviceModel deviceModel = baseRSDevice.getModel();
            if (deviceModel != null && isSuccess) {
                deviceModel.setPushOn(open);
                GreenDaoHelper.getDeviceModelDao().update(deviceModel);
                baseRSDevice.pushOnObservable.set(open == 1);
            }
        }
    }

    private void processDallaTiaPush(RSDevice baseRSDevice, int open) {
        if (mDallaTiaPushUtil == null) {
            mDallaTiaPushUtil = new DallaTiaPushUtil(getApplicationContext(), this);
        }
        RSLog.e(TAG, "================>> processDallaTiaPush: " + open);
        if (open == 1) {
            mDallaTiaPushUtil.addPushDevice(baseRSDevice);
        } else {
            mDallaTiaPushUtil.removePushDevice(baseRSDevice);
        }
    }

    private void processTutkPush(RSDevice baseRSDevice, int open) {
        if (mTuTkPushUtil == null) {
            mTuTkPushUtil = new TuTkPushUtil(this);
        }
        RSLog.e(TAG, "================>> processTutkPush: " + open);
        if (open == 1) {
            mTuTkPushUtil.addPushDevice(baseRSDevice);
        } else {
            mTuTkPushUtil.removePushDevice(baseRSDevice);
        }
    }

    @Override
    public void operationSucceed(RSDevice baseRSDevice, int operationType) {
        updateDevicePushState(baseRSDevice, true, operationType);
        // The state is updated before the event is set, so observers that read the device on
        // ONSUCCESS see the new push setting.
        obserEvent.set(new PushRegisterEvent<>(PushRegisterEvent.ONSUCCESS, baseRSDevice));
    }

    @Override
    public void operationFailed(RSDevice baseRSDevice, int operationType) {
        // Nothing is stored on failure, so the device keeps its previous push state and only the
        // ONFAILED event reports the outcome.
        obserEvent.set(new PushRegisterEvent<>(PushRegisterEvent.ONFAILED, baseRSDevice));
    }
}
