/*
 * Models a level-0 text row on the rv_item_channelset_edittext layout that only holds a bindable
 * type and text; it takes no listener and forwards no events.
 */
package com.dallatia.camviewplus.remotesetting.itemmodel;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;

public class ChannelSetEditItemModel extends BaseExpandItemModel<ChannelSetCheckedItemModel> {
    public ObservableField<Integer> obserType = new ObservableField<>();
    public ObservableField<String> obserEditText = new ObservableField<>();

    @Override
    public int getItemType() {
        return R.layout.rv_item_channelset_edittext;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
