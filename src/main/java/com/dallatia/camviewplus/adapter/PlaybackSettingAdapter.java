/*
 * Generic BaseQuickAdapter that binds each row's data-binding layout to its item and reports taps
 * on the ll_tab_type2 view to the adapter's child-click listener.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class PlaybackSettingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public PlaybackSettingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // A recycled row gets back the binding already attached to it instead of a new one.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        // binding variable id of the item view model
        binding.setVariable(15, item);
        helper.addOnClickListener(R.id.ll_tab_type2);
        // Applies the item immediately, so a reused row does not show stale content for a frame.
        binding.executePendingBindings();
    }
}
