/*
 * A read-only Gson target. msgType and data match by field name, and the reply's data object fills
 * Data through the capitalized keys User, State and ScreenStream. Callers read it through getData
 * and the Data getters.
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The device's answer to "getSmarthomeInfo": the bound user, the binding state and the stream.
 */
public class SmartHomeInfoResponseBean {

    private String msgType;
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // A reply without data prints null for both user and state instead of failing, and
        // screenStream is left out.
        return "SmartHomeInfoResponseBean{msgType=" + msgType + ", user=" + (data == null ? null : data.user)
                + ", state=" + (data == null ? null : data.state) + "}";
    }

    public static class Data {
        @SerializedName("User")
        private String user;
        @SerializedName("State")
        private String state;
        @SerializedName("ScreenStream")
        private int screenStream;

        public String getUser() {
            return user;
        }

        public String getState() {
            return state;
        }

        public int getScreenStream() {
            return screenStream;
        }
    }
}
