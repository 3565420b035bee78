/*
 * Models a level-0 switch row on the rv_item_switch layout; its checked flag starts false and, on
 * a click, is logged and sent to the listener with the row's type and data.
 */
package com.dallatia.camviewplus.remotesetting.itemmodel;

import android.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.mutilitem.BaseExpandItemModel;
import com.dallatia.camviewplus.remotesetting.OnChannelSetInterationListener;
import com.dallatia.camviewplus.utils.RSLog;

public class ChannelSetSwitchItemModel<T> extends BaseExpandItemModel<T> {
    public ObservableField<Integer> obserType = new ObservableField<>();
    public ObservableField<Boolean> obserChecked = new ObservableField<>(false);
    private OnChannelSetInterationListener interationListener;

    public ChannelSetSwitchItemModel(OnChannelSetInterationListener interationListener) {
        this.interationListener = interationListener;
    }

    /**
     * Reads obserChecked at call time, so the listener receives whatever value the binding holds
     * at that moment; the log line runs even when no listener is set.
     */
    public void onSwitchClick() {
        RSLog.e("TAG", "check: " + String.valueOf(obserChecked.get()));
        if (interationListener != null) {
            interationListener.onSwitch(getType(), getData(), obserChecked.get(), this);
        }
    }

    @Override
    public int getItemType() {
        return R.layout.rv_item_switch;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
