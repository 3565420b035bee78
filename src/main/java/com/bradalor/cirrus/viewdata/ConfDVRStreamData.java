/*
 * Serializable holder for one stream configuration: resolution mode, stream type, a list of
 * ConfMainStreamData entries and a structure size.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频尺寸及码流类
 */
public class ConfDVRStreamData implements Serializable {
	private static final long serialVersionUID = 1234567890L;
	private int resolutionMode; // 分辨率
	private int streamType; // 码流
	/**
	 * Null until setConfMainStreamDatas is called, and the setter stores the list as given.
	 * Serializing this object with Java serialization also writes the list's elements, so those
	 * must be serializable.
	 */
	private ArrayList<ConfMainStreamData> confMainStreamDatas;
	private int structSize;

	public int getResolutionMode() {
		return resolutionMode;
	}

	public void setResolutionMode(int resolutionMode) {
		this.resolutionMode = resolutionMode;
	}

	public int getStreamType() {
		return streamType;
	}

	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}

	public ArrayList<ConfMainStreamData> getConfMainStreamDatas() {
		return confMainStreamDatas;
	}

	public void setConfMainStreamDatas(ArrayList<ConfMainStreamData> confMainStreamDatas) {
		this.confMainStreamDatas = confMainStreamDatas;
	}

	public int getStructSize() {
		return structSize;
	}

	public void setStructSize(int structSize) {
		this.structSize = structSize;
	}

}
