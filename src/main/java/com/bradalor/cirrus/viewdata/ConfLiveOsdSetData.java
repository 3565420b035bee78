/*
 * Serializable group of four int settings: structure size, preview and record time display, and
 * flicker control. Each reads 0 until set.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 实时浏览界面直接对传参值操作的类（实时浏览界面OSD配置类）
 */
public class ConfLiveOsdSetData implements Serializable {
	private static final long serialVersionUID = 1234567890L;

	private int structSize;// 本结构的字节长度
	private int previewTimeSet;// 实时浏览默认时间(监控视频播放，是否显示系统时间)
	private int recordTimeSet;// 录像默认时间(录像视频播放，是否显示系统时间)
	private int flickerCtrl;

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

	public int getFlickerCtrl() {
		return flickerCtrl;
	}

	/**
	 * ConfLiveData also has a flicker control field, but the two objects hold separate values, so
	 * a change in one does not show in the other.
	 */
	public void setFlickerCtrl(int mFlickerCtrl) {
		this.flickerCtrl = mFlickerCtrl;
	}
}
