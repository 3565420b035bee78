/*
 * Gson fills this object from a recorder reply, and getData hands the data block to the caller.
 * The block holds a result code, a count and the list of extra images. Only getters are declared,
 * so all values come from the parsed JSON.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recorder's reply to AI_getExtraFaces: the extra images of one face.
 */
public class AIGetExtFacesCallback {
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
         * Each entry carries its own id and the id of the face it belongs to.
         */
        @SerializedName("ExtFaceInfo")
        private List<ExtFaceInfoBean> extFaceInfo;

        public int getResult() {
            return result;
        }

        public int getCount() {
            return count;
        }

        public List<ExtFaceInfoBean> getExtFaceInfo() {
            return extFaceInfo;
        }
    }
}
