// Stand-in for MaterialDesign's LayoutRipple (not served): a clickable layout over which a touch spreads a translucent circle from the finger until it covers the layout.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LayoutRipple extends LinearLayout {
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rippleX;
    private float rippleY;
    /** The circle's radius, or -1 when no ripple runs. */
    private float rippleRadius = -1;

    public LayoutRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setWillNotDraw(false);
        ripplePaint.setColor(Color.argb(0x40, 0x80, 0x80, 0x80));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            rippleX = event.getX();
            rippleY = event.getY();
            rippleRadius = 0;
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (rippleRadius < 0) {
            return;
        }
        canvas.drawCircle(rippleX, rippleY, rippleRadius, ripplePaint);
        float full = (float) Math.hypot(Math.max(rippleX, getWidth() - rippleX), Math.max(rippleY, getHeight() - rippleY));
        if (rippleRadius >= full) {
            rippleRadius = -1;
        } else {
            rippleRadius = Math.min(full, rippleRadius + Math.max(full / 12, 1));
        }
        postInvalidateOnAnimation();
    }
}
