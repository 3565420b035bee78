/*
 * Holds one channel's settings as public fields. clone() makes a shallow copy, so the copy and the
 * original share the 20-byte channelName array.
 */
package com.bradalor.cirrus.network;

/**
 * 通道参数设置类
 */
public class ChannelParam implements Cloneable {

	/** 通道索引号 */
	public int channelIndex = 0;
	/** 通道名称 */
	public byte[] channelName = new byte[20];
	/** 通道分辨率 */
	public byte channelResolution = 0;
	/** 主码流码率大小 */
	public int channelBitrate = 0;
	/** 通道帧率设置 */
	public byte channelfps = 0;
	/** 通道音频 */
	public byte channelaudio = 0;

	@Override
	public ChannelParam clone() throws CloneNotSupportedException {
		// Object.clone copies the fields one by one. Copy channelName yourself if the copy must be
		// changed on its own.
		return (ChannelParam) super.clone();
	}
	
	
}
