/*
 * Holds the wizard's date, time and region values as plain fields, with no checks on their ranges.
 * A device reply fills the first twelve fields at once through the long constructor, while a
 * request to send is built with the empty constructor and the setters, which include the area,
 * language and city values. Those last five fields have setters but no getters here, so in this
 * code they only go outward.
 */
package com.bradalor.cirrus.viewdata;

/**
 * The date, time and region settings of the setup wizard: read from the device, and sent back with
 * the chosen area, language and city.
 */
public class WizardDataInfo {
	/** Of a device reply: 1 or 0 as the device sent it. */
	private int flag;
	/** The year as an offset from 2000. */
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private int second;
	private int dateMode;
	private int timeMode;
	private int timeDisplayMode;
	private int timeZone;
	private int frequency;
	/**
	 * Kept as a long, so it holds 64 bits, twice the width of the int fields around it.
	 */
	private long areaMask;
	private int selArea;
	private long languageMask;
	private int selLanguage;
	/**
	 * The setter keeps the array it is given, not a copy, so later changes to that array show up
	 * here.
	 */
	private byte[] cityName;

	public WizardDataInfo() {
	}

	/**
	 * The arguments go to the fields in the order they are listed; areaMask, selArea, languageMask
	 * and selLanguage stay 0 and cityName stays null until their setters run.
	 */
	public WizardDataInfo(int flag, int year, int month, int day, int hour, int minute, int second,
			int dateMode, int timeMode, int timeDisplayMode, int timeZone, int frequency) {
		this.flag = flag;
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.dateMode = dateMode;
		this.timeMode = timeMode;
		this.timeDisplayMode = timeDisplayMode;
		this.timeZone = timeZone;
		this.frequency = frequency;
	}

	/**
	 * Returns the stored offset as is: a stored 24 stands for 2024, and no 2000 is added here.
	 */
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

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getDateMode() {
		return dateMode;
	}

	public void setDateMode(int dateMode) {
		this.dateMode = dateMode;
	}

	public int getTimeMode() {
		return timeMode;
	}

	public void setTimeMode(int timeMode) {
		this.timeMode = timeMode;
	}

	public int getTimeDisplayMode() {
		return timeDisplayMode;
	}

	public void setTimeDisplayMode(int timeDisplayMode) {
		this.timeDisplayMode = timeDisplayMode;
	}

	public int getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(int timeZone) {
		this.timeZone = timeZone;
	}

	/**
	 * Frequency has no setter, so only the long constructor can give it a value other than 0.
	 */
	public int getFrequency() {
		return frequency;
	}

	public void setAreaMask(long areaMask) {
		this.areaMask = areaMask;
	}

	public void setSelArea(int selArea) {
		this.selArea = selArea;
	}

	public void setLanguageMask(long languageMask) {
		this.languageMask = languageMask;
	}

	public void setSelLanguage(int selLanguage) {
		this.selLanguage = selLanguage;
	}

	public void setCityName(byte[] cityName) {
		this.cityName = cityName;
	}
}
