package com.dallatia.camviewplus.playback;

/**
 * Receives the play mode that sync playback applied to all of its sessions.
 */
public interface SyncPlayStatusCallback {
    void onSyncPlayStatusChanged(String playmode);
}
