/*
 * Serializable snapshot of device state values: power, power status, three green flags, record
 * state, audio status and RxMode. Each value is an int with a plain getter and setter and reads 0
 * until set.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 设备状态信息类
 */
public class AllDevStateInfoData implements Serializable {

	private static final long serialVersionUID = 1234567890L;
	private int power;
	private int PowerSta;
	private int greenM;
	private int greenI;
	private int greenPir;
	private int recordState;
	private int AudioStatus;
	private int RxMode;

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getRecordState() {
		return recordState;
	}

	public void setRecordState(int recordState) {
		this.recordState = recordState;
	}

	public int getPowerSta() {
		return PowerSta;
	}

	public void setPowerSta(int powerSta) {
		this.PowerSta = powerSta;
	}

	public int getGreenM() {
		return greenM;
	}

	public void setGreenM(int greenM) {
		this.greenM = greenM;
	}

	public int getGreenI() {
		return greenI;
	}

	public void setGreenI(int greenI) {
		this.greenI = greenI;
	}

	public int getGreenPir() {
		return greenPir;
	}

	public void setGreenPir(int greenPir) {
		this.greenPir = greenPir;
	}

	public int getAudioStatus() {
		return AudioStatus;
	}

	public void setAudioStatus(int audioStatus) {
		this.AudioStatus = audioStatus;
	}

	public int getRxMode() {
		return RxMode;
	}

	public void setRxMode(int status) {
		this.RxMode = status;
	}

	/**
	 * Static access to the stream version constant. The other serializable classes here use the
	 * same number, and changing it stops stored instances from being read back.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
