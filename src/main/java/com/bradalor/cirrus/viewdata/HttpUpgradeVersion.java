/*
 * Carries an old and a new version as raw byte arrays for an upgrade; nothing in this class
 * compares or decodes them.
 */
package com.bradalor.cirrus.viewdata;

import java.io.Serializable;

public class HttpUpgradeVersion implements Serializable {
	private static final long serialVersionUID = 1234567890L;
	private byte oldVersion[];
	private byte newVersion[];
	public byte[] getOldVersion() {
		return oldVersion;
	}
	public void setOldVersion(byte[] oldVersion) {
		this.oldVersion = oldVersion;
	}
	public byte[] getNewVersion() {
		return newVersion;
	}
	public void setNewVersion(byte[] newVersion) {
		this.newVersion = newVersion;
	}
	
	

}
