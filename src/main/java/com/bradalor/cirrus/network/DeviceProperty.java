/*
 * Plain holder for a device's id, type and text properties. The strings start as the literal
 * "NULL", not null.
 */
package com.bradalor.cirrus.network;

/**
 * 设备属性
 * 
 */
public class DeviceProperty {
	public short id = 0;
	public int type = 0;
	public String version = "NULL";
	public String name = "NULL";
	public String macAddress = "NULL";
	public String productName = "NULL";
}
