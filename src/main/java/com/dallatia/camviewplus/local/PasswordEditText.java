/*
 * Keeps EditText's input handling but paints the field itself as boxes and dots. The dot count
 * comes only from isClear, never from the typed text.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A 4-digit passcode field drawn as four boxes; isClear(n) fills the first n boxes with a dot.
 */
public class PasswordEditText extends AppCompatEditText {
    private static final int LENGTH = 4;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mFilled;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter and numeric password input cap typing at LENGTH digits.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        // A transparent background leaves only what onDraw paints visible.
        setBackgroundColor(Color.TRANSPARENT);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        // Scaling by display density gives a stroke of 2 dp in pixels.
        mBoxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mBoxPaint.setColor(Color.GRAY);
        mDotPaint.setColor(Color.BLACK);
    }

    /**
     * Shows count entered characters as dots; 0 empties every box.
     */
    public void isClear(int count) {
        // Clamped to the range 0 to LENGTH, so isClear(7) fills four boxes and isClear(-1) fills
        // none.
        mFilled = Math.max(0, Math.min(LENGTH, count));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 400 and height 80 give cell 100 and size 64. Boxes then start at top 8,
        // box i starts at left i*100+18, and dots have radius about 10.7.
        float cell = (float) getWidth() / LENGTH;
        float size = Math.min(cell, getHeight()) * 0.8f;
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < LENGTH; i++) {
            float left = i * cell + (cell - size) / 2;
            canvas.drawRect(left, top, left + size, top + size, mBoxPaint);
            if (i < mFilled) {
                canvas.drawCircle(left + size / 2, top + size / 2, size / 6, mDotPaint);
            }
        }
    }
}
