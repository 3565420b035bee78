package com.bradalor.cirrus.viewpage;

import android.support.v4.view.ViewPager;

/**
 * Shows which page of a ViewPager is current, and passes the pager's page changes on.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Draws the indicator again after the pager's page count changed.
     */
    void notifyDataSetChanged();
}
