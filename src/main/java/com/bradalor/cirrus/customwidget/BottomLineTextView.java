/*
 * Draws a 2-pixel line along the bottom of a text view after the text. The line takes whatever
 * colour the text has at that draw and runs from the left edge to lineLength(), which subclasses
 * in the package may shorten.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text with a line under it, in the text's colour, as a link-like button.
 */
public class BottomLineTextView extends TextView {

    private final Paint mLinePaint = new Paint();

    public BottomLineTextView(Context context) {
        this(context, null);
    }

    public BottomLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLinePaint.setColor(getCurrentTextColor());
        // The stroke is centred on the last pixel row, so half of it falls below the view.
        float y = getHeight() - 1;
        canvas.drawLine(0, y, lineLength(), y, mLinePaint);
    }

    int lineLength() {
        return getWidth();
    }
}
