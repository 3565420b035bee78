/*
 * Draws a light grey ring with a blue arc that starts at the top, and a label in the middle.
 * updateView sets the remaining time to the max time and posts mTick on the view's own queue. Each
 * tick, one second apart, counts down by one, redraws, tells the listeners and posts itself again
 * until it reaches zero; it then clears the countdown flag and calls onTimeArrive. setValue stops
 * any countdown and shows a percentage instead. Pending ticks are removed before a restart, in
 * setValue and on detach, so at most one chain of ticks runs.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring with a number in it. As a countdown (setMaxTime, then updateView) it counts the seconds
 * down to 0, the ring emptying, telling its listeners each second and once more when the time is
 * up. As a progress ring, setValue shows a percentage.
 */
public class TimerCountdownView extends View {

    public interface CountdownTimerListener {
        void onCountDown(String time);

        void onTimeArrive(boolean value);
    }

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final List<CountdownTimerListener> mListeners = new ArrayList<CountdownTimerListener>();
    private int mMaxTime;
    private int mRemaining;
    private int mValue;
    private boolean mCountingDown;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The count drops before the listeners hear it, so with a max time of 30 the first
            // callback, one second in, reports "29s".
            mRemaining--;
            invalidate();
            for (CountdownTimerListener listener : mListeners) {
                listener.onCountDown(mRemaining + "s");
            }
            // With a max time of 3, the ticks report "2s", "1s" and "0s", and onTimeArrive(true)
            // follows the last one.
            if (mRemaining > 0) {
                postDelayed(this, 1000);
            } else {
                mCountingDown = false;
                for (CountdownTimerListener listener : mListeners) {
                    listener.onTimeArrive(true);
                }
            }
        }
    };

    public TimerCountdownView(Context context) {
        this(context, null);
    }

    public TimerCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(6 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(20 * density);
        mTextPaint.setColor(Color.DKGRAY);
    }

    public void addCountdownTimerListener(CountdownTimerListener listener) {
        // A null listener, or one already added, is ignored, so each listener is called once a
        // tick.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * The length of the countdown in seconds.
     */
    public void setMaxTime(int seconds) {
        // The ring uses this value on its next draw, but the count only restarts from it when
        // updateView is called.
        mMaxTime = seconds;
    }

    /**
     * Starts the countdown from the max time again.
     */
    public void updateView() {
        removeCallbacks(mTick);
        mRemaining = mMaxTime;
        // A max time of 0 or less draws the label but posts no tick and calls no listener.
        mCountingDown = mMaxTime > 0;
        invalidate();
        if (mCountingDown) {
            postDelayed(mTick, 1000);
        }
    }

    /**
     * Shows a progress of 0 to 100 percent.
     */
    public void setValue(int value) {
        removeCallbacks(mTick);
        mCountingDown = false;
        // Clamped, so 150 shows 100% and -5 shows 0%.
        mValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 96 dp square; resolveSize keeps it unless the parent's spec is exact or
        // allows less.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the stroke of the ring inside the view.
        float inset = mRingPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        mOval.set(inset, inset, size - inset, size - inset);
        mRingPaint.setColor(Color.LTGRAY);
        canvas.drawOval(mOval, mRingPaint);
        float sweep;
        String text;
        // && binds tighter than ||, so a countdown that has ended still shows "0s" with an empty
        // arc, unless setValue has since given a value above 0.
        if (mCountingDown || mMaxTime > 0 && mValue == 0) {
            // With a max time of 60 and 15 seconds left, the arc sweeps 360 * 15 / 60 = 90
            // degrees.
            sweep = mMaxTime > 0 ? 360f * mRemaining / mMaxTime : 0;
            text = mRemaining + "s";
        } else {
            // Each percent is 3.6 degrees, so 25% sweeps 90 degrees.
            sweep = 3.6f * mValue;
            text = mValue + "%";
        }
        mRingPaint.setColor(Color.parseColor("#1E88E5"));
        // Starting at -90 degrees puts the start of the arc at the top; a positive sweep runs
        // clockwise.
        canvas.drawArc(mOval, -90, sweep, false, mRingPaint);
        // ascent is negative, so taking half of ascent plus descent away from the centre puts the
        // middle of the text on the ring's centre line.
        canvas.drawText(text, mOval.centerX(), mOval.centerY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }
}
