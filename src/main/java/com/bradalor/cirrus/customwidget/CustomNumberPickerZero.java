package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The hundreds digit of the PTZ preset number, which starts at 0: 0 to 2, as presets run to 255.
 */
public class CustomNumberPickerZero extends NumberPicker {

    public CustomNumberPickerZero(Context context) {
        this(context, null);
    }

    public CustomNumberPickerZero(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(2);
        setValue(0);
    }
}
