/*
 * Reads and writes camera settings as JSON. Each query asks RSRemoteSetting.getParameter for one
 * message type and parses the returned string with a shared Gson. Each save serializes the model
 * or list and passes it to setParameter, returning the device's error code. List settings (motion,
 * schedule, deterrence) are read with QUERY_ALL and written back whole with SAVE_ALL, so callers
 * edit the fetched list and save the full list. The string keys, the numeric DATA_ codes and the
 * two nested enums are shared constants.
 */
package com.dallatia.camviewplus.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.SDKDefine;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.data.ChannelMotionParam;
import com.dallatia.camviewplus.remotesetting.data.DeterrenceParam;
import com.dallatia.camviewplus.remotesetting.data.LiveChannelParam;
import com.dallatia.camviewplus.remotesetting.data.RecScheduleParam;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveChannelSetUitl {


    public static final String KEY_BUZZER = "key_buzzer";
    public static final String KEY_DETECTION = "key_detection";
    public static final String KEY_RECORD_TIME = "key_record_time";//录像时长 1分钟，2分钟等

    public static final String KEY_SENSITIVITY = "key_sensitivity";

    //视频分辨率
    public static final String KEY_VIDEO_PIXEL = "key_video_pixel";//分辨率

    /**
     * Numeric item codes are grouped by hundreds: 100s for channel settings, 200s for motion
     * detection, and 300s for floodlight and deterrence. Every value in the class is distinct.
     */
    public static final int DATA_CHANNEL_NAME = 100;//通道名字
    public static final int DATA_RECORD_LENGTH = 101;//录像时长
    public static final int DATA_VIDEO_RESOLUTION = 102;//视频分辨率
    public static final int DATA_MOTION_SETTING = 103; //移动侦测
    public static final int DATA_RECORD_SCHEDULE = 104;//录像计划
    public static final int DATA_AUDIO = 105;
    public static final int DATA_DETERRENCE = 106;

    public static final int DATA_SENSITIVITY = 201;//灵敏度
    public static final int DATA_BUZZER = 202;//蜂鸣器
    public static final int DATA_MOTION_DISTANCE_SETTING = 203;  //移动侦测距离的设置
    public static final int DATA_AREA_SETTING = 204;  //移动侦测区域的设置
    public static final int DATA_DETECTION = 205;  //人形 宠物 动物 第一的侦测


    public static final int DATA_FLOODLIGHT_SWITCH = 300;  //灯的开关
    public static final int DATA_ADVANCE = 301;//高级设置
    public static final int DATA_FLOODLIGHT = 302;//灯

    public static final int DATA_FLOODLIGHT_MODE_SOLID = 303;
    public static final int DATA_FLOODLIGHT_MODE_STROBE = 304;
    public static final int DATA_BRIGHTNESS = 305;//灯的亮度
    public static final int DATA_BRIGHTNESS_MODE_LOW = 306;
    public static final int DATA_BRIGHTNESS_MODE_MIDDLE = 307;
    public static final int DATA_BRIGHTNESS_MODE_HIGH = 308;
    public static final int DATA_STROBEFREQUENCY = 309;//频闪次数
    public static final int DATA_STROBEFREQUENCY_MODE_LOW = 310;
    public static final int DATA_STROBEFREQUENCY_MODE_MIDDLE = 311;
    public static final int DATA_STROBEFREQUENCY_MODE_HIGH = 312;
    public static final int DATA_BRIGHTTIME_DURATION = 313;  //亮灯时间
    public static final int DATA_DETERENCE_SCHEDULE = 314;  //威吓计划
    public static final int DATA_DETERENCE_AREA = 315;  //威吓区域


    /**
     * One Gson instance is shared by all methods. Gson instances are thread-safe, so concurrent
     * calls may use it.
     */
    private static final Gson mGson = new Gson();

    /**
     * 获取LIve穿透通道设置信息
     *
     * @param rsDevice
     * @param channel
     * @return
     */
    public static LiveChannelParam queryChannelData(RSDevice rsDevice, int channel) {
        // A malformed reply is logged and turned into null here. The list queries below differ:
        // they let JsonSyntaxException reach the caller.
        String result = RSRemoteSetting.getParameter(rsDevice, SDKDefine.MessageType.MsgParamChannel, channel);
        try {
            return mGson.fromJson(result, LiveChannelParam.class);
        } catch (JsonSyntaxException e) {
            RSLog.e("TAG", e.getMessage());
            return null;
        }
    }

    /**
     * 保存Live穿透通道配置
     *
     * @param rsDevice
     * @param data
     * @param channel
     * @return
     */
    public static RSDefine.RSErrorCode saveChannelData(RSDevice rsDevice, LiveChannelParam data, int channel) {
        String param = mGson.toJson(data);
        // Gson's default settings omit null fields, so the serialized model carries only the
        // fields that are set.
        return RSRemoteSetting.setParameter(rsDevice, SDKDefine.MessageType.MsgParamChannel, channel, param);
    }

    /**
     * 查询远程ip移动侦测配置
     *
     * @param rsDevice
     * @return
     */
    public static List<ChannelMotionParam> queryMotionData(RSDevice rsDevice) throws JsonSyntaxException {
        String result = RSRemoteSetting.getParameter(rsDevice, SDKDefine.MessageType.MsgParamMotion, SDKDefine.QUERY_ALL);
        // The anonymous TypeToken subclass keeps the generic List<ChannelMotionParam> type, which
        // a plain class literal would lose to erasure.
        return mGson.fromJson(result, new TypeToken<List<ChannelMotionParam>>() {

        }.getType());
    }

    /**
     * 保存远程ip移动侦测配置
     *
     * @param rsDevice
     * @param data
     * @return
     */
    public static RSDefine.RSErrorCode saveMotionData(RSDevice rsDevice, List<ChannelMotionParam> data) {
        String param = mGson.toJson(data);
        // The full list is serialized and sent with SAVE_ALL, matching the QUERY_ALL read above,
        // so pass back the whole fetched list.
        return RSRemoteSetting.setParameter(rsDevice, SDKDefine.MessageType.MsgParamMotion, SDKDefine.SAVE_ALL, param);
    }


    public static RSDefine.RSErrorCode queryDistanceData(RSChannel rsChannel, RemoteTestCallback rsRemoteCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload is a single field, e.g. {"channel":2} for channel 2. The catch cannot
            // fire here because the key is a non-null literal.
            jsonObject.put("channel", rsChannel.getModel().getChannelNO());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // rs_remote_test answers through rsRemoteCallback. The returned code reflects only the
        // native call, not the PIR data.
        int result = JniHandler.rs_remote_test(rsChannel.getmDevice().getmConnection().getDevice_id(), SDKDefine.MessageType.MSG_PARAM_PIR, jsonObject.toString(), rsRemoteCallback);

        return RSDefine.RSErrorCode.valueOf(result);
    }

    /**
     * 查询录像计划数据
     *
     * @param rsDevice
     * @return
     */
    public static List<RecScheduleParam> queryScheduleData(RSDevice rsDevice) throws JsonSyntaxException {

        String result = RSRemoteSetting.getParameter(rsDevice, SDKDefine.MessageType.MsgParamSchedule, SDKDefine.QUERY_ALL);
        // Same pattern as the motion query: QUERY_ALL, a TypeToken for the list type, and parse
        // errors thrown to the caller.
        return mGson.fromJson(result, new TypeToken<List<RecScheduleParam>>() {

        }.getType());
    }


    /**
     * 保存录像计划数据
     *
     * @param rsDevice
     * @param data
     * @return
     */
    public static RSDefine.RSErrorCode saveScheduleData(RSDevice rsDevice, List<RecScheduleParam> data) {
        String param = mGson.toJson(data);
        return RSRemoteSetting.setParameter(rsDevice, SDKDefine.MessageType.MsgParamSchedule, SDKDefine.SAVE_ALL, param);
    }

    /**
     * 查询远程Ip 威吓配置
     *
     * @param device
     * @return
     */
    public static List<DeterrenceParam> queryDeterrenceData(RSDevice device) throws JsonSyntaxException {
        String result = RSRemoteSetting.getParameter(device, SDKDefine.MessageType.MsgFloodLightParam, SDKDefine.QUERY_ALL);
        // Deterrence settings are read and written under the floodlight message type.
        return mGson.fromJson(result, new TypeToken<List<DeterrenceParam>>() {
        }.getType());
    }

    /**
     * 保存远程Ip 威吓配置
     *
     * @param device
     * @param data
     * @return
     */
    public static RSDefine.RSErrorCode saveDeterrenceData(RSDevice device, List<DeterrenceParam> data) {
        String params = mGson.toJson(data);
        return RSRemoteSetting.setParameter(device, SDKDefine.MessageType.MsgFloodLightParam, SDKDefine.SAVE_ALL, params);
    }

    /**
     * 查询移动侦测配置
     *
     * @param rsDevice
     * @param channelNO
     * @return
     */
    public static ChannelMotionParam queryChannelMotionData(RSDevice rsDevice, int channelNO) {
        // The entry is chosen by its position in the QUERY_ALL list, not by any channel field
        // inside it.
        String result = RSRemoteSetting.getParameter(rsDevice, SDKDefine.MessageType.MsgParamMotion, SDKDefine.QUERY_ALL);

        try {
            List<ChannelMotionParam> data = mGson.fromJson(result, new TypeToken<List<ChannelMotionParam>>() {

            }.getType());
            // channelNO is a zero-based list index, so 0 selects the first entry. An index outside
            // the list, or a null or empty result, returns null.
            if (data == null || channelNO < 0 || channelNO >= data.size()) {
                return null;
            }
            return data.get(channelNO);
        } catch (JsonSyntaxException e) {
            RSLog.e("TAG", e.getMessage());
            return null;
        }

    }

    /**
     * Pairs each resolution constant with the int that getValue returns (1920 or 1280). There is
     * no reverse lookup from the int.
     */
    public enum Solution {
        video_1080P(1920),
        video_720P(1280);

        private final int value;

        Solution(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RecSchedule {
        SCHEDULE_NORMAL(0),//普通
        SCHEDULE_MOTION(1),//移动检测
        SCHEDULE_ALARM(2),//报警
        SCHEDULE_PIR(3),
        SCHEDULE_INTELLIGENT(4);


        private final int type;

        RecSchedule(int type) {
            this.type = type;
        }

        /**
         * This overload takes the int code and scans values() in order, falling back to
         * SCHEDULE_NORMAL for an unknown code. For example, 3 gives SCHEDULE_PIR and 9 gives
         * SCHEDULE_NORMAL. The enum's built-in valueOf(String) is still available.
         */
        public static RecSchedule valueOf(int type) {
            for (RecSchedule recSchedule : RecSchedule.values()) {
                if (recSchedule.getType() == type) {
                    return recSchedule;
                }
            }

            return SCHEDULE_NORMAL;
        }

        public int getType() {
            return type;
        }
    }

}
