/*
 * Carries the twelve values of one alarm record as a plain mutable holder. It is filled by the
 * full constructor, or by the empty constructor plus setters, and the getters return each value
 * unchanged. Nothing is validated or computed, so stored values come back exactly as given.
 */
package com.dallatia.camviewplus.db.transfer.model.bradalor;

/**
 * 告警信息表
 */
public class OldBradalorAlarmInfoModel {
    // 告警记录ID
    private Long id;
    // 设备名称
    private String deviceName;
    // 频道
    private String channel;
    // 是否已经推送
    private int isPush;
    // 告警类型
    private int alarmType;
    // 是否选中
    private int isSelect;
    // 事件时间
    private String eventTime;
    // 告警内容
    private String alarmContent;
    // 频道名称
    private String channelName;

    /**
     * pushID and hddSubType are plain strings with no format enforced. Null is accepted and
     * returned as is.
     */
    private String pushID;

    private String hddSubType;
    /**
     * timeDiff is independent of eventTime, and neither setter updates the other.
     */
    private long timeDiff;

    /**
     * Assigns arguments to fields in declaration order. isPush, alarmType and isSelect are
     * adjacent ints, so a call that swaps them still compiles and silently stores the wrong flags.
     */
    public OldBradalorAlarmInfoModel(Long id, String deviceName, String channel, int isPush, int alarmType, int isSelect, String eventTime, String alarmContent, String channelName, String pushID, String hddSubType, long timeDiff) {
        this.id = id;
        this.deviceName = deviceName;
        this.channel = channel;
        this.isPush = isPush;
        this.alarmType = alarmType;
        this.isSelect = isSelect;
        this.eventTime = eventTime;
        this.alarmContent = alarmContent;
        this.channelName = channelName;
        this.pushID = pushID;
        this.hddSubType = hddSubType;
        this.timeDiff = timeDiff;
    }

    /**
     * Leaves id and all Strings null, and the int flags and timeDiff at 0.
     */
    public OldBradalorAlarmInfoModel() {
    }

    /**
     * Returns the boxed Long, so callers must null-check it before unboxing a record built with
     * the empty constructor.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getHddSubType() {
        return hddSubType;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }
}
