// Stand-in for mediarouter-v7's MediaRouter (not served): routes are cast devices, as in the cast stand-ins; nothing here searches the network, so no route is found and a Callback hears of none.
package android.support.v7.media;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

public final class MediaRouter {

    private MediaRouter() {
    }

    /** Hears of routes that come and go; each method does nothing unless overridden. */
    public abstract static class Callback {
        public void onRouteAdded(MediaRouter router, RouteInfo route) {
        }

        public void onRouteRemoved(MediaRouter router, RouteInfo route) {
        }
    }

    /** A route to one cast device, whose extras hold the device as CastDevice.getFromBundle reads it. */
    public static class RouteInfo {
        private final Bundle extras = new Bundle();

        RouteInfo(CastDevice device) {
            device.putInBundle(extras);
        }

        public Bundle getExtras() {
            return extras;
        }
    }
}
