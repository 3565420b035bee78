package com.dallatia.camviewplus.deviceedit.fragment;

import android.databinding.ObservableField;

/**
 * One entry of the date format or time mode spinner: the mode value sent to the device, the text
 * shown, and whether it is the selected entry.
 */
public class DateTimeSpinnerItemViewModel {

    public final ObservableField<Boolean> itemSelected = new ObservableField<>(false);
    public final String content;
    private final int type;

    public DateTimeSpinnerItemViewModel(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }
}
