/*
 * Sorts thumbnails by their start time of day in seconds, earliest first.
 */
package com.bradalor.cirrus.customwidget.stickygridheaders;

import com.bradalor.cirrus.viewdata.ThumbnailInfo;

import java.util.Comparator;

/**
 * Orders thumbnails by their start time of day, earliest first.
 */
public class HourComparator implements Comparator<ThumbnailInfo> {

    @Override
    public int compare(ThumbnailInfo o1, ThumbnailInfo o2) {
        return Integer.compare(startSeconds(o1), startSeconds(o2));
    }

    private static int startSeconds(ThumbnailInfo info) {
        // 1:02:03 becomes 3600 + 120 + 3 = 3723 seconds, so items that start at the same second
        // compare as equal.
        return info.getStartHour() * 3600 + info.getStartMin() * 60 + info.getStartSec();
    }
}
