/*
 * Carries the fifteen values of one alarm record as a plain mutable holder with no logic of its
 * own. Either the full constructor sets every field at once, or the empty constructor is followed
 * by setters. Getters then read the values back unchanged. No field is checked, converted or
 * derived from another, so whatever a caller stores is exactly what it later reads.
 */
package com.dallatia.camviewplus.db.transfer.model;

/**
 * 告警信息表
 * 老版本迁移用
 */
public class OldAlarmInfoModel {
    // 告警记录ID
    private Long id;
    // 设备名称
    private    String  deviceName;
    // 告警类型描述信息
    private String alarmTypeMsg;
    // 频道
    private String channel;
    // 信息内容
    private String msg;
    // 是否已经推送
    private    int isPush;
    // 录像播放时间
    private String playTime;
    // 告警类型
    private int  alarmType;
    // 是否选中
    private int isSelect;
    /**
     * No meaning for pushType is fixed here. It is stored and returned as a raw int and is 0 when
     * never set.
     */
    private int pushType;
    // 设备DDNS
    private String hhDDNS;
    //设备类型
    private String hhdModel;

    private String pushID;

    /**
     * The event time is kept as text and timeDiff as a separate long. Neither is computed from the
     * other, so changing one leaves the other as it was until it is set too.
     */
    private String event_time;
    private long timeDiff;

    /**
     * Arguments map one-to-one onto fields in declaration order. The int flags isPush, alarmType,
     * isSelect and pushType, and the run of String values from hhDDNS to event_time, can be
     * swapped by a caller without any compile error.
     */
    public OldAlarmInfoModel(Long id, String deviceName, String alarmTypeMsg, String channel, String msg, int isPush, String playTime, int alarmType, int isSelect, int pushType, String hhDDNS, String hhdModel, String pushID, String event_time, long timeDiff) {
        this.id = id;
        this.deviceName = deviceName;
        this.alarmTypeMsg = alarmTypeMsg;
        this.channel = channel;
        this.msg = msg;
        this.isPush = isPush;
        this.playTime = playTime;
        this.alarmType = alarmType;
        this.isSelect = isSelect;
        this.pushType = pushType;
        this.hhDDNS = hhDDNS;
        this.hhdModel = hhdModel;
        this.pushID = pushID;
        this.event_time = event_time;
        this.timeDiff = timeDiff;
    }

    /**
     * Leaves id and every String null, and every int and the long at 0.
     */
    public OldAlarmInfoModel() {
    }

    /**
     * Returns the boxed Long. Unboxing it to a long on a record whose id was never set throws
     * NullPointerException.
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

    public String getAlarmTypeMsg() {
        return alarmTypeMsg;
    }

    public void setAlarmTypeMsg(String alarmTypeMsg) {
        this.alarmTypeMsg = alarmTypeMsg;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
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

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getHhDDNS() {
        return hhDDNS;
    }

    public void setHhDDNS(String hhDDNS) {
        this.hhDDNS = hhDDNS;
    }

    public String getHhdModel() {
        return hhdModel;
    }

    public void setHhdModel(String hhdModel) {
        this.hhdModel = hhdModel;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public long getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }
}
