/*
 * Gson-mapped description of one device being migrated: name, type, address, login and the stream
 * chosen for preview and for playback.
 */
package com.bradalor.cirrus.viewdata;

import com.google.gson.annotations.SerializedName;

/**
 * 设备迁移数据类
 */

public class AppMigration_devices {
	/**
	 * Each SerializedName gives the JSON key, so renaming a Java field leaves the JSON unchanged,
	 * while changing a key changes what is read and written.
	 */
	@SerializedName("deviceName")
	public String DeviceName;
	@SerializedName("deviceType")
	public int DeviceType;
	@SerializedName("ip")
	public String Ip;
	@SerializedName("port")
	public int Port;
	@SerializedName("userName")
	public String UserName;
	@SerializedName("passWord")
	public String passWord; // 本地 设备登录密码
	@SerializedName("previewType")
	public int previewType;// 实时浏览MAIN、SUB
	@SerializedName("playbackType")
	public int playbackType;// 回放 MAIN、SUB
}
