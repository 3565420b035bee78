// Stand-in for Google cast's CastContext (not served): no cast device is on this machine's network, so there are none until a test adds one with addDevice.
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> stateListeners = new ArrayList<>();
    private final List<CastDevice> devices = new ArrayList<>();
    private int castState = CastState.NO_DEVICES_AVAILABLE;

    private CastContext() {
    }

    /**
     * The context is not used and any thread may call this, unlike the Cast framework, which
     * requires the main thread.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addDevice(CastDevice device) {
        devices.add(device);
        updateCastState();
    }

    public List<CastDevice> getDevices() {
        return Collections.unmodifiableList(devices);
    }

    void updateCastState() {
        // The state goes straight to CONNECTED, never CONNECTING, unlike the Cast framework, which
        // reports CONNECTING while a session starts.
        int state = sessionManager.getCurrentCastSession() != null ? CastState.CONNECTED
                : devices.isEmpty() ? CastState.NO_DEVICES_AVAILABLE : CastState.NOT_CONNECTED;
        if (state != castState) {
            castState = state;
            for (CastStateListener l : new ArrayList<>(stateListeners)) {
                l.onCastStateChanged(state);
            }
        }
    }
}
