/*
 * Carries a change to one channel's preview settings as plain int fields with no logic: the
 * constructor fills flood light mode, audio alarm switch, flash light and channel, and the rest
 * come only from setters.
 */
package com.bradalor.cirrus.viewdata;

public class PreviewChangeInfo {

	private static final long serialVersionUID = 1234567890L;
	
	private int Structsize;
	private int FloodLightMode; 
	private int AudioAlarmSwitch; 
	private int FloodLightValue; 
	private int LineOutVolume; 
	private int FlashLight;
	private int chn;

	/**
	 * There is no no-argument constructor, so these four values must be given up front;
	 * Structsize, FloodLightValue and LineOutVolume stay 0 until their setters run.
	 */
	public PreviewChangeInfo(int floodLightMode, int audioAlarmSwitch, int flashLight, int chn) {
		this.FloodLightMode = floodLightMode;
		this.AudioAlarmSwitch = audioAlarmSwitch;
		this.FlashLight = flashLight;
		this.chn = chn;
	}

	public int getFloodLightMode() {
		return FloodLightMode;
	}

	public void setFloodLightMode(int floodLightMode) {
		FloodLightMode = floodLightMode;
	}

	public int getAudioAlarmSwitch() {
		return AudioAlarmSwitch;
	}

	public void setAudioAlarmSwitch(int audioAlarmSwitch) {
		AudioAlarmSwitch = audioAlarmSwitch;
	}

	public int getFloodLightValue() {
		return FloodLightValue;
	}

	public void setFloodLightValue(int floodLightValue) {
		FloodLightValue = floodLightValue;
	}

	public int getLineOutVolume() {
		return LineOutVolume;
	}

	public void setLineOutVolume(int lineOutVolume) {
		LineOutVolume = lineOutVolume;
	}

	public int getStructsize() {
		return Structsize;
	}

	public void setStructsize(int structsize) {
		Structsize = structsize;
	}

	public int getChn() {
		return chn;
	}

	public void setChn(int chn) {
		this.chn = chn;
	}

	public int getFlashLight() {
		return FlashLight;
	}

	public void setFlashLight(int flashLight) {
		FlashLight = flashLight;
	}
}
