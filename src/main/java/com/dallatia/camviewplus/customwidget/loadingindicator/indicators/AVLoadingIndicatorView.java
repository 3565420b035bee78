/*
 * Animates three dots across the view's width, each dot's radius following the absolute sine of
 * its own phase in a 900 ms cycle. onDraw schedules its own next frame, so the loop runs only
 * while the view is shown and attached, and show() restarts it.
 */
package com.dallatia.camviewplus.customwidget.loadingindicator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A busy indicator: three dots that grow and shrink in turn while it is shown.
 */
public class AVLoadingIndicatorView extends View {

    private static final long PERIOD_MS = 900;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void show() {
        setVisibility(VISIBLE);
        // Needed to restart drawing, since onDraw stops scheduling frames once the view is hidden.
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = getWidth() / 3f;
        float maxRadius = Math.min(spacing, getHeight()) / 2f * 0.8f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Offsets of 0, 300 and 600 ms stagger the dots by a third of a cycle.
            float phase = ((now + i * PERIOD_MS / 3) % PERIOD_MS) / (float) PERIOD_MS;
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * phase));
            canvas.drawCircle(spacing * i + spacing / 2, getHeight() / 2f, maxRadius * scale, mPaint);
        }
        // The next frame is asked for only while the dots are on screen.
        if (isShown() && isAttachedToWindow()) {
            postInvalidateDelayed(50);
        }
    }
}
