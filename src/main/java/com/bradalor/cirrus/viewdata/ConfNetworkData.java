/*
 * Holds a device's network parameters: five integer settings and eleven byte-array values for
 * addresses, DNS, PPPoE login, APN, dial code and wireless login. Each field has a plain setter
 * and getter. The byte-array setters keep the caller's array rather than a copy, and the getters
 * hand out that same array, so a change through any reference is shared.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

/**
 * 网络配置信息类: the network parameters of a device; addresses are kept as the device's bytes.
 */
public class ConfNetworkData implements Serializable {
	/**
	 * A fixed id keeps serialized copies readable as long as the fields stay the same.
	 */
	private static final long serialVersionUID = 1234567890L;

	private int networkMode;
	private int port;
	private int webPort;
	private int mobilePort;
	private byte[] ipAddress;
	private byte[] netMask;
	private byte[] gateway;
	private byte[] dns1;
	private byte[] dns2;
	/**
	 * Stored as an int rather than a boolean, so any value the caller sets is kept as is.
	 */
	private int useUPNP;
	private byte[] pPPOEuser;
	private byte[] password;
	private byte[] apn;
	private byte[] dialCode;
	private byte[] wirelessUser;
	private byte[] wirelessPwd;

	public int getNetworkMode() {
		return networkMode;
	}

	public void setNetworkMode(int networkMode) {
		this.networkMode = networkMode;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public int getWebPort() {
		return webPort;
	}

	public void setWebPort(int webPort) {
		this.webPort = webPort;
	}

	public int getMobilePort() {
		return mobilePort;
	}

	public void setMobilePort(int mobilePort) {
		this.mobilePort = mobilePort;
	}

	public byte[] getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(byte[] ipAddress) {
		this.ipAddress = ipAddress;
	}

	public byte[] getNetMask() {
		return netMask;
	}

	public void setNetMask(byte[] netMask) {
		this.netMask = netMask;
	}

	public byte[] getGateway() {
		return gateway;
	}

	public void setGateway(byte[] gateway) {
		this.gateway = gateway;
	}

	public byte[] getDns1() {
		return dns1;
	}

	public void setDns1(byte[] dns1) {
		this.dns1 = dns1;
	}

	public byte[] getDns2() {
		return dns2;
	}

	public void setDns2(byte[] dns2) {
		this.dns2 = dns2;
	}

	public int getUseUPNP() {
		return useUPNP;
	}

	public void setUseUPNP(int useUPNP) {
		this.useUPNP = useUPNP;
	}

	/**
	 * The accessor names follow the field name pPPOEuser as written, which gives getpPPOEuser and
	 * setpPPOEuser.
	 */
	public byte[] getpPPOEuser() {
		return pPPOEuser;
	}

	public void setpPPOEuser(byte[] pPPOEuser) {
		this.pPPOEuser = pPPOEuser;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public byte[] getApn() {
		return apn;
	}

	public void setApn(byte[] apn) {
		this.apn = apn;
	}

	public byte[] getDialCode() {
		return dialCode;
	}

	public void setDialCode(byte[] dialCode) {
		this.dialCode = dialCode;
	}

	public byte[] getWirelessUser() {
		return wirelessUser;
	}

	public void setWirelessUser(byte[] wirelessUser) {
		this.wirelessUser = wirelessUser;
	}

	public byte[] getWirelessPwd() {
		return wirelessPwd;
	}

	public void setWirelessPwd(byte[] wirelessPwd) {
		this.wirelessPwd = wirelessPwd;
	}
}
