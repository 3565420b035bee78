/*
 * Holds the observable type-label and password strings for this widget, and both start out empty.
 */
package com.dallatia.camviewplus.customwidget.edittext;

import android.databinding.ObservableField;

public class RSEditTextViewModel {


    public final ObservableField<String> typeText = new ObservableField<String>("");
    public final ObservableField<String> password = new ObservableField<String>("");


}
