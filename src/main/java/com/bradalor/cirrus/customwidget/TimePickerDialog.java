/*
 * Builds an alert dialog with three number pickers side by side for the hour, minute and second,
 * and OK and Cancel buttons. The OK handler reads the pickers at the moment of the click and
 * passes their values to the listener set through setOnDateTimeSetListener. The listener can
 * therefore be set at any time before OK is pressed, and if none is set, OK just closes the
 * dialog.
 */
package com.bradalor.cirrus.customwidget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Picks a time of day to the second: hours (0 to 23, or 1 to 12 when not is24Hour), minutes and
 * seconds. OK hands the three to the listener.
 */
public class TimePickerDialog extends AlertDialog {

    public interface OnDateTimeSetListener {
        /**
         * hourOfDay is the hour picker's value as it stands, so in 12-hour mode it arrives as 1 to
         * 12, not as 0 to 23.
         */
        void OnDateTimeSet(DialogInterface dialog, int hourOfDay, int minute, int second);
    }

    private final NumberPicker mHourPicker;
    private final NumberPicker mMinutePicker;
    private final NumberPicker mSecondPicker;
    private OnDateTimeSetListener mListener;

    public TimePickerDialog(Context context, int hour, int minute, int second, boolean is24Hour) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        // In 12-hour mode the hour is shown and handed back as 1 to 12; AM or PM stays with the
        // caller.
        mHourPicker = createPicker(context, is24Hour ? 0 : 1, is24Hour ? 23 : 12,
                is24Hour ? hour : (hour % 12 == 0 ? 12 : hour % 12));
        mMinutePicker = createPicker(context, 0, 59, minute);
        mSecondPicker = createPicker(context, 0, 59, second);
        // A width of 0 with a weight of 1 on each of the three pickers splits the row into equal
        // thirds, whatever the digits' widths.
        root.addView(mHourPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(mMinutePicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(mSecondPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        setView(root);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is read at click time, so a listener set after the dialog is built
                // is still called.
                if (mListener != null) {
                    mListener.OnDateTimeSet(dialog, mHourPicker.getValue(), mMinutePicker.getValue(),
                            mSecondPicker.getValue());
                }
            }
        });
        // With a null click listener, Cancel only closes the dialog and tells no one.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    private static NumberPicker createPicker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The start value is clamped into the picker's range, so a minute of 75 starts at 59 and
        // an hour of -3 starts at the minimum.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                // Pads to two digits, so 5 shows as "05" while getValue still returns 5.
                return String.format("%02d", v);
            }
        });
        return picker;
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        mListener = listener;
    }
}
