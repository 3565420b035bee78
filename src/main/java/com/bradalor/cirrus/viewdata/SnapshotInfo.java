/*
 * Public-field record of one snapshot; both strings start empty rather than null.
 */
package com.bradalor.cirrus.viewdata;

public class SnapshotInfo {
	public int dvrId;
	public int channel;
	public String devName = "";
	public String imagepath = "";
	public boolean gotPic;
}
