package com.bradalor.cirrus.customwidget.badgeview;

import android.view.View;

/**
 * The program's number badge, with an offset from the corner of the target.
 */
public interface Badge extends com.dallatia.camviewplus.customwidget.badgeview.Badge {

    @Override
    Badge bindTarget(View targetView);

    @Override
    Badge setBadgeNumber(int badgeNumber);

    @Override
    Badge setExactMode(boolean isExact);

    @Override
    Badge setBadgeBackgroundColor(int color);

    @Override
    Badge setBadgeTextColor(int color);

    @Override
    Badge setBadgeGravity(int gravity);

    /**
     * Moves the badge inwards from its corner, in dp when isDpValue, else in pixels.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
