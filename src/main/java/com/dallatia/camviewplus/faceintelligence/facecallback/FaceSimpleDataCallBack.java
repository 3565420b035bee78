/*
 * Gives a do-nothing body to each reply method of HumanFaceParamCallback.DataCallback.
 * HumanFaceParamCallback passes every incoming reply to every registered callback, so a subclass
 * also receives replies to requests made elsewhere, and these empty bodies absorb them. An
 * override that must tell its own reply apart can compare the echoed userData. A reply whose
 * method is not overridden is dropped with no error.
 */
package com.dallatia.camviewplus.faceintelligence.facecallback;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetExtFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;

import java.util.List;

/**
 * A data callback that ignores every reply; each screen overrides the replies it waits for.
 */
public class FaceSimpleDataCallBack implements HumanFaceParamCallback.DataCallback {
    /**
     * The modify-group reply carries no overall Result; results is the per-group Results list, or
     * null when the reply has none.
     */
    @Override
    public void aiModifyGroupCallback(Object userData, List<Integer> results) {
    }

    /**
     * result is -1 when the reply lacks Result, and results and ids are null when their arrays are
     * missing, so overrides should check all three.
     */
    @Override
    public void aiAddFacesCallback(Object userData, int result, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiModifyFacesCallback(Object userData, int result, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiDeleteFacesCallback(Object userData, int result, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiChangeFacesGroupCallback(Object userData, int result, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiAddExtraFacesCallback(Object userData, int result, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiDeteleExtraFacesCallback(Object userData, int result, List<Integer> results, List<String> ids) {
    }

    @Override
    public void aiGetExtFacesCallback(AIGetExtFacesCallback data) {
    }

    @Override
    public void aiSearchAddedFacesCallback(Object userData, int result, int count) {
    }

    /**
     * Fetch replies come as gson beans of the whole reply, envelope included, so the payload sits
     * under getData().
     */
    @Override
    public void aiGetAddedFacesCallback(AIGetAddedFacesCallback data) {
    }

    @Override
    public void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback data) {
    }

    @Override
    public void aiSearchSnapedFacesCallback(Object userData, int result, int errorCode) {
    }

    @Override
    public void aiGetSnapedFacesCallback(AIGetSnapedFacesCallback data) {
    }

    @Override
    public void aiSearchSnapedObjectsCallback(Object userData, int result, int errorCode) {
    }

    @Override
    public void aiGetSnapedObjectsCallback(AIGetSnapedObjectsCallback data) {
    }

    @Override
    public void aiGetGroupConfigCallback(AIGetGroupConfigCallback data) {
    }

    @Override
    public void aiAddCompareFacesCallback(AIAddCompareFacesCallback data) {
    }
}
