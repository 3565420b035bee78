/*
 * Starts, drives and stops thumbnail extraction sessions for remote recordings or local files
 * through the native layer. Each instance holds one session handle, which each start call
 * overwrites. Requests are sent as JSON strings built from playback info or a file path. Results
 * are reduced to rs_success or rs_fail except for delete, which maps the native code.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.RemotePlaybackInfo;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSThumbnails{

    /**
     * Native thumbnail session handle; -1 until a start call succeeds, and reset to -1 by
     * stopPlayBackThumbnails.
     */
    private long session_id;

    public RSThumbnails(){
        session_id = -1;
    }

    /**
     * Sends the indices as {"index":[...]}, for example [2, 5] becomes {"index":[2,5]}. Without a
     * positive session the result is rs_fail and nothing is sent.
     */
    public RSDefine.RSErrorCode deletePlayBackThumbnails(List<Integer> indexList){
        if(session_id > 0){
            JSONArray sessions = new JSONArray();
            for(Integer index : indexList){
                sessions.put(index);
            }

            JSONObject info = new JSONObject();
            try {
                info.put("index", sessions);
            } catch (JSONException e) {
                e.printStackTrace();
                return RSDefine.RSErrorCode.rs_fail;
            }
            int ret = JniHandler.rs_delete_playback_thumbnails(session_id, info.toString());
            return RSDefine.RSErrorCode.valueOf(ret);
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public RSDefine.RSErrorCode startPlayBackThumbnails(RemotePlaybackInfo remotePlaybackInfo, Object obj, Boolean revCallback) {
        JSONObject info = new JSONObject();
        try {
            info.put("channel", remotePlaybackInfo.getmChannel().getModel().getChannelNO());
            // Any stream type other than SubStream is sent as "main stream".
            info.put("stream type", (remotePlaybackInfo.getmStreamType() == RSDefine.StreamType.SubStream ? "sub stream" : "main stream"));
            info.put("record type", remotePlaybackInfo.getRecordType());
            info.put("begin time", remotePlaybackInfo.getmBeginTime());
            info.put("end time", remotePlaybackInfo.getmEndTime());
            info.put("file directory", AppUtil.tempPath);
            info.put("picture type", "jpeg");
            info.put("reverse callback", revCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A non-positive handle is kept in session_id, which later makes the remote stop and
        // delete calls report rs_fail.
        session_id = JniHandler.rs_start_playback_thumbnails(remotePlaybackInfo.getmChannel().getmDevice().getmConnection().getDevice_id(),
                info.toString(), obj);
        if (session_id > 0) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode stopPlayBackThumbnails() {
        // Success needs both a live session and a positive native return; session_id is cleared
        // whenever a session existed, whatever the native result.
        long ret = -1;
        if (session_id > 0) {
            ret = JniHandler.rs_stop_playback_thumbnails(session_id);
            session_id = -1;
        }
        if (ret > 0)
            return RSDefine.RSErrorCode.rs_success;
        else
            return RSDefine.RSErrorCode.rs_fail;
    }


    public RSDefine.RSErrorCode startLocalPlayBackThumbnails(String path, Object obj) {
        JSONObject info = new JSONObject();
        try {
            info.put("file name", path);
            info.put("picture type", "jpeg");
            // Local thumbnails are requested at a fixed 100 by 100 size.
            info.put("width", 100);
            info.put("height", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        session_id = JniHandler.rs_start_local_playback_thumbnails(info.toString(), obj);
        if (session_id > 0) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode inputLocalPlaybackTime(long time) {
        int ret = -1;
        // Unlike the remote calls, this does not check session_id and passes it to the native side
        // as is.
        ret = JniHandler.rs_input_local_playback_time(session_id, time);
        if (ret >= 0) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }

    }

    public RSDefine.RSErrorCode stopLocalPlaybackThumbnails() {
        int ret = -1;

        // Any non-negative native return counts as success. session_id is not reset here, so it
        // keeps the old handle.
        ret = JniHandler.rs_stop_local_playback_thumbnails(session_id);
        if (ret >= 0) {
            return RSDefine.RSErrorCode.rs_success;
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }


}
