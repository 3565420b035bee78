/*
 * Wraps one native remote playback session for a channel. startPlay records the callbacks and sync
 * flag, builds a JSON request, opens the session through JniHandler and keeps a positive id in
 * session_id. With sync enabled it also registers the session with the RSSyncPlayback singleton,
 * and stopPlay, getCurrentTime and dragSeekByTime then delegate to it. The other controls act only
 * while session_id is positive and translate the native code with RSErrorCode.valueOf, otherwise
 * returning rs_fail. Native events arrive through setParam(String) and are reposted to mHandler
 * before they reach the playback callback.
 */
package com.dallatia.camviewplus.functions;

import android.os.Handler;
import android.os.Message;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.camviewplus.playback.SyncPlayStatusCallback;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.callback.JniCallback;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class RSPlayback implements IRecordInterface, JniCallback {

    /**
     * Native session id, where -1 means no session. It is set only from a positive native return
     * in startPlay and reset to -1 by realyStop.
     */
    private long session_id = -1;
    private boolean isSyncPlay = false;
    private PlaybackCallback playbackCallback = null;
    private SyncPlayStatusCallback syncPlayStatusCallback = null;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates this object. setParam uses it to move native callbacks onto that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int nType = msg.what;
            switch (nType) {
                default:
                    break;
            }
        }
    };

    public RSErrorCode startPlay(RSChannel rsChannel, final String sTime, final String eTime, RSDefine.StreamType stream_type, int record_type,
                                 boolean sync, PlaybackCallback callback, SyncPlayStatusCallback syncCallback) {

        // The callbacks and the sync flag are replaced before any check, so a call that fails
        // below still leaves them set to the new values.
        syncPlayStatusCallback = syncCallback;
        playbackCallback = callback;

        isSyncPlay = sync;

        long device_id = rsChannel.getmDevice().getmConnection().getDevice_id();
        // A device id of -1 means the connection has no id, and nothing is sent to the native
        // layer.
        if (device_id == -1) {
            return RSErrorCode.rs_fail;
        }

        JSONObject jsonObject = new JSONObject();
        // Any stream type other than SubStream or MobileStream, including null, is requested as
        // the main stream.
        String stream_type_str = "main stream";
        if (stream_type == RSDefine.StreamType.SubStream) {
            stream_type_str = "sub stream";
        } else if (stream_type == RSDefine.StreamType.MobileStream) {
            stream_type_str = "mobile stream";
        }
        try {
            jsonObject.put("channel", rsChannel.getModel().getChannelNO());
            jsonObject.put("stream type", stream_type_str);
            // The record type passes through SDKDefine.checkRecordType along with a flag that is
            // true only for IPC devices.
            jsonObject.put("record type", SDKDefine.checkRecordType(record_type, rsChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC));
            jsonObject.put("begin time", sTime);
            jsonObject.put("end time", eTime);
            jsonObject.put("sync play", isSyncPlay);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RSLog.e("RSPlayback", "**************startPlay info: " + jsonObject.toString());

        //调用连接
        long ret = JniHandler.rs_start_remote_playback(device_id, jsonObject.toString(), this);

        RSLog.e("RSPlayback", "**************startPlay ret: " + ret);

        // The native call receives this object as its JniCallback, so setParam is invoked for this
        // session. Only a positive return is a session id; zero or negative leaves session_id
        // unchanged and reports rs_fail.
        if (ret > 0) {
            session_id = ret;
        } else {
            return RSErrorCode.rs_fail;
        }

        // Sync sessions are added to RSSyncPlayback only after a valid id exists, so the shared
        // controller is never handed -1 from here.
        if (isSyncPlay) {
            RSSyncPlayback.getInstance().syncPlayAddSession(this, session_id);
        }


        return RSErrorCode.rs_success;
    }

    public RSErrorCode stopPlay() {
        RSLog.e("RSPlayback", "**************stopPlay");
        // Clearing the callback first turns any setParam message still queued on mHandler into a
        // no-op once stop is requested.
        playbackCallback = null;
        // In sync mode the session is removed through RSSyncPlayback and that result is returned;
        // session_id is not reset on this path.
        if (isSyncPlay) {
            return RSSyncPlayback.getInstance().syncPlayDelSession(session_id);
        }
        return realyStop();
    }

    /**
     * Runs the native stop on an io thread without waiting for it, while session_id goes back to
     * -1 right away. Every session-bound control on this object then returns rs_fail until
     * startPlay succeeds again.
     */
    private RSErrorCode realyStop() {
        // keep the id, the field is reset before the background stop runs
        final long sessionID = session_id;
        if (sessionID > 0) {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    RSLog.e("RSPlayback", "**************realyStop: " + sessionID);
                    JniHandler.rs_stop_playback(sessionID);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe();
            session_id = -1;
        } else {
            return RSErrorCode.rs_fail;
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * Receives native playback messages and posts them to mHandler. The null check runs on the
     * handler thread at delivery time, so messages that arrive after stopPlay are dropped.
     */
    @Override
    public void setParam(final String param) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playbackCallback == null) return;
                playbackCallback.playback_callback(param);
            }
        });
    }

    @Override
    public void setParam(int i, String s) {

    }

    @Override
    public void setParam(byte[] bytes) {

    }

    /**
     * In sync mode the shared play time from RSSyncPlayback is returned. Otherwise it returns this
     * session's native time, or null when no session is open.
     */
    public String getCurrentTime() {
        if (isSyncPlay) {
            return RSSyncPlayback.getInstance().getCurrentPlayTime();
        }
        if (session_id > 0) {
            String ret = JniHandler.rs_get_current_time(session_id);
            if (ret == null) return null;
            return ret;
        } else {
            return null;
        }
    }

    /**
     * Unlike getCurrentTime, this ignores sync mode and asks this object's own session. It returns
     * 0 when there is no session.
     */
    public long getCurrentTimeMillisecond() {
        if (session_id > 0) {
            return JniHandler.rs_get_current_time_millisecond(session_id);
        } else {
            return 0;
        }
    }

    /**
     * In sync mode the seek goes through RSSyncPlayback rather than through this session alone.
     */
    public RSErrorCode dragSeekByTime(String time) {
        if (isSyncPlay) {
            return RSSyncPlayback.getInstance().dragSeekByTime(time);
        }
        if (session_id > 0) {
            int ret = JniHandler.rs_seek_by_time(session_id, time);
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * In sync mode nothing is sent and rs_success is returned. Otherwise mode is sent to the
     * native layer as the value of "operation type".
     */
    public RSErrorCode setPlayMode(String mode) {
        if (isSyncPlay) {
            return RSErrorCode.rs_success;
        }
        if (session_id > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("operation type", mode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int ret = JniHandler.rs_set_play_mode(session_id, jsonObject.toString());
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * Only SubStream maps to "sub stream"; every other value, MobileStream included, is sent as
     * "main stream". JSON errors propagate to the caller.
     */
    public RSErrorCode changeStreamType(StreamType streamType) throws JSONException {
        if (session_id > 0) {
            JSONObject jsonObject = new JSONObject();
            String stream_type_str = "main stream";
            if (streamType == StreamType.SubStream) {
                stream_type_str = "sub stream";
            }
            jsonObject.put("stream type", stream_type_str);
            int ret = JniHandler.rs_switch_stream_type(session_id, jsonObject.toString());
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * The request carries only the picture path; JSON errors propagate to the caller.
     */
    public RSErrorCode capture(String path) throws JSONException {
        if (session_id > 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("picture name", path);
            int ret = JniHandler.rs_capture_picture(session_id, jsonObject.toString());
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * Sends the file path and the picture path together in one request for this session.
     */
    @Override
    public RSErrorCode startRecord(String path, String pic_path) throws JSONException {
        if (session_id > 0) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("file name", path);
            jsonObject.put("picture name", pic_path);
            int ret = JniHandler.rs_start_record(session_id, jsonObject.toString());
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    @Override
    public RSErrorCode stopRecord() {
        if (session_id > 0) {
            int ret = JniHandler.rs_stop_record(session_id);
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    public RSErrorCode openSound() {
        if (session_id > 0) {
            int ret = JniHandler.rs_open_sound(session_id);
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    public RSErrorCode closeSound() {
        if (session_id > 0) {
            int ret = JniHandler.rs_close_sound(session_id);
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    public RSErrorCode setFishEyeMode(int type) {
        if (session_id > 0) {
            int ret = JniHandler.rs_set_fishsye_mode(session_id, type);
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    public RSErrorCode fisheyePtzControl(String command) {
        if (session_id > 0) {
            int ret = JniHandler.rs_fisheye_ptz_control(session_id, command);
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * Returns -1 when no session is open.
     */
    public long getSessionid() {
        return session_id;
    }

    /**
     * Forwards sync status text to the callback given to startPlay, and drops it when that
     * callback is null.
     */
    public void onSyncPlayStatusChanged(String info) {
        if (syncPlayStatusCallback == null) return;
        syncPlayStatusCallback.onSyncPlayStatusChanged(info);
    }
}
