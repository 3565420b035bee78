package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The results of a snapped-faces or snapped-objects search in one form, for the result screens.
 */
public class SnapedObjsInfoTempCallback {
    @SerializedName("data")
    private DataBean data;

    public SnapedObjsInfoTempCallback(int result, List<SnapedObjInfoBean> snapedObjInfo) {
        data = new DataBean();
        data.result = result;
        data.snapedObjInfo = snapedObjInfo;
        data.count = snapedObjInfo == null ? 0 : snapedObjInfo.size();
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("Result")
        private int result;
        @SerializedName("Count")
        private int count;
        @SerializedName("SnapedObjInfo")
        private List<SnapedObjInfoBean> snapedObjInfo;

        public int getResult() {
            return result;
        }

        public int getCount() {
            return count;
        }

        public List<SnapedObjInfoBean> getSnapedObjInfo() {
            return snapedObjInfo;
        }
    }

    /**
     * One snapped face or object: where and when it was seen, how like the searched face it is, and
     * its Base64 image; a face matched to an added face carries that face's id, name and group.
     */
    public static class SnapedObjInfoBean {
        @SerializedName("Id")
        private long id;
        @SerializedName("Chn")
        private int chn;
        @SerializedName("Type")
        private int type;
        @SerializedName("StartTime")
        private String startTime;
        @SerializedName("EndTime")
        private String endTime;
        @SerializedName("Similarity")
        private int similarity;
        @SerializedName("Name")
        private String name;
        @SerializedName("GrpId")
        private long grpId;
        @SerializedName("Image")
        private String image;

        public long getId() {
            return id;
        }

        public int getChn() {
            return chn;
        }

        public int getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getSimilarity() {
            return similarity;
        }

        public String getName() {
            return name;
        }

        public long getGrpId() {
            return grpId;
        }

        public String getImage() {
            return image;
        }
    }
}
