package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renames a device on the recorder. The call blocks, so callers run it off the main thread.
 */
public class RSDeviceNameChange {

    /**
     * The system parameters are read, their DeviceName replaced by name (already encoded by the
     * caller) and saved back.
     */
    public static RSErrorCode changeDeviceName(RSDevice rsDevice, String name) {
        if (rsDevice == null || rsDevice.getmConnection() == null) {
            return RSErrorCode.rs_fail;
        }
        try {
            String current = RSRemoteSetting.getParameter(rsDevice, SDKDefine.MessageType.MsgParamSystemBase, SDKDefine.QUERY_ALL);
            JSONObject system = current == null || !current.trim().startsWith("{") ? new JSONObject() : new JSONObject(current);
            system.put(SDKDefine.DEVICE_NAME, name);
            return RSRemoteSetting.setParameter(rsDevice, SDKDefine.MessageType.MsgParamSystemBase, SDKDefine.SAVE_ALL, system.toString());
        } catch (JSONException e) {
            return RSErrorCode.rs_parse_json_error;
        }
    }
}
