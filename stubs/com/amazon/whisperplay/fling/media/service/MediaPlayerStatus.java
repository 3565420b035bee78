// Stand-in for Amazon Fling's MediaPlayerStatus (never served): the state and condition a player reports.
package com.amazon.whisperplay.fling.media.service;

public class MediaPlayerStatus {
    public enum MediaState { NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error }

    public enum MediaCondition { Good, WarningContent, WarningBandwidth, ErrorContent, ErrorChannel, ErrorUnknown }

    private final MediaState state;
    private final MediaCondition condition;

    public MediaPlayerStatus(MediaState state, MediaCondition condition) {
        this.state = state;
        this.condition = condition;
    }

    public MediaState getState() {
        return state;
    }

    public MediaCondition getCondition() {
        return condition;
    }
}
