/*
 * Wraps device storage queries and disk formatting over the remote-setting layer and the JNI
 * handler, and turns raw disk values into display text. queryHDDParam fetches the disk list as
 * JSON and deserializes it with one shared Gson instance. hddFormat builds a small JSON command
 * and maps the native return code to an error-code enum. The HDDType and HDDState enums hold the
 * numeric codes. getHDDState, getTotalFree and getFreeRecord format state, capacity and remaining
 * recording time, reading localized strings through the application instance.
 */
package com.dallatia.camviewplus.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.data.HDDParam;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSetUtil {
    /**
     * A built Gson instance is thread-safe, so one static instance serves every call.
     */
    private static final Gson mGson = new Gson();


    public static List<HDDParam> queryHDDParam(RSDevice rsDevice) throws JsonSyntaxException {
        // 503: HDD parameter query
        String ret = RSRemoteSetting.getParameter(rsDevice, SDKDefine.MessageType.MsgParamHdd, SDKDefine.QUERY_ALL);

        // The anonymous TypeToken subclass keeps the generic List<HDDParam> type at runtime so
        // Gson creates HDDParam elements. A null or empty response makes fromJson return null, and
        // malformed JSON throws JsonSyntaxException to the caller.
        List<HDDParam> hddParamList = mGson.fromJson(ret, new TypeToken<List<HDDParam>>() {
        }.getType());

        return hddParamList;
    }

    /**
     * hddNum is sent unchanged as HddBitmap, and ChBitmap is fixed at 0. The int returned by
     * rs_remote_test, which also receives the connection's device id and the callback, is
     * converted through RSErrorCode.valueOf.
     */
    public static RSDefine.RSErrorCode hddFormat(RSDevice rsint, int hddNum, RemoteTestCallback remoteTestCallback) throws JSONException {
        JSONObject jo = new JSONObject();

        jo.put("ChBitmap", 0);
        jo.put("HddBitmap", hddNum);

        // 309: HDD format command
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_remote_test(rsint.getmConnection().getDevice_id(), SDKDefine.MessageType.MsgHddFormat, jo.toString(), remoteTestCallback));
    }

    public enum HDDType {
        SD(2), USB(3), HDD(1);

        private final int value;

        public int getValue() {
            return value;
        }

        HDDType(int value) {
            this.value = value;
        }

    }

    public enum HDDState {
        NONE(0),
        UNFORMATTED(1),
        OK(2),
        FULL(3),
        READONLY(4),
        BAD(5);

        private final int value;

        public int getValue() {
            return value;
        }

        HDDState(int value) {
            this.value = value;
        }

    }

    /**
     * Compares the raw state against the HDDState values in turn. NONE (0) and any unknown code
     * fall through to the empty string.
     */
    public static String getHDDState(int state) {
        if (HDDState.UNFORMATTED.getValue() == (state)) {
            return DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_HDDS_UNFORMAT);
        } else if (HDDState.OK.getValue() == (state)) {
            return DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_HDDS_OK);
        } else if (HDDState.FULL.getValue() == (state)) {
            return DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_HDDS_FULL);
        } else if (HDDState.READONLY.getValue() == (state)) {
            return DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_HDDS_RONLR);
        } else if (HDDState.BAD.getValue() == (state)) {
            return DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_HDDS_BAD);
        }
        return "";
    }

    /**
     * Values are labeled as megabytes. Integer division by 1024 gives whole gigabytes, and below 1
     * GB the raw value is kept. For example, free=1536 and total=500 give "1 G / 500 M", with the
     * extra half gigabyte dropped.
     */
    public static String getTotalFree(int free, int total) {
        int f = free / 1024;
        String freeH = "";
        if (f >= 1) {
            freeH = f + " G";
        } else {
            freeH = free + " M";
        }
        int t = total / 1024;
        String totalH = "";
        if (t >= 1) {
            totalH = t + " G";
        } else {
            totalH = total + " M";
        }
        return freeH + " / " + totalH;
    }

    /**
     * A positive day is printed followed by the IDS_HOUR text; otherwise hour is printed followed
     * by the IDS_MINUTE text. A day value of 99999 yields an empty string. For example, day=0 and
     * hour=5 gives "5" followed by the IDS_MINUTE text.
     */
    public static String getFreeRecord(int day, int hour) {
        String free = "";
        if (day > 0) {
            if(day == 99999){
                return "";
            }else {
                free = day + DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_HOUR);
            }
        } else {
            free = hour + DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_MINUTE);
        }
        return free;
    }
}
