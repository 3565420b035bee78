/*
 * Built for Gson to serialize. The caller sets msgType and a Data whose one key, written as
 * "Type", selects the smart-home type being asked about.
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The "getSmarthomeInfo" query for one smart-home type (Google or Amazon).
 */
public class SmartHomeRequestBean {

    private String msgType;
    private Data data;

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("Type")
        private String type;

        public void setType(String type) {
            this.type = type;
        }
    }
}
