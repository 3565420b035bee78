// Stand-in for Google cast's CastButtonFactory (not served): a tap on the cast button connects to the first cast device found.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.support.v7.app.MediaRouteButton;
import android.view.View;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(final Context context, MediaRouteButton button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CastContext castContext = CastContext.getSharedInstance(context);
                if (!castContext.getDevices().isEmpty()) {
                    castContext.getSessionManager().startSession(castContext.getDevices().get(0));
                }
            }
        });
    }
}
