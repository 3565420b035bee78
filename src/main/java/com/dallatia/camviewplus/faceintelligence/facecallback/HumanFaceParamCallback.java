/*
 * Turns each raw JSON reply from the device SDK into a typed call on the face screens' data
 * callbacks. face_param_callback parses the envelope once and calls dispatch for every callback
 * registered at FaceIntelligenceUtil. dispatch picks the DataCallback method by msgType. Operation
 * and search replies are read field by field with org.json defaults, while fetch replies are
 * handed over as gson beans parsed from the whole reply string. A reply that is not valid JSON is
 * only logged and reaches no callback.
 */
package com.dallatia.camviewplus.faceintelligence.facecallback;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.sdkwrapper.callback.FaceIntelligenceCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the replies of the face parameter session, {"msgType": ..., "data": {...}}, and hands
 * each to every data callback waiting at FaceIntelligenceUtil, by its msgType. Operation replies
 * carry "UserData" (the token sent), "Result", and per item "Results" and "Ids"; searches carry
 * "Count" or "ErrorCode"; fetches are read whole into their gson beans.
 */
public class HumanFaceParamCallback implements FaceIntelligenceCallback {

    private static final String TAG = "HumanFaceParamCallback";
    /**
     * Gson instances are thread-safe, so one serves every reply. Fetch replies are parsed again
     * for each callback, so each callback gets its own bean.
     */
    private final Gson mGson = new Gson();

    /**
     * Called by the device SDK with one reply.
     */
    public void face_param_callback(String json) {
        try {
            JSONObject reply = new JSONObject(json);
            // optString never returns null, so a reply without msgType cannot break the switch and
            // lands in its default branch.
            String msgType = reply.optString("msgType");
            JSONObject data = reply.optJSONObject("data");
            // A reply without a data object gets an empty one, so dispatch still runs and each
            // field takes its default: null userData, Result -1, null lists and zero counts.
            if (data == null) {
                data = new JSONObject();
            }
            // Every registered callback sees every reply, whichever screen sent the request;
            // telling replies apart is left to the callbacks.
            for (DataCallback callback : FaceIntelligenceUtil.INSTANCE.getFaceParamDataCallbacks()) {
                dispatch(callback, msgType, data, json);
            }
        } catch (JSONException e) {
            RSLog.e(TAG, "face_param_callback: " + e);
        }
    }

    private void dispatch(DataCallback callback, String msgType, JSONObject data, String json) {
        // Read with opt, so it comes back as whatever JSON type the device echoed, or null.
        Object userData = data.opt("UserData");
        // -1 marks a reply without Result; for example an AI_deleteFaces reply with data
        // {"Ids":["7"]} gives result -1, results null and ids ["7"].
        int result = data.optInt("Result", -1);
        switch (msgType) {
            case "AI_modifyGroup":
                // This reply passes no result, only the per-group Results.
                callback.aiModifyGroupCallback(userData, intList(data.optJSONArray("Results")));
                break;
            case "AI_addFaces":
                callback.aiAddFacesCallback(userData, result, intList(data.optJSONArray("Results")),
                        stringList(data.optJSONArray("Ids")));
                break;
            case "AI_modifyFaces":
                callback.aiModifyFacesCallback(userData, result, intList(data.optJSONArray("Results")),
                        stringList(data.optJSONArray("Ids")));
                break;
            case "AI_deleteFaces":
                callback.aiDeleteFacesCallback(userData, result, intList(data.optJSONArray("Results")),
                        stringList(data.optJSONArray("Ids")));
                break;
            case "AI_changeFacesGroup":
                callback.aiChangeFacesGroupCallback(userData, result, intList(data.optJSONArray("Results")),
                        stringList(data.optJSONArray("Ids")));
                break;
            case "AI_addExtraFaces":
                callback.aiAddExtraFacesCallback(userData, result, intList(data.optJSONArray("Results")),
                        stringList(data.optJSONArray("Ids")));
                break;
            case "AI_deleteExtraFaces":
                callback.aiDeteleExtraFacesCallback(userData, result, intList(data.optJSONArray("Results")),
                        stringList(data.optJSONArray("Ids")));
                break;
            case "AI_getExtraFaces":
                // Fetch replies skip the field reading above and are parsed from the full reply
                // string, so each bean mirrors the msgType and data envelope.
                callback.aiGetExtFacesCallback(mGson.fromJson(json, AIGetExtFacesCallback.class));
                break;
            case "AI_searchAddedFaces":
                // optInt gives 0 when Count is missing or not a number, so a missing count cannot
                // be told apart from a count of 0.
                callback.aiSearchAddedFacesCallback(userData, result, data.optInt("Count"));
                break;
            case "AI_getAddedFaces":
                callback.aiGetAddedFacesCallback(mGson.fromJson(json, AIGetAddedFacesCallback.class));
                break;
            case "AI_getAddedFacesById":
                callback.aiGetAddedFacesByIdCallback(mGson.fromJson(json, AIGetAddedFacesCallback.class));
                break;
            case "AI_searchSnapedFaces":
                // Snapped-item searches report ErrorCode instead of a count; it is also 0 when
                // absent.
                callback.aiSearchSnapedFacesCallback(userData, result, data.optInt("ErrorCode"));
                break;
            case "AI_getSnapedFaces":
                callback.aiGetSnapedFacesCallback(mGson.fromJson(json, AIGetSnapedFacesCallback.class));
                break;
            case "AI_searchSnapedObjects":
                callback.aiSearchSnapedObjectsCallback(userData, result, data.optInt("ErrorCode"));
                break;
            case "AI_getSnapedObjects":
                callback.aiGetSnapedObjectsCallback(mGson.fromJson(json, AIGetSnapedObjectsCallback.class));
                break;
            case "AI_getGroupConfig":
                callback.aiGetGroupConfigCallback(mGson.fromJson(json, AIGetGroupConfigCallback.class));
                break;
            case "AI_addCompareFaces":
                callback.aiAddCompareFacesCallback(mGson.fromJson(json, AIAddCompareFacesCallback.class));
                break;
            default:
                // Unknown types are logged once per registered callback, because dispatch runs
                // inside that loop.
                RSLog.e(TAG, "unhandled reply " + msgType);
                break;
        }
    }

    /**
     * Returns null, not an empty list, for a missing array; [1,0] becomes a List of the Integers 1
     * and 0.
     */
    private List<Integer> intList(JSONArray array) {
        return array == null ? null : mGson.fromJson(array.toString(), new TypeToken<List<Integer>>() {
        }.getType());
    }

    private List<String> stringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optString turns each element into text, so a numeric id 12 becomes "12"; ids keep
            // their order.
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * The replies a face screen waits for.
     */
    public interface DataCallback {
        /**
         * These methods run on whatever thread the SDK calls face_param_callback on, since
         * dispatch calls them directly with no thread switch.
         */
        void aiModifyGroupCallback(Object userData, List<Integer> results);

        void aiAddFacesCallback(Object userData, int result, List<Integer> results, List<String> ids);

        void aiModifyFacesCallback(Object userData, int result, List<Integer> results, List<String> ids);

        void aiDeleteFacesCallback(Object userData, int result, List<Integer> results, List<String> ids);

        void aiChangeFacesGroupCallback(Object userData, int result, List<Integer> results, List<String> ids);

        void aiAddExtraFacesCallback(Object userData, int result, List<Integer> results, List<String> ids);

        void aiDeteleExtraFacesCallback(Object userData, int result, List<Integer> results, List<String> ids);

        void aiGetExtFacesCallback(AIGetExtFacesCallback data);

        void aiSearchAddedFacesCallback(Object userData, int result, int count);

        void aiGetAddedFacesCallback(AIGetAddedFacesCallback data);

        void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback data);

        void aiSearchSnapedFacesCallback(Object userData, int result, int errorCode);

        void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback data);

        void aiSearchSnapedObjectsCallback(Object userData, int result, int errorCode);

        void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback data);

        void aiGetGroupConfigCallback(AIGetGroupConfigCallback data);

        void aiAddCompareFacesCallback(AIAddCompareFacesCallback data);
    }
}
