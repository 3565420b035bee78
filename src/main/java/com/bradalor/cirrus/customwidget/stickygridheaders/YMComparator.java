package com.bradalor.cirrus.customwidget.stickygridheaders;

import com.bradalor.cirrus.viewdata.MediaInfo;

import java.util.Comparator;

/**
 * Orders snapshots and recordings newest first by their time ("yyyy-MM-dd HH:mm:ss"), so that
 * items of one day sit together.
 */
public class YMComparator implements Comparator<MediaInfo> {

    @Override
    public int compare(MediaInfo o1, MediaInfo o2) {
        return o2.getTime().compareTo(o1.getTime());
    }
}
