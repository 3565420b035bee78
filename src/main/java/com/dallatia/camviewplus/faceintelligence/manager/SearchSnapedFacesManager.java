/*
 * Holds the shared state of one snapped-face or snapped-object search and leaves running it to
 * subclasses. The query type is fixed at construction, and the time range is kept as plain
 * strings. The criteria setters here do nothing, so a criterion is kept only by a subclass that
 * overrides its setter. startSearch receives an AIHelper and a SearchResultCallback. The two
 * static helpers fold either kind of fetch reply into one SnapedObjsInfoTempCallback, so result
 * handling is shared.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.List;

/**
 * A snapped faces or objects search: its times and criteria, started with startSearch. A
 * criterion that a kind of search has not got is ignored.
 */
public abstract class SearchSnapedFacesManager {

    /**
     * The recorder's search engine.
     */
    public static final int SEARCH_ENGINE = 0;

    protected final Context mContext;
    private final FaceIntelligenceDefine.AISearchType mAICamPicType;
    /**
     * Both times are stored as given with no format check, and are null until set.
     */
    private String startTime;
    private String endTime;

    public SearchSnapedFacesManager(Context context, FaceIntelligenceDefine.AISearchType queryType) {
        mContext = context;
        mAICamPicType = queryType;
    }

    public FaceIntelligenceDefine.AISearchType getmAICamPicType() {
        return mAICamPicType;
    }

    public void setStartTime(String start) {
        startTime = start;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String end) {
        endTime = end;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setAlarmGroup(List<Long> alarmGroup) {
    }

    /**
     * Returns null, not an empty list, unless a subclass overrides it.
     */
    public List<Long> getAlarmGroup() {
        return null;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
    }

    public void setSimilarity(int similarity) {
    }

    public abstract RSDefine.RSErrorCode startSearch(AIHelper aiHelper, int maxCount, SearchResultCallback resultCallback);

    /**
     * Ends the running search; its replies are then dropped.
     */
    public abstract void clean();

    /**
     * callback and its getData() must be non-null, as both are dereferenced here; faces and
     * objects end up in the same holder type.
     */
    protected static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(AIGetSnapedFacesCallback callback) {
        return new SnapedObjsInfoTempCallback(callback.getData().getResult(), callback.getData().getSnapedFaceInfo());
    }

    protected static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(AIGetSnapedObjectsCallback callback) {
        return new SnapedObjsInfoTempCallback(callback.getData().getResult(), callback.getData().getSnapedObjInfo());
    }

    public interface SearchResultCallback {
        void searchSnapedResult(SnapedObjsInfoTempCallback callback);

        void searchSnapedFailed();
    }
}
