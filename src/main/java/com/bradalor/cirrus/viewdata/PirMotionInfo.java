/*
 * Holds one channel's PIR motion settings: a struct size, channel mask, sensitivity and its mode,
 * a PIR flag and a test-enable value, each a plain int with a getter and setter.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class PirMotionInfo implements Serializable{
	private static final long serialVersionUID = 1234567890L;
	/**
	 * Set by callers rather than computed from the fields, so it changes only when setStructsize
	 * is called.
	 */
	private int Structsize;
	private int channelmask;
	private int Sensitivity;	
	private int SensitivityMode;
	private int PIRFlag;	
	private int PIRTestEnable;
	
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

	public int getSensitivity() {
		return Sensitivity;
	}

	public void setSensitivity(int sensitivity) {
		Sensitivity = sensitivity;
	}
	
	public int getSensitivityMode() {
		return SensitivityMode;
	}

	public void setSensitivityMode(int sensitivityMode) {
		SensitivityMode = sensitivityMode;
	}

	public int getPIRFlag() {
		return PIRFlag;
	}

	public void setPIRFlag(int pIRFlag) {
		PIRFlag = pIRFlag;
	}

	public int getPIRTestEnable() {
		return PIRTestEnable;
	}

	public void setPIRTestEnable(int pIRTestEnable) {
		PIRTestEnable = pIRTestEnable;
	}

}
