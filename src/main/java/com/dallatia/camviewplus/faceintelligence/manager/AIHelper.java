/*
 * Each public request method fills a data object with the device's field names and passes it to
 * send. send wraps the data with msgType and calls sendHumanFaceParam. That method registers the
 * caller's DataCallback at the shared FaceIntelligenceUtil and forwards the string; the reply
 * returns through HumanFaceParamCallback. Bean lists go through gson before entering the org.json
 * tree, and a JSONException at any step becomes rs_fail rather than a thrown exception.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.ExtFaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Builds the face requests, {"msgType": ..., "data": {...}}, and sends them through the parameter
 * session. The data callback is registered before each send, so it receives the reply.
 */
public class AIHelper {

    private static final String TAG = "AIHelper";
    private final FaceIntelligenceUtil mIntelligenceUtil;
    /**
     * Used only by toArray, to serialise bean lists with their gson field names.
     */
    private final Gson mGson = new Gson();

    public AIHelper(FaceIntelligenceUtil intelligenceUtil) {
        mIntelligenceUtil = intelligenceUtil;
    }

    /**
     * Lets a caller send prebuilt JSON. A null string fails at once, before any callback is
     * registered, and a null callback sends without registering anything.
     */
    public RSDefine.RSErrorCode sendHumanFaceParam(String json, HumanFaceParamCallback.DataCallback callback) {
        if (json == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // The callback stays registered after this call whatever the send returns; removing it is
        // up to the caller, through removeFaceParamCallbackParam or from inside the callback
        // itself.
        if (callback != null) {
            mIntelligenceUtil.addFaceParamDataCallBack(callback);
        }
        return mIntelligenceUtil.sendHumanFaceParam(json);
    }

    public void removeFaceParamCallbackParam(HumanFaceParamCallback.DataCallback callback) {
        mIntelligenceUtil.removeFaceParamCallbackParam(callback);
    }

    /**
     * Every request method ends here. The result is the code that sendHumanFaceParam returns, or
     * rs_fail if the envelope cannot be built.
     */
    private RSDefine.RSErrorCode send(String msgType, JSONObject data, HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject json = new JSONObject();
            json.put("msgType", msgType);
            json.put("data", data);
            return sendHumanFaceParam(json.toString(), callback);
        } catch (JSONException e) {
            RSLog.e(TAG, msgType + ": " + e);
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * Serialises with gson and re-parses with org.json, so nested beans become JSONObjects keyed
     * by their gson names rather than strings; a List of the Longs 5 and 9 gives the array [5,9].
     */
    private JSONArray toArray(Object list) throws JSONException {
        return new JSONArray(mGson.toJson(list));
    }

    /**
     * @param msgType  "AI_modifyGroup"
     * @param userData comes back in the reply
     */
    public RSDefine.RSErrorCode aiModifyGroup(String msgType, String userData, List<GroupBean> groups,
                                              HumanFaceParamCallback.DataCallback callback) {
        // Count always comes from the list size, so it matches the array length. groups must be
        // non-null: size() would throw NullPointerException, which the catch does not handle.
        try {
            JSONObject data = new JSONObject();
            data.put("UserData", userData);
            data.put("Count", groups.size());
            data.put("Group", toArray(groups));
            return send(msgType, data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * Searches the faces added to a group; the reply gives their count, and getAddedFaces then
     * pages through them.
     */
    public RSDefine.RSErrorCode getAISearchAddedFaces(long groupId, HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject data = new JSONObject();
            data.put("GrpId", groupId);
            return send("AI_searchAddedFaces", data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * Fetches count faces of the last added-faces search from startIndex.
     */
    public RSDefine.RSErrorCode getAddedFaces(int startIndex, int count, int simpleInfo, int withImage, int withFeature,
                                              HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject data = new JSONObject();
            // Paging is left to the caller. Each call asks for one window of StartIndex and Count,
            // and this class keeps no position between calls.
            data.put("StartIndex", startIndex);
            data.put("Count", count);
            data.put("SimpleInfo", simpleInfo);
            data.put("WithImage", withImage);
            data.put("WithFeature", withFeature);
            return send("AI_getAddedFaces", data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode getAddedFacesById(List<Long> ids, int withFeature, int withImage, int withExtInfo,
                                                  HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject data = new JSONObject();
            // Count comes from ids.size(), and the ids go out as a JSON number array under Id.
            data.put("Count", ids.size());
            data.put("Id", toArray(ids));
            data.put("WithFeature", withFeature);
            data.put("WithImage", withImage);
            data.put("WithExtInfo", withExtInfo);
            return send("AI_getAddedFacesById", data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode aiDeleteFaces(List<FaceInfoBean> faces, HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject data = new JSONObject();
            // Whole FaceInfoBean objects are sent, serialised by gson, not just their ids.
            data.put("Count", faces.size());
            data.put("FaceInfo", toArray(faces));
            return send("AI_deleteFaces", data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    public RSDefine.RSErrorCode aiChangeFacesGroup(List<FaceInfoBean> faces, long groupId,
                                                   HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject data = new JSONObject();
            // A single GrpId is sent with the list, so every face in the request shares the same
            // target group.
            data.put("GrpId", groupId);
            data.put("Count", faces.size());
            data.put("FaceInfo", toArray(faces));
            return send("AI_changeFacesGroup", data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * @param msgType "AI_getExtraFaces"
     */
    public RSDefine.RSErrorCode aiGetExtFaces(String msgType, long faceId, int withImage, int startIndex,
                                              HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject data = new JSONObject();
            // Unlike the list methods, this request names a single face by FaceId; StartIndex
            // selects where in its result the reply begins.
            data.put("FaceId", faceId);
            data.put("WithImage", withImage);
            data.put("StartIndex", startIndex);
            return send(msgType, data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * @param msgType "AI_addExtraFaces"
     */
    public RSDefine.RSErrorCode aiAddExtraFaces(String msgType, List<ExtFaceInfoBean> extFaces,
                                                HumanFaceParamCallback.DataCallback callback) {
        // Add and delete build identical data; only the msgType given by the caller tells the
        // device which to do.
        return sendExtFaces(msgType, extFaces, callback);
    }

    /**
     * @param msgType "AI_deleteExtraFaces"
     */
    public RSDefine.RSErrorCode aiDeleteExtraFaces(String msgType, List<ExtFaceInfoBean> extFaces,
                                                   HumanFaceParamCallback.DataCallback callback) {
        return sendExtFaces(msgType, extFaces, callback);
    }

    private RSDefine.RSErrorCode sendExtFaces(String msgType, List<ExtFaceInfoBean> extFaces,
                                              HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject data = new JSONObject();
            data.put("Count", extFaces.size());
            // Count again comes from the list size, keeping it equal to the ExtFaceInfo array
            // length.
            data.put("ExtFaceInfo", toArray(extFaces));
            return send(msgType, data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * Sends an image; the reply gives the faces found in it, for a search by face.
     */
    public RSDefine.RSErrorCode aiAddCompareFaces(String base64Image, int withFeature, int withImage,
                                                  HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject data = new JSONObject();
            // The image must already be Base64 text. It is put into the JSON unchanged, so the
            // request string grows with the image size.
            data.put("Image", base64Image);
            data.put("WithFeature", withFeature);
            data.put("WithImage", withImage);
            return send("AI_addCompareFaces", data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * The four int flags are sent as given; FaceGroupSelectionActivity, for one, passes 1, 1, 0
     * and 1.
     */
    public RSDefine.RSErrorCode aiGetGroupConfig(int withName, int withPolicy, int startIndex, int withPolicyConfigs,
                                                 HumanFaceParamCallback.DataCallback callback) {
        try {
            JSONObject data = new JSONObject();
            data.put("WithName", withName);
            data.put("WithPolicy", withPolicy);
            data.put("StartIndex", startIndex);
            data.put("WithPolicyConfigs", withPolicyConfigs);
            return send("AI_getGroupConfig", data, callback);
        } catch (JSONException e) {
            return RSDefine.RSErrorCode.rs_fail;
        }
    }
}
