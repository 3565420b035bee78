package com.dallatia.camviewplus.live;

/**
 * Told each time another video cell of the live grid is selected.
 */
public interface LiveVideoInterface {

    void videoViewSelected(LiveVideoViewViewModel videoViewModel);
}
