/*
 * Holds the alarm push settings of one device as int fields and int arrays, and can copy itself
 * through clone.
 */
package com.bradalor.cirrus.viewdata;

/**
 * 报警配置信息
 */
public class AlarmConfigInfo implements Cloneable {
	private int hddPush; // hdd推送
	private int hddPushSub; // hdd 子码推送
	/**
	 * Each int[] field is kept by reference: the setter stores the caller's array and the getter
	 * returns that same array, so writes into it are seen through this object.
	 */
	private int[] motionAlarm;
	private int[] pirAlarm;
	private int[] videoLoss;
	private int[] ioAlarm;
	private int[] lowPower;// 低电量推送
	private int intellect;// 智能推送
	private int[] smartAlarm;

	public int getHddPush() {
		return hddPush;
	}

	public void setHddPush(int hddPush) {
		this.hddPush = hddPush;
	}

	public int getHddPushSub() {
		return hddPushSub;
	}

	public void setHddPushSub(int hddPushSub) {
		this.hddPushSub = hddPushSub;
	}

	public int[] getMotionAlarm() {
		return motionAlarm;
	}

	public void setMotionAlarm(int[] motionAlarm) {
		this.motionAlarm = motionAlarm;
	}

	public int[] getPirAlarm() {
		return pirAlarm;
	}

	public void setPirAlarm(int[] pirAlarm) {
		this.pirAlarm = pirAlarm;
	}

	public int[] getVideoLoss() {
		return videoLoss;
	}

	public void setVideoLoss(int[] videoLoss) {
		this.videoLoss = videoLoss;
	}

	public int[] getIoAlarm() {
		return ioAlarm;
	}

	public void setIoAlarm(int[] ioAlarm) {
		this.ioAlarm = ioAlarm;
	}

	public int[] getLowPower() {
		return lowPower;
	}

	public void setLowPower(int[] lowPower) {
		this.lowPower = lowPower;
	}

	public int getIntellect() {
		return intellect;
	}

	public void setIntellect(int intellect) {
		this.intellect = intellect;
	}

	public int[] getSmartAlarm() {
		return smartAlarm;
	}

	public void setSmartAlarm(int[] smartAlarm) {
		this.smartAlarm = smartAlarm;
	}

	/**
	 * super.clone copies fields shallowly, so the copy shares every int[] with the original; to
	 * change one copy alone, give it a new array rather than writing into the shared one. Because
	 * the class implements Cloneable, the catch is not reached and the result is the copy, not
	 * null.
	 */
	public Object clone() {
		AlarmConfigInfo o = null;
		try {
			o = (AlarmConfigInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		return o;
	}
}
