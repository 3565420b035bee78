/*
 * Serializable holder of preview control values, all ints with plain accessors; the implicit
 * no-argument constructor leaves every field 0.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class PreviewCtrlData  implements Serializable {
	

	/**
	 * Fixed version id: Java serialization refuses a stream whose id differs, so changing it stops
	 * data written by the current class from being read back.
	 */
	private static final long serialVersionUID = 1234567890L;
	
	/**
	 * No setter checks its argument, so any int, including a negative one, is stored exactly as
	 * given.
	 */
	private int Structsize;
	private int FloodLightMode; 
	private int AudioAlarmSwitch; 
	private int FloodLightValue; 
	private int channelmask; 
	private int IntCrossSwitch;
	private int PreviewAudioEnable;
	private int FlashLight;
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
	public int getIntCrossSwitch() {
		return IntCrossSwitch;
	}
	public void setIntCrossSwitch(int intCrossSwitch) {
		IntCrossSwitch = intCrossSwitch;
	}
	public int getPreviewAudioEnable() {
		return PreviewAudioEnable;
	}
	public void setPreviewAudioEnable(int previewAudioEnable) {
		PreviewAudioEnable = previewAudioEnable;
	}
	public int getFlashLight() {
		return FlashLight;
	}
	public void setFlashLight(int flashLight) {
		FlashLight = flashLight;
	}
	
}
