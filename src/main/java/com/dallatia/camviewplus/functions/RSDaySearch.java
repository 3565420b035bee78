/*
 * Runs a native record search for one channel between a begin time and an end time. startSearch
 * maps the stream type and the record type into a JSON request, sends it with the caller's
 * PlaybackCallback and keeps the returned session id. stopSearch ends that session and resets the
 * id to -1. The request values are also saved in fields, and a separate switch-to-main-stream flag
 * is kept for callers to set and read.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按天检索录像
 */
public class RSDaySearch {

    private long session_id = -1;

    private String mBeginTime;
    private String mEndTime;
    private int mRecordType;
    private RSDefine.StreamType mStreamType;

    // 标志播放时是否将码流切换为主码流
    private boolean isNeedSwitchToMainStream = false;



    public RSDefine.RSErrorCode startSearch(RSChannel channel, String beginTime, String endTime, RSDefine.StreamType streamType, int recordType, boolean need_detail_info, PlaybackCallback object){

        long device_id = channel.getmDevice().getmConnection().getDevice_id();
        // -1 means RSConnection holds no native device, so no search is sent and the saved fields
        // are left unchanged.
        if (device_id == -1) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        mBeginTime = beginTime;
        mEndTime = endTime;
        mRecordType = recordType;
        mStreamType = streamType;
        JSONObject object1 = new JSONObject();
        // "main stream" is the fallback: any stream type other than SubStream or MobileStream,
        // including null, maps to it.
        String streamName = "main stream";
        if (streamType == RSDefine.StreamType.SubStream) {
            streamName = "sub stream";
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            streamName = "mobile stream";
        }
        try {
            object1.put("channel", channel.getModel().getChannelNO());
            object1.put("stream type",streamName);
            // SDKDefine.checkRecordType receives the requested type together with whether the
            // device is an IPC, and its result is what the SDK gets.
            object1.put("record type",SDKDefine.checkRecordType(recordType, channel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC));
            object1.put("begin time",beginTime);
            object1.put("end time",endTime);
            // need_detail_info is passed through as the "detail info" flag of the request.
            object1.put("detail info",need_detail_info);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        long ret = JniHandler.rs_search_record_by_day(device_id, object1.toString(), object);
        // A non-positive result leaves session_id at its previous value and reports rs_fail.
        if (ret > 0) {
            session_id = ret;
            return RSDefine.RSErrorCode.rs_success;
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public void stopSearch(){
        // The check is >= 0, so the reset value -1 skips the call, and repeated stops reach the
        // SDK only once.
        if (session_id >= 0) {
            int ret = JniHandler.rs_stop_search_record(session_id);
            RSLog.e("RSDaySearch", "===========>> ret: " + ret);
            session_id = -1;
        }

    }

    public boolean isNeedSwitchToMainStream() {
        return isNeedSwitchToMainStream;
    }

    public void setNeedSwitchToMainStream(boolean needSwitchToMainStream) {
        isNeedSwitchToMainStream = needSwitchToMainStream;
    }

}
