package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;

/**
 * A row of the face group picker: the group name and, where several may be picked, a checkbox.
 */
public class FaceGroupSelectionItemViewModel<T> extends SelectionItemViewModel<T> {

    public FaceGroupSelectionItemViewModel(Context context) {
        super(context);
    }
}
