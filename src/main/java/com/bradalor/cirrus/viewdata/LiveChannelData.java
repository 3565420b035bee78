/*
 * Describes one live channel's settings: channel mask, the available resolutions and encode
 * durations with the current index into each, audio, white light and siren switches, and name.
 * clone gives a copy whose lists and name array are new objects. Reordering or replacing items in
 * the copy's lists therefore leaves the original untouched, though the list elements themselves
 * are shared.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveChannelData implements Serializable ,Cloneable {

	private static final long serialVersionUID = 1234567890L;
	private int Structsize;//结构体大小
	private int channelmask;//通道掩码（通道选择）
	/**
	 * resolutionCount and resolutionIndex are stored separately from ResolutionList; nothing here
	 * checks that the index falls within the list or that the count equals its size.
	 */
	private int resolutionCount;//分辨率种类
	private int resolutionIndex;//当前的分辨率索引
	private int recordtimeCount;//编码时长种类
	private int recordtimeIndex;//当前编码时长索引
	private ArrayList<LiveChannelResolutionData> ResolutionList;//分辨率数组
	private ArrayList<LiveChannelRecordtimeData> RecordtimeList;//编码时长数组
	private int enAudio;//是否开启音频
	private byte[] channelName;//通道名称
	private int enWhiteLight;
	private int enSiren;
	public int getResolutionCount() {
		return resolutionCount;
	}
	public void setResolutionCount(int resolutionCount) {
		this.resolutionCount = resolutionCount;
	}
	public int getResolutionIndex() {
		return resolutionIndex;
	}
	public void setResolutionIndex(int resolutionIndex) {
		this.resolutionIndex = resolutionIndex;
	}
	public int getRecordtimeCount() {
		return recordtimeCount;
	}
	public void setRecordtimeCount(int recordtimeCount) {
		this.recordtimeCount = recordtimeCount;
	}
	public int getRecordtimeIndex() {
		return recordtimeIndex;
	}
	public void setRecordtimeIndex(int recordtimeIndex) {
		this.recordtimeIndex = recordtimeIndex;
	}
	public byte[] getChannelName() {
		return channelName;
	}
	public void setChannelName(byte[] channelName) {
		this.channelName = channelName;
	}
	public ArrayList<LiveChannelResolutionData> getResolutionList() {
		return ResolutionList;
	}
	public void setResolutionList(
			ArrayList<LiveChannelResolutionData> resolutionList) {
		ResolutionList = resolutionList;
	}
	public ArrayList<LiveChannelRecordtimeData> getRecordtimeList() {
		return RecordtimeList;
	}
	public void setRecordtimeList(ArrayList<LiveChannelRecordtimeData> recordtimeList) {
		RecordtimeList = recordtimeList;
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
	public int getEnAudio() {
		return enAudio;
	}
	public void setEnAudio(int enAudio) {
		this.enAudio = enAudio;
	}
	/**
	 * Requires ResolutionList, RecordtimeList and channelName to be non-null, since each is cloned
	 * without a null check.
	 */
	public Object clone() { //实现浅复制
		LiveChannelData channelData = null;
	    try{  
	        // Object.clone copies every field; the ints are copied by value, while the lists and
	        // the array still point at the originals until they are replaced below.
	        channelData = (LiveChannelData)super.clone();  
	    }catch(CloneNotSupportedException e) {  
	    e.printStackTrace();  
	    }
	    // ArrayList.clone makes a new list holding the same element objects, so editing a
	    // LiveChannelResolutionData through the copy also edits the original's.
	    channelData.ResolutionList = (ArrayList<LiveChannelResolutionData>)this.ResolutionList.clone();
		channelData.RecordtimeList = (ArrayList<LiveChannelRecordtimeData>)this.RecordtimeList.clone();
		channelData.channelName = this.channelName.clone();
		return channelData;  
	}
	public int getEnWhiteLight() {
		return enWhiteLight;
	}
	public void setEnWhiteLight(int enWhiteLight) {
		this.enWhiteLight = enWhiteLight;
	}
	public int getEnSiren() {
		return enSiren;
	}
	public void setEnSiren(int enSiren) {
		this.enSiren = enSiren;
	}


}
