/*
 * Keeps one process-wide synchronized-playback session that groups several per-camera playback
 * sessions under a single native session id, and forwards seek, speed and pause commands to it.
 * startSyncPlay or syncPlayAddSession creates the native session. More sessions are then added or
 * removed, and stopSyncPlay tears it down and resets session_id to -1. Two index-aligned lists
 * hold the member session ids and their RSPlayback objects, which are told of each mode change.
 * mSyncPlayMode keeps the last requested speed so the fast, slow and pause helpers can step from
 * it.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSSyncPlayback {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static RSSyncPlayback mRSSyncPlayback;

    /**
     * Native sync session handle; -1 means no session is running, and any value at or below zero
     * from the native start is stored back as -1.
     */
    private long session_id = -1;
    /**
     * Parallel to mSessList: the entry at index i is the playback object for the session id at the
     * same index.
     */
    private List<RSPlayback> mPlaybackList;
    private List<Long> mSessList;
    /**
     * Last time string read by getCurrentPlayTime, or set through setSyncCurrentTime; null until
     * then.
     */
    private String mSyncCurrentTime;
    private String mSyncPlayMode; // 当前播放的模式

    private RSSyncPlayback() {
        mSyncPlayMode = "normal";
        mSyncCurrentTime = null;
        this.mPlaybackList = new ArrayList<>();
        this.mSessList = new ArrayList<>();
    }

    public static RSSyncPlayback getInstance() {
        if (mRSSyncPlayback == null)
            mRSSyncPlayback = new RSSyncPlayback();
        return mRSSyncPlayback;
    }

    // 同步回放
    public RSDefine.RSErrorCode startSyncPlay(List<Long> session_list) {
        // A running session makes this a no-op success, so the list passed in is ignored until
        // stopSyncPlay clears session_id.
        if(session_id != -1)
            return RSDefine.RSErrorCode.rs_success;
        if (session_list == null)
            return RSDefine.RSErrorCode.rs_fail;
        if (session_list.size() <= 0)
            return RSDefine.RSErrorCode.rs_fail;

        long[] sess = new long[session_list.size()];
        // For ids [5, 7] this builds {"sess":[{"session":5},{"session":7}],"size":2}, the request
        // sent to the native start call.
        JSONArray sessions = new JSONArray();

        try {
            for (int i = 0; i < session_list.size(); i++){
                sess[i] = session_list.get(i);
                JSONObject sess_obj = new JSONObject();
                sess_obj.put("session", session_list.get(i));
                sessions.put(sess_obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject info = new JSONObject();
        try {
            info.put("sess", sessions);
            info.put("size", sess.length);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RSLog.e("RSSyncPlayback", "====startSyncPlay: " + info.toString());
        session_id = JniHandler.rs_start_sync_playback(info.toString());
        RSLog.e("RSSyncPlayback", "====startSyncPlay ret: " + session_id);
        // Any non-positive handle counts as failure and is reset to -1, so later calls see "no
        // session".
        if (session_id <= 0) {
            session_id = -1;
            return RSDefine.RSErrorCode.rs_fail;
        } else
            return RSDefine.RSErrorCode.rs_success;
    }

    // 停止同步回放
    public RSDefine.RSErrorCode stopSyncPlay() {
        int ret = -1;
        // With no live session the native stop is skipped, yet the result is still rs_success and
        // session_id is reset to -1.
        if (session_id > 0) {
            if (mSessList != null && mSessList.size() > 0) {
                mSessList.clear();
            }
            if (mPlaybackList != null && mPlaybackList.size() > 0) {
                mPlaybackList.clear();
            }
            RSLog.e("RSSyncPlayback", "**************stopSyncPlay");
            // The native return value is only logged; it does not affect the result.
            ret = JniHandler.rs_stop_playback(session_id);
            RSLog.e("RSSyncPlayback", "**************stopSyncPlay ret: " + ret);
        }
        session_id = -1;

        return RSDefine.RSErrorCode.rs_success;
    }

    // 添加session
    public RSDefine.RSErrorCode syncPlayAddSession(RSPlayback rsPlayback, long sessionId) {
        int ret = -1;
        // With no sync session the lists are reset to just this pair, and startSyncPlay creates
        // the native session from that one-element list.
        if (session_id == -1) {
            mSessList.clear();
            mPlaybackList.clear();
            mSessList.add(sessionId);
            mPlaybackList.add(rsPlayback);

            return startSyncPlay(mSessList);

        } else {
            // The pair is appended before the native add, so the lists keep it even if the native
            // call reports an error.
            mSessList.add(sessionId);
            mPlaybackList.add(rsPlayback);

            RSLog.e("RSSyncPlayback", "**************syncPlayAddSession: " + sessionId);
            ret = JniHandler.rs_sync_playback_add_session(session_id, sessionId);
            RSLog.e("RSSyncPlayback", "**************syncPlayAddSession ret: " + ret);
        }
        return RSDefine.RSErrorCode.valueOf(ret);
    }

    // 删除session
    public RSDefine.RSErrorCode syncPlayDelSession(long sessionID) {
        // Removes the id from both lists by matching index, then asks the native side to drop it
        // from the sync session.
        int ret = -1;

        if (mSessList != null && mSessList.size() > 0) {
            for (int i = 0; i < mSessList.size(); i++) {
                if (sessionID == mSessList.get(i)) {
                    if (mPlaybackList.size() != 0 && mPlaybackList.size() >= i) {
                        mPlaybackList.remove(i);
                    }
                    mSessList.remove(i);
                }
            }

            // When the last member is removed the stored mode falls back to "normal", so the next
            // onSyncFast starts from 2 times faster.
            if (mSessList.size() == 0) {
                mSyncPlayMode = "normal";
            }
        }

        RSLog.e("RSPlayback", "**************syncPlayDelSession" + session_id + "===thread: " + Thread.currentThread().getName());
        // The native delete is called even if the id was not in mSessList or no sync session is
        // running.
        ret = JniHandler.rs_sync_playback_del_session(session_id, sessionID);

        RSLog.e("RSPlayback", "**************syncPlayDelSession ret: " + ret);
        return RSDefine.RSErrorCode.valueOf(ret);
    }

    // 拖动
    public RSDefine.RSErrorCode dragSeekByTime(String time) {
        int ret = -1;
        if (session_id > 0) {
            ret = JniHandler.rs_seek_by_time(session_id, time);
            return RSDefine.RSErrorCode.valueOf(ret);
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * 快进、慢放、单帧
     * {'operation type', 'normal'},  正常回放
     * {'operation type', 'pause'},
     * {'operation type', 'single frame'},
     * {'operation type', '16 times faster'},
     * {'operation type', '8 times faster'},
     * {'operation type', '4 times faster'},
     * {'operation type', '2 times faster'},
     * {'operation type', '2 times slower'},
     * {'operation type', '4 times slower'},
     * {'operation type', '8 times slower'},
     * {'operation type', '16 times slower'}
     */
    public RSDefine.RSErrorCode setSyncPlayMode(String operationType) {
        int ret = -1;
        if (session_id > 0) {
            // Members are notified of the new mode before the native call, whatever that call
            // returns. The field mSyncPlayMode is not updated here; the step helpers set it before
            // calling.
            changePlayStatus(operationType);
            JSONObject mode = new JSONObject();
            try {
                mode.put("operation type", operationType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ret = JniHandler.rs_set_play_mode(session_id, mode.toString());
            return RSDefine.RSErrorCode.valueOf(ret);
        } else {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * Returns null when no session is running or the native side gives no time. Otherwise the
     * fresh value is also cached for getSyncCurrentTime.
     */
    public String getCurrentPlayTime() {
        String timeStr = null;
        if (session_id > 0) {
            timeStr = JniHandler.rs_get_current_time(session_id);
            if (timeStr == null)
                return null;
            mSyncCurrentTime = timeStr;
        } else
            return null;
        return timeStr;
    }

    public long getSession_id() {
        return session_id;
    }

    /**
     * Null entries in the playback list are skipped.
     */
    private void changePlayStatus(String mode){
        if(mPlaybackList == null)
            return;
        if(mPlaybackList.size() == 0)
            return;
        for(int i = 0; i < mPlaybackList.size(); i++){
            RSPlayback playback = mPlaybackList.get(i);
            if(playback != null)
                playback.onSyncPlayStatusChanged(mode);
        }
    }

    // 快放
    public void onSyncFast(){
        // Any non-fast mode jumps to 2 times faster, and each fast mode doubles, up to 16 times
        // faster. At 16 times faster, or any unlisted value, the method returns without sending a
        // command.
        switch (mSyncPlayMode){
            case "normal":
            case "pause":
            case "single frame":
            case "16 times slower":
            case "8 times slower":
            case "4 times slower":
            case "2 times slower":
                mSyncPlayMode = "2 times faster";
                break;

            case "2 times faster":
                mSyncPlayMode = "4 times faster";
                break;

            case "4 times faster":
                mSyncPlayMode = "8 times faster";
                break;

            case "8 times faster":
                mSyncPlayMode = "16 times faster";
                break;

            default:
                return;
        }
        setSyncPlayMode(mSyncPlayMode);
    }
    // 慢放
    public void onSyncSlow(){
        // Mirrors onSyncFast toward slower speeds. Here an unlisted or "16 times slower" mode
        // stays the same but is still sent again.
        switch (mSyncPlayMode){
            case "normal":
            case "pause":
            case "single frame":
            case "16 times faster":
            case "8 times faster":
            case "4 times faster":
            case "2 times faster":
                mSyncPlayMode = "2 times slower";
                break;

            case "2 times slower":
                mSyncPlayMode = "4 times slower";
                break;

            case "4 times slower":
                mSyncPlayMode = "8 times slower";
                break;

            case "8 times slower":
                mSyncPlayMode = "16 times slower";
                break;

            default:
                break;
        }
        setSyncPlayMode(mSyncPlayMode);
    }

    // 单帧
    public void onSyncSingleFrame(){
        mSyncPlayMode = "single frame";
        setSyncPlayMode(mSyncPlayMode);
    }

    public void onSyncPlayOrPause(){
        // Only "normal" becomes "pause"; every other mode, including fast or slow speeds, goes
        // back to "normal".
        if(mSyncPlayMode.equals("normal"))
            mSyncPlayMode = "pause";
        else
            mSyncPlayMode = "normal";
        setSyncPlayMode(mSyncPlayMode);
    }

    public String getSyncCurrentTime() {
        return mSyncCurrentTime;
    }

    public String getSyncPlayMode() {
        return mSyncPlayMode;
    }

    public void setSyncCurrentTime(String mSyncCurrentTime) {
        this.mSyncCurrentTime = mSyncCurrentTime;
    }
}
