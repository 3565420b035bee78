/*
 * Plain data holder for one push message: every field is a String with a matching getter and
 * setter, with no validation or conversion. Field names are capitalised except hddSubType. This
 * matters if the object is filled by name-based mapping such as Gson, where keys must match the
 * field names exactly.
 */
package com.bradalor.cirrus.util.raysharppush;

public class DallatiaMessageBean {
    private String PushID;
    private String Channel;
    private String DeviceName;
    private String Time;
    private String Type;
    private String TimeDif;

    public String getPushID() {
        return PushID;
    }

    public void setPushID(String pushID) {
        PushID = pushID;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTimeDif() {
        return TimeDif;
    }

    public void setTimeDif(String timeDif) {
        TimeDif = timeDif;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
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

    /**
     * These fields are declared after their accessors, which has no effect on behaviour; any field
     * never set stays null.
     */
    private String ChannelName;
    private String HDDModel;
    private String HDDSN;
    private String hddSubType;

    public String getHddSubType() {
        return hddSubType;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }
}
