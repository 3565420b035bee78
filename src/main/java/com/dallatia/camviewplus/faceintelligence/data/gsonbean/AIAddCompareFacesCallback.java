/*
 * Gson fills these fields by their SerializedName keys: msgType and data, and inside data the
 * Result, Count and FaceInfo keys. A key absent from the reply leaves its field null or 0.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recorder's reply to AI_addCompareFaces: the faces found in the image sent, each with its feature.
 */
public class AIAddCompareFacesCallback {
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
         * Stays null when the reply has no FaceInfo. Count is read from its own key, not from this
         * list's size.
         */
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
