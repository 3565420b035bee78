/*
 * Holds one push message as ten string fields: push id, channel number and name, device name, time
 * and time difference, message type, and disk model, serial and sub-type. Each field has a plain
 * getter and setter, and nothing is parsed.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush;

public class DallatiaMessageBean {

    private String PushID;
    /**
     * Channel, Time, Type and TimeDiff are kept as text, so any numeric or date use needs parsing
     * by the caller, which must also allow for null.
     */
    private String Channel;
    private String DeviceName;
    private String Time;
    private String Type;
    private String TimeDiff;
    private String ChannelName;
    private String HDDModel;
    private String HDDSN;
    /**
     * The only field with a lowercase initial; under field-name mapping its key differs in case
     * from the other nine.
     */
    private String hddSubType;

    public String getPushID() {
        return PushID;
    }

    public void setPushID(String PushID) {
        this.PushID = PushID;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String Channel) {
        this.Channel = Channel;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getTimeDiff() {
        return TimeDiff;
    }

    public void setTimeDiff(String TimeDiff) {
        this.TimeDiff = TimeDiff;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public String getHDDModel() {
        return HDDModel;
    }

    public void setHDDModel(String HDDModel) {
        this.HDDModel = HDDModel;
    }

    public String getHDDSN() {
        return HDDSN;
    }

    public void setHDDSN(String HDDSN) {
        this.HDDSN = HDDSN;
    }

    public String getHddSubType() {
        return hddSubType;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }
}
