package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that takes clicks but shows no pressed state while it is touched.
 */
public class NoTouchTextView extends TextView {

    public NoTouchTextView(Context context) {
        super(context);
    }

    public NoTouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(false);
    }
}
