/*
 * Runs a two-step snapped-face search through an AIHelper. The constructor builds a request bean
 * once, and the setters change it. startSearch serializes the bean with Gson and sends it through
 * a new nested task. When the device reports that the search succeeded, the task sends a follow-up
 * fetch capped at maxCount and passes the converted reply to the caller's SearchResultCallback.
 * Each startSearch or clean() first unregisters the previous task's listener, so only the newest
 * task listens for replies.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchSnapedFaces;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceJsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AISearchSnapedFacesManager extends SearchSnapedFacesManager{
    /**
     * Request bean shared by every setter and serialized as-is by startSearch. It stays null if
     * building it threw, and then every setter does nothing.
     */
    AISearchSnapedFaces aiSearchSnapedFaces = null;
    /**
     * Task for the current search. startSearch replaces it and clean() releases it.
     */
    private SearchSnapedFacesTask searchTask;

    public AISearchSnapedFacesManager(Context context, FaceIntelligenceDefine.AISearchType queryType) {
        super(context, queryType);
        aiSearchSnapedFaces = createAISearchSnapedFaces();
    }

    /**
     * Builds the first request with empty start and end times and empty lists. On JSONException
     * the stack trace is printed and null is returned instead of the exception being thrown on.
     */
    private AISearchSnapedFaces createAISearchSnapedFaces() {
        AISearchSnapedFaces aiSearchSnapedFaces = null;
        try {
            aiSearchSnapedFaces = FaceJsonUtil.aiSearchSnapedFaces(
                    "AI_searchSnapedFaces",
                    "",
                    "",
                    new ArrayList<>(),
                    new ArrayList<>(),
                    0,
                    1,
                    SEARCH_ENGINE,
                    0,
                    new ArrayList<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return aiSearchSnapedFaces;
    }

    @Override
    public void setAlarmGroup(List<Long> alarmGroup) {
        // The null guards here and in the other setters cover a failed build or a bean without
        // data.
        if(aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null){
            aiSearchSnapedFaces.getData().setAlarmGroup(alarmGroup);
        }
    }

    @Override
    public List<Long> getAlarmGroup() {
        List<Long> alarmGroup = null;
        if(aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null){
            alarmGroup = aiSearchSnapedFaces.getData().getAlarmGroup();
        }

        return alarmGroup;
    }

    @Override
    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        if(aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null){
            aiSearchSnapedFaces.getData().setFaceInfo(faceInfo);
            // The count is kept equal to the list size, so three faces give 3. A null list sets
            // both the faces and the count to null.
            aiSearchSnapedFaces.getData().setCount(faceInfo == null ? null : faceInfo.size());
        }
    }

    @Override
    public void setSimilarity(int similarity) {
        if(aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null){
            aiSearchSnapedFaces.getData().setSimilarity(similarity);
        }
    }

    @Override
    public void setStartTime(String start) {
        // The base class gets the time as well, but only the bean copy goes into the request JSON.
        super.setStartTime(start);
        if(aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null){
            aiSearchSnapedFaces.getData().setStartTime(start);
        }
    }

    @Override
    public void setEndTime(String end) {
        super.setEndTime(end);
        if(aiSearchSnapedFaces != null && aiSearchSnapedFaces.getData() != null){
            aiSearchSnapedFaces.getData().setEndTime(end);
        }
    }

    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper aiHelper, int maxCount, SearchResultCallback resultCallback) {
        // Cleaning the old task unregisters its listener from its AIHelper, so replies for the
        // earlier search cannot reach the new caller.
        if(searchTask != null){
            searchTask.clean();
            searchTask = null;
        }
        searchTask = new SearchSnapedFacesTask(aiHelper);
        // The JSON is taken at this moment, so setter calls made after startSearch only affect the
        // next search.
        return searchTask.startSearchSnapedFaces(aiSearchSnapedFacesJson(), maxCount, resultCallback);
    }

    @Override
    public void clean() {
        if(searchTask != null){
            searchTask.clean();
            searchTask = null;
        }
    }

    /**
     * Serializes the whole bean with a new Gson instance on each call.
     */
    public String aiSearchSnapedFacesJson(){
        return new Gson().toJson(aiSearchSnapedFaces);
    }

    /**
     * Static nested class, so it keeps no link to the manager. It holds only the helper, the page
     * size and the caller's callback for one search.
     */
    static class SearchSnapedFacesTask{
        private AIHelper mAIHelper;
        private int maxCount;
        private SearchResultCallback resultCallback;

        public SearchSnapedFacesTask(AIHelper aiHelper){
            mAIHelper = aiHelper;
        }


        /**
         * One listener handles both the search acknowledgement and the later get reply. This is
         * the object registered with the helper and removed from it in clean().
         */
        HumanFaceParamCallback.DataCallback snapedFacesCallback = new FaceSimpleDataCallBack() {
            @Override
            public void aiSearchSnapedFacesCallback(Object params, int result, int errorCode) {
                processSearchSnapedFacesCallback(params, result, errorCode);
            }

            @Override
            public void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback params) {
                processGetSnapedFacesCallback(params);
            }
        };

        /**
         * maxCount and resultCallback are stored only when the send succeeds. After a failed send
         * the task has no callback, so the null checks below drop any reply.
         */
        public RSDefine.RSErrorCode startSearchSnapedFaces(String searchParamJson, int maxCount, SearchResultCallback resultCallback) {
            if (mAIHelper == null)
                return RSDefine.RSErrorCode.rs_fail;

            RSDefine.RSErrorCode rsErrorCode = mAIHelper.sendHumanFaceParam(searchParamJson, snapedFacesCallback);
            if (RSDefine.RSErrorCode.rs_success == rsErrorCode) {
                this.maxCount = maxCount;
                this.resultCallback = resultCallback;
            }
            return rsErrorCode;
        }

        private void processSearchSnapedFacesCallback(Object params, int result, int errorCode) {
            // A null callback means the send failed or clean() ran, so the reply is ignored.
            if(resultCallback == null){
                return;
            }
            if(result != FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()){
                resultCallback.searchSnapedFailed();
                return;
            }

            // The search succeeded on the device, so the results are fetched through the same
            // listener, which routes the reply to processGetSnapedFacesCallback.
            RSDefine.RSErrorCode rsErrorCode = aiGetSnapedFaces(snapedFacesCallback);
            if(RSDefine.RSErrorCode.rs_success != rsErrorCode){
                resultCallback.searchSnapedFailed();
            }
        }

        private void processGetSnapedFacesCallback(AIGetSnapedFacesCallback params) {
            if(resultCallback == null){
                return;
            }
            // A missing payload and a non-success result inside it are both reported as a failed
            // search.
            if(params == null || params.getData() == null){
                resultCallback.searchSnapedFailed();
                return;
            }
            if(FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue() != params.getData().getResult()){
                resultCallback.searchSnapedFailed();
                return;
            }
            // Last step of a successful search: the converted result goes to the caller.
            resultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(params));
        }

        public final RSDefine.RSErrorCode aiGetSnapedFaces(HumanFaceParamCallback.DataCallback dataCallback){
            if(mAIHelper == null){
                return RSDefine.RSErrorCode.rs_fail;
            }
            String getSnapedFacesJson = getSnapedFacesJson();
            RSDefine.RSErrorCode rsErrorCode = mAIHelper.sendHumanFaceParam(getSnapedFacesJson, dataCallback);

            return rsErrorCode;
        }

        /**
         * Built on each fetch from the stored maxCount, which the successful start set. Returns
         * null if building the JSON throws.
         */
        private String getSnapedFacesJson() {
            String searchSnapedFacesJson = null;
            try {
                searchSnapedFacesJson = FaceJsonUtil.aiGetSnapedFaces(
                        "AI_getSnapedFaces",
                        SEARCH_ENGINE,
                        1,
                        0,
                        maxCount,
                        0,
                        0,
                        0,
                        0,
                        0
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return searchSnapedFacesJson;
        }


        /**
         * Unregisters the listener and drops the helper. After this, both startSearchSnapedFaces
         * and aiGetSnapedFaces return rs_fail, so the task cannot run again.
         */
        public void clean() {
            if(mAIHelper != null){
                mAIHelper.removeFaceParamCallbackParam(snapedFacesCallback);
                mAIHelper = null;
            }
            resultCallback = null;
            maxCount = 0;
        }
    }
}
