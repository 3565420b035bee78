/*
 * Per-channel set of capability flags, plus the online state, each a boolean that starts false and
 * changes only through its setter. Nothing here derives one flag from another, so every flag the
 * caller relies on must be set on its own.
 */
package com.bradalor.cirrus.viewdata;

/**
 * 通道能力类
 */
public class ChannelAbility {
	private boolean isStatus = false; // 是否在线
	private boolean isMainStreamAbility = false; // 主码流是否支持
	private boolean isSubStreamAbility = false; // 子码流是否支持
	private boolean isSnapStreamAbility = false; // 定时抓拍是否支持
	private boolean isOSDAbility = false; // 是否支持码流参数/区域编码/OSD配置
	private boolean isColorAbility = false; // 是否支持视频颜色配置
	private boolean isTimeAbility = false; // 安防计划时间--->支持时间相关设置
	private boolean isCoverAbility = false; // 是否支持视频遮挡配置参数
	private boolean isMotionSetAbility = false; // 是否支持移动侦测（安防计划一）
	private boolean isMotionAreaAbility = false; // 是否支持移动侦测区域设置
	private boolean isIOAbility = false; // 是否支持IO告警
	private boolean isPTZAbility = false; // 是否支持PTZ
	private boolean isImageAbility = false; // 是否支持图像处理
	private boolean isTIIPCAbility = false; // 是否支持TI天音等专用浏览

	/**
	 * Getters return the field as stored, so a channel object that was never filled in reports
	 * false for every capability.
	 */
	public boolean isMainStreamAbility() {
		return isMainStreamAbility;
	}

	public boolean isSubStreamAbility() {
		return isSubStreamAbility;
	}

	public boolean isSnapStreamAbility() {
		return isSnapStreamAbility;
	}

	public boolean isOSDAbility() {
		return isOSDAbility;
	}

	public boolean isColorAbility() {
		return isColorAbility;
	}

	public boolean isTimeAbility() {
		return isTimeAbility;
	}

	public boolean isCoverAbility() {
		return isCoverAbility;
	}

	public boolean isMotionSetAbility() {
		return isMotionSetAbility;
	}

	public boolean isMotionAreaAbility() {
		return isMotionAreaAbility;
	}

	public boolean isIOAbility() {
		return isIOAbility;
	}

	public boolean isPTZAbility() {
		return isPTZAbility;
	}

	public boolean isImageAbility() {
		return isImageAbility;
	}

	public boolean isTIIPCAbility() {
		return isTIIPCAbility;
	}

	/**
	 * Setters drop the is prefix of the field name; for example, isOSDAbility is written through
	 * setOSDAbility.
	 */
	public void setMainStreamAbility(boolean isMainStreamAbility) {
		this.isMainStreamAbility = isMainStreamAbility;
	}

	public void setSubStreamAbility(boolean isSubStreamAbility) {
		this.isSubStreamAbility = isSubStreamAbility;
	}

	public void setSnapStreamAbility(boolean isSnapStreamAbility) {
		this.isSnapStreamAbility = isSnapStreamAbility;
	}

	public void setOSDAbility(boolean isOSDAbility) {
		this.isOSDAbility = isOSDAbility;
	}

	public void setColorAbility(boolean isColorAbility) {
		this.isColorAbility = isColorAbility;
	}

	public void setTimeAbility(boolean isTimeAbility) {
		this.isTimeAbility = isTimeAbility;
	}

	public void setCoverAbility(boolean isCoverAbility) {
		this.isCoverAbility = isCoverAbility;
	}

	public void setMotionSetAbility(boolean isMotionSetAbility) {
		this.isMotionSetAbility = isMotionSetAbility;
	}

	public void setMotionAreaAbility(boolean isMotionAreaAbility) {
		this.isMotionAreaAbility = isMotionAreaAbility;
	}

	public void setIOAbility(boolean isIOAbility) {
		this.isIOAbility = isIOAbility;
	}

	public void setPTZAbility(boolean isPTZAbility) {
		this.isPTZAbility = isPTZAbility;
	}

	public void setImageAbility(boolean isImageAbility) {
		this.isImageAbility = isImageAbility;
	}

	public void setTIIPCAbility(boolean isTIIPCAbility) {
		this.isTIIPCAbility = isTIIPCAbility;
	}

	/**
	 * The online state is kept apart from the capability flags but also starts false, so a new
	 * object reads offline until setStatus(true) is called.
	 */
	public boolean isStatus() {
		return isStatus;
	}

	public void setStatus(boolean status) {
		this.isStatus = status;
	}
}
