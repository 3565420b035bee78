/*
 * Worker-thread service that turns a ProcessDevicePush intent into a push register or unregister
 * request for one device. onHandleIntent looks up the RSDevice by primary key, posts
 * StartProcessDevicePush on RxBus, and dispatches on PushType to one of three push utilities, each
 * created on first use with this service as its IPushInterface callback. The utilities report back
 * through operationSucceed or operationFailed. On success the new push state is stored; in both
 * cases EndProcessDevicePush is posted with an open or close action and a success or failure flag.
 * The utility fields live only as long as this service instance.
 */
package com.dallatia.camviewplus.notification.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.IPushInterface;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.pushUtil.GCMPushUtil;
import com.dallatia.camviewplus.notification.pushUtil.DallaTiaPushUtil;
import com.dallatia.camviewplus.notification.pushUtil.TuTkPushUtil;
import com.dallatia.camviewplus.utils.RSLog;

public class PushRegisterIntentService extends IntentService implements IPushInterface {
    public static final String TAG = PushRegisterIntentService.class.getSimpleName();
    /**
     * These three are created lazily on the first request of their type and reused for later
     * intents handled by the same instance.
     */
    private GCMPushUtil mGcmPushUtil;
    private DallaTiaPushUtil mDallaTiaPushUtil;
    private TuTkPushUtil mTuTkPushUtil;

    public PushRegisterIntentService() {
        super("PushRegisterIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        RSLog.e(TAG, "================>>onHandleIntent ");
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        if (RSDefine.ActionEventType.ProcessDevicePush.getValue().equals(action) && bundle != null) {
            // A missing "PrimaryKey" reads as 0; if the repository finds no device for the key,
            // the intent is dropped before any event is posted.
            Long primaryKey = bundle.getLong("PrimaryKey");
            String deviceGUID = bundle.getString("pushID");
            // An intent whose PushType matches none of the three branches below is dropped after
            // the start event has been posted.
            int pushType = bundle.getInt("PushType", -1);
            // Only 1 means register; any other value, including 0 from a missing key, means
            // unregister.
            int open = bundle.getInt("open");

            RSDevice baseRSDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey);
            if (baseRSDevice == null) {
                return;
            }

            // This is posted before the push type is checked, so listeners get the start event
            // even when no branch below runs.
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.StartProcessDevicePush));

            if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                processDallaTiaPush(baseRSDevice, open);
            } else if (pushType == RSDefine.RSPushType.GCMPush.getValue()) {
                processGCMPush(baseRSDevice, deviceGUID, open);
            } else if (pushType == RSDefine.RSPushType.TutkPush.getValue()) {
                processTutkPush(baseRSDevice, open);
            }
        }
    }

    private void processGCMPush(RSDevice baseRSDevice, String deviceGUID, int open) {
        if (mGcmPushUtil == null) {
            mGcmPushUtil = new GCMPushUtil(this);
        }
        RSLog.e(TAG, "================>> open: " + open);
        if (open == 1) {
            // The GCM utility is the only one that takes a Context on each call; the other two get
            // theirs, or none, at construction.
            mGcmPushUtil.addPushDevice(getBaseContext(), baseRSDevice);
        } else {
            mGcmPushUtil.removePushDevice(getBaseContext(), baseRSDevice);
        }

    }

    /**
     * The open argument is the operationType from the callbacks, so 1 stores push as on and any
     * other value stores it as off. The model is written through the GreenDao DeviceModel DAO
     * first, and then pushOnObservable is set so that bound views follow the stored value. A
     * failed operation or a device without a model leaves everything unchanged.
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
        RSLog.e(TAG, "==========>> operationSucceed operationType: " + operationType);
        updateDevicePushState(baseRSDevice, true, operationType);

        // The flag travels as the third ActionEvent argument; operationType 1 posts
        // OpenPushSuccess, while 0 or any other value posts ClosePushSuccess.
        Boolean boo = true;
        if (operationType == 1) {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.OpenPushSuccess, boo));
        } else {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.ClosePushSuccess, boo));
        }
    }

    @Override
    public void operationFailed(RSDevice baseRSDevice, int operationType) {
        RSLog.e(TAG, "==========>> operationFailed operationType: " + operationType);
        // With isSuccess false this call leaves the stored push state as it was, so a failed
        // request keeps the device's previous setting.
        updateDevicePushState(baseRSDevice, false, operationType);

        Boolean boo = false;
        if (operationType == 1) {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.OpenPushFail, boo));
        } else {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.ClosePushFail, boo));
        }
    }
}
