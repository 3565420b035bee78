/*
 * Callers fill the data block of a search request and Gson serializes it. Only the two times have
 * setters. Chn and ObjectType stay null, and Engine and Count stay 0, unless something else
 * assigns them.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AI_searchSnapedObjects request, as FaceJsonUtil builds it: snapped objects of the given types
 * on the given channels between two times.
 */
public class AISearchSnapedObjects {
    @SerializedName("msgType")
    private String msgType;
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("Chn")
        private List<Integer> chn;
        @SerializedName("StartTime")
        private String startTime;
        @SerializedName("EndTime")
        private String endTime;
        @SerializedName("ObjectType")
        private List<Integer> objectType;
        /**
         * Unset int fields go into the JSON as 0; null lists are left out under Gson's default
         * settings.
         */
        @SerializedName("Engine")
        private int engine;
        @SerializedName("Count")
        private int count;

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
