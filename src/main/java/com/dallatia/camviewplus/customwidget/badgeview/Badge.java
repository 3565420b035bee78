package com.dallatia.camviewplus.customwidget.badgeview;

import android.view.View;

/**
 * A number badge drawn over the corner of a target view.
 */
public interface Badge {

    Badge bindTarget(View targetView);

    /**
     * 0 hides the badge; a negative number shows a dot without text.
     */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /**
     * In exact mode the number is shown as it is; otherwise numbers above 99 show as "99+".
     */
    Badge setExactMode(boolean isExact);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    /**
     * Gravity.START/END with TOP/BOTTOM picks the corner of the target.
     */
    Badge setBadgeGravity(int gravity);

    Badge hide();
}
