package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 录像计划类: per weekday the hours of normal, motion and alarm recording (one bit an hour), and the half-hour table.
 */
public class ConfScheduleData implements Serializable {
	private static final long serialVersionUID = 1234567890L;

	private int[] normalHourList;
	private int[] motionHourList;
	private int[] alarmHourList;
	private byte[][] halfHour;
	private int pageBit;

	public int[] getNormalHourList() {
		return normalHourList;
	}

	public int[] getMotionHourList() {
		return motionHourList;
	}

	public int[] getAlarmHourList() {
		return alarmHourList;
	}

	public byte[][] getHalfHour() {
		return halfHour;
	}

	public int getPageBit() {
		return pageBit;
	}
}
