package com.bradalor.cirrus.viewdata;

/**
 * The name of one channel of a device that sends alarm pushes, kept by push id and channel.
 */
public class AlarmChannelInfo {
	private String pushID;
	private int channel;
	private String channelName;

	public AlarmChannelInfo(String pushID, int channel, String channelName) {
		this.pushID = pushID;
		this.channel = channel;
		this.channelName = channelName;
	}

	public String getPushID() {
		return pushID;
	}

	public int getChannel() {
		return channel;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
