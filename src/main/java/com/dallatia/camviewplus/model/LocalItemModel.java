package com.dallatia.camviewplus.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a settings list: a title, and for item type 1 a switch (isOpenSwitch).
 */
public class LocalItemModel implements MultiItemEntity {

    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean isOpenSwitch = new ObservableBoolean(false);
    private final int itemType;

    public LocalItemModel(String title, int itemType) {
        this.title.set(title);
        this.itemType = itemType;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
