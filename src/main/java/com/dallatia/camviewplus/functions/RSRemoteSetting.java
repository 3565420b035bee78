/*
 * Static helpers that read and write device parameters using the device's connection id. Each
 * request names a message and a type in JSON. setParameter passes the value separately,
 * getParameter adds a data field and returns the native query text, and asyncSetJson forwards
 * ready-made JSON together with a caller object.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RSRemoteSetting {

    private static final String TAG = "RSRemoteSetting";

    /**
     * A device id of -1 fails before any native call; otherwise the native result is translated by
     * RSErrorCode.valueOf.
     */
    public static RSErrorCode setParameter (RSDevice rsDevice, int message, int type, String value) {
        long device_id = rsDevice.getmConnection().getDevice_id();
        if (device_id == -1) {
            return RSErrorCode.rs_fail;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("message", message);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int ret = JniHandler.rs_set_param(device_id, jsonObject.toString(), value);
        return RSErrorCode.valueOf(ret);
    }

    /**
     * Shorthand that passes no channels object to the four-argument overload.
     */
    public static String getParameter (RSDevice rsDevice, int message, int type) {
        return getParameter(rsDevice, message, type, null);
    }

    public static int asyncSetJson(RSDevice rsDevice, String jsonInfo, Object object) {
        // Returns -1 without a native call when the device or its connection is missing.
        if (rsDevice == null || rsDevice.getmConnection() == null) {
            return -1;
        }
        return JniHandler.rs_start_async_set_json(rsDevice.getmConnection().getDevice_id(), jsonInfo, object);
    }

    public static String getParameter (RSDevice rsDevice, int message, int type, JSONObject channels) {
        long device_id = rsDevice.getmConnection().getDevice_id();
        // Returns an empty string, not null, when the device has no connection id.
        if (device_id == -1) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("message", message);
            jsonObject.put("type", type);
            // Only QUERY_ALL_WITHDATA sends the channels object, in its string form. Every other
            // type sends an empty data string.
            if (type == SDKDefine.QUERY_ALL_WITHDATA) {
                jsonObject.put("data", channels.toString());
            }else{
                jsonObject.put("data", "");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JniHandler.rs_query_param(device_id, jsonObject.toString());
    }
}
