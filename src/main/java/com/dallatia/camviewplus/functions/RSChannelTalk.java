/*
 * Starts and stops a voice-talk session with one channel through the native SDK.
 * startToChannelTalk builds its JSON request from the device's login response and wireless
 * capabilities, then stores the session id that comes back. stopTalk and getSession_id work from
 * that stored id, so stopTalk reaches the SDK only after a start has returned a positive id.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通道对讲
 */
public class RSChannelTalk {
    /**
     * Stays -1 until a start is made; an id of zero or less counts as no session.
     */
    private long session_id = -1;
    public RSChannelTalk() {
    }
    public RSDefine.RSErrorCode startToChannelTalk(RSChannel channel, Object object) {
        JSONObject param = new JSONObject();
        int talkMode = channel.getmDevice().getmLoginRsp().optInt("TalkMode");
        try {
            // The talk mode follows the TalkMode field of the login response: exactly 4 selects
            // "analogue audio", and any other value, including a missing one read as 0, selects
            // "half duplex".
            if (talkMode == 4) {
                param.put("talk mode","analogue audio");
            } else {
                param.put("talk mode", "half duplex");
            }

            param.put("channel",channel.getModel().getChannelNO());

            // Wireless devices or channels get 8000 Hz with "g726 asf" when G726 is supported, and
            // 16000 Hz otherwise; wired ones always get 8000 Hz.
            if (channel.getmDevice().isBradalorWireless() || channel.isChannelWireless()){
                if (channel.getmDevice().isSupportG726()){
                    param.put("sample rate",8000);
                    param.put("audio format","g726 asf");
                }else {
                    param.put("sample rate", 16000);
                }
            }else {
                param.put("sample rate",8000);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is stored even when it is not positive, and a later stopTalk then returns
        // rs_fail.
        session_id = JniHandler.rs_start_talk_to_channel(channel.getmDevice().getmConnection().getDevice_id(),param.toString() , object);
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
