/*
 * Sends two upgrade-related commands to a device through the native SDK, addressed by the device's
 * connection ID, and maps the native int result to an RSErrorCode.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

public class HttpUpgradeUtil {


    public static RSDefine.RSErrorCode checkUpGradgeHttpNewVersion(RSDevice device) {
        long deviceId = device.getmConnection().getDevice_id();
        // The payload is empty. Only the status code of the native call comes back here, not any
        // version data.
        int result = JniHandler.rs_send_simple_command(deviceId, SDKDefine.MessageType.MsgStatusRequest, SDKDefine.MessageType.MsgGetRemoteParam, "");
        return RSDefine.RSErrorCode.valueOf(result);
    }

    public static RSDefine.RSErrorCode httpUpgrade(RSDevice device) {
        long deviceId = device.getmConnection().getDevice_id();
        // Same call shape as the version check, but with the upgrade message type and no sub-type.
        int result = JniHandler.rs_send_simple_command(deviceId, SDKDefine.MessageType.MsgHttpUpgrade, SDKDefine.MessageType.MsgNoSubType, "");
        return RSDefine.RSErrorCode.valueOf(result);
    }

}
