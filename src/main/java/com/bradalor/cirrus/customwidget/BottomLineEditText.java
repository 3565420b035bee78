package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input field drawn with only a line under it. setmWidth gives the line's length (the screen
 * width from the callers); the line never runs past the field.
 */
public class BottomLineEditText extends EditText {

    private final Paint mLinePaint = new Paint();
    private int mWidth;

    public BottomLineEditText(Context context) {
        this(context, null);
    }

    public BottomLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(2);
    }

    public void setmWidth(int width) {
        mWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int length = mWidth > 0 ? Math.min(mWidth, getWidth()) : getWidth();
        float y = getHeight() - 1 + getScrollY();
        canvas.drawLine(getScrollX(), y, getScrollX() + length, y, mLinePaint);
    }
}
