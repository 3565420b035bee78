/*
 * Models a level-1 text row on the rv_item_channelset_text layout, generic over the base class's
 * data type, holding bindable type and content fields.
 */
package com.dallatia.camviewplus.remotesetting.itemmodel;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.remotesetting.OnChannelSetInterationListener;

public class ChannelSetTextItemModel<T> extends BaseExpandItemModel<T> {
    public ObservableField<Integer> obserType = new ObservableField<>();
    public ObservableField<String> obserContent = new ObservableField<>();
    private OnChannelSetInterationListener interationListener;

    public ChannelSetTextItemModel(OnChannelSetInterationListener interationListener) {
        this.interationListener = interationListener;
    }

    /**
     * Reports only getType() and this to onItemClick, not getData(); a listener needing the data
     * reads it from the passed row, and a null listener drops the click.
     */
    public void onItemClick() {
        if (interationListener != null) {
            interationListener.onItemClick(getType(), this);
        }
    }

    @Override
    public int getItemType() {
        return R.layout.rv_item_channelset_text;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
