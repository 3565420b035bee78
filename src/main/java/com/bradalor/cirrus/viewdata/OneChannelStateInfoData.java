/*
 * Holds one channel's power and audio state plus an isChangePowerSta value, with plain accessors
 * and no validation.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class OneChannelStateInfoData implements Serializable{
	private static final long serialVersionUID = 1234567890L;
	private int channel;
	private int power;
	private int audioState;
	private int isChangePowerSta;
	
		
	public int getPower() {
		return power;
	}
	public void setPower(int power) {
		this.power = power;
	}
	public int getIsChangePowerSta() {
		return isChangePowerSta;
	}
	public void setIsChangePowerSta(int isChangePowerSta) {
		this.isChangePowerSta = isChangePowerSta;
	}
	public int getChannel() {
		return channel;
	}
	
	public void setChannel(int channel) {
		this.channel = channel;
	}
	public int getAudioState() {
		return audioState;
	}
	
	public void setAudioState(int audioState) {
		this.audioState = audioState;
	}
	
	/**
	 * Static accessor for the fixed serialization version; it returns the constant and touches no
	 * instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
