/*
 * Gson fills this object from a recorder reply. getData exposes the result code, the count and the
 * face groups in the order the reply lists them. The classes declare getters only.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recorder's reply to AI_getGroupConfig: its face groups.
 */
public class AIGetGroupConfigCallback {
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
         * A missing "Group" key leaves this list null rather than empty.
         */
        @SerializedName("Group")
        private List<GroupBean> group;

        public int getResult() {
            return result;
        }

        public int getCount() {
            return count;
        }

        public List<GroupBean> getGroup() {
            return group;
        }
    }
}
