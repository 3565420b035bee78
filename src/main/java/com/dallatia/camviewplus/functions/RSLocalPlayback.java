/*
 * Plays a recorded file stored on the phone through the native player and controls that playback.
 * startPlay opens a session from the file name and stores its id. Capture, mode switching,
 * seeking, the time getters and sound control all need that id to be positive; otherwise they
 * return rs_fail, an empty string or 0. stopPlay closes the session and resets the id to -1.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.callback.PlaylocalCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地回放
 */
public class RSLocalPlayback {

    /**
     * -1 while nothing is playing; it is set only from a positive startPlay result.
     */
    private long session_id = -1;

    /**
     * Unlike the other methods, this one lets a JSONException from building the request propagate
     * to the caller.
     */
    public RSDefine.RSErrorCode capture(String name) throws JSONException {
        if (session_id > 0) {
            JSONObject obj = new JSONObject();
            obj.put("picture name", name);
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_capture_picture(session_id, obj.toString()));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public RSDefine.RSErrorCode startPlay(String fileName, PlaylocalCallback object) {
        JSONObject listinfo = new JSONObject();
        try {
            listinfo.put("file name", fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSON failure above is only logged, so in that case the SDK receives an object without
        // "file name".
        long ret = JniHandler.rs_start_local_playback(listinfo.toString(), object);
        RSLog.e("RSLocalPlayback","rs_start_local_playback" + ret);
        if (ret > 0) {
            session_id = ret;
            return RSDefine.RSErrorCode.rs_success;
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public RSDefine.RSErrorCode stopPlay() {
        RSLog.e("RSLocalPlayback","rs_stop_playback session_id" + session_id);
        if (session_id > 0) {

            int ret = JniHandler.rs_stop_playback(session_id);
            RSLog.e("RSLocalPlayback","rs_stop_playback ret" + ret);
            // The id is cleared whatever the SDK returned, so later calls behave as if nothing is
            // playing.
            session_id = -1;
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * 切换播放模式
     */
    public RSDefine.RSErrorCode switchPlayMode(String type){
        if (session_id > 0) {
            JSONObject obj = new JSONObject();
            try {
                // type is passed as-is as the "operation type", and the SDK decides which values
                // are valid.
                obj.put("operation type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_set_play_mode(session_id, obj.toString()));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * 拖动seekbar
     */
    public RSDefine.RSErrorCode dragSeekByTime(String time){
        if (session_id > 0) {
            // time is passed to the SDK unchanged, in whatever format the SDK expects.
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_seek_by_time(session_id, time));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }


    /**
     * 获取播放时间
     */
    public String getCurrentTime(){
        if (session_id > 0) {
            String s = JniHandler.rs_get_current_time(session_id);
            // A null from the SDK becomes a readable message, while having no session gives an
            // empty string, so callers can tell the two cases apart.
            if (s ==null){
                s ="can not get current time";
            }
            return s;
        }
        return "";
    }

    /**
     * 获取播放时间(毫秒)
     */
    public long getCurrentTimeMillisecond(){
        if (session_id > 0) {
            long currentTimeMillisecond = JniHandler.rs_get_current_time_millisecond(session_id);
            return currentTimeMillisecond;
        }
        // 0 is returned when there is no session.
        return 0;
    }

    /**
     * 获取本地文件录制时间
     */
    public String getFileTime(String name) {
        // Reads the time of the named file, which need not be the file that is playing, yet it
        // still requires an open session.
        if (session_id > 0) {
            return JniHandler.rs_get_file_time(name);
        }
        return "";
    }

    /**
     * 打开声音
     */
    public RSDefine.RSErrorCode openSound(){
        if (session_id > 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_open_sound(session_id));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * 关闭声音
     */
    public RSDefine.RSErrorCode closeSound(){
        if (session_id > 0) {
            return RSDefine.RSErrorCode.valueOf(JniHandler.rs_close_sound(session_id));
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    public long getSessionid() {
        return session_id;
    }
}
