package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The duration field of the preview control screen: the platform input field, inflated from its
 * layout.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
