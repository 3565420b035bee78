/*
 * Callers fill the data block of a search request through setters, and Gson then serializes the
 * object. The block holds a time window, plus either alarm groups or sample faces, a similarity
 * threshold and an optional count. Engine, Type and Chn have no setters here, so they keep their
 * Java defaults of 0 or null.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AI_searchSnapedFaces request, as FaceJsonUtil builds it: snapped faces between two times,
 * by alarm group or like the given faces.
 */
public class AISearchSnapedFaces {
    @SerializedName("msgType")
    private String msgType;
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("StartTime")
        private String startTime;
        @SerializedName("EndTime")
        private String endTime;
        @SerializedName("AlarmGroup")
        private List<Long> alarmGroup;
        @SerializedName("FaceInfo")
        private List<FaceInfoBean> faceInfo;
        /**
         * Count is an Integer, not an int, so leaving it null drops the key from the JSON under
         * Gson's default settings. Int fields such as Similarity are always written, as 0 when
         * unset.
         */
        @SerializedName("Count")
        private Integer count;
        @SerializedName("Similarity")
        private int similarity;
        @SerializedName("Engine")
        private int engine;
        @SerializedName("Type")
        private int type;
        @SerializedName("Chn")
        private List<Integer> chn;

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * The getter returns the live list, so a caller can add group ids after setAlarmGroup
         * without setting the list again.
         */
        public List<Long> getAlarmGroup() {
            return alarmGroup;
        }

        public void setAlarmGroup(List<Long> alarmGroup) {
            this.alarmGroup = alarmGroup;
        }

        /**
         * Each FaceInfoBean written here is serialized in full, image and feature strings
         * included.
         */
        public void setFaceInfo(List<FaceInfoBean> faceInfo) {
            this.faceInfo = faceInfo;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setSimilarity(int similarity) {
            this.similarity = similarity;
        }
    }
}
