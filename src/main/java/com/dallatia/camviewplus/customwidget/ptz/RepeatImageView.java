/*
 * Reports a held press through a Runnable that reposts itself every mInterval milliseconds;
 * ACTION_DOWN reports 0 and schedules it, and release removes it and reports -1.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An image button that reports while it is held: count 0 on press, then 1, 2, ... every interval,
 * and -1 on release.
 */
public class RepeatImageView extends AppCompatImageView {

    public interface RepeatListener {
        void onRepeat(RepeatImageView view, int repeatCount);
    }

    private RepeatListener mListener;
    private long mInterval = 500;
    private int mRepeatCount;

    private final Runnable mRepeater = new Runnable() {
        @Override
        public void run() {
            mRepeatCount++;
            if (mListener != null) {
                mListener.onRepeat(RepeatImageView.this, mRepeatCount);
            }
            // Reposts itself, so only removeCallbacks in release ends the chain.
            postDelayed(this, mInterval);
        }
    };

    public RepeatImageView(Context context) {
        super(context);
    }

    public RepeatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRepeatListener(RepeatListener listener, long interval) {
        mListener = listener;
        mInterval = interval;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves a touch on a disabled button unconsumed.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // Reset so every press counts up from 0 again.
                mRepeatCount = 0;
                if (mListener != null) {
                    mListener.onRepeat(this, 0);
                }
                // The first repeat, with count 1, comes one interval after the press.
                postDelayed(mRepeater, mInterval);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                // Other actions, moves included, are consumed; sliding off the button does not
                // release it, only ACTION_UP or ACTION_CANCEL does.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void release() {
        removeCallbacks(mRepeater);
        // The pressed check lets -1 go out once per press, even if release runs again.
        if (isPressed()) {
            setPressed(false);
            if (mListener != null) {
                mListener.onRepeat(this, -1);
            }
        }
    }
}
