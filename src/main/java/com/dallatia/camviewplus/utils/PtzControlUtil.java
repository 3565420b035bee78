/*
 * Builds pan-tilt-zoom command JSON for one camera channel and hands it to the native layer
 * through JniHandler.rs_ptz_control, addressed by the device id of the channel's connection.
 * setVideoViewModel must run first: it stores the channel, and until then every method logs or
 * returns without doing anything. ptzNormal, ptzCruise, ptzAutoScan and ptzPreset only build and
 * return a string. handlePtzControl sends such a string. ptzControl builds and sends in one step.
 * The builders return "" when no channel is set.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PtzControlUtil {

    private LiveVideoViewViewModel mVideoViewModel;

    private RSChannel currentChannel;

    public void setVideoViewModel(LiveVideoViewViewModel viewViewModel) {
        this.mVideoViewModel = viewViewModel;
        // The channel is read once here, so a channel later changed inside the view model is not
        // seen until this is called again.
        currentChannel = mVideoViewModel.getRsChannel();
    }

    /**
     * The payload shape depends on PTZ_type. For the "normal" type, flag and speed are added and
     * index is ignored. For any other type, index is added and speed and flag are ignored. For
     * example, ptzControl(PRESET, CALL, 0, 3, null) sends "ptz type"="preset", the channel number,
     * "operation"="call" and "index"=3.
     */
    public void ptzControl(String PTZ_type, String operation, int speed, int index, String flag) {
        if (currentChannel == null) {
            RSLog.e("PtzControlUtil", "ptzControl fail");
            return;
        }
        RSDevice mDevice = currentChannel.getmDevice();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PtzInfo.KEY_PTZ_TYPE, PTZ_type);
            jsonObject.put(PtzInfo.KEY_CHANNEL, currentChannel.getModel().getChannelNO());
            jsonObject.put(PtzInfo.KEY_OPERATION, operation);
            if (PtzInfo.NORMAL.equals(PTZ_type)) {
                jsonObject.put(PtzInfo.KEY_FLAG, flag);
                jsonObject.put(PtzInfo.KEY_SPEED, speed);
            } else {
                jsonObject.put(PtzInfo.KEY_INDEX, index);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The target is chosen by the connection's device id, not by the channel; the channel
        // number travels inside the JSON.
        JniHandler.rs_ptz_control(mDevice.getmConnection().getDevice_id(), jsonObject.toString());

    }

    /**
     * Returns a "normal" type command string with flag and speed, in the same shape ptzControl
     * builds for that type, ready for handlePtzControl.
     */
    public String ptzNormal(String operation, int speed, String flag) {
        String jsonStr = "";
        if (currentChannel == null) {
            RSLog.e("PtzControlUtil", "ptzNormal fail");
            return jsonStr;
        }
        currentChannel.getmDevice();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PtzInfo.KEY_PTZ_TYPE, PtzInfo.NORMAL);
            jsonObject.put(PtzInfo.KEY_CHANNEL, currentChannel.getModel().getChannelNO());
            jsonObject.put(PtzInfo.KEY_OPERATION, operation);
            jsonObject.put(PtzInfo.KEY_FLAG, flag);
            jsonObject.put(PtzInfo.KEY_SPEED, speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject.toString();
    }

    /**
     * Same fields as ptzNormal, but the type value is "cruise", so operation, flag and speed are
     * sent under that type.
     */
    public String ptzCruise(String operation, int speed, String flag) {
        String jsonStr = "";
        if (currentChannel == null) {
            RSLog.e("PtzControlUtil", "ptzNormal fail");
            return jsonStr;
        }
        currentChannel.getmDevice();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PtzInfo.KEY_PTZ_TYPE, PtzInfo.CRUISE);
            jsonObject.put(PtzInfo.KEY_CHANNEL, currentChannel.getModel().getChannelNO());
            jsonObject.put(PtzInfo.KEY_OPERATION, operation);
            jsonObject.put(PtzInfo.KEY_FLAG, flag);
            jsonObject.put(PtzInfo.KEY_SPEED, speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * The type stays "normal" and the operation is fixed to "auto scan", so callers supply only
     * the speed and flag.
     */
    public String ptzAutoScan(int speed, String flag) {
        if (currentChannel == null) {
            RSLog.e("PtzControlUtil", "ptzAutoScan fail");
            return "";
        }
        currentChannel.getmDevice();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PtzInfo.KEY_PTZ_TYPE, PtzInfo.NORMAL);
            jsonObject.put(PtzInfo.KEY_CHANNEL, currentChannel.getModel().getChannelNO());
            jsonObject.put(PtzInfo.KEY_OPERATION, PtzInfo.AUTO_SCAN);
            jsonObject.put(PtzInfo.KEY_FLAG, flag);
            jsonObject.put(PtzInfo.KEY_SPEED, speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * Carries the preset slot in index with no speed or flag, matching what ptzControl produces
     * for a non-normal type.
     */
    public String ptzPreset(String operation, int index) {
        String jsonStr = "";
        if (currentChannel == null) {
            RSLog.e("PtzControlUtil", "ptzPreset fail");
            return jsonStr;
        }
        currentChannel.getmDevice();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PtzInfo.KEY_PTZ_TYPE, PtzInfo.PRESET);
            jsonObject.put(PtzInfo.KEY_CHANNEL, currentChannel.getModel().getChannelNO());
            jsonObject.put(PtzInfo.KEY_OPERATION, operation);
            jsonObject.put(PtzInfo.KEY_INDEX, index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Passes jsonParam through unchanged. Without a channel it returns silently, with no log line,
     * unlike the other methods.
     */
    public void handlePtzControl(String jsonParam) {
        if (currentChannel == null) {
            return;
        }
        RSDevice mDevice = currentChannel.getmDevice();
        JniHandler.rs_ptz_control(mDevice.getmConnection().getDevice_id(), jsonParam);
    }

    /**
     * String values used both as JSON keys (the KEY_ entries) and as the type and operation values
     * placed under them. Several contain spaces and are sent verbatim, so their exact text is part
     * of the device protocol.
     */
    public interface PtzInfo {
        String UP = "up";
        String DOWN = "down";
        String LEFT = "left";
        String RIGHT = "right";
        String UP_LEFT = "up left";
        String UP_RIGHT = "up right";
        String DOWN_LEFT = "down left";
        String DOWN_RIGHT = "down right";

        String ZOOM_IN = "zoom in";
        String ZOOM_OUT = "zoom out";
        String FOCUS_NEAR = "focus near";
        String FOCUS_FAR = "focus far";
        String IRIS_OPEN = "iris open";
        String IRIS_CLOSE = "iris close";

        String CALL = "call";
        String SET = "set";
        String CLEAR = "clear";
        String AUTO_SCAN = "auto scan";
        String SCAN_LINE = "scan line";
        String CRUISE = "cruise";
        String START = "start";
        String STOP = "stop";

        String NORMAL = "normal";
        String PRESET = "preset";

        String KEY_PTZ_TYPE = "ptz type";
        String KEY_CHANNEL = "channel";
        String KEY_OPERATION = "operation";
        String KEY_FLAG = "flag";
        String KEY_INDEX = "index";
        String KEY_SPEED = "speed";
    }


}
