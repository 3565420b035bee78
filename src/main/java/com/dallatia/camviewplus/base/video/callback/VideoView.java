package com.dallatia.camviewplus.base.video.callback;

/**
 * What a video view model tells its view as a preview starts and stops.
 */
public interface VideoView {

    void onCreateVideo();

    void onStartRender(long sessionId);

    void onStopRender();
}
