/*
 * Holds the four summary strings as observable fields. SummaryFragment writes them, and the
 * binding watches each one and copies it into its text view. The fields are final, so the objects
 * the binding registers on never change.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.content.Context;
import android.databinding.ObservableField;

import com.dallatia.camviewplus.base.LifecycleViewModel;

public class SummaryViewModel extends LifecycleViewModel {

    private Context mContext;

    public final ObservableField<String> obserLangues = new ObservableField<>();
    public final ObservableField<String> obserTimezone = new ObservableField<>();
    public final ObservableField<String> obserDate = new ObservableField<>();
    public final ObservableField<String> obserTime = new ObservableField<>();

    public SummaryViewModel(Context context) {
        mContext = context;
    }

}
