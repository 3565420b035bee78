/*
 * Holds six integer settings of a channel's main stream. Its plain setters and getters store any
 * value without checks. copy overwrites all six from another instance, so one object can take on
 * another's values without sharing it.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 主码流配置信息类: the main stream settings of one channel.
 */
public class ConfMainStreamData implements Serializable {
	/**
	 * The same fixed id as the other Conf classes here, so serialized copies stay readable as long
	 * as the fields stay the same.
	 */
	private static final long serialVersionUID = 1234567890L;

	private int mainResolution;
	private int mainResolution960;
	private int mainFps;
	private int mainBitrate;
	private int mainAudio;
	private int vbr;

	public int getMainResolution() {
		return mainResolution;
	}

	public void setMainResolution(int mainResolution) {
		this.mainResolution = mainResolution;
	}

	public int getMainResolution960() {
		return mainResolution960;
	}

	public void setMainResolution960(int mainResolution960) {
		this.mainResolution960 = mainResolution960;
	}

	public int getMainFps() {
		return mainFps;
	}

	public void setMainFps(int mainFps) {
		this.mainFps = mainFps;
	}

	public int getMainBitrate() {
		return mainBitrate;
	}

	public void setMainBitrate(int mainBitrate) {
		this.mainBitrate = mainBitrate;
	}

	public int getMainAudio() {
		return mainAudio;
	}

	public void setMainAudio(int mainAudio) {
		this.mainAudio = mainAudio;
	}

	public int getVbr() {
		return vbr;
	}

	public void setVbr(int vbr) {
		this.vbr = vbr;
	}

	/**
	 * Takes every setting of data into this object.
	 */
	public void copy(ConfMainStreamData data) {
		// Reads data's private fields directly, which Java allows inside the same class; if data
		// is null, NullPointerException is thrown before any field here changes.
		this.mainResolution = data.mainResolution;
		this.mainResolution960 = data.mainResolution960;
		this.mainFps = data.mainFps;
		this.mainBitrate = data.mainBitrate;
		this.mainAudio = data.mainAudio;
		this.vbr = data.vbr;
	}
}
