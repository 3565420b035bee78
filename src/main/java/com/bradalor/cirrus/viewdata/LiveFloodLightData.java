/*
 * Holds one channel's flood-light settings and the alarm, recording, email and buzzer actions
 * linked to them, as plain int fields plus four arrays that are read and written only through
 * getters and setters. No method checks or converts a value, so callers must keep each range noted
 * on a field. Copies are made with clone, which duplicates the int fields but leaves every array
 * shared between the copy and the original.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class LiveFloodLightData implements Serializable, Cloneable{
	
	
	/**
	 * Fixed stream version; changing it, or changing the fields in an incompatible way, makes
	 * earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1234567890L;
	
	private int Structsize;	
	private int channelmask;
	private int FloodLightMode;
	private int BrightTime;
	private int FloodLightValue;
	private int FloodLightSwitch;
	private int StrobeFrequency;
	private int MbRow;
	private int MbCol;
	private int Sensitivity;
	
	/*是否联动alarm out 1 联动 0 不联动*/
	private int AlarmOut;
	/*报警输出时间*/
	private int AlarmOutTime;
	/*联动录像时间*/
	private int RecordDelayTime;
	/*是否发送邮件 1是0否*/
	private int EmailLink;
	/*是否录像0 平台不录像1平台录像2 ftp录像*/
	private int RecordSwitch;
	/*疑似设备移动检测联动蜂鸣器开关*/
	private int loudAlarmLink;
	/*夜间灵敏度：0 关闭，255强烈，发送给设备1-50*/
	private int SensitivityExNight;
	/**
	 * The three int arrays and timeSchedule are stored and returned by reference, so a caller that
	 * edits an element after a set or get changes this object's state directly.
	 */
	private int[] RegionSetting3531;	
	private int[] MotionNum;	
	private int[] reserved;
	
	private byte[][] timeSchedule;
	
	public int getStructsize() {
		return Structsize;
	}

	public void setStructsize(int structsize) {
		Structsize = structsize;
	}

	public int getChannelmask() {
		return channelmask;
	}

	public void setChannelmask(int channelmask) {
		this.channelmask = channelmask;
	}

	public int getFloodLightMode() {
		return FloodLightMode;
	}

	public void setFloodLightMode(int floodLightMode) {
		FloodLightMode = floodLightMode;
	}

	public int getBrightTime() {
		return BrightTime;
	}

	public void setBrightTime(int brightTime) {
		BrightTime = brightTime;
	}

	public int getFloodLightValue() {
		return FloodLightValue;
	}

	public void setFloodLightValue(int floodLightValue) {
		FloodLightValue = floodLightValue;
	}

	public int getFloodLightSwitch() {
		return FloodLightSwitch;
	}

	public void setFloodLightSwitch(int floodLightSwitch) {
		FloodLightSwitch = floodLightSwitch;
	}

	public int getStrobeFrequency() {
		return StrobeFrequency;
	}

	public void setStrobeFrequency(int strobeFrequency) {
		StrobeFrequency = strobeFrequency;
	}

	public int getMbRow() {
		return MbRow;
	}

	public void setMbRow(int mbRow) {
		MbRow = mbRow;
	}

	public int getMbCol() {
		return MbCol;
	}

	public void setMbCol(int mbCol) {
		MbCol = mbCol;
	}

	public int getSensitivity() {
		return Sensitivity;
	}

	public void setSensitivity(int sensitivity) {
		Sensitivity = sensitivity;
	}

	public int getAlarmOutTime() {
		return AlarmOutTime;
	}

	public void setAlarmOutTime(int alarmOutTime) {
		AlarmOutTime = alarmOutTime;
	}

	public int getRecordDelayTime() {
		return RecordDelayTime;
	}

	public void setRecordDelayTime(int recordDelayTime) {
		RecordDelayTime = recordDelayTime;
	}

	public int getEmailLink() {
		return EmailLink;
	}

	public void setEmailLink(int emailLink) {
		EmailLink = emailLink;
	}

	public int getRecordSwitch() {
		return RecordSwitch;
	}

	public void setRecordSwitch(int recordSwitch) {
		RecordSwitch = recordSwitch;
	}

	public int getAlarmOut() {
		return AlarmOut;
	}

	public void setAlarmOut(int alarmOut) {
		AlarmOut = alarmOut;
	}

	
	public int getSensitivityExNight() {
		return SensitivityExNight;
	}

	public void setSensitivityExNight(int sensitivityExNight) {
		SensitivityExNight = sensitivityExNight;
	}

	
	
	public int getLoudAlarmLink() {
		return loudAlarmLink;
	}

	public void setLoudAlarmLink(int loudAlarmLink) {
		this.loudAlarmLink = loudAlarmLink;
	}

	public int[] getReserved() {
		return reserved;
	}

	public void setReserved(int[] reserved) {
		this.reserved = reserved;
	}

	public int[] getRegionSetting3531() {
		return RegionSetting3531;
	}

	public void setRegionSetting3531(int[] regionSetting3531) {
		RegionSetting3531 = regionSetting3531;
	}

	public int[] getMotionNum() {
		return MotionNum;
	}

	public void setMotionNum(int[] motionNum) {
		MotionNum = motionNum;
	}

	public byte[][] getTimeSchedule() {
		return timeSchedule;
	}

	public void setTimeSchedule(byte[][] timeSchedule) {
		this.timeSchedule = timeSchedule;
	}

	/**
	 * Shallow copy: the int fields are copied by value, but RegionSetting3531, MotionNum, reserved
	 * and timeSchedule still point to the same arrays. To edit a copy's arrays independently, set
	 * fresh arrays on the copy first.
	 */
	@Override
	public Object clone() {
		LiveFloodLightData od = null;
		try {
			od = (LiveFloodLightData) super.clone();
		} catch (CloneNotSupportedException e) {
			// Because the class implements Cloneable, super.clone does not throw here; if it did,
			// the trace would be printed and null returned, so callers would see null rather than
			// an exception.
			e.printStackTrace();
		}
		return od;
	}
	
	
}
