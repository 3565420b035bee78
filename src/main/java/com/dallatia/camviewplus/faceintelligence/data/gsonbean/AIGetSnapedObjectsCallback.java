/*
 * Gson fills this object from a recorder reply, and getData exposes its result code, count and
 * snapped objects. The element type is the same SnapedObjInfoBean that the faces reply uses, so
 * both kinds of result feed the same result form.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recorder's reply to AI_getSnapedObjects: results of the last snapped-objects search.
 */
public class AIGetSnapedObjectsCallback {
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
         * A reply without this key leaves the list null, not empty.
         */
        @SerializedName("SnapedObjInfo")
        private List<SnapedObjsInfoTempCallback.SnapedObjInfoBean> snapedObjInfo;

        public int getResult() {
            return result;
        }

        public int getCount() {
            return count;
        }

        public List<SnapedObjsInfoTempCallback.SnapedObjInfoBean> getSnapedObjInfo() {
            return snapedObjInfo;
        }
    }
}
