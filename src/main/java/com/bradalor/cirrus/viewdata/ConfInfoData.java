/*
 * Holds a device's identity and network details behind getters only; no member here sets a field.
 * Text values such as name, type, versions, addresses, disk status and P2P UID are raw byte
 * arrays. Each getter returns the stored array itself, so a caller that changes it changes this
 * object.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 设备信息类: the device information that the recorder reports.
 */
public class ConfInfoData implements Serializable {
	/**
	 * A fixed id keeps serialized copies readable as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 1234567890L;

	private byte[] deviceName;
	private int deviceId;
	private byte[] deviceType;
	private byte[] hardwareVer;
	private byte[] softwareVer;
	private byte[] ieClientVer;
	private byte[] ipAddr;
	private byte[] macAddress;
	private byte[] hddStatus;
	private int tvSystem;
	private int port;
	private int webPort;
	private byte[] p2pUID;

	public byte[] getDeviceName() {
		return deviceName;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public byte[] getDeviceType() {
		return deviceType;
	}

	public byte[] getHardwareVer() {
		return hardwareVer;
	}

	public byte[] getSoftwareVer() {
		return softwareVer;
	}

	public byte[] getIeClientVer() {
		return ieClientVer;
	}

	public byte[] getIpAddr() {
		return ipAddr;
	}

	public byte[] getMacAddress() {
		return macAddress;
	}

	public byte[] getHddStatus() {
		return hddStatus;
	}

	public int getTvSystem() {
		return tvSystem;
	}

	public int getPort() {
		return port;
	}

	public int getWebPort() {
		return webPort;
	}

	public byte[] getP2pUID() {
		return p2pUID;
	}
}
