package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's on/off switch: the support library switch, whose state only the caller changes in its
 * click handler.
 */
public class SwitchCompat extends android.support.v7.widget.SwitchCompat {

    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
