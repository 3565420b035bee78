/*
 * Serializable pair of a size value and a DevChnInfoData; serializing succeeds only when chnInfo
 * is null or its class is itself Serializable.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class RemoteChnStatusRptData implements Serializable {

	// 序列化ID
	private static final long serialVersionUID = 1234567890L;

	/** 结构体大小  */
	private int structSize;

	/** 通道信息 */
	private DevChnInfoData chnInfo;

	public int getStructSize() {
		return structSize;
	}

	public DevChnInfoData getChnInfo() {
		return chnInfo;
	}

	public void setStructSize(int structSize) {
		this.structSize = structSize;
	}

	public void setChnInfo(DevChnInfoData chnInfo) {
		this.chnInfo = chnInfo;
	}

}
