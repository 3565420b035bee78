/*
 * Models a level-1 text-entry row on the rv_item_channelset_edittext_2 layout, with bindable type,
 * text and unit fields; each text change is forwarded to the listener.
 */
package com.dallatia.camviewplus.remotesetting.itemmodel;

import android.databinding.ObservableField;
import android.text.Editable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.remotesetting.OnChannelSetInterationListener;

public class ChannelSetEdit2ItemModel extends BaseExpandItemModel<ChannelSetCheckedItemModel> {
    public ObservableField<Integer> obserType = new ObservableField<>();
    public ObservableField<String> obserEditText = new ObservableField<>();
    public ObservableField<String> obserUnit = new ObservableField<>();

    private OnChannelSetInterationListener interationListener;

    public ChannelSetEdit2ItemModel(OnChannelSetInterationListener interationListener) {
        this.interationListener = interationListener;
    }

    /**
     * Forwards the Editable with getType() so one listener can tell which row changed;
     * obserEditText is not updated here, and without a listener the change is ignored.
     */
    public void afterTextChanged(Editable editable) {
        if (interationListener != null)
            interationListener.afterTextChanged(getType(), editable);
    }

    @Override
    public int getItemType() {
        return R.layout.rv_item_channelset_edittext_2;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
