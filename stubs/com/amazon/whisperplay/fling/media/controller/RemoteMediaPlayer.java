// Stand-in for Amazon Fling's RemoteMediaPlayer (never served): a player on the network that is handed a media source; a test implements it to stand for a TV.
package com.amazon.whisperplay.fling.media.controller;

import com.amazon.whisperplay.fling.media.service.CustomMediaPlayer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public interface RemoteMediaPlayer {
    String getName();

    String getUniqueIdentifier();

    AsyncFuture<Void> setMediaSource(String source, String metadata, boolean autoPlay, boolean playInBg);

    AsyncFuture<Void> addStatusListener(CustomMediaPlayer.StatusListener listener);

    AsyncFuture<Void> removeStatusListener(CustomMediaPlayer.StatusListener listener);

    /** Commands that a player may leave as they are, e.g. one that plays as soon as it has a source: each is done at once. */
    default AsyncFuture<Void> play() {
        return new Done();
    }

    default AsyncFuture<Void> stop() {
        return new Done();
    }

    default AsyncFuture<Void> setPositionUpdateInterval(long intervalMs) {
        return new Done();
    }

    interface FutureListener<V> {
        void futureIsNow(Future<V> result);
    }

    interface AsyncFuture<V> extends Future<V> {
        void getAsync(FutureListener<V> listener);
    }

    /** A command that is already done. */
    final class Done extends CompletableFuture<Void> implements AsyncFuture<Void> {
        Done() {
            complete(null);
        }

        @Override
        public void getAsync(FutureListener<Void> listener) {
            listener.futureIsNow(this);
        }
    }
}
