/*
 * Holds year, month, days, channel, device id and name, flag and stream type for a days query,
 * built through four constructors that each fill a different subset. Fields a constructor skips
 * keep defaults: streamType -1, isSearchMonth false, other numbers 0, deviceName null.
 */
package com.bradalor.cirrus.viewdata;

public class SearchDeviceDaysData {
	private int year;
	private int month;
	private int days;
	private int channel;
	private int dvrId;
	private String deviceName;
	private boolean isSearchMonth = false;
	private int streamType = -1;


	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	/**
	 * Sets date and name only; dvrId, channel and flag stay 0.
	 */
	public SearchDeviceDaysData(int year, int month, int days,
			String deviceName) {
		super();
		this.year = year;
		this.month = month;
		this.days = days;
		this.deviceName = deviceName;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	
	/**
	 * Leaves year, month and channel at 0 and deviceName null.
	 */
	public SearchDeviceDaysData( int dvrId,int days,long flag) {
		super();
		this.dvrId = dvrId;
		this.days = days;
		this.flag=flag;
	}
	
	
	/**
	 * Runs the three-argument constructor first, then stores the parameter spelled chanel in
	 * channel and sets the stream type.
	 */
	public SearchDeviceDaysData( int dvrId,int chanel,int days,long flag,int streamType) {
		this(dvrId, days, flag);
		this.channel = chanel;
		this.streamType = streamType;
	}
	public int getChannel() {
		return channel;
	}
	public void setChannel(int channel) {
		this.channel = channel;
	}
	/**
	 * Declared mid-class, but still 0 for constructors that don't set it.
	 */
	private long flag;
	public int getDvrId() {
		return dvrId;
	}
	public void setDvrId(int dvrId) {
		this.dvrId = dvrId;
	}
	public long getFlag() {
		return flag;
	}
	public void setFlag(long flag) {
		this.flag = flag;
	}
	public boolean isSearchMonth() {
		return isSearchMonth;
	}
	public void setSearchMonth(boolean isSearchMonth) {
		this.isSearchMonth = isSearchMonth;
	}
	
	
	/**
	 * Takes no year or channel, so both stay 0.
	 */
	public SearchDeviceDaysData(int month, int days,
			String deviceName, int dvrId,long flag,int streamType) {
		super();
		this.month = month;
		this.days = days;
		this.deviceName = deviceName;
		this.dvrId=dvrId;
		this.flag = flag;
		this.streamType = streamType;
	}
	public int getStreamType() {
		return streamType;
	}
	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}

}
