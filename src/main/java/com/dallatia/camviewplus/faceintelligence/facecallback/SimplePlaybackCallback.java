package com.dallatia.camviewplus.faceintelligence.facecallback;

import com.dallatia.sdkwrapper.callback.PlaybackCallback;

/**
 * A playback callback that ignores every report; callers override the ones they need.
 */
public class SimplePlaybackCallback implements PlaybackCallback {
    @Override
    public void playback_callback(String param) {
    }

    @Override
    public void month_callback(String param) {
    }

    @Override
    public void day_callback(String param) {
    }
}
