package com.dallatia.camviewplus.live;

/**
 * What the live grid reports to its owner: the selected cell, page changes, full-screen toggles
 * and single taps.
 */
public interface LiveGridAdapterInterface {

    void selectedView(LiveVideoViewViewModel liveVideoViewViewModel);

    void pageIndexChanged(int position, int totalPages);

    void onSplitChangeed(boolean isFullState, boolean isDouble);

    void onSingleTap();
}
