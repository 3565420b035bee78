package com.bradalor.cirrus.timebar;

import java.util.ArrayList;
import java.util.List;

/**
 * The recording segments that a search found for one channel of one recorder on one day.
 */
public class VideoOneDayInfo {

    private int dvrId;
    private int channel;
    private int year;
    private int month;
    private int day;
    private final List<VideoHourOfDayInfo> videoHourOfDayInfoList = new ArrayList<VideoHourOfDayInfo>();

    public VideoOneDayInfo(int dvrId, int channel, int year, int month, int day) {
        this.dvrId = dvrId;
        this.channel = channel;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getDvrId() {
        return dvrId;
    }

    public int getChannel() {
        return channel;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * The segments in the order they were added.
     */
    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return videoHourOfDayInfoList;
    }
}
