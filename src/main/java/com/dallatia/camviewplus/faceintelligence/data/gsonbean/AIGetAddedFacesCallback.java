/*
 * Gson builds these classes from a recorder reply, and getData hands the data block to the caller.
 * The block holds a result code, a count and the list of matching faces. Only getters are
 * declared, so every field takes its value from deserialization.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recorder's reply to AI_getAddedFaces and AI_getAddedFacesById: the faces of the last added-faces search.
 */
public class AIGetAddedFacesCallback {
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
        /**
         * Count is read from the reply as sent and is never compared here with the size of the
         * face list.
         */
        @SerializedName("Count")
        private int count;
        @SerializedName("FaceInfo")
        private List<FaceInfoBean> faceInfo;

        public int getResult() {
            return result;
        }

        public int getCount() {
            return count;
        }

        public List<FaceInfoBean> getFaceInfo() {
            return faceInfo;
        }
    }
}
