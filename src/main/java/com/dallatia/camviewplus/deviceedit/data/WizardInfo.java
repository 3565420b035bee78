/*
 * Plain mutable holder for the settings a device setup wizard reads and edits: two masks, several
 * integer mode codes, a frequency, a time zone, the selected area and language indices, a city
 * name and a nested date-time value. Every member only stores and returns its value, with no
 * validation or conversion, so any meaning of the codes lives in the callers. In the shown code,
 * DateTimeFragment.updatePager reads only the date mode from it. TimeBean keeps six integer date
 * and time parts with no range checks, so this class does not fix whether months count from 0 or
 * 1.
 */
package com.dallatia.camviewplus.deviceedit.data;

public class WizardInfo {

    /**
     * Declared long, so it can carry up to 64 flag bits; this class gives no meaning to any bit.
     */
    private long AreaMask;
    private int DateMode;
    private int Frequency;
    private long LanguageMask;
    private int NetworkTimeCheck;
    private int TimeDisplayMode;
    private int TimeMode;
    private int TimeZone;

    private String cityName;
    /**
     * Plain indices with no link to AreaMask or LanguageMask here; callers must keep a selection
     * consistent with its mask.
     */
    private int     selArea;
    private int     selLanguage;

    /**
     * Stays null until setTime is called, so getTime callers must handle null.
     */
    private TimeBean time;

    public long getAreaMask() {
        return AreaMask;
    }

    public void setAreaMask(long areaMask) {
        AreaMask = areaMask;
    }

    public int getDateMode() {
        return DateMode;
    }

    public void setDateMode(int dateMode) {
        DateMode = dateMode;
    }

    public int getFrequency() {
        return Frequency;
    }

    public void setFrequency(int frequency) {
        Frequency = frequency;
    }

    public long getLanguageMask() {
        return LanguageMask;
    }

    public void setLanguageMask(long languageMask) {
        LanguageMask = languageMask;
    }

    public int getNetworkTimeCheck() {
        return NetworkTimeCheck;
    }

    public void setNetworkTimeCheck(int networkTimeCheck) {
        NetworkTimeCheck = networkTimeCheck;
    }

    public int getTimeDisplayMode() {
        return TimeDisplayMode;
    }

    public void setTimeDisplayMode(int timeDisplayMode) {
        TimeDisplayMode = timeDisplayMode;
    }

    public int getTimeMode() {
        return TimeMode;
    }

    public void setTimeMode(int timeMode) {
        TimeMode = timeMode;
    }

    public int getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(int timeZone) {
        TimeZone = timeZone;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getSelArea() {
        return selArea;
    }

    public void setSelArea(int selArea) {
        this.selArea = selArea;
    }

    public int getSelLanguage() {
        return selLanguage;
    }

    public void setSelLanguage(int selLanguage) {
        this.selLanguage = selLanguage;
    }

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    /**
     * Static nested class, so a TimeBean can be built and filled on its own before being attached
     * with setTime.
     */
    public static class TimeBean {

        private int Day;
        private int Hour;
        private int Minute;
        private int Month;
        private int Second;
        private int Year;

        public int getDay() {
            return Day;
        }

        public void setDay(int day) {
            Day = day;
        }

        public int getHour() {
            return Hour;
        }

        public void setHour(int hour) {
            Hour = hour;
        }

        public int getMinute() {
            return Minute;
        }

        public void setMinute(int minute) {
            Minute = minute;
        }

        public int getMonth() {
            return Month;
        }

        public void setMonth(int month) {
            Month = month;
        }

        public int getSecond() {
            return Second;
        }

        public void setSecond(int second) {
            Second = second;
        }

        public int getYear() {
            return Year;
        }

        public void setYear(int year) {
            Year = year;
        }
    }
}
