/*
 * Starts a native online device search over an IP range for one OEM type. The three values go into
 * a JSON request. A positive native return is kept as the search session id and reported as
 * success, and any other value is translated by RSErrorCode.valueOf.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RSOnlineSearch {
    private int session_id = -1;

    public RSErrorCode searchOnlineDevice(String oemType, String ip_start, String ip_stop, Object info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oem type", oemType);
            jsonObject.put("start ip", ip_start);
            jsonObject.put("stop ip", ip_stop);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int ret = JniHandler.rs_search_device(jsonObject.toString(), info);
        if (ret > 0) {
            session_id = ret;
            return RSErrorCode.rs_success;
        }else {
            return RSErrorCode.valueOf(ret);
        }
    }
}
