package com.dallatia.camviewplus.customwidget.timebar;

/**
 * One recorded segment of a searched day: its index in the search result, its record type and its
 * start and end in milliseconds.
 */
public class VideoHourOfDayInfo {

    private final long index;
    private final int type;
    private final long startTimeInMillisecond;
    private final long endTimeInMillisecond;

    public VideoHourOfDayInfo(long index, int type, long startTimeInMillisecond, long endTimeInMillisecond) {
        this.index = index;
        this.type = type;
        this.startTimeInMillisecond = startTimeInMillisecond;
        this.endTimeInMillisecond = endTimeInMillisecond;
    }

    public long getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public long getStartTimeInMillisecond() {
        return startTimeInMillisecond;
    }

    public long getEndTimeInMillisecond() {
        return endTimeInMillisecond;
    }
}
