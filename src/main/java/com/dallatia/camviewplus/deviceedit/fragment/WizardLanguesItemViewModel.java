/*
 * One row of the language list. It keeps the language's index and display text, an observable
 * selected flag, and a listener. onItemClick hands the item to the listener, which in
 * LanguesViewModel moves the selection.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.databinding.ObservableField;

public class WizardLanguesItemViewModel {

    private int languesIndex;
    public final ObservableField<String> obserContent = new ObservableField<>();
    /**
     * Starts false; only the list's selection logic changes it.
     */
    public final ObservableField<Boolean> obserSelected = new ObservableField<>(false);

    private OnLanguesInterationListener interationListener;

    public WizardLanguesItemViewModel(int languesIndex, String content, OnLanguesInterationListener interationListener) {
        this.languesIndex = languesIndex;
        this.interationListener = interationListener;
        this.obserContent.set(content);
    }

    public int getLanguesIndex() {
        return languesIndex;
    }

    public void onItemClick() {
        // With a null listener a click does nothing.
        if (interationListener != null)
            interationListener.onLangues(this);
    }
}
