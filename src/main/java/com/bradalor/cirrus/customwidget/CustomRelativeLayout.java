package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The frame behind one video window: black while it shows video (setBGColor(false)), grey when it
 * waits for one, with a coloured border while it is the selected window.
 */
public class CustomRelativeLayout extends RelativeLayout {

    private final Paint mBorderPaint = new Paint();
    private boolean mSelect;

    public CustomRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.parseColor("#1E88E5"));
        setWillNotDraw(false);
        setBGColor(false);
    }

    public void setBGColor(boolean isEmpty) {
        setBackgroundColor(isEmpty ? Color.DKGRAY : Color.BLACK);
    }

    public void setSelect(boolean select) {
        mSelect = select;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelect) {
            float inset = mBorderPaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, mBorderPaint);
        }
    }
}
