/*
 * Holds one schedule row's bindable state: a text, a drawable icon and a selected flag that starts
 * false.
 */
package com.dallatia.camviewplus.remotesetting.itemmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

public class ChannelScheduleItemViewModel {
    public final ObservableField<String> obserContent = new ObservableField<>();
    public final ObservableField<Drawable> obserColorIcon = new ObservableField<>();
    public final ObservableBoolean obserSelected = new ObservableBoolean(false);
    /**
     * Set only by the constructor and never changed, since there is no setter.
     */
    private int type;

    public ChannelScheduleItemViewModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
