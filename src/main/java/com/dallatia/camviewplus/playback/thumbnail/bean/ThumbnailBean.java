package com.dallatia.camviewplus.playback.thumbnail.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson form of a thumbnail callback: its "detail info" array of {index, status} entries.
 */
public class ThumbnailBean {

    @SerializedName("detail info")
    private List<DetailinfoBean> detailinfoBeans;

    public List<DetailinfoBean> getDetailinfoBeans() {
        return detailinfoBeans;
    }

    public static class DetailinfoBean {
        private int index;
        private String status;

        public int getIndex() {
            return index;
        }

        public String getStatus() {
            return status;
        }
    }
}
