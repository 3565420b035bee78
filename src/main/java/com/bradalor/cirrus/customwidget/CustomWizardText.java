package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The date and time fields of the setup wizard: an underlined text whose line is setmWidth long
 * (the screen width from the caller), never longer than the field.
 */
public class CustomWizardText extends BottomLineTextView {

    private int mWidth;

    public CustomWizardText(Context context) {
        super(context);
    }

    public CustomWizardText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmWidth(int width) {
        mWidth = width;
        invalidate();
    }

    @Override
    int lineLength() {
        return mWidth > 0 ? Math.min(mWidth, getWidth()) : getWidth();
    }
}
