/*
 * Plain bean for one alarm entry of a push message. There is no parsing, so times, channel numbers
 * and time offsets stay text until a caller converts them. A field that is never set stays null,
 * or 0 for objType.
 */
package com.dallatia.camviewplus.notification.gsonbean.vvpush;

/**
 * One alarm of the GCM push format. The field names are the payload keys; every value is kept as
 * a String except objType, so callers parse numbers themselves.
 */
public class GCMAlarmBean {
    private String alarmTime;
    private String alarmType;
    private String pushID;
    private String channelID;
    private String groupName;
    private String groupId;
    private String faceName;
    private String faceId;
    /**
     * The only int field, and it has a getter but no setter, so no code in this class changes it
     * after construction.
     */
    private int objType;
    /**
     * Read-only like objType, with only a getter; a caller must parse it before using it as a
     * number.
     */
    private String timeDiff;
    /**
     * Renaming HDDModel, HDDSN or hddSubType changes the key it maps to, since the field names are
     * the keys; their mixed capitals must match the payload exactly.
     */
    private String HDDModel;
    private String HDDSN;
    private String hddSubType;

    /**
     * Returned as the raw string; nothing here checks its format.
     */
    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public int getObjType() {
        return objType;
    }

    public String getTimeDiff() {
        return timeDiff;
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
