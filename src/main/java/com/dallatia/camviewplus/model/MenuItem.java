package com.dallatia.camviewplus.model;

import android.databinding.ObservableField;

/**
 * An entry of the side menu: icon, title and a count badge (shown while above 0).
 */
public class MenuItem {

    public final ObservableField<Integer> obserCount;
    private final int resId;
    private final String title;

    public MenuItem(int resId, String title) {
        this(resId, title, new ObservableField<>(0));
    }

    public MenuItem(int resId, String title, ObservableField<Integer> obserCount) {
        this.resId = resId;
        this.title = title;
        this.obserCount = obserCount;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
