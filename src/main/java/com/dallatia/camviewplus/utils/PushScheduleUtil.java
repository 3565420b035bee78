/*
 * Reads and writes a device's notification schedule as JSON messages through RSRemoteSetting,
 * mapping the payload to and from PushScheduleParam with a shared Gson. A query sends msgType
 * "getNotificationSchedule" with an empty data object and parses the reply. A save stamps msgType
 * "setNotificationSchedule" onto the given object and sends its whole serialized form.
 */
package com.dallatia.camviewplus.utils;

import com.google.gson.Gson;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.PushScheduleParam;

import org.json.JSONObject;

public class PushScheduleUtil {
    public static final Gson mGson = new Gson();

    public static PushScheduleParam queryPushScheduleData(RSDevice device) {
        if (device == null) {
            return null;
        }
        long id = device.getmConnection().getDevice_id();
        // An id of -1 is treated as having no usable connection, so no request is made and null is
        // returned.
        if (-1 == id) {
            return null;
        }
        PushScheduleParam pushScheduleParam = null;
        JSONObject jsonObject = new JSONObject();
        JSONObject dataObject = new JSONObject();
        try {
            jsonObject.put("msgType", "getNotificationSchedule");
            jsonObject.put("data", dataObject);

            String output = RSRemoteSetting.getParameter(device, SDKDefine.MessageType.MsgJsonTypeMsg, SDKDefine.QUERY_ALL_WITHDATA, jsonObject);
            pushScheduleParam = mGson.fromJson(output, PushScheduleParam.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushScheduleParam;
    }

    public static RSDefine.RSErrorCode savePushScheduleData(RSDevice device, PushScheduleParam pushScheduleParam) {
        if (device == null || pushScheduleParam == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // This overwrites msgType on the caller's own object, so it carries the set type after the
        // call.
        pushScheduleParam.setMsgType("setNotificationSchedule");
        String output = mGson.toJson(pushScheduleParam);

        RSDefine.RSErrorCode rs_code = RSRemoteSetting.setParameter(device, SDKDefine.MessageType.MsgJsonTypeMsg, SDKDefine.SAVE_ALL, output);
        return rs_code;
    }
}
