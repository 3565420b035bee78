/*
 * Receives FlingManager's discovery, device-loss, discovery-failure and playback-status callbacks.
 */
package com.dallatia.camviewplus.live.fling;

public interface IFlingListener {

    void onDiscovered();

    void onLost();

    void onDiscoverFailed();

    void onStatusChange();

}
