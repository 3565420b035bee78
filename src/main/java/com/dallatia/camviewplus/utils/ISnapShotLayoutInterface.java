package com.dallatia.camviewplus.utils;

import android.widget.FrameLayout;

/**
 * A screen that lends SnapShotUtil a full-size layer to show the capture animation in.
 */
public interface ISnapShotLayoutInterface {

    void addSnapShotLayout();

    FrameLayout getSnapShotLayout();

    void removeSnapShotLayout();
}
