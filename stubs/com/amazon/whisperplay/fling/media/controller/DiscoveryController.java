// Stand-in for Amazon Fling's DiscoveryController (never served): no player is on this machine's network, so discovery finds only the players a test adds with addPlayer.
package com.amazon.whisperplay.fling.media.controller;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryController {
    private static final List<RemoteMediaPlayer> players = new ArrayList<>();
    private static final List<IDiscoveryListener> running = new ArrayList<>();

    private IDiscoveryListener listener;

    public DiscoveryController(Context context) {
    }

    /** Reports the players found so far, then each one that appears or goes. */
    public void start(IDiscoveryListener listener) {
        stop();
        this.listener = listener;
        synchronized (players) {
            running.add(listener);
            for (RemoteMediaPlayer player : players) {
                listener.playerDiscovered(player);
            }
        }
    }

    public void stop() {
        synchronized (players) {
            running.remove(listener);
        }
        listener = null;
    }

    public static void addPlayer(RemoteMediaPlayer player) {
        synchronized (players) {
            players.add(player);
            for (IDiscoveryListener l : new ArrayList<>(running)) {
                l.playerDiscovered(player);
            }
        }
    }

    public static void removePlayer(RemoteMediaPlayer player) {
        synchronized (players) {
            players.remove(player);
            for (IDiscoveryListener l : new ArrayList<>(running)) {
                l.playerLost(player);
            }
        }
    }

    public interface IDiscoveryListener {
        void playerDiscovered(RemoteMediaPlayer player);

        void playerLost(RemoteMediaPlayer player);

        void discoveryFailure();
    }
}
