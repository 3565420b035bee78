/*
 * One row of a data-bound list. Its texts and visibilities live in observable fields, which the
 * layout binds to, so setting a field updates the row on screen. A click reports the row's
 * position to the shared item-click callback.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;

/**
 * A row of the channel policy list: the channel name on the left, its policy on the right.
 */
public class ChannelPolicyItemModel extends BaseMultiItemViewModel {

    /**
     * Final, so the binding keeps the same fields for the whole life of the row.
     */
    public final ViewStatus viewStatus = new ViewStatus();

    /**
     * Sets the visibility and the text together, so a text can be written hidden or a side shown
     * with its new text.
     */
    public void setLeftTextView(String text, int visibility) {
        viewStatus.tvLeftVisibility.set(visibility);
        viewStatus.tvLeftTextContent.set(text);
    }

    public void setRightTextView(String text, int visibility) {
        viewStatus.tvRightVisibility.set(visibility);
        viewStatus.tvRightTextContent.set(text);
    }

    @Override
    public void onItemClick() {
        // With no callback registered, a click does nothing.
        if (mItemClickCallback != null) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public static class ViewStatus {
        /**
         * Both sides start hidden with empty text, so a row shows nothing until its setters are
         * called.
         */
        public final ObservableField<Integer> tvLeftVisibility = new ObservableField<>(View.GONE);
        public final ObservableField<String> tvLeftTextContent = new ObservableField<>("");
        public final ObservableField<Integer> tvRightVisibility = new ObservableField<>(View.GONE);
        public final ObservableField<String> tvRightTextContent = new ObservableField<>("");
    }
}
