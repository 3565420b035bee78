package com.bradalor.cirrus.viewdata;

/**
 * One recording that a day's thumbnail search found on the device: its start and end time of day,
 * its ids on the device's disk, and the path of its thumbnail image once fetched.
 */
public class ThumbnailInfo {
	public int startHour;
	public int startMin;
	public int startSec;
	public int endHour;
	public int endMin;
	public int endSec;
	private int recordId;
	private int diskEventId;
	private String imagePath;
	/** The header section (start hour) of the grid that this item falls in. */
	private int section;

	public int getStartHour() {
		return startHour;
	}

	public int getStartMin() {
		return startMin;
	}

	public int getStartSec() {
		return startSec;
	}

	public int getEndHour() {
		return endHour;
	}

	public int getEndMin() {
		return endMin;
	}

	public int getEndSec() {
		return endSec;
	}

	public int getRecordId() {
		return recordId;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public int getDiskEventId() {
		return diskEventId;
	}

	public void setDiskEventId(int diskEventId) {
		this.diskEventId = diskEventId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public int getSection() {
		return section;
	}

	public void setSection(int section) {
		this.section = section;
	}
}
