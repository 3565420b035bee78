/*
 * Holds the playback state of one pane: a fixed channel, the begin and end of the searched range,
 * the time to resume from, the stream and record type, and one DaySearchResult. The resume time
 * starts at the begin time and moves with it whenever the begin time is set. Setting the resume
 * time on its own leaves the range unchanged.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * What one playback pane plays: the channel, the searched range ("yyyy-MM-dd HH:mm:ss"), the
 * stream and record type, the resume time and the day search result.
 */
public class RemotePlaybackInfo {

    private RSChannel mChannel;
    private String mBeginTime;
    private String mEndTime;
    private String mCurrentTime;
    private RSDefine.StreamType mStreamType;
    private int recordType;
    /**
     * Final and created along with the info, so it is never null and is never replaced; callers
     * change its contents in place.
     */
    private final DaySearchResult mDaySearchResult = new DaySearchResult();

    public RemotePlaybackInfo(RSChannel channel, String beginTime, String endTime, RSDefine.StreamType streamType, int recordType) {
        this.mChannel = channel;
        this.mBeginTime = beginTime;
        // Until setmCurrentTime is called, playback resumes from the start of the range.
        this.mCurrentTime = beginTime;
        this.mEndTime = endTime;
        this.mStreamType = streamType;
        this.recordType = recordType;
    }

    public RSChannel getmChannel() {
        return mChannel;
    }

    public String getmBeginTime() {
        return mBeginTime;
    }

    /**
     * A new begin time is also where the next start plays from.
     */
    public void setmBeginTime(String beginTime) {
        this.mBeginTime = beginTime;
        this.mCurrentTime = beginTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public String getmCurrentTime() {
        return mCurrentTime;
    }

    public void setmCurrentTime(String currentTime) {
        this.mCurrentTime = currentTime;
    }

    public RSDefine.StreamType getmStreamType() {
        return mStreamType;
    }

    public void setmStreamType(RSDefine.StreamType streamType) {
        this.mStreamType = streamType;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public DaySearchResult getmDaySearchResult() {
        return mDaySearchResult;
    }

    /**
     * Records found by the day search, and whether that search has ended.
     */
    public static class DaySearchResult {
        /**
         * Final and without a setter, so results are always added to and removed from this one
         * list.
         */
        private final List<VideoHourOfDayInfo> videoHourOfDayInfoList = new ArrayList<>();
        /**
         * Starts false for every new info and changes only through setmSearchOvered.
         */
        private boolean mSearchOvered = false;

        public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
            return videoHourOfDayInfoList;
        }

        public boolean ismSearchOvered() {
            return mSearchOvered;
        }

        public void setmSearchOvered(boolean searchOvered) {
            this.mSearchOvered = searchOvered;
        }
    }
}
