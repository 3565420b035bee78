/*
 * Holds one row's display state in ObservableFields that a layout can bind to, with the channel
 * number kept apart from them. A tap forwards the row's position to the item click callback.
 */
package com.dallatia.camviewplus.faceintelligence.base;

import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;

/**
 * A row of the channel selection list: the channel name, and the channel number it stands for.
 */
public class ChannelSelectionItemModel extends BaseMultiItemViewModel {

    public final ViewStatus viewStatus = new ViewStatus();
    private int channelNo;

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    /**
     * ViewStatus starts hidden and empty, so a row shows its name only after a caller passes
     * View.VISIBLE here.
     */
    public void setLeftTextView(String text, int visibility) {
        viewStatus.tvLeftVisibility.set(visibility);
        viewStatus.tvLeftTextContent.set(text);
    }

    @Override
    public void onItemClick() {
        // With no callback set, a tap on the row does nothing.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public static class ViewStatus {
        public final ObservableField<Integer> tvLeftVisibility = new ObservableField<>(View.GONE);
        public final ObservableField<String> tvLeftTextContent = new ObservableField<>("");
    }
}
