package com.bradalor.cirrus.timebar;

/**
 * One recording segment of a day: its record type, its start as hour, minute and second, and its
 * start and end as seconds of the day.
 */
public class VideoHourOfDayInfo {

    private int type;
    private int startHour;
    private int startMinute;
    private int startSecond;
    private int startSeconds;
    private int endSeconds;

    /**
     * The end hour, minute and second are given as well; the segment keeps its end as endSeconds.
     */
    public VideoHourOfDayInfo(int type, int startHour, int startMinute, int startSecond,
                              int endHour, int endMinute, int endSecond, int startSeconds, int endSeconds) {
        this.type = type;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.startSecond = startSecond;
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
    }

    public int getType() {
        return type;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public int getStartSeconds() {
        return startSeconds;
    }

    public int getEndSeconds() {
        return endSeconds;
    }
}
