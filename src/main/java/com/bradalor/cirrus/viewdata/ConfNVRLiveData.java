/*
 * Holds one channel's OSD settings: its name as raw bytes and five integer options. Each has a
 * setter and getter that store whatever they are given.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * NVR实时浏览配置信息类: the OSD settings of one NVR channel.
 */
public class ConfNVRLiveData implements Serializable {
	/**
	 * A fixed id for serialized copies.
	 */
	private static final long serialVersionUID = 1234567890L;

	private byte[] chnName;
	private int showChnNameFlag;
	private int showDateTimeFlag;
	private int dateMode;
	private int timeMode;
	private int flickerCtrl;

	public byte[] getChnName() {
		return chnName;
	}

	/**
	 * The array is kept by reference, not copied, so later changes the caller makes to it show up
	 * here.
	 */
	public void setChnName(byte[] chnName) {
		this.chnName = chnName;
	}

	public int getShowChnNameFlag() {
		return showChnNameFlag;
	}

	public void setShowChnNameFlag(int showChnNameFlag) {
		this.showChnNameFlag = showChnNameFlag;
	}

	public int getShowDateTimeFlag() {
		return showDateTimeFlag;
	}

	public void setShowDateTimeFlag(int showDateTimeFlag) {
		this.showDateTimeFlag = showDateTimeFlag;
	}

	public int getDateMode() {
		return dateMode;
	}

	public void setDateMode(int dateMode) {
		this.dateMode = dateMode;
	}

	public int getTimeMode() {
		return timeMode;
	}

	public void setTimeMode(int timeMode) {
		this.timeMode = timeMode;
	}

	public int getFlickerCtrl() {
		return flickerCtrl;
	}

	public void setFlickerCtrl(int flickerCtrl) {
		this.flickerCtrl = flickerCtrl;
	}
}
