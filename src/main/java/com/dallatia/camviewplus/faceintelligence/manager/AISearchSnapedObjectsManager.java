/*
 * Runs a two-step snapped-object search through an AIHelper for a fixed set of channels. The
 * constructor builds the request once, the time setters update it, and startSearch serializes it
 * with Gson and sends it through a new nested task. When the device acknowledges the search as
 * successful, the task sends a follow-up fetch capped at the stored maxCount and passes the
 * converted reply to the caller's SearchResultCallback. Starting again or calling clean() first
 * unregisters the previous task's listener from its helper.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedObjects;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceJsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AISearchSnapedObjectsManager extends SearchSnapedFacesManager{
    /**
     * Built once from the constructor's channel list. Afterwards only the start and end times
     * change.
     */
    private final AISearchSnapedObjects aiSearchSnapedObjects;

    private SearchSnapedObjectsTask searchTask;
    public AISearchSnapedObjectsManager(Context context, FaceIntelligenceDefine.AISearchType queryType, List<Integer> channels) {
        super(context, queryType);
        aiSearchSnapedObjects = createAISearchSnapedObjects(channels);
    }

    /**
     * The channel count is sent together with the list: channels [1, 4] give 2, and a null list
     * gives 0.
     */
    private final AISearchSnapedObjects createAISearchSnapedObjects(List<Integer> channels) {
        AISearchSnapedObjects aiSearchSnapedFaces = FaceJsonUtil.aiSearchSnapedObjects(
                "AI_searchSnapedObjects",
                channels,
                "",
                "",
                new ArrayList<>(),
                SEARCH_ENGINE,
                channels == null ? 0 : channels.size()
        );
        return aiSearchSnapedFaces;
    }

    @Override
    public void setStartTime(String start) {
        // The base class and the request bean both get the time, but only the bean copy is
        // serialized.
        super.setStartTime(start);
        if(aiSearchSnapedObjects != null && aiSearchSnapedObjects.getData() != null){
            aiSearchSnapedObjects.getData().setStartTime(start);
        }
    }

    @Override
    public void setEndTime(String end) {
        super.setEndTime(end);
        if(aiSearchSnapedObjects != null && aiSearchSnapedObjects.getData() != null){
            aiSearchSnapedObjects.getData().setEndTime(end);
        }
    }

    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper aiHelper, int maxCount, SearchResultCallback resultCallback) {
        // The old task is cleaned first, so its listener stops receiving replies before the new
        // one is registered.
        if(searchTask != null){
            searchTask.clean();
            searchTask = null;
        }
        searchTask = new SearchSnapedObjectsTask(aiHelper);
        // The request JSON is taken now, so later setter calls only affect the next startSearch.
        return searchTask.startSearchSnapedObjects(aiSearchSnapedObjectsJson(), maxCount, resultCallback);
    }

    @Override
    public void clean() {
        if(searchTask != null){
            searchTask.clean();
            searchTask = null;
        }
    }

    public String aiSearchSnapedObjectsJson(){
        return new Gson().toJson(aiSearchSnapedObjects);
    }

    /**
     * Holds the helper, page size and caller callback for one search. It is static, so it keeps no
     * link to the manager.
     */
    static class SearchSnapedObjectsTask{
        private AIHelper mAIHelper;
        private int _maxCount;
        private SearchResultCallback resultCallback;

        public SearchSnapedObjectsTask(AIHelper aiHelper){
            mAIHelper = aiHelper;
        }
        /**
         * A single listener is registered for both the search acknowledgement and the later get
         * reply, and clean() removes it again.
         */
        HumanFaceParamCallback.DataCallback snapedObjectsCallback = new FaceSimpleDataCallBack(){
            @Override
            public void aiSearchSnapedObjectsCallback(Object params, int result, int errorCode) {
                processSearchSnapedObjectsCallback(params, result, errorCode);
            }

            @Override
            public void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback data) {
                processGetSnapedObjectsCallback(data);
            }
        };

        public RSDefine.RSErrorCode startSearchSnapedObjects(String searchParams, int maxCount, SearchResultCallback resultCallback) {
            if(mAIHelper == null)
                return RSDefine.RSErrorCode.rs_fail;

            RSDefine.RSErrorCode rsErrorCode = mAIHelper.sendHumanFaceParam(searchParams, snapedObjectsCallback);
            // The page size and callback are kept only after a successful send. Otherwise replies
            // find no callback.
            if(RSDefine.RSErrorCode.rs_success == rsErrorCode){
                this._maxCount = maxCount;
                this.resultCallback = resultCallback;
            }

            return rsErrorCode;
        }

        private void processSearchSnapedObjectsCallback(Object params, int result, int errorCode) {
            // Here the callback null check sits inside each branch. A success acknowledgement
            // still tries the fetch, but after clean() that fetch returns rs_fail because the
            // helper is gone. A failure is reported only if a callback remains.
            if(result != FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()){
                if(this.resultCallback != null){
                    resultCallback.searchSnapedFailed();
                }
                return;
            }

            RSDefine.RSErrorCode rsErrorCode = aiGetSnapedObjects(snapedObjectsCallback);
            if(RSDefine.RSErrorCode.rs_success != rsErrorCode){
                if(this.resultCallback != null){
                    resultCallback.searchSnapedFailed();
                }
            }
        }

        private void processGetSnapedObjectsCallback(AIGetSnapedObjectsCallback data) {
            if(resultCallback == null){
                return;
            }
            // A missing payload and a non-success result are both reported as a failed search.
            if(data == null || data.getData() == null){
                resultCallback.searchSnapedFailed();
                return;
            }
            if(FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue() != data.getData().getResult()){
                resultCallback.searchSnapedFailed();
                return;
            }

            resultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(data));
        }

        public RSDefine.RSErrorCode aiGetSnapedObjects(HumanFaceParamCallback.DataCallback callback) {
            if(mAIHelper == null){
                return RSDefine.RSErrorCode.rs_fail;
            }
            // The fetch reuses the listener passed in, so its reply comes back to
            // processGetSnapedObjectsCallback.
            return mAIHelper.sendHumanFaceParam(getSnapedObjectsJson(), callback);
        }

        /**
         * Built from the _maxCount set by the successful start. Returns null on JSONException.
         */
        private String getSnapedObjectsJson() {
            String aiGetSnapedObjectsJson = null;
            try {
                aiGetSnapedObjectsJson = FaceJsonUtil.aiGetSnapedObjects("AI_getSnapedObjects",
                        SEARCH_ENGINE,
                        0,
                        _maxCount,
                        0,
                        0,
                        0
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return aiGetSnapedObjectsJson;
        }

        /**
         * After this the task sends nothing, because both send paths return rs_fail once the
         * helper is null.
         */
        public void clean() {
            if(mAIHelper != null){
                mAIHelper.removeFaceParamCallbackParam(snapedObjectsCallback);
                mAIHelper = null;
            }
            this._maxCount = 0;
            resultCallback = null;
        }
    }
}
