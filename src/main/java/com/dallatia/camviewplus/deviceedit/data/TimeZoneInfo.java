package com.dallatia.camviewplus.deviceedit.data;

/**
 * One city of a time zone region in assets/TimeZone.json.
 */
public class TimeZoneInfo {

    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
