package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bradalor.cirrus.R;

/**
 * The stream of a playback, one of the playback_streamType names; the value is the index of the
 * chosen name.
 */
public class CustomStreamTypePicker extends NumberPicker {

    public CustomStreamTypePicker(Context context) {
        this(context, null);
    }

    public CustomStreamTypePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] streamTypes = context.getResources().getStringArray(R.array.playback_streamType);
        setMinValue(0);
        setMaxValue(streamTypes.length - 1);
        setDisplayedValues(streamTypes);
    }
}
