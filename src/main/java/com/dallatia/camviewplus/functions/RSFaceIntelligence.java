/*
 * Manages a native session that reads and edits head and face detection settings.
 * startHumanFaceParam opens the session with a callback and keeps its id. sendHumanFaceParam
 * pushes the edited parameters through that id, and stopHumanFaceParam closes the session and
 * resets the id to -1.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

/**
 * 人头人脸设置
 */
public class RSFaceIntelligence {

    private long session_id = -1;

    public RSFaceIntelligence() {
    }

    public long getSession_id() {
        return session_id;
    }

    /**
     * 开始获取人头人脸配置参数
     */
    public RSDefine.RSErrorCode startHumanFaceParam(long deviceId,  FaceIntelligenceCallback faceIntelligenceCallback) {
        // The settings themselves reach the caller through faceIntelligenceCallback; only the
        // session id is returned here.
        long ret = JniHandler.rs_start_human_face_param(deviceId, faceIntelligenceCallback);
        RSLog.e("TAG","=======>>startHumanFaceParam  ret:  "+ret);
        if (ret > 0) {
            session_id = ret;
            return RSDefine.RSErrorCode.rs_success;
        }
        return RSDefine.RSErrorCode.rs_fail;
    }

    /**
     * 发送用户编辑的人头人脸配置参数
     */
    public RSDefine.RSErrorCode sendHumanFaceParam(String params) {
        // Only a negative id is refused. An id of 0 is never stored, because a start stores only
        // positive results.
        if (session_id < 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        int ret = JniHandler.rs_send_human_face_param(session_id, params);
        RSLog.e("TAG","=======>>sendHumanFaceParam  ret:  "+ret);
        return RSDefine.RSErrorCode.valueOf(ret);
    }

    /**
     * 停止获取人头人脸配置参数
     */
    public RSDefine.RSErrorCode stopHumanFaceParam() {
        // Stopping when no session is open counts as success.
        int ret = RSDefine.RSErrorCode.rs_success.getValue();
        if (session_id > 0) {
           ret = JniHandler.rs_stop_human_face_param(session_id);
           session_id = -1;
        }
        return RSDefine.RSErrorCode.valueOf(ret);
    }
}
