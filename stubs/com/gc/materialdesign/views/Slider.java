// Stand-in for MaterialDesign's Slider (not served): a track with a thumb that the finger drags between android:min and android:max (0 to 100 unless given); a drag reports each new value.
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Slider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final int min;
    private final int max;
    private int value;
    private OnValueChangedListener onValueChangedListener;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // sorted by attribute id, as obtainStyledAttributes wants
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.max, android.R.attr.min});
        max = a.getInt(0, 100);
        min = a.getInt(1, 0);
        a.recycle();
        value = min;
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (thumbRadius * 3));
    }

    /** Moves the thumb without telling the listener: only the finger's changes are reported. */
    public void setValue(int value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
    }

    private float thumbX() {
        return getPaddingLeft() + thumbRadius + (max == min ? 0 : trackWidth() * (value - min) / (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float start = getPaddingLeft() + thumbRadius;
        float x = thumbX();
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x, y, start + trackWidth(), y, paint);
        paint.setColor(isEnabled() ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
        canvas.drawLine(start, y, x, y, paint);
        canvas.drawCircle(x, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || trackWidth() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a tap moves the thumb there
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float fraction = (event.getX() - getPaddingLeft() - thumbRadius) / trackWidth();
                int newValue = min + Math.round(Math.max(0f, Math.min(1f, fraction)) * (max - min));
                if (newValue != value) {
                    value = newValue;
                    invalidate();
                    if (onValueChangedListener != null) {
                        onValueChangedListener.onValueChanged(value);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }
}
