/*
 * Opens and closes a device-wide voice-talk session through the native SDK. It always uses "old
 * mode" and picks the sample rate by whether the device is wireless. startToDeviceTalk stores the
 * session id from the SDK, and stopTalk needs that id.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备对讲
 */
public class RSDeviceTalk {
    /**
     * Stays -1 until a start is made. stopTalk calls the SDK only while the id is positive and
     * does not reset it afterwards.
     */
    private long session_id =-1;

    public RSDeviceTalk() {
    }
    public RSDefine.RSErrorCode startToDeviceTalk(RSChannel channel, Object object) {

        JSONObject param = new JSONObject();
        try {
            param.put("talk mode","old mode");
            // Wireless devices use 16000 Hz, and all others use 8000 Hz.
            if (channel.getmDevice().isWirelessDevice()){
                param.put("sample rate",16000);
            }else {
                param.put("sample rate",8000);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is stored even when it is not positive, which makes a later stopTalk return
        // rs_fail.
        session_id = JniHandler.rs_start_talk_to_device(channel.getmDevice().getmConnection().getDevice_id(), param.toString(), object);
        if (session_id > 0) {
            return RSDefine.RSErrorCode.rs_success;
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public RSDefine.RSErrorCode stopTalk() {
        if (session_id > 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_stop_talk(session_id));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public long getSession_id() {
        return session_id;
    }
}
