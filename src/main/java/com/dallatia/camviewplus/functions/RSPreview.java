/*
 * Wraps one native live preview session for a channel. startPlay checks that the channel, device
 * and connection exist, then builds a JSON request with auto connect on and the chosen stream. It
 * records the stream type on the channel's streamTypeObservable and opens the session through
 * JniHandler, keeping a positive id in session_id. stopPlay hands the native stop to an io thread
 * and clears the id at once. The capture, record, sound and fisheye controls act only while
 * session_id is positive and translate the native code with RSErrorCode.valueOf, otherwise
 * returning rs_fail.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class RSPreview implements ICaptureInterface, IRecordInterface {

    /**
     * A value of -1 means no preview is open; every session-bound method checks for a positive
     * value.
     */
    private long session_id = -1;

    public RSErrorCode startPlay(RSChannel rsChannel, StreamType stream_type, PreviewCallback callback) {
        // A missing channel, device or connection fails before anything is sent or recorded on the
        // channel.
        if (rsChannel == null || rsChannel.getmDevice() == null || rsChannel.getmDevice().getmConnection() == null) {
            return RSErrorCode.rs_fail;
        }

        long device_id = rsChannel.getmDevice().getmConnection().getDevice_id();
        if (device_id == -1) {
            return RSErrorCode.rs_fail;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", rsChannel.getModel().getChannelNO());
            jsonObject.put("auto connect", true);

            // A stream type outside the three listed values, or null, adds no "stream type" key to
            // the request.
            if (stream_type == StreamType.MainStream) {
                jsonObject.put("stream type", "main stream");
            } else if (stream_type == StreamType.SubStream) {
                jsonObject.put("stream type", "sub stream");
            } else if (stream_type == StreamType.MobileStream) {
                jsonObject.put("stream type", "mobile stream");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The observable is updated before the native call, so it shows the requested stream even
        // when the preview then fails to start.
        rsChannel.streamTypeObservable.set(stream_type);

        //调用连接
        long ret = JniHandler.rs_start_preview(device_id, jsonObject.toString(), callback);
        // Only a positive native return is a session id. Zero or negative keeps any earlier
        // session_id and reports rs_fail.
        if (ret > 0) {
            session_id = ret;
        } else {
            return RSErrorCode.rs_fail;
        }
        return RSErrorCode.rs_success;
    }

    /**
     * Returns rs_success once the stop is scheduled, not when the native stop finishes. A second
     * call finds -1 and returns rs_fail.
     */
    public RSErrorCode stopPlay() {
        // keep the id, the field is reset before the background stop runs
        final long sessionID = session_id;
        if (sessionID > 0) {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    JniHandler.rs_stop_preview(sessionID);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            session_id = -1;
        } else {
            return RSErrorCode.rs_fail;
        }
        return RSErrorCode.rs_success;
    }

    /**
     * Unlisted values, including null, fall back to "sub stream". The channel's observable is set
     * before the native switch and is not changed back when the switch fails.
     */
    public RSErrorCode changeStreamType (RSChannel rsChannel, StreamType streamType) throws JSONException {
        if (session_id > 0) {
            JSONObject jsonObject = new JSONObject();
            String stream_type_str = "sub stream";
            if (streamType == StreamType.MainStream) {
                stream_type_str = "main stream";
            } else if (streamType == StreamType.SubStream) {
                stream_type_str = "sub stream";
            } else if (streamType == StreamType.MobileStream) {
                stream_type_str = "mobile stream";
            }
            jsonObject.put("stream type", stream_type_str);

            rsChannel.streamTypeObservable.set(streamType);
            int ret = JniHandler.rs_switch_stream_type(session_id, jsonObject.toString());
            return RSErrorCode.valueOf(ret);
        }
        return RSErrorCode.rs_fail;
    }

    /**
     * The snapshot request carries only the picture path; JSON errors propagate to the caller.
     */
    @Override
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
     * Returns -1 when no preview is open.
     */
    public long getSessionid() {
        return session_id;
    }
}
