/*
 * Holds six integer settings of a channel's sub stream, with setters and getters that store any
 * value without checks. copy overwrites all six from another instance.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 子码流配置信息类: the sub stream settings of one channel.
 */
public class ConfSubStreamData implements Serializable {
	private static final long serialVersionUID = 1234567890L;

	private int subResolution;
	private int subFps;
	private int subBitrate;
	private int subAudio;
	/**
	 * A field that ConfMainStreamData has no counterpart for, so code that mirrors the two classes
	 * must treat it on its own.
	 */
	private int subVideo;
	private int vbr;

	public int getSubResolution() {
		return subResolution;
	}

	public void setSubResolution(int subResolution) {
		this.subResolution = subResolution;
	}

	public int getSubFps() {
		return subFps;
	}

	public void setSubFps(int subFps) {
		this.subFps = subFps;
	}

	public int getSubBitrate() {
		return subBitrate;
	}

	public void setSubBitrate(int subBitrate) {
		this.subBitrate = subBitrate;
	}

	public int getSubAudio() {
		return subAudio;
	}

	public void setSubAudio(int subAudio) {
		this.subAudio = subAudio;
	}

	public int getSubVideo() {
		return subVideo;
	}

	public void setSubVideo(int subVideo) {
		this.subVideo = subVideo;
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
	public void copy(ConfSubStreamData data) {
		// Follows the same pattern as ConfMainStreamData.copy: data's private fields are read
		// directly, and if data is null, NullPointerException is thrown before anything here
		// changes.
		this.subResolution = data.subResolution;
		this.subFps = data.subFps;
		this.subBitrate = data.subBitrate;
		this.subAudio = data.subAudio;
		this.subVideo = data.subVideo;
		this.vbr = data.vbr;
	}
}
