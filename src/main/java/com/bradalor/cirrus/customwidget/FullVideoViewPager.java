package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the full-screen windows of one multi-view page: each page is one window.
 */
public class FullVideoViewPager extends ViewPager {

    public FullVideoViewPager(Context context) {
        super(context);
    }

    public FullVideoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
