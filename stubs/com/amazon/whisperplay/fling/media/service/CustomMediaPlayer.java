// Stand-in for Amazon Fling's CustomMediaPlayer (never served): the status callback of a player.
package com.amazon.whisperplay.fling.media.service;

public interface CustomMediaPlayer {
    interface StatusListener {
        void onStatusChange(MediaPlayerStatus status, long position);
    }
}
