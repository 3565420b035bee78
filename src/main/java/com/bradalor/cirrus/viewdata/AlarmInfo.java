/*
 * Serializable record of one alarm event: device and channel names, message text, play time and
 * time offset, push type and a selection flag. Values arrive through one of two constructors or
 * through the setters. alarmID, pushid and hddsubtype are set only through their setters.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 报警信息类
 */

public class AlarmInfo implements Serializable {
	/**
	 * Fixed stream version; changing it makes AlarmInfo objects serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1234567890L;
	private int alarmID;
	private String deviceName = "";
	private String alarmTypeMsg = "";
	private String channel = "";
	private String msg = "";
	private boolean isPush = false;
	private long playTime;
	private boolean isSelect = false;
	/**
	 * Stays -1 when nothing has set a push type.
	 */
	private int pushType = -1;
	private String eventTime = "";
    /**
     * A String alarm type kept apart from the int alarmType below. It is read and written through
     * getAlarmTypeN and setAlarmTypeN.
     */
    private String AlarmType = "";
	private String channelName = "";
	private String nowTime = "";
	private String pushid = "";
	private int alarmType;
	private int hddsubtype;
	private long timeDiff;

	/**
	 * Assigns each argument straight to its field, so a null string argument replaces the
	 * empty-string default. The String parameter type fills alarmTypeMsg, while alarmtype fills
	 * the string AlarmType. isSelect keeps its false default.
	 */
	public AlarmInfo(String deviceName, String type, String channel, String msg, boolean isPush, long playTime,
					 int alarmType, int pushType, String eventTime, String alarmtype, String channelname, String nowtime,long timediff) {
		this.deviceName = deviceName;
		this.alarmTypeMsg = type;
		this.channel = channel;
		this.msg = msg;
		this.isPush = isPush;
		this.playTime = playTime;
		this.alarmType = alarmType;
		this.pushType = pushType;
		this.eventTime = eventTime;
		this.AlarmType = alarmtype;
		this.channelName = channelname;
		this.nowTime = nowtime;
		this.timeDiff = timediff;
	}

	/**
	 * Same as the other constructor, but it also sets isSelect, which sits between alarmType and
	 * pushType in the argument list.
	 */
	public AlarmInfo(String deviceName, String type, String channel, String msg, boolean isPush, long playTime,
					 int alarmType, boolean isSelect, int pushType, String eventTime, String alarmtype, String channelname,
					 String nowtime,long timediff) {
		this.deviceName = deviceName;
		this.alarmTypeMsg = type;
		this.channel = channel;
		this.msg = msg;
		this.isPush = isPush;
		this.playTime = playTime;
		this.alarmType = alarmType;
		this.isSelect = isSelect;
		this.pushType = pushType;
		this.eventTime = eventTime;
		this.AlarmType = alarmtype;
		this.channelName = channelname;
		this.nowTime = nowtime;
		this.timeDiff = timediff;
	}

	public int getAlarmID() {
		return alarmID;
	}

	public void setAlarmID(int id) {
		this.alarmID = id;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getAlarmTypeMsg() {
		return alarmTypeMsg;
	}

	public String getChannel() {
		return channel;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isPush() {
		return isPush;
	}

	public long getPlayTime() {
		return playTime;
	}

	public int getAlarmType() {
		return alarmType;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setAlarmTypeMsg(String alarmTypeMsg) {
		this.alarmTypeMsg = alarmTypeMsg;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPush(boolean push) {
		isPush = push;
	}

	public void setPlayTime(long playTime) {
		this.playTime = playTime;
	}

	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public int getPushType() {
		return pushType;
	}

	public void setPushType(int pushType) {
		this.pushType = pushType;
	}

	public String getEventTime() {
		return eventTime;
	}

	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}

	/**
	 * The N suffix keeps this String accessor apart from getAlarmType, which returns the int
	 * field.
	 */
	public String getAlarmTypeN() {
		return AlarmType;
	}

	public void setAlarmTypeN(String AlarmType) {
		this.AlarmType = AlarmType;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getNowTime() {
		return nowTime;
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}

	public String getPushid() {
		return pushid;
	}

	public void setPushid(String pushid) {
		this.pushid = pushid;
	}

	public int getHddsubtype() {
		return hddsubtype;
	}

	public void setHddsubtype(int hddsubtype) {
		this.hddsubtype = hddsubtype;
	}

	public long getTimeDiff() {
		return timeDiff;
	}

	public void setTimeDiff(long timeDiff) {
		this.timeDiff = timeDiff;
	}
}
