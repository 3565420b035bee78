/*
 * Holds one device found online: its MAC, id, type, version, IP, netmask, gateway and name as raw
 * byte arrays, plus a port. The constructor fills every field at once, and the setters replace
 * single fields. No array is copied or decoded, so the bytes stay exactly as passed in, and edits
 * to a passed array show through.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class OnlineDeviceInfo implements Serializable{
	private static final long serialVersionUID = 1234567890L;
	/**
	 * 设备的mac地址
	 */
	private byte[] MacAddr;
	/**
	 * 设备的p2p id
	 */
	private byte[] Id;
	/**
	 * 设备类型
	 */
	private byte[] DevType;
	/**
	 * 设备版本
	 */
	private byte[] DevVersion;
	/**
	 * 设备ip
	 */
	private byte[] Ip;
	/**
	 * 网络掩码
	 */
	private byte[] NetMask;
	/**
	 * 默认网关
	 */
	private byte[] Gateway;
	private int port;
	private byte[] DeviceName;

    
    /**
     * Port comes first, then the arrays in a different order from the field declarations. Because
     * all eight arrays share the type byte[], swapping two arguments compiles and silently stores
     * them in the wrong fields.
     */
    public OnlineDeviceInfo(int port, byte[] macAddr, byte[] id,
                            byte[] devType, byte[] devVersion, byte[] ip,
                            byte[] netMask, byte[] gateway, byte[] deviceName) {
        super();
        this.port = port;
        MacAddr = macAddr;
        Id = id;
        DevType = devType;
        DevVersion = devVersion;
        Ip = ip;
        NetMask = netMask;
        Gateway = gateway;
        DeviceName = deviceName;
    }
    

	public byte[] getMacAddr() {
		return MacAddr;
	}

	public void setMacAddr(byte[] macAddr) {
		MacAddr = macAddr;
	}

	public byte[] getId() {
		return Id;
	}

	public void setId(byte[] id) {
		Id = id;
	}

	public byte[] getDevType() {
		return DevType;
	}

	public void setDevType(byte[] devType) {
		DevType = devType;
	}

	public byte[] getDevVersion() {
		return DevVersion;
	}

	public void setDevVersion(byte[] devVersion) {
		DevVersion = devVersion;
	}

	public byte[] getIp() {
		return Ip;
	}

	public void setIp(byte[] ip) {
		Ip = ip;
	}

	public byte[] getNetMask() {
		return NetMask;
	}

	public void setNetMask(byte[] netMask) {
		NetMask = netMask;
	}

	public byte[] getGateway() {
		return Gateway;
	}

	public void setGateway(byte[] gateway) {
		Gateway = gateway;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public byte[] getDeviceName() {
		return DeviceName;
	}

	public void setDeviceName(byte[] deviceName) {
		DeviceName = deviceName;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
