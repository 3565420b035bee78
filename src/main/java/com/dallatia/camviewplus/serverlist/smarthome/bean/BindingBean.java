/*
 * A write-only Gson message. The caller fills msgType and a BindingDataBean through the setters.
 * Serializing it writes the outer keys under the field names msgType and data, and the inner ones
 * under the capitalized names Command, Type, User and ScreenStream. There are no getters, so the
 * object is only built to be sent.
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The "activeSmarthome" message sent to the device to bind, unbind or apply a smart-home account.
 */
public class BindingBean {

    private String msgType;
    private BindingDataBean data;

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setData(BindingDataBean data) {
        this.data = data;
    }

    public static class BindingDataBean {
        @SerializedName("Command")
        private String command;
        @SerializedName("Type")
        private String type;
        @SerializedName("User")
        private String user;
        /**
         * ScreenStream is a string here, while the info reply reads it as an int.
         */
        @SerializedName("ScreenStream")
        private String screenStream;

        public void setCommand(String command) {
            this.command = command;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setScreenStream(String screenStream) {
            this.screenStream = screenStream;
        }
    }
}
