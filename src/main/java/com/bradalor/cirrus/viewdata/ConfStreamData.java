/*
 * Holds one channel's stream settings as integers, each with a setter and a getter, plus num and
 * rangeList, which have getters only. rangeList is null until something outside these methods
 * assigns it, since no member here creates it, so callers must check it before walking it.
 * customBitrate can be set but cannot be read back through this class.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 码流配置信息类: the stream settings of one channel and the resolutions it offers.
 */
public class ConfStreamData implements Serializable {
	/**
	 * A fixed id for serialized copies.
	 */
	private static final long serialVersionUID = 1234567890L;

	private int videoSwitch;
	private int videoEncType;
	private int profileLevel;
	private int audioSwitch;
	private int bitrateType;
	private int videoQuality;
	private int iFrameInterval;
	/**
	 * bitrateType, bitRateMode and bitrate are three separate fields whose names differ only
	 * slightly. Nothing links them, so setting one leaves the others as they were.
	 */
	private int bitRateMode;
	private int bitrate;
	private int customBitrate;
	private int fps;
	private int resolutionsetIndex;
	private int num;
	private ArrayList<ConfRateRangeData> rangeList;

	public int getVideoSwitch() {
		return videoSwitch;
	}

	public void setVideoSwitch(int videoSwitch) {
		this.videoSwitch = videoSwitch;
	}

	public int getVideoEncType() {
		return videoEncType;
	}

	public void setVideoEncType(int videoEncType) {
		this.videoEncType = videoEncType;
	}

	public int getProfileLevel() {
		return profileLevel;
	}

	public void setProfileLevel(int profileLevel) {
		this.profileLevel = profileLevel;
	}

	public int getAudioSwitch() {
		return audioSwitch;
	}

	public void setAudioSwitch(int audioSwitch) {
		this.audioSwitch = audioSwitch;
	}

	public int getBitrateType() {
		return bitrateType;
	}

	public void setBitrateType(int bitrateType) {
		this.bitrateType = bitrateType;
	}

	public int getVideoQuality() {
		return videoQuality;
	}

	public void setVideoQuality(int videoQuality) {
		this.videoQuality = videoQuality;
	}

	public int getiFrameInterval() {
		return iFrameInterval;
	}

	public void setiFrameInterval(int iFrameInterval) {
		this.iFrameInterval = iFrameInterval;
	}

	public int getBitRateMode() {
		return bitRateMode;
	}

	public void setBitRateMode(int bitRateMode) {
		this.bitRateMode = bitRateMode;
	}

	public int getBitrate() {
		return bitrate;
	}

	public void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	public void setCustomBitrate(int customBitrate) {
		this.customBitrate = customBitrate;
	}

	public int getFps() {
		return fps;
	}

	public void setFps(int fps) {
		this.fps = fps;
	}

	public int getResolutionsetIndex() {
		return resolutionsetIndex;
	}

	public void setResolutionsetIndex(int resolutionsetIndex) {
		this.resolutionsetIndex = resolutionsetIndex;
	}

	public int getNum() {
		return num;
	}

	public ArrayList<ConfRateRangeData> getRangeList() {
		return rangeList;
	}
}
