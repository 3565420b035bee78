// Stand-in for Google cast's RemoteMediaClient (not served): keeps what was sent to the receiver and its player state, and tells the listeners.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Listener> listeners = new ArrayList<>();
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns nothing and sets the player state at once, unlike the Cast framework's load, which
     * returns a PendingResult while the receiver reports its state later through onStatusUpdated.
     */
    public void load(MediaInfo mediaInfo, boolean autoplay) {
        for (Listener l : new ArrayList<>(listeners)) {
            l.onSendingRemoteMediaRequest();
        }
        this.mediaInfo = mediaInfo;
        playerState = autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
        for (Listener l : new ArrayList<>(listeners)) {
            l.onMetadataUpdated();
            l.onStatusUpdated();
        }
    }

    public void load(MediaInfo mediaInfo, MediaLoadOptions options) {
        load(mediaInfo, options.getAutoplay());
    }

    public void stop() {
        playerState = MediaStatus.PLAYER_STATE_IDLE;
        for (Listener l : new ArrayList<>(listeners)) {
            l.onStatusUpdated();
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }
}
