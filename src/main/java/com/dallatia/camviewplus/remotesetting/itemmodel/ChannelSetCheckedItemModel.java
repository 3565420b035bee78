/*
 * Models a level-2 checkable row on the rv_item_channelset_checked layout; its selected flag
 * starts false, and a click is reported through the listener with the row's type and data.
 */
package com.dallatia.camviewplus.remotesetting.itemmodel;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.remotesetting.OnChannelSetInterationListener;

public class ChannelSetCheckedItemModel extends BaseExpandItemModel {
    public ObservableField<String> obserContent = new ObservableField<>();
    public ObservableField<Boolean> obserSelected = new ObservableField<>(false);
    private OnChannelSetInterationListener interationListener;

    public ChannelSetCheckedItemModel(OnChannelSetInterationListener interationListener) {
        this.interationListener = interationListener;
    }

    /**
     * Passes getType(), getData() and this to onItemChecked; obserSelected is not changed here,
     * and a null listener makes the click a no-op.
     */
    public void onItemClick() {
        if (interationListener != null) {
            interationListener.onItemChecked(getType(), getData(), this);
        }
    }

    @Override
    public int getItemType() {
        return R.layout.rv_item_channelset_checked;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
