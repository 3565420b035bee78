/*
 * One entry in ConfStreamData's list of offered resolutions; it has getters only and no setters.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 码流范围类: one resolution a channel offers, with its frame rate and bitrate range.
 */
public class ConfRateRangeData implements Serializable {
	private static final long serialVersionUID = 1234567890L;

	private int resolutionWidth;
	/**
	 * The field is spelled resolutionHight, and getResolutionHight follows that spelling.
	 */
	private int resolutionHight;
	private int frameRateMin;
	private int frameRateMax;
	/**
	 * A single int, unlike the frame rate, which has a separate min and max.
	 */
	private int bitrateRange;

	public int getResolutionWidth() {
		return resolutionWidth;
	}

	public int getResolutionHight() {
		return resolutionHight;
	}

	public int getFrameRateMin() {
		return frameRateMin;
	}

	public int getFrameRateMax() {
		return frameRateMax;
	}

	public int getBitrateRange() {
		return bitrateRange;
	}
}
