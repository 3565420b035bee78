/*
 * A row model with observable display text that starts null, plus an optional Bundle of extra data
 * that is stored and returned as given.
 */
package com.dallatia.camviewplus.customwidget.expandview;

import android.databinding.ObservableField;
import android.os.Bundle;

public class ExpandViewItemViewModel {

    public final ObservableField<String> obserContent = new ObservableField<String>();
    private Bundle data;

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

}
