/*
 * Models a level-0 storage row on the rv_item_hddset layout with bindable info, state, free-space,
 * record-time and selected fields, plus an int index set from outside; a click passes the row
 * itself to the listener.
 */
package com.dallatia.camviewplus.remotesetting.itemmodel;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.remotesetting.OnChannelSetInterationListener;

public class HDDSetItemModel extends BaseExpandItemModel {
    public final ObservableField<String> obserSDInfo = new ObservableField<>();
    public final ObservableField<String> obserSDState = new ObservableField<>();
    public final ObservableField<String> obserFree = new ObservableField<>();
    public final ObservableField<String> obserRECTime = new ObservableField<>();
    /**
     * Created without a value, so get() returns null until something sets it; readers should treat
     * null as not selected.
     */
    public final ObservableField<Boolean> obserSelected = new ObservableField<>();
    private OnChannelSetInterationListener interationListener;
    /**
     * Stays 0 until setIndex is called; the click callback receives only the row, so the listener
     * learns the position through getIndex.
     */
    private int index;

    public HDDSetItemModel(OnChannelSetInterationListener interationListener) {
        this.interationListener = interationListener;
    }

    public void onItemClick() {
        if (interationListener != null)
            interationListener.onItemHDDItemClick(this);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getItemType() {
        return R.layout.rv_item_hddset;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
