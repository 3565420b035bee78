/*
 * Holds one alarm record: push and channel identifiers, alarm type, time as a raw long and as a
 * formatted string, storage-disk fields, device name, a time difference, a selection flag and
 * optional face-alarm details. Values enter only through the all-arguments constructor or the
 * setters. Nothing is checked or derived.
 */
package com.dallatia.camviewplus.model;

import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;

import java.io.Serializable;

/**
 * Java serialization of an instance also serializes faceAlarmInfo when it is non-null, so that
 * type must be serializable as well.
 */
public class AlarmInfoModel implements Serializable {

    /**
     * The fixed value is compared when a serialized instance is read back. Changing it makes
     * earlier serialized records fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 1234567890L;

    private Long primaryKey;
    private String pushID;
    private String channelID;
    private int alarmType;
    private String alarmTimeFormat;
    private String ioName;
    private String hddsn;
    private String hddSubType;
    private String  hddmodel;
    private long alarmTime;
    private boolean selected;
    private String deviceName;
    private long timeDiff;
    private FaceAlarmInfo faceAlarmInfo;

    /**
     * Many adjacent String parameters share a type, so swapping two of them, such as hddSubType
     * and hddmodel, compiles without error. The alarmTimeformat argument is stored in
     * alarmTimeFormat.
     */
    public AlarmInfoModel(Long primaryKey, String pushID, String channelID, int alarmType, String alarmTimeformat, String ioName, String hddsn,
                          String hddSubType, String hddmodel, long alarmTime, boolean selected, String deviceName, long timeDiff, FaceAlarmInfo faceAlarmInfo) {
        this.primaryKey = primaryKey;
        this.pushID = pushID;
        this.channelID = channelID;
        this.alarmType = alarmType;
        this.alarmTimeFormat = alarmTimeformat;
        this.ioName = ioName;
        this.hddsn = hddsn;
        this.hddSubType = hddSubType;
        this.hddmodel = hddmodel;
        this.alarmTime = alarmTime;
        this.selected = selected;
        this.deviceName = deviceName;
        this.timeDiff = timeDiff;
        this.faceAlarmInfo = faceAlarmInfo;
    }

    /**
     * Leaves every reference null, the numbers 0, and selected false.
     */
    public AlarmInfoModel(){}

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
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

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmTimeFormat() {
        return alarmTimeFormat;
    }

    public void setAlarmTimeFormat(String alarmTimeFormat) {
        this.alarmTimeFormat = alarmTimeFormat;
    }

    public String getIoName() {
        return ioName;
    }

    public void setIoName(String ioName) {
        this.ioName = ioName;
    }

    public String getHddsn() {
        return hddsn;
    }

    public void setHddsn(String hddsn) {
        this.hddsn = hddsn;
    }

    public String getHddSubType() {
        return hddSubType;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }

    public String getHddmodel() {
        return hddmodel;
    }

    public void setHddmodel(String hddmodel) {
        this.hddmodel = hddmodel;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }

    public FaceAlarmInfo getFaceAlarmInfo() {
        return faceAlarmInfo;
    }

    public void setFaceAlarmInfo(FaceAlarmInfo faceAlarmInfo) {
        this.faceAlarmInfo = faceAlarmInfo;
    }
}
