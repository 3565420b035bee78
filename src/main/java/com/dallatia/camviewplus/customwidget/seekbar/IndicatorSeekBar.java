/*
 * Draws the progress number above the point on the padded track that matches the progress
 * fraction; the constructor enlarges the top padding to leave room for the text.
 */
package com.dallatia.camviewplus.customwidget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A seek bar that shows its current value above the thumb.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(ConvertUtils.sp2px(11));
        int textRoom = ConvertUtils.sp2px(14);
        // Keeps any larger top padding already set.
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), textRoom), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // A max of 0 puts the text at the track's left end instead of dividing by zero.
        float fraction = getMax() > 0 ? getProgress() / (float) getMax() : 0;
        // Example: width 500, side paddings 20, progress 3 of 7 gives 20 + 460 * 3 / 7, about 217.
        float x = getPaddingLeft() + track * fraction;
        canvas.drawText(String.valueOf(getProgress()), x, getPaddingTop() - mTextPaint.descent(), mTextPaint);
    }
}
