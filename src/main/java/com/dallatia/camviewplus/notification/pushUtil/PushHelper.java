/*
 * Turns a device's push on or off by starting PushRegisterIntentService2 with the device's primary
 * key, its push type and a 1 or 0 open flag as extras. It also keeps a static index from integer
 * push-type values back to RSDefine.RSPushType constants.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService2;

import java.util.HashMap;
import java.util.Map;

public class PushHelper {

    private static final Map<Integer, RSDefine.RSPushType> sValueIndex;

    static {
        // The index is built once, when the class loads; if two constants shared a value, the
        // later one would overwrite the earlier.
        sValueIndex = new HashMap<>(RSDefine.RSPushType.values().length);

        for (RSDefine.RSPushType type : RSDefine.RSPushType.values()) {
            sValueIndex.put(type.getValue(), type);
        }
    }


    public static void openPush(Context context, RSDevice rsDevice, boolean isEnable) {
        if (rsDevice == null) {
            return;
        }
        DeviceModel model = rsDevice.getModel();

        Bundle bundle = new Bundle();
        // Only these four push types are copied into the bundle, so any other pushType leaves
        // "PushType" unset. The model must be non-null, since it is read without a check.
        if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
            bundle.putInt("PushType", RSDefine.RSPushType.BaiDuPush.getValue());
        } else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()){
            bundle.putInt("PushType", RSDefine.RSPushType.GCMPush.getValue());
        } else if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            bundle.putInt("PushType", RSDefine.RSPushType.DallaTiaPush.getValue());
        } else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
            bundle.putInt("PushType", RSDefine.RSPushType.TutkPush.getValue());
        }
        bundle.putLong("PrimaryKey", model.getPrimaryKey());
        bundle.putInt("open", isEnable ? 1 : 0);

        Intent intent = new Intent(context, PushRegisterIntentService2.class);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    @Nullable
    public static RSDefine.RSPushType getPushTypeByValue(int value) {
        return sValueIndex.get(value);
    }


}
