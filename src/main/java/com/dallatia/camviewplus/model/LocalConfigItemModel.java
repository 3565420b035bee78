/*
 * Holds one entry of a local setting list: its type, shown title, selection flag, value text and
 * optional child list. title, isParent and isChild are data-binding observables, so bound views
 * update when they change. isSelect and titleValue are plain fields, so a view sees a change to
 * them only when it reads them again.
 */
package com.dallatia.camviewplus.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import java.util.List;

/**
 * A choice in a local setting list. A parent row (isParent) opens its child choices; a child row
 * (isChild) sits in such a sub list.
 */
public class LocalConfigItemModel {

    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean isParent = new ObservableBoolean(false);
    public final ObservableBoolean isChild = new ObservableBoolean(false);
    private final int type;
    private boolean isSelect;
    private String titleValue;
    /**
     * Null until setmChildItemModel is called; the list given is stored by reference, not copied.
     */
    private List<LocalConfigItemModel> mChildItemModel;

    /**
     * Builds a top-level entry: isChild stays false, and isParent stays false until setIsParent is
     * called.
     */
    public LocalConfigItemModel(int type, String title, boolean isSelect) {
        this(type, title, isSelect, false);
    }

    public LocalConfigItemModel(int type, String title, boolean isSelect, boolean isChild) {
        this.type = type;
        this.title.set(title);
        this.isSelect = isSelect;
        this.isChild.set(isChild);
    }

    public int getType() {
        return type;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    /**
     * A plain field, not an observable, so setting it does not notify bound views.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }

    /**
     * Reads the observable, so it matches whatever a binding or setter last put there.
     */
    public boolean getIsChild() {
        return isChild.get();
    }

    public void setIsParent(boolean isParent) {
        this.isParent.set(isParent);
    }

    public List<LocalConfigItemModel> getmChildItemModel() {
        return mChildItemModel;
    }

    public void setmChildItemModel(List<LocalConfigItemModel> childItemModel) {
        this.mChildItemModel = childItemModel;
    }
}
