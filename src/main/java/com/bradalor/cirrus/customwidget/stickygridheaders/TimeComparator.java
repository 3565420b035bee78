package com.bradalor.cirrus.customwidget.stickygridheaders;

import com.bradalor.cirrus.viewdata.AlarmInfo;

import java.util.Comparator;

/**
 * Orders alarms newest first by the time they happened.
 */
public class TimeComparator implements Comparator<AlarmInfo> {

    @Override
    public int compare(AlarmInfo o1, AlarmInfo o2) {
        return Long.compare(o2.getPlayTime(), o1.getPlayTime());
    }
}
