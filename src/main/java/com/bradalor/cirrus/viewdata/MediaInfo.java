package com.bradalor.cirrus.viewdata;

/**
 * One local snapshot or recording: the device and channel it came from, its file names and the
 * time it was saved.
 */
public class MediaInfo {
	private String deviceName;
	private int channel;
	/** The name shown for the file, made from the image name. */
	private String mediaName;
	private String imageName;
	/** Empty for a snapshot. */
	private String videoName;
	/** The save time as stored in the database. */
	private String saveTime;
	private int dvrId;
	/** The save time formatted for a grid header. */
	private String time;
	/** The save time formatted for the record player's seek bar. */
	private String seekbarTime;
	/** The header section of a grid that this item falls in. */
	private int section;

	public MediaInfo(String deviceName, int channel, String mediaName, String imageName,
			String videoName, String saveTime, int dvrId) {
		this.deviceName = deviceName;
		this.channel = channel;
		this.mediaName = mediaName;
		this.imageName = imageName;
		this.videoName = videoName;
		this.saveTime = saveTime;
		this.dvrId = dvrId;
	}

	public MediaInfo(String deviceName, int channel, String mediaName, String imageName,
			String videoName, String saveTime, String time, String seekbarTime) {
		this.deviceName = deviceName;
		this.channel = channel;
		this.mediaName = mediaName;
		this.imageName = imageName;
		this.videoName = videoName;
		this.saveTime = saveTime;
		this.time = time;
		this.seekbarTime = seekbarTime;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public int getChannel() {
		return channel;
	}

	public String getImageName() {
		return imageName;
	}

	public String getVideoName() {
		return videoName;
	}

	public int getDvrId() {
		return dvrId;
	}

	public String getTime() {
		return time;
	}

	public String getSeekbarTime() {
		return seekbarTime;
	}

	public int getSection() {
		return section;
	}

	public void setSection(int section) {
		this.section = section;
	}
}
