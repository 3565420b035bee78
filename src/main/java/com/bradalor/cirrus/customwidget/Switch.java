package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The on/off switch of the settings screens: the platform switch, inflated from their layouts.
 */
public class Switch extends android.widget.Switch {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
