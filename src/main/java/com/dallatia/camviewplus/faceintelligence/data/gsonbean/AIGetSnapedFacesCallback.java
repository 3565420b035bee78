/*
 * Gson fills this object from a recorder reply, and getData exposes its result code, count and
 * snapped faces. The faces are parsed into SnapedObjsInfoTempCallback.SnapedObjInfoBean, the same
 * element type that snapped-object results use. Both kinds of result can therefore feed one result
 * list.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recorder's reply to AI_getSnapedFaces: results of the last snapped-faces search.
 */
public class AIGetSnapedFacesCallback {
    @SerializedName("msgType")
    private String msgType;
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("Result")
        private int result;
        @SerializedName("Count")
        private int count;
        /**
         * The JSON key here is "SnapedFaceInfo", while the objects reply uses "SnapedObjInfo";
         * only the element type is shared.
         */
        @SerializedName("SnapedFaceInfo")
        private List<SnapedObjsInfoTempCallback.SnapedObjInfoBean> snapedFaceInfo;

        public int getResult() {
            return result;
        }

        public int getCount() {
            return count;
        }

        public List<SnapedObjsInfoTempCallback.SnapedObjInfoBean> getSnapedFaceInfo() {
            return snapedFaceInfo;
        }
    }
}
