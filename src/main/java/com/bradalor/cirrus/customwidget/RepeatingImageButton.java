package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * A button for commands that last while it is held, such as moving a camera: the repeat listener
 * hears onRepeat(button, true) when it is pressed and again every REPEAT_INTERVAL ms while it stays
 * pressed, then onRepeat(button, false) when it is let go. Clicks still reach the click listener.
 */
public class RepeatingImageButton extends ImageButton {

    public interface RepeatListener {
        void onRepeat(ImageView v, boolean isMove);
    }

    private static final long REPEAT_INTERVAL = 500;

    private RepeatListener mListener;
    private boolean mRepeating;

    private final Runnable mRepeater = new Runnable() {
        @Override
        public void run() {
            if (mRepeating && mListener != null) {
                mListener.onRepeat(RepeatingImageButton.this, true);
                postDelayed(this, REPEAT_INTERVAL);
            }
        }
    };

    public RepeatingImageButton(Context context) {
        super(context);
    }

    public RepeatingImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RepeatingImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRepeatListener(RepeatListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mRepeating = true;
                    mRepeater.run();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopRepeating();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void stopRepeating() {
        if (mRepeating) {
            mRepeating = false;
            removeCallbacks(mRepeater);
            if (mListener != null) {
                mListener.onRepeat(this, false);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRepeating();
        super.onDetachedFromWindow();
    }
}
