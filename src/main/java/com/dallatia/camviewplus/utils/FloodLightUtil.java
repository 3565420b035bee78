/*
 * Toggles one switch on a channel by reading its preview-control parameters through JniHandler,
 * changing one value and writing the whole object back.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FloodLightUtil {

    /**
     * Flips FloodLightMode (0 becomes 1, anything else 0) with OperBtn 2 when isFloodLight is
     * true; otherwise flips AudioAlarmSwitch the same way with OperBtn 1. Each of the seven keys
     * read must be present, or get throws JSONException, and must hold an int for the casts.
     */
    public static RSDefine.RSErrorCode startFloodLight(RSChannel rsChannel, boolean isFloodLight) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("message", SDKDefine.MessageType.MsgParamPreviewCtrl);
        jsonObject.put("type", rsChannel.getModel().getChannelNO());
        String result = JniHandler.rs_query_param(rsChannel.getmDevice().getmConnection().getDevice_id(), jsonObject.toString());
        JSONObject json = new JSONObject(result);
        int alarmSwitch = (int) json.get("AudioAlarmSwitch");
        int flashLight = (int) json.get("FlashLight");
        int floodMode = (int) json.get("FloodLightMode");
        int floodValue = (int) json.get("FloodLightValue");
        int interCross = (int) json.get("IntCrossSwitch");
        int lineOutVolume = (int) json.get("LineOutVolume");
        int preViewAudioEnable = (int) json.get("PreviewAudioEnable");
        if (isFloodLight) {
            json.put("FloodLightMode", floodMode == 0 ? 1 : 0);
            json.put("OperBtn", 2);
        }else {
            json.put("AudioAlarmSwitch", alarmSwitch == 0? 1: 0);
            json.put("OperBtn", 1);
        }
        jsonObject = new JSONObject();
        jsonObject.put("message", SDKDefine.MessageType.MsgParamPreviewCtrl);
        jsonObject.put("type", rsChannel.getModel().getChannelNO());
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_set_param(rsChannel.getmDevice().getmConnection().getDevice_id(), jsonObject.toString(), json.toString()));
    }
}
