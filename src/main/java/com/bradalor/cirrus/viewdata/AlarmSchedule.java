package com.bradalor.cirrus.viewdata;

/**
 * The push schedule of one channel: per weekday (7) and half hour (48), 1 where pushes are on.
 */
public class AlarmSchedule {
	private int channel;
	private byte[][] hour;

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public byte[][] getHour() {
		return hour;
	}

	public void setHour(byte[][] hour) {
		this.hour = hour;
	}
}
