/*
 * Fields of one push alarm message: time, type, face and group data, channel and push ids, a time
 * offset, an IO name, and object and HDD sub types. The empty constructor lets an instance be
 * created first and filled in afterwards.
 */
package com.dallatia.camviewplus.notification.gsonbean.tutkpush;

/**
 * tutk消息Bean类
 */
public class TutkMessageBean {
	private String alarmTime; // 报警时间
	private int alarmType; // 报警类型
	private String groupName; // 组名
	private String faceName; // 人脸识别的名字
	private long faceId; // 人脸识别的ID
	private long groupId; // 组号id
	private String channelID;
	private String pushID;
	/**
	 * An int here, while AlarmInfo keeps timeDiff as a long, so copying it across widens the value
	 * without loss.
	 */
	private int timeDiff;
	private String ioName;
	/**
	 * objType and hddSubType have getters but no setters in this class, so they stay 0 unless
	 * something writes the fields directly.
	 */
	private int objType;
	private int hddSubType;

	public TutkMessageBean() {

	}

	public int getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}

	public String getAlarmTime() {
		return alarmTime;
	}

	public void setAlarmTime(String alarmTime) {
		this.alarmTime = alarmTime;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public String getFaceName() {
		return faceName;
	}

	public void setFaceName(String faceName) {
		this.faceName = faceName;
	}

	public long getFaceId() {
		return faceId;
	}

	public void setFaceId(long faceId) {
		this.faceId = faceId;
	}

	public String getChannelID() {
		return channelID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public String getPushID() {
		return pushID;
	}

	public void setPushID(String pushID) {
		this.pushID = pushID;
	}

	public int getTimeDiff() {
		return timeDiff;
	}

	public void setTimeDiff(int timeDiff) {
		this.timeDiff = timeDiff;
	}

	public String getIoName() {
		return ioName;
	}

	public void setIoName(String ioName) {
		this.ioName = ioName;
	}

	public int getObjType() {
		return objType;
	}

	public int getHddSubType() {
		return hddSubType;
	}
}
