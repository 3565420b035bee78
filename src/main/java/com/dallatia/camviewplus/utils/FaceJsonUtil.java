/*
 * Each builder puts its arguments into a JSONObject under fixed capitalized keys, and request
 * wraps that object with the msgType into the envelope string. List arguments go through toArray,
 * which turns them into JSON arrays by way of Gson. The fetch builders and the face search let a
 * JSONException reach the caller, while aiAddFaces and aiSearchSnapedObjects log it and return
 * null. The two search builders return no text: they parse the envelope back with Gson into a
 * bean, so the caller can change fields before serializing it again.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedFaces;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedObjects;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Builds the face intelligence requests sent through the parameter session:
 * {"msgType": ..., "data": {...}}.
 */
public class FaceJsonUtil {

    /**
     * One Gson serves both directions: it turns lists into JSON text for toArray, and it turns
     * envelope text into the search beans.
     */
    private static final Gson GSON = new Gson();

    /**
     * The msgType is written as given, so one builder can serve related message types, such as
     * adding or modifying faces.
     */
    private static String request(String msgType, JSONObject data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("msgType", msgType);
        json.put("data", data);
        return json.toString();
    }

    /**
     * Gson writes the list as JSON text and JSONArray parses it back, so beans such as
     * FaceInfoBean become nested objects under their Gson field names. A null list becomes an
     * empty array, not a missing key.
     */
    private static JSONArray toArray(List<?> list) throws JSONException {
        return new JSONArray(list == null ? "[]" : GSON.toJson(list));
    }

    /**
     * Adds or modifies faces (msgType "AI_addFaces" or "AI_modifyFaces").
     *
     * @param userData comes back with the reply, to tell requests apart
     */
    public static String aiAddFaces(String msgType, String userData, int count, int startIndex, int groupId,
                                    List<FaceInfoBean> faceInfo) {
        try {
            JSONObject data = new JSONObject();
            data.put("UserData", userData);
            data.put("Count", count);
            data.put("StartIndex", startIndex);
            data.put("GroupId", groupId);
            data.put("FaceInfo", toArray(faceInfo));
            return request(msgType, data);
        } catch (JSONException e) {
            RSLog.e("FaceJsonUtil", "aiAddFaces: " + e);
            return null;
        }
    }

    /**
     * Fetches up to count results of the last snapped-faces search, from startIndex.
     */
    public static String aiGetSnapedFaces(String msgType, int engine, int picType, int startIndex, int count,
                                          int withFaceImage, int withBodyImage, int withBackgroundImage,
                                          int withFeature, int withExtInfo) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("Engine", engine);
        data.put("PicType", picType);
        data.put("StartIndex", startIndex);
        data.put("Count", count);
        data.put("WithFaceImage", withFaceImage);
        data.put("WithBodyImage", withBodyImage);
        data.put("WithBackgroundImage", withBackgroundImage);
        data.put("WithFeature", withFeature);
        data.put("WithExtInfo", withExtInfo);
        return request(msgType, data);
    }

    /**
     * Fetches up to count results of the last snapped-objects search, from startIndex.
     */
    public static String aiGetSnapedObjects(String msgType, int engine, int startIndex, int count,
                                            int withObjectImage, int withBackgroundImage, int withExtInfo)
            throws JSONException {
        // Unlike the faces fetch, there is no PicType key here, and the object and background
        // images are requested by separate flags.
        JSONObject data = new JSONObject();
        data.put("Engine", engine);
        data.put("StartIndex", startIndex);
        data.put("Count", count);
        data.put("WithObjectImage", withObjectImage);
        data.put("WithBackgroundImage", withBackgroundImage);
        data.put("WithExtInfo", withExtInfo);
        return request(msgType, data);
    }

    /**
     * The search for snapped faces between two times, by group or by face, as a bean whose data
     * the caller edits before sending it.
     */
    public static AISearchSnapedFaces aiSearchSnapedFaces(String msgType, String startTime, String endTime,
                                                          List<Long> alarmGroup, List<FaceInfoBean> faceInfo,
                                                          int count, int similarity, int engine, int type,
                                                          List<Integer> channel) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("StartTime", startTime);
        data.put("EndTime", endTime);
        data.put("AlarmGroup", toArray(alarmGroup));
        data.put("FaceInfo", toArray(faceInfo));
        data.put("Count", count);
        data.put("Similarity", similarity);
        data.put("Engine", engine);
        data.put("Type", type);
        data.put("Chn", toArray(channel));
        // The envelope is parsed straight back into AISearchSnapedFaces, so the bean's fields must
        // match msgType, data and the capitalized keys above. Any key the bean does not declare is
        // dropped.
        return GSON.fromJson(request(msgType, data), AISearchSnapedFaces.class);
    }

    /**
     * The search for snapped objects (bodies, vehicles) on the channels between two times.
     *
     * @param count the number of channels
     */
    public static AISearchSnapedObjects aiSearchSnapedObjects(String msgType, List<Integer> channel,
                                                              String startTime, String endTime,
                                                              List<Integer> objectType, int engine, int count) {
        try {
            JSONObject data = new JSONObject();
            data.put("Chn", toArray(channel));
            data.put("StartTime", startTime);
            data.put("EndTime", endTime);
            data.put("ObjectType", toArray(objectType));
            data.put("Engine", engine);
            data.put("Count", count);
            // The same round trip as the face search, this time into AISearchSnapedObjects.
            return GSON.fromJson(request(msgType, data), AISearchSnapedObjects.class);
        } catch (JSONException e) {
            RSLog.e("FaceJsonUtil", "aiSearchSnapedObjects: " + e);
            return null;
        }
    }
}
