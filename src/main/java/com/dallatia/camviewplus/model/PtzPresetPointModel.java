package com.dallatia.camviewplus.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * A PTZ preset point in the preset list: its number, the label shown and whether it is selected.
 */
public class PtzPresetPointModel {

    public final ObservableBoolean isSelect = new ObservableBoolean(false);
    public final ObservableField<String> indexName = new ObservableField<>("");
    private final int index;

    public PtzPresetPointModel(int index, String indexName) {
        this.index = index;
        this.indexName.set(indexName);
    }

    public int getIndex() {
        return index;
    }
}
