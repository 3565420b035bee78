/*
 * Models a level-1 list row drawn with the rv_item_arrow_right layout whose bindable fields hold a
 * type, a circle's visibility (GONE at first) and its text ("1" at first); a click is forwarded to
 * the listener together with the row itself.
 */
package com.dallatia.camviewplus.remotesetting.itemmodel;

import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.remotesetting.OnChannelSetInterationListener;

public class ChannelSetArrowRightItemModel extends BaseExpandItemModel<ChannelSetCheckedItemModel> {
    public ObservableField<Integer> obserType = new ObservableField<>();
    public ObservableField<Integer> obserCircleVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> obserCircleText = new ObservableField<>("1");
    private OnChannelSetInterationListener interationListener;

    public ChannelSetArrowRightItemModel(OnChannelSetInterationListener interationListener) {
        this.interationListener = interationListener;
    }

    /**
     * Sends getType() from the base class and this row to onArrowRight, so the listener can change
     * the row's observable fields; with no listener the click is dropped.
     */
    public void onItemClick() {
        if (interationListener != null) {
            interationListener.onArrowRight(getType(), this);
        }
    }

    @Override
    public int getItemType() {
        return R.layout.rv_item_arrow_right;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
