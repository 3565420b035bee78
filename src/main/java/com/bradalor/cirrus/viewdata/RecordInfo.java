/*
 * Holds a master switch value and an int array; the array is kept by reference and stays null
 * until setChannelEx runs.
 */
package com.bradalor.cirrus.viewdata;

public class RecordInfo {
	private int MasterSwitch;
	private int ChannelEx[];
	
	public int getMasterSwitch() {
		return MasterSwitch;
	}
	public void setMasterSwitch(int masterSwitch) {
		MasterSwitch = masterSwitch;
	}
	public int[] getChannelEx() {
		return ChannelEx;
	}
	public void setChannelEx(int[] channelEx) {
		ChannelEx = channelEx;
	}
}
