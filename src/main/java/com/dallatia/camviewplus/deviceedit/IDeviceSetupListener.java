/*
 * Callbacks a setup screen receives when the user picks a time zone, date format, date and time,
 * or language.
 */
package com.dallatia.camviewplus.deviceedit;

public interface IDeviceSetupListener {

	/**
	 *
	 * @param timezone 时区index
	 * @param cityName 显示的城市名称
	 */
	void onTimeZone(int timezone, String cityName, String fromLocal);

	void onDateFormat(int timeMode, long millisInTime);

	void onDateTime(int timeMode, long timeInMillis);

	void onSelectedLangues(int position);

}
