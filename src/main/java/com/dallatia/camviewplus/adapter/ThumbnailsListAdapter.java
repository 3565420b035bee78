/*
 * Binds each ThumbnailsItemData row as the layout's viewmodel variable.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.model.data.ThumbnailsItemData;

import java.util.List;

/**
 * The thumbnails of a record search, each bound as the row's viewmodel.
 */
public class ThumbnailsListAdapter extends BaseQuickAdapter<ThumbnailsItemData, BaseViewHolder> {

    public ThumbnailsListAdapter(int layoutResId, @Nullable List<ThumbnailsItemData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThumbnailsItemData item) {
        // The row layout must be a data binding layout with a viewmodel variable.
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setVariable(BR.viewmodel, item);
        // Applies the values now, so a reused row doesn't show the previous thumbnail for a frame.
        binding.executePendingBindings();
    }
}
