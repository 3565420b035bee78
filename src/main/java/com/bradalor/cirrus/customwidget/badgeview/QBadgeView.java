/*
 * Extends the base badge view so that each setter returns this package's Badge type, and adds an
 * inward offset drawn as a view translation. Gravity and offset are both stored, so changing
 * either one applies the translation again using the other's current value.
 */
package com.bradalor.cirrus.customwidget.badgeview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * The program's badge view; setGravityOffset shifts it inwards from the corner its gravity names.
 */
public class QBadgeView extends com.dallatia.camviewplus.customwidget.badgeview.QBadgeView implements Badge {

    /**
     * Used by applyOffset until setBadgeGravity is called.
     */
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        super(context);
    }

    @Override
    public Badge bindTarget(View targetView) {
        super.bindTarget(targetView);
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        super.setBadgeNumber(badgeNumber);
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        super.setExactMode(isExact);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        super.setBadgeBackgroundColor(color);
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        super.setBadgeTextColor(color);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        super.setBadgeGravity(gravity);
        mGravity = gravity;
        applyOffset();
        return this;
    }

    @Override
    public Badge hide() {
        super.hide();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        // In dp the offset is scaled by the screen density, so 4 dp at a density of 2 becomes 8
        // pixels.
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1f;
        mOffsetX = offsetX * scale;
        mOffsetY = offsetY * scale;
        applyOffset();
        return this;
    }

    private void applyOffset() {
        // Turns START or END into LEFT or RIGHT for the current layout direction, so the offset
        // still points inward in right-to-left layouts.
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Against a right or bottom edge the translation is negative, pulling the badge back
        // inward; with END in a left-to-right layout, an offset of 8 gives -8.
        setTranslationX(horizontal == Gravity.RIGHT ? -mOffsetX : mOffsetX);
        setTranslationY(vertical == Gravity.BOTTOM ? -mOffsetY : mOffsetY);
    }
}
