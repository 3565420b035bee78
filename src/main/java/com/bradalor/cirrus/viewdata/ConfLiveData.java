/*
 * Serializable live-view configuration. It holds a channel mask, the time display settings for
 * preview and recording, flicker control and raw channel name bytes, plus a mask position and a
 * preview value declared further down among the methods.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 实时浏览配置信息类
 */
public class ConfLiveData implements Serializable {

	private static final long serialVersionUID = 1234567890L;

	private int channelMask;// 本地频道屏蔽
	private int previewTimeSet;// 实时浏览时间设置
	private int recordTimeSet;// 录像时间设置
	private int structSize;// 本结构的字节长度
	/**
	 * The name bytes are stored and returned by reference, and this class never turns them into
	 * text.
	 */
	private byte[] channelName;
	private byte[] honeyChnName;
	private int flickerCtrl;

	public int getFlickerCtrl() {
		return flickerCtrl;
	}

	public void setFlickerCtrl(int flickerCtrl) {
		this.flickerCtrl = flickerCtrl;
	}

	public byte[] getHoneyChnName() {
		return honeyChnName;
	}

	public void setHoneyChnName(byte[] honeyChnName) {
		this.honeyChnName = honeyChnName;
	}

	public byte[] getChannelName() {
		return channelName;
	}

	public void setChannelName(byte[] channelName) {
		this.channelName = channelName;
	}

	/**
	 * Declared among the methods, but still an ordinary instance field that is serialized like the
	 * rest.
	 */
	private int position;// 通道屏蔽位

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	private int preview;

	public int getPreview() {
		return preview;
	}

	public void setPreview(int preview) {
		this.preview = preview;
	}

	public int getPreviewTimeSet() {
		return previewTimeSet;
	}

	public void setPreviewTimeSet(int previewTimeSet) {
		this.previewTimeSet = previewTimeSet;
	}

	public int getRecordTimeSet() {
		return recordTimeSet;
	}

	public void setRecordTimeSet(int recordTimeSet) {
		this.recordTimeSet = recordTimeSet;
	}

	public int getStructSize() {
		return structSize;
	}

	public void setStructSize(int structSize) {
		this.structSize = structSize;
	}

	public int getChannelMask() {
		return channelMask;
	}

	/**
	 * Stores the mask as one int; this class does no bit operations on it.
	 */
	public void setChannelMask(int mChannelMask) {
		this.channelMask = mChannelMask;
	}
}
